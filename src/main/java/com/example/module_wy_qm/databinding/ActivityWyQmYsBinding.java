/*
 * Holds typed references to the views of the activity_wy_qm_ys layout and to the bound
 * BaseViewModel, and provides static inflate and bind entry points that all resolve to that one
 * layout resource. Overloads without a component argument pass the default binding component on to
 * their component-taking variants. A subclass supplies setData.
 */
package com.example.module_wy_qm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lib_base.viewModel.BaseViewModel;
import com.example.module_wy_qm.R;

public abstract class ActivityWyQmYsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final LinearLayout hpJgsTongJiTab1;

  @NonNull
  public final View hpJgsTongJiTab1Line;

  @NonNull
  public final ImageView returnTb;

  @NonNull
  public final EditText wyQmYsName;

  @NonNull
  public final RecyclerView wyQmYsNameRv;

  @NonNull
  public final RecyclerView wyQmYsRv;

  /**
   * Last model passed to setData; it stays null until one is set, and getData returns it as it is.
   */
  @Bindable
  protected BaseViewModel mData;

  /**
   * Only stores the views the subclass located; _localFieldCount is how many observable fields the
   * subclass will track.
   */
  protected ActivityWyQmYsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, LinearLayout hpJgsTongJiTab1, View hpJgsTongJiTab1Line,
      ImageView returnTb, EditText wyQmYsName, RecyclerView wyQmYsNameRv, RecyclerView wyQmYsRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.hpJgsTongJiTab1 = hpJgsTongJiTab1;
    this.hpJgsTongJiTab1Line = hpJgsTongJiTab1Line;
    this.returnTb = returnTb;
    this.wyQmYsName = wyQmYsName;
    this.wyQmYsNameRv = wyQmYsNameRv;
    this.wyQmYsRv = wyQmYsRv;
  }

  public abstract void setData(@Nullable BaseViewModel data);

  @Nullable
  public BaseViewModel getData() {
    return mData;
  }

  @NonNull
  public static ActivityWyQmYsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWyQmYsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @NonNull Object component) {
    // When attachToRoot is false, the root only provides layout parameters, and the caller must
    // add the returned root view itself.
    return ViewDataBinding.<ActivityWyQmYsBinding>inflateInternal(inflater, R.layout.activity_wy_qm_ys, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWyQmYsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWyQmYsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull Object component) {
    // Inflated with no parent, so no parent layout parameters are applied to the root.
    return ViewDataBinding.<ActivityWyQmYsBinding>inflateInternal(inflater, R.layout.activity_wy_qm_ys, null, false, component);
  }

  @NonNull
  public static ActivityWyQmYsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWyQmYsBinding bind(@NonNull View view, @NonNull Object component) {
    // The view must be the root of an inflated activity_wy_qm_ys layout for this cast to hold.
    return (ActivityWyQmYsBinding)bind(component, view, R.layout.activity_wy_qm_ys);
  }
}
