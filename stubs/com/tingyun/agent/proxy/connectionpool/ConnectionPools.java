// Stand-in for the agent.
package com.tingyun.agent.proxy.connectionpool;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConnectionPools {
	private static final List<JdbcConnectionPool<?>> POOLS = new CopyOnWriteArrayList<>();

	public static void addPool(JdbcConnectionPool<?> pool) {
		POOLS.add(pool);
	}

	public static List<JdbcConnectionPool<?>> getPools() {
		return POOLS;
	}
}
