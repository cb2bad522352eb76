package Utils;

import java.util.Set;

/** Stand-in for the billing helper's inventory: the products the account owns. */
public class Inventory {

	Set<String> owned;

	public Inventory(Set<String> owned) {
		this.owned = owned;
	}

	public boolean hasPurchase(String sku) {
		return owned.contains(sku);
	}
}
