/*
 * Holds typed references to the views of the activity_wy_qm_xx_edit layout and to the bound
 * BaseViewModel, and provides static inflate and bind entry points. Overloads without a component
 * argument pass the default binding component on to their component-taking variants, and every
 * path targets the same layout resource. A subclass implements setData and drives the views from
 * the model.
 */
package com.example.module_wy_qm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lib_base.viewModel.BaseViewModel;
import com.example.module_wy_qm.R;

public abstract class ActivityWyQmXxEditBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final TextView customsTbTitle;

  @NonNull
  public final TextView haqQmEditBc;

  /**
   * Its visibility is set from the model during the subclass's binding pass.
   */
  @NonNull
  public final RecyclerView haqQmEditRv1;

  @NonNull
  public final TextView haqQmEditSc;

  @NonNull
  public final RelativeLayout mDrawImage;

  @NonNull
  public final LinearLayout modeRl;

  @NonNull
  public final Toolbar returnTb;

  @NonNull
  public final ImageView signImg;

  @NonNull
  public final EditText wyQmEditEt;

  /**
   * Last model passed to setData; getData returns it, and it stays null until one is set.
   */
  @Bindable
  protected BaseViewModel mData;

  /**
   * Only stores views the subclass has already located; _localFieldCount is how many observable
   * fields the subclass tracks.
   */
  protected ActivityWyQmXxEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, TextView customsTbTitle, TextView haqQmEditBc,
      RecyclerView haqQmEditRv1, TextView haqQmEditSc, RelativeLayout mDrawImage,
      LinearLayout modeRl, Toolbar returnTb, ImageView signImg, EditText wyQmEditEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.customsTbTitle = customsTbTitle;
    this.haqQmEditBc = haqQmEditBc;
    this.haqQmEditRv1 = haqQmEditRv1;
    this.haqQmEditSc = haqQmEditSc;
    this.mDrawImage = mDrawImage;
    this.modeRl = modeRl;
    this.returnTb = returnTb;
    this.signImg = signImg;
    this.wyQmEditEt = wyQmEditEt;
  }

  /**
   * The implementation stores the model and schedules a rebind; null is accepted.
   */
  public abstract void setData(@Nullable BaseViewModel data);

  @Nullable
  public BaseViewModel getData() {
    return mData;
  }

  @NonNull
  public static ActivityWyQmXxEditBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWyQmXxEditBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @NonNull Object component) {
    // With attachToRoot false, the root only supplies layout parameters, and the caller must add
    // the returned root view itself.
    return ViewDataBinding.<ActivityWyQmXxEditBinding>inflateInternal(inflater, R.layout.activity_wy_qm_xx_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWyQmXxEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWyQmXxEditBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull Object component) {
    // Inflated with no parent, so no parent layout parameters are applied to the root.
    return ViewDataBinding.<ActivityWyQmXxEditBinding>inflateInternal(inflater, R.layout.activity_wy_qm_xx_edit, null, false, component);
  }

  @NonNull
  public static ActivityWyQmXxEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWyQmXxEditBinding bind(@NonNull View view, @NonNull Object component) {
    // The view must be the root of an inflated activity_wy_qm_xx_edit layout for this cast to
    // hold.
    return (ActivityWyQmXxEditBinding)bind(component, view, R.layout.activity_wy_qm_xx_edit);
  }
}
