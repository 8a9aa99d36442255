/*
 * Shows each entry's title and an asset image. The image folder is picked by the static index,
 * which every instance of this adapter shares.
 */
package com.example.module_wy_qm.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_wy_qm.R;
import com.example.module_wy_qm.entity.WyQmListEntity;

public class WyQmYsListAdapter extends BaseQuickAdapter<WyQmListEntity,BaseViewHolder> {

    /**
     * Because the field is static, a value set for one screen is seen by all instances: 1 selects
     * the ch folder and 2 the en folder.
     */
    public static int index = 0;

    public WyQmYsListAdapter() {
        super(R.layout.item_wy_qm_ys_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, WyQmListEntity wyQmListEntity) {
        baseViewHolder.setText(R.id.item_chunk_title,wyQmListEntity.getTitle());
        ImageView item_chunk_img = baseViewHolder.getView(R.id.item_chunk_img);
        String name = "";
        if (index == 1){
            name = "file:///android_asset/ch/";
        }else if (index == 2){
            name = "file:///android_asset/en/";
        }
        // For any other index, including the default 0, the prefix stays empty and Glide receives
        // only the bare image name.
        Glide.with(mContext).load(name + wyQmListEntity.getImgUrl()).into(item_chunk_img);
    }
}
