/*
 * Connects an inflated feedback layout to its views. The public constructor has mapBindings
 * collect the root and three id-mapped views. The private one passes the typed views to
 * TwoTextBinding, keeps the root and tags it with this binding. MASK holds the dirty bits under
 * the object's lock: invalidateAll sets them, executeBindings clears them and hasPendingBindings
 * reports them. No view is written during a bind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog.ShareDialog.ShareListener;
import com.parau.videochat.R;

public class AnswerFeedbackBinding extends TwoTextBinding {
  /**
   * Gives each view id its slot in the array that mapBindings returns; slot 0 is left for the
   * root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.view_check, 1);
    sViewsWithIds.put(R.id.view_wrong, 2);
    sViewsWithIds.put(R.id.view_confirm, 3);
  }

  // views
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  // long indicating all of the dirty flags.  0 means not dirty.
  public long MASK = -1L;

  public AnswerFeedbackBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View view) {
    // The size 4 covers slot 0 plus slots 1 to 3, so any slot added to sViewsWithIds must stay
    // below it.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
  }

  private AnswerFeedbackBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View view, Object[] bindings) {
    super(bindingComponent, view, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout=(android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Field initialisers run before this body, so this call replaces MASK's -1 with flag 1 and
    // schedules the first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        MASK = 0x2L;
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
   * Only variable id 6 is accepted, and its value must be a ShareListener or a ClassCastException
   * is thrown; any other id returns false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (6 == variableId) {
      // the value is only type-checked, not stored
      ShareListener shareListener = (ShareListener) variable;
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Taken under the same lock as invalidateAll; clearing MASK is the whole bind, so it only ends
    // hasPendingBindings.
    synchronized(this) {
      MASK = 0;
    }
  }
  // dirty flag
  /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
