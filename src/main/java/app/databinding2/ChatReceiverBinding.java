/*
 * Binds a received chat bubble. mapBindings supplies the views to ContentTranslationBinding, and
 * executeBindings applies two results: the bubble background chosen by layout direction, and the
 * translated tip text. setTranslation stores the value in the inherited mTranslation and sets flag
 * 0x1, while invalidateAll sets flag 0x2. executeBindings snapshots MASK under the lock and
 * refreshes only what those bits cover. leftLayout and bottomText, the two views it writes, are
 * also inherited.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.main.core.module.chat.history.binder.message.model.ChatTranslation;
import com.lorvavan.chat.utility.DimenUtils;
import com.parau.videochat.R;
import common.ui.binding.TextBindingAdapter;

public class ChatReceiverBinding extends ContentTranslationBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Mapped ids start at slot 3; slot 0 is the root, and slots 1 and 2 are filled by mapBindings
    // from binding tags rather than from this map.
    sViewsWithIds.put(R.id.ll_container, 3);
    sViewsWithIds.put(R.id.user_icon, 4);
    sViewsWithIds.put(R.id.receiver_text, 5);
    sViewsWithIds.put(R.id.translate_status, 6);
    sViewsWithIds.put(R.id.story_tip, 7);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // long indicating all of the dirty flags.  0 means not dirty.
  public long MASK = -1L;

  public ChatReceiverBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View view) {
    // Eight slots: the root, two tagged views and five mapped ids.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
  }

  private ChatReceiverBinding(androidx.databinding.DataBindingComponent bindingComponent, View view,
      Object[] bindings) {
    super(bindingComponent, view, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (com.lorvavan.chat.module.chat.content.adapter.TranslationStateView) bindings[6]
        , (com.lorvavan.chat.ui.widgets.drawable.RoundedImageView) bindings[4]
        );
    // The views written by executeBindings have their tags cleared once mapped, as the root does
    // below.
    this.leftLayout.setTag(null);
    this.rootLayout=(androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.bottomText.setTag(null);
    view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * Only flag 0x2 is set, but executeBindings tests 0x3 for the tip, so a full invalidate
   * refreshes both the background and the tip.
   */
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
   * Id 40 is the translation; a value that is not a ChatTranslation throws ClassCastException, and
   * other ids return false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (40 == variableId) {
      setTranslation((ChatTranslation) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Null is allowed and leads to a null tip on the next bind. The value is stored, flag 0x1
   * marked, property 40 announced to listeners, then a rebind scheduled.
   */
  public void setTranslation(@Nullable ChatTranslation Translation) {
    this.mTranslation = Translation;
    synchronized(this) {
      MASK |= 0x1L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing MASK in one locked step means a setTranslation arriving mid-bind sets
      // a bit that waits for the next pass.
      dirtyFlags = MASK;
      MASK = 0;
    }
    java.lang.String translationTip = null;
    // Read once so both uses in this pass see the same translation.
    ChatTranslation translation = this.mTranslation;

    if ((dirtyFlags & 0x2L) != 0) {
      if ((dirtyFlags & 0x2L) != 0) {
        // records which bubble variant (right-to-left or not) applies
        dirtyFlags |= DimenUtils.isRtl() ? 0x8L : 0x4L;
      }
    }
    // Runs on either flag. After construction MASK is 0x2, and 0x2 & 0x3 = 0x2, so the tip is read
    // even with no translation set, and stays null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (translation != null) {
        translationTip = translation.translatedTip;
      }
    }
    // Only flag 0x2 resets the background, so a setTranslation alone (MASK 0x1) leaves it. isRtl
    // picks bubble_receiver_rtl or bubble_receiver.
    if ((dirtyFlags & 0x2L) != 0) {
      this.leftLayout.setBackground(ViewDataBinding.getDrawableFromResource(this.leftLayout,
          DimenUtils.isRtl() ? R.drawable.bubble_receiver_rtl : R.drawable.bubble_receiver));
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The tip is null when there is no translation or it carries none.
      TextBindingAdapter.setTextOrHide(this.bottomText, translationTip);
    }
  }
  // dirty flag
  /* flag mapping
        flag 0 (0x1L): translation
        flag 1 (0x2L): null
        flag 2 (0x4L): bubble_receiver
        flag 3 (0x8L): bubble_receiver_rtl
    flag mapping end*/
}
