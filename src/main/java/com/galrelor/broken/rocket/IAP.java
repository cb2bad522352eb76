/*
 * Sells one in-app product that turns off ads on the launcher. The constructor reads the product
 * id and public key from resources and starts the helper's setup. When setup reports back, it asks
 * for the owned items, and the inventory listener copies ownership of the product into
 * launcher.removeAds. openShop starts the purchase flow, and the purchase listener sets the same
 * flag when the bought item matches. SKU_PREMIUM is static, so the most recently constructed
 * instance sets it for both listeners.
 */
package com.galrelor.broken.rocket;

import Utils.IabHelper;
import Utils.IabResult;
import Utils.Inventory;
import Utils.Purchase;

import com.naruto.ninjarocketshippuden.R;

public class IAP {

// (arbitrary) request code for the purchase flow
    static final int RC_REQUEST = 1337;
    AndroidLauncher launcher;

    static final int REQUEST_ACHIEVEMENTS = 69;

    // The helper object
    IabHelper mHelper;

    /**
     * Assigned in the constructor; both listeners compare SKUs against it.
     */
    static String SKU_PREMIUM;
    static final String TAG = "<name of your app or activity>";

    public IAP(AndroidLauncher launcher){
        this.launcher = launcher;
        SKU_PREMIUM = launcher.getResources().getString(R.string.IAP_product_id);
        String base64EncodedPublicKey = launcher.getResources().getString(R.string.IAP_public_key);
        mHelper = new IabHelper(launcher, base64EncodedPublicKey);

        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult result) {
                result.isSuccess();

                // The inventory is queried whether or not setup succeeded.
                mHelper.queryInventoryAsync(mGotInventoryListener);
            }
        });
    }
// Listener that's called when we finish querying the items and subscriptions we own
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {

            // Is it a failure?
            if (result.isFailure()) {
                // On failure, launcher.removeAds keeps whatever value it already had.
                return;
            }

            // Do we have the premium upgrade?
            boolean removeAds = inventory.hasPurchase(SKU_PREMIUM);
            launcher.removeAds = removeAds;
        }
    };
    public IabHelper getMHelper() {
        return mHelper;
    }
    public void openShop() {
        // RC_REQUEST tags this purchase request; the outcome is delivered to
        // mPurchaseFinishedListener.
        mHelper.launchPurchaseFlow(launcher, SKU_PREMIUM, RC_REQUEST,
                mPurchaseFinishedListener, "");
    }
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase purchase)
        {
            if (result.isFailure()) {
                return;
            }

            // Only the ad-removal product is acted on; any other SKU is ignored.
            if (purchase.getSku().equals(SKU_PREMIUM)) {
                // bought the premium upgrade!
                launcher.removeAds = true;
                // Ads are hidden at once here, while the inventory path only sets the flag.
                launcher.showAds(false);
            }


        }
    };
    public void dispose() {
        mHelper.dispose();
    }
}
