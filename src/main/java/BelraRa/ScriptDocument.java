package BelraRa;

/**
 * A script document: n is the folder it was read from.
 */
class ScriptDocument {
	final String n;

	ScriptDocument(String folder) {
		this.n = folder;
	}
}
