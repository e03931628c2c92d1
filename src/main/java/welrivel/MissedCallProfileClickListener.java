/*
 * When a missed-call row's avatar is tapped, opens the open thread's partner page through the
 * static BaseChatItem.openUserProfile.
 */
package welrivel;

import android.view.View;

import app.chat.history.binder.BaseChatItem;

public class MissedCallProfileClickListener implements View.OnClickListener {

    public MissedCallProfileClickListener(ReceiverMissedCallItem item) {
    }

    @Override
    public void onClick(View view) {
        BaseChatItem.openUserProfile(view.getContext());
    }

}
