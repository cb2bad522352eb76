package com.galrelor.engine.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.galrelor.engine.Main.Main;
import com.galrelor.engine.Settings.Constants;
import com.galrelor.engine.Utils.Animations;
import com.galrelor.engine.Utils.AssetsManager;
import com.galrelor.engine.Utils.ImageManager;

/** 
 * Creates and draws the splash screen. Requires the logo texture.
 */
public class SplashScreen implements Screen {

	/** Splash logo */
	private Sprite logo = new Sprite(new Texture(
			Gdx.files.internal("images/edit/textures/logo.png")));
	
	/** Stage to hold the logo */
	private Stage stage = new Stage();
	
	/** Checks if elements have been loaded and/or the screen transition has started */
	private boolean
	LOADED = false,
	startElementLoad = false;
	
	/** Reference the main game class so it can be passed the final pre-load and then set
	 * its screen when elements have finished loading */
	private Main game;

	/** Logo image shown on the stage */
	private Image logoImage;

	// Constructor
	public SplashScreen(Main game){

		this.game = game;

		// Smooth the logo texture
		logo.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		// Scale the logo
		logo = ImageManager.scaleSprite(logo, Constants.LOGOSIZE, 0);

		logoImage = new Image(logo);
		logoImage.setSize(logo.getWidth(), logo.getHeight());
		logoImage.setPosition(Constants.LOGOX - logoImage.getWidth()/2, 
				Constants.LOGOY - logoImage.getHeight()/2);

		stage.addActor(logoImage);

	}

	@Override
	public void render(float delta) {
		
		Gdx.gl.glClearColor(Constants.SPLASHBACKGROUNDCOLOR.r, Constants.SPLASHBACKGROUNDCOLOR.g, Constants.SPLASHBACKGROUNDCOLOR.b, 1);
		// Clear the screen, including the coverage buffer when coverage sampling is used
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT | (Gdx.graphics.getBufferFormat().coverageSampling ? GL20.GL_COVERAGE_BUFFER_BIT_NV: 0));

		// Move and draw the logo
		stage.act();
		stage.draw();

		// AssetsManager needs to be updated to check if it has finished loading assets
		if (AssetsManager.update()) {
			
			// loadElements() is called once, only after the queued assets finish loading.
			if(!startElementLoad){
				// Finish the game element asset loading process
				game.loadElements();
				startElementLoad = true;
			}


			// Waits for the fade-in to finish and for elements to be done, then starts the
			// fade-out once.
			if(Animations.done(logoImage) && !LOADED && game.elementsDone){

				// Start preload fadeout
				Animations.splashLogoOut(logoImage);

				// From here on, the next time the logo's actions finish, the screen changes to the
				// game screen.
				LOADED = true;

			} else if (Animations.done(logoImage) && LOADED) {

				// Transition to the game screen
				game.setScreen(game.gameScreen);

			}

		}

	}

	@Override
	public void resize(int width, int height) {



	}

	@Override
	public void show() {

		Main.actionResolver.showAds(false);
		// Splash logo fade in
		Animations.splashLogoIn(logoImage);
		// Start loading assets
		AssetsManager.manager.clear();
		// The manager is emptied first, so showing the splash again reloads every asset from the
		// start.
		AssetsManager.queueLoading();

	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

		// The stage and the logo texture created for this screen
		stage.dispose();
		logo.getTexture().dispose();

	}

}
