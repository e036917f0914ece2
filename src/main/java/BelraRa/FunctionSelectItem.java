package BelraRa;

/**
 * A selected function such as COUNT, named by the function's name.
 */
public class FunctionSelectItem extends SelectItem {
	public FunctionSelectItem(String functionName) {
		super(functionName);
	}
}
