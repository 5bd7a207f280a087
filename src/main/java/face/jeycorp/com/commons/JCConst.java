package face.jeycorp.com.commons;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class JCConst {

    /**
     * The last saved character, handed from MakeActivity to the next screen.
     */
    public static Object _object;

    /**
     * A BitmapDrawable gives its own bitmap, which is the same object for every drawable of one
     * resource; any other drawable is drawn into a new bitmap of its own size.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // getIntrinsicWidth and getIntrinsicHeight return -1 for a drawable with no size. Clamping
        // to 1 keeps createBitmap from throwing on a non-positive size.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before draw, so the drawable fills exactly the bitmap.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
