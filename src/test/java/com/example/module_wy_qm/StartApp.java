package com.example.module_wy_qm;

import androidx.recyclerview.widget.RecyclerView;

import com.example.module_wy_qm.activity.WyQmYsActivity;
import com.example.stubserver.SignServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the stand-in server at Util's address, opens the launcher under Robolectric and
 * prints what it shows. Surefire's default includes skip it: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        SignServer server = new SignServer(8765);
        try {
            WyQmYsActivity activity = Robolectric.buildActivity(WyQmYsActivity.class).setup().get();
            RecyclerView grid = activity.findViewById(R.id.wy_qm_ys_rv);
            TestSupport.waitFor(() -> grid.getAdapter().getItemCount() > 0);
            System.out.println("Templates: " + TestSupport.texts(grid, R.id.item_chunk_title));
            System.out.println("Recent names: " + TestSupport.texts(activity.findViewById(R.id.wy_qm_ys_name_rv), R.id.item_chunk_title));
        } finally {
            server.stop();
        }
    }
}
