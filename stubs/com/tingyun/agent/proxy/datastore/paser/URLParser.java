// Stand-in for the agent's URL parser: jdbc:TYPE:...//HOST[:PORT][,HOST...][/DATABASE][?...|;...]
package com.tingyun.agent.proxy.datastore.paser;

public class URLParser {
	public static ConnectionInfo parser(String url) {
		int slashes = url.indexOf("//");
		if (slashes < 0) throw new IllegalArgumentException("No host in JDBC URL: " + url);
		String dbType = url.substring(5, url.indexOf(':', 5));
		String rest = url.substring(slashes + 2).split("[?;]")[0];
		int slash = rest.indexOf('/');
		String address = slash < 0 ? rest : rest.substring(0, slash), name = slash < 0 ? "" : rest.substring(slash + 1);
		return address.contains(",") ? new ConnectionInfo(dbType, address, name) {} : new SingleHostConnectionInfo(dbType, address, name);
	}
}
