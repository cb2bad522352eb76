/*
 * Drives a real AndroidLauncher through Robolectric. Each test builds and sets up a new activity,
 * then calls the resolver hooks and reads the banner, interstitial, games client and started
 * intents to check what each hook did. The graphics shadow lets the libGDX view start with no GPU
 * present.
 */
package com.galrelor.broken.rocket;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.galrelor.engine.Main.Main;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

/**
 * instrumentedPackages lets Robolectric apply ShadowAndroidGraphics to the libGDX backend class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class AndroidLauncherTest {

	ActivityController<AndroidLauncher> controller;
	AndroidLauncher launcher;

	@Before
	public void start() {
		// setup runs create, start and resume, so onCreate has built the views and the purchase
		// helper.
		controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		launcher = controller.get();
	}

	@Test
	public void startsWithTheGameAndSettingsFromResources() {
		assertSame(launcher, Main.actionResolver);
		assertEquals("Rocket", launcher.getAppName());
		assertEquals(3, launcher.getInterAdFrequency());
		assertFalse(launcher.premiumBought());
		assertNotNull(launcher.iap.getMHelper());
		// Walks the rest of the lifecycle so onDestroy disposes the purchase helper.
		controller.pause().stop().destroy();
	}

	@Test
	public void bannerShowsAndHidesButNeverAfterAdsAreRemoved() {
		launcher.showAds(false);
		assertEquals(View.GONE, launcher.banner.getVisibility());
		launcher.showAds(true);
		assertEquals(View.VISIBLE, launcher.banner.getVisibility());
		launcher.removeAds = true;
		launcher.showAds(true);
		assertEquals(View.GONE, launcher.banner.getVisibility());
	}

	@Test
	public void interstitialEveryFrequencyGameOversUntilAdsAreRemoved() {
		// The resource frequency is 3, so only the third game over shows an ad.
		launcher.showInterAds();
		launcher.showInterAds();
		assertEquals(0, launcher.interstitial.shown);
		launcher.showInterAds();
		assertEquals(1, launcher.interstitial.shown);
		assertFalse(launcher.wasInterClosed());
		// close runs the callback passed to show, as a closed ad would.
		launcher.interstitial.close();
		assertTrue(launcher.wasInterClosed());
		launcher.resetInterClosed();
		assertFalse(launcher.wasInterClosed());
		launcher.removeAds = true;
		// gameOvers reaches 6, a multiple of 3, yet removeAds keeps the count of shown ads at 1.
		for (int i = 0; i < 3; i++) launcher.showInterAds();
		assertEquals(1, launcher.interstitial.shown);
	}

	@Test
	public void scoresAndAchievementsGoToPlayGamesOnlyWhenSignedIn() {
		// Signs out first, so the submits and checks below must leave nothing behind.
		launcher.connect(false);
		launcher.googleScoreSubmit(12);
		launcher.achievementCheck(60, 200);
		assertTrue(launcher.games.scores.isEmpty() && launcher.games.unlocked.isEmpty());
		launcher.connect(true);
		launcher.googleScoreSubmit(12);
		launcher.googleGamesSubmit(10);
		launcher.achievementCheck(12, 10);
		// Scores are recorded under the leaderboard ids read from the test resources.
		assertEquals(Long.valueOf(12), launcher.games.scores.get("leaderboard_score"));
		assertEquals(Long.valueOf(10), launcher.games.scores.get("leaderboard_plays"));
		assertEquals(new HashSet<String>(Arrays.asList("achievement_score_10", "achievement_plays_10")), launcher.games.unlocked);
	}

	@Test
	public void screensShareRateAndExitMessage() {
		ShadowActivity activity = shadowOf(launcher);
		launcher.googlePlayView();
		assertTrue(launcher.games.signedIn);
		assertEquals("Services.LEADERBOARD", activity.getNextStartedActivity().getAction());
		// Signed out again, so trophies has to sign in before opening achievements.
		launcher.connect(false);
		launcher.trophies();
		assertEquals(IAP.REQUEST_ACHIEVEMENTS, activity.getNextStartedActivityForResult().requestCode);
		launcher.share();
		// The chooser wraps the send intent in EXTRA_INTENT.
		Intent send = activity.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + launcher.getPackageName()));
		launcher.rate();
		assertEquals("market://details?id=" + launcher.getPackageName(), activity.getNextStartedActivity().getDataString());
		launcher.exitGame();
		assertEquals("Press back again to quit", ShadowToast.getTextOfLatestToast());
	}
}
