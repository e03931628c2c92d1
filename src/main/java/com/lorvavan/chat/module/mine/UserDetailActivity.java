/*
 * Opens a user's detail page from either a UserProfile or a jid. The caller passes source, root
 * and price, or a fromCard flag, as intent extras. init reads those extras and uses
 * SessionManager.isAnchorJid to choose between a UserDetailAnchorFragment and a
 * UserDetailBaseFragment, then shows it through BaseFragmentActivity. The page slides in from the
 * bottom and finish slides it out the same way.
 */
package com.lorvavan.chat.module.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.parau.videochat.R;

import app.session.SessionManager;

public class UserDetailActivity extends BaseFragmentActivity {

    /**
     * Holds the fragment from the latest init; it is set to null just before being rebuilt.
     */
    public UserDetailBaseFragment detailFragment;

    public static void startWithProfile(Context context, UserProfile userProfile, String source,String root, int price) {
        Intent intent = new Intent(context, UserDetailActivity.class);
        intent.putExtra("user", userProfile);
        intent.putExtra("source", source);
        intent.putExtra("root", root);
        intent.putExtra("price", price);
        context.startActivity(intent);

        // Only an Activity can override its pending transition, so other contexts open the page
        // with the default animation.
        if (context instanceof Activity) {
            ((Activity)context).overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);
        }
    }

    /** The detail page of a profile, under the name the likes list calls it by. */
    public static void startWithUser(Context context, UserProfile userProfile, String source, String root, int price) {
        startWithProfile(context, userProfile, source, root, price);
    }

    /**
     * Carries the same extras as startWithProfile except the profile, so init finds no user and
     * passes null to the fragment.
     */
    public static void startWithJid(Context context, String jid, String source, String root, int price) {
        Intent intent = new Intent(context, UserDetailActivity.class);
        intent.putExtra("jid", jid);
        intent.putExtra("source", source);
        intent.putExtra("root", root);
        intent.putExtra("price", price);
        context.startActivity(intent);

        if (context instanceof Activity) {
            ((Activity)context).overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);
        }
    }

    /** The detail page of a jid, under the name the chat rows and lists call it by. */
    public static void start(Context context, String jid, String source, String root, int price) {
        startWithJid(context, jid, source, root, price);
    }

    /**
     * Opens a match card's anchor (fromCard set) for a result under request code 1: ChatBarView
     * answers 1 for like and 2 for dislike, and the discover tab swipes the card out with it.
     */
    public static void startForResult(Activity activity, String jid, String source, String root) {
        Intent intent = new Intent(activity, UserDetailActivity.class);
        intent.putExtra("jid", jid);
        intent.putExtra("source", source);
        intent.putExtra("root", root);
        intent.putExtra("fromCard", true);
        // No price extra is put here, so init reads the -1 default.
        activity.startActivityForResult(intent, 1);
        activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);
    }

    /**
     * Called again from onUserInfoUpdated, so it builds and shows a new fragment from the same intent
     * each time.
     */
    @Override
    public final void init() {
        String jid = getIntent().getStringExtra("jid");
        String source = getIntent().getStringExtra("source");
        UserProfile user = getIntent().getParcelableExtra("user");
        // This is true only when the page was started through startForResult, and only the anchor
        // fragment receives it.
        boolean firstChat = getIntent().getBooleanExtra("fromCard", false);

        // A profile's own jid wins over a jid extra, so the anchor check uses the profile's id
        // when both are present.
        if (user != null) {
            jid = user.getJId();
        }
        int price = getIntent().getIntExtra("price", -1);
        detailFragment = null;
        // Anchors receive the same arguments as other users plus fromCard.
        if (SessionManager.isAnchorJid(jid)) {
            Bundle bundle = new Bundle();
            bundle.putString("jid", jid);
            bundle.putString("source", source);
            bundle.putParcelable("user", user);
            bundle.putBoolean("fromCard", firstChat);
            bundle.putInt("price", price);
            UserDetailAnchorFragment fragment = new UserDetailAnchorFragment();
            fragment.setArguments(bundle);
            detailFragment = fragment;
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("jid", jid);
            bundle.putString("source", source);
            bundle.putParcelable("user", user);
            bundle.putInt("price", price);
            UserDetailBaseFragment fragment = new UserDetailBaseFragment();
            fragment.setArguments(bundle);
            detailFragment = fragment;
        }
        showFragment(detailFragment);
    }

    @Override
    public final void finish() {
        // The slide-out must follow super.finish to apply to this close, so the page leaves
        // downward while the one below stays.
        super.finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
    }

    @Override
    public final void onUserInfoUpdated(VCProto.UserInfo userInfo) {
        init();
    }
}
