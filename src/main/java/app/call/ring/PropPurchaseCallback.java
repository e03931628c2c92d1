/*
 * Runs after a prop purchase succeeds. It sends the prop through the presenter with the call sid,
 * the call source and this callback's source, then marks the message as replied.
 */
package app.call.ring;

import com.lorvavan.chat.protocol.nano.VCProto;

import com.lorvavan.chat.utility.ResultCallback;

public class PropPurchaseCallback implements ResultCallback<Void> {
    public final VideoChatFragment fragment;
    public final VCProto.VPBProp prop;
    public final String source;

    public PropPurchaseCallback(VideoChatFragment fragment, VCProto.VPBProp prop, String source) {
        this.fragment = fragment;
        this.prop = prop;
        this.source = source;
    }

    @Override
    public void onResult(Void unused) {
        fragment.presenter.sendProp(prop, fragment.getCallSid(), fragment.getCallSource(), source);
        VideoChatFragment.markMessageReplied(fragment);
    }
}
