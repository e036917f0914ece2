package BelraRa;

import java.util.Vector;

/**
 * An element of a script: its name as written, its attributes, its parent, its document and the
 * statement parsed from it (k).
 */
class src {
	private final String name;
	private final src parent;
	final Vector<rrc> b = new Vector<>();
	final ScriptDocument l;
	fuc k;

	src(String name, src parent, ScriptDocument document) {
		this.name = name;
		this.parent = parent;
		this.l = document;
	}

	/**
	 * The name as written.
	 */
	String a() {
		return this.name;
	}

	/**
	 * The keyword: the name in lower case.
	 */
	String d() {
		return TextUtil.toLowerRoot(this.name);
	}

	src f() {
		return this.parent;
	}

	/**
	 * The element's statement as the block that holds its body.
	 */
	csc b() {
		return (csc) this.k;
	}

	/**
	 * Runs the element's body.
	 */
	void b(qtc frame) throws DriverException {
		this.k.a(frame);
	}
}
