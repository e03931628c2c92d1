/*
 * Abstract base binding for a chat translation item. It holds two LinearLayouts, three TextViews,
 * a TranslationStateView and a RoundedImageView as final fields, plus a mutable ChatTranslation
 * slot. The constructor only stores the views; nothing here reads the model.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.main.core.module.chat.history.binder.message.model.ChatTranslation;

import com.lorvavan.chat.module.chat.content.adapter.TranslationStateView;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

public abstract class ContentTranslationBinding extends ViewDataBinding {
    public final RoundedImageView avatarImage;
    public final TextView bottomText;
    public final TextView middleText;
    public final LinearLayout leftLayout;
    public final TextView topText;
    public final LinearLayout rightLayout;
    /**
     * Not final and never set by the constructor, so it holds null until a subclass assigns it.
     */
    public ChatTranslation mTranslation;
    public final TranslationStateView stateView;

    public ContentTranslationBinding(Object bindingComponent, View root,
        int localFieldCount
        , LinearLayout leftLayout, LinearLayout rightLayout, TextView topText, TextView bottomText
        ,TextView middleText,TranslationStateView stateView,RoundedImageView avatarImage
    ) {
        // The view parameters come in a different order from the field declarations. The three
        // TextViews share a type, so passing them in the wrong order compiles but wires the wrong
        // view.
        super(bindingComponent, root, localFieldCount);
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.topText = topText;
        this.bottomText =bottomText;
        this.middleText =middleText ;
        this.stateView = stateView;
        this.avatarImage = avatarImage;
    }
}
