/*
 * Shows the SVG loader on launch and, only when an order_id extra is present, asks
 * UpiPaymentChecker for that order's status. A PENDING reply hands the same listener to
 * startPolling, so the final polled status comes back through these same callbacks. Any final
 * status or error hides the overlay and shows one Toast, and onDestroy stops polling so nothing
 * arrives after the screen is gone.
 */
package com.solvonia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

/**
 * The launcher screen: shows the SVG loader and, when launched with the extra "order_id", checks
 * that order's payment status, polling while it is PENDING.
 */
public class MainActivity extends Activity {

    private WebView loadingOverlay;
    private UpiPaymentChecker paymentChecker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        loadingOverlay = findViewById(R.id.loadingOverlay);
        SvgLoaderHelper.setupLoaderWebView(loadingOverlay);

        String orderId = getIntent().getStringExtra("order_id");
        // Without an order the overlay stays visible, since only showResult hides it.
        if (orderId == null) return;
        paymentChecker = new UpiPaymentChecker();
        paymentChecker.checkStatus(orderId, new UpiPaymentChecker.PaymentStatusListener() {
            @Override
            public void onStatusResult(String status, double amount) {
                if ("PENDING".equalsIgnoreCase(status)) {
                    // Every 3 s, up to 20 times.
                    paymentChecker.startPolling(orderId, 3000, 20, this);
                } else {
                    // The amount is a double, so a SUCCESS reply with 150 shows as SUCCESS 150.0.
                    showResult(status + " " + amount);
                }
            }

            @Override
            public void onError(String error) {
                showResult(error);
            }
        });
    }

    private void showResult(String text) {
        loadingOverlay.setVisibility(View.GONE);
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        if (paymentChecker != null) paymentChecker.stopPolling();
        super.onDestroy();
    }
}
