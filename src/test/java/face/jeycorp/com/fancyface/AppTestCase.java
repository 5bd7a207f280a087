package face.jeycorp.com.fancyface;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The device's part for every test: the sounds exist and external storage is mounted.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @Before
    public void device() {
        // Every sound source reports a 500 ms duration and no preparation delay, so MediaPlayer
        // can prepare any source it is given.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // Code that reads or writes external storage sees it as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * Runs the main looper, its clock moving with the wait, until the condition holds: Volley's
     * answers (images after a short delay) and Save's thread post there.
     */
    static void loopUntil(BooleanSupplier condition) throws InterruptedException {
        // A real-time deadline of 15 s, because Volley's work runs on real threads.
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // Moves looper time 10 ms and also sleeps 10 ms of real time, so background threads
            // get to post.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }
}
