/*
 * Moves a container to follow the entry view as it is translated, placing the container to the
 * right of the point by the entry view's width and offset below the reported y. While the
 * presenter's animationPending flag is set and the model is a ClickableEntryModel, each
 * translation also asks the presenter to hide the entry.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.activities.view.ChatEntryView;
import com.lorvavan.chat.utility.DimenUtils;

import entry.ClickableEntryModel;
import entry.EntryModel;

public final class EntryMoveListener implements ChatEntryView.TranslationListener {
    public final EntryModel entryIcon;
    public final ViewDataBinding binding;
    public final ChatEntryView entryView;
    public final ViewGroup container;
    public final ChatEntryPresenter owner;
    public final Activity activity;

    public EntryMoveListener(ChatEntryPresenter chatEntryPresenter, EntryModel entryModel, ViewDataBinding binding, FrameLayout frameLayout, ChatEntryView entryView, Activity activity) {
        this.owner = chatEntryPresenter;
        this.entryIcon = entryModel;
        this.binding = binding;
        this.container = frameLayout;
        this.entryView = entryView;
        this.activity = activity;
    }

    @Override
    public final void onTranslated(float x, float y) {
        if (this.entryIcon instanceof ClickableEntryModel && this.owner.animationPending) {
            this.owner.hideEntry((ClickableEntryModel) this.entryIcon, this.binding);
        }
        // Adding the entry view's width shifts the container right. For example, x=300 with an
        // entry view 80 wide gives setX(380).
        this.container.setX(x + this.entryView.getWidth());
        // Uses the same vertical offset as the drag listener: y plus DimenUtils.dp(activity, 20).
        this.container.setY(DimenUtils.dp(this.activity, 20.0f) + y);
    }
}
