/*
 * Shows the coin store dialog over a blank page and ties the page's life to it: start passes
 * source and root as extras, initViews shows the dialog, and a fragment callback finishes the page
 * when the dialog is destroyed.
 */
package com.lorvavan.chat.module.billing.ui.coin;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorvavan.chat.base.VideoChatActivity;
import com.parau.videochat.R;

import app.binding.ActivityBuyCoinsBinding;

/**
 * The coin store page: the coin store ({@link RechargeDialogFragment}) for the given source and
 * root; the page closes with it.
 */
public class BuyCoinActivity extends VideoChatActivity<ActivityBuyCoinsBinding> {

    public static void start(Context context, String source, String root) {
        context.startActivity(new Intent(context, BuyCoinActivity.class)
                .putExtra("source", source)
                .putExtra("root", root));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_coins;
    }

    @Override
    public void initViews() {
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment fragment) {
                // A rotation also destroys the dialog before rebuilding it, so finishing then
                // would close a page the system is about to restore.
                if (fragment instanceof RechargeDialogFragment && !isChangingConfigurations()) {
                    finish();
                }
            }
        }, false);
        // After a rebuild the fragment manager restores the dialog itself, and showing it again
        // would stack a second one.
        if (savedInstanceState == null) {
            RechargeDialogFragment.newInstance(source, root).show(getSupportFragmentManager(), "RechargeDialogFragment");
        }
    }
}
