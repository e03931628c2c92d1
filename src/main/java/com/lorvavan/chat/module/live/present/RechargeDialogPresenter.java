/*
 * Checks the gem balance once a minute during a call, driven by message 2 on the handler. Each
 * check turns the balance into whole talk minutes. Unless a cached session flag is set or more
 * than three minutes remain, it shows a recharge dialog and starts the call countdown for those
 * minutes. showRechargeDialogIfNeeded schedules its own next run, so one call starts a loop that
 * continues until message 2 is removed.
 */
package com.lorvavan.chat.module.live.present;

import android.content.Context;
import android.content.res.Resources;
import android.os.Message;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import app.session.BalanceManager;
import app.session.SessionManager;

import app.binding.DialogRechargeCoinsBinding;

import com.lorvavan.chat.module.live.DialogDismissCallbackListener;
import com.lorvavan.chat.module.live.DialogDismissListener2;
import com.lorvavan.chat.module.live.LiveHelper;
import com.lorvavan.chat.module.live.fragment.InsufficientRechargeRunnable;
import com.lorvavan.chat.module.live.fragment.VideoChatFragment;
import com.lorvavan.chat.module.live.view.MessageListener;
import com.parau.videochat.R;

import java.util.concurrent.TimeUnit;

/**
 * 通话中余额不足时弹出充值框
 */
public final class RechargeDialogPresenter extends VideoChatPresenter {

    public RechargeDialogPresenter(FragmentActivity activity, MessageListener listener) {
        super(activity, listener);
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // The base presenter sees the message first. Its return value is ignored, so message 2 is
        // still handled here.
        super.handleMessage(msg);

        if (msg.what == 2) {
            // Drops any other queued message 2, so the one-minute chain stays single and a check
            // never runs twice per tick.
            handler.removeMessages(2);
            //Recharge dialog
            showRechargeDialogIfNeeded();
            return true;
        }
        return false;
    }

    public final void showRechargeDialogIfNeeded() {

        // The check runs only while timerEnabled. The dialog branch clears that flag on the
        // fragment's presenter.
        if (timerEnabled) {
            //根据余额计算可通话分钟数，不足时弹出充值窗
            int minutesBalance;
            // A zero divisor would throw, so zero is treated as unlimited minutes.
            if (refreshSeconds == 0) {
                minutesBalance = Integer.MAX_VALUE;
            } else {
                BalanceManager.getInstance().getClass();
                long balance = BalanceManager.getGemsBalance();
                // Integer division truncates. A balance of 250 with refreshSeconds 60 gives 4, so
                // no dialog appears. A balance of 170 gives 2, so the dialog appears.
                minutesBalance = balance == 0L ? 0 : (int) (balance / refreshSeconds);
            }

            // Skips the dialog when the session flag is cached or more than 3 minutes remain.
            // Exactly 3 minutes still triggers it.
            boolean hasDiscount = SessionManager.getInstance().hasCachedFlag() || minutesBalance > 3L;
            if (!hasDiscount) {

                VideoChatFragment videoChatView = (VideoChatFragment) this.view;
                // The dialog is built only while the activity is alive, but the countdown below
                // starts either way.
                if (LiveHelper.isActivityAlive(videoChatView.getActivity())) {
                    VideoChatPresenter presenter = videoChatView.presenter;
                    presenter.timerEnabled = false;

                    Context context = videoChatView.getActivity();
                    InsufficientRechargeRunnable runnable = new InsufficientRechargeRunnable(videoChatView);
                    DialogRechargeCoinsBinding dialogBinding = DataBindingUtil.inflate(
                            LayoutInflater.from(context),
                            R.layout.dialog_recharge_coins,
                            null, false
                    );
                    dialogBinding.tvTitle.setText(R.string.not_enough_coins);

                    Resources resources = context.getResources();
                    // minutesBalance picks the plural form and is also the format argument, so 1
                    // and 2 minutes can get different wording.
                    String plurals = resources.getQuantityString(
                            R.plurals.video_chat_recharge_dialog_desc,
                            minutesBalance,
                            minutesBalance
                    );
                    dialogBinding.tvDesc.setText(plurals);

                    AlertDialog.Builder builder = new AlertDialog.Builder(context,
                            R.style.BaseDialog
                    );
                    builder.setView(dialogBinding.getRoot());
                    AlertDialog dialog = builder.create();

                    DialogDismissCallbackListener dialogDismissCallbackListener = new DialogDismissCallbackListener(
                            dialog,
                            runnable
                    );
                    // The recharge button gets a listener holding both the dialog and the
                    // insufficient-balance runnable. The cancel button gets one holding only the
                    // dialog.
                    dialogBinding.btnRecharge.setOnClickListener(dialogDismissCallbackListener);
                    DialogDismissListener2 dialogDismissListener = new DialogDismissListener2(dialog);
                    dialogBinding.btnCancel.setOnClickListener(dialogDismissListener);
                    dialog.setCanceledOnTouchOutside(false);//点击外部不可dismiss
                    dialog.show();
                }

                // The countdown length is the whole minutes left: 2 minutes gives 120000 ms. At 0
                // minutes the timer finishes at once, which hangs up through the countdown view.
                long millisRemaining = TimeUnit.MINUTES.toMillis(minutesBalance);
                videoChatView.binding.countDownView.start(millisRemaining);
            }
        }
        // Schedules the next check one minute later, whether or not anything was shown, which
        // keeps the loop alive.
        handler.sendEmptyMessageDelayed(2, TimeUnit.MINUTES.toMillis(1L));
    }
}
