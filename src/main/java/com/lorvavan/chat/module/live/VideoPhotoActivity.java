/*
 * Shows an anchor's video and album photos in a swipeable pager. init builds the page list from
 * the intent: the video page comes first when anchorVideoInfo is present, followed by one
 * LiveImageFragment per album URL. The list is reversed for right-to-left layouts and handed to
 * VideoPhotoAdapter, which serves pages straight from it.
 */
package com.lorvavan.chat.module.live;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.binding.VideoPhotoBinding;
import app.payment.userinfo.ClickHandler;

import co.chatsdk.core.types.AnchorVideoInfo;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.module.live.fragment.AnchorVideoFragment;
import com.lorvavan.chat.utility.DimenUtils;
import com.parau.videochat.R;

import java.util.ArrayList;
import java.util.Collections;

public class VideoPhotoActivity extends VideoChatActivity<VideoPhotoBinding> {
    public static final int DEFAULT_ID = 0;

    public ArrayList<Fragment> photoFragments;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_video_photo;
    }

    @Override
    public final void init() {
        photoFragments = new ArrayList<>();

        // index stays -1 only when there is no intent, and then no page is selected explicitly;
        // otherwise it defaults to 0.
        int index = -1;
        if (getIntent() != null) {
            index = getIntent().getIntExtra("index", 0);
            String targetJid = getIntent().getStringExtra("targetJid");
            AnchorVideoInfo anchorVideoInfo = getIntent().getParcelableExtra("anchorVideoInfo");
            ArrayList<String> album = getIntent().getStringArrayListExtra("album");

            if (anchorVideoInfo != null) {
                photoFragments.add(
                        AnchorVideoFragment.newInstance(
                                anchorVideoInfo,
                                targetJid,
                                "details",
                                root
                        )
                );
            }

            if (album != null) {
                for (String s : album) {
                    Bundle bundle = new Bundle();
                    bundle.putString("imageUrl", s);
                    Fragment fragment = new LiveImageFragment();
                    fragment.setArguments(bundle);
                    photoFragments.add(fragment);
                }
            }
        }

        // Reversal shifts positions: with a video and three images, right-to-left position 0 holds
        // the last image and position 3 the video. The index extra is applied to this reordered
        // list.
        if (DimenUtils.isRtl()) {
            Collections.reverse(photoFragments);
        }
        binding.viewPager.setAdapter(new VideoPhotoAdapter(getSupportFragmentManager()));
        if (index >= 0) {
            binding.viewPager.setCurrentItem(index);
        }

        binding.closeView.setOnClickListener(
                new ClickHandler(this, 4)
        );
    }

    /**
     * Pages come from photoFragments, which init fills completely before setting the adapter and
     * does not change afterwards, so getCount stays stable.
     */
    public class VideoPhotoAdapter extends FragmentPagerAdapter {

        public VideoPhotoAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return photoFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return photoFragments.get(position);
        }
    }

}
