package BelraRa;

import java.util.Vector;

/**
 * The statement of an element that holds statements: the factory hands it each child element whose
 * statement it makes. It runs the children in order; an output child (wrc) is the block's output.
 */
class csc implements fuc {
	private final Vector<src> children = new Vector<>();
	private wrc output;

	void a(src child) {
		if (child.k instanceof wrc) {
			this.output = (wrc) child.k;
		} else {
			this.children.add(child);
		}
	}

	wrc a() {
		return this.output;
	}

	@Override
	public void a(qtc frame) throws DriverException {
		for (src child : this.children) {
			child.k.a(frame);
		}
	}
}
