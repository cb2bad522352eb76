package com.galrelor.engine.UIElements;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Actor whose bounds are its position and size; setBounds() is called after a move or resize so
 * the actor is told of both changes.
 */
public class CustomActor extends Actor {

	public void setBounds() {
		setBounds(getX(), getY(), getWidth(), getHeight());
	}
}
