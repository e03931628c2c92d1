/*
 * Settings screen that lists five menu entries in a divided RecyclerView and opens the matching
 * page or link when one is tapped. It hides the logout row for users whose role is 3. The role is
 * checked once when the view is built and again on each non-null user-info update, so logout
 * visibility follows the session. Logging out first asks for confirmation in a dialog that cannot
 * be cancelled. Only the yes button calls the logout API, and a successful reply clears
 * notifications and the session before opening the login screen.
 */
package com.lorvavan.chat.module.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.login.LoginActivity;
import com.lorvavan.chat.module.mine.edit.LanguageEditActivity;
import com.lorvavan.chat.module.setting.about.AboutUsActivity;
import com.lorvavan.chat.module.setting.contact.ContactUsActivity;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import prefs.AppPreferences;
import app.binding.ActivitySettingBinding;
import app.module.account.AccountApi;
import app.analytics.EventLogger;
import app.session.SessionManager;
import app.notify.NotifyManager;
import app.popup.ui.DismissDialogActionListener;
import app.popup.ui.DismissDialogClickListener;
import app.video.chat.module.blacklist.setting.SettingAdapter;
import app.video.chat.module.blacklist.setting.SettingViewHolder;
import com.lorvavan.chat.ui.widgets.DividerItemDecoration;
import com.lorvavan.chat.utility.DimenUtils;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends VideoChatActivity<ActivitySettingBinding> implements SettingViewHolder.ItemClickListener {

    /**
     * Menu labels in display order. A label's index here is the position onItemClick receives, so
     * reordering this list requires changing the switch cases.
     */
    public List<String> menuItems = new ArrayList<>();

    /**
     * Opens this screen with a plain intent carrying no extras or flags.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    public void back(View view) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        // Five entries, positions 0 to 4: privacy policy, feedback, rate us, about us, blocked
        // list.
        menuItems.add(getString(R.string.privacy_policy));
        menuItems.add(getString(R.string.feedback));
        menuItems.add(getString(R.string.rate_us));
        menuItems.add(getString(R.string.about_us));
        menuItems.add(getString(R.string.blocked_list));

        SettingAdapter settingAdapter = new SettingAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        binding.recyclerView.setAdapter(settingAdapter);
        DividerItemDecoration divider = new DividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.item_divider), false, false);
        divider.endOffset = divider.startOffset = DimenUtils.dp2px(16);
        binding.recyclerView.addItemDecoration(divider);
        // Clear before adding so the adapter holds exactly the menu list, then notify so the rows
        // draw.
        settingAdapter.items.clear();
        settingAdapter.items.addAll(menuItems);
        settingAdapter.notifyDataSetChanged();
        settingAdapter.clickListener = this;
        // attach the activity to the binding
        binding.setActivity(this);

        VCProto.UserInfo userInfo = SessionManager.getInstance().getUserInfoCopy();
        // Missing user info counts as role 0, so the logout row stays visible.
        int isGuest = userInfo != null ? userInfo.role : 0;
        if (isGuest == 3) {
            binding.logoutView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUserInfoChanged(VCProto.UserInfo userInfo) {
        // Null updates are ignored and leave the row as it was. Otherwise role 3 hides logout and
        // any other role shows it again.
        if (userInfo != null) {
            if (userInfo.role == 3) {
                binding.logoutView.setVisibility(View.GONE);
            } else {
                binding.logoutView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // Cases are offset by one: tap position 0 (privacy policy) gives case 1, and position 4
        // (blocked list) gives case 5, matching the menuItems order.
        switch (position + 1) {
            case 0:
                EventLogger.logSimpleEvent("event_set_language_page_show");
                LanguageEditActivity.start(this);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;
            case 1:
                EventLogger.logSimpleEvent("event_setting_privacy_policy_show");
                UIHelper.openUrl(this, getString(R.string.policy_url));
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;
            case 2:
                EventLogger.logSimpleEvent("event_setting_click_feedback");
                ContactUsActivity.start(this);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;
            case 3:
                EventLogger.logSimpleEvent("event_setting_click_rate");
                UIHelper.goToGpPlayStore(this, Uri.parse("market://details?id=com.parau.videochat"));
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;
            case 4:
                AboutUsActivity.start(this);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;
            case 5:
                BlackListActivity.start(this);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;
        }
    }

    /**
     * Shows the logout confirmation. The two runnables below hold what each button does, and the
     * API request starts only from ok.
     */
    public void logOut(View view) {
        final Runnable ok = () -> {
            // ok button
            EventLogger.logSimpleEvent("event_click_signout");
            UIHelper.showToast(getString(R.string.logging_out));
            // The loading indicator is hidden again in both callback branches.
            showLoading();

            ApiCallback<Void> callback = new ApiCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    NotifyManager.cancelAllNotifications();
                    EventLogger.logResult("event_signout_result", true);
                    hideLoading();
                    // The session is cleared before the login screen starts, and the login channel
                    // is reset to visitor afterwards.
                    SessionManager.getInstance().clearSession();
                    LoginActivity.start(SettingActivity.this, "signout");
                    AppPreferences.getInstance().putString("login_channel", "visitor");
                }

                @Override
                public void onFail(String error) {
                    // On failure the session stays intact and the user remains on this screen with
                    // a toast.
                    EventLogger.logResult("event_signout_result", false);
                    hideLoading();
                    UIHelper.showToast(SettingActivity.this.getString(R.string.log_out_failed));
                }
            };
            // Inside the lambda, this is still the activity, so the cast reaches addCallback and
            // the lifecycle provider. The same callback is both registered and passed to logout.
            VideoChatActivity activity = (VideoChatActivity) this;
            activity.addCallback(callback);
            AccountApi.logout(activity.getLifecycleProvider(), callback);
        };

        final Runnable cancel = () -> {
            // cancel button, should do nothing
        };

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_logout_reminder, null);
        builder.setView(contentView);
        AlertDialog alert = builder.create();
        contentView.findViewById(R.id.no).setOnClickListener(new DismissDialogClickListener(alert, cancel));
        contentView.findViewById(R.id.yes).setOnClickListener(new DismissDialogActionListener(alert, ok));
        // Back presses and outside taps cannot dismiss the dialog, so the user must choose yes or
        // no.
        alert.setCancelable(false);
        alert.show();
    }

    @Override
    public boolean observeUserInfo() {
        // Returns true on every call. onUserInfoChanged above is what acts on the updates.
        return true;
    }
}
