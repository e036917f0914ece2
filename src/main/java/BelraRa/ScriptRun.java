package BelraRa;

import java.util.Stack;
import java.util.Vector;

/**
 * A run of a script: F the folder its paths start from, e the stack of running blocks, i its log
 * level, and the libraries it imports (lib, ns, prefix).
 */
class ScriptRun {
	final String F;
	final Stack<csc> e = new Stack<>();
	String i;
	final Vector<String[]> imports = new Vector<>();

	ScriptRun(String folder) {
		this.F = folder;
	}

	void a(String lib, String ns, String prefix) {
		this.imports.add(new String[] {lib, ns, prefix});
	}
}
