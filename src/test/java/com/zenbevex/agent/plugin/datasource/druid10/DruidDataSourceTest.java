/*
 * Checks that a Druid data source built through DruidExample registers one pool and traces
 * getConnection with pool counters when its URL names a single host. It also checks that a URL
 * with several hosts, or with no host at all, registers no pool and traces with no parameters. One
 * H2 TCP server, started once on a free port, serves an in-memory database for each test. Before
 * each test the pool registry is emptied and the test's own Action is installed, so the traced
 * method it reads comes from that test alone.
 */
package com.zenbevex.agent.plugin.datasource.druid10;

import com.tingyun.agent.proxy.*;
import com.tingyun.agent.proxy.connectionpool.*;
import org.h2.tools.Server;
import org.junit.*;

import javax.sql.DataSource;
import java.sql.Connection;

import static org.junit.Assert.*;

public class DruidDataSourceTest {
	private static String address;
	private final Action action = new Action();

	@BeforeClass
	public static void start() throws Exception {
		// Port 0 lets the system pick a free port, and getPort reports the port it bound;
		// -ifNotExists lets the mem:one and mem:two URLs create their databases on first use.
		address = "localhost:" + Server.createTcpServer("-tcpPort", "0", "-ifNotExists").start().getPort();
	}

	@Before
	public void clear() {
		// The registry is static, so without this the size and emptiness checks would depend on
		// which test ran first.
		ConnectionPools.getPools().clear();
		AgentProxy.getAgent().setAction(action);
	}

	@Test
	public void initRegistersAPoolThatCountsAndTracesConnections() throws Exception {
		String url = "jdbc:h2:tcp://" + address + "/mem:one";
		Connection connection = DruidExample.open(url).getConnection();
		assertEquals(1, ConnectionPools.getPools().size());
		JdbcConnectionPool<?> pool = ConnectionPools.getPools().get(0);
		// poolActiveCount is 1 for the connection just taken, and the trailing dataPool marks a
		// pool trace.
		assertEquals("DatasourcePool/Druid/getConnection {instance=" + pool.poolId() + ", poolActiveCount=1, poolWaiterNumber=0} dataPool", action.getTracedMethod().toString());
		// 4 1 1 3 are maxActive, initialSize, minIdle and maxIdle from DruidExample.open; the name
		// option carries a changing counter, hence \d+.
		assertTrue(DruidExample.describe(pool).matches(pool.poolId() + ": h2 " + address + " mem:one Druid 4 1 1 3 \\{driver.class=org.h2.Driver, name=DataSource-\\d+, rawURL=" + url + "}, active 1, waiting 0"));
		connection.close();
		// Closing hands the connection back to the pool, so the active count falls from 1 to 0.
		assertEquals(0, pool.activeCount());
	}

	@Test
	public void multipleHostsAndUnparsableUrlsRegisterNoPool() throws Exception {
		DataSource dataSource = null;
		// The first URL lists the same server twice around a comma; the second has no // and so no
		// host.
		for (String url : new String[] {"jdbc:h2:tcp://" + address + "," + address + "/mem:two", "jdbc:h2:mem:alone"}) {
			dataSource = DruidExample.open(url);
			dataSource.getConnection().close();
			// Empty parameters and no dataPool suffix mean the call was traced without pool data.
			assertEquals("DatasourcePool/Druid/getConnection {}", action.getTracedMethod().toString());
		}
		assertTrue(ConnectionPools.getPools().isEmpty());
		// With no Action installed, getConnection must still hand out a connection.
		AgentProxy.getAgent().setAction(null);
		assertNotNull(dataSource.getConnection());
	}
}
