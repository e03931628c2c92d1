package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.ui.widgets.Toolbar;

import com.parau.videochat.R;

/** Binds activity_language_edit to ActivityLanguageEditBinding. */
public class MatchCardAdapter extends ActivityLanguageEditBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.radio_container, 2);
    }

    public MatchCardAdapter(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private MatchCardAdapter(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (Toolbar) bindings[1],
                (LinearLayout) bindings[2]);
        invalidateAll();
    }
}
