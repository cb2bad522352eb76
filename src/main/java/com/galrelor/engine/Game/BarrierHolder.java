/*
 * Keeps a left and right barrier with a gap between them at a random horizontal spot, and tracks
 * their y as reported by the barriers. As the pair sinks it raises two one-shot signals: createNew
 * below NEWBARRIERPOINT and dropRock below NEWROCKPOINT, both measured above the screen bottom.
 * reset clears both signals and repositions the pair for reuse; show adds both barriers to the
 * stage.
 */
package com.galrelor.engine.Game;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.galrelor.engine.Settings.Constants;

import java.util.Random;

public class BarrierHolder {
	Stage stage;
	Barrier[] barriers = new Barrier[2];
	float y;
	float newBottom;
	Random rand = new Random();
	float randomX;
	private Boolean addBarrier = false;
	private Boolean dropRock = false;
	float barrierTriggerY;
	
	public BarrierHolder(Stage stage){
		this.stage = stage;
		barriers[0] = new Barrier(this);
		barriers[1] = new Barrier(this);
		positionBarriers();
	}
	public void setY(float y){
		this.y = y;
	}
	public void reset(){
		addBarrier = false;
		dropRock = false;
		positionBarriers();
	}
	public boolean isBelowScreen(){
		// Uses the first barrier's height for the whole pair.
		return y - barriers[0].getHeight() < GameConstants.SCREENBOTTOM;
	}
	public boolean getAddBarrier(){
		return addBarrier;
	}
	public boolean createNew(){
		// The flag makes this return true only once per placement, until reset.
		if(!addBarrier && y < GameConstants.SCREENBOTTOM + GameConstants.NEWBARRIERPOINT){
			addBarrier = true;
			return true;
		}else return false;
	}
	public boolean dropRock(){
		if(!dropRock && y < GameConstants.SCREENBOTTOM + GameConstants.NEWROCKPOINT){
			dropRock = true;
			return true;
		}else return false;
	}
	private void positionBarriers(){
		// Example: width 1000, MINBARRIERSPACE 200, randomX 300 gives x = -700 and x = 500. Both
		// barriers start one screen height above the bottom.
		randomX = rand.nextFloat() * (Constants.REALSCREENWIDTH - GameConstants.MINBARRIERSPACE);
		barriers[0].setPosition(randomX - Constants.REALSCREENWIDTH, GameConstants.SCREENBOTTOM + Constants.REALSCREENHEIGHT);
		barriers[1].setPosition(barriers[0].getX() + Constants.REALSCREENWIDTH + GameConstants.MINBARRIERSPACE, GameConstants.SCREENBOTTOM + Constants.REALSCREENHEIGHT);
	}
	public void show(){
		stage.addActor(barriers[0]);
		stage.addActor(barriers[1]);
	}

}
