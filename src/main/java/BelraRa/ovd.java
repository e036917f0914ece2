package BelraRa;

import java.util.Hashtable;
import java.util.Map;

/**
 * The CSV store's file options, from the connection properties: each "csv_X" property but
 * csv_filePath is the CSV option X (charset, fieldSeparator, ...), after the default options;
 * null when there are none.
 */
public class ovd {
	final String options;

	public ovd(Hashtable properties, String defaults) {
		StringBuilder options = new StringBuilder(defaults != null ? defaults : "");
		for (Object entry : properties.entrySet()) {
			String name = String.valueOf(((Map.Entry) entry).getKey());
			if (name.startsWith("csv_") && !name.equals("csv_filePath")) {
				options.append(options.length() > 0 ? " " : "").append(name.substring(4)).append('=').append(((Map.Entry) entry).getValue());
			}
		}
		this.options = options.length() > 0 ? options.toString() : null;
	}
}
