/*
 * Gives each test subclass a fresh Backend server, started before every test on the port taken
 * from ApiUrl.image_url and stopped after it. It also offers helpers to save a signed-in
 * customer's ids and to wait for replies.
 */
package com.rallerel.vermaassociates;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.Backend;

import com.rallerel.vermaassociates.utils.ApiUrl;
import com.rallerel.vermaassociates.utils.CommonSharedPreferences;

import java.net.URI;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the backend stand-in from the seed on the port of api.root (pom.xml), fresh for every
 * test.
 */
public abstract class BackendTest {
    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        // The seed path comes from the seed system property; a new server per test means changes
        // such as profile edits or new chat rows never carry over between tests.
        backend = new Backend(URI.create(ApiUrl.image_url).getPort(), Paths.get(System.getProperty("seed")));
    }

    /** What a sign-in saves for the seed's customer 7, whom user 1 created. */
    protected static void signIn() {
        CommonSharedPreferences.save_l_id(RuntimeEnvironment.getApplication(), "7");
        CommonSharedPreferences.save_createdby(RuntimeEnvironment.getApplication(), "1");
    }

    @After
    public void stopBackend() {
        // stop(0) closes the server without waiting for exchanges in progress.
        backend.server.stop(0);
    }

    /** Runs the main looper until the condition holds, since replies come from another thread. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds, before the assertion below fails the
        // test.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
