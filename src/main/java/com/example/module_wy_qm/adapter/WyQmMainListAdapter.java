/*
 * Each list entry gets a background mipmap chosen by its bgUrl suffix and a foreground image that
 * Glide loads from the ch folder of the app's assets.
 */
package com.example.module_wy_qm.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_wy_qm.R;
import com.example.module_wy_qm.entity.WyQmListEntity;

public class WyQmMainListAdapter extends BaseQuickAdapter<WyQmListEntity,BaseViewHolder> {

    public WyQmMainListAdapter() {
        super(R.layout.item_wy_qm_main_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, WyQmListEntity wyQmListEntity) {
        // The suffix is joined into a resource name, so a bgUrl of 2 resolves module_wy_qm_sy_bg2;
        // a name that does not exist gives id 0.
        int resId = mContext.getResources().getIdentifier("module_wy_qm_sy_bg" + wyQmListEntity.getBgUrl(), "mipmap", mContext.getPackageName());
        baseViewHolder.setBackgroundRes(R.id.item_chunk_img,resId);
        ImageView item_chunk_textImg = baseViewHolder.getView(R.id.item_chunk_textImg);
        Glide.with(mContext).load("file:///android_asset/ch/" + wyQmListEntity.getImgUrl()).into(item_chunk_textImg);
    }
}
