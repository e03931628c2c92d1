package com.lorvavan.chat.module.display;

import android.content.Intent;
import android.os.Bundle;

import app.binding.FilterCapturer;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.module.live.FreeEvaluateDialog;
import com.parau.videochat.R;

/**
 * A see-through page that shows one follow-up dialog over whatever is behind it and closes with it.
 * The "Actions" extra picks the dialog: ACTION_FREE_EVALUATE is the offer, after a call with an
 * anchor, to write to the anchor (the "extra" bundle names target_jid, source and root).
 */
public class TransparentActionsActivity extends VideoChatActivity<FilterCapturer> {

    public static final int ACTION_FREE_EVALUATE = 2;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_transparent_actions;
    }

    @Override
    public final void init() {
        Intent intent = getIntent();
        Bundle extra = intent == null ? null : intent.getBundleExtra("extra");
        if (intent == null || intent.getIntExtra("Actions", -1) != ACTION_FREE_EVALUATE || extra == null) {
            finish();
            return;
        }
        FreeEvaluateDialog dialog = new FreeEvaluateDialog(this);
        // The dialog's names are swapped: its sourceName carries the jid and jidText the source.
        dialog.sourceName = extra.getString("target_jid");
        dialog.jidText = extra.getString("source");
        dialog.rootName = extra.getString("root");
        dialog.dismissListener = d -> finish();
        dialog.applyDismissListener();
        dialog.showDialog();
    }
}
