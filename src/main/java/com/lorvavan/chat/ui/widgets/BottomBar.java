/*
 * Builds a horizontal tab bar with one inflated item per text resource, and picks its icon lists
 * once at construction from a stored preference. A tap on an item calls checkAt, which records the
 * index and repaints every icon from the light or dark icon set. It then notifies the global
 * page-select listener, switches the home view pager and sets the status bar style. init must run
 * after construction for any tabs to exist, and the listener passed to it must be a
 * BottomBarListener for a selection to reach the pager.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.binding.HomeActivityBinding;
import app.home.dialog.BottomBarListener;
import app.main.core.module.page.PageSelectHolder;
import app.main.core.module.page.listener.OnPageSelectListener;
import prefs.AppPreferences;

import com.lorvavan.chat.module.home.HomeViewPager;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import java.util.ArrayList;
import java.util.List;

public class BottomBar extends LinearLayout {

    /**
     * The five lists run parallel by tab position. Each holds four entries, or five when the
     * nearby preference is set, and init makes one child per textResArray entry, so the icon list
     * index is the child index.
     */
    public final List<Integer> textResArray = new ArrayList<>();
    public final List<Integer> uncheckedImageResArray = new ArrayList<>();
    public final List<Integer> checkedImageResArray = new ArrayList<>();
    public final List<Integer> darkUncheckedImageResArray = new ArrayList<>();
    public final List<Integer> darkCheckedImageResArray = new ArrayList<>();

    /**
     * -1 means no tab is selected yet, so the first checkAt call goes ahead for any index,
     * including 0.
     */
    public int currentIndex = -1;

    public OnCheckedListener onCheckedListener;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(HORIZONTAL);

        initData();
    }

    private void initData() {
        // The preference is read only here, so a later change affects only a newly built
        // BottomBar.
        boolean isShowDiscover = AppPreferences.getInstance().getBoolean("is_nearby_visible");

        textResArray.add(R.string.home_bottom_tab_video_chat);
        textResArray.add(R.string.home_bottom_tab_online);
        textResArray.add(R.string.home_bottom_tab_ranking);
        textResArray.add(R.string.home_bottom_tab_game_center);
        if (isShowDiscover)
            textResArray.add(R.string.home_bottom_tab_Discover);


        uncheckedImageResArray.add(R.drawable.tab_home_default);
        uncheckedImageResArray.add(R.drawable.tab_show_default);
        if (isShowDiscover)
            uncheckedImageResArray.add(R.drawable.tab_nearby_default);

        uncheckedImageResArray.add(R.drawable.tab_messages_default);
        uncheckedImageResArray.add(R.drawable.tab_mine_default);

        checkedImageResArray.add(R.drawable.tab_home_selected);
        checkedImageResArray.add(R.drawable.tab_show_selected);
        if (isShowDiscover)
            checkedImageResArray.add(R.drawable.tab_nearby_selected);

        checkedImageResArray.add(R.drawable.tab_messages_selected);
        checkedImageResArray.add(R.drawable.tab_mine_selected);


        darkUncheckedImageResArray.add(R.drawable.dark_tab_home_default);
        darkUncheckedImageResArray.add(R.drawable.dark_tab_show_default);

        if (isShowDiscover)
            darkUncheckedImageResArray.add(R.drawable.dark_tab_nearby_default);

        darkUncheckedImageResArray.add(R.drawable.dark_tab_messages_default);
        darkUncheckedImageResArray.add(R.drawable.dark_tab_mine_default);

        darkCheckedImageResArray.add(R.drawable.dark_tab_home_selected);
        darkCheckedImageResArray.add(R.drawable.dark_tab_show_selected);

        if (isShowDiscover)
            darkCheckedImageResArray.add(R.drawable.dark_tab_nearby_selected);

        darkCheckedImageResArray.add(R.drawable.dark_tab_messages_selected);
        darkCheckedImageResArray.add(R.drawable.dark_tab_mine_selected);

        setBackgroundColor(getResources().getColor(R.color.black_alpha_2));
    }

    /**
     * Icons are set only here, so items show no icon until the first checkAt. Each item layout
     * must contain R.id.iv. When isDark is true this uses the dark icon lists and a white
     * background; otherwise it uses the default lists and the translucent black background.
     */
    public void changBottomColour(boolean isDark) {
        if (!isDark) {
            for (int i = 0; i < getChildCount(); i++) {
                ImageView imageView = getChildAt(i).findViewById(R.id.iv);
                imageView.setImageResource(i == getCurrentIndex() ? checkedImageResArray.get(i) : uncheckedImageResArray.get(i));
            }

            setBackgroundColor(getResources().getColor(R.color.black_alpha_2));
        } else {
            for (int i = 0; i < getChildCount(); i++) {
                ImageView imageView = getChildAt(i).findViewById(R.id.iv);
                imageView.setImageResource(i == getCurrentIndex() ? darkCheckedImageResArray.get(i) : darkUncheckedImageResArray.get(i));
            }

            setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    public void checkAt(int index) {
        // Tapping the active tab again returns early, which skips the repaint and all
        // notifications.
        if (index == currentIndex) return;

        currentIndex = index;

// 根据position 切换底部导航图标
        changBottomColour(index > textResArray.size() - 3);

        if (null != onCheckedListener) {
            // The cast throws ClassCastException for any other implementation of the empty
            // interface. The cast gives access to the activity binding that holds the view pager.
            BottomBarListener listener = (BottomBarListener) onCheckedListener;

            // The global page listener hears of the selection before the pager switches.
            OnPageSelectListener pageSelectListener = PageSelectHolder.getListener();
            if (pageSelectListener != null) {
                pageSelectListener.onPageSelected(index);
            }

            listener.activity.binding.viewPager.selectPage(index);

            // true is passed only for the message page index, and false for every other page.
            if (index == HomeViewPager.INDEX_MESSAGE) {
                UIHelper.setAndroidNativeLightStatusBar(listener.activity, true);
            } else {
                UIHelper.setAndroidNativeLightStatusBar(listener.activity, false);
            }
        }

    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * Each call appends a full new set of items, so this belongs once per bar. id is copied so
     * that each click listener keeps its own position.
     */
    public void init(OnCheckedListener onCheckedListener) {
        this.onCheckedListener = onCheckedListener;
        for (int i = 0; i < textResArray.size(); i++) {
            final int id = i;
            View item = LayoutInflater.from(getContext()).inflate(R.layout.item_bottom_bar, this, false);

            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkAt(id);
                }
            });
            addView(item);
        }
    }

    /**
     * The interface declares no methods, so the only behaviour checkAt relies on comes from
     * BottomBarListener.
     */
    public interface OnCheckedListener {
    }

    /**
     * A negative index is ignored. GONE hides the item and gives up its space, while VISIBLE
     * restores it.
     */
    public void setItemShow(int index, boolean show) {
        if (index < 0) {
            return;
        }
        View childAt = getChildAt(index);
            childAt.setVisibility(show ? View.VISIBLE : View.GONE);

    }


    /**
     * getChildAt returns null for an index past the last child, so the null check turns that case
     * into a no-op. Each item layout must contain R.id.badge.
     */
    public void setBadgeShow(int index, boolean show) {
        if (index < 0) {
            return;
        }
        View childAt = getChildAt(index);
        if (null != childAt) {
            View badge = childAt.findViewById(R.id.badge);
            badge.setVisibility(show ? VISIBLE : GONE);
        }
    }
}
