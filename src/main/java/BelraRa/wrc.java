package BelraRa;

import java.util.Vector;

/**
 * The output statement: keeps the items written to it, in order. With c set it collects, so a
 * block hands it its items together at its end.
 */
class wrc implements fuc {
	static final huc a = new huc("wrc", "rsb:wrc", "api:wrc", "arc:wrc");
	boolean c;
	final Vector<ttc> items = new Vector<>();

	wrc(src element) {
	}

	/**
	 * Whether items were written already.
	 */
	boolean a() {
		return !this.items.isEmpty();
	}

	void a(qtc frame, Vector<ttc> items) {
		this.items.addAll(items);
	}

	/**
	 * Run on its own, it writes the frame's item.
	 */
	@Override
	public void a(qtc frame) {
		this.items.add(ttc.a(frame.h(), false));
	}
}
