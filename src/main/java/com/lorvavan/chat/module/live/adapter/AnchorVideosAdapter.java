/*
 * Pages through anchor videos with one AnchorVideoFragment per video, each built with the anchor
 * jid, the fixed source "star_video" and the root value given at construction. reload swaps the
 * list and notifies the pager, and getItemPosition then decides per fragment whether it survives
 * that change.
 */
package com.lorvavan.chat.module.live.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import co.chatsdk.core.types.AnchorVideoInfo;

import com.lorvavan.chat.module.live.fragment.AnchorVideoFragment;

import java.util.ArrayList;
import java.util.List;

public class AnchorVideosAdapter extends FragmentStatePagerAdapter{

    private List<AnchorVideoInfo> data = new ArrayList<>();
    private String mRoot;
    private String anchorJid;

    public AnchorVideosAdapter(FragmentManager fm, String anchorJid, String root) {
        super(fm);
        this.anchorJid = anchorJid;
        this.mRoot = root;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // A fragment whose presenter or video info is missing, or whose video is still locked,
        // reports POSITION_NONE so the pager recreates it from the new list; unlocked ones are
        // kept as they are.
        AnchorVideoFragment fragment = (AnchorVideoFragment) object;
        boolean unLocked = fragment.present != null && fragment.present.videoInfo != null && fragment.present.videoInfo.unlocked;
        return unLocked ? POSITION_UNCHANGED : POSITION_NONE;
    }

    @Override
    public AnchorVideoFragment getItem(int position) {
        return AnchorVideoFragment.newInstance(data.get(position), anchorJid, "star_video", mRoot);
    }

    public void reload(List<AnchorVideoInfo> data) {
        // A null list is ignored; an empty one removes every page.
        if (data != null) {
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }
}
