/*
 * Routes click events for many screens through one View.OnClickListener. Each instance holds a
 * target object and an integer id, and onClick casts the target to the type that id selects, then
 * runs that screen's action. The id and target must match, or the first click fails with
 * ClassCastException. Several branches send an analytics event through EventLogger first and then
 * act on the target's public fields, such as view models, bindings and timestamps, so those fields
 * are state shared with the target classes. Any id not listed, including 2, falls to the
 * WindowsView branch.
 */
package app.payment.userinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.analytics.EventLogger;
import app.dialog.ConfirmDialogFragment;
import app.language.LanguageConfig;
import app.language.LanguageUpdateHelper;
import app.nearby.NearbyFragment;
import params.EventParams;
import prefs.AppPreferences;
import app.session.SessionManager;
import app.notice.ShowFragment;
import app.notice.WaitModeDialog;
import app.purchase.placement.Placement;
import com.lorvavan.chat.module.billing.ui.vip.VipSkuItem;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.billing.model.SkuItem;
import com.lorvavan.chat.module.billing.ui.userInfo.FillUserInfoActivity;
import com.lorvavan.chat.module.billing.ui.vip.NewVipSubActivity;
import com.lorvavan.chat.module.billing.ui.vip.VipSubViewModel;
import com.lorvavan.chat.module.live.VideoPhotoActivity;
import com.lorvavan.chat.module.live.LiveHelper;
import com.lorvavan.chat.module.live.fragment.WaitModeFragment;
import com.lorvavan.chat.module.login.accountkit.BindPhoneActivity;
import app.phone.binding.PhoneBindFragment;
import com.lorvavan.chat.module.login.accountkit.SelectCountryActivity;
import com.lorvavan.chat.module.mine.MineFragment;
import com.lorvavan.chat.module.mine.UserDetailActivity;
import com.lorvavan.chat.module.mine.item.ParaMineInfoView;
import com.lorvavan.chat.module.show.view.WindowsView;
import com.lorvavan.chat.ui.widgets.HollowLayout;
import com.lorvavan.chat.utility.DimenUtils;
import com.parau.videochat.R;


public final class ClickHandler implements View.OnClickListener {
    /**
     * Receiver of the click; its runtime type must be the class that the id's branch casts to.
     */
    public final Object target;
    /**
     * Selects the branch in onClick and is fixed at construction, so an instance always performs
     * the same action.
     */
    public final int id;

    public ClickHandler(Object fragment, int id) {
        this.id = id;
        this.target = fragment;
    }


    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:

                // The exit event is tracked before handleExit runs, with the extras from the
                // activity's view model merged over the base params.
                FillUserInfoActivity activity = (FillUserInfoActivity) this.target;
                Bundle bundle = activity.viewModel.extras;
                EventParams params = EventLogger.createBaseParams();
                params.putAll(EventLogger.createBundleParams(bundle));
                EventLogger.getTracker().track("event_payment_user_info_exit_click", params);
                activity.handleExit();
                return;
            case 1:

                NewVipSubActivity vipSubActivity = (NewVipSubActivity) this.target;
                VipSkuItem vipSkuItem = vipSubActivity.selectedItem;
                // Nothing happens until a plan is selected. With no billing controller the click
                // is dropped and lastRequestTime is left unchanged.
                if (vipSkuItem != null) {
                    VipSubViewModel subViewModel = vipSubActivity.viewModel;
                    if (subViewModel.billingController == null) {
                        return;
                    }
                    long lastTime = subViewModel.lastRequestTime;
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsed = currentTimeMillis - lastTime;
                    long interval = subViewModel.REQUEST_TIMEOUT;
                    // Purchase throttle. Math.abs also blocks clicks when the clock has moved
                    // backwards. With lastRequestTime 5000 and REQUEST_TIMEOUT 3000, a click at
                    // 7000 is dropped and one at 8000 goes through.
                    if (Math.abs(elapsed) < interval) {
                        return;
                    }
                    // The timestamp is reset only on an accepted request, and the SKU is tagged
                    // with the subscribe placement before purchase is called.
                    subViewModel.lastRequestTime = System.currentTimeMillis();
                    Placement skuPlacement = Placement.SUBSCRIBE;
                    SkuItem skuItem = vipSkuItem.skuItem;
                    skuItem.setSkuPlacement(skuPlacement);
                    subViewModel.billingController.purchase(skuItem);
                }
                return;
            case 3:

                ConfirmDialogFragment dialogFragment = (ConfirmDialogFragment) this.target;
                dialogFragment.dismissAllowingStateLoss();
                return;
            case 4:

                VideoPhotoActivity videoPhotoActivity = (VideoPhotoActivity) this.target;
                videoPhotoActivity.finish();
                return;
            case 5:

                WaitModeFragment waitModeFragment = (WaitModeFragment) this.target;
                waitModeFragment.getClass();
                // Dispatches on the clicked view's id, so one handler instance serves the accept,
                // reject and cancel buttons; any other id does nothing.
                if (view.getId() == R.id.call_accept) {
                    waitModeFragment.acceptCall();
                    LiveHelper.stopRingtone();
                    EventLogger.logAnchorJid("event_matching_success_answer_click", waitModeFragment.contactJid);
                    EventParams createEventParams = EventLogger.createBaseParams();
                    createEventParams.put("star_jid", waitModeFragment.contactJid);
                    // Falls back to star_video when the fragment has no arguments bundle;
                    // otherwise it uses the stored source, which is null if that key is absent.
                    createEventParams.put("source", waitModeFragment.getArguments() == null ? "star_video" : waitModeFragment.getArguments().getString("source"));
                    createEventParams.put("root", "match_success_waitmode");
                    EventLogger.sendEvent("event_user_connect_page", createEventParams);
                } else if (view.getId() == R.id.call_reject) {
                    EventLogger.logAnchorJid("event_matching_success_hangup_click", waitModeFragment.getArguments().getString("EXTRA_CONTACT"));
                    // The host activity is finished only when LiveHelper reports it alive.
                    if (LiveHelper.isActivityAlive(waitModeFragment.getActivity())) {
                        waitModeFragment.getActivity().finish();
                    }
                } else if (view.getId() == R.id.call_cancel) {
                    EventLogger.logAnchorJid("event_matching_success_connect_cancel_click", waitModeFragment.getArguments().getString("EXTRA_CONTACT"));
                    waitModeFragment.cancelCall();
                }
                return;
            case 6:

