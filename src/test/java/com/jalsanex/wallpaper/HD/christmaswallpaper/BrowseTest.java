/*
 * Checks, with real bitmap decoding, that steel's gallery has one cell per thumbnail entry and
 * that the large image follows the selected cell. Each image is identified by the colour of its
 * top-left pixel, so the compared drawables must differ there.
 */
package com.jalsanex.wallpaper.HD.christmaswallpaper;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode gives decoded bitmaps real pixels, which the colour checks rely on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowseTest extends AppTestSupport {

    static int colourOf(Resources res, String drawable) {
        int id = res.getIdentifier(drawable, "drawable", "com.jalsanex.wallpaper.HD.christmaswallpaper");
        return BitmapFactory.decodeResource(res, id).getPixel(0, 0);
    }

    /**
     * Returns 0 while no bitmap is set or once it is recycled, so await keeps polling instead of
     * failing on a missing image.
     */
    static int shownColour(ImageView view) {
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return shown.isRecycled() ? 0 : shown.getPixel(0, 0);
    }

    @Test
    public void galleryShowsThumbnailsAndTheSelectedWallpaper() throws Exception {
        steel activity = launch().get();
        Resources res = activity.getResources();
        String[] wallpapers = res.getStringArray(R.array.kazakhstan);
        String[] thumbnails = res.getStringArray(R.array.tech);
        Gallery gallery = activity.findViewById(R.id.pubmed);
        ImageView growers = activity.findViewById(R.id.growers);

        assertEquals(thumbnails.length, gallery.getAdapter().getCount());
        ImageView cell = (ImageView) gallery.getChildAt(0);
        assertEquals(colourOf(res, thumbnails[0]), shownColour(cell));

        int first = colourOf(res, wallpapers[0]);
        // The large image arrives through background work, so the test polls until it matches the
        // first wallpaper, and selecting cell 1 must swap in the second.
        await(() -> shownColour(growers) == first);

        gallery.setSelection(1);
        int second = colourOf(res, wallpapers[1]);
        await(() -> shownColour(growers) == second);
    }
}
