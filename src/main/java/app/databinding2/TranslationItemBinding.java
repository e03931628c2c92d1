/*
 * Binds a chat translation row to one ChatTranslation variable. setTranslation or setVariable
 * stores the model, sets bit 0x1 and schedules a rebind. executeBindings derives what the row
 * shows from the model: the progress bar is visible only while translating, the message view is
 * hidden when its text is empty, and the current user's avatar is loaded only on a full rebind
 * (bit 0x2). Flag reads and writes share the binding's lock.
 */
package app.databinding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.main.core.module.chat.history.binder.message.model.ChatTranslation;
import app.main.core.module.chat.history.binder.message.model.TranslationState;
import app.notify.ImageLoader;
import app.chat.util.ChatUtils;

import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;
import com.parau.videochat.R;

public class TranslationItemBinding extends TranslationBaseBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Only the message view is found by id. Slots 1 to 3 are filled from binding tags and slot
        // 0 is the root, which gives the 5-slot array.
        viewIdMap.put(R.id.tv_msg, 4);
    }
    public final RelativeLayout mboundView0;

    public TranslationItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    // bindings holds the layout's views at the indexes given in viewIdMap
    private TranslationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the views in its own order: the image (slot 1), the progress bar (slot
        // 3), then two TextViews from slots 4 and 2.
        super(bindingComponent, root, 0
                , (RoundedImageView) bindings[1]
                , (ProgressBar) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                );
        // Views found through binding tags have those tags cleared once read.
        this.avatarImage.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.tvMsg.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the "all" bit, which is what makes executeBindings reload the avatar.
                // setTranslation never sets this bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 59 is the same id that setTranslation passes to notifyPropertyChanged. If the value is
        // not a ChatTranslation, the cast throws ClassCastException.
        if (59 == variableId) {
            setTranslation((ChatTranslation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTranslation(ChatTranslation Translation) {
        this.mTranslation = Translation;
        // The lock pairs with the read-and-clear in executeBindings, so this bit cannot be lost
        // while a rebind is running.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags atomically. The rest of the method works only on the
            // local copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatTranslation translation = mTranslation;

        java.lang.String translationContentText = null;
        boolean trueish = false;
        java.lang.String translationString = null;
        boolean falseish = false;
        int trueishVISIBLEfalseishGONE = 0;
        TranslationState translationState = null;
        int trueishVISIBLEfalseishGONE2 = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // If the model is null, its text and state both stay null, so the checks below see
                // "not translating" and "empty text".
                if (translation != null) {
                    // read translation.content
                    translationContentText = translation.text;
                    // read translation.state
                    translationState = translation.translationState;
                }


                // read translation.state == TranslationState.Translating
                trueish = (translationState) == (TranslationState.Translating);
                // read TextUtils.isEmpty(translation.content)
                falseish = TextUtils.isEmpty(translationContentText);
                translationString = translationContentText;
            if((dirtyFlags & 0x3L) != 0) {
                if(trueish) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(falseish) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // Example: state Translating gives VISIBLE. Any other state, including a null
                // model, gives GONE.
                trueishVISIBLEfalseishGONE = trueish ? android.view.View.VISIBLE : android.view.View.GONE;
                // Example: text "" or null gives GONE because TextUtils.isEmpty treats null as
                // empty, while text "hola" gives VISIBLE.
                trueishVISIBLEfalseishGONE2 = falseish ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Runs only after invalidateAll, including the one in the constructor. A new translation
        // alone (flags 0x1) does not reload the avatar.
        if ((dirtyFlags & 0x2L) != 0) {
                ImageLoader.loadCircleImage(this.avatarImage, ChatUtils.getCurrentUserAvatarUrl());
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // All three view updates use values computed above under the same 0x3 test, so
                // they always match the current model.
                this.progressBar.setVisibility(trueishVISIBLEfalseishGONE);
                TextViewBindingAdapter.setText(this.tvMsg, translationString);
                this.tvMsg.setVisibility(trueishVISIBLEfalseishGONE2);
        }
    }
    // pending rebind flags: 0x1 translation, 0x2 all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
