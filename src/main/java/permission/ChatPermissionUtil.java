package permission;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.lorvavan.chat.module.billing.ui.coin.RechargeDialogFragment;

import app.chat.model.AudioMessage;
import app.chat.model.PictureMessage;
import app.chat.model.TextMessage;
import app.chat.util.ChatUtils;
import app.session.SessionManager;

/**
 * What the chat footer may send: texts and pictures pass the chat's send gate
 * ({@link ChatUtils#checkCanSend}); voice messages are for paid and VIP users only, and then pass
 * the same gate.
 */
public final class ChatPermissionUtil {

    private ChatPermissionUtil() {
    }

    public static boolean isVoiceAllowed() {
        return SessionManager.getInstance().isPaidUser() || SessionManager.getInstance().isVip();
    }

    public static boolean checkTextSend(TextMessage message, Context context, String root) {
        return ChatUtils.checkCanSend(message, context, root);
    }

    public static boolean checkPictureSend(PictureMessage message, Context context, String root) {
        return ChatUtils.checkCanSend(message, context, root);
    }

    public static boolean checkVoiceSend(AudioMessage message, Context context, String root) {
        return isVoiceAllowed() && ChatUtils.checkCanSend(message, context, root);
    }

    /**
     * Opens the coin store for an entry (what the user was doing, such as
     * "source_no_paid_user_not_enough_message") and a source, on a screen with a fragment manager;
     * fromVideo is not read: the store is the same for chat and call.
     */
    public static void openPurchase(Context context, String entry, String source, boolean fromVideo) {
        if (context instanceof FragmentActivity) {
            RechargeDialogFragment.newInstance(entry, source).show(
                    ((FragmentActivity) context).getSupportFragmentManager(), entry);
        }
    }
}
