/*
 * Exercises steel's three actions on the selected gallery item. advance sets the system wallpaper
 * and opens cruz, architects saves the drawable to the public downloads folder, and fingers shares
 * it as a PNG. Saving and sharing first ask for storage permission and do nothing more until it is
 * granted. Native graphics mode lets decoded pixels be compared with BrowseTest.colourOf for the
 * same resource.
 */
package com.jalsanex.wallpaper.HD.christmaswallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperActionsTest extends AppTestSupport {

    /**
     * Used both to grant the permission and as the permissions array passed to the result
     * callback.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** The storage request, which starts only the system's permission screen. */
    private static ShadowActivity.PermissionsRequest askedForStorage(Activity activity) {
        // Each getNextStartedActivity call pops the queue. These checks therefore allow at most
        // the system permission screen to have started, and prove that nothing else started before
        // the answer.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue(next == null || PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        return asked;
    }

    private static byte[] bytesOf(Activity activity, String drawable) throws Exception {
        // getIdentifier gives 0 for an unknown name, and openRawResource then throws
        // Resources.NotFoundException.
        int id = activity.getResources().getIdentifier(drawable, "drawable", activity.getPackageName());
        try (InputStream in = activity.getResources().openRawResource(id)) {
            return in.readAllBytes();
        }
    }

    @Test
    public void setHandsTheSelectedWallpaperToTheSystemAndOpensTheResult() throws Exception {
        steel activity = launch().get();
        Gallery gallery = activity.findViewById(R.id.pubmed);
        // Index 1 is the second name in the kazakhstan array.
        gallery.setSelection(1);
        activity.findViewById(R.id.advance).performClick();

        String[] wallpapers = activity.getResources().getStringArray(R.array.kazakhstan);
        int expected = BrowseTest.colourOf(activity.getResources(), wallpapers[1]);
        // Pixel (0,0) of the system wallpaper must carry that resource's colour, which shows the
        // selected item was the one set.
        assertEquals(expected, shadowOf(WallpaperManager.getInstance(activity))
                .getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1, prefs().getLong("wali", 0));
        assertEquals(1, prefs().getLong("ilesh", 0));

        cruz result = openedResult(activity).get();
        assertEquals(setting("pest"), ((TextView) result.findViewById(R.id.enthusiast)).getText().toString());
    }

    @Test
    public void saveAsksForStorageThenCopiesRegistersAndOpensTheResult() throws Exception {
        steel activity = launch().get();
        ((Gallery) activity.findViewById(R.id.pubmed)).setSelection(2);
        activity.findViewById(R.id.architects).performClick();

        ShadowActivity.PermissionsRequest asked = askedForStorage(activity);
        // The grant is recorded before the callback, so permission checks and the reported result
        // agree.
        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        activity.onRequestPermissionsResult(asked.requestCode, STORAGE,
                new int[] {PackageManager.PERMISSION_GRANTED});

        String name = activity.getResources().getStringArray(R.array.kazakhstan)[2];
        // The saved path is the downloads folder plus setting("symptom"), setting("ivtools") and
        // this name. Its bytes must equal the raw drawable, so the file is copied, not re-encoded.
        String fileName = setting("trimmed") + name + setting("kamran") + setting("sexe");
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .getAbsolutePath() + setting("symptom") + setting("ivtools") + fileName);
        assertArrayEquals(bytesOf(activity, name), Files.readAllBytes(saved.toPath()));

        // The first insert registers the file in MediaStore's external images, with its path, a
        // wildcard image type and a positive value under setting("doppler").
        ContentValues registered = shadowOf(activity.getContentResolver()).getInsertStatements().get(0)
                .getContentValues();
        assertEquals(saved.getAbsolutePath(), registered.getAsString(setting("trimmed") + setting("wildlife")));
        assertEquals(setting("expressed") + "/*", registered.getAsString(setting("slideshow")));
        assertTrue(registered.getAsLong(setting("doppler")) > 0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getUri());

        assertEquals(1, prefs().getLong("blackpool", 0));
        assertEquals(1, prefs().getLong("uptime", 0));
        cruz result = openedResult(activity).get();
        assertEquals(setting("mercury") + setting("ivtools") + fileName,
                ((TextView) result.findViewById(R.id.enthusiast)).getText().toString());

        // A second save, with the permission already held, leaves the same bytes at the same path.
        activity.findViewById(R.id.architects).performClick();
        assertArrayEquals(bytesOf(activity, name), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void refusedStoragePermissionSavesAndSharesNothing() throws Exception {
        steel activity = launch().get();
        // Save and share each ask for storage and both are refused. After that, nothing starts,
        // nothing is inserted, and downloads is missing or empty.
        for (int button : new int[] {R.id.architects, R.id.fingers}) {
            activity.findViewById(button).performClick();
            ShadowActivity.PermissionsRequest asked = askedForStorage(activity);
            activity.onRequestPermissionsResult(asked.requestCode, STORAGE,
                    new int[] {PackageManager.PERMISSION_DENIED});
        }

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        assertTrue(!downloads.exists() || downloads.list().length == 0);
    }

    @Test
    public void shareSendsTheSelectedWallpaperAsPngThroughTheFileProvider() throws Exception {
        // Granted before launch, so share goes straight to the chooser without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(STORAGE);
        steel activity = launch().get();
        ((Gallery) activity.findViewById(R.id.pubmed)).setSelection(1);
        activity.findViewById(R.id.fingers).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(setting("ali"), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The stream's authority is the package name. The same URI is both the data and the stream
        // extra, and its type is whatever the content resolver reports for it.
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(activity.getPackageName(), stream.getAuthority());
        assertEquals(stream, send.getData());
        assertEquals(activity.getContentResolver().getType(stream), send.getType());

        // The PNG is in a subfolder of the cache directory. Its name is the stream's last path
        // segment, and its first pixel has item 1's colour.
        File png = new File(new File(activity.getCacheDir(), setting("trigun")),
                setting("expressed") + setting("kamran") + setting("seating"));
        assertTrue(png.length() > 0);
        assertEquals(png.getName(), stream.getLastPathSegment());
        int expected = BrowseTest.colourOf(activity.getResources(),
                activity.getResources().getStringArray(R.array.kazakhstan)[1]);
        assertEquals(expected, BitmapFactory.decodeStream(new FileInputStream(png)).getPixel(0, 0));
    }
}
