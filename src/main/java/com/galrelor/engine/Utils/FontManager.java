/*
 * Generates the two title fonts from TrueType files at run time and creates the static text actors
 * shown on the menus. The constructor first gathers each character of the title and prefix strings
 * plus the digits, builds both fonts with only those glyphs, then builds the actors from the
 * resolver's strings. Main.actionResolver must be set before construction, and each new instance
 * replaces the static actors.
 */
package com.galrelor.engine.Utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.galrelor.engine.Main.Main;
import com.galrelor.engine.Settings.Constants;
import com.galrelor.engine.UIElements.CustomTextActor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FontManager {

	private BitmapFont mainFont, subFont;
	/**
	 * Shared with the screens; currentScoreText starts as 0, and any later text can only show
	 * characters in the glyph set.
	 */
	public static CustomTextActor mainTitleText, subTitleText, highScoreTitleText, currentScoreText, scoreTitleText, bestScoreTitleText, gameOverTitleText, settingsTitleText;

	public FontManager() {
		String set = customFontString();
		mainFont = createFont(Constants.MAINTITLEFONTFILE, Constants.MAINTITLEFONTSIZE, Constants.REALSCREENWIDTH, Constants.MAINTITLEFONTCOLOR, set);
		subFont = createFont(Constants.SUBTITLEFONTFILE, Constants.SUBTITLEFONTSIZE, Constants.REALSCREENWIDTH, Constants.SUBTITLEFONTCOLOR, set);
		loadTitles();
	}

	private void loadTitles() {
		mainTitleText = new CustomTextActor(mainFont, Main.actionResolver.getAppName());
		subTitleText = new CustomTextActor(subFont, Main.actionResolver.getSubTitle());
		highScoreTitleText = new CustomTextActor(mainFont, Main.actionResolver.getHighScoreTitle());
		currentScoreText = new CustomTextActor(subFont, "0");
		scoreTitleText = new CustomTextActor(subFont, Main.actionResolver.getScorePrefix());
		bestScoreTitleText = new CustomTextActor(subFont, Main.actionResolver.getBestScorePrefix());
		gameOverTitleText = new CustomTextActor(mainFont, Main.actionResolver.getGameOverTitle());
		settingsTitleText = new CustomTextActor(mainFont, Main.actionResolver.getSettingsTitle());
	}

	/**
	 * Uses the main settings for the name main and the subtitle settings for any other name,
	 * building a font limited to the given characters.
	 */
	private BitmapFont customFont(String font, String string) {
		return (font.equals("main")) ?
			createFont(Constants.MAINTITLEFONTFILE, Constants.MAINTITLEFONTSIZE, Constants.REALSCREENWIDTH, Constants.MAINTITLEFONTCOLOR, string):
			createFont(Constants.SUBTITLEFONTFILE, Constants.SUBTITLEFONTSIZE, Constants.REALSCREENWIDTH, Constants.SUBTITLEFONTCOLOR, string);
	}

	/**
	 * Size is a percentage of the screen width: 5 on a 720-wide screen gives 36 pixels.
	 */
	private static BitmapFont createFont(String fontName, float size, float screenWidth, Color color) {
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/" + fontName));
		FreeTypeFontGenerator.FreeTypeFontParameter param = new FreeTypeFontGenerator.FreeTypeFontParameter();
		param.size = (int) ((size / 100) * screenWidth);
		param.minFilter = Texture.TextureFilter.Linear;
		param.magFilter = Texture.TextureFilter.Linear;
		param.kerning = true;
		BitmapFont theFont = generator.generateFont(param);
		generator.dispose();
		theFont.setColor(color);
		return theFont;
	}

	/**
	 * Like the overload above but passes the characters, so FreeType rasterizes only those glyphs
	 * and text with other characters has nothing to draw for them. The generator is disposed at
	 * once, as the finished font no longer needs it.
	 */
	private static BitmapFont createFont(String fontName, float size, float screenWidth, Color color, String string) {
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/" + fontName));
		FreeTypeFontGenerator.FreeTypeFontParameter param = new FreeTypeFontGenerator.FreeTypeFontParameter();
		param.characters = string;
		param.size = (int) ((size / 100) * screenWidth);
		param.minFilter = Texture.TextureFilter.Linear;
		param.magFilter = Texture.TextureFilter.Linear;
		param.kerning = true;
		BitmapFont theFont = generator.generateFont(param);
		generator.dispose();
		theFont.setColor(color);
		return theFont;
	}

	/**
	 * Splits each string into one-character strings, drops duplicates through a HashSet and joins
	 * the rest; titles Play and Pay give P, l, a, y in no fixed order, which a glyph set does not
	 * care about.
	 */
	private String customFontString() {
		List<String> finalSet = new ArrayList<String>();

		splitString(Main.actionResolver.getAppName(), finalSet);
		splitString(Main.actionResolver.getSubTitle(), finalSet);
		splitString(Main.actionResolver.getHighScoreTitle(), finalSet);
		// Digits let the score text show any number.
		splitString("0123456789", finalSet);
		splitString(Main.actionResolver.getScorePrefix(), finalSet);
		splitString(Main.actionResolver.getBestScorePrefix(), finalSet);
		splitString(Main.actionResolver.getGameOverTitle(), finalSet);
		splitString(Main.actionResolver.getSettingsTitle(), finalSet);

		Set<String> hs = new HashSet<String>();
		hs.addAll(finalSet);
		finalSet.clear();
		finalSet.addAll(hs);

		String finalString = "";
		for(String s: finalSet) {
			finalString += s;
		}
		return finalString;
	}

	private void splitString(String string, List<String> chars) {
		String[] strings = string.split("");
		for(String v: strings) {
			if(v != null) {
				chars.add(v);
			}
		}
	}
	
}
