/*
 * Binds a report form: a back image, a title, three image frames each with a picture and delete
 * image, four rows each with a radio button, an edit field, a size text and two action buttons.
 * All of these go to SettingsBinding, and the LinearLayout root is kept here. Construction maps
 * the views, tags the root with this binding and schedules the first bind. MASK's one dirty flag
 * is set by invalidateAll and cleared by executeBindings without touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.parau.videochat.R;

public class ReportFormBinding extends SettingsBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Twenty-four ids fill slots 1 to 24 with no gaps, and slot 0 is left for the root.
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.ll_images, 3);
    sViewsWithIds.put(R.id.fl1, 4);
    sViewsWithIds.put(R.id.iv1, 5);
    sViewsWithIds.put(R.id.delete1, 6);
    sViewsWithIds.put(R.id.fl2, 7);
    sViewsWithIds.put(R.id.iv2, 8);
    sViewsWithIds.put(R.id.delete2, 9);
    sViewsWithIds.put(R.id.fl3, 10);
    sViewsWithIds.put(R.id.iv3, 11);
    sViewsWithIds.put(R.id.delete3, 12);
    // Each row layout is followed by its radio button, so the rows take odd slots 13 to 19 and the
    // buttons even slots 14 to 20.
    sViewsWithIds.put(R.id.ll_1, 13);
    sViewsWithIds.put(R.id.rb_1, 14);
    sViewsWithIds.put(R.id.ll_2, 15);
    sViewsWithIds.put(R.id.rb_2, 16);
    sViewsWithIds.put(R.id.ll_3, 17);
    sViewsWithIds.put(R.id.rb_3, 18);
    sViewsWithIds.put(R.id.ll_4, 19);
    sViewsWithIds.put(R.id.rb_4, 20);
    sViewsWithIds.put(R.id.et, 21);
    sViewsWithIds.put(R.id.text_size, 22);
    sViewsWithIds.put(R.id.view_report, 23);
    sViewsWithIds.put(R.id.view_report_and_block, 24);
  }

  // views
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  // long indicating all of the dirty flags.  0 means not dirty.
  public long MASK = -1L;

  public ReportFormBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View view) {
    // Twenty-five slots: the root plus the 24 mapped ids; any slot added above 24 needs this count
    // raised.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 25, null, sViewsWithIds));
  }

  private ReportFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View view,
      Object[] bindings) {
    // Arguments are grouped by view type in SettingsBinding's order, not by slot. For example, the
    // three delete images come first (slots 6, 9, 12) and the edit field (slot 21) fourth. Each
    // cast throws ClassCastException if the layout holds another type.
    super(bindingComponent, view, 0
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.EditText) bindings[21]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.FrameLayout) bindings[10]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.RadioButton) bindings[14]
        , (android.widget.RadioButton) bindings[16]
        , (android.widget.RadioButton) bindings[18]
        , (android.widget.RadioButton) bindings[20]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[2]
        , (com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorButton) bindings[23]
        , (com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorButton) bindings[24]
        );
    // Slot 0 is the root LinearLayout, the only view this class stores itself.
    this.rootLayout=(android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Lets the binding be found again from the root view under the dataBinding key.
    view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Overwrites the -1 from MASK's initialiser with flag 0x1 and schedules a bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        MASK = 0x1L;
    }
    requestRebind();
  }

  /**
   * True from construction until executeBindings clears MASK.
   */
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
   * Accepts any id without storing the value, always returning true.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * With 0 observable fields passed to the base, no local field id ever has a case.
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
    // The bind does nothing beyond clearing the pending bits under the lock.
    synchronized(this) {
      MASK = 0;
    }
  }
  // dirty flag
  /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
