// Stand-in for the agent's @NewField: a field added to the original.
package com.tingyun.api.agent.inspect;

public @interface NewField {
}
