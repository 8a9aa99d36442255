package com.example.module_wy_qm;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.module_wy_qm.utils.Util;
import com.example.stubserver.SignServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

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

    /** The text that each row of list shows in its view textId, bound as the screen binds it. */
    public static List<String> texts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            texts.add(((TextView) holder.itemView.findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** Waits until Glide has put an image into view and returns that image's pixel (1, 1). */
    public static int loadedPixel(ImageView view) throws InterruptedException {
        waitFor(() -> view.getDrawable() != null);
        return pixel(view.getDrawable());
    }

    public static int pixel(Drawable drawable) {
        return ((BitmapDrawable) drawable).getBitmap().getPixel(1, 1);
    }

    public static int assetPixel(String path) throws IOException {
        return BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().getAssets().open(path)).getPixel(1, 1);
    }
}
