package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/**
 * The views that the chat bar reads from each of its three scenes (layout/view_chat_bar_scene_disliked, _liked
 * and _no_relation, which hold the same four buttons), found in whichever scene was inflated.
 */
public abstract class ViewChatBarSceneBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_bar_card_dislike, 1);
        sViewsWithIds.put(R.id.iv_bar_card_like, 2);
        sViewsWithIds.put(R.id.iv_bar_card_message, 3);
        sViewsWithIds.put(R.id.iv_bar_card_video_chat, 4);
    }

    public final ImageView ivBarCardDislike;
    public final ImageView ivBarCardLike;
    public final TextView ivBarCardMessage;
    public final ImageView ivBarCardVideoChat;

    protected ViewChatBarSceneBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ViewChatBarSceneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ivBarCardDislike = (ImageView) bindings[1];
        ivBarCardLike = (ImageView) bindings[2];
        ivBarCardMessage = (TextView) bindings[3];
        ivBarCardVideoChat = (ImageView) bindings[4];
    }
}
