/*
 * Wall piece owned by a BarrierHolder. Each draw reports its y back to the holder, and it leaves
 * the stage once play stops or it sinks a full height below the screen bottom.
 */
package com.galrelor.engine.Game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.galrelor.engine.Game.Utils.GameActor;
import com.galrelor.engine.Game.Utils.GameImageManager;
import com.galrelor.engine.Settings.Constants;

public class Barrier extends GameActor {
	BarrierHolder holder;
	public Barrier(BarrierHolder holder){
		this.holder = holder;
		setSprite(GameImageManager.barrierPolySprite);
	}
	
	@Override
	public void draw(Batch spriteBatch, float parentAlpha) {
		getSprite().draw(spriteBatch, parentAlpha);
		holder.setY(getY());
		if(!GameConstants.GAMESTART || Constants.STATE != Constants.GAMESTATE.PLAY){
			remove();
		}
		if(getY() < GameConstants.SCREENBOTTOM - getHeight()){
			remove();
		}
	}
}
