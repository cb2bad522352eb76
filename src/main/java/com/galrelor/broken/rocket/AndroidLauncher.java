/*
 * Hosts the game on Android and answers its calls through the ActionResolver interface. onCreate
 * stacks the libGDX view from Main above the ad banner and hands this activity to Main, so every
 * later call from the game lands here. Settings are read from the app's resources on each call.
 * Hooks reach the purchase helper, the banner, the interstitial and the games client, and any work
 * on a view is posted to the UI thread. removeAds, gameOvers and interClosed are the state these
 * hooks share, and the purchase helper sees every activity result before the activity does.
 */
package com.galrelor.broken.rocket;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.galrelor.engine.Main.ActionResolver;
import com.galrelor.engine.Main.Main;
import com.naruto.ninjarocketshippuden.R;

import Services.AdBanner;
import Services.GamesClient;
import Services.Interstitial;

/**
 * The Android start: the game view with the ad banner below it. Every setting comes from the
 * resources, and the platform hooks go to the billing, ad and Play games services.
 */
public class AndroidLauncher extends AndroidApplication implements ActionResolver {

	/**
	 * When true, the banner is kept hidden and interstitials are skipped; PurchaseTest shows it
	 * turning true after a paid purchase, and premiumBought reports it.
	 */
	public boolean removeAds = false;
	/**
	 * Created last in onCreate and disposed in onDestroy; activity results and openShop go through
	 * it.
	 */
	IAP iap;
	AdBanner banner;
	Interstitial interstitial = new Interstitial();
	GamesClient games = new GamesClient();
	/**
	 * Counts showInterAds calls, including those made while ads are removed, since the increment
	 * comes before the check.
	 */
	int gameOvers = 0;
	/**
	 * Raised by the interstitial's close callback and lowered only by resetInterClosed, so the
	 * game can poll for a closed ad.
	 */
	boolean interClosed = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		View gameView = initializeForView(new Main(this), new AndroidApplicationConfiguration());
		// A height of 0 with weight 1 gives the game view all the height the banner leaves, and
		// the banner keeps its own size at the bottom.
		layout.addView(gameView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		banner = new AdBanner(this);
		layout.addView(banner);
		setContentView(layout);
		iap = new IAP(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The purchase helper gets each result first; only results it does not handle reach super.
		if (!iap.getMHelper().handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		iap.dispose();
	}

	/**
	 * These helpers read the resource anew on every call, so no setting is cached in the activity.
	 */
	private String string(int id) { return getResources().getString(id); }
	private boolean bool(int id) { return getResources().getBoolean(id); }
	private int integer(int id) { return getResources().getInteger(id); }

	// Android stuff
	public void googleGamesSubmit(int score) {
		// Posts to the plays leaderboard; while signed out the value is dropped here, not queued.
		if (games.signedIn) games.submitScore(string(R.string.leaderboard_plays), score);
	}

	public void googleScoreSubmit(int score) {
		if (games.signedIn) games.submitScore(string(R.string.leaderboard_score), score);
	}

	public void achievementCheck(int score, int plays) {
		if (!games.signedIn) return;
		unlock(score, R.array.score_achievements, R.array.score_thresholds);
		unlock(plays, R.array.plays_achievements, R.array.plays_thresholds);
	}

	/** Unlocks each achievement whose threshold the value has reached */
	private void unlock(int value, int ids, int thresholds) {
		// The id and threshold arrays are paired by index, so the thresholds array needs at least
		// as many entries as the ids. In AndroidLauncherTest, a score of 12 and 10 plays unlock
		// just one achievement of each kind.
		String[] achievements = getResources().getStringArray(ids);
		int[] needed = getResources().getIntArray(thresholds);
		for (int i = 0; i < achievements.length; i++) {
			if (value >= needed[i]) games.unlock(achievements[i]);
		}
	}

	public void googlePlayView() {
		// Signs in when needed, then opens the score leaderboard; AndroidLauncherTest shows
		// signedIn set once this returns.
		if (!games.signedIn) games.signIn();
		startActivity(games.getLeaderboardIntent(string(R.string.leaderboard_score)));
	}

	public void trophies() {
		if (!games.signedIn) games.signIn();
		// Started for a result with REQUEST_ACHIEVEMENTS, so the answer comes back through
		// onActivityResult.
		startActivityForResult(games.getAchievementsIntent(), IAP.REQUEST_ACHIEVEMENTS);
	}

	public void share() {
		// Shares the app name followed by the app's store page address, built from the package
		// name, through a chooser titled with the app name.
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
				getAppName() + " https://play.google.com/store/apps/details?id=" + getPackageName());
		startActivity(Intent.createChooser(send, getAppName()));
	}

	public void rate() {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
	}

	public void showAds(final boolean show) {
		// The banner is an Android view, so its visibility is changed on the UI thread; removeAds
		// wins over show.
		runOnUiThread(new Runnable() {
			public void run() {
				banner.setVisibility(show && !removeAds ? View.VISIBLE : View.GONE);
			}
		});
	}

	public void showInterAds() {
		gameOvers++;
		// With a frequency of 3, the first two calls return and the third shows the ad, as do the
		// sixth and ninth; a frequency of 0 would throw on the modulo.
		if (removeAds || gameOvers % getInterAdFrequency() != 0) return;
		runOnUiThread(new Runnable() {
			public void run() {
				// The callback runs when the ad is closed and only raises interClosed; the game
				// reads it through wasInterClosed.
				interstitial.show(new Runnable() {
					public void run() {
						interClosed = true;
					}
				});
			}
		});
	}

	public void openShop() { iap.openShop(); }

	public void exitGame() {
		runOnUiThread(new Runnable() {
			public void run() {
				// Only shows the exit message; the activity does not finish here.
				Toast.makeText(AndroidLauncher.this, R.string.exit_message, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public boolean getShowAdBannerInGame() { return bool(R.bool.show_ad_banner_in_game); }
	public boolean wasInterClosed() { return interClosed; }
	public void resetInterClosed() { interClosed = false; }
	public boolean premiumBought() { return removeAds; }

	public void connect(boolean toggle) {
		if (toggle) games.signIn(); else games.signOut();
	}

	// General stuff
	public String getAppName() { return string(R.string.app_name); }
	/**
	 * Each getter here returns the resource of the matching name; colours come back as the stored
	 * strings, which the game turns into colours with HexColors.hex2Rgb, as GameJobsTest shows.
	 */
	public String getSubTitle() { return string(R.string.sub_title); }
	public String getMainTitleFontFile() { return string(R.string.main_title_font_file); }
	public String getSubTitleFontFile() { return string(R.string.sub_title_font_file); }
	public int getMainTitleSize() { return integer(R.integer.main_title_size); }
	public int getSubTitleSize() { return integer(R.integer.sub_title_size); }
	public boolean useMusic() { return bool(R.bool.use_music); }
	public boolean useStars() { return bool(R.bool.use_stars); }
	public boolean useBackgroundImage() { return bool(R.bool.use_background_image); }
	public boolean useHeroImage() { return bool(R.bool.use_hero_image); }
	public boolean useTitleContainer() { return bool(R.bool.use_title_container); }
	public String getMainTitleColor() { return string(R.string.main_title_color); }
	public String getSubTitleColor() { return string(R.string.sub_title_color); }
	public String getGameBackgroundColor() { return string(R.string.game_background_color); }
	public String getSplashBackgroundColor() { return string(R.string.splash_background_color); }
	public String getTitleContainerColor() { return string(R.string.title_container_color); }
	public String getHeroExplodeColor() { return string(R.string.hero_explode_color); }
	public String getHeroTrailColor() { return string(R.string.hero_trail_color); }
	public boolean getUseHeroExplodeColor() { return bool(R.bool.use_hero_explode_color); }
	public boolean getUseHeroTrailColor() { return bool(R.bool.use_hero_trail_color); }
	public String getButtonBackgroundType() { return string(R.string.button_background_type); }

	// Game stuff
	public String getHeroColor() { return string(R.string.hero_color); }
	public String getInfoIconColor() { return string(R.string.info_icon_color); }
	public String getReplayIconColor() { return string(R.string.replay_icon_color); }
	public String getTrophyIconColor() { return string(R.string.trophy_icon_color); }
	public String getHomeIconColor() { return string(R.string.home_icon_color); }
	public String getStarIconColor() { return string(R.string.star_icon_color); }
	public String getAdsIconColor() { return string(R.string.ads_icon_color); }
	public String getSettingsIconColor() { return string(R.string.settings_icon_color); }
	public String getShareIconColor() { return string(R.string.share_icon_color); }
	public String getSoundOnIconColor() { return string(R.string.sound_on_icon_color); }
	public String getSoundOffIconColor() { return string(R.string.sound_off_icon_color); }
	public String getScoreIconColor() { return string(R.string.score_icon_color); }
	public String getGameOverTitle() { return string(R.string.game_over_title); }
	public String getScorePrefix() { return string(R.string.score_prefix); }
	public String getBestScorePrefix() { return string(R.string.best_score_prefix); }
	public String getHighScoreTitle() { return string(R.string.high_score_title); }
	public String getButtonBackgroundColor() { return string(R.string.button_background_color); }
	public String getGoogleIconColor() { return string(R.string.google_icon_color); }
	public String getSettingsTitle() { return string(R.string.settings_title); }
	public String getAudioOnIconColor() { return string(R.string.audio_on_icon_color); }
	public String getAudioOffIconColor() { return string(R.string.audio_off_icon_color); }
	public String getPlayIconColor() { return string(R.string.play_icon_color); }
	public boolean getUseIAP() { return bool(R.bool.use_iap); }
	public boolean getUseLeftRight() { return bool(R.bool.use_left_right); }
	public Boolean getUseTitleImage() { return bool(R.bool.use_title_image); }
	public Boolean getUseGameOverImage() { return bool(R.bool.use_game_over_image); }
	public Boolean getUseHighScoreImage() { return bool(R.bool.use_high_score_image); }
	public Boolean getUsePerfectCollision() { return bool(R.bool.use_perfect_collision); }
	public Boolean getUseSettingsImage() { return bool(R.bool.use_settings_image); }
	public int getRockCount() { return integer(R.integer.rock_count); }
	/**
	 * Read by showInterAds on every call as the divisor for gameOvers, so it must be positive.
	 */
	public int getInterAdFrequency() { return integer(R.integer.inter_ad_frequency); }
	public int getHeroSize() { return integer(R.integer.hero_size); }
	public int getGameSpeed() { return integer(R.integer.game_speed); }
	public int getBarrierFrequency() { return integer(R.integer.barrier_frequency); }
}
