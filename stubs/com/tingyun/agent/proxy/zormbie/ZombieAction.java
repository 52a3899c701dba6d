// Stand-in for the agent.
package com.tingyun.agent.proxy.zormbie;

import com.tingyun.agent.proxy.Action;
import com.tingyun.api.agent.TracedMethod;

public class ZombieAction extends Action {
	public static final ZombieAction INSTANCE = new ZombieAction();

	@Override
	public TracedMethod getTracedMethod() {
		return new TracedMethod();
	}
}
