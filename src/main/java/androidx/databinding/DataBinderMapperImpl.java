/*
 * Finds the binding class for an inflated layout of this module. getDataBinder first requires the
 * root view to carry a tag, then picks the layout by id and builds its Impl only when the tag
 * matches that layout's expected tag. getLayoutId maps those tags back to layout ids, and
 * convertBrIdToString names the two variable ids.
 */
package androidx.databinding;

import android.view.View;

import com.example.module_wy_qm.BR;
import com.example.module_wy_qm.R;
import com.example.module_wy_qm.databinding.ActivityWyQmXxEditBindingImpl;
import com.example.module_wy_qm.databinding.ActivityWyQmYsBindingImpl;

/**
 * Maps the module's two data-binding layouts, found by their root tag, to their Impl classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    // The tag check comes before the layout check, so even a layout unknown to this mapper throws
    // here when its root has no tag.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (layoutId == R.layout.activity_wy_qm_xx_edit) {
      if ("layout/activity_wy_qm_xx_edit_0".equals(tag)) {
        return new ActivityWyQmXxEditBindingImpl(component, view);
      }
      // A known layout id with any other tag is an error rather than a fall-through to the next
      // layout.
      throw new IllegalArgumentException("The tag for activity_wy_qm_xx_edit is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.activity_wy_qm_ys) {
      if ("layout/activity_wy_qm_ys_0".equals(tag)) {
        return new ActivityWyQmYsBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_wy_qm_ys is invalid. Received: " + tag);
    }
    // Layout ids this mapper does not own give null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for every id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/activity_wy_qm_xx_edit_0".equals(tag)) {
      return R.layout.activity_wy_qm_xx_edit;
    }
    if ("layout/activity_wy_qm_ys_0".equals(tag)) {
      return R.layout.activity_wy_qm_ys;
    }
    // Unknown tags, and null, give 0.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 gives "_all", 1 gives "data" and any other id gives null.
    return localId == BR._all ? "_all" : localId == BR.data ? "data" : null;
  }
}
