/*
 * Binds the edit screen. It maps the inflated views into fields, observes the model's currentType
 * LiveData, and uses that value to set the visibility of two images and a list and the background
 * of a clickable layout. Every change sets bits in mDirtyFlags under a lock and requests a rebind,
 * and executeBindings later takes and clears those bits and applies the matching view updates. A
 * click on the first inner LinearLayout calls setCurrentType(1) on the model, and that change
 * comes back through the LiveData observer as a new binding pass.
 */
package com.example.module_wy_qm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.module_wy_qm.BR;
import com.example.module_wy_qm.R;

public class ActivityWyQmXxEditBindingImpl extends ActivityWyQmXxEditBinding implements com.example.module_wy_qm.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 4 hold the views without
        // ids, including the RecyclerView, and slots 5 to 13 hold the views with ids, which is why
        // mapBindings is given 14 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.return_tb, 5);
        sViewsWithIds.put(R.id.customs_tb_title, 6);
        sViewsWithIds.put(R.id.modeRl, 7);
        sViewsWithIds.put(R.id.mDrawImage, 8);
        sViewsWithIds.put(R.id.sign_img, 9);
        sViewsWithIds.put(R.id.wy_qm_edit_et, 10);
        sViewsWithIds.put(R.id.bannerContainer, 11);
        sViewsWithIds.put(R.id.haq_qm_edit_sc, 12);
        sViewsWithIds.put(R.id.haq_qm_edit_bc, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityWyQmXxEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityWyQmXxEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields: slot 0 is the currentType LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.EditText) bindings[10]
            );
        // Tags on these views served only to find them during mapping, so they are cleared.
        this.haqQmEditRv1.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.example.module_wy_qm.generated.callback.OnClickListener(this, 1);
        // Requests the first binding pass, so the initial visibility, background and click
        // listener get applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier flags; bit 0x4 forces a full pass and is the only bit that
                // attaches the click listener.
                mDirtyFlags = 0x4L;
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
            // Bit 0x2 marks the model as replaced, which makes executeBindings read currentType
            // again and register the observer again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataCurrentType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataCurrentType(androidx.lifecycle.MutableLiveData<java.lang.Integer> DataCurrentType, int fieldId) {
        // Only a whole-object change notice sets bit 0x1. Other field ids return false, so no
        // rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a change that arrives during the
            // pass sets new bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> dataCurrentType = null;
        int androidxDatabindingViewDataBindingSafeUnboxDataCurrentTypeGetValue = 0;
        boolean dataCurrentTypeNotInt1 = false;
        boolean dataCurrentTypeInt1 = false;
        int dataCurrentTypeInt1ViewVISIBLEViewGONE = 0;
        int dataCurrentTypeNotInt1ViewVISIBLEViewGONE = 0;
        int dataCurrentTypeInt1Img13Img13_1 = 0;
        com.example.lib_base.viewModel.BaseViewModel data = mData;

        if ((dirtyFlags & 0x7L) != 0) {

                if (data != null) {
                    // read data.currentType
                    dataCurrentType = data.getCurrentType();
                }
                // Points observer slot 0 at the current LiveData, so later value changes set bit
                // 0x1 through onFieldChange.
                updateLiveDataRegistration(0, dataCurrentType);

                // read androidx.databinding.ViewDataBinding.safeUnbox(data.currentType.getValue())
                androidxDatabindingViewDataBindingSafeUnboxDataCurrentTypeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(dataCurrentType != null ? dataCurrentType.getValue() : null);

            // data.currentType.getValue() != 1
            dataCurrentTypeNotInt1 = (androidxDatabindingViewDataBindingSafeUnboxDataCurrentTypeGetValue) != (1);
            // data.currentType.getValue() == 1
            dataCurrentTypeInt1 = (androidxDatabindingViewDataBindingSafeUnboxDataCurrentTypeGetValue) == (1);

            // Of the branch bits set here, 0x40 and 0x20 decide which of the two background
            // resources is looked up below.
            if ((dirtyFlags & 0x7L) != 0) {
                if(dataCurrentTypeNotInt1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            if ((dirtyFlags & 0x7L) != 0) {
                if(dataCurrentTypeInt1) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

            // data.currentType.getValue() != 1 ? View.VISIBLE : View.GONE
            dataCurrentTypeNotInt1ViewVISIBLEViewGONE = ((dataCurrentTypeNotInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // data.currentType.getValue() == 1 ? View.VISIBLE : View.GONE
            dataCurrentTypeInt1ViewVISIBLEViewGONE = ((dataCurrentTypeInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: currentType 1 sets 0x40, so img13 is resolved and img13_1 stays 0; any other
        // value does the reverse.
        int img13_1 = (dirtyFlags & 0x20L) != 0 ? R.mipmap.module_wy_qm_img13_1 : 0;
        int img13 = (dirtyFlags & 0x40L) != 0 ? R.mipmap.module_wy_qm_img13 : 0;

        if ((dirtyFlags & 0x7L) != 0) {
            // data.currentType.getValue() == 1 ? img13 : img13_1
            dataCurrentTypeInt1Img13Img13_1 = ((dataCurrentTypeInt1) ? (img13) : (img13_1));
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // With currentType 1, the RecyclerView and the second image are shown and the third
            // image is gone; any other value gives the reverse.
            this.haqQmEditRv1.setVisibility(dataCurrentTypeInt1ViewVISIBLEViewGONE);
            this.mboundView1.setBackgroundResource(dataCurrentTypeInt1Img13Img13_1);
            this.mboundView2.setVisibility(dataCurrentTypeInt1ViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(dataCurrentTypeNotInt1ViewVISIBLEViewGONE);
        }
        // Only passes started by invalidateAll attach the listener, so ordinary model or value
        // changes leave it as it is.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback10);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.example.lib_base.viewModel.BaseViewModel data = mData;
        // data != null
        boolean dataJavaLangObjectNull = false;



        // sourceId is not checked because only one callback exists; a click before any model is
        // set does nothing.
        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {

            data.setCurrentType(1);
        }
    }
}
