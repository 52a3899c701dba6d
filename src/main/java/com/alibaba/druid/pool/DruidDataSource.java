/*
 * Hooks the Druid data source's init and getConnection. After the original init runs, and only
 * while the added connectionPool field is null, it builds a DruidPoolConfig and a
 * DruidConnectionPool, stores the pool in that field and registers it with ConnectionPools.
 * getConnection then reads the pool id, active count and waiter count through that field and
 * attaches them to the current traced method. If registration failed, connectionPool stays null
 * and getConnection records only the metric name.
 */
package com.alibaba.druid.pool;

import com.zenbevex.agent.plugin.datasource.druid10.DruidConnectionPool;
import com.zenbevex.agent.plugin.datasource.druid10.DruidPoolConfig;
import com.tingyun.agent.proxy.Action;
import com.tingyun.agent.proxy.AgentProxy;
import com.tingyun.agent.proxy.connectionpool.ConnectionPools;
import com.tingyun.agent.proxy.connectionpool.UnSupportMultipleHostException;
import com.tingyun.agent.proxy.zormbie.ZombieAction;
import com.tingyun.api.agent.Trace;
import com.tingyun.api.agent.TracedMethod;
import com.tingyun.api.agent.inspect.Inspect;
import com.tingyun.api.agent.inspect.Inspecter;
import com.tingyun.api.agent.inspect.NewField;

import java.sql.SQLException;

@Inspect(originalName="com.alibaba.druid.pool.DruidDataSource")
public class DruidDataSource extends DruidAbstractDataSource {
	
	/**
	 * Null until init registers a pool, and left null if building the config or the pool throws,
	 * so a later init call tries again.
	 */
	@NewField
	private DruidConnectionPool connectionPool;
	
	public void init() throws SQLException{
		Inspecter.callOriginal();
		if(connectionPool == null){
			try {
				DruidPoolConfig config = new DruidPoolConfig(this);
				connectionPool = new DruidConnectionPool(config, this);
				ConnectionPools.addPool(connectionPool);
			} catch (UnSupportMultipleHostException e) {
				// Thrown by DruidPoolConfig when the URL does not parse to a single host; it is
				// logged at debug level and not rethrown, so init still completes normally.
				AgentProxy.getAgent().getLogger().debug("Unsupport mutilple database host: {}", this.getUrl());
			} catch (Exception e) {
				AgentProxy.getAgent().getLogger().debug(e, "Failed to add druid database pool.");
			} 
		}
	}
	
	@Trace
	public DruidPooledConnection getConnection(long maxWaitMillis) throws SQLException{
		// The original call runs first, so the connection is obtained, or its SQLException
		// propagates, before any tracing is attempted.
		DruidPooledConnection connection = (DruidPooledConnection) Inspecter.callOriginal();
		Action action = AgentProxy.getAgent().getAction();
		// With no current action, ZombieAction.INSTANCE stands in, so the calls below need no null
		// check on the action.
		action = action == null ? ZombieAction.INSTANCE: action;
		try {
			TracedMethod tracedMethod = action.getTracedMethod();
			tracedMethod.setMetricName("DatasourcePool","Druid","getConnection");
			if(connectionPool != null){
				tracedMethod.addParameters("instance",connectionPool.poolId());
				tracedMethod.addParameters("poolActiveCount", connectionPool.activeCount());
				tracedMethod.addParameters("poolWaiterNumber", connectionPool.waitThreadCount());
				tracedMethod.reportAsDataPoolTrace();
			}
		} catch (Exception e) {
			// Tracing failures are swallowed here so the caller still receives the connection
			// obtained above.
			AgentProxy.getAgent().getLogger().debug(e, "Failed to instrumentation DuridPooledConnection.getConnection");
		}
		return connection;
	}
	
	@Override
	public int getActiveCount(){
		return (Integer) Inspecter.callOriginal();
	}
	
	public int getWaitThreadCount() {
        return (Integer)Inspecter.callOriginal();
    }

}
