/*
 * Binds the chat bar's liked scene: the parent maps the four buttons, then invalidateAll runs once
 * those fields are set.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/view_chat_bar_scene_liked. */
public class ViewChatBarSceneLikedBinding extends ViewChatBarSceneBinding {
    public ViewChatBarSceneLikedBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
