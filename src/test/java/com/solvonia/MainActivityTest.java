/*
 * Robolectric tests of MainActivity against a local TestServer. A plain launch must load the
 * loader page into a transparent, JavaScript-enabled WebView, and a launch with order_id must end
 * with the overlay hidden and one Toast holding the final status or the error text.
 */
package com.solvonia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchLoadsTheLoaderPageIntoTheOverlay() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView overlay = activity.findViewById(R.id.loadingOverlay);
        assertEquals(SvgLoaderHelper.LOADER_SVG_HTML, shadowOf(overlay).getLastLoadDataWithBaseURL().data);
        assertTrue(overlay.getSettings().getJavaScriptEnabled());
        assertEquals(Color.TRANSPARENT, shadowOf(overlay).getBackgroundColor());
    }

    @Test
    public void setupWithoutAViewDoesNothing() {
        // Passes only if a null WebView is ignored rather than throwing.
        SvgLoaderHelper.setupLoaderWebView(null);
    }

    private static void launchForOrder(String orderId) throws InterruptedException {
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("order_id", orderId);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        WebView overlay = activity.findViewById(R.id.loadingOverlay);
        // The overlay turns GONE only through showResult, so this waits for the final result or
        // error while driving the main looper so that callbacks posted from network work get run.
        TestServer.idleUntil(() -> overlay.getVisibility() == View.GONE);
    }

    @Test
    public void pendingOrderIsPolledUntilSuccess() throws Exception {
        try (TestServer server = new TestServer(200,
                "{\"status\":\"PENDING\",\"amount\":150}", "{\"status\":\"SUCCESS\",\"amount\":150}")) {
            launchForOrder("A1");
            // Exactly two requests: the first check sees PENDING, and the first poll sees SUCCESS,
            // which ends polling.
            assertEquals(2, server.requests.get());
        }
        assertEquals("SUCCESS 150.0", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void httpErrorIsShownInAToast() throws Exception {
        // The empty body is sent as no body at all, so only the 404 code reaches the checker,
        // which reports it through onError.
        try (TestServer server = new TestServer(404, "")) {
            launchForOrder("X9");
        }
        assertEquals("HTTP error code: 404", ShadowToast.getTextOfLatestToast());
    }
}
