/*
 * Hosts a recommended-friends dialog: the friend-list response passed in the launching intent
 * under "Resp" is handed to a RecommendListDialog as its argument, and dismissing that dialog
 * finishes the activity, so the activity lives only as the dialog's host.
 */
package com.lorvavan.chat.module.like.recommend;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.binding.NotifyViewModel;

import com.lorvavan.chat.base.VideoChatActivity;
import app.call.ring.BaseDialogFragment;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.parau.videochat.R;

import recommend.RecommendListDialog;

public class RecommendListActivity extends VideoChatActivity<NotifyViewModel> {
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_container;
    }

    @Override
    public final void init() {
        Intent intent = getIntent();
        // Without an intent, or without the "Resp" extra, no dialog is shown and the activity is
        // left open as it is, since neither return calls finish.
        if (intent == null) {
            return;
        }
        if (!intent.hasExtra("Resp")) {
            return;
        }
        VCProto.RecommendFriendListResponse targets = intent.getParcelableExtra("Resp");
        FragmentManager fragmentManager = getSupportFragmentManager();
        RecommendListDialog recommendListDialog = new RecommendListDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("Resp", targets);
        recommendListDialog.setArguments(bundle);
        recommendListDialog.show(fragmentManager, RecommendListDialog.class.getSimpleName());
        // Dismissing the dialog finishes this activity, so closing the dialog also closes its
        // host.
        recommendListDialog.dismissListener = new BaseDialogFragment.DismissListener() {
            @Override
            public final void onDismiss() {
                finish();
            }
        };
    }
}
