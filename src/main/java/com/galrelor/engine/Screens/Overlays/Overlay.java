package com.galrelor.engine.Screens.Overlays;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.galrelor.engine.Game.GameConstants;
import com.galrelor.engine.Game.Utils.GameImageManager;
import com.galrelor.engine.Settings.Constants;
import com.galrelor.engine.Settings.Globals;
import com.galrelor.engine.Utils.Animations;

import java.util.ArrayList;
import java.util.List;

/**
 * An overlay can contain a title, some central text, a table
 * of buttons, and up to one custom table. To use it, you set
 * the size of the overlay, add buttons, and set the overlay
 * title and text. When you call topTable(), the title and
 * central text are laid out in the top table; when
 * buttonTable() is called, the buttons are laid out in the
 * button table.
 */


public class Overlay {

    /**
     * Decides whether a fixed custom table is raised to the front or sent to the back on each
     * update.
     */
    public enum LayerPosition {
        FRONT,
        BACK
    }

    // these are used to add the buttons and text to the table
    List<Actor> row1Buttons = new ArrayList<Actor>();
    List<Actor> row2Buttons = new ArrayList<Actor>();
    private Table topTableRoot;
    private Table titleTable;
    private Table middleTable;
    private Table buttonTableRoot;
    private Table buttonTable;
    private Table customTable;
    private Actor[] text;
    private Actor centerButton;
    private Actor title;

    private Stage stage;
    private float middleX;
    private float middleY;
    private float buttonsX;
    private float buttonsY;
    private float customX;
    private float customY;

    private float w;
    private float h;
    private float totalHeight;

    private boolean customTableIsFixed;
    private LayerPosition customLP;


    /**
     * Every table starts out empty and text starts as an empty array, so topTable works even if
     * setText is never called.
     */
    public Overlay() {
        topTableRoot = new Table();

        titleTable = new Table();

        middleTable = new Table();

        buttonTableRoot = new Table();

        buttonTable = new Table();

        customTable = new Table();

        customTableIsFixed = false;

        text = new Actor[0];

    }

    public void addRow1Button(Actor button) {
        row1Buttons.add(button);
    }

    public void addRow2Button(Actor button) {
        row2Buttons.add(button);
    }

    public void setStage(Stage stage) {
        this.stage = stage;
    }

    /**
     * Only row 1 counts, since the center button spans exactly that many columns.
     */
    private int getButtonCount() {
        return row1Buttons.size();
    }

    public void centerButton(Actor button) {
        // The button is scaled by 1.5 in place, so a shared actor must be cloned before being
        // passed here; 100x80 becomes 150x120.
        button.setSize(button.getWidth()*1.5f, button.getHeight()*1.5f);
        centerButton = button;
    }

    public void setText(Actor[] text) {
        this.text = text;
    }

    public void setTitle(Actor title) {
        this.title = title;
    }

    public void setSize(float w, float h) {
        this.w = w;
        this.h = h;
    }

    public void topTable() {
        // Set up root topTableRoot
        topTableRoot.setHeight(h);
        topTableRoot.setWidth(w);
        // Centers the table on screen, for example width 480 on a 480-wide screen gives x = 240 -
        // 240 = 0.
        topTableRoot.setPosition(
                Globals.getWidth(.5f) - (topTableRoot.getWidth()) / 2.0f,
                Globals.getHeight(.5f) - (topTableRoot.getHeight()) / 2.0f);

        // Expanding top table
        topTableRoot.defaults().expand(true, false).fill();


        // Without a title the title table is never filled and never added to the root.
        if (title != null) {
            titleTable.center().top();
            if (Constants.USETITLECONTAINER) {
                titleTable.setBackground(new SpriteDrawable(GameImageManager.lightGreySprite));
            }

            // Expanding titleTable
            titleTable.defaults().expand().fill();

            titleTable.row().pad(Constants.REALSCREENMARGIN);
            titleTable.add(title).center();
        }

        middleTable.center();

        // Expanding titleTable
        titleTable.defaults().expand().fill();

        for (int i = 0; i < text.length; i++) {
            middleTable.center();
            middleTable.row().padTop(Constants.REALSCREENMARGIN);
            // adding the text
            middleTable.add(text[i]);
        }

        // adding the titleTable and central text to the root topTableRoot
        if (title != null) {
            topTableRoot.row();
            topTableRoot.add(titleTable);
        }
        topTableRoot.row();
        topTableRoot.add(middleTable);

        // filler row that takes the remaining space
        topTableRoot.row();
        // The empty expanding cell pushes the title and text to the top of the root table.
        topTableRoot.add().expand().fill();


        // now that it's all added in, we can get the x and y
        middleX = topTableRoot.getX();
        middleY = topTableRoot.getY();
    }


