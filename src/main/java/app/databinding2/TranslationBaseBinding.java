package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.main.core.module.chat.history.binder.message.model.ChatTranslation;

import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

/**
 * A text the user sent in a call (layout/video_sent_text_item_view): the user's avatar, the text and
 * the progress of its translation. TranslationItemBinding binds it from mTranslation.
 */
public abstract class TranslationBaseBinding extends ViewDataBinding {
    public final RoundedImageView avatarImage;
    public final ProgressBar progressBar;
    public final TextView tvMsg;
    /** A second text of the row; the binding writes nothing to it. */
    public final TextView tvName;
    public ChatTranslation mTranslation;

    public TranslationBaseBinding(Object bindingComponent, View root, int localFieldCount,
            RoundedImageView avatarImage, ProgressBar progressBar, TextView tvMsg, TextView tvName) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.progressBar = progressBar;
        this.tvMsg = tvMsg;
        this.tvName = tvName;
    }
}
