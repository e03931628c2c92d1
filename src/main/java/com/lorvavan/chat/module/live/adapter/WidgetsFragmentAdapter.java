/*
 * Shows one tab per prop category, each a PropsFragment. getItem splits that category's props into
 * pages of 8 and puts them, the video flag and the user gift id into the fragment's arguments,
 * then sets the click listener on the fragment's field. getPageTitle reads the category name.
 * Because getItemPosition returns POSITION_NONE, reloadData rebuilds every tab, and isVideoView
 * and setClickListener only affect fragments created after they are called.
 */
package com.lorvavan.chat.module.live.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lorvavan.chat.module.live.fragment.PropsFragment;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import app.chat.util.ChatUtils;
import gift.PropCategory;

public class WidgetsFragmentAdapter extends FragmentStatePagerAdapter{

    private OnItemClickListener<VCProto.VPBProp> clickListener;
    List<PropCategory> data = new ArrayList<>();
    private boolean isVideoView = false;
    private String userGiftID;

    public WidgetsFragmentAdapter(FragmentManager fm, String userGiftID) {
        super(fm);
        this.userGiftID = userGiftID;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Fragment getItem(int position) {
        PropsFragment fragment;
        // A position outside the list yields a null fragment instead of throwing.
        if (position >= 0 && position < data.size()) {
            // Pages of 8 props, in an ArrayList so it can go into the Bundle as a Serializable.
            ArrayList<List<VCProto.VPBProp>> list = new ArrayList<>(ChatUtils.pages(data.get(position).props, 8));
            fragment = new PropsFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("extra_data", list);
            bundle.putBoolean("source", isVideoView);
            bundle.putString("user_gift_Id", userGiftID);
            fragment.setArguments(bundle);
        } else {
            fragment = null;
        }
        if (fragment != null) {
            // The listener is set on the field rather than put in the Bundle, since a listener is
            // not one of the values placed in the arguments.
            fragment.propsView = clickListener;
        }
        return fragment;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every fragment is dropped on notifyDataSetChanged, so reloaded categories show new props
        // and titles.
        return POSITION_NONE;
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Out-of-range positions and null categories both give an empty title.
        if (position < 0 || position >= data.size()) {
            return "";
        }
        PropCategory pair = data.get(position);
        return pair != null ? pair.category.categoryName : "";
    }


    public void isVideoView(boolean isVideoView) {
        this.isVideoView = isVideoView;
    }

    public void reloadData(List<PropCategory> data) {
        // A null list is ignored; an empty list removes all tabs.
        if (data != null) {
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }
    public void setClickListener(OnItemClickListener<VCProto.VPBProp> clickListener) {

        this.clickListener = clickListener;
    }
}
