/*
 * When a received sticker's avatar is tapped, opens the open thread's partner page through the
 * static BaseChatItem.openUserProfile.
 */
package sticker;

import android.view.View;

import app.chat.history.binder.BaseChatItem;

public class StickerProfileClickListener implements View.OnClickListener {

    public StickerProfileClickListener(ReceiverStickerItem item) {
    }

    @Override
    public void onClick(View view) {
        BaseChatItem.openUserProfile(view.getContext());
    }

}
