/*
 * Loads the jnibitmap native library and exposes one native flood fill over a Bitmap.
 */
package face.jeycorp.com;

import android.graphics.Bitmap;

public class JniBitmap {

    static {
        System.loadLibrary("jnibitmap");
    }

    public native void floodFillAll(Bitmap image, int orgColor, int newColor, int colorArea);

}
