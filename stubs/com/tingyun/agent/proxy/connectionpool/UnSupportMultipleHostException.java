// Stand-in for the agent.
package com.tingyun.agent.proxy.connectionpool;

public class UnSupportMultipleHostException extends RuntimeException {
	public static final UnSupportMultipleHostException INSTANCE = new UnSupportMultipleHostException();
}
