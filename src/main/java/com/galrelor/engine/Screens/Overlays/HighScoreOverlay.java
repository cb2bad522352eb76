/*
 * Builds the high-score panel with a title chosen by HIGHSCOREUSEIMAGE, a single best-score text,
 * and an enlarged play button over four row-1 buttons, laid out via topTable() then buttonTable();
 * update() refreshes the best-score text from Score.
 */
package com.galrelor.engine.Screens.Overlays;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.galrelor.engine.Settings.Constants;
import com.galrelor.engine.Settings.Globals;
import com.galrelor.engine.UIElements.CustomTextActor;
import com.galrelor.engine.Utils.FontManager;
import com.galrelor.engine.Utils.ImageManager;
import com.galrelor.engine.Utils.Score;

/**
 * @see com.galrelor.engine.Screens.Overlays.Overlay
 */
public class HighScoreOverlay extends Overlay {

    private CustomTextActor highScore;

    public HighScoreOverlay(Stage stage) {

        highScore = new CustomTextActor(FontManager.bestScoreTitleText);
        setSize(Constants.REALSCREENWIDTH, Globals.getHeight(.5f));
        setStage(stage);

        if (Constants.HIGHSCOREUSEIMAGE) {
            setTitle(ImageManager.highScoreImage);
        } else {
            setTitle(FontManager.highScoreTitleText);
        }
        setText(new Actor[]{ highScore });

        centerButton(ImageManager.playBtn.clone());
        addRow1Button(ImageManager.homeBtn.clone());
        addRow1Button(ImageManager.googleBtn.clone());
        addRow1Button(ImageManager.trophyBtn.clone());
        addRow1Button(ImageManager.shareBtn.clone());

        topTable();
        buttonTable();
    }

    public void update() {
        // setString is only called when the shown string differs from Score's high score text, so
        // an unchanged score leaves the actor alone on each update.
        if(!highScore.getString().equals(Score.getHighScoreTextValue())) {
            highScore.setString(Score.getHighScoreTextValue());
        }
    }
}
