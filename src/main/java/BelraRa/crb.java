package BelraRa;

import java.util.LinkedHashSet;

/**
 * An ordered set whose clone holds clones of its items.
 */
public class crb<T extends Copyable> extends LinkedHashSet<T> {
	@SuppressWarnings("unchecked")
	@Override
	public Object clone() {
		crb<T> copy = new crb<>();
		for (T item : this) {
			copy.add((T) item.clone());
		}
		return copy;
	}
}
