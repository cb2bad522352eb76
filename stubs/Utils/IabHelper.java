package Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the in-app billing helper: there is no billing service here. Setup succeeds, the
 * account owns only what a test marked bought, and a purchase flow started for a product that was
 * not marked bought comes back unpaid.
 */
public class IabHelper {

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	/** Products the account owns; only a test's own call adds to it */
	static final Set<String> owned = new HashSet<String>();

	int requestCode = -1;
	String sku;
	OnIabPurchaseFinishedListener purchaseListener;

	public IabHelper(Context context, String base64PublicKey) {
	}

	public static void markBoughtForTest(String sku) {
		owned.add(sku);
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		listener.onIabSetupFinished(new IabResult(true));
	}

	/**
	 * The listener runs at once on the calling thread, unlike the real helper, which queries on a
	 * background thread.
	 */
	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		listener.onQueryInventoryFinished(new IabResult(true), new Inventory(new HashSet<String>(owned)));
	}

	/** Starts the store's purchase screen; its answer comes back through handleActivityResult */
	public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String payload) {
		this.sku = sku;
		this.requestCode = requestCode;
		purchaseListener = listener;
		act.startActivityForResult(new Intent("Utils.PURCHASE").putExtra("sku", sku), requestCode);
	}

	/** Returns false when the result is not the purchase flow's */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (purchaseListener == null || requestCode != this.requestCode) return false;
		OnIabPurchaseFinishedListener listener = purchaseListener;
		purchaseListener = null;
		boolean paid = resultCode == Activity.RESULT_OK && owned.contains(sku);
		listener.onIabPurchaseFinished(new IabResult(paid), paid ? new Purchase(sku) : null);
		return true;
	}

	public void dispose() {
		purchaseListener = null;
	}
}
