/*
 * Enums for the game phase, movement direction and show/hide state.
 */
package com.galrelor.engine.Utils;

public class States {
	public enum Gamestate {
		COUNTDOWN, RUNNING, GAMEOVER
	};

	public enum MoveTo { 
		TOP, BOTTOM, LEFT, RIGHT
	}

	public enum MoveState {
		SHOW, HIDE
	}
}
