/*
 * Screen showing the current user's avatar and location, and handling taps on nearby anchors.
 * initView registers the fragment as a SessionManager profile listener so onChange redraws the
 * avatar, and onDestroy removes it. initData draws the avatar from the cached profile and adds an
 * OnNextTask to pendingTasks under lock. onAnchorClick logs an event, then opens a detail page for
 * VIP users or the VIP purchase screen for everyone else.
 */
package app.nearby;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.analytics.EventLogger;
import app.binding.FragmentNearByBinding;
import app.notify.ImageLoader;
import app.payment.userinfo.ClickHandler;
import app.session.BalanceManager;
import app.session.SessionManager;
import app.session.UserProfileListener;
import app.base.BindingFragment;

import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.billing.ui.vip.NewVipSubActivity;
import com.lorvavan.chat.module.like.OnNextTask;
import com.lorvavan.chat.module.mine.UserDetailActivity;
import com.lorvavan.chat.module.nearby.widget.NearbyLayout;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

public class NearbyFragment extends BindingFragment<FragmentNearByBinding> implements UserProfileListener, NearbyLayout.NearbyCallback {
    public io.reactivex.disposables.Disposable nearbyDisposable;
    public NearbyLayout nearbyLayout;
    public static final int defaultValue = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_near_by;
    }

    @Override
    public final void initView() {
        super.initView();
        UIHelper.setStatusBarHeight(this.binding.statusBar);
        SessionManager instance = SessionManager.getInstance();
        // The listener set is changed only while holding the SessionManager instance lock, the
        // same lock onDestroy uses to remove it.
        synchronized (instance) {
            instance.pendingListeners.add(this);
        }
        this.binding.ivAvatar.setOnClickListener(new ClickHandler(this, 10));
    }

    @Override
    public final void initData() {
        // Passing null makes updateAvatar use the session's cached profile.
        updateAvatar(null);
        OnNextTask onNextTask = new OnNextTask(this, 1);
        synchronized (lock) {
            pendingTasks.add(onNextTask);
        }
    }

    public final void updateAvatar(UserProfile userProfile) {
        // With no profile, or an empty avatar URL, a remote load starts if a current jid exists,
        // and the avatar stays unchanged. With no jid nothing happens.
        if (userProfile == null) {
            userProfile = SessionManager.getInstance().userProfile;
        }
        if (userProfile == null || TextUtils.isEmpty(userProfile.getAvatarUrl())) {
            if (!TextUtils.isEmpty(SessionManager.getCurrentJid())) {
                SessionManager.getInstance().loadUserProfile(new UserProfileCallback(this));
            }
            return;
        }
        ImageLoader.load(this.binding.ivAvatar, userProfile.getAvatarUrl());
    }

    @Override
    public final void onChange(UserProfile userProfile) {
        updateAvatar(userProfile);
    }

    public final void showLocation(VCProto.NearbyResponse nearbyResponse) {
        // Does nothing when binding is null; an empty location hides the label instead of showing
        // blank text.
        if (this.binding != null) {
            if (TextUtils.isEmpty(nearbyResponse.location)) {
                binding.tvLocation.setVisibility(View.GONE);
            } else {
                this.binding.tvLocation.setText(nearbyResponse.location);
                this.binding.tvLocation.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onDestroy() {
        if (binding != null) {
            this.binding.topContainer.removeAllViews();
            this.binding.bottomContainer.removeAllViews();
        }
        // Clears the layout's children and any callbacks posted to its handler, so queued work
        // does not run after destruction. getHandler is null when the view is detached, hence the
        // check.
        ViewGroup viewGroup = this.nearbyLayout;
        if (viewGroup != null) {
            viewGroup.removeAllViews();
            android.os.Handler handler = this.nearbyLayout.getHandler();
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            this.nearbyLayout = null;
        }
        super.onDestroy();
        SessionManager instance = SessionManager.getInstance();
        synchronized (instance) {
            instance.pendingListeners.remove(this);
        }
    }

    public final void onAnchorClick(VCProto.NearbyInfo nearbyInfo) {
        java.util.Map<String, Object> createBaseParams = EventLogger.createBaseParams();
        createBaseParams.put("user_jid", SessionManager.getCurrentJid());
        createBaseParams.put("target_jid", nearbyInfo != null ? nearbyInfo.jid : "");
        BalanceManager.getInstance().getClass();
        createBaseParams.put("is_vip", String.valueOf(BalanceManager.isVip()));
        EventLogger.sendEvent("event_nearby_anchor_click", createBaseParams);
        // A VIP with a loaded profile opens the detail page only for a non-empty target jid, and
        // otherwise nothing happens. Anyone else goes to the subscription screen, provided the
        // activity exists and is neither finishing nor destroyed.
        if (SessionManager.getInstance().userProfile != null && SessionManager.isVipUser()) {
            if (!(nearbyInfo == null || TextUtils.isEmpty(nearbyInfo.jid))) {
                UserDetailActivity.startWithJid(getContext(), nearbyInfo.jid, "nearby", "nearby", -1);
            }
        } else if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            NewVipSubActivity.start(getActivity(), "nearby", "nearby");
        }
    }
}