                PhoneBindFragment phoneBindFragment = (PhoneBindFragment) this.target;
                // Opens country selection, passing the fragment's current country language.
                SelectCountryActivity.start(phoneBindFragment.getActivity(), phoneBindFragment.countryLang);
                return;
            case 7:

                MineFragment mineFragment = (MineFragment) this.target;
                mineFragment.getClass();
                EventLogger.sendEvent("event_me_phone_click", EventLogger.createBaseParams());
                BindPhoneActivity.start(mineFragment.getActivity(), "me", false);
                return;
            case 8:

                HollowLayout hollowLayout = (HollowLayout) this.target;
                hollowLayout.setVisibility(View.GONE);
                return;
            case 9:

                ParaMineInfoView.onLoginClick((ParaMineInfoView) this.target, view);
                return;
            case 10:

                NearbyFragment nearbyFragment = (NearbyFragment) this.target;
                if (nearbyFragment.getContext() != null) {
                    // Opens the current user's own detail page; this is skipped once the fragment
                    // has no context, as happens when it is detached.
                    UserDetailActivity.startWithJid(nearbyFragment.getContext(), SessionManager.getCurrentJid(), "nearby", "nearby", -1);
                }
                return;
            case 11:

                ShowFragment showFragment = (ShowFragment) this.target;
                int showIndex = ShowFragment.DEFAULT_INDEX;
                showFragment.getClass();
                long now = System.currentTimeMillis();
                // One-second debounce. The start time moves only on an accepted click: with
                // lastClickTime 10000, a click at 10500 is ignored and one at 11000 is accepted.
                if (Math.abs(now - showFragment.lastClickTime) >= 1000) {
                    showFragment.lastClickTime = now;
                    // The network check runs after lastClickTime is updated, so a click with no
                    // network still starts a new one-second window.
                    if (!DimenUtils.isNetworkAvailable(showFragment.getContext())) {
                        EventLogger.logShowSpinClick("no network", false);
                        Toast.makeText(App.instance, App.instance.getString(R.string.error_no_network_des), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Language prompt. While it is enabled, not yet prompted and language_update
                    // is unset, each accepted spin click adds one to counter until counter reaches
                    // threshold. With counter 0 and threshold 3, clicks one to three raise it to
                    // 3, and the fourth shows the dialog and sets prompted, so the dialog appears
                    // only once.
                    LanguageConfig userLanguageConfig = SessionManager.getInstance().getUserLanguageConfig();
                    boolean showLanguageDialog = false;
                    if (userLanguageConfig.enabled) {
                        boolean languageUpdated = AppPreferences.getInstance().getBoolean("language_update");
                        boolean prompted = userLanguageConfig.prompted;
                        if (!languageUpdated && !prompted) {
                            int count = userLanguageConfig.counter;
                            if (count >= userLanguageConfig.threshold) {
                                userLanguageConfig.prompted = true;
                                showLanguageDialog = true;
                            } else {
                                userLanguageConfig.counter = count + 1;
                            }
                        }
                    }
                    if (showLanguageDialog) {
                        // The fragment's context must be an AppCompatActivity for this cast to
                        // succeed.
                        LanguageUpdateHelper.show((AppCompatActivity) showFragment.getContext(), "show");
                    }
                    // Spinning is refused only when no fruit spins remain and the user is not VIP,
                    // so a VIP may spin with zero remaining. A refused click opens the VIP
                    // subscription page instead.
                    boolean canSpin = (AppPreferences.getInstance().getInt("show_fruit_remain") == 0 && !app.session.BalanceManager.isVip()) ? false : true;
                    if (!canSpin) {
                        EventLogger.logShowSpinClick("no times", false);
                        NewVipSubActivity.start(showFragment.getContext(), "show_vip_dialog", "show");
                        return;
                    }
                    EventLogger.logShowSpinClick(null, true);
                    // Marks the fragment busy and takes the wake lock before the animations start.
                    // The start button is disabled half a second later, not at once.
                    showFragment.idle = false;
                    showFragment.rolling = true;
                    showFragment.updateWakeLock(true);
                    showFragment.handler.postDelayed(() -> showFragment.binding.startButton.setEnabled(false), 500L);
                    showFragment.binding.windowsView.startAndHide();
                    showFragment.binding.fruitMachine.startRoll();
                    return;
                }
                return;
            case 12:

                WaitModeDialog waitModeDialog = (WaitModeDialog) this.target;
                waitModeDialog.getClass();
                EventLogger.sendEvent("event_wait_mode_stop_click", EventLogger.createBaseParams());
                // Logs the stop click, then closes the dialog without requiring saved state.
                waitModeDialog.dismissAllowingStateLoss();
                return;
            default:

                WindowsView windowsView = (WindowsView) this.target;
                // Fallback for every id without its own case; the target must then be a
                // WindowsView.
                WindowsView.onFirstCallClicked(windowsView, view);
                return;
        }
    }
}
