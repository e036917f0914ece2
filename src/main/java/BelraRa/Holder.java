/*
 * Pairs one ar table with a list of lv items.
 */
package BelraRa;

import java.util.Vector;

class Holder {
	public ar table = new ar();
	public Vector<lv> items = new Vector<>();
}
