/*
 * setString is the one path for new text: it measures the text with a GlyphLayout, resizes the
 * actor and asks a layout parent to lay out again, and draw paints from the actor's top edge.
 */
package com.galrelor.engine.UIElements;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.utils.Layout;

/**
 * Draws a line of text in its font; the actor's size follows the text, so tables centre it.
 */
public class CustomTextActor extends CustomActor {

	BitmapFont font;
	String string;
	GlyphLayout layout = new GlyphLayout();

	public CustomTextActor(BitmapFont font, String string) {
		this.font = font;
		setString(string);
	}

	public CustomTextActor(CustomTextActor actor) {
		this(actor.font, actor.string);
	}

	public String getString() {
		return string;
	}

	public void setString(String string) {
		this.string = string;
		layout.setText(font, string);
		setSize(layout.width, layout.height);
		// Without this, a table parent would keep the old size until something else invalidated
		// it.
		if (getParent() instanceof Layout) ((Layout) getParent()).invalidateHierarchy();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		font.draw(batch, string, getX(), getY() + getHeight());
	}
}
