package com.lorvavan.chat.module.setting.contact;

import android.content.Context;
import android.content.Intent;

import app.binding.ActivityContactUsBinding;

import com.lorvavan.chat.base.VideoChatActivity;
import com.parau.videochat.R;

/**
 * The contact-us (feedback) page that the settings and about-us lists open: it shows
 * activity_contact_us, and finishes with the same slide as the other setting pages.
 */
public class ContactUsActivity extends VideoChatActivity<ActivityContactUsBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ContactUsActivity.class));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }
}
