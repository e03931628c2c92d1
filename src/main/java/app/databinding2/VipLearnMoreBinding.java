/*
 * Binds a VIP details card: a top RelativeLayout, a VIP image, a close image, a RecyclerView and a
 * learn-more text go to RecycleListBinding, and the CardView root is kept here. Construction maps
 * the views, tags the root with this binding and requests a first bind. One dirty flag in MASK is
 * set by invalidateAll and cleared by executeBindings, with no view written.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.parau.videochat.R;

public class VipLearnMoreBinding extends RecycleListBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 to 5 for the ids; slot 0 is the root.
    sViewsWithIds.put(R.id.rl_top, 1);
    sViewsWithIds.put(R.id.iv_vip, 2);
    sViewsWithIds.put(R.id.iv_close, 3);
    sViewsWithIds.put(R.id.recycle_view, 4);
    sViewsWithIds.put(R.id.tv_learn_more, 5);
  }

  // views
  @NonNull
  public final androidx.cardview.widget.CardView rootLayout;

  // long indicating all of the dirty flags.  0 means not dirty.
  public long MASK = -1L;

  public VipLearnMoreBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View view) {
    // Six slots: the root and five mapped views.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
  }

  private VipLearnMoreBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View view, Object[] bindings) {
    // Arguments follow RecycleListBinding's parameter order: close image, VIP image, list, top
    // layout, text.
    super(bindingComponent, view, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[5]
        );
    this.rootLayout=(androidx.cardview.widget.CardView) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root so it can be looked up from the view.
    view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0x1 is the only flag; this replaces the initial -1.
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
   * Every id is accepted and nothing is stored, so the result is always true.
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
    // Clearing MASK is the whole bind and ends the pending state.
    synchronized(this) {
      MASK = 0;
    }
  }
  // dirty flag
  /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
