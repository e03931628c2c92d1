package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds fragment_friend_recommend_dialog: the code reads none of its views. */
public class FragmentFriendRecommendDialogBinding extends LayoutBinding {
    public FragmentFriendRecommendDialogBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
