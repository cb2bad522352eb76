package com.galrelor.engine.UIElements;

import com.badlogic.gdx.AbstractInput;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Graphics;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.galrelor.broken.rocket.desktop.DesktopLauncher;
import com.galrelor.engine.Game.GameConstants;
import com.galrelor.engine.Game.Hero;
import com.galrelor.engine.Main.Main;
import com.galrelor.engine.Settings.Constants;
import com.galrelor.engine.Utils.Animations;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWMouseButtonCallback;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

/**
 * Runs Main from the desktop start in an Lwjgl3Application on its own thread and lets a test act on
 * the render thread, touching and pressing keys through the backend's own input callbacks.
 */
public class GameDriver {

	/** The desktop start's resolver, keeping the hooks the game called */
	public static class Resolver extends DesktopLauncher {
		/**
		 * Filled on the render thread and read from the test thread, so every access locks the
		 * list.
		 */
		public final List<String> calls = new ArrayList<String>();

		@Override
		protected void log(String hook) {
			synchronized (calls) { calls.add(hook); }
		}

		public boolean called(String hook) {
			synchronized (calls) { return calls.contains(hook); }
		}
	}

	/**
	 * Shared by every start in the JVM, so calls also keeps hooks from earlier starts.
	 */
	public static Resolver resolver = new Resolver();
	public static Thread thread;
	/**
	 * Set on the application thread and read by the test thread.
	 */
	static volatile Throwable failure;

	/** Starts the game with its preferences in prefsDir and waits for the menu */
	public static void start(String prefsDir) {
		final Lwjgl3ApplicationConfiguration config = DesktopLauncher.config();
		// Preferences are read from and written to prefsDir only, so each test controls what the
		// game finds there.
		config.setPreferencesConfig(prefsDir, Files.FileType.Absolute);
		// Zero means the loop never sleeps between frames, so waits take less time.
		config.setForegroundFPS(0);
		// The Lwjgl3Application constructor runs the game loop until exit, so it needs a thread of
		// its own.
		thread = new Thread(() -> {
			try {
				new Lwjgl3Application(new Main(resolver), config);
			} catch (Throwable t) {
				failure = t;
			}
		});
		thread.start();
		waitUntil(() -> Main.game != null && Main.game.getScreen() == Main.game.gameScreen && idle());
	}

	public static void stop() throws InterruptedException {
		Gdx.app.exit();
		// A game that does not exit within 10 seconds is left running, and the test goes on.
		thread.join(10000);
		if (failure != null) throw new AssertionError(failure);
	}

	/** Runs the call on the render thread, between two frames */
	public static <T> T on(Callable<T> call) {
		FutureTask<T> task = new FutureTask<T>(call);
		// Gdx.app is only set once the application starts; a failed start ends the wait with its
		// error.
		while (Gdx.app == null) {
			if (failure != null) throw new AssertionError(failure);
			Thread.yield();
		}
		Gdx.app.postRunnable(task);
		try {
			return task.get();
		} catch (Exception e) {
			// The task's ExecutionException is unwrapped so the test reports the call's own error.
			throw new AssertionError(e.getCause() != null ? e.getCause() : e);
		}
	}

	public static void run(Runnable runnable) {
		on(() -> { runnable.run(); return null; });
	}

	public static void frames(int count) {
		for (int i = 0; i < count; i++) run(() -> { });
	}

