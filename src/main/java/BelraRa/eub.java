package BelraRa;

import java.util.ArrayList;
import java.util.List;

/**
 * SQL tokenizer: reads words, [bracketed] and "quoted" names, numbers, 'strings' and symbols.
 */
public class eub {
	private final String sql;
	private final List<dub> tokens = new ArrayList<>();
	private int position;

	public eub(String sql) throws DriverException {
		this.sql = sql;
		int i = 0;
		int length = sql.length();
		while (true) {
			while (i < length && Character.isWhitespace(sql.charAt(i))) {
				i++;
			}
			if (i >= length) {
				break;
			}
			int start = i;
			char c = sql.charAt(i);
			if (c == '[' || c == '"' || c == '\'') {
				char close = c == '[' ? ']' : c;
				StringBuilder text = new StringBuilder();
				i++;
				while (true) {
					if (i >= length) {
						throw a(TextUtil.format("Unclosed quote at position {0}.", start));
					}
					char d = sql.charAt(i++);
					if (d == close) {
						// A doubled closing quote stands for one.
						if (i < length && sql.charAt(i) == close) {
							i++;
						} else {
							break;
						}
					}
					text.append(d);
				}
				this.tokens.add(new dub(c == '\'' ? avb.String : avb.QuotedIdentifier, text.toString(), start));
			} else if (Character.isDigit(c) || (c == '.' && i + 1 < length && Character.isDigit(sql.charAt(i + 1)))) {
				while (i < length && (Character.isDigit(sql.charAt(i)) || sql.charAt(i) == '.')) {
					i++;
				}
				this.tokens.add(new dub(avb.Number, sql.substring(start, i), start));
			} else if (Character.isLetter(c) || c == '_' || c == '@' || c == '#') {
				while (i < length && (Character.isLetterOrDigit(sql.charAt(i)) || "_@#$".indexOf(sql.charAt(i)) >= 0)) {
					i++;
				}
				this.tokens.add(new dub(avb.Identifier, sql.substring(start, i), start));
			} else {
				i += i + 1 < length && List.of("<=", ">=", "<>", "!=").contains(sql.substring(i, i + 2)) ? 2 : 1;
				this.tokens.add(new dub(avb.Symbol, sql.substring(start, i), start));
			}
		}
		this.tokens.add(new dub(avb.End, null, length));
	}

	/**
	 * True when every token has been read.
	 */
	public boolean a() {
		return b().a();
	}

	/**
	 * The next token, not consumed.
	 */
	public dub b() {
		return this.tokens.get(this.position);
	}

	/**
	 * Consumes and returns the next token; at the end it keeps returning the end token.
	 */
	public dub c() {
		dub token = b();
		if (!token.a()) {
			this.position++;
		}
		return token;
	}

	/**
	 * Consumes the keyword, or throws when the next token is another.
	 */
	public void b(String keyword) throws DriverException {
		if (!b().b(keyword)) {
			throw a(TextUtil.format("Expected [{0}] but found [{1}].", keyword, e()));
		}
		c();
	}

	/**
	 * Consumes the symbol, as b(String) does a keyword.
	 */
	public void c(String symbol) throws DriverException {
		b(symbol);
	}

	/**
	 * The SQL text from the next token on.
	 */
	public String e() {
		return this.sql.substring(b().start).trim();
	}

	/**
	 * A syntax error with this message.
	 */
	public DriverException a(String message) {
		return ErrorFactory.create(0, ErrorSource.SQL, message);
	}
}
