package app.messages;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.analytics.EventLogger;
import app.anchor.model.AnchorConverter;
import app.base.BindingFragment;
import app.data.report.AccountAnalyticsHelper;
import app.binding.MessagesFragmentBinding;
import app.like.ship.LikeShipManager;
import app.session.AccountInfoListener;
import app.session.SessionManager;
import app.session.SessionManager;

import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

public class MessagesFragment extends BindingFragment<MessagesFragmentBinding>
        implements AccountInfoListener, LikeShipManager.Listener {

    public interface TabChangeListener {
        void onMessageTabChange(int position);
    }

    public interface UnreadCountListener {

        void onUnreadMessageCountUpdate(int unread, int position);

    }

    public UnreadCountListener unreadListener;
    public TabChangeListener tabListener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_messages;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the account listener that initViews adds when manual recharge is off, so the
        // manager stops calling into a fragment whose view is gone.
        SessionManager.getInstance().removeAccountInfoListener(this);
        if (binding != null && binding.viewPager != null) {
            binding.viewPager.destroy();
        }
    }

    @Override
    public void onDestroy() {
        // The binding is null if the view was never created, so the container is only cleared when
        // it exists.
        if (this.binding != null) {
            binding.container.removeAllViews();
        }
        super.onDestroy();
        // Pairs with the addListener call in initViews.
        LikeShipManager.getInstance().removeListener(this);
    }

    @Override
    public void initViews() {
        binding.viewPager.init(this);
        binding.viewPager.withIMessageCountListener(unreadListener);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The recharge view shows only on the messages tab, and only while recharge is
                // enabled. Every other tab hides it.
                if (position == 0) {
                    if (SessionManager.getInstance().isRechargeEnabled()) {
                        ((MessagesFragmentBinding) getMessagesBinding(MessagesFragment.this)).rechargeView.setVisibility(View.VISIBLE);
                    } else {
                        ((MessagesFragmentBinding) getHomeBinding(MessagesFragment.this)).rechargeView.setVisibility(View.GONE);
                    }
                } else {
                    // Opening "likes me" ends selecting mode, which also hides that tab's badge on
                    // the updateBadge call below.
                    if (position == 2) {
                        LikeShipManager.getInstance().setSelecting(false);
                    }
                    ((MessagesFragmentBinding) getLikeBinding(MessagesFragment.this)).rechargeView.setVisibility(View.GONE);
                }
                trackTab(MessagesFragment.this, position);
                if(tabListener != null){
                    tabListener.onMessageTabChange(position);
                }
                // The badge depends on the current page, so it is refreshed after every page
                // change.
                updateBadge();
            }
        });
        UIHelper.fixStatusBar(binding.tabLayout);
        binding.tabLayout.setViewPager(binding.viewPager);
        binding.tabLayout.setOnTabSelectListener(new MessagesTabListener(MessagesFragment.this));
        LikeShipManager.getInstance().addListener(this);
        updateBadge();

        // With recharge off, the button shows only if cached main info allows manual recharge.
        // Missing cached info counts as not allowed, and the fragment then waits for onChange.
        if (!SessionManager.getInstance().isRechargeEnabled()) {
            if (SessionManager.getInstance() == null) {
                throw null;
            }
            VCProto.MainInfoResponse mainInfoResponse = SessionManager.getInstance().getMainInfoCopy();
            boolean manualRechargeEnable = mainInfoResponse == null ? false : mainInfoResponse.manualRechargeEnable;
            if (!manualRechargeEnable) {
                SessionManager.getInstance().addAccountInfoListener(this);
                return;
            }
        }

        showRechargeButton();
    }

    public final void showRechargeButton() {
        binding.rechargeView.setVisibility(View.VISIBLE);
        binding.rechargeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountAnalyticsHelper.logAccountThirdShow(SessionManager.getCurrentJid(), "message", "recharge");
            }
        });
        // Hides the recharge button while the list scrolls and shows it again once scrolling is
        // idle.
        binding.viewPager.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                ((MessagesFragmentBinding) getRecyclerBinding(MessagesFragment.this)).rechargeView.setVisibility(newState == RecyclerView.SCROLL_STATE_IDLE ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    /**
     * The badge on tab 2 shows only while LikeShipManager is selecting and tab 2 is not the
     * current page. Any exception while finding it is swallowed, leaving the badge as it was.
     */
    public final void updateBadge() {
        ImageView badge = null;
        try {
            View tabView = binding.tabLayout.getTabAt(2);
            if (tabView != null) {
                badge = tabView.findViewById(R.id.badge);
            }
            if (badge != null) {
                int position = binding != null ? binding.viewPager.getCurrentItem() : 0;
                boolean hide = !LikeShipManager.getInstance().selecting || position == 2;
                badge.setVisibility(hide ? View.GONE : View.VISIBLE);
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onChange(VCProto.AccountInfo accountInfo) {
        // Account updates can enable recharge later. This path only ever shows the button, never
        // hides it.
        if (SessionManager.getInstance().isRechargeEnabled()) {
            showRechargeButton();
        }
    }

    @Override
    public void onItemChanged(int index, AnchorConverter anchor) {
    }

    @Override
    public void onItemAdded(AnchorConverter anchor) {
    }

    @Override
    public void onItemRemoved(AnchorConverter anchor) {
    }

    @Override
    public void onSelectingChanged(boolean selecting) {
        updateBadge();
    }

    /**
     * Logs one show event per tab. Positions outside 0 to 2 log nothing, and a null fragment
     * throws NullPointerException.
     */
    public static void trackTab(MessagesFragment fragment, int position) {
        if (fragment == null) {
            throw null;
        }
        switch (position) {
            case 0:
                EventLogger.logSimpleEvent("event_message_show");
                break;
            case 1:
                EventLogger.logSimpleEvent("event_i_like_show");
                break;
            case 2:
                EventLogger.logSimpleEvent("event_like_me_show");
        }
    }

    /**
     * All four getters return the same binding.
     */
    public static ViewDataBinding getMessagesBinding(MessagesFragment fragment) {
        return fragment.binding;
    }

    public static ViewDataBinding getLikeBinding(MessagesFragment fragment) {
        return fragment.binding;
    }

    public static ViewDataBinding getHomeBinding(MessagesFragment fragment) {
        return fragment.binding;
    }

    public static ViewDataBinding getRecyclerBinding(MessagesFragment fragment) {
        return fragment.binding;
    }

}
