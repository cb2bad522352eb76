package com.galrelor.engine.UIElements;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Actor that keeps a bounds rectangle; setBounds() must be called after a move or resize to keep
 * it in step with the actor's position and size.
 */
public class CustomActor extends Actor {

	Rectangle bounds = new Rectangle();

	public void setBounds() {
		bounds.set(getX(), getY(), getWidth(), getHeight());
	}
}
