/*
 * Fills the screen with a vertical gradient through a static ShapeRenderer. The caller's batch
 * must be begun: it is ended so the shapes can draw, then begun again for the caller.
 */
package com.galrelor.engine.Utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.galrelor.engine.Settings.Constants;

public class GradientBackground {

	private static ShapeRenderer shape = new ShapeRenderer();
	private static Color col1 = HexColors.hex2Rgb("#2a2d33");
	private static Color col2 = col1;
	private static Color col3 = HexColors.hex2Rgb("#000613");
	private static Color col4 = col3;

	public static void draw(SpriteBatch batch, float delta) {
		batch.end();
		shape.begin(ShapeRenderer.ShapeType.Filled);
		// Corner colours go bottom-left, bottom-right, top-right, top-left, so col1 and col2
		// colour the bottom and col3 and col4 the top.
		shape.rect(0, 0, 0, 0, Constants.REALSCREENWIDTH, Constants.REALSCREENHEIGHT, 1, 1, 0, col1, col2, col3, col4);
		shape.end();
		batch.begin();
	}
	
}
