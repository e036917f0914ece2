package BelraRa;

/**
 * One item of a SELECT list: a name and the alias it is selected under.
 */
public class SelectItem extends Expression {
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
}
