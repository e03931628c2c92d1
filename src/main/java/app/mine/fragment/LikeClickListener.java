/*
 * Links the like button to following: liking and unliking both call toggleFollow, which reads the
 * current follow state from the action bar instead of from the button event.
 */
package app.mine.fragment;

import com.lorvavan.chat.ui.widgets.like.LikeButton;

import app.client.core.ui.widget.like.LikeButtonListener;

public class LikeClickListener implements LikeButtonListener {

    private final UserDetailFragment fragment;

    public LikeClickListener(UserDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLiked(LikeButton bubbleButton) {
        fragment.toggleFollow();
    }

    @Override
    public void onUnliked(LikeButton bubbleButton) {
        fragment.toggleFollow();
    }

}
