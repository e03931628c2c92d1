package app.ui.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import androidx.databinding.DataBindingUtil;

import app.databinding2.AbstractCountDownBinding;

/**
 * Shown after a like on a card: the anchor's photo and name, and a ring counting down. When the
 * like's answer says the anchor likes back (it sets response and action and posts 1001 at a
 * random point of the countdown), the countdown ends there and its listener starts the call;
 * otherwise the countdown ends with the ring and the dialog closes.
 */
public class MatchLikeDialog extends BaseDialog implements Handler.Callback {
    public static final long COUNT_DOWN_MILLIS = 10000L;
    public static final int MSG_LIKE_BACK = 1001;

    public final VCProto.MatchAnchorItem anchorInfo;
    public VCProto.ChangeAnchorRelationShipResponse response;
    public int action;
    public int delay;
    public final Handler handler = new Handler(Looper.getMainLooper(), this);
    public AbstractCountDownBinding dialogBinding;

    public MatchLikeDialog(Context context, VCProto.MatchAnchorItem anchorInfo) {
        super(context);
        this.anchorInfo = anchorInfo;
        if (anchorInfo != null && anchorInfo.vcard != null) {
            dialogBinding.setName(TextUtils.isEmpty(anchorInfo.vcard.nickName) ? anchorInfo.jid
                    : anchorInfo.vcard.nickName);
        }
        dialogBinding.setDescription(UIHelper.getAnchorHeadUrl(anchorInfo));
    }

    @Override
    public View createView(ViewGroup container) {
        dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.dialog_like, container, false);
        return dialogBinding.getRoot();
    }

    @Override
    public void showDialog() {
        super.showDialog();
        dialogBinding.countDownView.startCountDown(COUNT_DOWN_MILLIS);
    }

    @Override
    public void dismissDialog() {
        handler.removeMessages(MSG_LIKE_BACK);
        super.dismissDialog();
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MSG_LIKE_BACK) {
            dialogBinding.countDownView.notifyCountDownListener(response, action);
        }
        return true;
    }
}
