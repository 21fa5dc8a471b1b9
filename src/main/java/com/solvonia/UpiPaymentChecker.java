/*
 * Asks a payment-status endpoint for an order's status over HTTP GET and reports the parsed status
 * and amount on the main thread. checkStatus does this once; startPolling repeats it until a final
 * status, a stop request or the attempt limit. Both methods queue their work on one shared
 * single-thread executor, so tasks run strictly in order: a check queued during a poll waits until
 * the poll loop ends. The volatile isPolling flag is the state shared between the caller's thread
 * and the worker. startPolling sets it, and the loop or stopPolling clears it.
 */
package com.solvonia;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class UpiPaymentChecker {

    /**
     * If the app.host system property is set, it replaces the default host. It must end with a
     * slash, because the script name is appended to it directly.
     */
    private static final String BASE_URL = System.getProperty("app.host", "https://app-host.example/") + "api_check_status.php";
    
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean isPolling = false;

    public interface PaymentStatusListener {
        void onStatusResult(String status, double amount);
        void onError(String error);
    }

    /**
     * Makes one request with 10 s timeouts. A non-200 code becomes onError carrying that code, and
     * any thrown exception, including malformed JSON, becomes onError carrying its message.
     */
    public void checkStatus(String orderId, PaymentStatusListener listener) {
        executor.execute(() -> {
            try {
                URL url = new URL(BASE_URL + "?order_id=" + orderId);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);

                int responseCode = conn.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    StringBuilder response = new StringBuilder();
                    try (BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
                        String inputLine;
                        while ((inputLine = in.readLine()) != null) {
                            response.append(inputLine);
                        }
                    }

                    JSONObject json = new JSONObject(response.toString());
                    // A missing status falls back to PENDING and a missing amount to 0.0, so
                    // neither one fails the parse.
                    String status = json.optString("status", "PENDING");
                    double amount = json.optDouble("amount", 0.0);

                    mainHandler.post(() -> listener.onStatusResult(status, amount));
                } else {
                    mainHandler.post(() -> listener.onError("HTTP error code: " + responseCode));
                }
                conn.disconnect();
            } catch (Exception e) {
                mainHandler.post(() -> listener.onError("Exception: " + e.getMessage()));
            }
        });
    }

    /**
     * Each attempt is followed by a sleep of intervalMillis, even the last one. So with 3000 ms
     * and 20 attempts, TIMEOUT arrives after about 60 s plus the request time. If maxAttempts is
     * zero or less, the loop never runs and TIMEOUT is posted at once.
     */
    public void startPolling(String orderId, int intervalMillis, int maxAttempts, PaymentStatusListener listener) {
        isPolling = true;
        executor.execute(() -> {
            int attempts = 0;
            while (isPolling && attempts < maxAttempts) {
                attempts++;
                try {
                    URL url = new URL(BASE_URL + "?order_id=" + orderId);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    conn.setConnectTimeout(5000);
                    conn.setReadTimeout(5000);

                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        StringBuilder response = new StringBuilder();
                        try (BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
                            String inputLine;
                            while ((inputLine = in.readLine()) != null) {
                                response.append(inputLine);
                            }
                        }

                        JSONObject json = new JSONObject(response.toString());
                        String status = json.optString("status", "PENDING");
                        double amount = json.optDouble("amount", 0.0);

                        // Only SUCCESS or FAILED, in any letter case, ends polling. Any other
                        // status, a non-200 reply or an exception just uses up one attempt.
                        if ("SUCCESS".equalsIgnoreCase(status) || "FAILED".equalsIgnoreCase(status)) {
                            isPolling = false;
                            mainHandler.post(() -> listener.onStatusResult(status, amount));
                            break;
                        }
                    }
                    conn.disconnect();
                } catch (Exception e) {
                    // Error in polling, continue to next attempt
                }

                try {
                    Thread.sleep(intervalMillis);
                } catch (InterruptedException e) {
                    // An interrupt clears the flag, so the loop ends without posting TIMEOUT.
                    isPolling = false;
                    break;
                }
            }
            
            // The flag is still set only when the attempts ran out; a final status, a stop or an
            // interrupt has already cleared it.
            if (isPolling) {
                // reached maxAttempts
                isPolling = false;
                mainHandler.post(() -> listener.onStatusResult("TIMEOUT", 0.0));
            }
        });
    }

    /**
     * Takes effect at the next loop check, so a request or sleep already under way finishes first;
     * the loop then exits without posting TIMEOUT.
     */
    public void stopPolling() {
        isPolling = false;
    }
}
