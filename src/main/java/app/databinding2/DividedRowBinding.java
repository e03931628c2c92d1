/*
 * Binds a row layout of two dividers, two images and two texts. Unlike its sibling bindings, it
 * keeps no root field of its own: slot 0, the root LinearLayout, is passed to
 * DividedRowBindingBase with the other six views. Its one dirty flag is set by invalidateAll and
 * cleared by executeBindings without any view being written.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.parau.videochat.R;

public class DividedRowBinding extends DividedRowBindingBase {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Six mapped ids fill slots 1 to 6, and slot 0 is left for the root.
    sViewsWithIds.put(R.id.topDivider, 1);
    sViewsWithIds.put(R.id.iv_icon, 2);
    sViewsWithIds.put(R.id.tv_left, 3);
    sViewsWithIds.put(R.id.tv_right, 4);
    sViewsWithIds.put(R.id.iv_right, 5);
    sViewsWithIds.put(R.id.bottomDivider, 6);
  }

  // long indicating all of the dirty flags.  0 means not dirty.
  public long MASK = -1L;

  public DividedRowBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View view) {
    // Seven slots: the root and six mapped views.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
  }

  private DividedRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View view,
      Object[] bindings) {
    // bindings[0], the root, goes to the base constructor as its fourth argument; the rest are in
    // the base's parameter order, not slot order.
    super(bindingComponent, view, 0
        , (android.view.View) bindings[6]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[0]
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    // rowLayout is inherited; its tag is cleared once mapping is done.
    this.rowLayout.setTag(null);
    view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0x1 is the only flag; setting it replaces the -1 initial value.
        MASK = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (MASK != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns true for every id without storing the value.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    // Only the pending bits are reset; no view is updated.
    synchronized(this) {
      MASK = 0;
    }
  }
  // dirty flag
  /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
