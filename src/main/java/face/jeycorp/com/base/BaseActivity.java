package face.jeycorp.com.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.widget.Toast;

import com.example.popup.api.JAlertDialog;

/**
 * Base of every screen: keeps the activity and the audio manager that the sound code asks for the
 * ringer mode, and shows messages and the progress dialog.
 */
public class BaseActivity extends Activity {

    public Activity activity;
    public AudioManager audioManager;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields are set once a subclass's super.onCreate returns, and are null before that.
        activity = this;
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Toast must be made on a looper thread, unlike CloseProgress, which hops to the UI thread
     * itself.
     */
    public void ShowMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void ShowAlertMessage(String message) {
        JAlertDialog.showMessage(this, message);
    }

    public void ShowProgress(String message) {
        // A second call replaces the reference, so CloseProgress then closes only the newest
        // dialog.
        progressDialog = ProgressDialog.show(this, null, message);
    }

    /**
     * May be called from a worker thread, so the dialog is closed on the UI thread.
     */
    public void CloseProgress() {
        runOnUiThread(new Runnable() {
            public void run() {
                // The field is null before any show and after a close, so extra calls do nothing.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            }
        });
    }
}
