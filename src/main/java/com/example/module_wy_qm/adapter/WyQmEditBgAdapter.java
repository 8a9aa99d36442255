/*
 * Shows a list of integer indices as background thumbnails. Each index is appended to a fixed
 * mipmap base name, resolved to a resource id at runtime and loaded into the row image with Glide.
 */
package com.example.module_wy_qm.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_wy_qm.R;

public class WyQmEditBgAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public int position = 0;

    public WyQmEditBgAdapter() {
        super(R.layout.item_wy_qm_edit_bg);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Integer integer) {
        ImageView item_chunk_img = baseViewHolder.getView(R.id.item_chunk_img);
        // Index 3 looks up module_hp_qian_ming_bg3; getIdentifier returns 0 when no mipmap has
        // that name.
        int resId = mContext.getResources().getIdentifier("module_hp_qian_ming_bg" + integer, "mipmap", mContext.getPackageName());
        Glide.with(mContext).load(resId).into(item_chunk_img);
    }
}
