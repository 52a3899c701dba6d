// Stand-in for the agent's @Inspect: a class merged into originalName.
package com.tingyun.api.agent.inspect;

public @interface Inspect {
	MatchType type() default MatchType.ExactClass;
	String originalName();
}
