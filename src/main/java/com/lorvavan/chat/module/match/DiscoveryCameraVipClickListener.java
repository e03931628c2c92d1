/*
 * Opens the VIP subscription screen from the adapter's context when the camera entry is tapped,
 * passing fixed "home_page_camera" and "discovery" tags.
 */
package com.lorvavan.chat.module.match;

import android.view.View;

import com.lorvavan.chat.module.billing.ui.vip.NewVipSubActivity;

public final class DiscoveryCameraVipClickListener implements View.OnClickListener {
    public final MatchCardAdapter presenter;

    public DiscoveryCameraVipClickListener(MatchCardAdapter matchCardAdapter) {
        this.presenter = matchCardAdapter;
    }

    @Override
    public void onClick(View view) {
        NewVipSubActivity.start(this.presenter.context, "home_page_camera", "discovery");
    }
}
