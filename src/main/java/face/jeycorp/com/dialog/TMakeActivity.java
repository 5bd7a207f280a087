/*
 * Shows the picture file named by the full_path extra over a T-shirt image. ChangeShirt swaps the
 * shirt drawable according to the id of the tapped button.
 */
package face.jeycorp.com.dialog;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import face.jeycorp.com.fancyface.R;

/**
 * The saved picture (extra full_path) on a T-shirt whose colour the three buttons choose.
 */
public class TMakeActivity extends Activity {

    ImageView ui_img_t;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_t_make);
        ui_img_t = findViewById(R.id.img_t);
        ImageView ui_img_picture = findViewById(R.id.img_picture);
        // If the file cannot be decoded, decodeFile gives null and the picture view stays empty.
        ui_img_picture.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("full_path")));
    }

    public void ChangeShirt(View v) {
        // Only the three colour button ids change the shirt; any other view leaves it as it is.
        switch (v.getId()) {
            case R.id.img_b:
                ui_img_t.setImageResource(R.drawable.t_b);
                break;
            case R.id.img_g:
                ui_img_t.setImageResource(R.drawable.t_g);
                break;
            case R.id.img_w:
                ui_img_t.setImageResource(R.drawable.t_w);
                break;
        }
    }
}
