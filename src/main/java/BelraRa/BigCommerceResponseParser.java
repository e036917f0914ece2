package BelraRa;

import java.util.ArrayList;
import java.util.List;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Reads the records of a write's answer at the response path into rows.
 */
public class BigCommerceResponseParser {
	private static final ObjectMapper JSON = new ObjectMapper();

	/**
	 * The rows of the records at the path ("/" or "/json" the answer itself); none for an empty
	 * answer or without a mapping.
	 */
	public List<DataRow> parse(String answer, String path, JsonColumnMapping mapping) throws DriverException {
		if (TextUtil.isEmpty(answer) || mapping == null) {
			return new ArrayList<DataRow>();
		}
		try {
			return mapping.readRows(JSON.readTree(answer), path);
		} catch (JsonProcessingException e) {
			throw ErrorFactory.create(0, ErrorSource.DATA_SOURCE, TextUtil.format("The answer is not JSON: {0}", e.getOriginalMessage()));
		}
	}
}
