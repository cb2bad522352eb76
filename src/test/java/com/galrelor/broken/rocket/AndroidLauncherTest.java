package com.galrelor.broken.rocket;

import static org.junit.Assert.*;

import android.view.View;

import com.galrelor.engine.Main.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class AndroidLauncherTest {

	@Test
	public void startsWithTheGameAndSettingsFromResources() {
		ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		AndroidLauncher launcher = controller.get();
		assertSame(launcher, Main.actionResolver);
		assertEquals("Rocket", launcher.getAppName());
		assertEquals(3, launcher.getInterAdFrequency());
		assertFalse(launcher.removeAds);
		assertNotNull(launcher.iap.getMHelper());
		assertEquals(View.VISIBLE, launcher.banner.getVisibility());
		controller.pause().stop().destroy();
	}
}
