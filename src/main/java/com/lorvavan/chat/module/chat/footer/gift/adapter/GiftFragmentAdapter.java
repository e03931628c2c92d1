/*
 * Pager adapter that turns each gift category into a PropsFragment page, titled with the category
 * name. Each page gets its category's props sorted by priority and split by ChatUtils.pages into
 * groups of 8, plus the video flag and user gift id, as arguments; the click listener is set
 * directly on the fragment. Because getItemPosition reports POSITION_NONE, notifyDataSetChanged in
 * reloadData makes the pager rebuild every page.
 */
package com.lorvavan.chat.module.chat.footer.gift.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lorvavan.chat.protocol.nano.VCProto;

import com.lorvavan.chat.module.live.fragment.PropsFragment;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import app.chat.util.ChatUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GiftFragmentAdapter extends FragmentStatePagerAdapter {

    public List<VCProto.PropCategory> data = new ArrayList();
    public Context context;

    public OnItemClickListener<VCProto.VPBProp> clickListener;

    /**
     * Passed to each page as the "source" boolean argument.
     */
    public boolean isVideoView = false;

    public String userGiftId;

    public void isVideoView(boolean veedView) {
        this.isVideoView = veedView;
    }

    public GiftFragmentAdapter(Context context, FragmentManager fm, String userGiftId) {
        super(fm);
        this.context = context;
        this.userGiftId = userGiftId;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // An out-of-range position or a null category gives an empty title.
        if (position >= 0 && position < data.size()) {
            VCProto.PropCategory category = data.get(position);
            if (category != null) {
                return category.categoryName;
            }
        }
        return "";
    }

    @Override
    public Fragment getItem(int position) {

        PropsFragment fragment = null;
        // An out-of-range position yields null rather than a page.
        if (position >= 0 && position < data.size()) {
            VCProto.PropCategory category = data.get(position);
            ArrayList<List<VCProto.VPBProp>> propList = convertData(category);

            fragment = new PropsFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("extra_data", propList);
            bundle.putBoolean("source", isVideoView);
            bundle.putString("user_gift_Id", userGiftId);
            fragment.setArguments(bundle);
        }

        if (fragment != null) {
            fragment.propsView = clickListener;
        }
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return data.size();
    }


    /**
     * A null list keeps the current pages and skips the change notification.
     */
    public void reloadData(List<VCProto.PropCategory> list) {
        if (list != null) {
            data.clear();
            data.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setClickListener(OnItemClickListener<VCProto.VPBProp> l) {
        this.clickListener = l;
    }


    private ArrayList<List<VCProto.VPBProp>> convertData(VCProto.PropCategory category) {
        ArrayList<VCProto.VPBProp> propList = new ArrayList<>();
        // A null category gives an empty list, which is still sorted and paged.
        if (category != null) {
            propList.addAll( Arrays.asList( category.vpbProps) );
        }
        Collections.sort(propList, new PriorityComparator());
        return new ArrayList<>(ChatUtils.pages(propList, 8));
    }

    /**
     * Orders props by ascending priority by subtraction, e.g. priorities 3 and 5 give -2, so 3
     * comes first.
     */
    public class PriorityComparator implements Comparator {
        @Override
        public int compare(Object lhs, Object rhs) {
            return ((VCProto.VPBProp) lhs).priority - ((VCProto.VPBProp) rhs).priority;
        }
    }

}
