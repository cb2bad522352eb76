/*
 * Draws a button as a base sprite with one of several icons centred on top, and moves to the next
 * icon on each accepted touch. A touch only records intent: it advances the icon, starts a bounce
 * and clears Constants.BUTTONSACTIVE. Later, once the bounce has finished, draw publishes the
 * target screen or game function to Constants. An optional preference key decides whether the
 * button starts on its first or last icon.
 */
package com.galrelor.engine.UIElements;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.galrelor.engine.Settings.Constants;
import com.galrelor.engine.Utils.Animations;
import com.galrelor.engine.Utils.PreferencesManager;

import java.util.ArrayList;
import java.util.List;

public class CompositeButtonSprite extends CustomActor {

    /**
     * spriteHolder is scratch space: the constructors use it while copying icons, and draw reuses
     * it for the icon being shown.
     */
    Sprite base, spriteHolder;
    List<Sprite> icons = new ArrayList<>();
    /**
     * Index into icons of the icon being drawn, wrapped back to 0 by isTouched.
     */
    int currentIndex = 0;
    Constants.SETSCREEN cs;
    Vector3 touchPos = new Vector3();
    Constants.GAMEFUNCTION gf = Constants.GAMEFUNCTION.NONE;
    String prefs;
    /**
     * Pending requests raised by isTouched and consumed by draw once the bounce animation ends.
     */
    boolean clicked = false, function = false;

    /**
     * Expects the base sprite at index 0, followed by the icons; at least one icon is needed,
     * since draw reads icons.get(currentIndex).
     */
    public CompositeButtonSprite(List<Sprite> list, Constants.SETSCREEN cs, Constants.GAMEFUNCTION gf) {
        // Same as the main constructor without a prefs key
        this.gf = gf;
        this.cs = cs;
        // Copies are made so that tinting and resizing do not alter the caller's sprites.
        base = new Sprite(list.get(0));
        if(!Constants.BUTTONBASETYPE.equals("custom")){
            base.setColor(Constants.BUTTONBASECOLOR);
        }
        for (int i= 1; i<list.size(); i++) {
            spriteHolder = new Sprite(list.get(i));
            icons.add(spriteHolder);
        }
        // Called after icons is filled, so the override sizes the icons too, at half the button
        // size.
        setSize(Constants.BUTTONSIZE, Constants.BUTTONSIZE);

        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                isTouched();
                return true;
            }
        });

    }

    public CompositeButtonSprite(List<Sprite> list, Constants.SETSCREEN cs, Constants.GAMEFUNCTION gf, String prefs) {
        //MAIN CONSTRUCTER

        this.gf = gf;
        this.cs = cs;
        this.prefs = prefs;
        base = new Sprite(list.get(0));

        if(!Constants.BUTTONBASETYPE.equals("custom")){
            base.setColor(Constants.BUTTONBASECOLOR);
        }
        for (int i= 1; i<list.size(); i++) {
            spriteHolder = new Sprite(list.get(i));
            icons.add(spriteHolder);
        }
        setSize(Constants.BUTTONSIZE, Constants.BUTTONSIZE);

        // An inactive preference starts on the last icon
        if (prefs != null){
            if(!PreferencesManager.isActive(prefs)){
                // With icons [on, off], an inactive key starts on index 1, and the next touch
                // wraps back to 0.
                currentIndex = icons.size() -1;
            }
        }

        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                isTouched();
                return true;
            }
        });

    }

    /**
     * Rebuilds the sprite list from the current sprites, so the copy inherits their tint and size;
     * currentIndex is not copied but re-derived from prefs.
     */
    @Override
    public CompositeButtonSprite clone(){
        List<Sprite> list = new ArrayList<>();
        list.add(base);
        for(int i = 0; i < icons.size(); i++){
            list.add(icons.get(i));
        }
        return new CompositeButtonSprite(list,cs,gf,prefs);
    }

    @Override
    public void setSize(float width, float height) {
        base.setSize(width,height);
        for (int i = 0; i <icons.size();i++){
            icons.get(i).setSize(width/2,height/2);
        }
        setWidth(width);
        setHeight(height);
        setBounds();
    }

    /**
     * Unlike setPosition below, this also calls setBounds after moving.
     */
    public void position(float x, float y) {
        setX(x);
        setY(y);
        setBounds();
    }

    @Override
    public void setPosition(float x, float y){
        setX(x);
        setY(y);
    }

    /**
     * Ignored while this button is still animating or while BUTTONSACTIVE is false. With three
     * icons at index 2, the increment gives 3, which exceeds count 2 and wraps to 0.
     */
    public void isTouched() {
        if (Animations.done(this)) {
            if(Constants.BUTTONSACTIVE) {
                int count = icons.size() -1;
                currentIndex++;
                if (currentIndex > count) {
                    currentIndex = 0;
                }
                Animations.bounce(this);

                if (cs != Constants.SETSCREEN.NONE) {
                    clicked = true;
                }
                if (gf != Constants.GAMEFUNCTION.NONE) {
                    function = true;
                }
                // Blocks every button's isTouched until something sets it true again.
                Constants.BUTTONSACTIVE = false;
            }
        }
    }

    /**
     * Offsets the sprite by half the size difference: a 64.8 icon on a 129.6 button at x=100 lands
     * at x=132.4.
     */
    private void centerSprite(Sprite sprite){
        sprite.setPosition(getX()+(getWidth()/2-sprite.getWidth()/2),getY()+(getHeight()/2-sprite.getHeight()/2));

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Requests are published only after the bounce started in isTouched has finished, so the
        // screen change waits for the animation.
        if (Animations.done(this)) {
            if (clicked) {
                Constants.CHANGESCREEN = this.cs;
                Constants.NEWSCREEN = true;
                clicked = false;
            }
        }

        if (Animations.done(this)) {
            if (function) {
                Constants.CURRENTFUNCTION = this.gf;
                function = false;
            }
        }

        // Keeps the base matching the actor if its width was changed without going through this
        // class's setSize.
        if(base.getWidth() != getWidth()) {
            base.setSize(getWidth(), getHeight());
        }

        centerSprite(base);
        base.draw(batch);
        // currentIndex may have changed since the last frame, so the icon is looked up and centred
        // on each draw.
        spriteHolder = icons.get(currentIndex);
        centerSprite(spriteHolder);
        spriteHolder.draw(batch);
    }

}
