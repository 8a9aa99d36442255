/*
 * Shows colour swatches chosen by an integer suffix, and outlines the swatch whose layout position
 * equals the public position field.
 */
package com.example.module_wy_qm.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_wy_qm.R;

public class WyQmTextColorAdapter extends BaseQuickAdapter<Integer,BaseViewHolder> {

    /**
     * Starts at 2, so the third row is outlined until a caller changes this and refreshes the
     * list.
     */
    public int position = 2;

    public WyQmTextColorAdapter() {
        super(R.layout.item_wy_qm_text_color);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Integer integer) {
        int resId = mContext.getResources().getIdentifier("hp_img_add_word_yuanjiao_" + integer, "drawable", mContext.getPackageName());
        baseViewHolder.setBackgroundRes(R.id.item_tv,resId);
        if (position == baseViewHolder.getLayoutPosition()){
            baseViewHolder.setBackgroundRes(R.id.item_rl,R.drawable.hp_img_add_word_bg_1);
        }else {
            // Setting 0 clears an outline that a reused holder may still carry from a row that was
            // selected before.
            baseViewHolder.setBackgroundRes(R.id.item_rl,0);
        }
    }
}
