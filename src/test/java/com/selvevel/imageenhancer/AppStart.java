/*
 * Follows the app's own start-up from the package's launch intent and saves a picture of each
 * screen it reaches. Each pass of the loop in start draws the current activity with show and stops
 * at GetStartActivity. Otherwise it steps the main looper 100 ms at a time until the application
 * shadow reports a newly started activity, then builds and sets up that activity from the reported
 * intent. show writes the screen to target/screens under the activity's simple name.
 */
package com.selvevel.imageenhancer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): starts the app from its launcher intent with the stand-in servers
 * up, lets it run until GetStartActivity shows, and prints and saves each activity that shows.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends RoboBase {

    @Test
    public void start() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = launch(LauncherActivity.class, intent);
        while (true) {
            show(activity);
            if (activity instanceof GetStartActivity) {
                return;
            }
            // A one-slot array, because the lambda may only capture effectively final locals but
            // must hand the started intent back out.
            Intent[] next = new Intent[1];
            waitUntil(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return (next[0] = shadowOf(app).getNextStartedActivity()) != null;
            });
            // The class comes from the intent's component name, and setup runs the new activity
            // through its lifecycle up to a visible, resumed state.
            activity = Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]).setup().get();
        }
    }

    private static void show(Activity activity) throws Exception {
        waitUntil(() -> true);
        View view = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, so the decor view must already be
        // measured and laid out by this point.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens", activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Showing " + activity.getClass().getName() + " -> " + file);
    }
}
