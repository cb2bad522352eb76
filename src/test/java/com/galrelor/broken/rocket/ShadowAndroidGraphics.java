package com.galrelor.broken.rocket;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's GPU: Robolectric has none, so the check for OpenGL ES 2.0 passes here.
 */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {

	/**
	 * Takes effect only while com.badlogic.gdx.backends.android is in the Config's
	 * instrumentedPackages.
	 */
	@Implementation
	protected boolean checkGL20() {
		return true;
	}
}
