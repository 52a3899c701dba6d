// Stand-in for the agent.
package com.tingyun.api.agent;

public @interface Trace {
}
