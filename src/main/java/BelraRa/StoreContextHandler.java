/*
 * Sets the request's context entry to "stores/" plus the storeId setting.
 */
package BelraRa;

public class StoreContextHandler extends iff {
	@Override
	public void a(use settings, zlf request) throws DriverException {
		request.w().put("context", "stores/" + settings.getProperty("storeId"));
	}
}
