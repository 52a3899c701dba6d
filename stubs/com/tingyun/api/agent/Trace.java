// Stand-in for the agent's @Trace.
package com.tingyun.api.agent;

public @interface Trace {
}
