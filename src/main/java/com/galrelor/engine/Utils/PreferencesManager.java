/*
 * Wraps three libGDX preference stores for the high score and for the music and sound switches.
 * Each switch is a boolean "status" that reads as true until it is set, and writes are flushed
 * right away.
 */
package com.galrelor.engine.Utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class PreferencesManager {

	static Preferences	scoresPref		= Gdx.app.getPreferences("scores");
	static Preferences	musicPref		= Gdx.app.getPreferences("music");
	static Preferences	soundPref		= Gdx.app.getPreferences("sound");

	public static Preferences getPref(String name) {
		// The score store answers to "score", not "scores", and any other unknown name returns
		// null.
		return name.equals("score") ? scoresPref : name.equals("music") ? musicPref : name.equals("sound") ? soundPref
				: null;
	}

	public static boolean isActive(String name) {
		// Names other than music and sound always count as active.
		return name.equals("music") ? getMusic() : name.equals("sound") ? getSound() : true;
	}

	public static void disableMusic() {
		musicPref.putBoolean("status", false);
		musicPref.flush();
	}

	public static void enableMusic() {
		musicPref.putBoolean("status", true);
		musicPref.flush();
	}

	public static boolean getMusic() {
		return musicPref.contains("status") ? musicPref.getBoolean("status") : true;
	}

	public static void disableSound() {
		soundPref.putBoolean("status", false);
		soundPref.flush();
	}

	public static void enableSound() {
		soundPref.putBoolean("status", true);
		soundPref.flush();
	}

	public static boolean getSound() {
		return soundPref.contains("status") ? soundPref.getBoolean("status") : true;
	}

	public static int getScore() {
		return scoresPref.getInteger("score", 0);
	}

	public static void setScore(int score) {
		// Only a higher score is kept. For example, with 12 stored, a 9 is ignored and a 15
		// replaces it.
		if (score > getScore()) {
			scoresPref.putInteger("score", score);
			scoresPref.flush();
		}
	}

	public static void scoreFlush() {
		scoresPref.flush();
	}

}
