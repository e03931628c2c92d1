/*
 * Hosts a video call screen and picks which call fragment to show from the launching intent. The
 * static starters check that the chat session is authenticated and build the intent.
 * startFakeRingCall sets extra_fake_ring and a type, which showCallFragment maps to an outgoing or
 * callback fragment in the connect container; other launches get a VideoChatFragment in the main
 * container. init creates the presenter first, and match calls begin with a wait-mode or
 * anchor-online fragment that can hand over to the call fragment. Finishing stops the ringtone
 * and, two seconds later, refreshes the account info.
 */
package com.lorvavan.chat.module.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.binding.LiveBinding;
import app.session.SessionManager;

import com.lorvavan.chat.App;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.module.live.fragment.AnchorOnlineCallFragment;
import com.lorvavan.chat.module.live.fragment.CallBackFragment;
import com.lorvavan.chat.module.live.fragment.OutgoingCallFragment;
import com.lorvavan.chat.module.live.fragment.VideoChatFragment;
import com.lorvavan.chat.module.live.fragment.WaitModeFragment;
import com.lorvavan.chat.module.live.present.LivePresenter;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import co.chatsdk.core.session.NM;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import app.chat.util.ChatUtils;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import app.rx.empty.EmptyAction;
import app.rx.empty.EmptyErrorConsumer;

public class LiveActivity extends VideoChatActivity<LiveBinding> {
    public static final int DEFAULT_ID = 0;
    /**
     * Created first in init; the non-fake branch of showCallFragment looks up the call fragment
     * through its fragment manager, so the presenter must exist before that branch runs.
     */
    public LivePresenter presenter;
    /**
     * The fragment chosen by the non-fake branch of showCallFragment; back presses and permission
     * results go to it. It stays null for fake-ring launches and for fragments that init shows
     * directly.
     */
    public Fragment currentFragment;
    public Fragment connectFragment;

