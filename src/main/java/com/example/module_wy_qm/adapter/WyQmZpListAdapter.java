/*
 * Shows entry images from the ch asset folder. The row matching the public position field gets a
 * distinct background and every other row gets the alternate one.
 */
package com.example.module_wy_qm.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_wy_qm.R;
import com.example.module_wy_qm.entity.WyQmListEntity;

public class WyQmZpListAdapter extends BaseQuickAdapter<WyQmListEntity,BaseViewHolder> {

    /**
     * Layout position of the selected row, 0 by default; callers change it and refresh the list to
     * move the highlight.
     */
    public int position = 0;

    public WyQmZpListAdapter() {
        super(R.layout.item_wy_qm_zp_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, WyQmListEntity wyQmListEntity) {
        ImageView item_chunk_img = baseViewHolder.getView(R.id.item_chunk_img);
        Glide.with(mContext).load("file:///android_asset/ch/" + wyQmListEntity.getImgUrl()).into(item_chunk_img);

        if (position == baseViewHolder.getLayoutPosition()){
            baseViewHolder.setBackgroundRes(R.id.item_chunk_ll,R.drawable.hp_img_add_word_bg_2);
        }else {
            baseViewHolder.setBackgroundRes(R.id.item_chunk_ll,R.drawable.hp_img_add_word_bg_2_1);
        }

    }
}
