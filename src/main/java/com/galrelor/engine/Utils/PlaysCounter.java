/*
 * Counts finished plays in the "Plays" preferences. upPlays stores the incremented count, submits
 * the new total through the action resolver and flushes it to storage.
 */
package com.galrelor.engine.Utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.galrelor.engine.Main.Main;

public class PlaysCounter {
	
	static Preferences plays = Gdx.app.getPreferences("Plays");

	public static int getPlays() {
		return plays.getInteger("count", 0);
	}

	public static void upPlays() {
		plays.putInteger("count", getPlays() + 1);
		
		Main.actionResolver.googleGamesSubmit(getPlays());

		flush();
	}
	
	public static void flush() {
		plays.flush();
	}
}
