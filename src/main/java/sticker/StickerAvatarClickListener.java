/*
 * When the avatar of a sent sticker row is tapped, opens the signed-in user's own detail page
 * through the held item's openEntityProfile.
 */
package sticker;

import android.view.View;

public class StickerAvatarClickListener implements View.OnClickListener {

    public final SendStickerItem item;

    public StickerAvatarClickListener(SendStickerItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        item.openEntityProfile(view.getContext());
    }

}
