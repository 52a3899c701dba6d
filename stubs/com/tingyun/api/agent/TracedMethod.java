// Stand-in for the agent.
package com.tingyun.api.agent;

import java.util.LinkedHashMap;

public class TracedMethod {
	private final LinkedHashMap<String, Object> parameters = new LinkedHashMap<>();
	private String metricName;
	private String dataPool = "";

	public void setMetricName(String... parts) {
		metricName = String.join("/", parts);
	}

	public void addParameters(String key, Object value) {
		parameters.put(key, value);
	}

	public void reportAsDataPoolTrace() {
		dataPool = " dataPool";
	}

	@Override
	public String toString() {
		return metricName + " " + parameters + dataPool;
	}
}
