/*
 * Queues the game's sounds, optional music and textures into one shared libGDX AssetManager and
 * exposes its incremental update. queueLoading only registers files; nothing loads until update()
 * is called repeatedly, typically once per frame, and it returns true once every queued asset has
 * finished. Several files are queued only when a flag in Constants or GameConstants is set, so
 * code that fetches them from the manager must test the same flag, since asking for an asset that
 * was never loaded fails.
 */
package com.galrelor.engine.Utils;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.galrelor.engine.Game.GameConstants;
import com.galrelor.engine.Settings.Constants;

public class AssetsManager {

	/**
	 * Public and static so screens can fetch loaded assets straight from it once update() reports
	 * completion.
	 */
	public static AssetManager manager = new AssetManager();

	public static void queueLoading() {
		// Texture params
		TextureLoader.TextureParameter param = new TextureLoader.TextureParameter();
		param.minFilter = Texture.TextureFilter.Linear;
		param.magFilter = Texture.TextureFilter.Linear;

		// Sounds
		manager.load("sounds/click.wav", Sound.class);
		manager.load("sounds/pop2.wav", Sound.class);
		manager.load("sounds/point.wav", Sound.class);
		if(Constants.USEMUSIC) {
			manager.load("sounds/music.mp3", Music.class);
		}

		// Textures
		if(GameConstants.USEHEROIMAGE) { manager.load("images/edit/textures/hero.png", Texture.class, param); }
		manager.load("images/edit/textures/object.png", Texture.class, param);
		manager.load("images/edit/textures/barrier.png", Texture.class, param);
		manager.load("images/edit/textures/planet.png", Texture.class, param);
		manager.load("images/edit/textures/info.png", Texture.class, param);
		manager.load("images/edit/textures/bg.jpg", Texture.class, param);
		manager.load("images/edit/textures/stars.png", Texture.class, param);
		manager.load("images/edit/textures/particle.png", Texture.class, param);

		// UI
		manager.load("images/UI/circle.png", Texture.class, param);
		manager.load("images/UI/square.png", Texture.class, param);
		manager.load("images/UI/audioOn.png", Texture.class, param);
		manager.load("images/UI/audioOff.png", Texture.class, param);
		manager.load("images/UI/soundOn.png", Texture.class, param);
		manager.load("images/UI/soundOff.png", Texture.class, param);
		manager.load("images/UI/home.png", Texture.class, param);
		manager.load("images/UI/play.png", Texture.class, param);
		manager.load("images/UI/replay.png", Texture.class, param);
		manager.load("images/UI/scores.png", Texture.class, param);
		manager.load("images/UI/share.png", Texture.class, param);
		manager.load("images/UI/star.png", Texture.class, param);
		manager.load("images/UI/google.png", Texture.class, param);
		manager.load("images/UI/trophy.png", Texture.class, param);
		manager.load("images/UI/settings.png", Texture.class, param);
		manager.load("images/UI/ads.png", Texture.class, param);
		manager.load("images/UI/info.png", Texture.class, param);
		// A custom button base is read from the editable textures folder, any other type from the
		// UI folder; a type of circle, for example, resolves to images/UI/circle.png.
		if(Constants.BUTTONBASETYPE.equals("custom")) {
			manager.load("images/edit/textures/" + Constants.BUTTONBASETYPE + ".png", Texture.class, param);
		} else {
			manager.load("images/UI/" + Constants.BUTTONBASETYPE + ".png", Texture.class, param);
		}

		// Custom Titles
		if(Constants.TITLEUSEIMAGE) { manager.load("images/edit/titles/title.png", Texture.class, param); }
		if(Constants.GAMEOVERUSEIMAGE) { manager.load("images/edit/titles/gameover.png", Texture.class, param); }
		if(Constants.HIGHSCOREUSEIMAGE) { manager.load("images/edit/titles/highscore.png", Texture.class, param); }
		if(Constants.SETTINGSUSEIMAGE) { manager.load("images/edit/titles/settings.png", Texture.class, param); }
	}

	/**
	 * Loads a slice of the queue per call and returns true once the queue is empty, including when
	 * nothing was queued.
	 */
	public static boolean update() {
		return manager.update();
	}

}
