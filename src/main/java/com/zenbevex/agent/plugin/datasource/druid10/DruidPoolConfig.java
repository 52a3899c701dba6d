/*
 * Captures a snapshot of a Druid data source's settings when constructed, so the pool wrapper can
 * report them. The constructor parses the URL, rejects anything not parsed as a single-host
 * connection, copies pool sizes and parser results into final fields, and gathers name, driver
 * class and raw URL into an options map. The accessors return these stored values, so later
 * changes to the data source are not reflected.
 */
package com.zenbevex.agent.plugin.datasource.druid10;

import com.alibaba.druid.pool.DruidDataSource;
import com.tingyun.agent.proxy.connectionpool.JdbcConnectionPoolConfig;
import com.tingyun.agent.proxy.connectionpool.UnSupportMultipleHostException;
import com.tingyun.agent.proxy.datastore.paser.ConnectionInfo;
import com.tingyun.agent.proxy.datastore.paser.SingleHostConnectionInfo;
import com.tingyun.agent.proxy.datastore.paser.URLParser;

import java.util.HashMap;
import java.util.Map;

public class DruidPoolConfig extends JdbcConnectionPoolConfig {
	private final String databaseAddress;
	private final String databaseName;
	private final String url;
	private final String dbType;
	private final int maxActive;
	private final int initialSize;
	private final int maxIdle;
	private final int minIdle;
	private final HashMap<String,String> options;
	
	public DruidPoolConfig(DruidDataSource dataSource){
		ConnectionInfo info = URLParser.parser(dataSource.getUrl());
		// isAssignableFrom is true only when the parsed type is SingleHostConnectionInfo or one of
		// its supertypes, so an instance of a subclass of SingleHostConnectionInfo is also
		// rejected.
		if(!info.getClass().isAssignableFrom(SingleHostConnectionInfo.class)){
			throw UnSupportMultipleHostException.INSTANCE;
		}
		this.databaseAddress = info.databaseAddress();
		this.databaseName = info.databaseName();
		this.url = dataSource.getUrl();
		this.dbType = info.dbType();
		this.maxActive = dataSource.getMaxActive();
		this.initialSize = dataSource.getInitialSize();
		this.minIdle = dataSource.getMinIdle();
		this.maxIdle = dataSource.getMaxIdle();
		this.options = new HashMap<String,String>();
		this.options.put("name", dataSource.getName());
		this.options.put("driver.class", dataSource.getDriverClassName());
		this.options.put("rawURL", this.url);		
	}

	@Override
	public String databaseAddress() {
		return databaseAddress;
	}

	@Override
	public String databaseName() {
		return databaseName;
	}

	@Override
	public String databaseType() {
		return this.dbType;
	}

	@Override
	public String frameworkName() {
		return "Druid";
	}

	@Override
	public int maxIdle() {
		return maxIdle;
	}

	@Override
	public int maxActive() {
		return this.maxActive;
	}

	@Override
	public int initActive() {
		return this.initialSize;
	}

	@Override
	public int minIdle() {
		return this.minIdle;
	}

	@Override
	public Map<String, String> otherOptions() {
		// Returns the internal HashMap itself, so a caller that modifies it changes this config.
		return this.options;
	}
}
