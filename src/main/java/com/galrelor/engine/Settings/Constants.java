/*
 * Holds the game's shared settings as static fields: screen-derived sizes, enums for menus and
 * game state, and colours, fonts, texts and feature switches read from Main.actionResolver, plus
 * sound and music switches read from PreferencesManager. Every value is computed once, when the
 * class is first used, so Gdx.graphics, Main.actionResolver and PreferencesManager must already
 * answer by then, and later changes to them never reach the final fields. The non-final fields act
 * as global flags; CompositeButtonSprite, for example, sets BUTTONSACTIVE, NEWSCREEN, CHANGESCREEN
 * and CURRENTFUNCTION to request screen changes and game functions.
 */
package com.galrelor.engine.Settings;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.galrelor.engine.Main.Main;
import com.galrelor.engine.Utils.HexColors;
import com.galrelor.engine.Utils.PreferencesManager;

public class Constants {

    // Menu Screens
    public enum SETSCREEN {
        /**
         * Used by buttons that change no screen, since CompositeButtonSprite raises its
         * screen-change flag only for other values.
         */
        NONE,
        HOME,
        INFO,
        PLAY,
        SCORES,
        SETTINGS,
        GAMEOVER
    }
    /**
     * Actions a button can request through CURRENTFUNCTION; NONE means the button requests none.
     */
    public enum GAMEFUNCTION {
        NONE,
        ADS,
        SOUND,
        MUSIC,
        GOOGLE_SCORES,
        GOOGLE_ACHIEVEMENTS,
        SHARE,
        RATE
    }

    public enum GAMESTATE {
        PLAY,
        MENU,
        GAMEOVER
    }
    // Animation Constants
    public static final float ANIMATIONSPEED = 0.7f;
    public static final float FASTANIMATIONSPEED = 0.2f;

    /**
     * These libGDX easing curves differ: circleOut eases out toward its end value, while bounceOut
     * settles there with shrinking bounces.
     */
    public static final Interpolation ANIMATIONTYPE = Interpolation.circleOut;
    public static final Interpolation BOUNCE = Interpolation.bounceOut;

    // Screen Variables

    public static final float REALSCREENWIDTH = Gdx.graphics.getWidth();
    /**
     * The window size is read once at class initialization and not refreshed on resize, so every
     * size derived from it stays fixed once computed.
     */
    public static final float REALSCREENHEIGHT = Gdx.graphics.getHeight();
    /**
     * Margins and the divider scale with width only. On a 1080-pixel-wide screen the margin is 54,
     * the small margin 27 and the divider 108.
     */
    public static final float REALSCREENMARGIN = REALSCREENWIDTH * 0.05f;
    public static final float SMALLSCREENMARGIN = REALSCREENMARGIN * 0.5f;
    public static final float REALSCREENDIVIDER = REALSCREENWIDTH * 0.10f;
    /**
     * Mutable, unlike most fields here; the game starts in MENU.
     */
    public static GAMESTATE STATE = GAMESTATE.MENU;
    public static float TITLEPOSITIONY = 0;

    // Button Constants

    public static final float BUTTONSIZE = REALSCREENWIDTH * .12f;
    /**
     * Half the button size, the same size CompositeButtonSprite.setSize gives its icons. At a
     * width of 1080, buttons are 129.6 pixels and icons 64.8.
     */
    public static final float ICONBUTTONSIZE = BUTTONSIZE * .5f;
    /**
     * Not final, so it can be changed at runtime after its initial read.
     */
    public static boolean USELEFTRIGHT = Main.actionResolver.getUseLeftRight();

    /**
     * Raised together with CHANGESCREEN when a clicked button finishes its bounce, to signal that
     * CHANGESCREEN holds a new target screen.
     */
    public static boolean NEWSCREEN = false;
    public static boolean CHANGEOVERLAY = false;
    /**
     * A button's touch clears this flag; while it is false, every CompositeButtonSprite ignores
     * touches until it is set back to true.
     */
    public static boolean BUTTONSACTIVE = true;
    public static SETSCREEN CHANGESCREEN = SETSCREEN.HOME;
    /**
     * Set to a button's GAMEFUNCTION once its bounce ends; NONE means no function is pending.
     */
    public static GAMEFUNCTION CURRENTFUNCTION = GAMEFUNCTION.NONE;


    // Array Elements
    public static final boolean USEBACKGROUNDIMAGE = Main.actionResolver.useBackgroundImage();
    public static final Color BACKGROUNDCOLOR = HexColors.hex2Rgb(Main.actionResolver.getGameBackgroundColor());
    //stars
    public static final boolean USESTARS = Main.actionResolver.useStars();

    //title
    public static final boolean USETITLECONTAINER = Main.actionResolver.useTitleContainer();
    public static final Color TITLECONTAINERCOLOR = HexColors.hex2Rgb(Main.actionResolver.getTitleContainerColor(),0.5f);

    //buttons

