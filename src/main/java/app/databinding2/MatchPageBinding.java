/*
 * Binds the match page: a head view, a Lottie call animation, a call text and two button layouts
 * go to MatchHeadBinding, and the ConstraintLayout root is kept here. Construction maps the views,
 * tags the root with this binding and schedules a first bind. MASK's single flag is set by
 * invalidateAll and cleared by executeBindings, which changes no view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.parau.videochat.R;

public class MatchPageBinding extends MatchHeadBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 to 5 for the mapped ids; slot 0 is the root.
    sViewsWithIds.put(R.id.match_page_view, 1);
    sViewsWithIds.put(R.id.call_ic, 2);
    sViewsWithIds.put(R.id.call_con, 3);
    sViewsWithIds.put(R.id.say_hello, 4);
    sViewsWithIds.put(R.id.continue_match, 5);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // long indicating all of the dirty flags.  0 means not dirty.
  public long MASK = -1L;

  public MatchPageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View view) {
    // Six slots, so a new mapped slot must stay below 6 or the count must grow.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
  }

  private MatchPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View view,
      Object[] bindings) {
    // Arguments follow MatchHeadBinding's parameter order; a cast fails with ClassCastException if
    // the layout holds a different view type.
    super(bindingComponent, view, 0
        , (android.widget.TextView) bindings[3]
        , (com.airbnb.lottie.LottieAnimationView) bindings[2]
        , (com.lorvavan.chat.ui.widgets.animtebtn.BasicButtonLayout) bindings[5]
        , (com.lorvavan.chat.module.match.MatchPageHeadView) bindings[1]
        , (com.lorvavan.chat.ui.widgets.animtebtn.BasicButtonLayout) bindings[4]
        );
    this.rootLayout=(androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root so it can be retrieved from the view.
    view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One flag only, so any non-zero MASK reports pending work.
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
   * Nothing is stored; every id returns true.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * The field count given to the base is 0, so no observed field ever needs handling here.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    // Only the dirty bits are cleared.
    synchronized(this) {
      MASK = 0;
    }
  }
  // dirty flag
  /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
