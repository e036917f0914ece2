package BelraRa;

import java.io.File;

/**
 * A library path as a run resolves it: a is the path.
 */
class vxb {
	final String a;

	vxb(String path) {
		this.a = path;
	}

	/**
	 * The '~' form: each '~' stands for the user's home folder.
	 */
	static String d(qtc frame, String path) {
		return path.replace("~", System.getProperty("user.home"));
	}

	/**
	 * The path against the process's working folder.
	 */
	static vxb b(qtc frame, String path) {
		return new vxb(new File(path).getAbsolutePath());
	}
}
