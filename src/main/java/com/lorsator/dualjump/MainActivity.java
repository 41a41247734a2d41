/*
 * Hosts the game by making a GameView the whole screen and creating the PlayServices helper, then
 * forwards the start, stop and activity-result callbacks to that helper so its state follows the
 * activity's lifecycle.
 */
package com.lorsator.dualjump;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorsator.playservice.PlayServices;

public class MainActivity extends Activity {

    public GameView gameView;
    public PlayServices playServices;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameView = new GameView(this);
        setContentView(gameView);
        // Created in onCreate because onStart, which always runs next, calls into it.
        playServices = PlayServices.create(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        playServices.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        playServices.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the helper, whatever its request code.
        playServices.onActivityResult(requestCode, resultCode, data);
    }
}
