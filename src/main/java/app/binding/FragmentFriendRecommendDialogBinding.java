package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds fragment_friend_recommend_dialog: the code reads none of its views. */
public class FragmentFriendRecommendDialogBinding extends LayoutBinding {
    public FragmentFriendRecommendDialogBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private FragmentFriendRecommendDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        setRootTag(view);
        invalidateAll();
    }
}
