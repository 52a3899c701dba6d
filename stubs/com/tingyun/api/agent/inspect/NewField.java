// Stand-in for the agent.
package com.tingyun.api.agent.inspect;

public @interface NewField {
}
