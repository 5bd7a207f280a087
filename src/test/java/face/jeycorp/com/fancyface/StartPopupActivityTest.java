/*
 * Tests StartPopupActivity, which fetches notices over HTTPS and pages through them in a
 * ViewPager. A test that needs an answer first starts PopupServer on a tab-separated data file,
 * which also points the JVM's https proxy at it, and only then builds the activity. The lines for
 * app seq 1 decide what follows: pages with indicators, a result dialog, or an immediate finish.
 * stopServer stops the server and clears the proxy properties after every test, including the test
 * that sets them by hand. Timed paging is driven by advancing the main looper's simulated clock.
 */
package face.jeycorp.com.fancyface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.raltatia.android.utill.AccountPreference;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Calendar;

import popupserver.PopupServer;

public class StartPopupActivityTest extends AppTestCase {

    /**
     * As the page tests show, this file holds two notices for this app: one with a web link and
     * one whose tap opens nothing.
     */
    static final File NOTICES = new File("stubs/data/popups.tsv");

    PopupServer server;
    ActivityController<StartPopupActivity> controller;

    @After
    public void stopServer() {
        // server stays null when a test builds the activity without open(). The proxy properties
        // are cleared anyway, because anUnreachableServerCloses sets them itself.
        if (server != null) {
            server.stop();
        }
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
    }

    StartPopupActivity open(File data) throws Exception {
        server = PopupServer.start(data);
        // The server and proxy settings are in place before setup(), so the activity's first
        // request goes to them.
        controller = Robolectric.buildActivity(StartPopupActivity.class).setup();
        return controller.get();
    }

    /** A data file of its own for the stand-in, holding these lines. */
    static File answer(String line) throws Exception {
        File data = File.createTempFile("popups", ".tsv");
        data.deleteOnExit();
        Files.write(data.toPath(), line.getBytes("UTF-8"));
        return data;
    }

    static StartPopupActivity loaded(StartPopupActivity popup) throws InterruptedException {
        ViewPager pager = popup.findViewById(R.id.pager);
        // An adapter on the pager means the answer has arrived and the pages have been built;
        // tests only read pages after this.
        loopUntil(() -> pager.getAdapter() != null);
        return popup;
    }

    static int indicator(StartPopupActivity popup, int index) {
        // pop_03 marks the dot of the current page and pop_02 marks every other dot.
        Drawable background = ((LinearLayout) popup.findViewById(R.id.bottom_layout)).getChildAt(index).getBackground();
        return shadowOf(background).getCreatedFromResId();
    }

    @Test
    public void twoNoticesShowTwoPagesWithIndicatorsThatMoveOnEveryTwoSecondsAndWrap() throws Exception {
        StartPopupActivity popup = loaded(open(NOTICES));
        ViewPager pager = popup.findViewById(R.id.pager);
        assertEquals(View.VISIBLE, popup.findViewById(R.id.parent_view).getVisibility());
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, ((LinearLayout) popup.findViewById(R.id.bottom_layout)).getChildCount());
        assertEquals(R.drawable.pop_03, indicator(popup, 0));
        assertEquals(R.drawable.pop_02, indicator(popup, 1));
        // the frame spans the screen and its parts keep start_pop's proportions
        int screen = popup.getResources().getDisplayMetrics().widthPixels;
        assertEquals(screen, popup.findViewById(R.id.layout_view).getLayoutParams().width);
        // The close button's width is scaled from the screen width; a 480-pixel screen, for
        // example, gives round(180 * 480 / 600) = 144.
        assertEquals(Math.round(180f * screen / 600), popup.findViewById(R.id.closeButton).getLayoutParams().width);

