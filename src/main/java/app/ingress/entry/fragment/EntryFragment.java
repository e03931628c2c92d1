/*
 * Fragment that inflates the activity container layout and exposes its container as the host for
 * entry views; it sets up no views itself.
 */
package app.ingress.entry.fragment;

import android.view.ViewGroup;

import app.base.BindingFragment;
import app.binding.FragmentActivityContainerBinding;
import com.parau.videochat.R;

public class EntryFragment extends BindingFragment<FragmentActivityContainerBinding> {

    @Override
    public void setupViews() {
        // no-op
    }

    public ViewGroup getEntryView() {
        // Returns null whenever binding is null, so callers must check before adding views.
        return binding == null ? null : binding.container;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_activity_container;
    }
}
