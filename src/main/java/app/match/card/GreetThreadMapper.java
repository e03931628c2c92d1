package app.match.card;

import com.lorvavan.chat.protocol.nano.VCProto;

import app.chat.message.UserSession;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Turns the looked-up thread into an Observable that sends the greet's userMsg into it, as the
 * message model of the sent text.
 */
public class GreetThreadMapper implements Function<co.chatsdk.core.dao.Thread, Object> {
    public final VCProto.MsgAutoGreetInfo greetInfo;

    public GreetThreadMapper(GreetPicker greetPicker, VCProto.MsgAutoGreetInfo msgAutoGreetInfo) {
        this.greetInfo = msgAutoGreetInfo;
    }

    @Override
    public Object apply(co.chatsdk.core.dao.Thread thread) throws Exception {
        // The work runs on a fresh thread and results arrive on the main thread, but only once the
        // Observable is subscribed to.
        return UserSession.getInstance().getSender().sendTextToThread(thread, this.greetInfo.userMsg, 0).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }
}
