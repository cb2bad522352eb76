/*
 * Builds the settings panel with a title picked by SETTINGSUSEIMAGE, an enlarged play button, and
 * home, music and sound buttons, plus an ads button when USEIAP is set; no text is set, so the
 * middle table stays empty.
 */
package com.galrelor.engine.Screens.Overlays;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.galrelor.engine.Settings.Constants;
import com.galrelor.engine.Settings.Globals;
import com.galrelor.engine.Utils.FontManager;
import com.galrelor.engine.Utils.ImageManager;

/**
 * @see com.galrelor.engine.Screens.Overlays.Overlay
 */
public class SettingsOverlay extends Overlay {

    public SettingsOverlay(Stage stage) {
        setSize(Constants.REALSCREENWIDTH, Globals.getHeight(.5f));
        setStage(stage);

        if (Constants.SETTINGSUSEIMAGE) {
            setTitle(ImageManager.settingsImage);
        } else {
            setTitle(FontManager.settingsTitleText);
        }

        centerButton(ImageManager.playBtn.clone());
        addRow1Button(ImageManager.homeBtn.clone());

        addRow1Button(ImageManager.musicBtn.clone());
        addRow1Button(ImageManager.soundBtn.clone());

        // This changes the row-1 count from three to four, which also widens the play button's
        // colspan.
        if (Constants.USEIAP) {
            addRow1Button(ImageManager.adsBtn.clone());
        }

        topTable();
        buttonTable();
    }
}
