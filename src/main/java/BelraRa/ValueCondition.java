package BelraRa;

/**
 * A selected column that is also a condition on its value, with the group it sits in.
 */
public abstract class ValueCondition extends ColumnSelectItem {
	protected ConditionGroup parent;

	public ValueCondition(String name) {
		super(name);
	}

	public ValueCondition(ConditionGroup parent, String name) {
		super(name);
		this.parent = parent;
	}

	public abstract boolean isNegated();

	public abstract DataType getDataType();

	/**
	 * Copies the name and alias of another condition; the parent stays as constructed.
	 */
	protected void copyFrom(ValueCondition other) {
		this.itemName = other.itemName;
		this.alias = other.alias;
	}
}
