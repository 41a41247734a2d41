// Stand-in for Play Games' Games (not served): leaderboards in memory, best score per id.
package com.google.android.gms.games;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public final class Games {
    public static class Leaderboards {
        private static final Map<String, Integer> best = new HashMap<>();

        public static void submitScore(Object client, String id, int score) {
            // Scores stay in memory here; Play Games submits them to its servers.
            best.merge(id, score, Math::max);
        }

        public static Intent getLeaderboardIntent(Object client, String id) {
            return new Intent("com.google.android.gms.games.SHOW_LEADERBOARD").putExtra("id", id).putExtra("score", best.get(id));
        }
    }
}
