/*
 * Runs MainActivity under Robolectric and drives its PlayServices against the stubbed Games and
 * GameHelper, checking the intents the activity starts. Each test gets a fresh activity, and
 * stopping that activity signs the stub helper out.
 */
package com.lorsator.playservice;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.games.Games;
import com.lorsator.dualjump.MainActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PlayServicesTest {
    /**
     * setup() runs create, start and resume, so the helper's onStart has already run, and the
     * first test expects services to be signed in by then.
     */
    private final ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
    private final PlayServices services = app.get().playServices;

    /**
     * Pops the next intent the activity started, or null when none is left.
     */
    private Intent started() {
        return shadowOf(app.get()).getNextStartedActivity();
    }

    @Test
    public void startSignsInAndOpensUrl() {
        assertTrue(services.isSignedIn());
        assertEquals("com.lorsator.dualjump", services.get_package_name());
        services.open_url("site", "https://example.com/");
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/", view.getDataString());
    }

    @Test
    public void captureSharesPng() {
        services.capture_and_share();
        // The started intent is the chooser, and the ACTION_SEND intent sits inside its
        // EXTRA_INTENT.
        Intent send = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The stream extra is a file Uri, so its path leads straight to the written PNG.
        File png = new File(send.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getPath());
        assertTrue(png.getName().endsWith(".png") && png.length() > 0);
    }

    @Test
    public void submitKeepsBestAndDropsSignedOut() {
        services.submit_score("a", 5);
        services.submit_score("a", 9);
        services.submit_score("a", 7);
        // Stopping signs the helper out, so the later score of 20 must be dropped; the stub keeps
        // the maximum, which is 9 from 5, 9 and 7.
        app.pause().stop();
        services.submit_score("a", 20);
        // The stub's score map is static and outlives each test, so every test uses its own id.
        assertEquals(9, Games.Leaderboards.getLeaderboardIntent(null, "a").getIntExtra("score", 0));
    }

    @Test
    public void showScoreSignsInFirstThenOpens() {
        services.submit_score("b", 3);
        services.show_score("b");
        assertEquals(3, started().getIntExtra("score", 0));
        app.pause().stop();
        // While signed out, show_score is still expected to end with the board for b opening.
        services.show_score("b");
        assertEquals("b", started().getStringExtra("id"));
        app.restart().stop().restart();
        // The two restarts must start no further activity.
        assertNull(started());
    }
}
