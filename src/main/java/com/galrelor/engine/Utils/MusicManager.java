/*
 * Plays the looping background music and keeps its on/off state in Constants.MUSICON and in the
 * music preference. play and pause return the new state, so toggleMusic can assign it directly.
 */
package com.galrelor.engine.Utils;

import com.badlogic.gdx.audio.Music;
import com.galrelor.engine.Settings.Constants;

public class MusicManager {

    /**
     * Fetched at class load, so the music asset must already be loaded in AssetsManager.manager.
     */
    private static Music music = AssetsManager.manager.get("sounds/music.mp3", Music.class);

    public MusicManager() {
        music.setLooping(true);
        Constants.MUSICON = PreferencesManager.musicPref != null ? PreferencesManager.getMusic() : true;
        if (Constants.MUSICON) {
            play();
        } else {
            pause();
        }
    }

    public static boolean play() {
        PreferencesManager.enableMusic();
        music.play();
        return true;
    }

    public static boolean pause() {
        PreferencesManager.disableMusic();
        music.pause();
        return false;
    }

    public static void toggleMusic() {
        Constants.MUSICON = Constants.MUSICON ? pause() : play();
    }
}
