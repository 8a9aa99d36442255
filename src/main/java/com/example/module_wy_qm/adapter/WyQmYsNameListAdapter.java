/*
 * Lists plain strings as titles, hiding the divider line on the first row and showing it on every
 * other row.
 */
package com.example.module_wy_qm.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_wy_qm.R;

public class WyQmYsNameListAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public WyQmYsNameListAdapter() {
        super(R.layout.item_wy_qm_ys_name_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, String s) {
        baseViewHolder.setText(R.id.item_chunk_title,s);
        // Both branches set visibility explicitly, because a reused holder may keep the visibility
        // of a different row.
        if (baseViewHolder.getLayoutPosition() == 0){
            baseViewHolder.setVisible(R.id.item_chunk_line,false);
        }else {
            baseViewHolder.setVisible(R.id.item_chunk_line,true);
        }
    }
}
