/*
 * Drives UpiPaymentChecker directly against TestServer and records its callbacks in Result. The
 * tests pin down these rules: missing fields read as PENDING and 0, an unreachable server gives an
 * Exception: error, any non-PENDING status ends polling after one request, zero attempts reports
 * TIMEOUT, and nothing is delivered after stopPolling.
 */
package com.solvonia;

import static com.solvonia.TestServer.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpiPaymentCheckerTest {

    /**
     * JUnit builds a fresh instance for each test method, so every test gets its own checker.
     */
    private final UpiPaymentChecker checker = new UpiPaymentChecker();

    /**
     * A null field means that callback never ran.
     */
    private static final class Result implements UpiPaymentChecker.PaymentStatusListener {
        String status;
        double amount;
        String error;

        @Override
        public void onStatusResult(String status, double amount) {
            this.status = status;
            this.amount = amount;
        }

        @Override
        public void onError(String error) {
            this.error = error;
        }
    }

    @Test
    public void replyWithoutStatusOrAmountReadsAsPendingAndZero() throws Exception {
        Result result = new Result();
        try (TestServer server = new TestServer(200, "{}")) {
            checker.checkStatus("A1", result);
            idleUntil(() -> result.status != null);
        }
        assertEquals("PENDING", result.status);
        assertEquals(0.0, result.amount, 0);
    }

    @Test
    public void noServerGivesAnExceptionError() throws Exception {
        Result result = new Result();
        // No TestServer is started, so the connection to app.host fails.
        checker.checkStatus("A1", result);
        idleUntil(() -> result.error != null);
        assertTrue(result.error, result.error.startsWith("Exception:"));
    }

    @Test
    public void failedEndsPollingAtOnce() throws Exception {
        Result result = new Result();
        try (TestServer server = new TestServer(200, "{\"status\":\"failed\",\"amount\":5}")) {
            checker.startPolling("A1", 10, 50, result);
            idleUntil(() -> result.status != null);
            // At a 10 ms interval, polling that went on would make many more requests in 200 ms,
            // so a count of 1 shows that the lowercase failed reply ended it.
            Thread.sleep(200);
            assertEquals(1, server.requests.get());
        }
        assertEquals("failed", result.status);
        assertEquals(5.0, result.amount, 0);
    }

    @Test
    public void noAttemptsTimesOutAtOnce() throws Exception {
        Result result = new Result();
        checker.startPolling("A1", 60_000, 0, result);
        // With zero attempts, TIMEOUT must arrive without waiting out the 60 s interval, which
        // idleUntil's 10 s limit would catch.
        idleUntil(() -> result.status != null);
        assertEquals("TIMEOUT", result.status);
    }

    @Test
    public void stopPollingPostsNothing() throws Exception {
        Result result = new Result();
        try (TestServer server = new TestServer(200, "{\"status\":\"PENDING\"}")) {
            checker.startPolling("A1", 20, 1000, result);
            idleUntil(() -> server.requests.get() >= 2);
            checker.stopPolling();
            Thread.sleep(200);
        }
        // Runs anything still posted to the main looper, so any late callback would show up in the
        // asserts below, including a PENDING reply delivered during polling.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(result.status);
        assertNull(result.error);
    }
}
