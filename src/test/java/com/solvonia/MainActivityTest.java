package com.solvonia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        SvgLoaderHelper.setupLoaderWebView(null);
    }
}
