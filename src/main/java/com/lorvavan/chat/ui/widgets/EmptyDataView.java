/*
 * Placeholder item that inflates an icon-and-label layout into itself and exposes setters for the
 * image and the text. Its layout params are set up so that it can be used as a row in a
 * RecyclerView.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.parau.videochat.R;

import androidx.databinding.DataBindingUtil;

import app.databinding2.ImageTextBinding;

public class EmptyDataView extends FrameLayout {

    public ImageTextBinding mBinding;

    public EmptyDataView(Context context) {
        super(context);
        init();
    }

    public EmptyDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmptyDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // RecyclerView layout params make the view fill the list's width while its height wraps
        // its content.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
        // Inflating with attachToRoot set to true adds the layout as a child of this FrameLayout;
        // mBinding holds its icon and label.
        mBinding = (ImageTextBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_empty_data, this, true);
    }

    public void setEmptyImageRes(int resId) {
        mBinding.icon.setImageResource(resId);
    }

    public void setPromptText(String text) {
        mBinding.label.setText(text);
    }

}
