// Stand-in for the agent.
package com.tingyun.agent.proxy;

import com.tingyun.api.agent.TracedMethod;

public class Action {
	private final TracedMethod tracedMethod = new TracedMethod();

	public TracedMethod getTracedMethod() {
		return tracedMethod;
	}
}
