package com.example.lib_base.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaseUtils {

    public static void setStatusBar(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    /**
     * Returns count distinct random ints from min to max, both included, in a list the caller may
     * change.
     */
    public static List<Integer> genUniqueRandomVal(int min, int max, int count) {
        List<Integer> values = new ArrayList<>();
        for (int i = min; i <= max; i++) {
            values.add(i);
        }
        Collections.shuffle(values);
        return new ArrayList<>(values.subList(0, count));
    }
}
