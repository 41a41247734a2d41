/*
 * Connects one MainActivity to Google Play Games sign-in and leaderboards through a GameHelper.
 * The create factory builds the helper and registers an internal listener, and the activity must
 * forward its onStart, onStop and onActivityResult calls here. Most actions are posted to the UI
 * thread with runOnUiThread. The single delegate field lets show_score finish opening a
 * leaderboard after a sign-in that it started succeeds.
 */
package com.lorsator.playservice;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.GameHelper;
import com.lorsator.dualjump.MainActivity;

public class PlayServices {

    /**
     * Request code passed to startActivityForResult when the leaderboard screen is opened.
     */
    private static final int request_code = 1;
    private GameHelper game_helper;
    private MainActivity activity;

    private interface login_delegate {
        void on_success();
        void on_failed();
    }
    /**
     * Passes sign-in results to the pending delegate; while delegate is null, results are ignored.
     */
    private GameHelper.GameHelperListener listener = new GameHelper.GameHelperListener() {

        @Override
        public void onSignInFailed() {
            if (delegate != null)
                delegate.on_failed();
        }

        @Override
        public void onSignInSucceeded() {
            if (delegate != null)
                delegate.on_success();
        }
    };
    private login_delegate delegate = null;

    /**
     * Objects are built only through this factory, so the helper is set up with the listener
     * before any lifecycle or action method uses it.
     */
    public static PlayServices create(MainActivity _activity) {
        PlayServices services = new PlayServices();
        services.activity = _activity;
        services.game_helper = new GameHelper(_activity, GameHelper.CLIENT_GAMES);
        services.game_helper.enableDebugLog(false);
        services.game_helper.setup(services.listener);
        return services;
    }

    /**
     * Connects the helper, then on the UI thread starts a user-initiated sign-in if the helper is
     * not yet signed in.
     */
    public void onStart() {
        game_helper.onStart(activity);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isSignedIn()) {
                    sign_in();
                }
            }
        });
    }


    public void onStop() {
        game_helper.onStop();
    }

    public void onActivityResult(int requestCode, int responseCode,
                                 Intent intent) {
        game_helper.onActivityResult(requestCode, responseCode, intent);
    }

    public void sign_in() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                game_helper.beginUserInitiatedSignIn();
            }
        });
    }

    public void submit_score(final String id, final int score) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A score submitted while signed out is dropped, not queued.
                if (isSignedIn())
                    Games.Leaderboards.submitScore(game_helper.getApiClient(), id, score);
            }
        });
    }

    public void show_score(final String id) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isSignedIn())
                    activity.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(game_helper.getApiClient(), id), request_code);
                else {
                    // This one-shot delegate clears itself before opening the leaderboard, so
                    // later sign-ins do not reopen it; a failed sign-in does nothing.
                    delegate = new login_delegate() {
                        @Override
                        public void on_success() {
                            delegate = null;
                            activity.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(game_helper.getApiClient(), id), request_code);
                        }

                        @Override
                        public void on_failed() {
                        }
                    };
                    sign_in();
                }
            }
        });
    }

    public boolean isSignedIn() {
        return game_helper.isSignedIn();
    }

    public String get_package_name() {
        return activity.getPackageName();
    }

    public void open_url(String title, final String url) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Opens the URL in whatever activity handles ACTION_VIEW for it.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
    }

    public void capture_and_share() {
        // Calls the activity's game view directly, without posting to the UI thread.
        activity.gameView.capture();
    }
}
