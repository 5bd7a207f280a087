/*
 * Shows a saved picture whose file path arrives in the "full_path" extra. It offers button actions
 * to go back, share the file, reopen it in TMakeActivity, or open the device gallery. Each handler
 * first plays a click sound through btn_Sound, which respects the ringer mode.
 */
package face.jeycorp.com.fancyface;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import face.jeycorp.com.base.BaseActivity;
import face.jeycorp.com.dialog.TMakeActivity;

import java.util.ArrayList;

public class GalleryActivity extends BaseActivity {

    MediaPlayer btn_player;
    String path;
    ImageView ui_img_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        initActivity();
        LoadLayout();
    }

    void initActivity() {
        ui_img_view = findViewById(R.id.img_view);

        // The path and the save flag come from the launching intent. Any exception while reading
        // them is swallowed, leaving path unset for LoadLayout.
        try {
            path = getIntent().getStringExtra("full_path");
            // When the caller sets saveFalg, a save-complete message is shown.
            if (getIntent().getBooleanExtra("saveFalg", false))
                ShowMessage(getString(R.string.str_save_comple));
        } catch (Exception e) {
        }

    }

    void LoadLayout() {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        ui_img_view.setImageBitmap(bitmap);
    }

    public void btn_Sound() {
        // No sound plays in silent or vibrate mode.
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT || audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE)
            return;
        if (btn_player == null) {
            btn_player = MediaPlayer.create(getApplicationContext(), R.raw.btn_beep);
        }
        // A player that is still playing is released and replaced, so rapid taps restart the beep
        // instead of being ignored.
        if (btn_player.isPlaying()) {
            btn_player.release();
            btn_player = null;
            btn_player = MediaPlayer.create(getApplicationContext(), R.raw.btn_beep);
        }
        btn_player.start();
    }

    public void Back(View v) {
        btn_Sound();
        finish();
    }

    public void Share(View v) {
        btn_Sound();
        ArrayList<Uri> imageUris = new ArrayList<Uri>();
        imageUris.add(Uri.parse("file://" + path));

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        shareIntent.setType("image/*");
        startActivity(Intent.createChooser(shareIntent, "Share images to.."));
    }

    public void Make(View v) {
        btn_Sound();
        Intent it = new Intent(GalleryActivity.this, TMakeActivity.class);
        // The same path is forwarded and this screen is closed, so going back from the editor does
        // not return here.
        it.putExtra("full_path", path);
        startActivity(it);
        finish();

    }

    public void Gallery(View v) {
        btn_Sound();
        Uri targetUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String targetDir = Environment.getExternalStorageDirectory().toString() + "/Fancyface";
        // bucketId is the String.hashCode of the lower-cased Fancyface folder path. It is appended
        // to the external images URI before the view intent is sent.
        targetUri = targetUri.buildUpon().appendQueryParameter("bucketId",
                String.valueOf(targetDir.toLowerCase().hashCode())).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, targetUri);
        startActivity(intent);
    }

}
