/*
 * Shows the phone-binding screen: if the session's account already has a phone, it shows that
 * number with the rewards; otherwise it adds a PhoneBindFragment for entry and shows the reward
 * amounts. In init the activity registers itself as a user-info listener on SessionManager, and it
 * unregisters in onDestroy. A later update that carries a phone, while the entry fragment is
 * present, switches the screen to the bound view. It then either closes the screen after a second
 * or opens the success dialog. Whenever the screen finishes or the user goes back, sendResult
 * hands the caller extra_result and, when set, extra_status under RESULT_OK.
 */
package com.lorvavan.chat.module.login.accountkit;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.EventLogger;
import app.binding.ActivityBindPhoneBinding;
import app.binding.PhoneBindedRewardPageBinding;
import app.binding.PhoneBindedTopLayoutBinding;
import app.login.bind.BindCodeObserver;
import app.login.bind.BindStateObserver;
import app.session.SessionManager;
import app.phone.binding.PhoneBindFragment;
import app.phone.binding.PhoneBindViewModel;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.module.live.LiveHelper;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import params.EventParams;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Locale;
import java.util.List;

public class BindPhoneActivity extends VideoChatActivity<ActivityBindPhoneBinding> {
    /**
     * Request code used by start(); BindPhoneTransparentActivity matches its results against this
     * value, 0x11 (17).
     */
    public static final int REQUEST_CODE = 0x11;
    /**
     * Its status value is copied into the result by sendResult, and its pendingRequests are
     * disposed in onDestroy.
     */
    public PhoneBindViewModel viewModel;
    /**
     * Set only when init found no bound phone; onUserInfoUpdated returns early while this is null,
     * so a screen that opened already bound ignores updates.
     */
    public PhoneBindFragment inputFragment;

    /**
     * Becomes true once, in onUserInfoUpdated, and is returned to the caller as extra_result; it
     * also stops a second update from repeating the success handling.
     */
    public boolean bindSuccess;
    /**
     * Copied from the launch intent in init and passed to PhoneBindDialog for its event logging.
     */
    public String source;

