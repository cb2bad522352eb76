package com.galrelor.engine.Main;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.galrelor.engine.Game.Utils.GameImageManager;
import com.galrelor.engine.Game.Utils.Particles;
import com.galrelor.engine.Screens.GameScreen;
import com.galrelor.engine.Screens.SplashScreen;
import com.galrelor.engine.Settings.Constants;
import com.galrelor.engine.Utils.CameraManager;
import com.galrelor.engine.Utils.FontManager;
import com.galrelor.engine.Utils.ImageManager;
import com.galrelor.engine.Utils.MusicManager;

/**
 * Root game object; the static fields give global access to it and to the platform resolver.
 */
public class Main extends Game {

    public static ActionResolver actionResolver;
    public static Main game;
    public CameraManager cameraManager;
    public SplashScreen splashScreen;
    public GameScreen gameScreen;
    public MusicManager musicManager;
    public boolean elementsDone = false;

    public Main(ActionResolver ar) {
        // Android stuff
        actionResolver = ar;

        // Game
        game = this;
    }

    @Override
    public void create () {
        // Catches the back key so Android does not close the app on back and the screens can
        // handle it.
        Gdx.input.setCatchBackKey(true);
        cameraManager = new CameraManager();

        // Create the splash screen screen
        splashScreen = new SplashScreen(this);

        // Set the current screen to the splash temporarily
        this.setScreen(splashScreen);
    }

    @Override
    public void render () {
        super.render();
    }

    /**
     * Order matters: fonts and images are loaded before the game image manager and particles, and
     * GameScreen is built last, once every asset exists.
     */
    public void loadElements(){
        new FontManager();
        new ImageManager();
        new Particles();
        new GameImageManager();

        if(Constants.USEMUSIC) {
            musicManager = new MusicManager();
        }

        // We now load the main game screen area
        gameScreen = new GameScreen();
        // Set only after GameScreen is built, so a screen polling this flag sees a finished load.
        elementsDone = true;
    }

    public static Main getMain(){
        return game;
    }
}
