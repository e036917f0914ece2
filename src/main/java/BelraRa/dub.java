package BelraRa;

/**
 * One SQL token: its kind a and its text b (a quoted name or string without its quotes).
 */
public class dub {
	public final avb a;
	public final String b;
	final int start;

	dub(avb kind, String text, int start) {
		this.a = kind;
		this.b = text;
		this.start = start;
	}

	/**
	 * True for the token after the last one.
	 */
	public boolean a() {
		return this.a == avb.End;
	}

	/**
	 * True for a word or symbol with this text, case ignored. Quoted names and strings never match.
	 */
	public boolean b(String text) {
		return (this.a == avb.Identifier || this.a == avb.Symbol) && this.b.equalsIgnoreCase(text);
	}
}
