/*
 * Falling obstacle that spins by a fixed random step each frame. It is removed from the stage when
 * play stops, and sets belowStage once it is a full height under the screen bottom; reset clears
 * that flag and places it afresh.
 */
package com.galrelor.engine.Game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.galrelor.engine.Game.Utils.GameActor;
import com.galrelor.engine.Game.Utils.GameImageManager;
import com.galrelor.engine.Settings.Constants;

import java.util.Random;

public class Rock extends GameActor {

	Stage stage;
	float posX, posY, randomRotation;
	boolean belowStage = false;
	float rotation = 0;
	Random rand = new Random();
	public Rock(Stage stage){
		this.stage = stage;
		setSprite(GameImageManager.objectPolySprite);
		position();
	}
	public void position(){
		// x falls in [w, width - w), keeping one rock width of margin on each side.
		posX = rand.nextFloat() * (Constants.REALSCREENWIDTH - (getWidth()*2)) + getWidth();
		// y is SCREENTOP offset by a difference of two uniforms, so within ±2 rock heights.
		setPosition(posX, GameConstants.SCREENTOP + (rand.nextFloat() * 2 - rand.nextFloat() * 2)*getHeight());
		// Adding to the stage here means reset also puts a removed rock back.
		stage.addActor(this);
		// Spin per draw in degrees, between -2 and 2.
		randomRotation = rand.nextFloat() * 2 - rand.nextFloat() * 2;
	}
	public void reset(){
		belowStage = false;
		position();
	}
	public void show(){
		stage.addActor(this);
	}
	public boolean belowStage(){
		return belowStage;
	}
	@Override
	public void draw(Batch spriteBatch, float parentAlpha){
		rotation += randomRotation;
		setRotation(rotation);
		getSprite().draw(spriteBatch, parentAlpha);
		if(!GameConstants.GAMESTART || Constants.STATE != Constants.GAMESTATE.PLAY){
			remove();
		}
		if(getY() < GameConstants.SCREENBOTTOM - getHeight()){
			remove();
			belowStage = true;
		}
	}
}
