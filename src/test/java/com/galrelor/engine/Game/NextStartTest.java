/*
 * Writes four preference files into a fresh temporary directory, starts the game against it, and
 * checks that the sound flags, the scores overlay, the settings icons and the play counter all
 * reflect the saved values.
 */
package com.galrelor.engine.Game;

import static com.galrelor.engine.UIElements.GameDriver.*;
import static org.junit.Assert.*;

import com.galrelor.engine.Settings.Constants;
import com.galrelor.engine.Utils.PlaysCounter;

import org.junit.Test;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Properties;

/** What an earlier run saved is what the next start shows */
public class NextStartTest {

	static void save(String dir, String name, String key, String value) throws Exception {
		Properties properties = new Properties();
		properties.setProperty(key, value);
		// Each file holds one key as XML properties, the form the desktop backend's preferences
		// load.
		try (FileOutputStream out = new FileOutputStream(dir + "/" + name)) { properties.storeToXML(out, null); }
	}

	@Test
	public void savedBestScorePlaysMusicAndSoundAreShown() throws Exception {
		String dir = Files.createTempDirectory("prefs").toString();
		save(dir, "scores", "score", "7");
		save(dir, "Plays", "count", "4");
		save(dir, "music", "status", "false");
		save(dir, "sound", "status", "false");
		start(dir);
		assertFalse(Constants.MUSICON || Constants.SOUNDON);
		tap("SCORES/NONE");
		assertTrue(texts().contains("Best 7"));
		tap("HOME/NONE");
		tap("SETTINGS/NONE");
		// Both statuses were saved false, so each toggle is expected at icon index 1.
		assertEquals(1, icon("NONE/MUSIC"));
		assertEquals(1, icon("NONE/SOUND"));
		// Read through on so the counter is queried on the render thread, between frames.
		assertEquals(4, (int) on(PlaysCounter::getPlays));
		stop();
	}
}
