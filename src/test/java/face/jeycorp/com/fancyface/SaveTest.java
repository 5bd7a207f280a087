/*
 * Runs one whole save from MakeActivity and checks each place it writes: the picture file under
 * Fancyface on external storage, a row in the fancy table, the system wallpaper, a media-scan
 * broadcast and the GalleryActivity it starts. The test polls the main looper until the gallery
 * intent and the row both exist before checking anything.
 */
package face.jeycorp.com.fancyface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import face.jeycorp.com.commons.DataBaseHelper;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

public class SaveTest extends AppTestCase {

    /**
     * Opens its own DataBaseHelper on the application context and closes the cursor and helper
     * each time, so polling it many times leaves no open database behind.
     */
    static int countRows() {
        DataBaseHelper helper = new DataBaseHelper(RuntimeEnvironment.getApplication());
        Cursor cursor = helper.getReadableDatabase().rawQuery("select count(*) from fancy", null);
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        helper.close();
        return count;
    }

    @Test
    public void saveWritesThePicturesARowAndTheWallpaperThenOpensTheGallery() throws Exception {
        // Box 7 and face 4 must come back as room_number and face_index in the saved row.
        MakeActivity make = Robolectric.buildActivity(MakeActivity.class, new Intent().putExtra("boxIndex", 7))
                .setup().get();
        make.SubItemChange(2);
        make.MainItemChange(4);
        make.findViewById(R.id.btn_save).performClick();
        loopUntil(() -> shadowOf(make).peekNextStartedActivity() != null && countRows() == 1);

        Intent gallery = shadowOf(make).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        // The extra name is spelled saveFalg, as the activity writes it. A missing extra reads as
        // false and fails the check.
        assertTrue(gallery.getBooleanExtra("saveFalg", false));
        String folder = Environment.getExternalStorageDirectory() + "/Fancyface/";
        String full = gallery.getStringExtra("full_path");
        assertTrue(full.startsWith(folder));
        // the written file itself, read by the JDK
        BufferedImage picture = ImageIO.read(new File(full));
        assertEquals(1800, picture.getWidth());
        assertEquals(1800, picture.getHeight());
        // the 1800 picture's face and hair take the chosen colours through the native fill
        assertEquals(make.mFaceColor[0], picture.getRGB(900, 825));
        assertEquals(make.mHairColor[0], picture.getRGB(900, 300));
        assertTrue(make.isFinishing());

        DataBaseHelper helper = new DataBaseHelper(make);
        Cursor row = helper.getReadableDatabase().rawQuery(
                "select room_number, face_index, hair_index, body_index, bg_color_index, path, full_path, gallery_path from fancy", null);
        row.moveToFirst();
        // Room 7 comes from the intent and face 4 from the choice above. Hair 1, body 0 and
        // background colour 3 are the values the activity starts with.
        assertEquals(7, row.getInt(0));
        assertEquals(4, row.getInt(1));
        assertEquals(1, row.getInt(2));
        assertEquals(0, row.getInt(3));
        assertEquals(3, row.getInt(4));
        assertEquals(full, row.getString(6));
        // Columns 5 to 7 are path, full_path and gallery_path, and each must name an existing
        // file.
        for (int column = 5; column <= 7; column++) {
            assertTrue(new File(row.getString(column)).isFile());
        }
        Uri scanned = Uri.fromFile(new File(row.getString(7)));
        row.close();
        helper.close();

        // The wallpaper must hold a bitmap under the system flag, and the first broadcast must ask
        // the media scanner to scan the gallery_path file.
        assertNotNull(shadowOf(WallpaperManager.getInstance(make)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(scanned, scan.getData());
    }
}
