// Stand-in for Google Play Games (achievements and leaderboards): no Play Games service runs here.
// It keeps the unlocked achievement ids and each leaderboard's best score, and logs each call. As
// in Play Games, a call on a client that is not connected throws IllegalStateException.
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class Games {

	private static final String TAG = "Games";

	public static final Object API = "Games.API";
	public static final Object SCOPE_GAMES = "https://www.googleapis.com/auth/games";

	static void conectado(GoogleApiClient client) {
		if (!client.isConnected()) {
			throw new IllegalStateException("GoogleApiClient is not connected yet.");
		}
	}

	public static final class Achievements {
		/** Ids of the achievements unlocked so far. */
		public static final Set<String> unlocked = new HashSet<String>();

		public static void unlock(GoogleApiClient client, String id) {
			conectado(client);
			Log.i(TAG, "unlock " + id);
			unlocked.add(id);
		}
	}

	public static final class Leaderboards {
		/** Best score submitted to each leaderboard. */
		public static final Map<String, Long> best = new HashMap<String, Long>();

		public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			conectado(client);
			Log.i(TAG, "submitScore " + leaderboardId + " " + score);
			Long actual = best.get(leaderboardId);
			if (actual == null || score > actual) {
				best.put(leaderboardId, score);
			}
		}

		/**
		 * The Intent that opens Play Games' screen for one leaderboard.
		 */
		public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
			conectado(client);
			Log.i(TAG, "getLeaderboardIntent " + leaderboardId);
			return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES")
					.putExtra("com.google.android.gms.games.LEADERBOARD_ID", leaderboardId);
		}
	}
}
