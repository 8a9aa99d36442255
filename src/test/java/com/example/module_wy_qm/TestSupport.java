package com.example.module_wy_qm;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bumptech.glide.Glide;
import com.example.module_wy_qm.utils.Util;
import com.example.stubserver.SignServer;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;

/** Points Util at the stand-in server on a free port and clears the feed caches around each test. */
public abstract class TestSupport {
    protected static SignServer server;
    protected static String base;

    @Before
    public void pointAtServer() throws IOException {
        if (server == null) {
            server = new SignServer(0);
            base = "http://localhost:" + server.port() + "/";
        }
        Util.QM_SERVER_URL = base + "qm/";
        Util.CH_DATA_URL = base + "ch.json";
        Util.EN_DATA_URL = base + "en.json";
        Util.CH_DATA = null;
        Util.EN_DATA = null;
    }

    @After
    public void tearDownGlide() {
        Glide.tearDown();
    }

    /** Idles the main looper until condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("condition not met in time");
    }
}
