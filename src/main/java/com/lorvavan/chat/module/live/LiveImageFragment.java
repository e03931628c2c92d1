/*
 * Fragment that inflates fragment_image and loads the URL from its imageUrl argument into the
 * binding's image view.
 */
package com.lorvavan.chat.module.live;

import app.base.BindingFragment;
import app.binding.FragmentImageBinding;
import app.notify.ImageLoader;

import com.parau.videochat.R;

/**
 * 显示图片的Fragment
 */
public class LiveImageFragment extends BindingFragment<FragmentImageBinding> {
    public static final int DEFAULT_INT = 0;

    @Override
    public final void initView() {
        // Arguments must be set before initView runs; without them, getArguments() returns null
        // and this line fails.
        String imageUrl = getArguments().getString("imageUrl");
        ImageLoader.load(binding.imageView, imageUrl);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_image;
    }
}
