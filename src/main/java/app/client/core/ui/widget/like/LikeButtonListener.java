package app.client.core.ui.widget.like;

import com.lorvavan.chat.ui.widgets.like.LikeButton;

/** Told when the user turns a LikeButton on or off. */
public interface LikeButtonListener {
    void onLiked(LikeButton likeButton);

    void onUnliked(LikeButton likeButton);
}
