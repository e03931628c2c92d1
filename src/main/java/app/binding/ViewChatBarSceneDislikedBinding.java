/*
 * Binds the chat bar's disliked scene: the parent maps the four buttons, then invalidateAll runs
 * once those fields are set.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/view_chat_bar_scene_disliked. */
public class ViewChatBarSceneDislikedBinding extends ViewChatBarSceneBinding {
    public ViewChatBarSceneDislikedBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
