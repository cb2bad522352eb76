package com.galrelor.engine.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.galrelor.engine.Game.GameConstants;
import com.galrelor.engine.Game.Hero;
import com.galrelor.engine.Game.Utils.ElementManager;
import com.galrelor.engine.Game.Utils.GameImageManager;
import com.galrelor.engine.Main.Main;
import com.galrelor.engine.Screens.Overlays.GameOverOverlay;
import com.galrelor.engine.Screens.Overlays.HighScoreOverlay;
import com.galrelor.engine.Screens.Overlays.InfoOverlay;
import com.galrelor.engine.Screens.Overlays.MenuOverlay;
import com.galrelor.engine.Screens.Overlays.Overlay;
import com.galrelor.engine.Screens.Overlays.ScoreOverlay;
import com.galrelor.engine.Screens.Overlays.SettingsOverlay;
import com.galrelor.engine.Settings.Constants;
import com.galrelor.engine.Settings.Constants.GAMEFUNCTION;
import com.galrelor.engine.Settings.Constants.GAMESTATE;
import com.galrelor.engine.Settings.Constants.SETSCREEN;
import com.galrelor.engine.Settings.Globals;
import com.galrelor.engine.Utils.Animations;
import com.galrelor.engine.Utils.CameraManager;
import com.galrelor.engine.Utils.MusicManager;
import com.galrelor.engine.Utils.PlaysCounter;
import com.galrelor.engine.Utils.RenderGDXSettings;
import com.galrelor.engine.Utils.Score;
import com.galrelor.engine.Utils.Sounds;

/**
 * Main game screen. Sprites drawn here as well as all of the game logic in the
 * render method. The active overlay also updated here.
 */
public class GameScreen implements Screen{

	/**
	 * Set to null when this screen is hidden; nothing else assigns it.
	 */
	public Screen newScreen;
	
	/** Scroll timer for star background */
	private float scrollTimer;

	/** Height the top of the screen has moved above the initial screen height */
	float travel;

	/** Keeps track of how many times back was pressed */
	private int exit = 1;

	/** Shape renderer */
	ShapeRenderer shapeRenderer = new ShapeRenderer();

	/** The game sprite batch */
	private SpriteBatch batch = new SpriteBatch();

	/** Game stage. Used to hold all of the overlays. */
	private Stage stage = new Stage();

	/** Individual game overlays */
	private MenuOverlay menuOverlay = new MenuOverlay(stage);
	/**
	 * Every overlay shares the one stage, so only the active overlay should be shown at a time.
	 */
	private InfoOverlay infoOverlay = new InfoOverlay(stage);
	private SettingsOverlay settingsOverlay = new SettingsOverlay(stage);
	private HighScoreOverlay highScoreOverlay = new HighScoreOverlay(stage);
	private GameOverOverlay gameOverOverlay = new GameOverOverlay(stage);
	private ScoreOverlay scoreOverlay = new ScoreOverlay(stage);

	/** Current overlay */
	private Overlay overlay = menuOverlay;

	/** Background */
	private Sprite stars;
	private Sprite spaceBg;

	/** Game elements */
	private ElementManager elementManager;
	private Hero hero;
	private Sprite planet;


	public GameScreen (){

		// Grab stars image
		if(Constants.USESTARS){
			stars = GameImageManager.starSprite;
		}

		if(Constants.USEBACKGROUNDIMAGE){
			spaceBg = GameImageManager.bgSprite;
		}
	
		elementManager = new ElementManager(stage);

		hero = new Hero(stage);

		// Placed so only its top quarter shows above the bottom edge; the origin is centred so
		// rotate() spins it in place.
		planet = GameImageManager.planetSprite;

		planet.setPosition(Globals.getWidth(.5f) - planet.getWidth() / 2,
				0 - planet.getHeight() * .75f);
		
		planet.setOriginCenter();

		// Passes false to connect() once, when the screen is built.
		Main.actionResolver.connect(false);



	}

	// Resets the game. Called on game over or when returning to the menu
	private void reset(){
		// Camera is reset before the hero and elements, so they reset against the starting view.
		CameraManager.reset();
		GameConstants.GAMESTART = false;
		hero.reset();
		elementManager.reset();
		travel = 0f;
		// The high score is saved before travel and the game state are cleared, on both game over
		// and back-to-menu.
		Score.saveHighScore();
		exit = 1;
	}

	@Override
	public void show() {
		Gdx.input.setInputProcessor(stage);
		hero.show();
		// Showing the screen always begins on the menu overlay, whatever overlay was active
		// before.
		overlay = menuOverlay;
		overlay.show();
	

		// Start screen fade in 
		stage.getRoot().setColor(0f, 0f, 0f, 0f);
		stage.getRoot().addAction(Actions.fadeIn(0.3f));

	}

