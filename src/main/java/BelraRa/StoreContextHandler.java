package BelraRa;

public class StoreContextHandler extends iff {
	@Override
	public void a(use settings, zlf request) throws vse {
		request.w().put("context", "stores/" + settings.c("storeId"));
	}
}
