/*
 * Robolectric tests of the template screen: the first 20 Chinese templates, the change-batch and
 * English tabs, feed caching in Util, the saved recent-names row and the Intent that opens the
 * edit screen. Expected titles, ids and image names are read straight from the JSON feeds under
 * stubs/server. TestSupport clears both feed caches before each test, but not between two screens
 * opened in the same test.
 */
package com.example.module_wy_qm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.example.module_wy_qm.R;
import com.example.module_wy_qm.TestSupport;
import com.example.module_wy_qm.adapter.WyQmYsListAdapter;
import com.example.module_wy_qm.utils.Util;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WyQmYsActivityTest extends TestSupport {
    /**
     * Names the recent-names row shows when none are saved.
     */
    private static final List<String> DEFAULT_NAMES = Arrays.asList("刘德华", "郭富城", "张学友", "黎明");

    private WyQmYsActivity activity;
    private RecyclerView grid;

    private void open(int templates) throws Exception {
        activity = Robolectric.buildActivity(WyQmYsActivity.class).setup().get();
        grid = activity.findViewById(R.id.wy_qm_ys_rv);
        // The condition is checked right after the first idle, so open(0) can return before the
        // fetch has finished.
        waitFor(() -> grid.getAdapter().getItemCount() == templates);
    }

    private static List<String> feed(String file, String key) throws Exception {
        // Reads the "list" array of the first object in the feed; the path is relative to the
        // working directory.
        JSONArray list = new JSONArray(new String(Files.readAllBytes(Paths.get("stubs/server", file)), "UTF-8")).getJSONObject(0).getJSONArray("list");
        List<String> values = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            values.add(list.getJSONObject(i).getString(key));
        }
        return values;
    }

    private List<String> names() {
        return texts(activity.findViewById(R.id.wy_qm_ys_name_rv), R.id.item_chunk_title);
    }

    private void tab(int index) {
        ((LinearLayout) activity.findViewById(R.id.hp_jgs_tong_ji_tab1)).getChildAt(index).performClick();
    }

    private Intent tapTemplate(String name, int position) {
        ((EditText) activity.findViewById(R.id.wy_qm_ys_name)).setText(name);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void opensWithFirstTwentyChineseTemplatesFetchedOnce() throws Exception {
        open(20);
        assertEquals(feed("ch.json", "title").subList(0, 20), texts(grid, R.id.item_chunk_title));
        // Compares pixel (1, 1) of the second template's loaded image with the asset ch/ch02.png.
        assertEquals(assetPixel("ch/ch02.png"), loadedPixel(grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_chunk_img)));
        assertEquals(DEFAULT_NAMES, names());

        Util.CH_DATA_URL = base + "gone.json";
        // The Chinese feed address is now missing, yet the second screen still shows 20 templates,
        // so it uses the Util.CH_DATA cached by the first screen.
        open(20);
    }

    @Test
    public void changeBatchKeepsFirstThreeThenAllOthersInRandomOrder() throws Exception {
        open(20);
        tab(0);
        List<String> all = feed("ch.json", "title");
        waitFor(() -> grid.getAdapter().getItemCount() == all.size());
        List<String> shown = texts(grid, R.id.item_chunk_title);
        // After a change of batch, the first three titles keep feed order and the rest are the
        // same set in any order.
        assertEquals(all.subList(0, 3), shown.subList(0, 3));
        assertEquals(new HashSet<>(all.subList(3, all.size())), new HashSet<>(shown.subList(3, shown.size())));
    }

    @Test
    public void englishFetchesEnglishFeedOnceWithItsImages() throws Exception {
        open(20);
        tab(1);
        List<String> english = feed("en.json", "title");
        waitFor(() -> grid.getAdapter().getItemCount() == english.size());
        assertEquals(new HashSet<>(english), new HashSet<>(texts(grid, R.id.item_chunk_title)));
        // Order is shuffled, so the first shown title is looked up in the feed to find its image
        // name.
        String imgUrl = feed("en.json", "imgUrl").get(english.indexOf(texts(grid, R.id.item_chunk_title).get(0)));
        assertEquals(assetPixel("en/" + imgUrl), loadedPixel(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_chunk_img)));

        Util.EN_DATA_URL = base + "gone.json";
        tab(0);
        // Switching back to the Chinese list loads 24 entries.
        waitFor(() -> grid.getAdapter().getItemCount() == 24);
        tab(1);
        // The English address is now missing, yet all English entries come back, so Util.EN_DATA
        // was kept.
        waitFor(() -> grid.getAdapter().getItemCount() == english.size());
    }

    @Test
    public void tappingRecentNamePutsItInNameField() throws Exception {
        open(20);
        RecyclerView nameRow = activity.findViewById(R.id.wy_qm_ys_name_rv);
        nameRow.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("张学友", ((EditText) activity.findViewById(R.id.wy_qm_ys_name)).getText().toString());
    }

    @Test
    public void tappingTemplateSavesNameAndOpensEditScreen() throws Exception {
        open(20);
        Intent intent = tapTemplate("王小明", 3);
        assertEquals(WyQmXxEditActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("type", 0));
        assertEquals(1, intent.getIntExtra("lang", 0));
        // Position 3 carries the id1 of the feed's fourth entry.
        assertEquals(feed("ch.json", "id1").get(3), intent.getStringExtra("id1"));
        int bgIndex = Integer.parseInt(intent.getStringExtra("bgIndex"));
        // bgIndex is passed as a string and must parse to a number from 1 to 46.
        assertTrue(bgIndex >= 1 && bgIndex <= 46);
        assertEquals("王小明", intent.getStringExtra("name"));

        open(20);
        // After reopening, the saved name comes first, followed by the four defaults.
        assertEquals(Arrays.asList("王小明", "刘德华", "郭富城", "张学友", "黎明"), names());
    }

    @Test
    public void savedNamesSkipEmptySwapKnownAndKeepSix() throws Exception {
        open(20);
        tapTemplate("", 0);
        // An empty name is not saved.
        assertEquals(DEFAULT_NAMES, names());
        tapTemplate("张学友", 0);
        // A name already in the list trades places with the first entry: position 2 and position 0
        // swap, and the others stay where they are.
        assertEquals(Arrays.asList("张学友", "郭富城", "刘德华", "黎明"), names());
        tapTemplate("甲乙", 0);
        tapTemplate("丙丁", 0);
        tapTemplate("戊己", 0);
        // Three new names go to the front one by one, and the list keeps six, so the last default
        // falls off the end.
        assertEquals(Arrays.asList("戊己", "丙丁", "甲乙", "张学友", "郭富城", "刘德华"), names());
    }

    @Test
    public void backClosesScreen() throws Exception {
        open(20);
        // The toolbar itself takes the click here and finishes the screen.
        activity.findViewById(R.id.return_tb).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedFetchLeavesCacheEmptySoNextLoadFetchesAgain() throws Exception {
        Util.CH_DATA_URL = base + "gone.json";
        // With the Chinese feed missing, the grid never fills, and open(0) returns straight away.
        open(0);
        // Gives the fetch thread time to fail; the idle that follows delivers its result to the
        // main thread.
        Thread.sleep(500);
        waitFor(() -> true);
        // A failed fetch leaves the cache null.
        assertNull(Util.CH_DATA);

        Util.CH_DATA_URL = base + "ch.json";
        tab(0);
        // Once the address is restored, the tab fetches again and fills the grid with 24 entries.
        waitFor(() -> grid.getAdapter().getItemCount() == 24);
        assertEquals(1, WyQmYsListAdapter.index);
    }
}
