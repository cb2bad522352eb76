package Utils;

/** Stand-in for the billing helper's purchase record. */
public class Purchase {

	String sku;

	public Purchase(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}
}
