/*
 * Holds a shared camera offset and scales the fixed screen size, e.g. getWidth(0.25f) at 1080
 * gives 270.
 */
package com.galrelor.engine.Settings;

public class Globals {


    public static float cameraOffSet = 0;

    public static float getWidth(float mod){
        return Constants.REALSCREENWIDTH * mod;
    }
    public static float getHeight(float mod){
        return Constants.REALSCREENHEIGHT * mod;
    }



}
