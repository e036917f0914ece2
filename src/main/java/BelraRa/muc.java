package BelraRa;

import java.util.Vector;

/**
 * A block that runs the body of its frame's element (a) and takes the items it yields: b holds
 * those kept for the output, c is the block's input item (name = value, or empty).
 */
abstract class muc implements ptc {
	protected final src a;
	protected Vector<ttc> b;
	protected final ttc c = new ttc();

	muc(qtc frame, String name, String value) {
		this.a = frame.element;
		this.c.a(name, value);
	}

	muc(qtc frame, String name) {
		this(frame, name, "");
	}

	abstract void a(qtc frame, boolean flag) throws DriverException;
}
