/*
 * Runs the shop flow twice on one launcher and checks that only a paid result removes ads. The
 * first flow comes back RESULT_OK with nothing bought, so the banner stays. After the product is
 * marked bought, the second flow hides it, and a new launcher then reports premium at once.
 */
package com.galrelor.broken.rocket;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import Utils.IabHelper;

/** Marks the product bought, so it runs in a JVM of its own */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class PurchaseTest {

	@Test
	public void refusedPurchaseChangesNothingAndPaidOneRemovesAds() {
		AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		ShadowActivity activity = shadowOf(launcher);
		launcher.showAds(true);
		launcher.openShop();
		ShadowActivity.IntentForResult flow = activity.getNextStartedActivityForResult();
		assertEquals(IAP.RC_REQUEST, flow.requestCode);
		activity.receiveResult(flow.intent, Activity.RESULT_OK, null);
		assertFalse(launcher.removeAds);
		assertEquals(View.VISIBLE, launcher.banner.getVisibility());

		// Marks SKU_PREMIUM bought, so the next flow ends in a paid purchase.
		IabHelper.markBoughtForTest(IAP.SKU_PREMIUM);
		launcher.openShop();
		activity.receiveResult(activity.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
		assertTrue(launcher.removeAds);
		assertEquals(View.GONE, launcher.banner.getVisibility());

		// Premium outlives the activity: a fresh launcher knows it without opening the shop.
		assertTrue(Robolectric.buildActivity(AndroidLauncher.class).setup().get().premiumBought());
	}
}
