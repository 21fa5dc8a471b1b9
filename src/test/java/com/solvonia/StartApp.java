/*
 * Runs MainActivity under Robolectric as a launch would, with an order_id taken from a system
 * property when one is given. It then drives the main looper until the overlay hides or two
 * minutes pass, and prints three lines: whether the loader page was loaded, the overlay's
 * visibility, and the latest Toast text.
 */
package com.solvonia;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * The host's part, not a test: starts MainActivity as the launcher would and prints what the
 * screen shows. Run by name: mvn -q test -Dtest=StartApp [-Dorder_id=ID] [-Dapp.host=URL]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws InterruptedException {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        String orderId = System.getProperty("order_id");
        if (orderId != null) intent.putExtra("order_id", orderId);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        WebView overlay = activity.findViewById(R.id.loadingOverlay);
        // Without order_id the overlay is never hidden, so the loop runs until this 120 s limit.
        long end = System.currentTimeMillis() + 120_000;
        do {
            // Idling the main looper runs callbacks posted by the payment checker, and the sleep
            // lets its network work progress in between.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        } while (overlay.getVisibility() != View.GONE && System.currentTimeMillis() < end);
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(overlay).getLastLoadDataWithBaseURL();
        // A null page means nothing was loaded, which prints false.
        System.out.println("loader page loaded into loadingOverlay: "
                + (page != null && SvgLoaderHelper.LOADER_SVG_HTML.equals(page.data)));
        System.out.println("loadingOverlay: " + (overlay.getVisibility() == View.VISIBLE ? "VISIBLE"
                : overlay.getVisibility() == View.GONE ? "GONE" : "INVISIBLE"));
        System.out.println("latest Toast: " + ShadowToast.getTextOfLatestToast());
    }
}
