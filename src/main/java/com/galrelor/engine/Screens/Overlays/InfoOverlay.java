/*
 * Builds an info panel that shows one image in place of text, with four equal row-1 buttons, laid
 * out by topTable() and buttonTable().
 */
package com.galrelor.engine.Screens.Overlays;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.galrelor.engine.Game.Utils.GameImageManager;
import com.galrelor.engine.Settings.Constants;
import com.galrelor.engine.Settings.Globals;
import com.galrelor.engine.UIElements.CustomImage;
import com.galrelor.engine.Utils.ImageManager;

/**
 * @see com.galrelor.engine.Screens.Overlays.Overlay
 */
public class InfoOverlay extends Overlay {
    CustomImage info;

    public InfoOverlay(Stage stage) {

        info = new CustomImage(GameImageManager.infoSprite);
        setSize(Constants.REALSCREENWIDTH, Globals.getHeight(.5f));
        setStage(stage);

        setText(new Actor[]{ info });

        // No title or center button is set, so topTable() adds no title row and buttonTable()
        // starts straight with this row of four.
        addRow1Button(ImageManager.playBtn.clone());
        addRow1Button(ImageManager.homeBtn.clone());
        addRow1Button(ImageManager.scoresBtn.clone());
        addRow1Button(ImageManager.settingsBtn.clone());

        topTable();
        buttonTable();
    }
}
