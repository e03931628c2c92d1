/*
 * The live screen's slide-up emoji panel. reload() copies the emoji groups and rebuilds one tab
 * and one EmojiPageView page per group. The inner pager adapter binds each page to its group when
 * the ViewPager asks for it. Tabs and pager are linked both ways, so swiping moves the tab
 * indicator and tapping a tab moves the pager. Emoji taps on any page reach the click listener
 * inherited from AbsWidgetView. updateView refreshes the pages and the tab lock icons.
 */
package com.lorvavan.chat.module.live.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import app.session.BalanceManager;

import app.binding.TabVideoEmojiBinding;
import app.binding.VideoEmojisBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.lorvavan.chat.module.chat.footer.sticker.EmojiPageView;
import com.lorvavan.chat.module.live.LiveHelper;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.parau.videochat.R;

import java.util.ArrayList;
import java.util.List;

import app.chat.message.material.MaterialGroup;
import app.chat.message.material.MaterialItem;

/**
 * 直播间的Emoji窗
 */
public class EmojisView extends AbsWidgetView<MaterialItem, VideoEmojisBinding> {

    /**
     * Kept in the same order as fragments and the tabs; the adapter pairs them by position.
     */
    private List<MaterialGroup> data = new ArrayList<>();//live emojis data
    private List<EmojiPageView> fragments = new ArrayList<>();//pages
    private EmojisPagerAdapter adapter;//pager adapter
    /**
     * Held so reload can pass it to the adapter when the adapter is created.
     */
    private OnItemClickListener<VCProto.MaterialCategory> onUnlockClickListener;//解锁点击事件

    public EmojisView(Context context) {
        super(context);
    }

    public EmojisView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojisView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Field initializers run after AbsWidgetView's constructor has called initView, so this
     * listener and the lists above are still null inside initView. Pages receive the listener
     * later, in createItemViews.
     */
    private OnItemClickListener<MaterialItem> defaultItemClickListener = new OnItemClickListener() {

        @Override
        public final void onItemClick(Object o) {
            MaterialItem emojiBean = (MaterialItem) o;
            // clickListener is read at tap time, so a listener set after the pages were built
            // still gets taps.
            if (EmojisView.this.clickListener != null) {
                EmojisView.this.clickListener.onItemClick(emojiBean);
            }
        }
    };

    @Override
    public void initView() {
        binding.vTouch.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_emojis;
    }

