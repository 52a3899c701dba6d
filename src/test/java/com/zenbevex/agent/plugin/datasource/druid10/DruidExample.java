/*
 * Builds Druid data sources from a fixed property set and formats a registered pool's
 * configuration and counters as one line; the test uses both, and main runs the same flow against
 * a local H2 server, printing the traced method and every registered pool.
 */
package com.zenbevex.agent.plugin.datasource.druid10;

import com.tingyun.agent.proxy.*;
import com.tingyun.agent.proxy.connectionpool.*;
import com.tingyun.api.agent.inspect.InspectClassLoader;
import org.h2.tools.Server;

import javax.sql.DataSource;
import java.io.StringReader;
import java.sql.Connection;
import java.util.*;

public class DruidExample {
	static DataSource open(String url) throws Exception {
		Properties properties = new Properties();
		// Pool sizes are initialSize 1, maxActive 4, minIdle 1 and maxIdle 3; init=true asks the
		// factory to initialise the pool when it is created.
		properties.load(new StringReader("initialSize=1\nmaxActive=4\nminIdle=1\nmaxIdle=3\ninit=true\nurl=" + url));
		// Loading the factory by name through InspectClassLoader rather than by direct reference
		// makes that loader define it, so the Druid classes it resolves come through that loader
		// too.
		Class<?> factory = new InspectClassLoader(DruidExample.class.getClassLoader()).loadClass("com.alibaba.druid.pool.DruidDataSourceFactory");
		// createDataSource is static, hence the null target.
		return (DataSource) factory.getMethod("createDataSource", Properties.class).invoke(null, properties);
	}

	static String describe(JdbcConnectionPool<?> pool) {
		JdbcConnectionPoolConfig c = pool.getConfig();
		// The TreeMap orders otherOptions by key, so the test's pattern can expect driver.class,
		// name and rawURL in that order.
		return String.format("%s: %s %s %s %s %d %d %d %d %s, active %d, waiting %d", pool.poolId(), c.databaseType(), c.databaseAddress(), c.databaseName(), c.frameworkName(),
				c.maxActive(), c.initActive(), c.minIdle(), c.maxIdle(), new TreeMap<>(c.otherOptions()), pool.activeCount(), pool.waitThreadCount());
	}

	public static void main(String[] args) throws Exception {
		// Without -tcpPort the server binds H2's default port 9092, which is the port the default
		// URL names.
		Server server = Server.createTcpServer("-ifNotExists").start();
		DataSource dataSource = open(args.length > 0 ? args[0] : "jdbc:h2:tcp://localhost:9092/mem:orders");
		Action action = new Action();
		AgentProxy.getAgent().setAction(action);
		Connection first = dataSource.getConnection(), second = dataSource.getConnection();
		System.out.println(action.getTracedMethod());
		// Both connections are still open here, so a registered pool reports active 2.
		for (JdbcConnectionPool<?> pool : ConnectionPools.getPools()) System.out.println(describe(pool));
		first.close();
		second.close();
		server.stop();
	}
}
