package BelraRa;

/**
 * A selected function such as COUNT, named by the function's name.
 */
public class FunctionSelectItem extends SelectItem {
	public FunctionSelectItem(String functionName) {
		super(functionName);
	}

	private final java.util.List<SelectItem> arguments = new java.util.ArrayList<SelectItem>();

	/**
	 * The function's arguments, such as the column or "*" of COUNT.
	 */
	public java.util.List<SelectItem> o() {
		return this.arguments;
	}
}
