/*
 * Shows one fragment at a time in the content container and passes activity results on to it.
 * Subclasses call showFragment, which records the fragment in currentFragment for that forwarding.
 */
package com.lorvavan.chat.module.mine;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.base.BindingFragment;

import app.binding.ActivityBaseFragmentBinding;

import com.lorvavan.chat.base.VideoChatActivity;
import com.parau.videochat.R;

/**
 * 可显示 Fragment 的 Activity
 */
public abstract class BaseFragmentActivity extends VideoChatActivity<ActivityBaseFragmentBinding> {

    public Fragment currentFragment;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_base_fragment;
    }

    /**
     * executePendingTransactions runs the replace at once, so the fragment is attached by the time
     * showFragment returns.
     */
    public final void showFragment(BindingFragment fragment) {
        currentFragment = fragment;
        getSupportFragmentManager()
                .beginTransaction()
                .replace(com.parau.videochat.R.id.content, fragment, fragment.getClass().getName())
                .commit();
        getSupportFragmentManager().executePendingTransactions();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Before any fragment has been shown, results go nowhere.
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
