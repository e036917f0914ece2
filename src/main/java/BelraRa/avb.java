package BelraRa;

/**
 * Kinds of SQL tokens that eub reads.
 */
public enum avb {
	Identifier,
	QuotedIdentifier,
	Number,
	String,
	Symbol,
	End
}
