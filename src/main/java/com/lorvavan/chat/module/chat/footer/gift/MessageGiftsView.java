/*
 * Gift panel for a chat screen that shows gift categories as tabbed pages, keeps the displayed gem
 * balance in step with account updates, and either sends a tapped gift or opens a coin store
 * overlay. Setting the fragment manager is what loads the pages, and the store fragment is only
 * added or removed while a fragment manager is present. Taps from the pages arrive at onItemClick,
 * which builds a GiftSendParams, checks the balance through ChatUtils, then calls the GiftSender
 * or opens the store. Hiding the view closes the store, and detaching it stops account updates and
 * the balance animation.
 */
package com.lorvavan.chat.module.chat.footer.gift;

import android.animation.Animator;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorvavan.chat.module.chat.footer.gift.adapter.GiftFragmentAdapter;
import com.lorvavan.chat.module.live.view.AbsWidgetView;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import app.binding.LayoutMessageGiftBinding;
import app.session.AccountInfoListener;
import app.session.SessionManager;
import app.analytics.EventLogger;
import app.chat.core.module.chat.gift.GiftSendParams;
import app.chat.core.module.chat.gift.GiftSender;
import app.chat.core.module.chat.gift.RechargeGiftSender;
import app.chat.message.content.CoinStoreFragment;
import com.lorvavan.chat.module.billing.util.BillingStatTracker;
import app.chat.util.ChatUtils;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.utility.Colors;

import java.util.List;

public class MessageGiftsView extends AbsWidgetView<VCProto.VPBProp, LayoutMessageGiftBinding> implements View.OnClickListener, OnItemClickListener<VCProto.VPBProp>, AccountInfoListener {

    /**
     * Replaced with a new instance on every reload.
     */
    public GiftFragmentAdapter adapter;
    /**
     * Set through setICoinEnoughSendGiftListener; item taps only act when this is a
     * RechargeGiftSender.
     */
    public GiftSender ISendMessage;

    public String mTargetJid;
    /**
     * Passed to the balance check and into the store fragment's arguments under "root".
     */
    public String mRoot;
    /**
     * The store fragment currently shown, or null once it has been removed.
     */
    public CoinStoreFragment mRechargeFragment;
    /**
     * Running balance animation; cancelled before a new one starts and when the view detaches.
     */
    public Animator gemCountsAnimator;

    public String storyId;

    /**
     * Together with storyId, a value other than -1 switches the store's source to "story".
     */
    public int step = -1;

    /**
     * Only reaches the pages when reload builds the adapter, so it must be set before
     * setFragmentManager.
     */
    public String userGiftId;

    /**
     * Both listeners are kept so reload can remove the previous ones; otherwise each reload would
     * add another set of callbacks.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public MessageGiftsView(Context context) {
        super(context);
    }

    public MessageGiftsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageGiftsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_message_gift;
    }

    @Override
    public void setFragmentManager(FragmentManager fragmentManager) {
        super.setFragmentManager(fragmentManager);
        reload(ChatUtils.getPropCategories(SessionManager.getInstance().getMainInfoCopy()));
    }

    @Override
    public void initView() {

        binding.giftPanel.setVisibility(View.VISIBLE);
        binding.guideText.setText(getContext().getString(R.string.guide_send_gift));

        binding.closeButton.setOnClickListener(this);
        binding.rechargeButton.setOnClickListener(this);
        onChange(SessionManager.getInstance().getAccountInfoCopy());
        toggleRechargeFragment(null, false, null);
    }

    public void setRoot(String root) {
        this.mRoot = root;
    }

    public void setUserGiftId(String userGiftId) {
        this.userGiftId = userGiftId;
    }


    public void setTargetJid(String targetJid) {
        this.mTargetJid = targetJid;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            toggleRechargeFragment(null, false, null);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        SessionManager.getInstance().addAccountInfoListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        SessionManager.getInstance().removeAccountInfoListener(this);
        if (gemCountsAnimator != null) {
            gemCountsAnimator.cancel();
            gemCountsAnimator = null;
        }
    }

    @Override
    public void onChange(VCProto.AccountInfo accountInfo) {
        if (accountInfo != null && accountInfo.userAccount != null) {
            updateCoins(accountInfo.userAccount.gemsBalance, true);
            BillingStatTracker.getInstance().track(257);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                toggleRechargeFragment(null, false, null);
                break;
            case R.id.btn_recharge:
                EventLogger.logRechargeShow(null, "chatroom_recharge_button");
                toggleRechargeFragment(null, true, "chatroom_recharge_button");
                break;
            case R.id.v_touch:
                hideView();
                break;
        }
    }

    /**
     * Posting defers the store until the queued work after prepareRecharge has run on the UI
     * thread.
     */
    private void toggleRechargeFragmentDelay(GiftSendParams account) {
        post(new Runnable() {
            @Override
            public void run() {
                toggleRechargeFragment(account, true, "chatroom_recharge");
            }
        });
    }

