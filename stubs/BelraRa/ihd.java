package BelraRa;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the OAuth sign-in handler: records what was reset ("all" by a(), "token" by b()).
 */
public class ihd {
	public final List<String> resets = new ArrayList<>();

	public void a() {
		this.resets.add("all");
	}

	public void b() {
		this.resets.add("token");
	}
}
