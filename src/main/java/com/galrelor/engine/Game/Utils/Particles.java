package com.galrelor.engine.Game.Utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;

/**
 * Holds template effects loaded once; the getters hand out copies so each user animates on its
 * own.
 */
public class Particles {

    static ParticleEffect explode;
    static ParticleEffect trail;

    /**
     * Must run before either getter, or the copy constructors receive null templates.
     */
    public Particles(){
        explode = new ParticleEffect();
        explode.load(Gdx.files.internal("explode2"), Gdx.files.internal("images/UI"));

        trail = new ParticleEffect();
        trail.load(Gdx.files.internal("ballTrail3"), Gdx.files.internal("images/UI"));
    }

    public static ParticleEffect getExplodeEffect(){
        return new ParticleEffect(explode);
    }

    public static ParticleEffect getTrailEffect(){
        return new ParticleEffect(trail);
    }
}
