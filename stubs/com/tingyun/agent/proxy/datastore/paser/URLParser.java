// Stand-in for the agent.
package com.tingyun.agent.proxy.datastore.paser;

public class URLParser {
	public static ConnectionInfo parser(String url) {
		int slashes = url.indexOf("//");
		if (slashes < 0) throw new IllegalArgumentException("No host in " + url);
		String[] parts = url.substring(slashes + 2).split("[?;]")[0].split("/", 2);
		String dbType = url.substring(5, url.indexOf(':', 5)), name = parts.length > 1 ? parts[1] : "";
		return parts[0].contains(",") ? new ConnectionInfo(dbType, parts[0], name) {} : new SingleHostConnectionInfo(dbType, parts[0], name);
	}
}
