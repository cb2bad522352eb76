/*
 * Starts its own game with fresh preferences and checks the rules the jobs rest on. crash starts a
 * round, applies a hit to the hero, waits for the game over and goes home, so each crash leaves
 * the home screen for the next. The manager checks run inside run and call update directly, so
 * each step can be checked after a known number of updates.
 */
package com.galrelor.engine.Game;

import static com.galrelor.engine.UIElements.GameDriver.*;
import static org.junit.Assert.*;

import com.galrelor.engine.Game.Utils.ElementManager;
import com.galrelor.engine.Settings.Constants;
import com.galrelor.engine.UIElements.CompositeButtonSprite;
import com.galrelor.engine.Utils.PreferencesManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

/** The rules the jobs rest on, checked in the running game */
public class GameRulesTest {

	@BeforeClass
	public static void startGame() throws Exception {
		start(Files.createTempDirectory("prefs").toString());
	}

	@AfterClass
	public static void quit() throws InterruptedException {
		stop();
	}

	/** Starts a round, puts something on the hero and waits for the game over it causes */
	static void crash(Consumer<Hero> hit) {
		launch();
		Hero hero = hero();
		run(() -> hit.accept(hero));
		waitUntil(() -> hero.DEAD);
		waitUntil(() -> Constants.CHANGESCREEN == Constants.SETSCREEN.GAMEOVER && idle());
		tap("HOME/NONE");
	}

	@Test
	public void heroDiesOnBarrierRockOrBelowTheScreen() {
		crash(hero -> {
			BarrierHolder holder = ElementManager.getInstance().activeBarrierList.get(0);
			// The barrier is put one HEROSPEED step from the hero's y, so the next moves run into
			// it.
			holder.barriers[0].setPosition(hero.getX() - Constants.REALSCREENWIDTH / 2, hero.y + GameConstants.HEROSPEED);
		});
		Rock[] rock = new Rock[1];
		crash(hero -> {
			ElementManager.getInstance().addRock();
			List<Rock> rocks = ElementManager.getInstance().activeRockList;
			rock[0] = rocks.get(rocks.size() - 1);
			rock[0].setPosition(hero.getX(), hero.y + GameConstants.HEROSPEED);
		});
		// The rock spun while it was drawn, and its hitbox turned with it
		assertTrue(on(() -> rock[0].rotation != 0 && rock[0].getPolygon().getRotation() == rock[0].getRotation()));
		// Two hero sizes below SCREENBOTTOM puts the hero off the screen.
		crash(hero -> hero.y = GameConstants.SCREENBOTTOM - GameConstants.HEROSIZE * 2);
	}

	@Test
	public void barriersAndRocksAreTriggeredOnceAndReusedFromThePools() {
		run(() -> {
			ElementManager manager = ElementManager.getInstance();
			int pool = manager.inActiveBarrierList.size();
			// start takes one barrier from the pool.
			manager.start();
			BarrierHolder holder = manager.activeBarrierList.get(0);
			assertEquals(pool - 1, manager.inActiveBarrierList.size());

			// One unit below the rock point: after two updates, ROCKCOUNT rocks are active while
			// there is still one barrier.
			holder.setY(GameConstants.SCREENBOTTOM + GameConstants.NEWROCKPOINT - 1);
			manager.update();
			manager.update();
			assertEquals((int) GameConstants.ROCKCOUNT, manager.activeRockList.size());
			assertEquals(1, manager.activeBarrierList.size());

			// Below the new-barrier point the next barrier is added only once, despite two
			// updates.
			holder.setY(GameConstants.SCREENBOTTOM + GameConstants.NEWBARRIERPOINT - 1);
			manager.update();
			manager.update();
			assertEquals(2, manager.activeBarrierList.size());

			// At SCREENBOTTOM the holder goes back to the end of the pool.
			holder.setY(GameConstants.SCREENBOTTOM);
			manager.update();
			assertFalse(manager.activeBarrierList.contains(holder));
			assertSame(holder, manager.inActiveBarrierList.get(manager.inActiveBarrierList.size() - 1));

			Rock rock = manager.activeRockList.get(0);
			rock.belowStage = true;
			manager.update();
			assertTrue(manager.inActiveRockList.contains(rock) && !manager.activeRockList.contains(rock));
			while (manager.inActiveRockList.get(0) != rock) manager.addRock();
			manager.addRock();
			assertFalse(rock.belowStage());

			// reset re-arms both triggers of a reused holder.
			holder.reset();
			assertTrue(holder.createNew() && holder.dropRock());

			// With the pool empty, addBarrier still adds a barrier.
			manager.inActiveBarrierList.clear();
			manager.addBarrier();
			assertEquals(2, manager.activeBarrierList.size());
			manager.reset();
			assertTrue(manager.activeBarrierList.isEmpty() && manager.activeRockList.isEmpty());
		});
	}

	@Test
	public void onlyAHigherBestScoreIsKept() {
		run(() -> {
			// 5 then 3 leaves 5: a lower score never replaces the best.
			PreferencesManager.setScore(5);
			PreferencesManager.setScore(3);
			assertEquals(5, PreferencesManager.getScore());
		});
	}

	@Test
	public void inactiveButtonsIgnoreTapsAndOverlaysChangeInTurn() {
		CompositeButtonSprite info = button("INFO/NONE");
		// With buttons inactive, a tap starts no action and changes no screen for three frames.
		run(() -> Constants.BUTTONSACTIVE = false);
		tapOnly(info);
		frames(3);
		assertTrue(on(() -> info.getActions().size == 0 && !Constants.NEWSCREEN && Constants.CHANGESCREEN == Constants.SETSCREEN.HOME));

		run(() -> Constants.BUTTONSACTIVE = true);
		// An active tap disables buttons at once; during the overlay change the old button is
		// still on stage, and it is gone once buttons are active again.
		tapOnly(info);
		assertFalse(on(() -> Constants.BUTTONSACTIVE));
		waitUntil(() -> Constants.CHANGEOVERLAY);
		assertTrue(on(() -> !Constants.NEWSCREEN && !Constants.BUTTONSACTIVE && info.getStage() != null));
		waitUntil(() -> !Constants.CHANGEOVERLAY);
		assertTrue(on(() -> Constants.BUTTONSACTIVE && info.getStage() == null));
		waitUntil(() -> idle());
		assertEquals(Arrays.asList("PLAY/NONE", "HOME/NONE", "SCORES/NONE", "SETTINGS/NONE"), buttonNames());
		tap("HOME/NONE");
	}
}
