package com.example.module_wy_qm.activity;

import static org.junit.Assert.*;

import androidx.recyclerview.widget.RecyclerView;

import com.example.module_wy_qm.R;
import com.example.module_wy_qm.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest extends TestSupport {
    @Test
    public void opens() throws Exception {
        WyQmYsActivity a = Robolectric.buildActivity(WyQmYsActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.wy_qm_ys_rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 20);
        WyQmXxEditActivity e = Robolectric.buildActivity(WyQmXxEditActivity.class).setup().get();
        assertEquals(20, ((RecyclerView) e.findViewById(R.id.haq_qm_edit_rv1)).getAdapter().getItemCount());
    }
}
