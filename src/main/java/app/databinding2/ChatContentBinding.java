/*
 * Binds a layout with one id-mapped view. The root, from slot 0, is kept as chatContent, and the
 * view with id chat_content, from slot 1, goes to BaseFrameBinding. Construction maps the views,
 * tags the root with this binding and requests a first bind. After that, MASK is set by
 * invalidateAll and cleared by executeBindings, and no view is changed in between.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.parau.videochat.R;

public class ChatContentBinding extends BaseFrameBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.chat_content, 1);
  }

  // views
  public final android.widget.FrameLayout chatContent;

  // long indicating all of the dirty flags.  0 means not dirty.
  public long MASK = -1L;

  public ChatContentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View view) {
    // Two slots: 0 for the root and 1 for chat_content.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
  }

  private ChatContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View view,
      Object[] bindings) {
    super(bindingComponent, view, 0
        , (android.widget.FrameLayout) bindings[1]
        );
    this.chatContent=(android.widget.FrameLayout) bindings[0];
    this.chatContent.setTag(null);
    // Stores this binding on the root under the dataBinding key so it can be found from the view.
    view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0 is the only flag, so any non-zero MASK means a bind is pending.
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
   * Every id and value is accepted without being stored, and the result is always true.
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
    // Only resets the dirty bits; nothing is drawn or assigned.
    synchronized(this) {
      MASK = 0;
    }
  }
  // dirty flag
  /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
