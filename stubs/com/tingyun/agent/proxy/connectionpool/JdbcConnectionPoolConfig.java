// Stand-in for the agent.
package com.tingyun.agent.proxy.connectionpool;

import java.util.Map;

public abstract class JdbcConnectionPoolConfig {
	public abstract String databaseAddress();
	public abstract String databaseName();
	public abstract String databaseType();
	public abstract String frameworkName();
	public abstract int maxIdle();
	public abstract int maxActive();
	public abstract int initActive();
	public abstract int minIdle();
	public abstract Map<String, String> otherOptions();
}
