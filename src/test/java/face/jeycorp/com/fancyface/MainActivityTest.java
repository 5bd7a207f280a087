/*
 * Robolectric tests of MainActivity: a box tap sends the box's zero-based index, each box shows
 * the newest thumbnail saved for its room, and the notices open only when the stored day is not
 * today. thumbnail writes a square PNG of the given width to a temp file, so a test can tell files
 * apart by decoded width. nextStarted pops the next started intent.
 */
package face.jeycorp.com.fancyface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.raltatia.android.utill.AccountPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import face.jeycorp.com.commons.DataBaseHelper;

import java.io.File;
import java.io.FileOutputStream;

import popupserver.PopupServer;

public class MainActivityTest extends AppTestCase {

    static String thumbnail(int width) throws Exception {
        File file = File.createTempFile("thumb", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    static Intent nextStarted(MainActivity main) {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void aBoxOpensMakeActivityWithItsIndex() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Consumes any notice intent that onCreate started, so the next intent is the box's.
        nextStarted(main);
        main.findViewById(R.id.btn_ch5).performClick();
        Intent make = nextStarted(main);
        assertEquals(MakeActivity.class.getName(), make.getComponent().getClassName());
        // btn_ch5 is the fifth box, so its index is 4.
        assertEquals(4, make.getIntExtra("boxIndex", -1));
    }

    @Test
    public void eachBoxShowsTheThumbnailOfItsNewestSavedRow() throws Exception {
        DataBaseHelper helper = new DataBaseHelper(RuntimeEnvironment.getApplication());
        // Two rows for room 2 are inserted with the 40-wide one first. The later, 30-wide one must
        // win, and room 2 shows in img_bottom3.
        helper.getWritableDatabase().execSQL("insert into fancy(room_number, path) values(2, '" + thumbnail(40) + "')");
        helper.getWritableDatabase().execSQL("insert into fancy(room_number, path) values(2, '" + thumbnail(30) + "')");
        helper.close();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ImageView saved = main.findViewById(R.id.img_bottom3);
        assertEquals(30, ((BitmapDrawable) saved.getDrawable()).getBitmap().getWidth());
        ImageView empty = main.findViewById(R.id.img_bottom1);
        // A box with no saved row keeps the layout's character_add image.
        assertEquals(R.drawable.character_add, shadowOf(empty.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theNoticesOpenOnANewDayButNotAfterNotTodayWasChosen() throws Exception {
        // A stored day other than today makes the notices open.
        AccountPreference.putToday(RuntimeEnvironment.getApplication(), "2000-1-1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent notices = nextStarted(main);
        assertEquals(StartPopupActivity.class.getName(), notices.getComponent().getClassName());

        // The popup server has to be running so the activity can load its notices before the tap.
        PopupServer server = PopupServer.start(StartPopupActivityTest.NOTICES);
        try {
            StartPopupActivity popup = StartPopupActivityTest.loaded(
                    Robolectric.buildActivity(StartPopupActivity.class, notices).setup().get());
            // popupSetTerm stores today's day, so the second MainActivity below starts nothing.
            popup.findViewById(R.id.popupSetTerm).performClick();
        } finally {
            server.stop();
        }
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(nextStarted(main));
    }
}
