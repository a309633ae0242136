package com.cn.galrivio.ehealth;

import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

import stubserver.ApiServer;

/** Starts the API server stand-in once per JVM and points the app at it. */
public final class TestServer {

    private TestServer() {
    }

    /** Robolectric loads this class once per sandbox, so the JVM-wide guard is the system property. */
    public static synchronized void start() {
        if (System.getProperty("ehealth.host") != null) {
            return;
        }
        try {
            String base = "http://127.0.0.1:" + ApiServer.start(0).port() + "/";
            System.setProperty("ehealth.host", base);
            System.setProperty("ehealth.sms", base + "WS/LinkWS.asmx/BatchSend");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds; fails the test after millis. */
    public static void waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met within " + millis + " ms");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                fail("interrupted");
            }
        }
    }
}
