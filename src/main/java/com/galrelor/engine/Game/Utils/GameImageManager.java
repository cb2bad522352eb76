package com.galrelor.engine.Game.Utils;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.galrelor.engine.Game.GameConstants;
import com.galrelor.engine.Settings.Constants;
import com.galrelor.engine.Settings.Globals;
import com.galrelor.engine.Utils.HexColors;
import com.galrelor.engine.Utils.ImageManager;

/**
 * Fills static sprites; the constructor must run before any of them are read, since they stay null
 * until then.
 */
public class GameImageManager {

    /* Loads all images to be used */
    public static Sprite baseSprite;
    public static Sprite whiteSprite;
    public static Sprite greySprite;
    public static Sprite lightGreySprite;
    public static Sprite timerSprite;
    public static Sprite planetSprite;
    public static Sprite barrierSprite;
    public static Sprite heroSprite;
    public static Sprite objectSprite;
    public static Sprite infoSprite;
    public static PolySprite objectPolySprite;
    public static PolySprite barrierPolySprite;
    public static PolySprite heroPolySprite;
    public static Sprite bgSprite;
    public static Sprite trailSprite;
    public static Sprite starSprite;

    public GameImageManager(){

        // Base images
        whiteSprite = new Sprite(ImageManager.createCube(1, 1, HexColors.hex2Rgb("#ffffff")));
        greySprite = new Sprite(ImageManager.createCube(1, 1, HexColors.hex2Rgb("#bdc3c7")));
        lightGreySprite = new Sprite(ImageManager.createCube(1, 1, Constants.TITLECONTAINERCOLOR));
        timerSprite = new Sprite(ImageManager.createCube(1, 1, HexColors.hex2Rgb("#2ecc71")));
        baseSprite = new Sprite(ImageManager.getTexture("UI/square"));
        planetSprite = new Sprite(ImageManager.getTexture("edit/textures/planet"));
        // A height of 0 is passed, leaving the height to scaleSprite.
        planetSprite = ImageManager.scaleSprite(planetSprite, GameConstants.PLANETSIZE, 0);

        // Hero
        if(GameConstants.USEHEROIMAGE) {
            heroSprite = new Sprite(ImageManager.getTexture("edit/textures/hero"));
        }
        else{
            // Very basic sprite
            heroSprite = new Sprite(ImageManager.getTexture("UI/square"));
        }
        heroSprite = ImageManager.scaleSprite(heroSprite, GameConstants.HEROSIZE, 0);
        // Built after scaling, so the hero polygon matches the scaled size.
        heroPolySprite = new PolySprite(heroSprite);

        trailSprite = new Sprite(ImageManager.getTexture("edit/textures/particle"));

        objectSprite = new Sprite(ImageManager.getTexture("edit/textures/object"));
        objectSprite = ImageManager.scaleSprite(objectSprite, GameConstants.OBJECTSIZE, 0);
        // Built after scaling, so the object polygon matches OBJECTSIZE.
        objectPolySprite = new PolySprite(objectSprite);

        // Main game info image
        infoSprite = new Sprite(ImageManager.getTexture("edit/textures/info"));
        // Scaled to 90 percent of the width from Globals.getWidth.
        infoSprite = ImageManager.scaleSprite(infoSprite, Globals.getWidth(.9f), 0);

        // bgSprite stays null when background images are off, so readers must check the flag or
        // check for null.
        if(Constants.USEBACKGROUNDIMAGE) {
            bgSprite = new Sprite(ImageManager.getTexture("edit/textures/bg", "jpg"));
            bgSprite = ImageManager.scaleSprite(bgSprite, Constants.REALSCREENWIDTH, 0);
        }

        // starSprite stays null when stars are off.
        if(Constants.USESTARS) {
            starSprite = new Sprite(ImageManager.getTexture("edit/textures/stars"));
            starSprite = ImageManager.scaleSprite(starSprite, Constants.REALSCREENWIDTH, 0, true);
        }

        // Create the repeating texture
        barrierSprite = ImageManager.createRepeatTextureSprite("edit/textures/barrier", barrierSprite, GameConstants.OBJECTSIZE, GameConstants.OBJECTSIZE, Constants.REALSCREENWIDTH, GameConstants.OBJECTSIZE);
        barrierPolySprite = new PolySprite(barrierSprite);
    }
}