	@Override
	public void render(float delta) {

		if(Constants.USESTARS){
			// Counts down from 1 to 0 at a tenth of real time, one full scroll every 10 seconds,
			// then wraps to 1.
			scrollTimer -= Gdx.graphics.getDeltaTime() / 10f;
			if (scrollTimer < 0f) { scrollTimer = 1f; }
		}

		// Render settings applied each frame
		RenderGDXSettings.settings();

		CameraManager.update();
		batch.setProjectionMatrix(CameraManager.getCombined());
		stage.getViewport().setCamera(CameraManager.getCamera());

		batch.begin();

		// How far the top of the view has moved above the starting screen height; 0 until the
		// camera moves.
		travel = GameConstants.SCREENTOP - Constants.REALSCREENHEIGHT;

		if(Constants.USEBACKGROUNDIMAGE){
			spaceBg.setPosition(0, GameConstants.SCREENBOTTOM);
			spaceBg.draw(batch);
		}

		// Draw the seamless background
		if(Constants.USESTARS){
			if (GameConstants.GAMESTART) {
				// The V range is kept one unit wide, so the texture wraps seamlessly as the offset
				// moves; the stars scroll only after the game starts.
				stars.setV(scrollTimer);
				stars.setV2(scrollTimer + 1.0f);
			}

			stars.setPosition(0, GameConstants.SCREENBOTTOM);
			stars.draw(batch);
		}

		planet.rotate(.1f);
		planet.draw(batch);

		// Runs between batch.begin() and end(), so an overlay can draw through the open batch.
		overlay.update();

		batch.enableBlending();
		batch.end();

		// Draw the stage elements

		stage.act();
		stage.draw();

		// Overlay change happens in two steps: hide the old overlay now, and show the new one only
		// after the stage actions finish.
		if(Constants.NEWSCREEN){

			overlay.hide();
			Constants.NEWSCREEN = false;

			switch(Constants.CHANGESCREEN){
			case HOME:
				overlay = menuOverlay;
				Main.actionResolver.showAds(true);
				break;
			case INFO:
				overlay = infoOverlay;

				break;
			case PLAY:
				// Entering PLAY only arms the game; it starts on the first touch below.
				Constants.STATE = GAMESTATE.PLAY;
				overlay = scoreOverlay;
				Main.actionResolver.showAds(Constants.ADSINGAME);
				break;
			case SCORES:
				overlay = highScoreOverlay;
				break;
			case SETTINGS:
				overlay = settingsOverlay;
				break;
			case GAMEOVER:
				overlay = gameOverOverlay;
				Main.actionResolver.showAds(true);
				break;
			default:
				break;
			}

			// Set even for an unknown screen value, so the current overlay is shown again.
			Constants.CHANGEOVERLAY = true;
		}

		// Show the new overlay once the stage animations have finished
		if(Constants.CHANGEOVERLAY && Animations.done(stage)){
			overlay.show();
			Constants.CHANGEOVERLAY = false;
			Constants.BUTTONSACTIVE = true;
		}

		// Game over is turned into a menu state and a screen request in the same frame, so this
		// block runs once per game over.
		if(Constants.STATE == GAMESTATE.GAMEOVER){
			Constants.STATE = GAMESTATE.MENU;
			reset();
			Constants.NEWSCREEN = true;
			Constants.CHANGESCREEN = SETSCREEN.GAMEOVER;
			Main.actionResolver.showInterAds();
			Main.actionResolver.achievementCheck(Score.getScore(), PlaysCounter.getPlays());

		}

		if(GameConstants.GAMESTART){

			elementManager.update();
			Constants.STATE = GAMESTATE.PLAY;

		}

		// Start the game when the screen is touched in play state
		if(!GameConstants.GAMESTART)

		if(Gdx.input.justTouched() && Constants.STATE == GAMESTATE.PLAY && Animations.done(stage)){

			// Taken only when the game has not started, the state is PLAY and the stage is idle,
			// so a touch during a fade cannot start the game.
			GameConstants.GAMESTART = true;

			elementManager.start();

		}

		// If back button is pressed do nothing unless the stage has finished animating
		if(Gdx.input.isKeyJustPressed(Keys.BACK) && Animations.done(stage)){

			// Back from any screen other than home returns to the menu; on home, the first press
			// calls exitGame() and later presses quit the app.
			if(Constants.CHANGESCREEN != SETSCREEN.HOME){

				Constants.STATE = GAMESTATE.MENU;
				reset();
				Constants.NEWSCREEN = true;
				Constants.CHANGESCREEN = SETSCREEN.HOME;

			} else {

				if(exit >= 2){
					Gdx.app.exit();
				} else {
					Main.actionResolver.exitGame();
				}

				exit ++;			
			}
		}

		// Run the function requested by an overlay button

		switch(Constants.CURRENTFUNCTION){

		// Each handled function is cleared after one run, so it fires once per button press.
		case ADS:

			Main.actionResolver.openShop();
			functionClean();

			break;
		case SOUND:

			Sounds.toggleSound();
			functionClean();

			break;
		case MUSIC:

			MusicManager.toggleMusic();
			functionClean();

			break;
		case GOOGLE_SCORES:

			Main.actionResolver.googlePlayView();
			functionClean();

			break;
		case GOOGLE_ACHIEVEMENTS:

			Main.actionResolver.trophies();
			functionClean();

			break;
		case SHARE:

			Main.actionResolver.share();
			functionClean();

			break;
		case RATE:

			Main.actionResolver.rate();
			functionClean();

			break;
		default:
			break;

		}

	}

	// Cleans up the vars used for overlay functions
	private void functionClean(){

		// Buttons are re-enabled together with the reset to NONE, so further presses register.
		Constants.BUTTONSACTIVE = true;
		Constants.CURRENTFUNCTION = GAMEFUNCTION.NONE;

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void hide() {

		newScreen = null;
		
		// Leaving the screen stops element updates until the next touch in play state.
		GameConstants.GAMESTART = false;

	}



	@Override
	public void dispose() {

		batch.dispose();
		shapeRenderer.dispose();
		stage.dispose();

	}

}
