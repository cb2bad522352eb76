package Services;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad network's banner view: there is no ad network here, so it is a blank strip
 * whose visibility says whether the banner is shown.
 */
public class AdBanner extends View {

	public AdBanner(Context context) {
		super(context);
		setMinimumHeight(50);
	}
}
