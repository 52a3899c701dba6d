// Stand-in for the agent.
package com.tingyun.agent.proxy.datastore.paser;

public class SingleHostConnectionInfo extends ConnectionInfo {
	public SingleHostConnectionInfo(String dbType, String databaseAddress, String databaseName) {
		super(dbType, databaseAddress, databaseName);
	}
}
