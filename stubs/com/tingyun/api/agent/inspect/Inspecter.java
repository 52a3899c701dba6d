// Stand-in for the agent's Inspecter; the merge replaces each callOriginal().
package com.tingyun.api.agent.inspect;

public class Inspecter {
	public static Object callOriginal() {
		throw new IllegalStateException("Inspecter.callOriginal() reached outside a merged @Inspect class");
	}
}
