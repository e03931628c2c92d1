/*
 * When a sent text row's avatar is tapped, opens the signed-in user's own detail page through the
 * held item's openEntityProfile.
 */
package text;

import android.view.View;

public class TextAvatarClickListener implements View.OnClickListener {

    public final SendTextItem item;

    public TextAvatarClickListener(SendTextItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        item.openEntityProfile(view.getContext());
    }

}
