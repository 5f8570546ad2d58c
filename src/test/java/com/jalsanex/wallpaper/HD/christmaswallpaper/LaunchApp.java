/*
 * Starts whichever activity the manifest marks as launcher, then inspects and photographs what it
 * shows. launch() resolves the launcher intent to a class, builds and sets up the activity, and
 * pumps the paused main looper so that posted work runs. Only then does print() walk the decor
 * view and the view get drawn into a bitmap. Native graphics mode makes the drawn pixels real.
 */
package com.jalsanex.wallpaper.HD.christmaswallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command: mvn test -Dtest=LaunchApp. Launches the app's launcher activity from the
 * manifest, lets its looper run, prints the screen's texts and the gallery's item count, and
 * writes a picture of the screen to target/steel.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(packageName);
        // getLaunchIntentForPackage gives null when the manifest declares no launcher activity,
        // and the run ends here. asSubclass throws ClassCastException if the named class is not an
        // Activity.
        Class<? extends Activity> main = Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(main, launcher).setup().get();
        // Fifty idle rounds with 10 ms sleeps allow about half a second of wall time, so work that
        // other threads post back to the main looper still runs before the screen is read.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        View screen = activity.getWindow().getDecorView();
        System.out.println("Started " + main.getSimpleName() + " (" + activity.getTitle() + ")");
        print(screen);

        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File file = new File("target/steel.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: " + file.getAbsolutePath());
    }

    /**
     * Walks the view tree depth-first. Buttons print too, being TextViews, but only while they and
     * all their ancestors are shown. A gallery's count prints even when it is hidden.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof Gallery) {
            System.out.println("  gallery items: " + ((Gallery) view).getAdapter().getCount());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
