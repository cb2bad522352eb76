package Services;

/**
 * Stand-in for the ad network's full-screen ad: it counts how often it was shown and runs the
 * closed callback when the player closes it.
 */
public class Interstitial {

	public int shown = 0;
	Runnable onClosed;

	public void show(Runnable onClosed) {
		shown++;
		this.onClosed = onClosed;
	}

	/** The player closes the ad */
	public void close() {
		if (onClosed != null) onClosed.run();
		onClosed = null;
	}
}
