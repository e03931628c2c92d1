package app.match.card;

import com.lorvavan.chat.protocol.nano.VCProto;

import app.chat.message.UserSession;
import util.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Random;

/**
 * Receives the greet list that AutoGreetCheck asked for, picks one entry at random and sends it to
 * the check's entity. The thread lookup runs on the io scheduler. GreetThreadMapper then turns the
 * thread into a send Observable on the main thread, and GreetSubscribeConsumer subscribes to that
 * Observable.
 */
public class GreetPicker implements AutoGreetManager.GreetListCallback {
    public final AutoGreetCheck check;

    public GreetPicker(AutoGreetCheck autoGreetCheck) {
        this.check = autoGreetCheck;
    }

    @Override
    public void pickRandom(VCProto.MsgAutoGreetInfo[] msgAutoGreetInfoArr) {
        // A null or empty array does nothing, so no greeting is sent.
        if (!(msgAutoGreetInfoArr == null || msgAutoGreetInfoArr.length == 0)) {
            // nextInt(length) yields 0 to length-1, for example 0, 1 or 2 for three entries.
            int nextInt = new Random().nextInt(msgAutoGreetInfoArr.length);
            VCProto.MsgAutoGreetInfo msgAutoGreetInfo = msgAutoGreetInfoArr[nextInt];
            Logger.log("随机到消息索引 randomIndex = " + nextInt + " , 消息为:" + msgAutoGreetInfo);
            String entityId = this.check.entityId;
            UserSession.getInstance().threads().getThread(entityId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new GreetThreadMapper(this, msgAutoGreetInfo)).subscribe(new GreetSubscribeConsumer(this, msgAutoGreetInfo, entityId), new GreetRequestErrorConsumer(this));
        }
    }
}
