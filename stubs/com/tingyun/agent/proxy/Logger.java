// Stand-in for the agent's Logger: debug lines to System.err.
package com.tingyun.agent.proxy;

public class Logger {
	public void debug(String format, Object... args) {
		debug(null, format, args);
	}

	public void debug(Throwable t, String format, Object... args) {
		StringBuilder line = new StringBuilder("DEBUG ");
		int from = 0, at;
		for (Object arg : args) {
			if ((at = format.indexOf("{}", from)) < 0) break;
			line.append(format, from, at).append(arg);
			from = at + 2;
		}
		line.append(format.substring(from));
		System.err.println(t == null ? line : line.append(' ').append(t));
	}
}
