/*
 * Runs the game on a desktop with no platform services behind it. main passes a new
 * DesktopLauncher to Main as its ActionResolver and opens a Lwjgl3 application with the
 * configuration from config. Hooks that act on a phone write a line to Gdx.app's log, which exists
 * only once that application has been created. Hooks that ask a question get a fixed answer, and
 * changing a setting means changing a literal here.
 */
package com.galrelor.broken.rocket.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.galrelor.engine.Main.Main;
import com.galrelor.engine.Main.ActionResolver;

/**
 * The host's part for running the game on a desktop: a 720x1280 window with Main, whose settings
 * are literals here. A desktop has no store, ads or Play games, so the platform hooks only log what
 * was asked.
 */
public class DesktopLauncher implements ActionResolver {

	public static void main(String[] args) {
		// Main receives this launcher through its constructor, which is how the game reaches the
		// hooks below.
		new Lwjgl3Application(new Main(new DesktopLauncher()), config());
	}

	/** The hero moves a fixed step each frame, so the frame rate is held at 60 */
	public static Lwjgl3ApplicationConfiguration config() {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Rocket");
		config.setWindowedMode(720, 1280);
		// Caps the frame rate while the window has focus.
		config.setForegroundFPS(60);
		return config;
	}

	protected void log(String hook) {
		// Every hook logs through here under the tag DesktopLauncher, with its arguments joined by
		// spaces, so achievementCheck(12, 10) writes "achievementCheck 12 10".
		Gdx.app.log("DesktopLauncher", hook);
	}

	// Android stuff
	public void googleGamesSubmit(int score) { log("googleGamesSubmit " + score); }
	public void googleScoreSubmit(int score) { log("googleScoreSubmit " + score); }
	public void achievementCheck(int score, int plays) { log("achievementCheck " + score + " " + plays); }
	public void googlePlayView() { log("googlePlayView"); }
	public void trophies() { log("trophies"); }
	public void share() { log("share"); }
	public void rate() { log("rate"); }
	public void showAds(boolean show) { log("showAds " + show); }
	public void showInterAds() { log("showInterAds"); }
	public void openShop() { log("openShop"); }
	public void exitGame() { log("exitGame"); }
	/**
	 * Fixed answers: the in-game banner flag is true, no interstitial is ever reported closed and
	 * premium is never bought, so the game sees a player who has not paid and an ad that never
	 * closes.
	 */
	public boolean getShowAdBannerInGame() { return true; }
	public boolean wasInterClosed() { return false; }
	/**
	 * Nothing to reset, since wasInterClosed never returns true.
	 */
	public void resetInterClosed() { }
	public boolean premiumBought() { return false; }
	public void connect(boolean toggle) { log("connect " + toggle); }

	// General stuff
	public String getAppName() { return "Rocket"; }
	/**
	 * The app name and interstitial frequency match the values AndroidLauncherTest reads from the
	 * Android resources, "Rocket" and 3.
	 */
	public String getSubTitle() { return "Tap to steer"; }
	public String getMainTitleFontFile() { return "title.ttf"; }
	public String getSubTitleFontFile() { return "subtitle.ttf"; }
	public int getMainTitleSize() { return 12; }
	public int getSubTitleSize() { return 6; }
	public boolean useMusic() { return true; }
	public boolean useStars() { return true; }
	public boolean useBackgroundImage() { return true; }
	public boolean useHeroImage() { return true; }
	public boolean useTitleContainer() { return true; }
	/**
	 * Colours are hex strings in the #rrggbb form that the game converts with HexColors.hex2Rgb.
	 */
	public String getMainTitleColor() { return "#ffffff"; }
	public String getSubTitleColor() { return "#ecf0f1"; }
	public String getGameBackgroundColor() { return "#0b1a2e"; }
	public String getSplashBackgroundColor() { return "#ffffff"; }
	public String getTitleContainerColor() { return "#000000"; }
	public String getHeroExplodeColor() { return "#e67e22"; }
	public String getHeroTrailColor() { return "#f1c40f"; }
	public boolean getUseHeroExplodeColor() { return true; }
	public boolean getUseHeroTrailColor() { return true; }
	public String getButtonBackgroundType() { return "circle"; }

	// Game stuff
	public String getHeroColor() { return "#ffffff"; }
	public String getInfoIconColor() { return "#2980b9"; }
	public String getReplayIconColor() { return "#27ae60"; }
	public String getTrophyIconColor() { return "#f39c12"; }
	public String getHomeIconColor() { return "#2c3e50"; }
	public String getStarIconColor() { return "#f1c40f"; }
	public String getAdsIconColor() { return "#c0392b"; }
	public String getSettingsIconColor() { return "#7f8c8d"; }
	public String getShareIconColor() { return "#8e44ad"; }
	public String getSoundOnIconColor() { return "#27ae60"; }
	public String getSoundOffIconColor() { return "#c0392b"; }
	public String getScoreIconColor() { return "#d35400"; }
	public String getGameOverTitle() { return "Game Over"; }
	public String getScorePrefix() { return "Score"; }
	public String getBestScorePrefix() { return "Best"; }
	public String getHighScoreTitle() { return "High Score"; }
	public String getButtonBackgroundColor() { return "#ecf0f1"; }
	public String getGoogleIconColor() { return "#16a085"; }
	public String getSettingsTitle() { return "Settings"; }
	public String getAudioOnIconColor() { return "#27ae60"; }
	public String getAudioOffIconColor() { return "#c0392b"; }
	public String getPlayIconColor() { return "#27ae60"; }
	public boolean getUseIAP() { return true; }
	public boolean getUseLeftRight() { return true; }
	/**
	 * Boolean literals are autoboxed for these Boolean-typed hooks, so none returns null.
	 */
	public Boolean getUseTitleImage() { return true; }
	public Boolean getUseGameOverImage() { return false; }
	public Boolean getUseHighScoreImage() { return false; }
	public Boolean getUsePerfectCollision() { return true; }
	public Boolean getUseSettingsImage() { return true; }
	public int getRockCount() { return 2; }
	public int getInterAdFrequency() { return 3; }
	public int getHeroSize() { return 6; }
	public int getGameSpeed() { return 8; }
	public int getBarrierFrequency() { return 5; }
}
