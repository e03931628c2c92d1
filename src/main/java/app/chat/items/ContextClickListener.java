/*
 * Hands the tapped view's context to ChatActions.onIconClick when the icon is tapped.
 */
package app.chat.items;

import android.view.View;

import app.chat.delegate.ChatActions;

public final class ContextClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        ChatActions.onIconClick(v.getContext());
    }
}
