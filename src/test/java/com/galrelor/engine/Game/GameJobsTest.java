/*
 * Plays the whole game through GameDriver, started once for the class with preferences in a fresh
 * temporary directory, and checks each job a player does. Tests run in name order and share the
 * running game, so each job starts on the screen the previous one left, and job3 and job4 rely on
 * the points from job2. Saved preferences are read back from their XML files, and platform hooks
 * are checked through the resolver's record of calls.
 */
package com.galrelor.engine.Game;

import static com.galrelor.engine.UIElements.GameDriver.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.audio.Music;
import com.galrelor.engine.Game.Utils.ElementManager;
import com.galrelor.engine.Main.Main;
import com.galrelor.engine.Settings.Constants;
import com.galrelor.engine.Utils.AssetsManager;
import com.galrelor.engine.Utils.FontManager;
import com.galrelor.engine.Utils.HexColors;
import com.galrelor.engine.Utils.ImageManager;
import com.galrelor.engine.Utils.PlaysCounter;
import com.galrelor.engine.Utils.PreferencesManager;
import com.galrelor.engine.Utils.Score;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Properties;

/** Each job played through Main as the desktop start runs it, in order, as a player goes */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameJobsTest {

	/**
	 * Preferences are written here as XML property files named after each preference.
	 */
	static String prefs;
	static Music music;
	/** The points of the round played, which scored at least the one barrier flown through */
	static int points;

	@BeforeClass
	public static void startGame() throws Exception {
		prefs = Files.createTempDirectory("prefs").toString();
		start(prefs);
		music = AssetsManager.manager.get("sounds/music.mp3", Music.class);
	}

	@AfterClass
	public static void quit() throws InterruptedException {
		// job7 already quits the game, so stop is only needed when an earlier job left the thread
		// running.
		if (thread.isAlive()) stop();
	}

	static Properties saved(String name) throws Exception {
		Properties properties = new Properties();
		try (FileInputStream in = new FileInputStream(prefs + "/" + name)) { properties.loadFromXML(in); }
		return properties;
	}

	/** Plays a round: launches, flies the first barrier's gap, turns left and flies on until it crashes */
	static void playRound() {
		launch();
		waitUntil(() -> ElementManager.getInstance().activeBarrierList.size() == 1);
		Hero hero = hero();
		run(() -> {
			BarrierHolder holder = ElementManager.getInstance().activeBarrierList.get(0);
			// Puts the barrier gap under the hero: with the hero's centre at 360 and
			// MINBARRIERSPACE at 200, gapX is 260, the right barrier starts at 460 and the left
			// one is placed a screen width to the left of gapX.
			float gapX = hero.getX() + hero.getWidth() / 2 - GameConstants.MINBARRIERSPACE / 2;
			holder.barriers[0].setPosition(gapX - Constants.REALSCREENWIDTH, holder.barriers[0].getY());
			holder.barriers[1].setPosition(gapX + GameConstants.MINBARRIERSPACE, holder.barriers[1].getY());
		});
		waitUntil(() -> Score.getScore() > 0 || hero.DEAD);
		// Only the one arranged barrier was passed.
		assertEquals(1, Score.getScore());
		assertTrue(GameConstants.SCREENBOTTOM > 0);
		// Holding a touch at x 100 turns the hero left until its angle passes 90; then it flies on
		// to the crash.
		touch(100, 640, true);
		waitUntil(() -> hero.angle > 90 || hero.DEAD);
		touch(100, 640, false);
		// The round is over once the game over screen is set and GameDriver reports the game idle.
		waitUntil(() -> Constants.CHANGESCREEN == Constants.SETSCREEN.GAMEOVER && idle());
	}

	@Test
	public void job1StartShowsTheMenu() {
		assertSame(Main.game.gameScreen, Main.game.getScreen());
		assertTrue(shown(ImageManager.titleImage));
		assertTrue(shown(FontManager.subTitleText));
		assertEquals(Arrays.asList("PLAY/NONE", "SCORES/NONE", "NONE/RATE", "INFO/NONE", "SETTINGS/NONE"), buttonNames());
		tap("NONE/RATE");
		assertTrue(resolver.called("rate"));
	}

	@Test
	public void job2RoundScoresPassedBarriersAndEndsInGameOver() {
		playRound();
		// Kept for job3 to job5, which look for this value in the score texts and the saved best.
		points = Score.getScore();
		assertEquals(Arrays.asList("PLAY/NONE", "HOME/NONE", "SCORES/NONE", "NONE/GOOGLE_SCORES", "NONE/GOOGLE_ACHIEVEMENTS"), buttonNames());
		assertTrue(resolver.called("showInterAds"));
	}

	@Test
	public void job3GameOverShowsScoresAndItsButtonsWork() {
		// The first round sets the best score, so both texts show the same points.
		assertTrue(texts().containsAll(Arrays.asList("Best " + points, "Score " + points)));
		tap("NONE/GOOGLE_SCORES");
		tap("NONE/GOOGLE_ACHIEVEMENTS");
		assertTrue(resolver.called("googlePlayView") && resolver.called("trophies"));
		tap("PLAY/NONE");
		// PLAY starts a new round, which resets the score and leaves no buttons on screen.
		assertEquals("Score 0", FontManager.currentScoreText.getString());
		assertTrue(buttonNames().isEmpty());
		back();
		tap("SCORES/NONE");
		tap("HOME/NONE");
		assertEquals(5, buttonNames().size());
	}

	@Test
	public void job4BestScoreAndPlaysAreSavedAndSubmitted() throws Exception {
		assertEquals(String.valueOf(points), saved("scores").getProperty("score"));
		assertEquals(String.valueOf(PlaysCounter.getPlays()), saved("Plays").getProperty("count"));
		assertTrue(resolver.called("googleScoreSubmit " + points));
		assertTrue(resolver.called("googleGamesSubmit " + PlaysCounter.getPlays()));
		// The plays count given to achievementCheck is the 1 from the first game over.
		assertTrue(resolver.called("achievementCheck " + points + " 1"));
	}

	@Test
	public void job5InfoAndHighScoreOverlays() {
		tap("INFO/NONE");
		assertEquals(Arrays.asList("PLAY/NONE", "HOME/NONE", "SCORES/NONE", "SETTINGS/NONE"), buttonNames());
		tap("SCORES/NONE");
		assertEquals(Arrays.asList("PLAY/NONE", "HOME/NONE", "NONE/GOOGLE_SCORES", "NONE/GOOGLE_ACHIEVEMENTS", "NONE/SHARE"), buttonNames());
		assertTrue(texts().contains("Best " + points));
		tap("NONE/SHARE");
		assertTrue(resolver.called("share"));
		tap("HOME/NONE");
	}

	@Test
	public void job6SettingsToggleMusicAndSoundAndOpenTheShop() throws Exception {
		tap("SETTINGS/NONE");
		// Both icons start in their on colours, turned into colours by HexColors.hex2Rgb.
		assertEquals(HexColors.hex2Rgb(resolver.getAudioOnIconColor()), iconColor("NONE/MUSIC"));
		assertEquals(HexColors.hex2Rgb(resolver.getSoundOnIconColor()), iconColor("NONE/SOUND"));
		tap("NONE/MUSIC");
		// Turning music off clears the flag, the stored setting and playback.
		assertFalse(Constants.MUSICON || PreferencesManager.getMusic() || on(music::isPlaying));
		assertEquals(HexColors.hex2Rgb(resolver.getAudioOffIconColor()), iconColor("NONE/MUSIC"));
		tap("NONE/SOUND");
		assertFalse(Constants.SOUNDON);
		assertEquals(HexColors.hex2Rgb(resolver.getSoundOffIconColor()), iconColor("NONE/SOUND"));
		// The sound setting is saved as the string false under the key status.
		assertEquals("false", saved("sound").getProperty("status"));
		tap("NONE/MUSIC");
		assertTrue(Constants.MUSICON && on(music::isPlaying));
		assertEquals("true", saved("music").getProperty("status"));
		tap("NONE/ADS");
		assertTrue(resolver.called("openShop"));
	}

	@Test
	public void job7BackReturnsHomeThenAsksThenQuits() throws InterruptedException {
		// The first back leaves settings for the home screen; only the second, on home, asks to
		// quit through exitGame, and a third ends the game thread.
		back();
		assertEquals(Constants.SETSCREEN.HOME, Constants.CHANGESCREEN);
		assertEquals(5, buttonNames().size());
		assertFalse(resolver.called("exitGame"));
		back();
		assertTrue(resolver.called("exitGame"));
		backOnly();
		thread.join(10000);
		assertFalse(thread.isAlive());
	}
}
