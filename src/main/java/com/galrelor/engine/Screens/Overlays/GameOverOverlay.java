/*
 * Builds the game-over panel: a title (image or text, chosen by a constant), the best and current
 * score texts, and an enlarged replay button above a row of four buttons. These are then laid out
 * through Overlay's topTable() and buttonTable(), and update() keeps the best-score text in step
 * with Score.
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
public class GameOverOverlay extends Overlay {

    private CustomTextActor highScore;

    public GameOverOverlay(Stage stage) {

        highScore = new CustomTextActor(FontManager.bestScoreTitleText);
        setSize(Constants.REALSCREENWIDTH, Globals.getHeight(.5f));
        setStage(stage);

        if (Constants.GAMEOVERUSEIMAGE) {
            setTitle(ImageManager.gameOverImage);
        } else {
            setTitle(FontManager.gameOverTitleText);
        }

        setText(new Actor[] { highScore, FontManager.currentScoreText });

        // centerButton() scales the replay button by 1.5 and, in buttonTable(), spans it across
        // getButtonCount() columns, here the four row-1 buttons added next.
        centerButton(ImageManager.replayBtn.clone());
        addRow1Button(ImageManager.homeBtn.clone());
        addRow1Button(ImageManager.scoresBtn.clone());
        addRow1Button(ImageManager.googleBtn.clone());
        addRow1Button(ImageManager.trophyBtn.clone());


        topTable();
        buttonTable();
    }

    public void update() {
        if(!highScore.getString().equals(Score.getHighScoreTextValue())) {
            highScore.setString(Score.getHighScoreTextValue());
        }
    }
}
