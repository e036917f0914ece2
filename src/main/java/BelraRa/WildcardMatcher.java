package BelraRa;

/**
 * A {@link ValueMatcher} implementation that matches the wildcard value "*".
 */
public final class WildcardMatcher extends ValueCondition implements ValueMatcher
{

	/**
	 * Constructs a new wildcard condition.
	 */
	public WildcardMatcher()
	{
		super("*");
	}

	/**
	 * Constructs a new wildcard condition as child of the supplied parent.
	 * 
	 * @param parent The parent condition group.
	 */
	public WildcardMatcher(ConditionGroup parent)
	{
		super(parent, "*");
	}

	@Override
	public boolean matches(String value)
	{
		/*
		 * Only the literal "*" matches; an empty value never matches.
		 */
		return !TextUtil.isEmpty(value) && value.equals("*");
	}

	@Override
	public boolean isNegated()
	{
		// A wildcard is never negated.
		return false;
	}

	@Override
	public DataType getDataType()
	{
		return DataType.anyType();
	}

	@Override
	public Object clone()
	{
		// The clone is built on the same parent; copyFrom then copies the rest of this condition.
		WildcardMatcher copy = new WildcardMatcher(parent);
		copy.copyFrom(this);

		return copy;
	}
}
