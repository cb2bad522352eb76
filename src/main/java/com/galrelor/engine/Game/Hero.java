/*
 * Player rocket actor. It moves at HEROSPEED along its heading, turns 5 degrees per touched frame
 * once launched, trails particles, and explodes on contact. While alive, each draw handles input,
 * wraps x across the screen edges, draws, and scores against active barriers. Once the game starts
 * it then moves, tests collisions, and feeds y to the camera. A kill sets EXPLODE and DEAD, and
 * draw plays the explosion until it completes, then stops the camera and sets the game-over state.
 */
package com.galrelor.engine.Game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.galrelor.engine.Game.Utils.ElementManager;
import com.galrelor.engine.Game.Utils.GameActor;
import com.galrelor.engine.Game.Utils.GameImageManager;
import com.galrelor.engine.Game.Utils.Particles;
import com.galrelor.engine.Settings.Constants;
import com.galrelor.engine.Settings.Globals;
import com.galrelor.engine.Utils.CameraManager;
import com.galrelor.engine.Utils.Score;
import com.galrelor.engine.Utils.Sounds;

public class Hero extends GameActor {
    Stage stage;
    ParticleEffect explode, trail;
    ParticleEmitter explodeFirst, trailFirst;
    boolean EXPLODE = false;
    boolean DEAD = false;
    boolean LAUNCHED = false;
    /**
     * Heading in degrees; 90 points up, and the sprite rotation is angle - 90, so rotation 0 draws
     * it pointing up.
     */
    double angle = 90;
    Vector2 vector = new Vector2();
    Rectangle bounds = new Rectangle();
    BarrierHolder barrierHolder;
    Barrier barrier;
    boolean left = false;
    boolean right = false;
    int direction;
    /**
     * With HEROSIZE 100 (PLANETSIZE 600), startY = 150 - 5 = 145 and activeY = 245. Passing
     * activeY sets LAUNCHED, which enables steering.
     */
    float x, y, startY = GameConstants.PLANETSIZE * .25f - GameConstants.HEROSIZE/20, activeY = startY + GameConstants.HEROSIZE, trailX, trailY, lastPoint;
    /**
     * useColor overwrites and returns this same array on every call.
     */
    float[] particleColors = new float[]{0, 0, 0};
    Rock rock;

    public Hero(Stage stage) {
        this.stage = stage;
        setSprite(GameImageManager.heroPolySprite);
        explode = Particles.getExplodeEffect();
        explodeFirst  = explode.getEmitters().first();
        // Explosion is one-shot (not continuous) and uses the trail sprite; particle size and
        // speed scale with OBJECTSIZE.
        explodeFirst.setSprites(Array.with(new Sprite(GameImageManager.trailSprite)));
        explodeFirst.setContinuous(false);
        explodeFirst.setAdditive(false);
        explodeFirst.getXScale().setHigh(GameConstants.OBJECTSIZE);
        explodeFirst.getVelocity().setHighMin(GameConstants.OBJECTSIZE*2f);
        explodeFirst.getVelocity().setHighMax(GameConstants.OBJECTSIZE*8f);
        explode.start();

        trail = Particles.getTrailEffect();
        trailFirst = trail.getEmitters().first();
        trailFirst.getXScale().setHigh(GameConstants.OBJECTSIZE);
        trailFirst.setSprites(Array.with(new Sprite(GameImageManager.trailSprite)));
        trail.start();
        setColor();
    }

    private void changeAngle() {
        // In left/right mode, a touch on either half turns by +5 or -5 and the flags are cleared,
        // so each frame needs a fresh touch. Otherwise every touched frame turns clockwise by 5.
        if (Constants.USELEFTRIGHT) {
            if (left) angle = angle + 5;
            if (right) angle = angle - 5;
            left = false;
            right = false;
        } else {
            angle = angle - 5;
        }
        // Resetting after a full turn keeps angle inside (-360, 360); 0 and ±360 point the same
        // way.
        if (angle <= -360 || angle >= 360) {
            angle = 0;
        }
        setRotation((float) (angle - 90));
    }

    private void updatePosition() {
        // At angle 90, cos is 0 and sin is 1, so only y grows, by HEROSPEED.
        x += GameConstants.HEROSPEED * Math.cos(Math.toRadians(angle));
        y += GameConstants.HEROSPEED * Math.sin(Math.toRadians(angle));
        // Trail point sits half the height plus a sixth of OBJECTSIZE behind the centre. At angle
        // 90, trailY = y + h/2 - (h/2 + s/6) = y - s/6.
        trailX = (float) ((getHeight() / 2 + GameConstants.OBJECTSIZE / 6) * Math.cos(Math.toRadians(angle + 180)) + (x + getWidth() / 2));
        trailY = (float) ((getHeight() / 2 + GameConstants.OBJECTSIZE / 6) * Math.sin(Math.toRadians(angle + 180)) + (y + getHeight() / 2));
        trailFirst.getAngle().setLowMin(0);
        trailFirst.getAngle().setLowMax(0);
        // Emission spans 5 degrees either side of the backward heading, angle + 180.
        trailFirst.getAngle().setHighMin((float) (angle + 180) + 5);
        trailFirst.getAngle().setHighMax((float) (angle + 180) - 5);
    }

