package com.example.module_wy_qm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.module_wy_qm.BR;
import com.example.module_wy_qm.R;

/**
 * Binds the clicks of the two bound TextViews: the first sets data.currentType to 2, the second
 * to 3.
 */
public class ActivityWyQmYsBindingImpl extends ActivityWyQmYsBinding implements com.example.module_wy_qm.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id take slots 3 to 9 of the bindings array. Slots 0 to 2 hold views with
        // binding expressions, which are located through their tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.return_tb, 3);
        sViewsWithIds.put(R.id.wy_qm_ys_name, 4);
        sViewsWithIds.put(R.id.wy_qm_ys_name_rv, 5);
        sViewsWithIds.put(R.id.hp_jgs_tong_ji_tab1, 6);
        sViewsWithIds.put(R.id.hp_jgs_tong_ji_tab1_line, 7);
        sViewsWithIds.put(R.id.wy_qm_ys_rv, 8);
        sViewsWithIds.put(R.id.bannerContainer, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityWyQmYsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the total number of slots, 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityWyQmYsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No field is observed: the clicks only write data.currentType.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        // Once a view is mapped, the tag used to find it is cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.example.module_wy_qm.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.example.module_wy_qm.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 means data was replaced, 0x2 means a full rebind. Only 0x2 wires the
                // click listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.example.lib_base.viewModel.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.example.lib_base.viewModel.BaseViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners do not depend on data, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.example.lib_base.viewModel.BaseViewModel data = mData;
        // data != null
        boolean dataJavaLangObjectNull = false;

        // With no data bound, a click does nothing.
        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {

            // 2 reshuffles the CH data set ("换一批"), 3 loads the EN data set ("英文").
            data.setCurrentType(sourceId == 1 ? 2 : 3);
        }
    }
}
