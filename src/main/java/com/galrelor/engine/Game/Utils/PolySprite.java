package com.galrelor.engine.Game.Utils;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Polygon;
import com.galrelor.engine.Utils.ImageManager;

// Contains both a sprite and a Polygon built from it
public class PolySprite {

    Sprite sprite;
    Polygon poly;

    /**
     * The polygon is computed once, from the sprite as it is at construction; later changes to the
     * sprite do not update it.
     */
    public PolySprite(Sprite sprite){
        this.sprite = sprite;
        poly = ImageManager.getActorPolygon(sprite);
    }

    public Sprite getSprite(){
        return sprite;
    }

    public Polygon getPolygon(){
        return poly;
    }

}
