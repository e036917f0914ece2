package BelraRa;

/**
 * One entry of a request's parameter table: the name it is sent under, its value, the operator and
 * column it came from, and its path. An empty path sends it in the URL; a "/json/..." path puts it
 * in the JSON body.
 */
public class RequestParameter {
	private String name;
	private String value;
	private Operator operator;
	private ColumnInfo column;
	private String path;

	public RequestParameter() {
	}

	public RequestParameter(String name, String value, Operator operator, ColumnInfo column, String path) {
		this.name = name;
		this.value = value;
		this.operator = operator;
		this.column = column;
		this.path = path;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return this.value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public Operator getOperator() {
		return this.operator;
	}

	public ColumnInfo getColumn() {
		return this.column;
	}

	public void setColumn(ColumnInfo column) {
		this.column = column;
	}

	public String getPath() {
		return this.path;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
