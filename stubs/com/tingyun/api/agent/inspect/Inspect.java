// Stand-in for the agent.
package com.tingyun.api.agent.inspect;

public @interface Inspect {
	MatchType type() default MatchType.ExactClass;
	String originalName();
}
