/*
 * Robolectric tests that bind sample data into three of the module's adapters and check what the
 * row at one position shows. The row helper hosts an adapter in a RecyclerView inside a freshly
 * set-up activity and returns that row's view. Each test then compares pixels from TestSupport's
 * helpers, or reads through Robolectric shadows the resource id that a background drawable was
 * created from.
 */
package com.example.module_wy_qm.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.module_wy_qm.R;
import com.example.module_wy_qm.TestSupport;
import com.example.module_wy_qm.entity.WyQmListEntity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest extends TestSupport {
    /**
     * Position 1 is the second entry, so the tests below expect resources named after its
     * "ch09.png" and "46".
     */
    private final List<WyQmListEntity> items = Arrays.asList(
            new WyQmListEntity("ch05.png", "7", "行书签", "905"), new WyQmListEntity("ch09.png", "46", "潇洒签", "909"));

    /** Shows data through adapter in a RecyclerView and returns the view of the row at position. */
    private static <T> View row(BaseQuickAdapter<T, ?> adapter, List<T> data, int position) throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        adapter.setNewData(data);
        // Rows are bound only once the RecyclerView lays out, so the holder at position may not
        // exist right after setNewData; the helper waits for it before reading it.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int mipmapPixel(View view, String name) {
        // Resolves the mipmap by name at run time. An unknown name gives id 0, and getDrawable
        // then throws Resources.NotFoundException.
        int id = view.getResources().getIdentifier(name, "mipmap", view.getContext().getPackageName());
        return pixel(view.getResources().getDrawable(id, null));
    }

    @Test
    public void editBgAdapterShowsNumberedBackground() throws Exception {
        // Item 1 of [3, 46] is 46, so the image should match the bg46 mipmap.
        View row = row(new WyQmEditBgAdapter(), Arrays.asList(3, 46), 1);
        assertEquals(mipmapPixel(row, "module_hp_qian_ming_bg46"), loadedPixel(row.findViewById(R.id.item_chunk_img)));
    }

    @Test
    public void mainListAdapterShowsCardBackgroundAndTextImage() throws Exception {
        View row = row(new WyQmMainListAdapter(), items, 1);
        assertEquals(R.mipmap.module_wy_qm_sy_bg46, shadowOf(row.getBackground()).getCreatedFromResId());
        assertEquals(assetPixel("ch/ch09.png"), loadedPixel(row.findViewById(R.id.item_chunk_textImg)));
    }

    @Test
    public void zpListAdapterShowsThumbnailAndHighlightsPosition() throws Exception {
        WyQmZpListAdapter adapter = new WyQmZpListAdapter();
        // This is set before row() binds the data, so row 1 should get hp_img_add_word_bg_2 and
        // row 0 should get hp_img_add_word_bg_2_1.
        adapter.position = 1;
        View row = row(adapter, items, 1);
        assertEquals(assetPixel("ch/ch09.png"), loadedPixel(row.findViewById(R.id.item_chunk_img)));
        assertEquals(R.drawable.hp_img_add_word_bg_2, shadowOf(row.getBackground()).getCreatedFromResId());
        // This relies on row 0 having been laid out along with row 1.
        View other = ((RecyclerView) row.getParent()).findViewHolderForAdapterPosition(0).itemView;
        assertEquals(R.drawable.hp_img_add_word_bg_2_1, shadowOf(other.getBackground()).getCreatedFromResId());
    }
}
