package Services;

import android.content.Intent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Play games sign-in, leaderboards and achievements: there is no Play games service
 * here, so it keeps whether the player is signed in, the last score per leaderboard and the
 * unlocked achievements, and its screens are plain intents.
 */
public class GamesClient {

	public boolean signedIn = false;
	public Map<String, Long> scores = new HashMap<String, Long>();
	public Set<String> unlocked = new HashSet<String>();

	public void signIn() {
		signedIn = true;
	}

	public void signOut() {
		signedIn = false;
	}

	public void submitScore(String leaderboardId, long score) {
		scores.put(leaderboardId, score);
	}

	public void unlock(String achievementId) {
		unlocked.add(achievementId);
	}

	public Intent getLeaderboardIntent(String leaderboardId) {
		return new Intent("Services.LEADERBOARD").putExtra("id", leaderboardId);
	}

	public Intent getAchievementsIntent() {
		return new Intent("Services.ACHIEVEMENTS");
	}
}
