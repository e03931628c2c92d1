/*
 * Hosts one dialog fragment chosen by the int "type" intent extra and closes itself when that
 * dialog is dismissed. init reads the extra, shows the matching fragment under the tag
 * "RatingFragment", and points the fragment's dismiss listener at finish.
 */
package com.lorvavan.chat.module.notify;

import android.content.Intent;

import app.binding.NotifyViewModel;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.module.dialog.LikeDialogFragment;
import com.lorvavan.chat.module.dialog.MissCallDialogFragment;
import com.lorvavan.chat.module.dialog.RequestNotifyDialogFragment;
import app.call.ring.BaseDialogFragment;
import com.parau.videochat.R;

/**
 * 通知申请弹框
 * 1001 表示开启通知 dialog
 * 1002 表示用户收到点赞 dialog
 * 1003 表示用户未接听电话 dialog
 */
public class NotifyRequestDialogActivity extends VideoChatActivity<NotifyViewModel> {

    public static final int TYPE_PRIVACY_SETTINGS = 1001;
    public static final int TYPE_LIKE = 1002;
    public static final int TYPE_MISS_CALL = 1003;
    /**
     * Stays null when the type matches none of the three constants, so the switch shows nothing
     * and no dismiss hook is installed.
     */
    public BaseDialogFragment dialogFragment;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_container;
    }

    @Override
    public final void init() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        // -1 is the default for a missing extra; a null intent or a missing type finishes the
        // activity at once.
        int type = intent.getIntExtra("type", -1);
        if (type != -1) {
            switch (type) {
                case TYPE_PRIVACY_SETTINGS:
                    dialogFragment = new RequestNotifyDialogFragment();
                    dialogFragment.show(getSupportFragmentManager(), "RatingFragment");
                    break;
                case TYPE_LIKE:
                    dialogFragment = new LikeDialogFragment();
                    dialogFragment.show(getSupportFragmentManager(), "RatingFragment");
                    break;
                case TYPE_MISS_CALL:
                    dialogFragment = new MissCallDialogFragment();
                    dialogFragment.show(getSupportFragmentManager(), "RatingFragment");
                    break;
            }
        } else {
            finish();
        }

        // Ties the activity's lifetime to the dialog: dismissing the fragment finishes the host
        // activity.
        if (dialogFragment != null) {
            dialogFragment.dismissListener = this::finish;
        }
    }

}
