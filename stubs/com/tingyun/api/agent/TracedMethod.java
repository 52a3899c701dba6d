// Stand-in for the agent's TracedMethod.
package com.tingyun.api.agent;

import java.util.LinkedHashMap;
import java.util.Map;

public class TracedMethod {
	private final Map<String, Object> parameters = new LinkedHashMap<String, Object>();
	private String metricName;
	private boolean dataPool;

	public void setMetricName(String... parts) {
		metricName = String.join("/", parts);
	}

	public void addParameters(String key, Object value) {
		parameters.put(key, value);
	}

	public void reportAsDataPoolTrace() {
		dataPool = true;
	}

	@Override
	public String toString() {
		return metricName + " " + parameters + (dataPool ? " dataPool" : "");
	}
}
