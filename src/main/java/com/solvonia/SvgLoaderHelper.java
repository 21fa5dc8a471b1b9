/*
 * Loads a self-contained HTML page holding an animated SVG loader into a WebView, and sets the
 * view up as a passive, transparent overlay. The page draws eight squares on a 3x3 grid with the
 * centre left empty. Each square's fill animation runs on a one-second cycle, with its start
 * offset in 0.125 s steps, so the highlight travels around the ring.
 */
package com.solvonia;

import android.graphics.Color;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Shared SVG loader HTML for WebView loaders.
 */
public class SvgLoaderHelper {

    /** Transparent background, centered loader. */
    public static final String LOADER_SVG_HTML =
            "<!DOCTYPE html><html><head><meta charset='UTF-8'>" +
            "<meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no'>" +
            "<style>* { margin: 0; padding: 0; box-sizing: border-box; }" +
            "html, body { width: 100%; height: 100%; background: transparent !important; overflow: hidden; display: flex; align-items: center; justify-content: center; user-select: none; -webkit-user-select: none; }" +
            "svg { width: 100%; height: 100%; display: block; background: transparent !important; }</style></head><body>" +
            "<svg xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 100 100\" preserveAspectRatio=\"xMidYMid\" style=\"shape-rendering: auto; display: block; background: transparent;\"><g><rect x=\"19\" y=\"19\" width=\"20\" height=\"20\" fill=\"#ffffff\"><animate attributeName=\"fill\" values=\"#efa724;#ffffff;#ffffff\" keyTimes=\"0;0.125;1\" dur=\"1s\" repeatCount=\"indefinite\" begin=\"0s\" calcMode=\"discrete\"></animate></rect><rect x=\"40\" y=\"19\" width=\"20\" height=\"20\" fill=\"#ffffff\"><animate attributeName=\"fill\" values=\"#efa724;#ffffff;#ffffff\" keyTimes=\"0;0.125;1\" dur=\"1s\" repeatCount=\"indefinite\" begin=\"0.125s\" calcMode=\"discrete\"></animate></rect><rect x=\"61\" y=\"19\" width=\"20\" height=\"20\" fill=\"#ffffff\"><animate attributeName=\"fill\" values=\"#efa724;#ffffff;#ffffff\" keyTimes=\"0;0.125;1\" dur=\"1s\" repeatCount=\"indefinite\" begin=\"0.25s\" calcMode=\"discrete\"></animate></rect><rect x=\"19\" y=\"40\" width=\"20\" height=\"20\" fill=\"#ffffff\"><animate attributeName=\"fill\" values=\"#efa724;#ffffff;#ffffff\" keyTimes=\"0;0.125;1\" dur=\"1s\" repeatCount=\"indefinite\" begin=\"0.875s\" calcMode=\"discrete\"></animate></rect><rect x=\"61\" y=\"40\" width=\"20\" height=\"20\" fill=\"#ffffff\"><animate attributeName=\"fill\" values=\"#efa724;#ffffff;#ffffff\" keyTimes=\"0;0.125;1\" dur=\"1s\" repeatCount=\"indefinite\" begin=\"0.375s\" calcMode=\"discrete\"></animate></rect><rect x=\"19\" y=\"61\" width=\"20\" height=\"20\" fill=\"#ffffff\"><animate attributeName=\"fill\" values=\"#efa724;#ffffff;#ffffff\" keyTimes=\"0;0.125;1\" dur=\"1s\" repeatCount=\"indefinite\" begin=\"0.75s\" calcMode=\"discrete\"></animate></rect><rect x=\"40\" y=\"61\" width=\"20\" height=\"20\" fill=\"#ffffff\"><animate attributeName=\"fill\" values=\"#efa724;#ffffff;#ffffff\" keyTimes=\"0;0.125;1\" dur=\"1s\" repeatCount=\"indefinite\" begin=\"0.625s\" calcMode=\"discrete\"></animate></rect><rect x=\"61\" y=\"61\" width=\"20\" height=\"20\" fill=\"#ffffff\"><animate attributeName=\"fill\" values=\"#efa724;#ffffff;#ffffff\" keyTimes=\"0;0.125;1\" dur=\"1s\" repeatCount=\"indefinite\" begin=\"0.5s\" calcMode=\"discrete\"></animate></rect><g></g></g></svg>" +
            "</body></html>";

    /**
     * Configure and load the loader SVG in a WebView.
     */
    public static void setupLoaderWebView(WebView wv) {
        // A null view is simply ignored, so callers need no check of their own.
        if (wv == null) return;
        // Any exception from setup or loading is swallowed, so a failure leaves the view blank
        // instead of reaching the caller.
        try {
            // The transparent view background matches the page's transparent body, so only the
            // squares show over what lies behind.
            wv.setBackgroundColor(Color.TRANSPARENT);
            wv.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            WebSettings ws = wv.getSettings();
            ws.setJavaScriptEnabled(true);
            // The markup is passed inline, so no local file access is needed.
            ws.setAllowFileAccess(false);
            // Zoom, scroll bars and overscroll are all off, so the loader stays fixed at its
            // laid-out size; the page's viewport tag also blocks user scaling.
            ws.setSupportZoom(false);
            ws.setDisplayZoomControls(false);
            ws.setBuiltInZoomControls(false);
            wv.setVerticalScrollBarEnabled(false);
            wv.setHorizontalScrollBarEnabled(false);
            wv.setOverScrollMode(View.OVER_SCROLL_NEVER);
            // The view is neither focusable nor clickable, so it does not take focus from the
            // content it covers.
            wv.setFocusable(false);
            wv.setClickable(false);
            // The 100x100 viewBox with xMidYMid scales the grid to the view's size and centres it
            // there, whatever that size is.
            wv.loadDataWithBaseURL("https://app-host.example/", LOADER_SVG_HTML, "text/html", "UTF-8", null);
        } catch (Exception e) {
            // Ignore
        }
    }
}
