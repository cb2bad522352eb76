package com.galrelor.engine.UIElements;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Actor sized to its sprite that draws the sprite wherever the actor is laid out.
 */
public class CustomImage extends CustomActor {

	Sprite sprite;

	public CustomImage(Sprite sprite) {
		this.sprite = sprite;
		// The size is taken once; a later change to the sprite's size does not resize the actor.
		setSize(sprite.getWidth(), sprite.getHeight());
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The sprite is placed anew on each draw, so moving the actor moves the sprite.
		sprite.setPosition(getX(), getY());
		// The actor's own alpha is multiplied in, so fading the actor fades the sprite.
		sprite.draw(batch, parentAlpha * getColor().a);
	}
}
