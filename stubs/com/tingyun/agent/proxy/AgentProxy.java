// Stand-in for the agent.
package com.tingyun.agent.proxy;

public class AgentProxy {
	private static final AgentProxy AGENT = new AgentProxy();
	private final ThreadLocal<Action> action = new ThreadLocal<>();
	private final Logger logger = new Logger();

	public static AgentProxy getAgent() {
		return AGENT;
	}

	public Action getAction() {
		return action.get();
	}

	public void setAction(Action current) {
		action.set(current);
	}

	public Logger getLogger() {
		return logger;
	}
}