    /**
     * With toggle true, a new store fragment is added only if none is found under its tag; an
     * existing one is kept and just given the new account. With toggle false, whichever fragment
     * was found or kept is removed. The buttons are updated even without a fragment manager, e.g.
     * toggleRechargeFragment(null, false, null) with no store open only shows recharge and hides
     * close.
     */
    public void toggleRechargeFragment(GiftSendParams account, boolean toggle, String source) {
        if (fragmentManager != null) {
            final String className = CoinStoreFragment.class.getName();
            Fragment fragment = fragmentManager.findFragmentByTag(className);
            if (fragment == null) {
                if (toggle) {
                    binding.rechargeContainer.setVisibility(View.VISIBLE);
                    // A story context overrides whatever source the caller passed.
                    if (step != -1 && !TextUtils.isEmpty(storyId)) {
                        source = "story";
                    }
                    CoinStoreFragment rechargeFragment = new CoinStoreFragment();
                    Bundle bundle = new Bundle(1);
                    bundle.putString("source", source);
                    bundle.putString("root", mRoot);
                    rechargeFragment.setArguments(bundle);
                    mRechargeFragment = rechargeFragment;
                    mRechargeFragment.setAccount(account);
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
                    // The class-name tag is what the findFragmentByTag lookup above relies on to
                    // find this fragment later.
                    transaction.add(R.id.fmt_container, mRechargeFragment, className);
                    transaction.commit();
                }
            } else {
                mRechargeFragment = (CoinStoreFragment) fragment;
                mRechargeFragment.setAccount(account);
            }
            if (mRechargeFragment != null && !toggle) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(mRechargeFragment);
                transaction.commit();
                binding.rechargeContainer.setVisibility(View.GONE);
                mRechargeFragment = null;
            }
        }
        binding.closeButton.setVisibility(toggle ? View.VISIBLE : View.GONE);
        binding.rechargeButton.setVisibility(toggle ? View.GONE : View.VISIBLE);
    }

    /**
     * Wires the tab row to the pager, replaces the old listeners, then loads the categories; tab
     * visibility is decided after loading, because the adapter's count comes from the loaded list.
     */
    public void reload(List<VCProto.PropCategory> categoryList) {

        adapter = new GiftFragmentAdapter(getContext(), fragmentManager, userGiftId);
        adapter.isVideoView( isVideoView() );
        adapter.setClickListener(this);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        if (tabSelectedListener != null) {
            binding.tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        }
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener);
        binding.viewPager.setAdapter(adapter);
        if (pageChangeListener != null) {
            binding.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                binding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        binding.viewPager.addOnPageChangeListener(pageChangeListener);

        // A null list leaves the new adapter empty, so the pager shows no pages and the tabs are
        // hidden.
        adapter.reloadData(categoryList);

        //处理二个下，就不显示tab
        binding.tabLayout.setVisibility(adapter.getCount() > 1 ? View.VISIBLE : View.GONE);

    }

    @Override
    public void onItemClick(VCProto.VPBProp item) {

        final GiftSendParams account = new GiftSendParams();
        account.prop = item;
        account.gemsPrice = item.gemsPrice;
        account.propId = item.id;
        if (ISendMessage instanceof RechargeGiftSender) {
            if (ChatUtils.checkGiftBalance(account, getContext(), mRoot)) {
                callSendGift(account);
            } else {
                EventLogger.logRechargeShow(item.id, "chatroom_recharge");
                if (ChatUtils.isPropSelected(item)) {
                    ((RechargeGiftSender) ISendMessage).prepareRecharge();
                    toggleRechargeFragmentDelay(account);
                } else {
                    toggleRechargeFragment(account, true, "chatroom_recharge");
                }
            }
        }
    }

    /**
     * Same flow as onItemClick, but a successful send is tagged "activity_entrance" instead of
     * "gift_button".
     */
    public void onActivityGiftItemClick(VCProto.VPBProp item) {
        final GiftSendParams account = new GiftSendParams();
        account.prop = item;
        account.gemsPrice = item.gemsPrice;
        account.propId = item.id;
        if (ISendMessage instanceof RechargeGiftSender) {
            if (ChatUtils.checkGiftBalance(account, getContext(), mRoot)) {
                callSendGift(account, "activity_entrance");
            } else {
                EventLogger.logRechargeShow(item.id, "chatroom_recharge");
                if (ChatUtils.isPropSelected(item)) {
                    ((RechargeGiftSender) ISendMessage).prepareRecharge();
                    toggleRechargeFragmentDelay(account);
                } else {
                    toggleRechargeFragment(account, true, "chatroom_recharge");
                }
            }
        }
    }

    /**
     * Does nothing when the number shown already equals amount. Otherwise, with byView, it
     * animates from the shown number to amount over 300 ms, e.g. 120 to 150; without byView it
     * sets the text directly.
     */
    public void updateCoins(long amount, boolean byView) {
        if (binding != null) {
            if (UIHelper.getTextNumber(binding.gemCountsText) != amount) {
                if (byView) {
                    if (gemCountsAnimator != null) {
                        gemCountsAnimator.cancel();
                        gemCountsAnimator = null;
                    }
                    gemCountsAnimator = Colors.animateNumber(binding.gemCountsText, 300, new AccelerateDecelerateInterpolator(), new float[]{UIHelper.getTextNumber(binding.gemCountsText), amount});
                    gemCountsAnimator.start();
                } else {
                    updateCoins(String.valueOf(amount));
                }
            }
        }
    }

    private void updateCoins(String amount) {
        binding.gemCountsText.setText(amount);
    }

    /**
     * Default source for gifts sent from the panel's own pages.
     */
    private void callSendGift(GiftSendParams account) {
        account.source = "gift_button";
        if (ISendMessage != null) {
            ISendMessage.sendGift(account);
        }
    }

    private void callSendGift(GiftSendParams account, String source) {
        account.source = source;
        if (ISendMessage != null) {
            ISendMessage.sendGift(account);
        }
    }

    /**
     * Returns true only if the gift was sent. It returns false for a null item or a failed balance
     * check; in the latter case prepareRecharge runs and the store opens on the next post with
     * source "star_ask_for_gifts".
     */
    public boolean sendGiftByClickAskForAnchor(VCProto.VPBProp item) {

        if (item == null) {
            return false;
        }

        final GiftSendParams account = new GiftSendParams();

        account.prop = item;
        account.gemsPrice = item.gemsPrice;
        account.propId = item.id;
        account.askForAnchor = true;
        // A final copy so the posted Runnable can read the prop id.
        final VCProto.VPBProp prop = item;
        if (ChatUtils.checkGiftBalance(account, getContext(), mRoot)) {
            callSendGift(account);
            return true;
        }

        ((RechargeGiftSender) ISendMessage).prepareRecharge();

        post(new Runnable() {
            @Override
            public void run() {
                EventLogger.logRechargeShow(prop.id, "star_ask_for_gifts");
                toggleRechargeFragment(account, true, "star_ask_for_gifts");
            }
        });

        return false;
    }



    public void setICoinEnoughSendGiftListener(GiftSender l) {
        this.ISendMessage = l;
    }

    public void setStoryId(String storyId) {
        this.storyId = storyId;
    }

    public void setStep(int step) {
        this.step = step;
    }

}
