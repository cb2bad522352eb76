/*
 * Keeps the current score in a static counter and builds the display strings. add and reset push
 * the new text to FontManager, and saveHighScore submits the score, counts a play and stores any
 * new best.
 */
package com.galrelor.engine.Utils;

import com.galrelor.engine.Main.Main;

public class Score {

	static int		score		= 0;
	/**
	 * Starts at -1 so that the first getScoreTextValue call always builds the text, since score
	 * starts at 0.
	 */
	static int		lastScore	= -1;

	static String	scoreText;
	static String	scoreString;
	static String	highScoreText;

	public static int getScore() {
		return score;
	}

	public static void add() {
		score++;
		Sounds.point();
		FontManager.currentScoreText.setString(getScoreTextValue());
	}

	public static void reset() {
		score = 0;
		FontManager.currentScoreText.setString(getScoreTextValue());
	}

	public static void saveHighScore() {
		Main.actionResolver.googleScoreSubmit(getScore());
		PlaysCounter.upPlays();
		PreferencesManager.setScore(getScore());
		// Cleared so that the next getHighScoreTextValue call rebuilds the text from the stored
		// best.
		highScoreText = null;
	}

	public static int getHighScore() {
		return PreferencesManager.getScore();
	}

	public static String getScoreTextValue() {
		if (lastScore != score) {
			lastScore = score;
			scoreText = Main.actionResolver.getScorePrefix() + " " + Integer.toString(score);
		}
		return scoreText;
	}

	public static String getHighScoreTextValue() {
		if (highScoreText == null) {
			highScoreText = Main.actionResolver.getBestScorePrefix() + " " + Integer.toString(getHighScore());
		}
		return highScoreText;
	}
}
