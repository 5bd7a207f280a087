package face.jeycorp.com.fancyface;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import popupserver.PopupServer;

/**
 * The start (README): Robolectric is the device here, and this does the device's part and no
 * more. It starts the popup server stand-in, launches the manifest's launcher activity, runs the
 * main looper through the splash to the home screen and the notice popup, and writes a PNG of each
 * screen it reaches to target/screens. Run on its own: mvn test -Dtest=AppStart
 */
public class AppStart extends AppTestCase {

    static final File SCREENS = new File("target/screens");

    static void screen(Activity activity, String name) throws Exception {
        // Pending layout and posts are drained first, so the drawing shows the current screen.
        shadowOf(Looper.getMainLooper()).idle();
        View window = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size; a zero size would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        SCREENS.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(SCREENS, name + ".png"))) {
            // PNG is lossless and ignores the quality value.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + new File(SCREENS, name + ".png"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // Stopped in finally, so a failing step still frees the server.
        PopupServer server = PopupServer.start(StartPopupActivityTest.NOTICES);
        try {
            Context context = RuntimeEnvironment.getApplication();
            // The launcher is read from the manifest, not named, so the run follows whatever
            // activity the manifest declares.
            Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Class<? extends Activity> first =
                    (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
            Activity splash = Robolectric.buildActivity(first, launcher).setup().get();
            screen(splash, "1-splash");

            // 1500 ms of looper time, the delay after which the splash starts the home screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            Intent home = shadowOf(splash).getNextStartedActivity();
            // Robolectric starts no activity by itself; each screen is built from the intent the
            // previous one started.
            Activity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
            screen(main, "2-home");

            // A fresh run has no "not today" date stored, so the home screen starts the notices.
            Intent notices = shadowOf(main).getNextStartedActivity();
            assertEquals(StartPopupActivity.class.getName(), notices.getComponent().getClassName());
            Activity popup = StartPopupActivityTest.loaded(
                    Robolectric.buildActivity(StartPopupActivity.class, notices).setup().get());
            ImageView page = (ImageView) ((ViewPager) popup.findViewById(R.id.pager)).getChildAt(0);
            // Volley delivers the image through the main looper, so the looper runs until the page
            // bitmap is 560 wide.
            loopUntil(() -> ((BitmapDrawable) page.getDrawable()).getBitmap().getWidth() == 560);
            screen(popup, "3-notices");
        } finally {
            server.stop();
        }
    }
}
