/*
 * Handles clicks inside the first-show entry view. Both the close button and the main entry remove
 * that view from its container and call the presenter's showRedirect. The main entry also records
 * an ingress click and then opens the detail page. Clicks on any other id do nothing.
 */
package app.ui.listeners;

import android.view.View;
import android.view.ViewGroup;

import app.analytics.EventLogger;
import app.binding.FirstShowEntryBinding;
import app.result.ResultModel;

import com.parau.videochat.R;

public final class EntryCloseClickListener implements View.OnClickListener {
    public final ViewGroup container;
    public final ViewGroup parent;
    public final FirstShowEntryCallback owner;
    public final FirstShowEntryBinding binding;
    public final ResultModel listener;

    public EntryCloseClickListener(FirstShowEntryCallback o, ViewGroup group, FirstShowEntryBinding viewBinding, ViewGroup p, ResultModel l) {
        owner = o;
        container = group;
        binding = viewBinding;
        parent = p;
        listener = l;
    }

    @Override
    public final void onClick(View p1) {
        int i = p1.getId();
        ResultPagePresenter presenter = this.owner.presenter;
        // Ids other than close and main_entry fall through with no effect.
        if (i != R.id.close) {
            if (i == R.id.main_entry) {
                EventLogger.trackEntryClick("ingress");
                try {
                    // Removal errors are swallowed so that showRedirect still runs.
                    this.container.removeView(this.binding.getRoot());
                } catch (Exception e) {
                }
                presenter.showRedirect(this.parent, this.container);
                // The detail page opens only after showRedirect has been called.
                presenter.openDetail(this.parent);
            }
        } else {
            try {
                this.container.removeView(this.binding.getRoot());
            } catch (Exception e) {
            }
            presenter.showRedirect(this.parent, this.container);
        }
    }
}
