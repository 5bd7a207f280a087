/*
 * Home screen. Each of the twelve boxes starts MakeActivity with its zero-based index. The box
 * thumbnails are reloaded from the database on every resume. On creation the screen also opens
 * StartPopupActivity unless the stored day equals today.
 */
package face.jeycorp.com.fancyface;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.raltatia.android.utill.AccountPreference;

import face.jeycorp.com.base.BaseActivity;
import face.jeycorp.com.commons.DataBaseHelper;

import java.util.Calendar;

/**
 * Home screen: twelve boxes, each opening MakeActivity for its own character.
 */
public class MainActivity extends BaseActivity {

    /**
     * boxIds, imageIds and ui_img_bottom are parallel: index i of each belongs to the same box.
     */
    int[] boxIds = {R.id.btn_ch1, R.id.btn_ch2, R.id.btn_ch3, R.id.btn_ch4, R.id.btn_ch5, R.id.btn_ch6,
            R.id.btn_ch7, R.id.btn_ch8, R.id.btn_ch9, R.id.btn_ch10, R.id.btn_ch11, R.id.btn_ch12};
    int[] imageIds = {R.id.img_bottom1, R.id.img_bottom2, R.id.img_bottom3, R.id.img_bottom4, R.id.img_bottom5,
            R.id.img_bottom6, R.id.img_bottom7, R.id.img_bottom8, R.id.img_bottom9, R.id.img_bottom10,
            R.id.img_bottom11, R.id.img_bottom12};
    /**
     * Sized from boxIds, so imageIds needs at least as many entries for the loop in initActivity.
     */
    ImageView[] ui_img_bottom = new ImageView[boxIds.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initActivity();
        // The notices show unless "not today" stored today's date, in StartPopupActivity's form.
        Calendar cal = Calendar.getInstance();
        // Calendar months start at zero, hence the +1; no part is zero-padded.
        String today = cal.get(Calendar.YEAR) + "-" + (cal.get(Calendar.MONTH) + 1) + "-" + cal.get(Calendar.DATE);
        if (!today.equals(AccountPreference.getToday(this))) {
            startActivity(new Intent(this, StartPopupActivity.class));
        }
    }

    void initActivity() {
        for (int i = 0; i < boxIds.length; i++) {
            ui_img_bottom[i] = findViewById(imageIds[i]);
            // Each listener needs its own final copy of i, so btn_ch5 sends index 4.
            final int boxIndex = i;
            findViewById(boxIds[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it = new Intent(MainActivity.this, MakeActivity.class);
                    it.putExtra("boxIndex", boxIndex);
                    startActivity(it);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to this screen, so a character just saved in MakeActivity shows
        // without restarting.
        LoadLayout();
    }

    /**
     * Each box shows the thumbnail of the newest character saved in it; rows come oldest first, so
     * a newer one replaces the older.
     */
    void LoadLayout() {
        DataBaseHelper dbHelper = new DataBaseHelper(this);
        // Every row is read, with no filter per box; ordering by _id is what lets a later save
        // overwrite an earlier one.
        Cursor cursor = dbHelper.getReadableDatabase().rawQuery("select room_number, path from fancy order by _id", null);
        while (cursor.moveToNext()) {
            // room_number indexes the array directly, so it must lie in 0 to 11. A path that fails
            // to decode gives null and clears that box.
            ui_img_bottom[cursor.getInt(0)].setImageBitmap(BitmapFactory.decodeFile(cursor.getString(1)));
        }
        cursor.close();
        dbHelper.close();
    }
}
