package app.match.card;

import android.text.TextUtils;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.protocol.nano.VCProto;

import app.session.SessionManager;
import util.Logger;

/**
 * Caches the auto-greet list per UI language, so repeated loads in the same language skip the
 * request.
 */
public class AutoGreetManager {
    public static AutoGreetManager instance;

    public String cachedLanguage = null;
    public VCProto.MsgAutoGreetInfo[] cachedGreetInfos = null;

    // -----------------------------------------------------------------------------------------------------------

    public static void subscribeTo(io.reactivex.ObservableEmitter prefetch) throws Exception {
        Object observer = new Object();
        ((io.reactivex.ObservableEmitter) prefetch).onNext(observer);
    }

    /**
     * Fills the cache without a callback and returns its argument unchanged.
     */
    public Object prefetchGreetList(Object ignore) throws Exception {
        loadGreetList((GreetListCallback) null);
        return ignore;
    }

    // -----------------------------------------------------------------------------------------------------------

    public final void loadGreetList(final GreetListCallback callback) {
        final String language = App.instance.getResources().getConfiguration().locale.getLanguage();
        if (TextUtils.equals(language, cachedLanguage) && null != cachedGreetInfos && cachedGreetInfos.length != 0 ) {
            if (null != callback) {
                ((GreetHost.GreetPicker) callback).pickRandom(cachedGreetInfos);
            }
            return;
        }

        ApiHelper.requestMsgAutoGreetList(language, new ApiCallback() {

            @Override
            public void onSuccess(Object response) {
                cachedLanguage = language;
                cachedGreetInfos = ((VCProto.MsgAutoGreetListResponse) response).msgGreetInfo;
                if (null != callback) {
                    ((GreetHost.GreetPicker) callback).pickRandom(cachedGreetInfos);
                }
            }

            @Override
            public void onFail(String reason) {
                Logger.d(null, "error reason = " + reason);
            }
        });
    }

    // --------------------------------------------------------------------------

    public final String autoReplyCountKey() {
        return SessionManager.getInstance().getUserInfo() != null
                ? "auto_message_reply_count_" + SessionManager.getInstance().getUserInfo().jid
                : "auto_message_reply_count";
    }

    public interface GreetListCallback {
    }
}
