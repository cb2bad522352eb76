/*
 * Holds game-wide tuning values, most read once from Main.actionResolver when the class first
 * loads. Main.actionResolver and the screen sizes in Constants must be ready before any field here
 * is touched. Sizes scale from screen width. SCREENBOTTOM, SCREENTOP, GAMESTART and NEWBARRIER are
 * shared mutable fields rather than settings.
 */
package com.galrelor.engine.Game;

import com.badlogic.gdx.graphics.Color;
import com.galrelor.engine.Main.Main;
import com.galrelor.engine.Settings.Constants;
import com.galrelor.engine.Settings.Globals;
import com.galrelor.engine.Utils.HexColors;

public class GameConstants {

    /**
     * Hero size is a percentage of width: a setting of 10 on a 1080-wide screen gives 108.
     */
    public static float HEROSIZE = Constants.REALSCREENWIDTH * (Main.actionResolver.getHeroSize() / 100f);
    public static float SCREENBOTTOM,SCREENTOP;
    public static Boolean USEHEROIMAGE = Main.actionResolver.useHeroImage();
    public static float WIDTH_10 = Globals.getWidth(.1f);
    /**
     * Final and computed at load from HEROSIZE, so later changes to HEROSIZE do not move it; the
     * gap is four hero sizes.
     */
    public static final float MINBARRIERSPACE = HEROSIZE * 4;
    public static boolean NEWBARRIER = false;
    public static boolean USEPERFECTCOLLISION = Main.actionResolver.getUsePerfectCollision();
    /**
     * Speed is per-mille of width per movement step: 5 on a 1080-wide screen gives 5.4.
     */
    public static float HEROSPEED = Constants.REALSCREENWIDTH * (Main.actionResolver.getGameSpeed() / 1000f);
    public static float MAXSPEED = HEROSPEED *1.2f;
    public static float MINSPEED = HEROSPEED;
    /**
     * A setting of 6 becomes 0.6.
     */
    public static float BARRIERFREQUENCY = Main.actionResolver.getBarrierFrequency() / 10f;
    public static float ROCKCOUNT = Main.actionResolver.getRockCount();
    public static final float DROPPOINT = BARRIERFREQUENCY;
    /**
     * With DROPPOINT 0.6, the height fraction passed to Globals.getHeight is 0.6.
     */
    public static final float NEWBARRIERPOINT = Globals.getHeight(DROPPOINT);
    /**
     * Halfway between DROPPOINT and 1: for 0.6 this is 0.8, so a rock drop triggers higher up than
     * a new barrier.
     */
    public static final float NEWROCKPOINT = Globals.getHeight(DROPPOINT + (1 - DROPPOINT) / 2f);
    public static Color HEROCOLOR = HexColors.hex2Rgb(Main.actionResolver.getHeroColor());
    public static final boolean USEHEROEXPLODECOLOR = Main.actionResolver.getUseHeroExplodeColor();
    public static Color HEROEXPLODECOLOR = HexColors.hex2Rgb(Main.actionResolver.getHeroExplodeColor());
    public static final boolean USEHEROTRAILCOLOR = Main.actionResolver.getUseHeroTrailColor();
    public static Color HEROTRAILCOLOR = HexColors.hex2Rgb(Main.actionResolver.getHeroTrailColor());
    public static boolean GAMESTART = false;
    public static float OBJECTSIZE = HEROSIZE;
    public static float OBJECTPOSX = Globals.getWidth(.2f);
    public static float STARTX = OBJECTPOSX;
    public static float OBJECTPOSY = OBJECTSIZE*2;
    /**
     * Six object sizes; Hero places its start a quarter of this high.
     */
    public static final float PLANETSIZE = OBJECTSIZE *6;
}
