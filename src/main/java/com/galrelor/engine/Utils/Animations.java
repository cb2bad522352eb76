/*
 * Static helpers that queue scene2d action sequences to slide actors on or off screen, bounce them
 * and play the splash logo, plus checks for whether actions are still running. Each slide-in jumps
 * the actor just past one screen edge, then animates it back to the position it had when the
 * method was called. Targets are read when the action is built, not when it runs, so the actor
 * must already sit at its final place before a slide-in is queued. Each slide-out ends by removing
 * the actor from its parent.
 */
package com.galrelor.engine.Utils;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.galrelor.engine.Settings.Constants;

public class Animations {

	/**
	 * Shared easing: swingOut overshoots the target and settles back, swingIn pulls back before
	 * moving off.
	 */
	private static final Interpolation swingOut = Interpolation.swingOut;
	private static final Interpolation swingIn = Interpolation.swingIn;
	/**
	 * Reassigned to the stage's actor array on each done(Stage) call, not filled.
	 */
	private static Array<Actor> actorList = new Array<Actor>();
	
	public static void inFromRight(Actor actor) {
	    // The left edge is put at the screen width, so the actor starts fully off the right side.
	    actor.addAction(sequence(
				moveTo(Constants.REALSCREENWIDTH, actor.getY()), 
				moveTo(actor.getX(), actor.getY(), Constants.ANIMATIONSPEED, swingOut)
		));
	}

	public static void outViaRight(Actor actor) {
		actor.addAction(sequence(
				moveTo(Constants.REALSCREENWIDTH, actor.getY(), Constants.ANIMATIONSPEED, swingIn),
				removeActor()
		));
	}

	/**
	 * Starting at minus its own width puts its right edge on the left screen edge.
	 */
	public static void inFromLeft(Actor actor) {
		actor.addAction(
			sequence(
				moveTo(0f - actor.getWidth(), actor.getY()),
				moveTo(actor.getX(), actor.getY(), Constants.ANIMATIONSPEED, swingOut)
		));
	}
	
	public static void outViaLeft(Actor actor) {
		actor.addAction(sequence(
			moveTo(0f - actor.getWidth(), actor.getY(), Constants.ANIMATIONSPEED, swingIn),
			removeActor()
		));
	}

	public static void inFromTop(Actor actor) {
		actor.addAction(
				sequence(
					moveTo(actor.getX(), Constants.REALSCREENHEIGHT),
					moveTo(actor.getX(), actor.getY(), Constants.ANIMATIONSPEED, swingOut)
				));
	}

	public static void inFromTopWithBounce(Actor actor) {
		actor.addAction(
				sequence(
						moveTo(actor.getX(), Constants.REALSCREENHEIGHT),
						moveTo(actor.getX(), actor.getY(), Constants.ANIMATIONSPEED, swingIn)
				));
	}

	/**
	 * The final position is set at once, then the action jumps back to currentY, slides down to
	 * newY with no easing, and removes the actor when the slide ends.
	 */
	public static void dropTo(Actor actor, float currentY, float newY) {
		actor.setPosition(actor.getX(), newY);
		actor.addAction(sequence(
				moveTo(actor.getX(), currentY),
				moveTo(actor.getX(), newY, Constants.ANIMATIONSPEED),
				removeActor()
		));
	}
	
	public static void outViaTop(Actor actor) {
		actor.addAction(sequence(
				moveTo(actor.getX(), Constants.REALSCREENHEIGHT, Constants.ANIMATIONSPEED, swingIn),
				removeActor()
		));
	}
	
	public static void inFromBottom(Actor actor) {
		actor.addAction(
				sequence(
					moveTo(actor.getX(), 0f - actor.getHeight()),
					moveTo(actor.getX(), actor.getY(), Constants.ANIMATIONSPEED, swingOut)
				));
	}

	public static void outViaBottom(Actor actor) {
		actor.addAction(sequence(
				moveTo(actor.getX(), 0f - actor.getHeight(), Constants.ANIMATIONSPEED, swingIn),
				removeActor()
		));
	}

	/**
	 * Ignored while the actor still has actions, so repeated taps do not stack hops. On a
	 * 1280-high screen it rises 102.4 units in 0.25s and returns in 0.5s.
	 */
	public static void bounce(Actor actor) {
		if(Animations.done(actor)) {
			Sounds.click();
			float currentX = actor.getX();
			float currentY = actor.getY();
			float newY = actor.getY() + (Constants.REALSCREENHEIGHT * .08f);
			actor.addAction(
					sequence(
							moveTo(currentX, newY, .25f, swingOut),
							moveTo(currentX, currentY, .5f, Constants.BOUNCE)
					));
		}
	}

	/**
	 * The logo waits 1s fully transparent, fades in, then hops by 8% of screen height and falls
	 * back the same amount.
	 */
	public static void splashLogoIn(Actor actor) {
		actor.addAction(
					sequence(
						alpha(0f),
						delay(1f),
						fadeIn(.5f),
						delay(.2f),
						moveBy(0f, (Constants.REALSCREENHEIGHT * .08f), .25f, swingOut),
						moveBy(0f, (Constants.REALSCREENHEIGHT * -.08f), .5f, Constants.BOUNCE)
					));
	}
	/**
	 * Loops forever, hopping a twentieth of the actor's height (10 units for a 200-high logo), so
	 * done() stays false for this actor until its actions are cleared.
	 */
	public static void splashLogoBounce(Actor actor) {
		actor.addAction(forever(
				sequence(
				moveTo(actor.getX(), actor.getY() + actor.getHeight() / 20f, .25f, swingOut),
				moveTo(actor.getX(), actor.getY(), .5f, Constants.BOUNCE)
			)));
	}
	/**
	 * Ends above the screen by the actor's height plus the margin, so it is fully hidden; the
	 * trailing delay keeps done(Stage) false 0.3s longer. The actor is not removed.
	 */
	public static void splashLogoOut(Actor actor) {
		final float OFFSCREEN_Y = Constants.REALSCREENHEIGHT + actor.getHeight() + Constants.REALSCREENMARGIN;
		actor.addAction(
			sequence(
				moveTo(actor.getX(), OFFSCREEN_Y, Constants.ANIMATIONSPEED, swingIn),
				delay(.3f)
		));
	}

	public static boolean done(Actor a) {
		return a.getActions().size == 0;
	}

	/**
	 * True only when every direct child of the stage root has no actions; actors inside groups are
	 * not checked, and an empty stage counts as done.
	 */
	public static boolean done(Stage stage) {
		actorList = stage.getActors();
		for (int i = 0; i < actorList.size; i++) {
			if (actorList.get(i).getActions().size != 0) {
				return false;
			}
		}
		return true;
	}

}
