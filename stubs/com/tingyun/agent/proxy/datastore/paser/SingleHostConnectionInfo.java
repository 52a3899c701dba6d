// Stand-in for the agent's ConnectionInfo of a one-host URL.
package com.tingyun.agent.proxy.datastore.paser;

public class SingleHostConnectionInfo extends ConnectionInfo {
	public SingleHostConnectionInfo(String dbType, String databaseAddress, String databaseName) {
		super(dbType, databaseAddress, databaseName);
	}
}