    /**
     * Launches this screen for a result on the given activity, so that activity's onActivityResult
     * receives it under REQUEST_CODE; autoFinish is read later in onUserInfoUpdated.
     */
    public static void start(FragmentActivity fa, String source, boolean autoFinish) {
        Intent intent = new Intent(fa, BindPhoneActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("autoFinish", autoFinish);
        fa.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public final void init() {
        UIHelper.fixStatusBar(binding.toolbar);

        binding.toolbar.setTargetName(getResources().getString(R.string.mine_phone_binding));
        binding.toolbar.hideAvatar();

        viewModel = new ViewModelProvider(this).get(PhoneBindViewModel.class);
        // Both observers are tied to this activity's lifecycle, so they stop receiving values once
        // it is destroyed.
        viewModel.loading.observe(this, new BindStateObserver(this));
        viewModel.status.observe(this, new BindCodeObserver(this));

        VCProto.AccountInfo accountInfo = SessionManager.getInstance().getAccountInfoCopy();
        // Bound means the account copy exists and its phone is non-empty; a null copy counts as
        // unbound.
        boolean bindOk = !TextUtils.isEmpty(accountInfo != null ? accountInfo.phone : null);
        if (bindOk) {
            VCProto.AccountInfo boundInfo = SessionManager.getInstance().getAccountInfoCopy();
            showPhone(boundInfo != null ? boundInfo.phone : null);
        } else {
            inputFragment = new PhoneBindFragment();
            FragmentManager fm = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.add(R.id.bottom_page, inputFragment, null);
            // commitAllowingStateLoss lets the add go through even after state has been saved, at
            // the cost of the fragment possibly not being restored.
            fragmentTransaction.commitAllowingStateLoss();
            // Fills the unbound page's reward texts, using the defaults in showRewards when main
            // info has no reward.
            showRewards(binding.unboundPage.rewardMsg, binding.unboundPage.rewardCoins);
            if (UIHelper.isRTL(this)) {
                // mirrored arrow for right-to-left layouts
                binding.unboundPage.arrowIcon.setImageResource(2131232262);
            }
        }
        // The session is read again here, so the logged state reflects the account at the moment
        // of logging.
        this.source = getIntent().getStringExtra("source");
        VCProto.AccountInfo latestInfo = SessionManager.getInstance().getAccountInfoCopy();
        bindOk = !TextUtils.isEmpty(latestInfo != null ? latestInfo.phone : null);
        EventParams data = EventLogger.createBaseParams();
        if (bindOk) {
            data.put("state", "bind");
        } else {
            data.put("state", "unbound");
        }
        EventLogger.sendEvent("event_me_phone_bind_show", data);
        SessionManager sessionManager = SessionManager.getInstance();
        // The listener is added while holding the SessionManager's monitor; onDestroy removes it
        // through removeUserInfoListener, so callbacks stop once the activity is gone.
        synchronized (sessionManager) {
            sessionManager.userInfoListeners.add(this);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is forwarded to the input fragment when init
        // added one.
        if (inputFragment != null) {
            inputFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Replaces the page with the bound view. Both containers are emptied first so inflated layouts
     * never stack, and the entry fragment is removed if it was added. The field stays non-null, so
     * onUserInfoUpdated relies on bindSuccess to ignore later updates.
     */
    public final void showPhone(String phone) {
        binding.topContainer.removeAllViews();
        binding.rewardContainer.removeAllViews();

        if (inputFragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.remove(inputFragment);
            fragmentTransaction.commitAllowingStateLoss();
        }

        //底部奖励显示
        PhoneBindedRewardPageBinding rewards = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.phone_binded_reward_page, binding.rewardContainer, true);
        //显示提交之后的号码
        PhoneBindedTopLayoutBinding showPhoneLayout = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.phone_binded_top_layout, binding.topContainer, true);
        try {
            // The number is parsed against the device locale's country and reformatted in
            // international style, with a leading plus and country code; if parsing throws, the
            // text is shown exactly as given.
            Phonenumber.PhoneNumber phoneProto = PhoneNumberUtil.getInstance().parse(phone, Locale.getDefault().getCountry());
            phone = PhoneNumberUtil.getInstance().format(phoneProto, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
        } catch (NumberParseException ignored) {
        }
        showPhoneLayout.phoneNumber.setText(phone);
        //设置绑定手机号码获取的奖励数量
        showRewards(rewards.rewardMsg, rewards.rewardCoins);
    }

    /**
     * Each count is read from a fresh copy of the session's main info; when main info or its
     * phoneBindedReward is missing, 20 messages and 10 coins are shown instead.
     */
    public final void showRewards(TextView reward, TextView rewardCoin) {
        VCProto.MainInfoResponse msgResponse = SessionManager.getInstance().getMainInfoCopy();
        VCProto.PhoneBindRewardInfo msgReward = msgResponse != null ? msgResponse.phoneBindedReward : null;
        int msgNum = msgReward != null ? msgReward.msgNum : 20;
        reward.setText(getString(R.string.bind_reward_msg, String.valueOf(msgNum)));
        VCProto.MainInfoResponse coinResponse = SessionManager.getInstance().getMainInfoCopy();
        VCProto.PhoneBindRewardInfo coinReward = coinResponse != null ? coinResponse.phoneBindedReward : null;
        int coinCoupon = coinReward != null ? coinReward.coinCoupon : 10;
        rewardCoin.setText(getString(R.string.bind_reward_free_coins, String.valueOf(coinCoupon)));
    }

    /**
     * Always reports RESULT_OK, so success travels only in extra_result and callers must read that
     * extra rather than the result code; extra_status is added only when the view model's status
     * holds a value.
     */
    public final void sendResult() {
        Intent data = new Intent();
        data.putExtra("extra_result", bindSuccess);
        if (viewModel.status.getValue() != null) {
            data.putExtra("extra_status", viewModel.status.getValue());
        }
        setResult(Activity.RESULT_OK, data);
    }

    @Override
    public final void finish() {
        // The result is set before super.finish() so it is delivered with this finish.
        sendResult();
        super.finish();
    }

    @Override
    public final void onBackPressed() {
        // The result is set before the default back handling closes the screen.
        sendResult();
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only requests not already disposed are disposed; null entries are skipped.
        if (viewModel != null) {
            List<Disposable> disposables = viewModel.pendingRequests;
            for (Disposable disposable : disposables) {
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        }
        SessionManager.getInstance().removeUserInfoListener(this);
    }

    @Override
    public final void onUserInfoUpdated(VCProto.UserInfo userInfo) {
        // Updates are ignored when they are null or when the activity is no longer alive.
        if (userInfo == null) return;
        if (!LiveHelper.isActivityAlive(this)) return;
        // Only the first update that carries a phone after binding from the code-entry page is
        // treated as a successful bind.
        if (inputFragment == null || bindSuccess || TextUtils.isEmpty(userInfo.phone)) return;
        // Set before the phone is shown, so any further update returns at the check above.
        bindSuccess = true;
        showPhone(userInfo.phone);
        boolean autoFinish = getIntent().getBooleanExtra("autoFinish", false);
        if (autoFinish) {
            // The caller that asked for autoFinish gets RESULT_OK once the bound phone has shown.
            binding.getRoot().postDelayed(() -> {
                // The activity is checked again after the one-second pause, since it may have
                // closed meanwhile; finish() then runs sendResult, so the caller receives
                // RESULT_OK with extra_result true.
                if (LiveHelper.isActivityAlive(this)) {
                    setResult(RESULT_OK);
                    finish();
                }
            }, 1000L);
        } else {
            // Without autoFinish, a success dialog appears over the screen; with code 1 and
            // finishOnDismiss false, dismissing it leaves this activity open on the bound phone.
            PhoneBindDialog.show(this, PhoneBindDialog.DialogType.SUCCESS, 1, false, source);
        }
    }
}
