/*
 * Runs the real launch path under Robolectric, with native graphics so the drawn window is a real
 * image. It resolves the launcher intent, sets up DefaultActivity, waits for the app grid to fill
 * from BackendStandIn, prints the grid rows and the download button's text, and saves a PNG of the
 * window. The backend is stopped in finally, so it stops even when a step throws.
 */
package com.map.village;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import backend.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as its launcher does, under Robolectric, with the backend stand-in running:
 * prints what the start screen shows and saves a screenshot of it. Run by the README's start
 * command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendStandIn backend = new BackendStandIn();
        try {
            // Taken from the package manager, so the manifest's launcher entry decides which
            // activity and intent are used.
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.map.village");
            DefaultActivity activity = Robolectric.buildActivity(DefaultActivity.class, launch).setup().get();
            RecyclerView grid = activity.findViewById(R.id.recycle_view);
            // Waits until at least one app row is laid out, or ten seconds pass; an empty grid
            // still carries on and prints nothing.
            Screens.idleUntil(() -> grid.getChildCount() > 0);
            System.out.println("Start screen: " + activity.getTitle());
            for (String row : Screens.rows(grid)) {
                System.out.println("  app: " + row);
            }
            // RL_download is read through texts, so all of its text views are joined into one
            // line.
            System.out.println("  button: " + Screens.texts(activity.findViewById(R.id.RL_download)));

            View decor = activity.getWindow().getDecorView();
            // Sized from the decor view as laid out by setup; a zero width or height would make
            // createBitmap throw IllegalArgumentException.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and the target directory must already
            // exist or the stream cannot be opened.
            try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/start-screen.png");
        } finally {
            backend.stop();
        }
    }
}
