/*
 * Adapts a Druid data source to the generic JDBC pool type, reading live counts from the wrapped
 * instance on each call; any Throwable from a read yields -1 instead.
 */
package com.zenbevex.agent.plugin.datasource.druid10;

import com.alibaba.druid.pool.DruidDataSource;
import com.tingyun.agent.proxy.connectionpool.JdbcConnectionPool;

public class DruidConnectionPool extends JdbcConnectionPool<DruidDataSource> {

	public DruidConnectionPool(DruidPoolConfig config, DruidDataSource actualPool) {
		super(config, actualPool);
	}

	@Override
	public int activeCount() {
		try {
			return this.get().getActiveCount();
		} catch (Throwable e) {
		}
		return -1;
	}

	@Override
	public int waitThreadCount() {
		try {
			return this.get().getWaitThreadCount();
		} catch (Throwable e) {
		}
		return -1;
	}

}
