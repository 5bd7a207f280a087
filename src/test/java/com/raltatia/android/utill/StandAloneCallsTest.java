/*
 * Robolectric tests of helpers that need no activity: the day AccountPreference stores, the cookie
 * PFClass keeps, and the queue and image loader VolleyQueue hands out.
 */
package com.raltatia.android.utill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.example.popup.volley.VolleyQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StandAloneCallsTest {

    Context context = RuntimeEnvironment.getApplication();

    @Test
    public void accountPreferenceKeepsTheDayUntilCleared() {
        AccountPreference.putToday(context, "2026-3-5");
        assertEquals("2026-3-5", AccountPreference.getToday(context));
        // clear reports success and removes the stored day.
        assertTrue(AccountPreference.clear(context));
        assertEquals("", AccountPreference.getToday(context));
    }

    @Test
    public void pfClassKeepsTheCookieAcrossInstances() {
        // Each call uses a fresh instance, so the cookie must come from storage that instances
        // share, not from a field.
        assertNull(new PFClass(context).getCookie());
        new PFClass(context).setCookie("session=1");
        assertEquals("session=1", new PFClass(context).getCookie());
    }

    @Test
    public void volleyQueueHandsOutTheQueueAndImageLoaderThatTheApplicationMade() {
        // The no-argument getter returns the queue the application already built, the same object
        // that the context getter returns.
        assertSame(VolleyQueue.getRequestQueue(), VolleyQueue.getRequestQueue(context));
        assertNotNull(VolleyQueue.getImageLoader(context));
        assertSame(VolleyQueue.getImageLoader(context), VolleyQueue.getImageLoader(context));
    }
}
