/*
 * Loads UI textures from the shared asset manager into public static sprites and composite
 * buttons, and offers static helpers for scaling sprites, building solid-colour and tiled
 * textures, and turning a sprite into a collision polygon. Constructing an ImageManager fills the
 * static fields, so they stay null until one instance has been built. Every texture it asks for
 * must already be loaded under the "images/" prefix. For collision, getActorPolygon either wraps
 * the bounding box, or renders the sprite into a frame buffer, reads its pixels back, samples an
 * outline and converts those points into a Polygon.
 */
package com.galrelor.engine.Utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.ScreenUtils;
import com.galrelor.engine.Game.GameConstants;
import com.galrelor.engine.Settings.Constants;
import com.galrelor.engine.Settings.Constants.GAMEFUNCTION;
import com.galrelor.engine.Settings.Constants.SETSCREEN;
import com.galrelor.engine.Settings.Globals;
import com.galrelor.engine.UIElements.CompositeButtonSprite;
import com.galrelor.engine.UIElements.CustomImage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class ImageManager {

	static Random	rand	= new Random();

	public static Sprite backgroundSprite;
	public static Sprite mainTitleBG;

	public static Sprite subTitleBG;

	public static CompositeButtonSprite scoresBtn;

	public static CompositeButtonSprite infoBtn;

	public static Sprite titleSprite;
	public static CustomImage titleImage;

	public static Sprite gameOverSprite;

	public static CustomImage gameOverImage;

	public static Sprite highScoreSprite;

	public static CustomImage highScoreImage;

	public static CompositeButtonSprite replayBtn;

	public static CompositeButtonSprite homeBtn;

	public static CompositeButtonSprite playBtn;

	public static Sprite scoreTitleBG;

	public static Sprite bestScoreTitleBG;

	public static Sprite gameOverTitleBG;

	public static Sprite highScoreTitleBG;

	public static CompositeButtonSprite soundBtn;

	public static CompositeButtonSprite musicBtn;

	public static Sprite settingsSprite;

	public static CustomImage settingsImage;

	public static Sprite tapTickSprite;

	public static CustomImage tapTickImage;

	public static Sprite tapLeftSprite;

	public static CustomImage tapLeftImage;

	public static Sprite tapRightSprite;

	public static CustomImage tapRightImage;

	/**
	 * One Sprite instance is shared as the first layer of every composite button, so changing its
	 * size or colour affects all of them.
	 */
	public static Sprite buttonBase;

	public static CompositeButtonSprite rateBtn;

	public static CompositeButtonSprite shareBtn;

	public static CompositeButtonSprite googleBtn;

	/**
	 * Icon sprites drawn on top of buttonBase; each one is tinted from Constants in loadButtons
	 * before the buttons are composed.
	 */
	public static Sprite play;
	public static Sprite home;
	public static Sprite audioOn;
	public static Sprite audioOff;
	public static Sprite soundOn;
	public static Sprite soundOff;
	public static Sprite scores;
	public static Sprite rate;
	public static Sprite share;
	public static Sprite google;
	public static Sprite replay;
	public static Sprite trophy;
	public static CompositeButtonSprite trophyBtn;

	public static Sprite ads;
	public static Sprite info;
	public static CompositeButtonSprite adsBtn;

	public static Sprite settings;
	public static CompositeButtonSprite settingsBtn;

	/**
	 * Never filled or read.
	 */
	List<Texture>	texList	= new ArrayList<Texture>();

	/**
	 * Builds the sprites in order: the optional background, then the buttons, then the titles. A
	 * title image is only made when its Constants flag is set, and otherwise its fields stay null.
	 */
	public ImageManager() {
		if (Constants.USEBACKGROUNDIMAGE) {
			loadBackground();
		}
		loadButtons();
		loadTitles();
	}

	private void loadBackground() {
		
	}

	/**
	 * The base texture comes from "edit/textures/custom" when BUTTONBASETYPE is "custom", and
	 * otherwise from "UI/" plus that type name. Icon tints are set before the buttons are built,
	 * so each CompositeButtonSprite receives already tinted layers.
	 */
	private void loadButtons() {
		// Buttons
		if (Constants.BUTTONBASETYPE.equals("custom")) {
			buttonBase = new Sprite(getTexture("edit/textures/" + Constants.BUTTONBASETYPE)); // custom
																								// buttons
		} else {
			buttonBase = new Sprite(getTexture("UI/" + Constants.BUTTONBASETYPE)); // normal
																					// buttons
		}
		home = new Sprite(getTexture("UI/home"));
		soundOn = new Sprite(getTexture("UI/soundOn"));
		soundOff = new Sprite(getTexture("UI/soundOff"));
		audioOn = new Sprite(getTexture("UI/audioOn"));
		audioOff = new Sprite(getTexture("UI/audioOff"));
		scores = new Sprite(getTexture("UI/scores"));
		play = new Sprite(getTexture("UI/play"));
		rate = new Sprite(getTexture("UI/star"));
		share = new Sprite(getTexture("UI/share"));
		google = new Sprite(getTexture("UI/google"));
		replay = new Sprite(getTexture("UI/replay"));
		trophy = new Sprite(getTexture("UI/trophy"));
		settings = new Sprite(getTexture("UI/settings"));
		ads = new Sprite(getTexture("UI/ads"));
		info = new Sprite(getTexture("UI/info"));

		home.setColor(Constants.HOMEBUTTONICONCOLOR);
		audioOn.setColor(Constants.AUDIOONBUTTONICONCOLOR);
		audioOff.setColor(Constants.AUDIOOFFBUTTONICONCOLOR);
		soundOn.setColor(Constants.SOUNDONBUTTONICONCOLOR);
		soundOff.setColor(Constants.SOUNDOFFBUTTONICONCOLOR);
		scores.setColor(Constants.SCOREBUTTONICONCOLOR);
		play.setColor(Constants.PLAYBUTTONICONCOLOR);
		rate.setColor(Constants.RATEBUTTONICONCOLOR);
		share.setColor(Constants.SHAREBUTTONICONCOLOR);
		google.setColor(Constants.GOOGLEBUTTONICONCOLOR);
		replay.setColor(Constants.REPLAYBUTTONICONCOLOR);
		trophy.setColor(Constants.TROPHYBUTTONICONCOLOR);
		settings.setColor(Constants.SETTINGSBUTTONICONCOLOR);
		ads.setColor(Constants.ADSBUTTONICONCOLOR);
		info.setColor(Constants.INFOBUTTONICONCOLOR);

		// Each button gets its layers with the base first, a screen to switch to and a game
		// function, with NONE for whichever one is unused. The sound and music buttons also carry
		// two icon states and a name string.
		homeBtn = new CompositeButtonSprite(Arrays.asList(buttonBase, home), SETSCREEN.HOME, GAMEFUNCTION.NONE);
		soundBtn = new CompositeButtonSprite(Arrays.asList(buttonBase, audioOn, audioOff), SETSCREEN.NONE,
				GAMEFUNCTION.SOUND, "sound");
		musicBtn = new CompositeButtonSprite(Arrays.asList(buttonBase, soundOn, soundOff), SETSCREEN.NONE,
				GAMEFUNCTION.MUSIC, "music");
		scoresBtn = new CompositeButtonSprite(Arrays.asList(buttonBase, scores), SETSCREEN.SCORES, GAMEFUNCTION.NONE);
		playBtn = new CompositeButtonSprite(Arrays.asList(buttonBase, play), SETSCREEN.PLAY, GAMEFUNCTION.NONE);
		rateBtn = new CompositeButtonSprite(Arrays.asList(buttonBase, rate), SETSCREEN.NONE, GAMEFUNCTION.RATE);
		shareBtn = new CompositeButtonSprite(Arrays.asList(buttonBase, share), SETSCREEN.NONE, GAMEFUNCTION.SHARE);
		googleBtn = new CompositeButtonSprite(Arrays.asList(buttonBase, google), SETSCREEN.NONE,
				GAMEFUNCTION.GOOGLE_SCORES);
		replayBtn = new CompositeButtonSprite(Arrays.asList(buttonBase, replay), SETSCREEN.PLAY, GAMEFUNCTION.NONE);

		trophyBtn = new CompositeButtonSprite(Arrays.asList(buttonBase, trophy), SETSCREEN.NONE,
				GAMEFUNCTION.GOOGLE_ACHIEVEMENTS);
		settingsBtn = new CompositeButtonSprite(Arrays.asList(buttonBase, settings), SETSCREEN.SETTINGS,
				GAMEFUNCTION.NONE);

		adsBtn = new CompositeButtonSprite(Arrays.asList(buttonBase, ads), SETSCREEN.NONE, GAMEFUNCTION.ADS);
		infoBtn = new CompositeButtonSprite(Arrays.asList(buttonBase, info), SETSCREEN.INFO, GAMEFUNCTION.NONE);
	}

	private void loadTitles() {
		if (Constants.TITLEUSEIMAGE) {
			titleSprite = new Sprite(getTexture("edit/titles/title"));
			// A height of 0 makes scaleSprite keep the image's aspect ratio, so only the width
			// from Globals.getWidth is imposed.
			titleSprite = scaleSprite(titleSprite, Globals.getWidth(0.7f), 0);
			titleImage = new CustomImage(titleSprite);
		}
		if (Constants.GAMEOVERUSEIMAGE) {
			gameOverSprite = new Sprite(getTexture("edit/titles/gameover"));
			gameOverSprite = scaleSprite(gameOverSprite, Globals.getWidth(0.6f), 0);
			gameOverImage = new CustomImage(gameOverSprite);
		}
		if (Constants.HIGHSCOREUSEIMAGE) {
			highScoreSprite = new Sprite(getTexture("edit/titles/highscore"));
			highScoreSprite = scaleSprite(highScoreSprite, Globals.getWidth(0.6f), 0);
			highScoreImage = new CustomImage(highScoreSprite);
		}
		if (Constants.SETTINGSUSEIMAGE) {
			settingsSprite = new Sprite(getTexture("edit/titles/settings"));
			settingsSprite = scaleSprite(settingsSprite, Globals.getWidth(0.6f), 0);
			settingsImage = new CustomImage(settingsSprite);
		}
	}

	/**
	 * Adds the default extension, so "UI/home" resolves to the key "images/UI/home.png".
	 */
	public static Texture getTexture(String path) {
		return getTexture(path, "png");
	}

	public static Texture getTexture(String path, String fileType) {
		// The asset must already be loaded by AssetsManager.manager, because this call only
		// fetches it and does not load it.
		return AssetsManager.manager.get("images/" + path + "." + fileType, Texture.class);
	}

	/**
	 * Scale image
	 * 
	 * @param sprite
	 * @param newWidth - new width (leave at 0 to scale proportionately)
	 * @param newHeight - new height (leave at 0 to scale proportionately)
	 * @return the scaled sprite
	 */
	public static Sprite scaleSprite(Sprite sprite, float newWidth, float newHeight) {
		return scaleSprite(sprite, newWidth, newHeight, false);
	}

	/**
	 * Scale image
	 * 
	 * @param sprite
	 * @param newWidth - new width
	 * @param newHeight - new height
	 * @param repeatTexture - set the texture wrap to repeat
	 * @return the scaled sprite
	 */
	public static Sprite scaleSprite(Sprite sprite, float newWidth, float newHeight, boolean repeatTexture) {
		float spriteWidth = sprite.getWidth();
		float spriteHeight = sprite.getHeight();
		// The aspect ratio is taken from the sprite's current size. For example, 200x100 gives 2,
		// so a newWidth of 300 yields 300x150.
		float aspectRatio = spriteWidth / spriteHeight;

		if (newWidth > 0) {
			sprite.setSize(newWidth, newWidth / aspectRatio);
		}
		// This is checked after the width, so when both sizes are positive the height wins and
		// newWidth has no effect. With both at zero the size is left unchanged, and the sprite is
		// modified in place and returned.
		if (newHeight > 0) {
			sprite.setSize(newHeight * aspectRatio, newHeight);
		}
		if (repeatTexture) {
			// The wrap mode is set on the texture, so every sprite sharing that texture is
			// affected.
			sprite.getTexture().setWrap(Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);
		}
		return sprite;
	}

	/**
	 * Makes a w by h texture filled with one colour. The Pixmap is only a staging buffer and is
	 * disposed once the Texture has been created from it, while the caller owns the returned
	 * Texture.
	 */
	public static Texture createCube(int w, int h, Color color) {
		Pixmap cube = new Pixmap(w, h, Pixmap.Format.RGBA8888);
		cube.setColor(color);
		cube.fillRectangle(0, 0, w, h);

		Texture tex = new Texture(cube);
		tex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		cube.dispose();

		return tex;
	}

	/**
	 * Create repeatable texture image
	 * 
	 * @param img
	 * @param w, h - size of one tile
	 * @param maxW, maxH - area to cover
	 * @return sprite with the texture repeated
	 */
	public static Sprite createRepeatTextureSprite(String img, Sprite sprite, float w, float h, float maxW, float maxH) {
		Texture tex = getTexture(img);
		tex.setWrap(Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);

		// Tile counts round up so the area is fully covered. For example, maxW 100 with w 30 gives
		// 4 tiles and a final width of 120.
		int countW = (int) Math.ceil(maxW / w);
		int countH = (int) Math.ceil(maxH / h);

		// The region is countW texture widths wide and countH texture heights high. With Repeat
		// wrap, the texture is drawn that many times across it.
		Sprite repeatedSprite = new Sprite(tex, 0, 0, tex.getWidth() * countW, tex.getHeight() * countH);
		repeatedSprite.setSize(countW * w, countH * h);

		return repeatedSprite;
	}

	// Get the polygon for this actor, which is either the bounding rectangle or
	// the partial pixel version
	public static Polygon getActorPolygon(Sprite sprite) {
		if (!GameConstants.USEPERFECTCOLLISION) return getPolyFromBounds(sprite.getBoundingRectangle()); // No, just use bounds
		// Use perfect collision: the pixmap is read only for the outline, then freed
		Pixmap pixmap = getPixmap(sprite);
		Polygon polygon = getPolygon(getOutline(pixmap));
		pixmap.dispose();
		return polygon;
	}

	// Convert the bounds to a default polygon
	private static Polygon getPolyFromBounds(Rectangle bounds) {
		// The vertices are local and start at 0,0, so the rectangle's x and y are dropped and only
		// its width and height are kept. The corners run counter-clockwise from the bottom left.
		float[] vertices = new float[8];

		// Bottom left
		vertices[0] = 0;
		vertices[1] = 0;

		// Bottom right
		vertices[2] = bounds.width;
		vertices[3] = 0;

		// Top right
		vertices[4] = bounds.width;
		vertices[5] = bounds.height;

		// Top left
		vertices[6] = 0;
		vertices[7] = bounds.height;

		return new Polygon(vertices);
	}

	// Returns a PixMap for the actor for the current frame
	public static Pixmap getPixmap(Sprite sprite) {
		// The size is truncated to whole pixels, so a sprite 10.7 wide gives a 10 pixel buffer.
		int width = (int) sprite.getWidth();
		int height = (int) sprite.getHeight();

		// Have some GL resources
		SpriteBatch sb = new SpriteBatch();
		Matrix4 projectionMatrix = new Matrix4();

		// An orthographic projection matching the buffer size maps one world unit to one pixel.
		projectionMatrix.setToOrtho2D(0.0f, 0.0f, width, height).scale(1, 1, 1);
		sb.setProjectionMatrix(projectionMatrix);
		FrameBuffer fb = new FrameBuffer(Pixmap.Format.RGBA8888, width, height, false);
		fb.begin();

		sb.begin();
		sprite.draw(sb);
		sb.end();

		// The pixels must be read while the frame buffer is still bound, which is why this comes
		// before fb.end().
		Pixmap pm = ScreenUtils.getFrameBufferPixmap(0, 0, width, height);

		fb.end();
		// The batch and frame buffer are made for each call and disposed here. Only the returned
		// Pixmap survives, and the caller must dispose it.
		fb.dispose();
		sb.dispose();

		return pm;
	}

	// Get the top and bottom edges of the image data in each sampled column of this pixmap
	public static List<int[]> getOutline(Pixmap pixmap) {
		List<int[]> firstList = new ArrayList<int[]>();
		List<int[]> lastList = new ArrayList<int[]>();
		List<int[]> finalList = new ArrayList<int[]>();
		int[] first;
		int[] last;

		// Every third column and row is sampled, so a 7 pixel wide pixmap checks columns 0, 3 and
		// 6. A column with no solid pixel adds no point.
		for (int x = 0; x < pixmap.getWidth(); x += 3) {
			first = null;
			last = null;
			for (int y = 0; y < pixmap.getHeight(); y += 3) {
				if (isSolid(pixmap.getPixel(x, y))) {
					if (first == null) {
						first = new int[] { x, y };
					}
					// last keeps being overwritten, so it ends at the sampled solid pixel with the
					// largest y, while first holds the one with the smallest y.
					last = new int[] { x, y };
				}
			}
			if (first != null)
				firstList.add(first);
			if (last != null)
				lastList.add(last);
		}

		// The top points run left to right and the bottom points are reversed to run right to
		// left. Joining the two lists therefore walks once around the shape as a closed outline.
		Collections.reverse(lastList);
		finalList.addAll(firstList);
		finalList.addAll(lastList);

		return finalList;
	}

	private static Polygon getPolygon(List<int[]> points) {
		float[] vertices = new float[points.size() * 2];

		// Each [x, y] pair fills two slots, so three points give six floats: x0, y0, x1, y1, x2,
		// y2.
		for (int i = 0; i < points.size() * 2; i = i + 2) {
			vertices[i] = points.get(i / 2)[0];
			vertices[i + 1] = points.get(i / 2)[1];
		}

		return new Polygon(vertices);
	}

	private static boolean isSolid(int pixel) {
		// In RGBA8888 the lowest byte is alpha, so any pixel that is not fully transparent counts
		// as solid.
		return (pixel & 0x000000ff) > 0;
	}
}
