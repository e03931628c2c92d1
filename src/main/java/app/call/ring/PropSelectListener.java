/*
 * Entry listener that treats an incoming action as a prop id and looks the prop up. It logs a
 * suspend click even when no prop matches. Only a found prop is sent as a gift, with source
 * activity_entrance.
 */
package app.call.ring;

import com.lorvavan.chat.protocol.nano.VCProto;

import app.ingress.entry.callback.EntryViewListener;
import app.analytics.EventLogger;
import app.chat.util.ChatUtils;

public class PropSelectListener implements EntryViewListener {
    public final VideoChatFragment fragment;

    public PropSelectListener(VideoChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAttached() {

    }

    @Override
    public int getOrder() {
        return 0;
    }

    @Override
    public void onMessage(String action) {
        VCProto.VPBProp prop = ChatUtils.findPropById(action);

        EventLogger.logSuspendClick("video", prop, fragment.remoteJid);
        if (prop != null) {
            VideoChatFragment.sendGift(fragment, prop, "activity_entrance");
        }
    }
}
