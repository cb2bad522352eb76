package com.galrelor.engine.Game.Utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.galrelor.engine.Utils.ImageManager;

/**
 * Actor that draws a Sprite and keeps a Polygon hitbox in step with the actor's position and
 * rotation.
 */
public class GameActor extends Actor {

    private Sprite sprite;
    private Polygon polygon;
    private Pixmap pixmap;
    private Sprite testSprite;
    private Rectangle rec = new Rectangle();
    // For showing the hitbox
    private Sprite hitbox = new Sprite(ImageManager.createCube(1, 1, Color.YELLOW));
    private Image hit;


    /**
     * Must be called before setPosition, setColor, setRotation or draw, because those use sprite
     * and polygon without a null check.
     */
    public void setSprite(PolySprite polySprite){

        rec = new Rectangle();
        // Copies the sprite, so each actor has its own position, color and rotation.
        sprite = new Sprite(polySprite.getSprite());

        sprite.setOriginCenter();

        // Set the size according to the sprite
        setWidth(sprite.getWidth());
        setHeight(sprite.getHeight());

        setBounds(0, 0, getWidth(), getHeight());
        // The polygon is built from the source polygon's transformed vertices, so any transform on
        // the source is baked into it.
        polygon = new Polygon(polySprite.getPolygon().getTransformedVertices());

        // Resize the poly hitbox
        hitbox.setSize(polygon.getBoundingRectangle().width, polygon.getBoundingRectangle().height);

        hit = new Image(hitbox);
        hit.setOrigin(hitbox.getWidth()/2, hitbox.getHeight()/2);
    }

    public Sprite getTestSprite(){
        return testSprite;
    }

    public Pixmap getPixmap(){
        return pixmap;
    }

    public Polygon getPolygon(){
        return polygon;
    }

    public Rectangle boundingBox(){
        // Reuses one Rectangle, so callers must copy it if they keep it beyond the next call.
        return rec.set(getX(), getY(), getWidth(), getHeight());
    }

    @Override
    public void setPosition(float x, float y){
        super.setPosition(x, y);

        getSprite().setPosition(x, y);
        getPolygon().setPosition(x, y);
        // The polygon rotates about the sprite's origin, which is its center, so the hitbox turns
        // with the image.
        getPolygon().setOrigin(getSprite().getOriginX(), getSprite().getOriginY());
        getPolygon().setRotation(getRotation());
    }

    @Override
    public void setColor(Color color){
        super.setColor(color);
        getSprite().setColor(color);
    }

    public Sprite getSprite(){
        return sprite;
    }

    @Override
    public void setRotation(float r){
        super.setRotation(r);
        sprite.setRotation(r);
        polygon.setRotation(r);
    }

    @Override
    public void draw(Batch batch, float parentAlpha)
    {
        getSprite().draw(batch, parentAlpha);
    }
}
