// Stand-in for the agent.
package com.tingyun.agent.proxy.datastore.paser;

public abstract class ConnectionInfo {
	private final String dbType, databaseAddress, databaseName;

	ConnectionInfo(String dbType, String databaseAddress, String databaseName) {
		this.dbType = dbType;
		this.databaseAddress = databaseAddress;
		this.databaseName = databaseName;
	}

	public String dbType() {
		return dbType;
	}

	public String databaseAddress() {
		return databaseAddress;
	}

	public String databaseName() {
		return databaseName;
	}
}