	public static void waitUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		// The condition is read on the render thread, so it sees game state between frames; it
		// gives up after 20 seconds.
		while (!on(condition::getAsBoolean)) {
			if (failure != null) throw new AssertionError(failure);
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
		}
	}

	public static Stage stage() {
		// The game's input processor is taken to be its Stage; any other processor gives a
		// ClassCastException.
		return (Stage) Gdx.input.getInputProcessor();
	}

	/** No overlay is changing and nothing on the stage moves */
	public static boolean idle() {
		return !Constants.NEWSCREEN && !Constants.CHANGEOVERLAY && stage() != null && Animations.done(stage())
				&& still(stage().getRoot());
	}

	private static boolean still(Group group) {
		for (Actor actor : group.getChildren()) {
			// Any actor with pending actions, at any depth, counts as moving.
			if (actor.getActions().size > 0 || actor instanceof Group && !still((Group) actor)) return false;
		}
		return true;
	}

	/** The buttons of the overlay now shown */
	public static List<CompositeButtonSprite> buttons() {
		// The scene graph is walked on the render thread, which is where it changes.
		return on(() -> {
			List<CompositeButtonSprite> found = new ArrayList<CompositeButtonSprite>();
			for (Actor actor : actors(stage().getRoot(), new ArrayList<Actor>())) {
				if (actor instanceof CompositeButtonSprite) found.add((CompositeButtonSprite) actor);
			}
			return found;
		});
	}

	private static List<Actor> actors(Group group, List<Actor> found) {
		for (Actor actor : group.getChildren()) {
			found.add(actor);
			if (actor instanceof Group) actors((Group) actor, found);
		}
		return found;
	}

	/** The screen and function of each button shown, as "SCREEN/FUNCTION" */
	public static List<String> buttonNames() {
		List<String> names = new ArrayList<String>();
		for (CompositeButtonSprite button : buttons()) names.add(name(button));
		return names;
	}

	private static String name(CompositeButtonSprite button) {
		return button.cs + "/" + button.gf;
	}

	public static int icon(String name) {
		return button(name).currentIndex;
	}

	/** The colour of the icon the button now shows */
	public static Color iconColor(String name) {
		CompositeButtonSprite button = button(name);
		return on(() -> button.icons.get(button.currentIndex).getColor());
	}

	/** The strings of the text lines the overlay now shows */
	public static List<String> texts() {
		return on(() -> {
			List<String> found = new ArrayList<String>();
			for (Actor actor : actors(stage().getRoot(), new ArrayList<Actor>())) {
				if (actor instanceof CustomTextActor) found.add(((CustomTextActor) actor).getString());
			}
			return found;
		});
	}

	public static boolean shown(Actor actor) {
		return on(() -> actor.getStage() != null);
	}

	/** The button shown whose screen and function are named as "SCREEN/FUNCTION" */
	public static CompositeButtonSprite button(String name) {
		for (CompositeButtonSprite button : buttons()) {
			if (name.equals(name(button))) return button;
		}
		throw new AssertionError("no button " + name);
	}

	public static Hero hero() {
		return on(() -> {
			for (Actor actor : stage().getActors()) if (actor instanceof Hero) return (Hero) actor;
			return null;
		});
	}

	/** Plays and launches the rocket with a touch */
	public static void launch() {
		tap("PLAY/NONE");
		touch(360, 900, true);
		touch(360, 900, false);
		waitUntil(() -> GameConstants.GAMESTART);
	}

	/** Taps a button where it is drawn and waits until what it asked for is done */
	public static void tap(String name) {
		tapOnly(button(name));
		// Both the function going back to NONE and the stage standing still are needed before the
		// next step sees the finished overlay.
		waitUntil(() -> Constants.CURRENTFUNCTION == Constants.GAMEFUNCTION.NONE && idle());
	}

	/** A finger goes down and up on the button */
	public static void tapOnly(CompositeButtonSprite button) {
		// The button's centre goes from local to stage to window coordinates, since touch takes
		// window coordinates.
		Vector2 at = on(() -> stage().stageToScreenCoordinates(
				button.localToStageCoordinates(new Vector2(button.getWidth() / 2, button.getHeight() / 2))));
		touch((int) at.x, (int) at.y, true);
		touch((int) at.x, (int) at.y, false);
	}

	/** A finger goes down or up at window coordinates, as GLFW reports it */
	public static void touch(int x, int y, boolean down) {
		run(() -> {
			try {
				// The cursor is placed before the button event so the press is reported at x, y.
				Gdx.input.setCursorPosition(x, y);
				// A private backend field; if it is renamed, this throws a RuntimeException on the
				// render thread.
				Field field = DefaultLwjgl3Input.class.getDeclaredField("mouseButtonCallback");
				field.setAccessible(true);
				((GLFWMouseButtonCallback) field.get(Gdx.input)).invoke(
						((Lwjgl3Graphics) Gdx.graphics).getWindow().getWindowHandle(), GLFW.GLFW_MOUSE_BUTTON_LEFT,
						down ? GLFW.GLFW_PRESS : GLFW.GLFW_RELEASE, 0);
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
		});
	}

	/** Android's back key, and waits until what it asked for is done */
	public static void back() {
		backOnly();
		waitUntil(GameDriver::idle);
	}

	/** Android's back key, just pressed for the next frame */
	public static void backOnly() {
		run(() -> {
			try {
				Field keys = AbstractInput.class.getDeclaredField("justPressedKeys");
				// Setting keyJustPressed as well makes isKeyJustPressed(Keys.ANY_KEY) true, as a
				// real key press would.
				Field any = AbstractInput.class.getDeclaredField("keyJustPressed");
				keys.setAccessible(true);
				any.setAccessible(true);
				((boolean[]) keys.get(Gdx.input))[Keys.BACK] = true;
				any.setBoolean(Gdx.input, true);
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
		});
	}
}
