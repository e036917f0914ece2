package BelraRa;

/**
 * Makes readers of results that convert values with the data access's converters.
 */
public class rud implements ffc {
	private final nvd access;

	public rud(nvd access) {
		this.access = access;
	}

	@Override
	public qwb a(tob result, ztb query, exd context) throws Exception {
		return new qwb(result.getRows(), this.access.q(), context);
	}
}
