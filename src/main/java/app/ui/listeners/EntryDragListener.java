/*
 * Moves a container to follow the entry view as it is translated, keeping the container's right
 * edge at the reported x and its top offset below the reported y. While the presenter's
 * animationPending flag is set and the model is a ClickableEntryModel, each translation also asks
 * the presenter to hide the entry.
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

public final class EntryDragListener implements ChatEntryView.TranslationListener {
    public final EntryModel entryIcon;
    public final ViewDataBinding binding;
    public final Activity activity;
    public final ViewGroup container;
    public final ChatEntryPresenter owner;

    public EntryDragListener(ChatEntryPresenter chatEntryPresenter, EntryModel entryModel, ViewDataBinding binding, FrameLayout container, Activity activity) {
        this.owner = chatEntryPresenter;
        this.entryIcon = entryModel;
        this.binding = binding;
        this.container = container;
        this.activity = activity;
    }

    @Override
    public final void onTranslated(float x, float y) {
        if (this.entryIcon instanceof ClickableEntryModel && this.owner.animationPending) {
            this.owner.hideEntry((ClickableEntryModel) this.entryIcon, this.binding);
        }
        // Subtracting the container's width puts it left of x. For example, x=300 with a container
        // 100 wide gives setX(200).
        this.container.setX(x - this.container.getWidth());
        // The vertical position is y plus DimenUtils.dp(activity, 20), so the container always
        // sits that offset below the translation point.
        this.container.setY(DimenUtils.dp(this.activity, 20.0f) + y);
    }
}