    /**
     * The adapter and the tab and pager wiring are created only on the first call; later calls
     * only swap the data. The unlock listener reaches the adapter only at that first call, so
     * setOnUnlockClickListener must come before the first reload.
     */
    public void reload(List<MaterialGroup> emojis) {
        if (adapter == null) {
            adapter = new EmojisPagerAdapter();
            adapter.setOnUnlockClickListener(onUnlockClickListener);
            binding.viewPager.setAdapter(adapter);
            binding.viewPager.addOnPageChangeListener(
                    new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout)
            );

            //Tab切换行为
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    binding.viewPager.setCurrentItem(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }
            });
        }

        // The tabs and divider show only for two or more groups. A null list hides them but keeps
        // the existing pages.
        binding.tabLayout.setVisibility(emojis != null && emojis.size() > 1 ? VISIBLE : GONE);
        binding.tabDivider.setVisibility(emojis != null && emojis.size() > 1 ? VISIBLE : GONE);

        // A null list leaves data and pages unchanged. An empty list clears them, leaving a pager
        // with no pages.
        if (emojis != null) {
            data.clear();
            data.addAll(emojis);
            // The pages are rebuilt before notifyDataSetChanged, so getCount matches the new data
            // when the pager refreshes.
            createViews(data);
            adapter.notifyDataSetChanged();
        }
    }

    public void setOnUnlockClickListener(OnItemClickListener<VCProto.MaterialCategory> listener) {
        onUnlockClickListener = listener;
    }

    private void createViews(List<MaterialGroup> data) {

        // Tabs and pages are rebuilt in the same loop, so tab i and page i always belong to group
        // i.
        binding.tabLayout.removeAllTabs();
        fragments.clear();
        for (MaterialGroup category : data) {
            fragments.add(createItemViews());
            binding.tabLayout.addTab(createTabs(category));
        }
    }

    private TabLayout.Tab createTabs(MaterialGroup category) {

        Context context = getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating without a parent drops the root's XML layout params, so they are set
        // explicitly to fill the tab.
        TabVideoEmojiBinding itemView = (TabVideoEmojiBinding) DataBindingUtil.inflate(
                inflater,
                R.layout.tab_video_emoji,
                null,
                false
        );
        itemView.getRoot().setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        itemView.setIcon(category.category.categoryIcon);
        // The lock icon shows when canPurchaseEmojiCategory returns true for the group's category
        // and is hidden otherwise.
        boolean canPurchaseEmojiCategory = LiveHelper.canPurchaseEmojiCategory(category.category);
        int visibility = !canPurchaseEmojiCategory ? View.GONE : View.VISIBLE;
        itemView.ivTabLock.setVisibility(visibility);

        View tabView = itemView.getRoot();
        RequestManager tabLoader = Glide.with(tabView);
        // The MaterialGroup object itself is the Glide model, so Glide needs a model loader
        // registered for that type.
        RequestBuilder<Drawable> load = tabLoader.asDrawable().load(category);
        ImageView ivIcon = itemView.ivIcon;
        load.into(ivIcon);
        // The group is stored as the tab view's tag so updateTabLockView can read it back later.
        tabView.setTag(category);
        TabLayout.Tab inflateTab = binding.tabLayout.newTab();
        return inflateTab.setCustomView(tabView);
    }

    private EmojiPageView createItemViews() {
        return new EmojiPageView(getContext(), defaultItemClickListener);
    }

    /**
     * Because getItemPosition returns POSITION_NONE, notifying rebuilds every page, and the lock
     * icons are refreshed after that.
     */
    public void updateView() {

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        updateTabLockView();
    }

    /**
     * 更新Tab锁定状态
     */
    private void updateTabLockView() {
        // There are no tabs before the first non-null reload, so there is nothing to update.
        if (binding.tabLayout.getTabCount() <= 0) {
            return;
        }
        BalanceManager.getInstance().getClass();
        VCProto.UserAccount userAccount = BalanceManager.getUserAccount();
        // Icons are refreshed only when the account has at least one purchased emoji; otherwise
        // they keep the state set in createTabs.
        boolean has = userAccount != null && userAccount.purchasedEmojis != null
                && userAccount.purchasedEmojis.length > 0;

        if (has) {
            for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
                if (tab != null) {
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        Object tag = customView.getTag();
                        if (tag != null) {
                            View viewById = customView.findViewById(R.id.iv_tab_lock);
                            if (viewById != null) {
                                VCProto.MaterialCategory materialCategory = null;
                                if (tag instanceof VCProto.MaterialCategory) {
                                    materialCategory = (VCProto.MaterialCategory) tag;
                                }
                                boolean canPurchaseEmojiCategory = LiveHelper.canPurchaseEmojiCategory(materialCategory);
                                viewById.setVisibility(canPurchaseEmojiCategory ? VISIBLE : GONE);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The pages are pre-built views held in fragments. Each one is added to the container on
     * demand and removed on destroy, and the view itself serves as the page key.
     */
    public class EmojisPagerAdapter extends PagerAdapter {

        private OnItemClickListener<VCProto.MaterialCategory> onUnlockClickListener;

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The group is bound at every instantiation, so a rebuilt page shows the current data.
            EmojiPageView itemView = fragments.get(position);
            MaterialGroup bean = data.get(position);
            itemView.bindData(bean);
            // A page receives the unlock listener only here, when it is instantiated.
            itemView.setOnUnlockClickListener(onUnlockClickListener);
            container.addView(itemView);
            return itemView;
        }

        @Override
        public int getItemPosition(Object object) {
            // Marks every existing page stale, so notifyDataSetChanged destroys and
            // re-instantiates all of them.
            return PagerAdapter.POSITION_NONE;
        }

        public void setOnUnlockClickListener(OnItemClickListener<VCProto.MaterialCategory> listener) {
            onUnlockClickListener = listener;
        }
    }
}
