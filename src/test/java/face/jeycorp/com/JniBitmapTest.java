/*
 * Checks that floodFillAll changes pixels even in an immutable bitmap. White regions of at least
 * the given area turn red, smaller white regions stay white, and other colours are untouched.
 */
package face.jeycorp.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class JniBitmapTest {

    @Test
    public void fillsRegionsOfAtLeastColorAreaAndKeepsSmallerOnesInPlaceInAnImmutableBitmap() {
        // a white 100x100 block on the left edge, a white 10x10 spot apart from it, black elsewhere
        int[] colors = new int[200 * 100];
        Arrays.fill(colors, Color.BLACK);
        for (int y = 0; y < 100; y++) {
            for (int x = 0; x < 200; x++) {
                if (x < 100 || (x >= 150 && x < 160 && y >= 40 && y < 50)) {
                    // Pixels are stored row by row: index y * 200 + x.
                    colors[y * 200 + x] = Color.WHITE;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(colors, 200, 100, Bitmap.Config.ARGB_8888);
        assertFalse(bitmap.isMutable());

        // The left block has 100 x 100 = 10000 pixels, exactly the threshold, so it fills. The
        // spot has 10 x 10 = 100 pixels and stays white.
        new JniBitmap().floodFillAll(bitmap, Color.WHITE, Color.RED, 10000);

        assertEquals(Color.RED, bitmap.getPixel(0, 0));
        assertEquals(Color.RED, bitmap.getPixel(99, 99));
        assertEquals(Color.WHITE, bitmap.getPixel(155, 45));
        // Column 100 is the first black pixel right of the block, so the fill ends at the region's
        // edge.
        assertEquals(Color.BLACK, bitmap.getPixel(100, 0));
    }
}