    /**
     * The given FragmentManager is moved to the end of the cloud anchor dialog manager's list
     * (removed, then added), so it appears once and last; this happens even when the auth check
     * below fails. The account extra falls back to "" when no user info copy exists.
     */
    public static void startCall(Context context, String contact, String source, FragmentManager fragmentManager, String root, boolean cloudAnchors, int price) {
        LinkedList<FragmentManager> managers = CloudAnchorDialogManager.getInstance().fragmentManagers;
        if (fragmentManager != null) {
            managers.remove(fragmentManager);
            managers.add(fragmentManager);
        }
        managers.size();
        VCProto.UserInfo userInfo = SessionManager.getInstance().getUserInfoCopy();
        String account = userInfo == null ? "" : userInfo.jid;

        // Without an authenticated chat session the user sees a bad-connection toast and no
        // activity starts.
        if (!NM.auth().isAuthenticated()) {
            Toast.makeText(context, context.getResources().getString(R.string.bad_internet_connection), Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra("EXTRA_ACCOUNT", account);
        intent.putExtra("EXTRA_CONTACT", contact);
        intent.putExtra("EXTRA_CALL_STREAMS", "VIDEO");
        intent.putExtra("EXTRA_CONVER_STATE", CallState.CALL);
        intent.putExtra("source", source);
        intent.putExtra("root", root);
        intent.putExtra("price", price);
        intent.putExtra("extra_cloud_anchors", cloudAnchors);
        // Starting an activity from a context that is not an activity requires NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * type selects the fragment in showCallFragment: 1 gives OutgoingCallFragment, 2 gives
     * CallBackFragment, and any other value makes the activity finish at once. For example, the
     * callback path passes type 2, step -1, an empty story id and the looked-up price.
     */
    public static void startFakeRingCall(
            App app,
            String contact,
            String source,
            String root,
            String storyId,
            int step,
            String resourceName,
            int type,
            int price
    ) {
        if (!NM.auth().isAuthenticated()) {
            Toast.makeText(app, app.getResources().getString(R.string.bad_internet_connection), Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(app, LiveActivity.class);
        // Unlike startCall, the account is read straight from the current session jid.
        intent.putExtra("EXTRA_ACCOUNT", SessionManager.getCurrentJid());
        intent.putExtra("EXTRA_CONTACT", contact);
        intent.putExtra("resource_name", resourceName);
        intent.putExtra("EXTRA_CALL_STREAMS", "VIDEO");
        intent.putExtra("EXTRA_CONVER_STATE", CallState.CALL);
        intent.putExtra("source", source);
        intent.putExtra("extra_fake_ring", true);
        intent.putExtra("root", root);
        intent.putExtra("story_id", storyId);
        intent.putExtra("step", step);
        intent.putExtra("type", type);
        intent.putExtra("price", price);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_live;
    }

    /**
     * Lets the call screen appear over the lock screen, turns the display on and keeps it on; the
     * entry animation grows in from the bottom.
     */
    @Override
    public final void setupWindowFlags() {
        overridePendingTransition(R.anim.grow_from_bottom, R.anim.fade_out);
        Window window = getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        winParams.flags |= WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON;
        window.setAttributes(winParams);
    }

    /**
     * Replaces the content of fragment_container with a fade in and a fade out; the pop animations
     * are 0, so going back plays none.
     */
    public final void showFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, 0, 0);
        transaction.replace(R.id.fragment_container, fragment, null);
        // add the transaction to the back stack without a name
        transaction.addToBackStack(null);
        // commitAllowingStateLoss lets this run even after the state has been saved, where commit
        // would throw; such a change is not kept if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * The fake-ring branch puts the fragment in fragment_connect, keeps it in connectFragment and
     * leaves currentFragment unchanged. Every other launch needs EXTRA_CONVER_STATE set to CALL or RING,
     * or the activity finishes.
     */
    public final void showCallFragment() {
        Intent intent = getIntent();

        Fragment fragment = null;

        // Defaults apply when extras are absent: -1 for type and price, 0 for step. A type of -1
        // reaches the default case, and the activity finishes.
        if (intent != null && intent.getBooleanExtra("extra_fake_ring", false)) {
            int type = intent.getIntExtra("type", -1);

            String contact = intent.getStringExtra("EXTRA_CONTACT");
            String source = intent.getStringExtra("source");
            String resourceName = intent.getStringExtra("resource_name");
            String storyId = intent.getStringExtra("story_id");
            int price = intent.getIntExtra("price", -1);
            int step = intent.getIntExtra("step", 0);
            Bundle ringingExtras = intent.getBundleExtra("extra_bundle");

            switch (type) {
                case 1:
                    fragment = new OutgoingCallFragment();
                    break;

                case 2: {
                    fragment = new CallBackFragment();
                }
                break;

                default:
                    break;
            }

            if (fragment == null) {
                finish();
                return;
            }

            // The arguments are rebuilt with state CALL and the current session jid as the
            // account, whatever the intent held, plus the contact, price and other call details.
            Bundle extrasForRebinding = new Bundle();
            extrasForRebinding.putSerializable("EXTRA_CONVER_STATE", CallState.CALL);
            extrasForRebinding.putString("EXTRA_ACCOUNT", SessionManager.getCurrentJid());
            extrasForRebinding.putString("EXTRA_CONTACT", contact);
            extrasForRebinding.putString("source", source);
            extrasForRebinding.putString("story_id", storyId);
            extrasForRebinding.putInt("step", step);
            extrasForRebinding.putString("resource_name", resourceName);
            extrasForRebinding.putInt("price", price);
            extrasForRebinding.putParcelable("extra_bundle", ringingExtras);
            fragment.setArguments(extrasForRebinding);

            connectFragment = fragment;

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, 0, 0);
            fragmentTransaction.replace(R.id.fragment_connect, fragment, null);
            // Unlike showFragment, this transaction is not added to the back stack.
            fragmentTransaction.commitAllowingStateLoss();

        } else {
            LivePresenter livePresenter = presenter;
            Intent contentIntent = getIntent();
            if (contentIntent != null && contentIntent.getExtras() != null) {
                Bundle extras = contentIntent.getExtras();
                // A missing state or any state other than CALL or RING leaves fragment null and finishes
                // below.
                CallState state = (CallState) extras.getSerializable("EXTRA_CONVER_STATE");
                if (state != null) {
                    switch (state) {
                        case RING:
                        case CALL: {
                            // reuse an attached call fragment, or create one for the call state
                            String simpleName = VideoChatFragment.class.getSimpleName();
                            fragment = livePresenter.fragmentManager.findFragmentByTag(simpleName);
                            // A new VideoChatFragment gets state CALL even when the intent said
                            // RING. Its price defaults to -1 and its cloud-anchors flag to false.
                            if (fragment == null) {
                                String contact = extras.getString("EXTRA_CONTACT");
                                String source = extras.getString("source");
                                boolean cloudAnchors = extras.getBoolean("extra_cloud_anchors");
                                int price = extras.getInt("price", -1);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("EXTRA_CONVER_STATE", CallState.CALL);
                                bundle.putString("EXTRA_ACCOUNT", SessionManager.getCurrentJid());
                                bundle.putString("EXTRA_CONTACT", contact);
                                bundle.putString("source", source);
                                bundle.putBoolean("extra_cloud_anchors", cloudAnchors);
                                bundle.putInt("price", price);
                                fragment = new VideoChatFragment();
                                fragment.setArguments(bundle);
                            }
                            break;
                        }
                        default:
                            fragment = null;
                            break;
                    }
                    if (fragment != null) {
                        fragment.setArguments(extras);
                    }
                }
            }

            // currentFragment is assigned before the null check, so a failed pick also clears it.
            currentFragment = fragment;

            if (fragment == null) {
                finish();
                return;
            }

            showFragment(fragment);
        }
    }

    /**
     * The ringtone is stopped on every finish path. Calling overridePendingTransition right after
     * finish sets the exit animation, a shrink to the bottom.
     */
    @Override
    public final void finish() {
        super.finish();
        LiveHelper.stopRingtone();
        overridePendingTransition(R.anim.fade_in, R.anim.shrink_from_bottom);
    }

    /**
     * The presenter comes first because showCallFragment reads its fragment manager, whether it is
     * reached directly or through the anchor-online listener.
     */
    @Override
    public final void init() {
        presenter = new LivePresenter(getSupportFragmentManager());
        // Match calls start with a pre-call fragment instead of the call fragment; all other
        // launches go straight to showCallFragment.
        if (getIntent().getBooleanExtra("is_match_call", false)) {
            boolean isWaitMode = getIntent().getBooleanExtra("is_wait_mode", false);
            final String contact = getIntent().getStringExtra("EXTRA_CONTACT");
            if (SessionManager.isAnchorJid(contact) && !SessionManager.isSightEnabled()) {
                LiveHelper.reportAttribution(
                        contact,
                        root,
                        getIntent().getStringExtra("source")
                );
            }
            if (isWaitMode) {
                Bundle bundle = getIntent().getExtras();
                String targetContact = bundle.getString("EXTRA_CONTACT");
                String source = bundle.getString("source");
                // The wait-mode fragment gets a copy of all extras, with the state forced to CALL
                // and the account set to the current session jid.
                Bundle extrasForRebinding = new Bundle(bundle);

                extrasForRebinding.putSerializable("EXTRA_CONVER_STATE", CallState.CALL);
                extrasForRebinding.putString("EXTRA_ACCOUNT", SessionManager.getCurrentJid());
                extrasForRebinding.putString("EXTRA_CONTACT", targetContact);
                extrasForRebinding.putString("source", source);

                Fragment fragment = new WaitModeFragment();
                fragment.setArguments(extrasForRebinding);
                showFragment(fragment);

            } else {
                Bundle extras = getIntent().getExtras();
                AnchorOnlineCallFragment onlineCallFragment = new AnchorOnlineCallFragment();
                onlineCallFragment.setArguments(extras);
                onlineCallFragment.listener = bundle -> {
                    // Calling the anchor: the call fragment takes over with the same extras, in
                    // call state.
                    bundle.putSerializable("EXTRA_CONVER_STATE", CallState.CALL);
                    // The extras are merged into the intent because showCallFragment reads them
                    // from getIntent(). Unless they carry extra_fake_ring, it takes the non-fake
                    // branch and replaces the online fragment with a VideoChatFragment in the same
                    // container.
                    getIntent().putExtras(bundle);
                    showCallFragment();
                };
                showFragment(onlineCallFragment);
            }
        } else {
            showCallFragment();
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // After the activity is recreated from saved state, the chat session may no longer be
        // authenticated, so an automatic login is started.
        if (!NM.auth().isAuthenticated()) {
            ChatUtils.autoLogin(null);
        }
    }

    @Override
    public final void onBackPressed() {
        // Back presses go to the current call fragment; super is not called, so the activity is
        // not closed here.
        UIHelper.dispatchBackable(currentFragment);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Only a finishing activity triggers the refresh, so pausing for another screen does not;
        // errors from the delayed fetch go to the empty consumer.
        if (isFinishing()) {
            SessionManager sessionManager = SessionManager.getInstance();
            Observable.just("")
                    .delay(2L, TimeUnit.SECONDS, Schedulers.computation())
                    // The call changed the balance: the account info is fetched again.
                    .subscribe(tick -> sessionManager.fetchAccountInfo(null), new EmptyErrorConsumer(), new EmptyAction());
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The ringtone also stops when the screen leaves the foreground, not only on finish.
        LiveHelper.stopRingtone();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only currentFragment receives the forwarded result; connectFragment does not.
        if (currentFragment != null) {
            currentFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
