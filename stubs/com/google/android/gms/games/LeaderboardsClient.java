// Stand-in for Play Games' LeaderboardsClient, without a server: submitScore keeps the player's
// best score per leaderboard in this process, getPlayerScore reads it back (-1 before any score),
// getLeaderboardIntent gives the intent of the activity that shows a leaderboard (the real client
// hands it over through a Task).
package com.google.android.gms.games;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class LeaderboardsClient {
    public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
    public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";
    private final Map<String, Long> best = new HashMap<>();

    public void submitScore(String leaderboardId, long score) {
        // Always keeps the larger score, whereas a real leaderboard set to smaller-is-better keeps
        // the lower one.
        best.merge(leaderboardId, score, Math::max);
    }

    public long getPlayerScore(String leaderboardId) {
        return best.getOrDefault(leaderboardId, -1L);
    }

    public Intent getLeaderboardIntent(String leaderboardId) {
        return new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
    }
}
