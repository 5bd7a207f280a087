/*
 * Tests the splash screen's timing on Robolectric's paused main looper. The splash shows splish2,
 * then starts MainActivity and finishes at 1500 ms. It opens nothing if back is pressed and the
 * activity is destroyed first.
 */
package face.jeycorp.com.fancyface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.example.popup.volley.VolleyQueue;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class LaunchTest extends AppTestCase {

    @Test
    public void splashShowsSecondImageThenOpensHomeAfterOneAndAHalfSeconds() {
        // the manifest's application set up the queue that every request needs
        VolleyQueue.getRequestQueue();
        SplishActivity splash = Robolectric.buildActivity(SplishActivity.class).setup().get();
        // idle runs only the work that is due now and does not move the clock.
        shadowOf(Looper.getMainLooper()).idle();
        ImageView image = splash.findViewById(R.id.splish);
        assertEquals(R.drawable.splish2, shadowOf(image.getDrawable()).getCreatedFromResId());
        // the layout binds a tap to yahoo
        image.performClick();

        // At 1400 ms the start is not yet due; the next 100 ms reaches it, which pins the delay to
        // that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        // getNextStartedActivity also consumes the intent it returns, and gives null when nothing
        // started.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backDuringTheSplashOpensNoHome() {
        ActivityController<SplishActivity> controller = Robolectric.buildActivity(SplishActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        controller.get().onBackPressed();
        // Teardown happens before the delay runs out, so the later idleFor proves the delayed
        // start was dropped.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
