/*
 * Placeholder panel that starts GONE and shows a message and an image for one of three states: no
 * data, load failed or no network. showStatus selects the state, controls the retry button and can
 * also show a toast. Clicks on the retry button, and on the image once showEmptyData has run, go
 * to the listener given to setListener.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.parau.videochat.R;

import androidx.databinding.DataBindingUtil;

import app.databinding2.ViewEmptyBinding;

public class EmptyView extends FrameLayout implements View.OnClickListener {

    /**
     * Values showStatus accepts. Any other value changes no content, and a toast for it uses
     * emptyText.
     */
    public static final int STATUS_NO_NETWORK = 0;
    public static final int STATUS_NO_DATA = 1;
    public static final int STATUS_LOAD_FAILED = 2;

    public ViewEmptyBinding mBinding;
    public OnClickListener mListener;
    public String emptyText;
    public int emptyImageRes;

    public EmptyView(Context context) {
        super(context);
        init();
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mBinding = (ViewEmptyBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_empty, this, true);
        // The default no-data message, which setEmptyText can replace before showEmptyData runs.
        emptyText = getContext().getString(R.string.no_data_empty);
        mBinding.retry.setOnClickListener(this);
        setVisibility(GONE);
    }

    public void showEmptyData() {
        mBinding.message.setText(emptyText);
        // An emptyImageRes of 0 means no custom image has been set, so the default drawable is
        // shown.
        mBinding.image.setImageResource(emptyImageRes != 0 ? emptyImageRes : R.drawable.default_empty);
        // Once the image has a click listener it keeps it, even after a later switch to the
        // load-failed or no-network state.
        mBinding.image.setOnClickListener(this);
        setVisibility(VISIBLE);
    }

    public void hideRetry() {
        mBinding.retry.setVisibility(GONE);
    }

    public void showLoadFail() {
        mBinding.message.setText(R.string.load_failed);
        mBinding.image.setImageResource(R.drawable.load_failed);
        setVisibility(VISIBLE);
    }

    public void showNoNetWork() {
        mBinding.message.setText(getContext().getString(R.string.no_connection));
        mBinding.image.setImageResource(R.drawable.load_no_internet);
        setVisibility(VISIBLE);
    }


    public void showStatus(int status, boolean clearMessage, boolean needToast, boolean hideRetryWhenEmpty) {
        // The retry button is shown again on every call, so an earlier hideRetry does not carry
        // over; only STATUS_NO_DATA with hideRetryWhenEmpty hides it again.
        mBinding.retry.setVisibility(VISIBLE);
        // When clearMessage is true, the message, the image and the visibility are all left
        // unchanged; only the retry button and the optional toast are affected.
        if (!clearMessage) {
            switch (status) {
                case STATUS_NO_DATA:
                    showEmptyData();
                    if (hideRetryWhenEmpty) hideRetry();
                    break;
                case STATUS_LOAD_FAILED:
                    showLoadFail();
                    break;
                case STATUS_NO_NETWORK:
                    showNoNetWork();
                    break;
            }
        }
        if (needToast) {
            // Both no-data and unknown statuses fall back to emptyText for the toast.
            String strTips = emptyText;
            if (status == STATUS_NO_NETWORK) {
                strTips = getContext().getString(R.string.no_connection);
            } else if (status == STATUS_LOAD_FAILED) {
                strTips = getContext().getString(R.string.load_failed);
            }
            Toast.makeText(getContext(), strTips, Toast.LENGTH_SHORT).show();
        }
    }

    public void setListener(OnClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * The clicked view is passed on as it is, so the listener can tell the retry button from the
     * image.
     */
    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.onClick(v);
        }
    }

    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
    }

    public void setEmptyImageRes(int emptyImageRes) {
        this.emptyImageRes = emptyImageRes;
    }
}
