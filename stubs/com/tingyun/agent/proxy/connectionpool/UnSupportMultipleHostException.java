// Stand-in for the agent's exception for a URL naming several hosts.
package com.tingyun.agent.proxy.connectionpool;

public class UnSupportMultipleHostException extends RuntimeException {
	public static final UnSupportMultipleHostException INSTANCE = new UnSupportMultipleHostException();
}
