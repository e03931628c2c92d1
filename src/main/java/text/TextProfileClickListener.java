/*
 * When a received text's avatar is tapped, opens the open thread's partner page through the static
 * BaseChatItem.openUserProfile.
 */
package text;

import android.view.View;

import app.chat.history.binder.BaseChatItem;

public class TextProfileClickListener implements View.OnClickListener {

    public TextProfileClickListener(ReceiverTextItem item) {
    }

    @Override
    public void onClick(View view) {
        BaseChatItem.openUserProfile(view.getContext());
    }

}
