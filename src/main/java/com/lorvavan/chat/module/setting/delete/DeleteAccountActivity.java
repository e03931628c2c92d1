/*
 * Activity that hosts the delete-account flow. On init it puts a new DeleteAccountFragment, with
 * an empty argument bundle, into the container with id parent, and on finish it plays a slide
 * transition instead of the default one.
 */
package com.lorvavan.chat.module.setting.delete;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.binding.DeleteAccountBinding;

import com.lorvavan.chat.base.VideoChatActivity;
import com.parau.videochat.R;

import deleteaccount.DeleteAccountFragment;

public class DeleteAccountActivity extends VideoChatActivity<DeleteAccountBinding> {
    @Override
    public final int getLayoutId() {
        return R.layout.activity_delete_account;
    }

    @Override
    public final void init() {
        int i = DeleteAccountFragment.sState;
        FragmentManager fragmentManager = getSupportFragmentManager();
        Bundle bundle = new Bundle();
        Fragment deleteAccountFragment = new DeleteAccountFragment();
        deleteAccountFragment.setArguments(bundle);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.parent, deleteAccountFragment, null);
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, 0, 0);
        // Allowing state loss lets the commit go through even after the activity's state has been
        // saved, at the cost that this transaction may be missing if the activity is later
        // restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public final void finish() {
        super.finish();
        // overridePendingTransition is called right after finish so the closing uses the slide-in
        // and slide-out animations.
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }
}
