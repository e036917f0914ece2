package BelraRa;

/**
 * Reports a write's affected row count in its context ("affectedrows").
 */
public class rff {
	public static void a(ComponentContext context, int affectedRows) {
		context.register("affectedrows", affectedRows);
	}
}
