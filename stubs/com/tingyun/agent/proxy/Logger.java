// Stand-in for the agent.
package com.tingyun.agent.proxy;

public class Logger {
	public void debug(String format, Object... args) {
		debug(null, format, args);
	}

	public void debug(Throwable t, String format, Object... args) {
		String line = String.format(format.replace("%", "%%").replace("{}", "%s"), args);
		System.err.println("DEBUG " + line + (t == null ? "" : " " + t));
	}
}
