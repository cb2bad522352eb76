/*
 * Builds the main menu panel: a title image or text chosen by TITLEUSEIMAGE, a subtitle, an
 * enlarged play button and four row-1 buttons, arranged by topTable() and buttonTable().
 */
package com.galrelor.engine.Screens.Overlays;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.galrelor.engine.Settings.Constants;
import com.galrelor.engine.Settings.Globals;
import com.galrelor.engine.Utils.FontManager;
import com.galrelor.engine.Utils.ImageManager;

/**
 * @see com.galrelor.engine.Screens.Overlays.Overlay
 */
public class MenuOverlay extends Overlay {

    public MenuOverlay(Stage stage) {
        setSize(Constants.REALSCREENWIDTH, Globals.getHeight(.5f));
        setStage(stage);

        setText(new Actor[]{ FontManager.subTitleText });

        if (Constants.TITLEUSEIMAGE) {
            setTitle(ImageManager.titleImage);
        } else {
            setTitle(FontManager.mainTitleText);
        }

        centerButton(ImageManager.playBtn.clone());
        addRow1Button(ImageManager.scoresBtn.clone());
        addRow1Button(ImageManager.rateBtn.clone());
        addRow1Button(ImageManager.infoBtn.clone());
        addRow1Button(ImageManager.settingsBtn.clone());

        // setText and setTitle only store their actors, so their order above is free, but both
        // must come before topTable(), which reads them.
        topTable();
        buttonTable();
    }
}
