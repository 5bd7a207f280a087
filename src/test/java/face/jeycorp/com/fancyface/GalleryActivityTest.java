/*
 * Robolectric tests of GalleryActivity opened as it is right after a save. The full_path extra
 * names a real 40x30 PNG in the Fancyface folder on external storage. Each test taps one of four
 * buttons and checks the result: back finishes, share sends the file through a chooser, make opens
 * TMakeActivity and finishes, and gallery views the folder's media bucket.
 */
package face.jeycorp.com.fancyface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import face.jeycorp.com.dialog.TMakeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class GalleryActivityTest extends AppTestCase {

    String path;
    GalleryActivity gallery;

    @Before
    public void openSavedPicture() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Fancyface");
        folder.mkdirs();
        // The file is written before the activity is built so that its onCreate has something to
        // decode.
        path = new File(folder, "1full.png").getPath();
        try (FileOutputStream out = new FileOutputStream(path)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // With the saveFalg key set to true, the activity shows the save-complete toast that the
        // first test checks.
        Intent saved = new Intent().putExtra("full_path", path).putExtra("saveFalg", true);
        gallery = Robolectric.buildActivity(GalleryActivity.class, saved).setup().get();
    }

    void tap(int button) {
        // Buttons are found by position, not id. Child 0 of the content view is the layout root,
        // and its child 1 holds the buttons in the order back, share, make, gallery.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) buttons.getChildAt(1)).getChildAt(button).performClick();
    }

    @Test
    public void showsTheSavedPictureAndTheSavedMessage() {
        ImageView view = gallery.findViewById(R.id.img_view);
        // Width 40 shows that the saved file was decoded and displayed, not a placeholder.
        assertEquals(40, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
        assertEquals(gallery.getString(R.string.str_save_comple), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheFileThroughAChooser() {
        tap(1);
        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> files = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // The stream is a file URI built from the raw path.
        assertEquals(Uri.parse("file://" + path), files.get(0));
    }

    @Test
    public void galleryViewsTheFancyfaceBucket() {
        tap(3);
        Intent view = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The bucket id is the hashCode of the lowercased folder path, passed as the bucketId
        // query parameter of the external images URI.
        String bucket = (Environment.getExternalStorageDirectory() + "/Fancyface").toLowerCase();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon()
                .appendQueryParameter("bucketId", String.valueOf(bucket.hashCode())).build(), view.getData());
    }

    @Test
    public void makePutsThePictureOnATShirtWhoseColourTheButtonsChange() {
        tap(2);
        Intent make = shadowOf(gallery).getNextStartedActivity();
        assertEquals(TMakeActivity.class.getName(), make.getComponent().getClassName());
        // Make finishes the gallery as it starts the shirt screen.
        assertTrue(gallery.isFinishing());

        // TMakeActivity is built from the intent the gallery sent, so full_path carries over.
        // Height 30 proves it decoded the same file.
        TMakeActivity shirt = Robolectric.buildActivity(TMakeActivity.class, make).setup().get();
        ImageView picture = shirt.findViewById(R.id.img_picture);
        assertEquals(30, ((BitmapDrawable) picture.getDrawable()).getBitmap().getHeight());
        ImageView t = shirt.findViewById(R.id.img_t);
        shirt.findViewById(R.id.img_b).performClick();
        assertEquals(R.drawable.t_b, shadowOf(t.getDrawable()).getCreatedFromResId());
        shirt.findViewById(R.id.img_g).performClick();
        assertEquals(R.drawable.t_g, shadowOf(t.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void backCloses() {
        tap(0);
        assertTrue(gallery.isFinishing());
    }
}