    public void reset() {
        // Taken off the stage here; show at the end adds it back at the start position.
        remove();
        explode.reset();
        trail.reset();
        angle = 90;
        lastPoint = 0;
        LAUNCHED = false;
        EXPLODE = false;
        DEAD = false;
        setRotation(0);
        show();
    }
    public void setColor(){
        if(GameConstants.USEHEROEXPLODECOLOR) explodeFirst.getTint().setColors(useColor(GameConstants.HEROEXPLODECOLOR));
        if(GameConstants.USEHEROTRAILCOLOR) trailFirst.getTint().setColors(useColor(GameConstants.HEROTRAILCOLOR));
        if(!GameConstants.USEHEROIMAGE)super.setColor(GameConstants.HEROCOLOR);
    }
    private float[] useColor(Color color){
        particleColors[0] = color.r;
        particleColors[1] = color.g;
        particleColors[2] = color.b;
        return  particleColors;
    }
    public void show() {
        // Centred horizontally, resting at startY.
        x = Globals.getWidth(.5f) - getSprite().getWidth() / 2;
        y = startY;
        trailX = x;
        trailY = y;
        setPosition(x, y);
        stage.addActor(this);
        direction = 1;
    }

    public void act(float delta) {
        super.act(delta);
        // Only one emitter advances: the explosion after a kill, otherwise the trail once the game
        // has started.
        if (EXPLODE) {
            explodeFirst.setPosition(getX() + GameConstants.HEROSIZE/2f, getY() + GameConstants.HEROSIZE/2f);
            explodeFirst.update(delta);
        } else if (GameConstants.GAMESTART) {
            trailFirst.setPosition(trailX, trailY);
            trailFirst.update(delta);
        }
    }

    public void draw(Batch spriteBatch, float parentAlpha) {

        if (EXPLODE) {
            explode.draw(spriteBatch);
            // Game over is declared only after the whole explosion has played.
            if (explode.isComplete()) {
                EXPLODE = false;
                CameraManager.stop();
                Constants.STATE = Constants.GAMESTATE.GAMEOVER;
            }
        } else {
            if (!DEAD) {
                clickCheck();
                // Horizontal wrap: past the right edge jumps to 0, below 0 jumps to the right
                // edge.
                if (x > Constants.REALSCREENWIDTH) {
                    x = 0;
                }
                if (x < 0) {
                    x = Constants.REALSCREENWIDTH;
                }
                toBack();
                setPosition(x, y);
                // collisionCheck later in this draw tests these bounds, taken before
                // updatePosition moves the hero.
                bounds = boundingBox();
                getSprite().draw(spriteBatch);
                for (int i = 0; i < ElementManager.getInstance().activeBarrierList.size(); i++) {
                    barrierHolder = ElementManager.getInstance().activeBarrierList.get(i);
                    // The loop index x shadows the field x inside this loop; y below is still the
                    // field.
                    for (int x = 0; x < barrierHolder.barriers.length; x++) {
                        barrier = barrierHolder.barriers[x];
                        // Scores when above a barrier and the screen bottom has risen more than
                        // two object sizes past lastPoint. With OBJECTSIZE 100, scoring at y=500
                        // means the next point needs SCREENBOTTOM > 700.
                        if (y > barrier.getY() && GameConstants.SCREENBOTTOM > lastPoint + GameConstants.OBJECTSIZE*2) {
                            Score.add();
                            lastPoint = y;
                        }
                    }
                }
            }
        }
        if (!EXPLODE && !DEAD) {
            if (GameConstants.GAMESTART) {
                updatePosition();
                collisionCheck();
                trail.draw(spriteBatch);
                CameraManager.checkCamera(y);
                // Until y passes activeY, touches do not steer.
                if (y > activeY) LAUNCHED = true;
            }

        }

    }

    private void clickCheck() {
        if (Gdx.input.isTouched()) {
            if (LAUNCHED) {
                if (Constants.USELEFTRIGHT) {
                    // Touch x is compared against half the real screen width to pick the turn
                    // direction.
                    if (Gdx.input.getX() < Constants.REALSCREENWIDTH / 2) {
                        left = true;
                    } else right = true;
                }
                changeAngle();
            }
        }

    }

    /**
     * EXPLODE drives the explosion drawing and is cleared when it completes; DEAD stays set until
     * reset, keeping the hero frozen.
     */
    private void kill() {
        EXPLODE = true;
        DEAD = true;
        Sounds.hit();
        CameraManager.stop();
    }

    private void collisionCheck() {
        for (int i = 0; i < ElementManager.getInstance().activeBarrierList.size(); i++) {
            barrierHolder = ElementManager.getInstance().activeBarrierList.get(i);
            for (int x = 0; x < barrierHolder.barriers.length; x++) {
                barrier = barrierHolder.barriers[x];
                // A cheap rectangle overlap runs first; the polygon test only runs when the
                // rectangles meet.
                if (bounds.overlaps(barrier.boundingBox()) && Intersector.overlapConvexPolygons(getPolygon(), barrier.getPolygon())){
                    kill();
                    return;
                }
            }
        }
        for (int i = 0; i < ElementManager.getInstance().activeRockList.size(); i++) {
            rock = ElementManager.getInstance().activeRockList.get(i);
            if (bounds.overlaps(rock.boundingBox()) && Intersector.overlapConvexPolygons(getPolygon(), rock.getPolygon())) {
                kill();
                return;
            }
        }
        // Dropping below the screen bottom is also fatal.
        if(getY() < GameConstants.SCREENBOTTOM) kill();
    }
}
