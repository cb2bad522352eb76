/*
 * Builds an in-game score bar: the current score sits in a grey-backed table inside a screen-sized
 * root table, which is handed to Overlay as a fixed, front-layer custom table. topTable() and
 * buttonTable() are never called, so show() adds and animates their empty roots along with this
 * custom table, and update() both pins the bar and refreshes the score text.
 */
package com.galrelor.engine.Screens.Overlays;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.galrelor.engine.Game.Utils.GameImageManager;
import com.galrelor.engine.Settings.Constants;
import com.galrelor.engine.Settings.Globals;
import com.galrelor.engine.UIElements.CustomTextActor;
import com.galrelor.engine.Utils.FontManager;
import com.galrelor.engine.Utils.Score;

/**
 * @see com.galrelor.engine.Screens.Overlays.Overlay
 */
public class ScoreOverlay extends Overlay {
    private CustomTextActor score;
    private Table titleTableRoot;
    private Table scoreTable;

    public ScoreOverlay(Stage stage) {
        titleTableRoot = new Table();
        scoreTable = new Table();
        score = new CustomTextActor(FontManager.currentScoreText);
        setSize(Constants.REALSCREENWIDTH, Constants.REALSCREENHEIGHT);
        setStage(stage);

        titleTableRoot.setHeight(Globals.getHeight(1.0f));
        titleTableRoot.setWidth(Globals.getWidth(1.0f));
        titleTableRoot.center().top();

        // Expanding top table
        titleTableRoot.defaults().expand(true, false).fill();

        scoreTable.center().top();
        scoreTable.setBackground(new SpriteDrawable(GameImageManager.lightGreySprite));

        // Expanding scoreTable
        scoreTable.defaults().expand(true, false).fill();

        scoreTable.row().pad(Constants.SMALLSCREENMARGIN);
        scoreTable.add(score).center();

        titleTableRoot.add(scoreTable);

        // With x 0 and y 1, Overlay.update() places the table at Globals.getWidth(0) and
        // GameConstants.SCREENTOP minus Globals.getHeight(1) once its animation is done, and keeps
        // it in front.
        customTable(titleTableRoot, 0, 1, true, LayerPosition.FRONT);
    }

    @Override
    public void show() {
        Score.reset();
        super.show();
    }

    @Override
    public void update() {
        super.update();
        if(!score.getString().equals(Score.getScoreTextValue())) {
            score.setString(Score.getScoreTextValue());
        }
    }
}
