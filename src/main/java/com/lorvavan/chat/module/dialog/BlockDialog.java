/*
 * Builds the non-cancellable dialog for a blocked account, fills its title and content from the
 * session's BlockInfo and runs a countdown until the block ends. The constructor subscribes a
 * CountdownSubscriber and keeps it in countdownSubscription; that subscriber calls updateCountdown
 * on the main thread. BlockDialogManager disposes the subscriber when the dialog goes away, and it
 * calls applyFullScreen after show().
 */
package com.lorvavan.chat.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.binding.BlockDialogBinding;
import app.session.SessionManager;

import com.lorvavan.chat.protocol.nano.VCProto;
import com.parau.videochat.R;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class BlockDialog {
    public final AlertDialog dialog;
    public final BlockDialogBinding binding;
    public CountdownSubscriber countdownSubscription;

    public final Context context;

    public BlockDialog(Context context) {
        this.context = context;
        dialog = new AlertDialog.Builder(context).create();
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_block,
                null, false);

        binding.actionButton.setOnClickListener(new BlockActionListener());

        binding.contactButton.setOnClickListener(new BlockContactListener());

        VCProto.BlockInfo blockInfo = null;
        VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfoCopy();
        if (mainInfo != null && mainInfo.blockInfo != null) {
            blockInfo = mainInfo.blockInfo;
        }
        if (blockInfo != null) {
            binding.titleText.setText(blockInfo.title);
            binding.contentText.setText(blockInfo.content);

            VCProto.MainInfoResponse latestInfo = SessionManager.getInstance().getMainInfoCopy();
            long serverTime = latestInfo == null ? 0 : latestInfo.serverTime;
            // Seconds left = countDown + serverTime/1000 − the current epoch second, so serverTime
            // is read as milliseconds and taken as 0 without main info; e.g. countDown 3600,
            // serverTime 1,000,000,000 ms and now 1,000,600 s give 3000 s.
            long secondUntil = blockInfo.countDown + (serverTime / 1000) -
                    Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis() / 1000;

            if (secondUntil >= 0) {
                // intervalRange emits 0 … secondUntil−1, the first value at once and then one per
                // second, timed on the io scheduler and delivered on the main thread; when
                // secondUntil is 0 it emits no values and the text keeps its layout state.
                io.reactivex.Observable countdown = io.reactivex.Observable.intervalRange(0L, secondUntil, 0L, 1L, TimeUnit.SECONDS).
                        subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                CountdownSubscriber sub =
                        new CountdownSubscriber(this, secondUntil);
                countdown.subscribe(sub);
                countdownSubscription = sub;
            } else {
                // A negative remainder hides the countdown text.
                updateCountdown(secondUntil);
            }
        }

        dialog.setView(binding.getRoot());
    }

    public final void applyFullScreen() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Dialog mDialog = dialog;
        layoutParams.copyFrom(mDialog.getWindow().getAttributes());
        // Width and height are set to -1 on a copy of the current attributes, and the copy is
        // written back to the window.
        layoutParams.width = -1;
        layoutParams.height = -1;
        mDialog.getWindow().setAttributes(layoutParams);
        mDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
    }

    public final void updateCountdown(long second) {
        // The seconds are split into two-digit hh:mm:ss, and only the hour is capped, at 99. For
        // example, 3725 gives 5 s, then 62 min becomes 2 min and 1 h, and the result "01:02:05" is
        // placed into R.string.block_time.
        if (second <= 0) {
            binding.countdownText.setVisibility(View.GONE);
            return;
        } else {
            binding.countdownText.setVisibility(View.VISIBLE);
        }

        long hour;

        long sec = second % 60;
        second /= 60;
        long min = (second) % 60;
        hour = second / 60;
        hour = hour > 99 ? 99 : hour;
        String s1 = hour < 10 ? "0" + hour : hour + "";

        String s2 = min < 10 ? "0" + min : min + "";

        String s3 = sec < 10 ? "0" + sec : sec + "";

        String sum = s1 + ":" + s2 + ":" + s3;

        String showText = context.getString(R.string.block_time, sum);

        binding.countdownText.setText(showText);
    }

}
