/*
 * A FrameLayout that inflates the about-us item layout into itself when built and shows one string
 * in that layout's title text view.
 */
package com.lorvavan.chat.module.setting.about.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.binding.AboutUsItemBinding;

import com.parau.videochat.R;

public class AboutUsItemView extends FrameLayout {

    private AboutUsItemBinding mBinding;

    public AboutUsItemView(Context context) {
        super(context);
        init();
    }

    /**
     * Inflation runs in the only constructor, so bindData can be called right after construction;
     * passing this with true attaches the layout's root under this FrameLayout.
     */
    private void init() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.item_about_us_view, this, true);
    }

    public void bindData(String privacy) {
        mBinding.tvTitle.setText(privacy);
    }
}