    /*
     * Takes the center button and the button rows and arranges
     * them into the buttonTableRoot.
     */
    public void buttonTable() {
        buttonTableRoot.setHeight(h);
        buttonTableRoot.setWidth(w);
        buttonTableRoot.setPosition(
                Globals.getWidth(.5f) - (buttonTableRoot.getWidth()) / 2.0f,
                Globals.getHeight(.5f) - (buttonTableRoot.getHeight()) / 2.0f);

        buttonTableRoot.defaults().expand(true, true).fill();

        // The buttons sit at the bottom center of a root table as tall as the overlay.
        buttonTable.center().bottom();
        buttonTableRoot.add(buttonTable);

        // This must be at the top of the table
        if (centerButton != null) {
            buttonTable.row();
            // colspan uses the row-1 count, so the row-1 buttons must all be added before this
            // method runs.
            buttonTable.add(centerButton).pad(Constants.SMALLSCREENMARGIN).colspan(getButtonCount());
        }

        buttonTable.row();
        for (int i = 0; i < row1Buttons.size(); i++) {
            buttonTable.add(row1Buttons.get(i)).pad(Constants.SMALLSCREENMARGIN);
        }

        // A second row is started only when row-2 buttons exist, so an empty list adds no blank
        // row.
        if (!row2Buttons.isEmpty()) {
            buttonTable.row();
            for (int i = 0; i < row2Buttons.size(); i++) {
                buttonTable.add(row2Buttons.get(i)).pad(Constants.SMALLSCREENMARGIN);
            }
        }


        // We need to do this last to get the coordinates
        buttonsX = buttonTableRoot.getX();
        buttonsY = buttonTableRoot.getY();
    }

    /**
     * Replaces the default empty table; x and y are fractions of the screen passed to Globals in
     * update().
     */
    public void customTable(Table table, float x, float y, boolean fixed, LayerPosition lp) {
        customTable = table;
        customX = x;
        customY = y;
        customTableIsFixed = fixed;
        customLP = lp;
    }

    // basically we need to resize the overlay
    // based on how the things have changed
    private void resize() {
        // The height is the top table's preferred height plus a margin plus the button table's
        // preferred height, and never less than half the screen.
        totalHeight = 0;

        if (topTableRoot != null) {
            totalHeight += topTableRoot.getPrefHeight();
            totalHeight += Constants.REALSCREENMARGIN;
        }

        if (buttonTableRoot != null) {
            totalHeight += buttonTableRoot.getPrefHeight();
        }

        if (totalHeight < Globals.getHeight(.5f)) {
            totalHeight = Globals.getHeight(.5f);
        }


        // Change the height
        if (topTableRoot != null) {
            topTableRoot.setHeight(totalHeight);
            middleX = topTableRoot.getX();

            // Dividing by 1.8 instead of 2 puts the overlay slightly above center; with a 800
            // screen and 400 total, y is about 222 rather than 200.
            middleY = (Constants.REALSCREENHEIGHT - (totalHeight))/1.8f;
        }

        if (buttonTableRoot != null) {
            buttonTableRoot.setHeight(totalHeight);
            buttonsX = buttonTableRoot.getX();

            buttonsY = (Constants.REALSCREENHEIGHT - (totalHeight))/1.8f;
        }
    }

    /**
     * Position values are computed by resize() before the tables are placed, then each table
     * animates in.
     */
    public void show() {
        // Rescale the tables
        resize();

        if (topTableRoot != null) {
            stage.addActor(topTableRoot);
            topTableRoot.setPosition(middleX, middleY);
            Animations.inFromTop(topTableRoot);
        }

        if (buttonTableRoot != null) {
            stage.addActor(buttonTableRoot);
            buttonTableRoot.setPosition(buttonsX, buttonsY);
            Animations.inFromBottom(buttonTableRoot);
        }

        if (customTable != null) {
            stage.addActor(customTable);
            // Starts at the origin; for a fixed table, update() moves it to its place once the
            // animation is done.
            customTable.setPosition(0, 0);
            Animations.inFromTop(customTable);
        }
    }

    /**
     * Hiding only runs the exit animations; nothing here removes the tables from the stage.
     */
    public void hide() {
        if (topTableRoot != null) {
            Animations.outViaTop(topTableRoot);
        }

        if (buttonTableRoot != null) {
            Animations.outViaBottom(buttonTableRoot);
        }

        if (customTable != null) {
            Animations.outViaTop(customTable);
        }
    }

    public void update() {
        // Once the custom table's animation is done, a fixed custom
        // table is kept on its layer and at its position
        if (customTableIsFixed && Animations.done(customTable)) {
            // A null customLP would make this switch throw, so a fixed table needs a layer
            // position.
            switch(customLP) {
                case FRONT:
                    customTable.toFront();
                    break;
                case BACK:
                    customTable.toBack();
                    break;
            }
            // y is measured down from the screen top; customY 1 places the table a full screen
            // height below that top.
            customTable.setPosition(
                    Globals.getWidth(customX),
                    GameConstants.SCREENTOP - Globals.getHeight(customY));
        }
    }
}
