/*
 * Plays the click, hit and point effects only while Constants.SOUNDON is set. toggleSound flips
 * that flag and stores the new value in the sound preference.
 */
package com.galrelor.engine.Utils;

import com.badlogic.gdx.audio.Sound;
import com.galrelor.engine.Settings.Constants;

public class Sounds {
	/**
	 * Loaded at class initialisation, so these assets must already be in AssetsManager.manager.
	 */
	private static Sound	click	= AssetsManager.manager.get("sounds/click.wav", Sound.class);
	private static Sound	hit	= AssetsManager.manager.get("sounds/pop2.wav", Sound.class);
	private static Sound	point	= AssetsManager.manager.get("sounds/point.wav", Sound.class);

	public static void click() {
		if (Constants.SOUNDON)
			click.play();
	}

	public static void point() {
		if (Constants.SOUNDON)
			point.play();
	}

	public static void hit() {
		if (Constants.SOUNDON)
			hit.play();
	}

	public static void toggleSound() {
		Constants.SOUNDON = !Constants.SOUNDON;
		if (!Constants.SOUNDON) {
			PreferencesManager.disableSound();
		} else {
			PreferencesManager.enableSound();
		}
	}
}