    public static final String BUTTONBASETYPE = Main.actionResolver.getButtonBackgroundType();
    /**
     * Applied to button bases only when BUTTONBASETYPE is not "custom"; custom bases keep their
     * own sprite colours.
     */
    public static final Color BUTTONBASECOLOR = HexColors.hex2Rgb(Main.actionResolver.getButtonBackgroundColor());
    public static final Color PLAYBUTTONICONCOLOR = HexColors.hex2Rgb(Main.actionResolver.getPlayIconColor());
    public static final Color REPLAYBUTTONICONCOLOR = HexColors.hex2Rgb(Main.actionResolver.getReplayIconColor());
    public static final Color HOMEBUTTONICONCOLOR = HexColors.hex2Rgb(Main.actionResolver.getHomeIconColor());
    public static final Color AUDIOONBUTTONICONCOLOR = HexColors.hex2Rgb(Main.actionResolver.getAudioOnIconColor());
    public static final Color AUDIOOFFBUTTONICONCOLOR = HexColors.hex2Rgb(Main.actionResolver.getAudioOffIconColor());
    public static final Color SOUNDONBUTTONICONCOLOR = HexColors.hex2Rgb(Main.actionResolver.getSoundOnIconColor());
    public static final Color SOUNDOFFBUTTONICONCOLOR = HexColors.hex2Rgb(Main.actionResolver.getSoundOffIconColor());
    public static final Color GOOGLEBUTTONICONCOLOR = HexColors.hex2Rgb(Main.actionResolver.getGoogleIconColor());
    public static final Color RATEBUTTONICONCOLOR = HexColors.hex2Rgb(Main.actionResolver.getStarIconColor());
    public static final Color SCOREBUTTONICONCOLOR = HexColors.hex2Rgb(Main.actionResolver.getScoreIconColor());
    public static final Color SHAREBUTTONICONCOLOR = HexColors.hex2Rgb(Main.actionResolver.getShareIconColor());
    public static final Color TROPHYBUTTONICONCOLOR = HexColors.hex2Rgb(Main.actionResolver.getTrophyIconColor());
    public static final Color SETTINGSBUTTONICONCOLOR = HexColors.hex2Rgb(Main.actionResolver.getSettingsIconColor());
    public static final Color ADSBUTTONICONCOLOR = HexColors.hex2Rgb(Main.actionResolver.getAdsIconColor());
    public static final Color INFOBUTTONICONCOLOR = HexColors.hex2Rgb(Main.actionResolver.getInfoIconColor());


    // Use in Ads Customization
    public static final boolean USEIAP = Main.actionResolver.getUseIAP();
    public static final boolean ADSINGAME = Main.actionResolver.getShowAdBannerInGame();


    //title
    public static final String MAINTITLEFONTFILE = Main.actionResolver.getMainTitleFontFile();
    public static final int MAINTITLEFONTSIZE = Main.actionResolver.getMainTitleSize();
    public static final Color MAINTITLEFONTCOLOR = HexColors.hex2Rgb(Main.actionResolver.getMainTitleColor());
    public static final String SUBTITLEFONTFILE = Main.actionResolver.getSubTitleFontFile();
    public static final int SUBTITLEFONTSIZE = Main.actionResolver.getSubTitleSize();
    public static final Color SUBTITLEFONTCOLOR = HexColors.hex2Rgb(Main.actionResolver.getSubTitleColor());
    public static final String BESTTEXT = Main.actionResolver.getBestScorePrefix();
    public static final String SCORETEXT = Main.actionResolver.getScorePrefix();
    public static final String SETTINGSTEXT = Main.actionResolver.getSettingsTitle();
    public static final Boolean TITLEUSEIMAGE = Main.actionResolver.getUseTitleImage();
    public static final Boolean GAMEOVERUSEIMAGE = Main.actionResolver.getUseGameOverImage();
    public static final Boolean HIGHSCOREUSEIMAGE = Main.actionResolver.getUseHighScoreImage();
    public static final Boolean SETTINGSUSEIMAGE = Main.actionResolver.getUseSettingsImage();

    //Music local variable

    public static boolean SOUNDON = PreferencesManager.getSound();

    /**
     * Sound and music switches are non-final and seeded from saved preferences, while USEMUSIC is
     * fixed at startup.
     */
    public static boolean MUSICON = PreferencesManager.getMusic();
    public static final boolean USEMUSIC = Main.actionResolver.useMusic();

    //Splash
    public static final Color SPLASHBACKGROUNDCOLOR = HexColors.hex2Rgb(Main.actionResolver.getSplashBackgroundColor());
    /**
     * The logo is half the screen width, and LOGOX and LOGOY are the screen's centre point, e.g.
     * 540 by 960 on a 1080 by 1920 screen.
     */
    public static final float LOGOSIZE = REALSCREENWIDTH * .5f;
    public static final float LOGOX = REALSCREENWIDTH * .5f;
    public static final float LOGOY = REALSCREENHEIGHT * .5f;

}
