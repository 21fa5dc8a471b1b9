package com.solvonia;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/** The launcher screen: shows the SVG loader over the page. */
public class MainActivity extends Activity {

    private WebView loadingOverlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        loadingOverlay = findViewById(R.id.loadingOverlay);
        SvgLoaderHelper.setupLoaderWebView(loadingOverlay);
    }
}
