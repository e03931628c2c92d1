package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorButton;

/** The views of layout/layout_show_notice that the notice dialog reads: its text and its button. */
public abstract class NoticeBinding extends ViewDataBinding {
    public final StateAnimatorButton closeButton;
    public final TextView noticeText;

    protected NoticeBinding(Object bindingComponent, View root, int localFieldCount, StateAnimatorButton closeButton,
            TextView noticeText) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.noticeText = noticeText;
    }
}
