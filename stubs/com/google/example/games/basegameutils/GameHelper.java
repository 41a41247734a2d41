// Stand-in for Play Games' GameHelper (not served): signs in at once when asked, out on stop.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;

public class GameHelper {
    public static final int CLIENT_GAMES = 1;
    private GameHelperListener listener;
    private boolean signedIn;

    public interface GameHelperListener {
        void onSignInFailed();
        void onSignInSucceeded();
    }

    public GameHelper(Activity activity, int clients) {}
    public void enableDebugLog(boolean enabled) {}
    public void setup(GameHelperListener listener) { this.listener = listener; }
    public void onStart(Activity activity) {}
    public void onStop() { signedIn = false; }
    public void onActivityResult(int requestCode, int responseCode, Intent intent) {}
    public boolean isSignedIn() { return signedIn; }
    public Object getApiClient() { return this; }

    /**
     * Signs in at once and reports success, unlike GameHelper, which starts an interactive
     * sign-in.
     */
    public void beginUserInitiatedSignIn() {
        signedIn = true;
        listener.onSignInSucceeded();
    }
}
