// Stand-in for the agent.
package com.tingyun.agent.proxy.connectionpool;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class JdbcConnectionPool<T> {
	private static final AtomicInteger COUNT = new AtomicInteger();
	private final JdbcConnectionPoolConfig config;
	private final T actualPool;
	private final String poolId;

	public JdbcConnectionPool(JdbcConnectionPoolConfig config, T actualPool) {
		this.config = config;
		this.actualPool = actualPool;
		poolId = config.frameworkName() + "-" + COUNT.incrementAndGet();
	}

	public T get() {
		return actualPool;
	}

	public String poolId() {
		return poolId;
	}

	public JdbcConnectionPoolConfig getConfig() {
		return config;
	}

	public abstract int activeCount();
	public abstract int waitThreadCount();
}
