package com.galrelor.engine.Main;

/**
 * Platform hooks and configuration values supplied by the host launcher to the shared game code.
 */
public interface ActionResolver {

	// Android stuff
	public void googleGamesSubmit(int score);
	public void googleScoreSubmit(int score);
	/**
	 * Takes the current score and play count for achievement checks.
	 */
	public void achievementCheck(int score, int plays);
	public void googlePlayView();
	public void trophies();
	public void share();
	public void rate();
	public void showAds(boolean show);
	public void showInterAds();
	public void openShop();
	public void exitGame();
	public boolean getShowAdBannerInGame();
	/**
	 * Together with resetInterClosed, lets the game poll for an interstitial ad closing and then
	 * clear that state.
	 */
	public boolean wasInterClosed();
	public void resetInterClosed();
	public boolean premiumBought();
	
	// General stuff
	public String getAppName();
	public String getSubTitle();
	public String getMainTitleFontFile();
	public String getSubTitleFontFile();
	public int getMainTitleSize();
	public int getSubTitleSize();
	public boolean useMusic();
	public boolean useStars();
	public boolean useBackgroundImage();
	public boolean useHeroImage();
	public boolean useTitleContainer();
	public String getMainTitleColor();
	public String getSubTitleColor();
	public String getGameBackgroundColor();
	public String getSplashBackgroundColor();
	public String getTitleContainerColor();
	public String getHeroExplodeColor();
	public String getHeroTrailColor();
	/**
	 * Says whether getHeroExplodeColor should be used.
	 */
	public boolean getUseHeroExplodeColor();
	/**
	 * Says whether getHeroTrailColor should be used.
	 */
	public boolean getUseHeroTrailColor();
	public String getButtonBackgroundType();
	
	// Game stuff
	public String getHeroColor();
	public String getInfoIconColor();
	public String getReplayIconColor();
	public String getTrophyIconColor();
	public String getHomeIconColor();
	public String getStarIconColor();
	public String getAdsIconColor();
	public String getSettingsIconColor();
	public String getShareIconColor();
	public String getSoundOnIconColor();
	public String getSoundOffIconColor();
	public String getScoreIconColor();
	public String getGameOverTitle();
	public String getScorePrefix();
	public String getBestScorePrefix();
	public String getHighScoreTitle();
	public String getButtonBackgroundColor();
	public String getGoogleIconColor();
	public String getSettingsTitle();
	public String getAudioOnIconColor();
	public String getAudioOffIconColor();
	public String getPlayIconColor();
	/**
	 * The toggle says whether to connect or disconnect.
	 */
	public void connect(boolean toggle);
	public boolean getUseIAP();
	public boolean getUseLeftRight();
	/**
	 * These return boxed Boolean, so unboxing a null result would throw NullPointerException.
	 */
	public Boolean getUseTitleImage();
	public Boolean getUseGameOverImage();
	public Boolean getUseHighScoreImage();
	public Boolean getUsePerfectCollision();
	public Boolean getUseSettingsImage();
	public int getRockCount();
	public int getInterAdFrequency();
	public int getHeroSize();
	public int getGameSpeed();
	public int getBarrierFrequency();
}
