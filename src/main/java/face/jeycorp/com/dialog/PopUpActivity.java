package face.jeycorp.com.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import face.jeycorp.com.fancyface.R;

/**
 * The help picture over the make screen; a tap closes it.
 */
public class PopUpActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup);
    }

    /**
     * Public with a single View parameter, the form that a layout's android:onClick needs.
     */
    public void Close(View v) {
        finish();
    }
}
