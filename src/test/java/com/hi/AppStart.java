/*
 * Launches the app from its package's launch intent under Robolectric and walks the chain of
 * screens that open without any input, at most five of them. Each screen is built and given 100 ms
 * of main-looper time to draw. It is then saved as a PNG by save and printed. After that, 3 more
 * seconds of looper time let timed work run, and whatever activity it started becomes the next
 * screen. The walk stops at the first screen that starts nothing or starts a component outside
 * this package, and ends by printing how many tracking events the server took in.
 */
package com.hi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a launcher would, under Robolectric, against the loan-server stand-in:
 * mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 * It follows the screens that open by themselves, prints them and saves a picture of each under
 * target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {
    @Test
    public void start() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        File dir = new File("target/screens");
        dir.mkdirs();
        // n numbers the screens from 1, so the saved files sort in the order the screens opened.
        for (int n = 1; intent != null && n <= 5; n++) {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            File png = new File(dir, n + "-" + screen.getSimpleName() + ".png");
            save(activity.getWindow().getDecorView(), png);
            System.out.println("Screen " + n + ": " + screen.getSimpleName() + " -> " + png);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // getNextStartedActivity takes the intent off the shadow's queue; an implicit intent
            // (no component) or one for another package ends the walk, so Class.forName only ever
            // sees this package's screens.
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null && (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(pkg))) {
                intent = null;
            }
        }
        System.out.println("Tracking events the loan server received: " + server.events.size());
    }

    private static void save(View view, File png) throws IOException {
        // Bitmap.createBitmap rejects a zero width or height, so a view that was never measured
        // still gives a 1×1 picture.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
