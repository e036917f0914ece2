package BelraRa;

/**
 * One item of a SELECT list: a name and the alias it is selected under.
 */
public class SelectItem implements Copyable, Cloneable {
	protected String itemName;
	protected String alias;

	public SelectItem(String itemName) {
		this.itemName = itemName;
	}

	public String getItemName() {
		return this.itemName;
	}

	public String getAlias() {
		return this.alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	/**
	 * A copy of the same class, name and alias.
	 */
	@Override
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
