package BelraRa;

import java.util.Hashtable;
import java.util.Stack;

/**
 * A frame of a running script: the run (d), the element it runs, its own item, its named items
 * and the handlers that take the items its statements yield (the last one set is current).
 */
class qtc {
	final ScriptRun d;
	final src element;
	private final ttc item = new ttc();
	private final Hashtable<String, ttc> items = new Hashtable<>();
	private final Stack<ptc> handlers = new Stack<>();

	qtc(ScriptRun run, src element) {
		this.d = run;
		this.element = element;
	}

	/**
	 * The run's import registry.
	 */
	ScriptRun d() {
		return this.d;
	}

	ttc h() {
		return this.item;
	}

	/**
	 * The named item, made empty on first use.
	 */
	ttc h(String name) {
		return this.items.computeIfAbsent(name, key -> new ttc());
	}

	/**
	 * The input item, or null before a block sets one.
	 */
	ttc g() {
		return this.items.get("_input");
	}

	ptc f() {
		return this.handlers.isEmpty() ? null : this.handlers.peek();
	}

	void a(ptc handler) {
		this.handlers.push(handler);
	}

	/**
	 * Puts back the handler from before the last a(handler).
	 */
	void j() {
		this.handlers.pop();
	}
}
