/*
 * Shared Robolectric base that starts the local lender server once per test class and offers
 * await, which polls a condition while running queued main-looper work.
 */
package com.obronia.cashload.navigation;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import lender.LenderApiServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @BeforeClass
    public static void startServer() throws Exception {
        LenderApiServer.start();
    }

    protected static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 250 tries of 20 ms each, about five seconds, before the final assert fails.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
