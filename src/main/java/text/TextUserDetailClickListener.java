/*
 * Handles a tap on a received text. Only when the message action equals "a1" does it open the
 * detail page for message.jid with the chat_page source. For any other action, including null, the
 * tap does nothing. ReceiverTextItem colors exactly these texts with the accent color.
 */
package text;

import android.text.TextUtils;
import android.view.View;

import com.lorvavan.chat.module.mine.UserDetailActivity;
import com.lorvavan.chat.utility.UIHelper;

import app.main.core.module.chat.history.binder.message.model.ChatTranslation;

public class TextUserDetailClickListener implements View.OnClickListener {

    public final ChatTranslation message;

    public TextUserDetailClickListener(ReceiverTextItem item, ChatTranslation message) {
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        if (TextUtils.equals(message.action, "a1")) {
            UserDetailActivity.start(view.getContext(), message.jid, "chat_page", UIHelper.getRoot(view.getContext()), -1);
        }
    }

}
