/*
 * Holds one static orthographic camera sized to the screen that follows play by scrolling upward,
 * and publishes its visible top and bottom to GameConstants. The constructor must run before any
 * method that touches the camera. checkCamera moves it; update then recomputes its matrices and
 * the screen bounds.
 */
package com.galrelor.engine.Utils;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Matrix4;
import com.galrelor.engine.Game.GameConstants;
import com.galrelor.engine.Settings.Constants;

public class CameraManager {

	static OrthographicCamera camera;
	static float toStartSpeed;
	static boolean STOP = false;

	public CameraManager() {
		camera = new OrthographicCamera(Constants.REALSCREENWIDTH, Constants.REALSCREENHEIGHT);
		camera.position.set(Constants.REALSCREENWIDTH / 2f, Constants.REALSCREENHEIGHT / 2f, 0f);
	}

	public static void reset() {
		camera.position.set(Constants.REALSCREENWIDTH / 2f, Constants.REALSCREENHEIGHT / 2f, 0f);
	}

	/**
	 * Snaps the camera up to maxY when it is below, otherwise drifts it up by half the hero speed
	 * per call, so this method never moves it down. Entering PLAY clears a stop.
	 */
	public static void checkCamera(float maxY) {
		if(Constants.STATE == Constants.GAMESTATE.PLAY) {STOP = false;}
		if(!STOP) {
			if (camera.position.y < maxY) {
				camera.position.set(camera.position.x, maxY, 0);
			} else {
				camera.position.set(camera.position.x, camera.position.y + (GameConstants.HEROSPEED / 2), 0);
			}
		}
	}

	public static void stop() {
		STOP = true;
	}

	private static float getCameraTop() {
		return camera.position.y + (Constants.REALSCREENHEIGHT / 2);
	}

	private static float getCameraBottom() {
		return camera.position.y - (Constants.REALSCREENHEIGHT / 2);
	}

	/**
	 * With a 1280-high screen and the camera centred at 640, the published bottom is 0 and the top
	 * 1280.
	 */
	public static void update() {
		camera.update();
		GameConstants.SCREENBOTTOM = getCameraBottom();
		GameConstants.SCREENTOP = getCameraTop();
	}

	public static Matrix4 getCombined() {
		return camera.combined;
	}

	public static OrthographicCamera getCamera() {
		return camera;
	}

}
