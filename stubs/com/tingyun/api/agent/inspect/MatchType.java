// Stand-in for the agent's MatchType.
package com.tingyun.api.agent.inspect;

public enum MatchType {
	ExactClass, BaseClass
}
