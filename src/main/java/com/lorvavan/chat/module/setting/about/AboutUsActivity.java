/*
 * Shows the about screen: a list of three rows, an app icon and a version text. init fills
 * menuItems with the privacy policy, terms and contact labels, copies them into the adapter and
 * makes this activity the row click handler. onItemClick maps row positions to two web pages and
 * the contact screen. finish adds a slide transition, and back uses it too.
 */
package com.lorvavan.chat.module.setting.about;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.EventLogger;
import app.binding.AboutUsView;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.ui.widgets.DividerItemDecoration;
import com.lorvavan.chat.utility.DimenUtils;
import com.parau.videochat.R;

import app.blacklist.about.AboutUsAdapter;
import app.blacklist.about.AboutUsViewHolder;

import java.util.ArrayList;

public class AboutUsActivity extends VideoChatActivity<AboutUsView> implements AboutUsViewHolder.ItemClickListener, View.OnLongClickListener {
    /**
     * init appends the three labels here; the adapter gets its own copy of them.
     */
    public final ArrayList menuItems = new ArrayList<>();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_about_us;
    }

    public void back(View view) {
        finish();
    }

    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }

    @Override
    public final void init() {
        EventLogger.logEvent("event_setting_about_us_show");
        menuItems.add(getResources().getString(R.string.privacy_policy));
        menuItems.add(getResources().getString(R.string.terms_of_service));
        menuItems.add(getResources().getString(R.string.contact_us));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        AboutUsAdapter adapter = new AboutUsAdapter();
        binding.recyclerView.setAdapter(adapter);
        RecyclerView recyclerView = binding.recyclerView;
        DividerItemDecoration itemDecoration = new DividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.item_divider), false, false);
        //Divider缩进16dp
        itemDecoration.endOffset = itemDecoration.startOffset = DimenUtils.dp2px(16);
        recyclerView.addItemDecoration(itemDecoration);

        adapter.clickListener = this;
        // This local name is the adapter's list, not the field: it is cleared and refilled from
        // the field, then the adapter is told to redraw.
        ArrayList menuItems = adapter.items;
        menuItems.clear();
        menuItems.addAll(this.menuItems);
        adapter.notifyDataSetChanged();

        // Long presses on the icon go to onLongClick below.
        binding.appIcon.setOnLongClickListener(this);

        binding.versionText.setText("1.0.4311");
        binding.executePendingBindings();
    }

    public static void start(android.content.Context context) {
        context.startActivity(new android.content.Intent(context, AboutUsActivity.class));
    }

    /** The rows in the order init adds them: privacy policy, terms of service, contact us. */
    @Override
    public void onItemClick(int position) {
        // Any other position does nothing.
        if (position == 0) {
            com.lorvavan.chat.utility.UIHelper.openUrl(this, getString(R.string.policy_url));
        } else if (position == 1) {
            com.lorvavan.chat.utility.UIHelper.openUrl(this, getString(R.string.service_url));
        } else if (position == 2) {
            com.lorvavan.chat.module.setting.contact.ContactUsActivity.start(this);
        }
    }

    @Override
    public final boolean onLongClick(View v) {
        // A long click on the app icon is consumed by returning true; any other view returns false
        // so its normal handling continues.
        if (v.getId() == R.id.app_icon) {
            String jid = DimenUtils.jid;
            return true;
        }
        return false;
    }

}
