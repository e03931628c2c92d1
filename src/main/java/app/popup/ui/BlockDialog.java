/*
 * Builds an alert dialog about an account block, filled from the block info in the session's
 * main-info snapshot, with a contact button and an optional hh:mm:ss countdown. The remaining
 * seconds come from the server time, the block's countdown and the local clock. When that value is
 * zero or more, a one-second interval stream observed on the main thread feeds a
 * CountDownObserver, which is kept in countDownSubscription as a Disposable. setupWindow stretches
 * the dialog's window to full screen with no padding and a transparent background.
 */
package app.popup.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.protocol.nano.VCProto;
import com.parau.videochat.R;

import app.analytics.EventLogger;
import app.binding.DialogBlockBinding;
import app.session.SessionManager;
import app.support.ContactUtils;
import com.lorvavan.chat.utility.DimenUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class BlockDialog {
    public AlertDialog dialog;

    public DialogBlockBinding binding;

    public Context context;

    public BlockDialog(Context context) {
        this.context = context;
        dialog = new AlertDialog.Builder(context).create();

        LayoutInflater inflater = LayoutInflater.from(context);
        binding =  DataBindingUtil.inflate(inflater,R.layout.dialog_block,null,false);

        binding.closeButton.setOnClickListener(v -> {

        });
        binding.contactButton.setOnClickListener(v -> {
            String jid = SessionManager.getCurrentJid();
            // The contact request is tagged with this dialog as its source and "block" as its
            // reason.
            ContactUtils.startContact(jid, "block_dialog", "block");
            EventLogger.sendEvent("event_user_account_be_frozen_click_contact_lorvavan", EventLogger.newUserInfoParams());
        });

        VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfoCopy();
        // Without main info or block info, the title, content and countdown views keep whatever
        // the layout defines.
        VCProto.BlockInfo blockInfo = mainInfo == null ? null : mainInfo.blockInfo;
        if (blockInfo != null) {
            binding.titleText.setText(blockInfo.title);
            binding.contentText.setText(blockInfo.content);

            long countdownSeconds = blockInfo.countDown;
            VCProto.MainInfoResponse mainInfoResponse = SessionManager.getInstance().getMainInfoCopy();
            long serverTime = mainInfoResponse == null ? 0 : mainInfoResponse.serverTime;

            final long locationTime = DimenUtils.getCurrentTimeMillis() / 1000;
            // Seconds left are server seconds plus the block duration minus local seconds; e.g.
            // server 1,000,000,000 ms, countdown 3600 and local 1,000,600 s give 1,000,000 + 3600
            // - 1,000,600 = 3000.
            final long countDown = (serverTime / 1000) + countdownSeconds - locationTime;
            if (countDown >= 0) {
                CountDownObserver observer = new CountDownObserver(this, countDown);
                // Emits countDown values, the first at once and then one each second; with
                // countDown 0 it completes without emitting.
                Observable.intervalRange(0, countDown, 0, 1, TimeUnit.SECONDS)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);
                countDownSubscription = observer;
            } else {
                // A negative remainder means the block time has passed, and this call hides the
                // countdown text.
                updateCountDown(countDown);
            }
        }

        dialog.setView(binding.getRoot());
    }

    public final void updateCountDown(long time) {
        if (time <= 0) {
            binding.countDownText.setVisibility(View.GONE);
        } else {
            binding.countDownText.setVisibility(View.VISIBLE);
            // Example: 3725 seconds gives 5 seconds and 62 total minutes, which split into 2
            // minutes and 1 hour, shown as 01:02:05.
            long secondNum = time % 60;
            long leftMinute = time / 60;
            long minuteNum = leftMinute % 60;
            long hourNum = leftMinute / 60;
            // 达到100小时显示99
            if (hourNum > 99) {
                hourNum = 99;
            }

            // Values under ten get a leading zero, so each part is always two digits.
            String secondText = secondNum >= 10 ? "" + secondNum : "0" + secondNum;
            String minuteText = minuteNum >= 10 ? "" + minuteNum : "0" + minuteNum;
            String hourText = hourNum >= 10 ? "" + hourNum : "0" + hourNum;
            binding.countDownText.setText(context.getString(R.string.block_time, hourText + ":" + minuteText + ":" + secondText));
        }
    }

    public final void setupWindow() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Copying the current attributes first leaves everything except the size unchanged.
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // An empty ColorDrawable is transparent, replacing the default dialog background so the
        // bound layout fills the screen.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
    }


    /**
     * Holds the running countdown observer so its ticks can be disposed of; stays null when no
     * countdown was started.
     */
    public Disposable countDownSubscription;


}
