/*
 * Keeps the launch source and waits for BindPhoneActivity's result. A successful bind shows the
 * success dialog, set to finish this activity when dismissed, and any other RESULT_OK result
 * finishes the activity at once.
 */
package com.lorvavan.chat.module.login.accountkit;

import android.app.Activity;
import android.content.Intent;

import app.binding.ActivityBindPhoneTransparentBinding;

import com.lorvavan.chat.base.VideoChatActivity;
import com.parau.videochat.R;

public class BindPhoneTransparentActivity extends VideoChatActivity<ActivityBindPhoneTransparentBinding> {

    public String source;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_bind_phone_transparent;
    }

    @Override
    public final void init() {
        if (getIntent() != null) {
            source = getIntent().getStringExtra("source");
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with another request code, another result code or no data are ignored, and this
        // activity stays open.
        if (requestCode == BindPhoneActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            boolean success = data.getBooleanExtra("extra_result", false);
            if (success) {
                // extra_status falls back to 1 when it is absent.
                PhoneBindDialog.show(this, PhoneBindDialog.DialogType.SUCCESS, data.getIntExtra("extra_status", 1), true, source);
            } else {
                finish();
            }
        }
    }
}
