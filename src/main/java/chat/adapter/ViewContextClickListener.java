/*
 * Avatar click handler that opens user info for the clicked view's context.
 */
package chat.adapter;

import android.view.View;

import ed.ChatActions;

public final class ViewContextClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        ChatActions.openUserInfo(view.getContext());
    }
}
