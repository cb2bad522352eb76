/*
 * Clears the colour and depth buffers to the configured background colour. The coverage buffer bit
 * is added only when the buffer format uses coverage sampling.
 */
package com.galrelor.engine.Utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.galrelor.engine.Settings.Constants;

public class RenderGDXSettings {

    private static final Color backgroundColor = Constants.BACKGROUNDCOLOR;

    /**
     * The components are copied once at class load, so later changes to the colour are not picked
     * up.
     */
    private static final float red = backgroundColor.r;
    private static final float blue = backgroundColor.b;
    private static final float green = backgroundColor.g;
    private static final float alpha = backgroundColor.a;

    public static void settings() {
        Gdx.gl.glClearColor(red, green, blue, alpha);
        // clear the screen
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT | (Gdx.graphics.getBufferFormat().coverageSampling ? GL20.GL_COVERAGE_BUFFER_BIT_NV : 0));
    }
}
