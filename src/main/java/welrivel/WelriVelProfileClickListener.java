package welrivel;

import android.view.View;

import app.chat.history.binder.BaseChatItem;

/**
 * When a ProfileMessage row's avatar is tapped, opens the open thread's partner page through the
 * static BaseChatItem.openUserProfile.
 */
public class WelriVelProfileClickListener implements View.OnClickListener {

    public WelriVelProfileClickListener(ReceiverWelriVelItem item) {
    }

    @Override
    public void onClick(View view) {
        BaseChatItem.openUserProfile(view.getContext());
    }

}