        // Each 2000 ms of looper time moves to the next page, and the pop_03 dot follows. From
        // page 1 of the two, the pager wraps back to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(R.drawable.pop_03, indicator(popup, 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(0, pager.getCurrentItem());
        assertEquals(R.drawable.pop_03, indicator(popup, 0));
    }

    @Test
    public void aPageShowsItsNoticeImageAndATapOpensAWebLinkButNotANoUseOne() throws Exception {
        StartPopupActivity popup = loaded(open(NOTICES));
        ViewPager pager = popup.findViewById(R.id.pager);
        ImageView page = (ImageView) pager.getChildAt(0);
        // The page image arrives after the pages exist, so the test waits until its bitmap has the
        // notice's 560-pixel width.
        loopUntil(() -> ((BitmapDrawable) page.getDrawable()).getBitmap().getWidth() == 560);
        pager.getChildAt(0).performClick();
        Intent link = shadowOf(popup).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse("http://www.example.com/event"), link.getData());
        pager.getChildAt(1).performClick();
        // The second notice's link type makes a tap start no activity.
        assertNull(shadowOf(popup).getNextStartedActivity());
    }

    @Test
    public void notTodayStoresTodaysDateAndCloses() throws Exception {
        StartPopupActivity popup = loaded(open(NOTICES));
        popup.findViewById(R.id.popupSetTerm).performClick();
        Calendar cal = Calendar.getInstance();
        // The stored date is year-month-day with a 1-based month and no zero padding, so day 2 of
        // month 3 ends in -3-2.
        assertEquals(cal.get(Calendar.YEAR) + "-" + (cal.get(Calendar.MONTH) + 1) + "-" + cal.get(Calendar.DATE),
                AccountPreference.getToday(popup));
        assertTrue(popup.isFinishing());
    }

    @Test
    public void closeClosesAndThePagesStopMoving() throws Exception {
        StartPopupActivity popup = loaded(open(NOTICES));
        popup.findViewById(R.id.popupClose).performClick();
        assertTrue(popup.isFinishing());
        // Close stores no date, unlike not-today.
        assertEquals("", AccountPreference.getToday(popup));
        // After destroy, two more seconds of looper time must leave the pager on page 0, so the
        // paging timer does not outlive the activity.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(0, ((ViewPager) popup.findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void noNoticesForThisAppClose() throws Exception {
        // The only notice belongs to app seq 2, so this app gets no popups. The activity finishes
        // with parent_view still invisible.
        StartPopupActivity popup = open(answer("2\tpopup\tnotice1.png\t\tNOUSE\n"));
        loopUntil(popup::isFinishing);
        assertEquals(View.INVISIBLE, popup.findViewById(R.id.parent_view).getVisibility());
    }

    @Test
    public void anUnreachableServerCloses() throws Exception {
        int closedPort;
        // Binding to port 0 and then closing the socket leaves a port with nothing listening, so
        // the proxy connection fails and the activity must finish.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(closedPort));
        StartPopupActivity popup = Robolectric.buildActivity(StartPopupActivity.class).setup().get();
        loopUntil(popup::isFinishing);
    }

    @Test
    public void noNetworkCloses() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the activity has already finished by the time setup() returns.
        shadowOf(cm).setActiveNetworkInfo(null);
        StartPopupActivity popup = Robolectric.buildActivity(StartPopupActivity.class).setup().get();
        assertTrue(popup.isFinishing());
    }

    @Test
    public void resultCodesShowTheirMessageAndTwoThousandThenCloses() throws Exception {
        // After result 1000 shows its message, the activity stays open once OK is pressed.
        StartPopupActivity popup = open(answer("1\tresult\t1000\tChecking tonight\n"));
        loopUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Checking tonight", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isFinishing());
        // The first server is stopped and the dialog record is reset, so open starts a fresh
        // server and the wait below can only see the second dialog.
        server.stop();

        ShadowAlertDialog.reset();
        popup = open(answer("1\tresult\t2000\tThis version is closed\n"));
        loopUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("This version is closed", shadowOf(dialog).getMessage().toString());
        // Result 2000 shows its message but finishes the activity only after OK is pressed.
        assertFalse(popup.isFinishing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(popup.isFinishing());
    }
}
