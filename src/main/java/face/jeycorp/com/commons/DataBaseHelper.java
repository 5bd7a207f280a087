package face.jeycorp.com.commons;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;

/**
 * The app's database: table fancy holds one row per saved character, with the room (home-screen
 * box) it was made in, its part indexes and the paths of its picture files.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    /**
     * Version 1 with an empty onUpgrade: raising the version leaves an installed table exactly as
     * it is.
     */
    private static final String DB_NAME = "fancyface.db";
    private static final int DB_VERSION = 1;

    public DataBaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database has no version yet. Changes here reach no installed database
        // unless the version changes too.
        db.execSQL("create table fancy(_id integer primary key autoincrement, room_number integer,"
                + " balloom_index integer, accessory_index integer, hair_index integer, face_index integer,"
                + " cheek_index integer, glasses_index integer, eyebrow_index integer, eye_index integer,"
                + " nose_index integer, mouth_index integer, body_index integer, heir_color_index integer,"
                + " face_color_index integer, cheek_color_index integer, bg_color_index integer,"
                + " path text, full_path text, gallery_path text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Makes the database, with its table, where it is not there yet.
     */
    public void createDataBase() throws IOException {
        // Opening for writing creates the file and runs onCreate where needed; close then releases
        // the handle.
        getWritableDatabase();
        close();
    }

    public void openDataBase() throws SQLException {
        // The helper keeps this handle open until close() is called.
        getWritableDatabase();
    }
}
