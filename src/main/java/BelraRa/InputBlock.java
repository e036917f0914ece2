/*
 * Runs an input block in a script frame while collecting the items its children produce. a(frame,
 * flag) pushes this block's b() value on a stack, registers this block with the frame, runs the
 * body, and, if items were gathered, passes them to the output in one call. The finally restores
 * the frame and pops the stack even when the body throws.
 */
package BelraRa;

import java.util.Vector;

public class InputBlock extends muc {
	private int childCount = 0;
	private ptc childHandler = null;

	public InputBlock(qtc frame, String name, String value) throws DriverException {
		super(frame, name, value);
	}

	public InputBlock(qtc frame, String name) throws DriverException {
		super(frame, name);
	}

	@Override
	public void a(qtc frame, boolean flag) throws DriverException {
		frame.d.e.push(this.a.b());
		frame.h("_input").a(c);
		this.b = new Vector<ttc>();

		try {
			// The frame's previous handler is kept so each child item still reaches it.
			this.childHandler = frame.f();
			frame.a(this);
			if (frame.g() != null && frame.g().d("@info") != null) {
				frame.d.i = "info";
			}

			this.a.b(frame);
			if (this.b != null && this.b.size() > 0) {
				this.a.b().a().a(frame, b);
			}
		} finally {
			frame.j();
			frame.d.e.pop();
		}
	}

	@Override
	public void a(qtc frame, ttc item) throws DriverException {
		this.childCount++;
		if (this.childHandler != null) {
			this.childHandler.a(frame, item);
		}

		if (this.a.b() != null && this.a.b().a() != null) {
			wrc output = this.a.b().a();
			if (!output.a() && output.c) {
				if (this.b.size() == 0) {
					// The frame's own item goes in once, ahead of the first child item.
					this.b.add(ttc.a(frame.h(), false));
				}

				this.b.add(ttc.a(item, false));
			}
		}

	}
}
