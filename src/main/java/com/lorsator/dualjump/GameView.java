/*
 * Shows a plain blue view and can save what it draws as a PNG in the app's cache directory, then
 * offer that file to other apps through a share chooser.
 */
package com.lorsator.dualjump;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The game's surface; its engine isn't part of this project, so it shows one colour. */
public class GameView extends View {

    public GameView(Context context) {
        super(context);
        setBackgroundColor(Color.BLUE);
    }

    /**
     * Renders the view into an ARGB bitmap the size of its current layout and writes it to one
     * fixed cache file, so each call overwrites the last capture; the chooser starts only after
     * the write succeeds.
     */
    public void capture() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        File file = new File(getContext().getCacheDir(), "capture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // A failed write ends the call silently, so no share sheet appears.
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        getContext().startActivity(Intent.createChooser(send, null));
    }
}
