/*
 * Drives the Mine tab and the screens it leads to through Robolectric, each test starting from a
 * home screen built by the `AppFlow` helpers and then checking what the app shows and what the
 * fake backend and chat server record. The store tests share one order: the backend offers skus, a
 * row is tapped, `channelPicker` waits for the channel page, pay is pressed, and `completeInPlay`
 * finishes the purchase afterwards. Balances and VIP state are read from `BalanceManager` both
 * before and after that call. This proves the buy alone grants nothing.
 */
package com.lorvavan.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.Purchase;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.module.billing.model.SkuItem;
import com.lorvavan.chat.module.billing.ui.coin.BuyCoinActivity;
import com.lorvavan.chat.module.billing.ui.coin.RechargeDialogFragment;
import com.lorvavan.chat.module.billing.ui.intent.PaymentSelectFragment;
import com.lorvavan.chat.module.billing.ui.vip.NewVipSubActivity;
import com.lorvavan.chat.module.billing.ui.vip.VipSkuItem;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.home.HomeViewPager;
import com.lorvavan.chat.module.login.LoginActivity;
import com.lorvavan.chat.module.mine.MineFragment;
import com.lorvavan.chat.module.mine.UserDetailActivity;
import com.lorvavan.chat.module.mine.edit.LanguageEditActivity;
import com.lorvavan.chat.module.mine.edit.TextEditActivity;
import com.lorvavan.chat.module.mine.edit.UserEditActivity;
import com.lorvavan.chat.module.paymenthistory.PaymentHistoryActivity;
import com.lorvavan.chat.module.setting.BlackListActivity;
import com.lorvavan.chat.module.setting.SettingActivity;
import com.lorvavan.chat.module.setting.about.AboutUsActivity;
import com.lorvavan.chat.utility.LocaleSetter;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.parau.videochat.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.billing.googlepay.GooglePayChannel;
import app.databinding2.UserDetailBinding;
import app.payment.PaymentManager;
import co.chatsdk.core.dao.User;
import app.session.BalanceManager;
import app.session.SessionManager;
import prefs.AppPreferences;
import profile.UserEditFragment;

/**
 * The Mine tab's jobs: the coin store, the web payment channel, the VIP store, payment history, sharing, sign-out,
 * the language, the profile and its editing, the blocked list, about us.
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest extends AppFlow {
    @Test
    public void theCoinStoreListsTheServersCoinSkusAndABuyIsCreditedOnlyOncePlayCompletesIt() throws Exception {
        // Skus of the "inapp" type are coin packs; the "subs" sku is offered so the assertion at
        // 97 can prove the coin store leaves it out.
        backend.offerSku("coins_100", "inapp", 1);
        backend.offerSku("coins_1200", "inapp", 1);
        backend.offerSku("vip_1_month", "subs", 2);
        // Play Billing prices are in micros, so 1_490_000 must show as "$1.49" and 12_990_000 as
        // "$12.99", as the row check below asserts.
        BillingClientImpl.listProduct("coins_100", 1_490_000);
        BillingClientImpl.listProduct("coins_1200", 12_990_000);
        ActivityController<HomeActivity> home = guestHome();
        row(mineMenu(home), 2).findViewById(R.id.mine_item).performClick();
        BuyCoinActivity store = (BuyCoinActivity) follow(home, BuyCoinActivity.class).get();
        RechargeDialogFragment dialog = (RechargeDialogFragment) store.getSupportFragmentManager().findFragmentByTag("RechargeDialogFragment");
        RecyclerView list = dialog.binding.recyclerView;
        // The wait needs both the row count and a row already showing "$12.99", so the price text
        // has been bound before the rows are read.
        idleUntil(() -> list.getChildCount() == 2 && rowShowing(list, "$12.99") != null);

        Set<String> shown = new HashSet<>();
        // Reads the adapter's items rather than the views, so the set shows which skus the store
        // kept, whatever the row order.
        for (Object item : dialog.adapter.items) {
            shown.add(((SkuItem) item).getProductId());
        }
        assertEquals(new HashSet<>(Arrays.asList("coins_100", "coins_1200")), shown);
        // each row shows the server's coins and Play's price of its sku
        Map<String, String> rows = new HashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.put(((TextView) list.getChildAt(i).findViewById(R.id.tv_coins)).getText().toString(),
                    ((TextView) list.getChildAt(i).findViewById(R.id.tv_price)).getText().toString());
        }
        assertEquals(Map.of("100", "$1.49", "1200", "$12.99"), rows);

        // Waiting for the start reward first keeps a late credit from shifting the balance that is
        // captured next.
        startRewardShown();
        long gems = BalanceManager.getInstance().getGemsBalance();
        // Taps whichever sku is first; the later check only requires it to be one of the two
        // shown.
        list.getChildAt(0).performClick();
        // the channel page preselects Play
        channelPicker(dialog.getChildFragmentManager()).binding.payButton.performClick();
        // The dialog is captured now, because later dialogs would change what `getLatestDialog`
        // returns.
        Dialog playFlow = ShadowDialog.getLatestDialog();
        idleUntil(() -> !playFlow.isShowing());

        // After the purchase flow closes, a sku is selected but nothing is credited yet and the
        // dialog is still attached.
        assertTrue(shown.contains(dialog.presenter.paymentManager.selectedSku.getProductId()));
        assertTrue(dialog.isAdded());
        assertEquals(gems, BalanceManager.getInstance().getGemsBalance());

        // once Play completes it (a test's own call), the backend credits the coins and the store says so
        String sku = dialog.presenter.paymentManager.selectedSku.getProductId();
        // The purchase is finished for the selected sku, not a fixed one, so the expected credit
        // matches whichever row was tapped.
        completeInPlay(dialog.presenter.paymentManager, sku, "inapp");
        idleUntil(store::isFinishing);
        assertEquals(app.getString(R.string.purchase_success), ShadowToast.getTextOfLatestToast());
        // The credit is the sku's digits: "coins_100" loses every non-digit to become "100", so
        // the balance must rise by exactly 100.
        assertEquals(gems + Long.parseLong(sku.replaceAll("\\D", "")), BalanceManager.getInstance().getGemsBalance());
    }

    /**
     * Waits for home's start reward (20 coins) to show. The app reads its account again first: a main-info answer sent
     * before the reward was granted can land after the reward's own answer.
     */
    private static void startRewardShown() throws Exception {
        // Passing null asks for the account again with no callback; only the polled balance below
        // matters.
        SessionManager.getInstance().requestAccountInfo(null);
        idleUntil(() -> BalanceManager.getInstance().getGemsBalance() == 20);
    }

    /** Play's completion of the purchase of a sku that a buy left unpaid, its token accepted by the backend. */
    private void completeInPlay(PaymentManager payments, String sku, String type) throws Exception {
        // The token is registered before the purchase is completed, so the backend already knows
        // "purchase-coins_100" when the app presents it.
        backend.acceptPurchase("purchase-" + sku, sku);
        ((BillingClientImpl) ((GooglePayChannel) payments.channelMap.get("GOOGLEPAY")).billingClient.client).completePurchase(
                new Purchase(new JSONObject().put("productId", sku).put("purchaseToken", "purchase-" + sku).toString(), ""), type);
    }

    /** The payment channel page a buy opens (the backend offers Play and its web page), its rows laid out. */
    private static PaymentSelectFragment channelPicker(FragmentManager fragments) throws Exception {
        // The tag is looked up again on each poll because the fragment may not exist yet on the
        // first checks.
        String tag = PaymentSelectFragment.class.getSimpleName();
        // Requires the fragment, its view binding and both channel rows, so callers can tap rows
        // and the pay button right away.
        idleUntil(() -> fragments.findFragmentByTag(tag) != null && ((PaymentSelectFragment) fragments.findFragmentByTag(tag))
                .binding != null && ((PaymentSelectFragment) fragments.findFragmentByTag(tag)).binding.channelList.getChildCount() == 2);
        return (PaymentSelectFragment) fragments.findFragmentByTag(tag);
    }

    @Test
    public void aWebChannelBuyCreatesAnUnpaidOrderAndOpensItsPage() throws Exception {
        // Only one coin sku is offered, so the list settles at one row and row 0 is that sku.
        backend.offerSku("coins_100", "inapp", 1);
        // a browser that shows custom tabs
        ComponentName browser = new ComponentName("com.android.chrome", "com.android.chrome.Main");
        // The package manager gets an activity that handles http and https views plus a
        // custom-tabs service, so the app finds a browser able to show the page.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addDataScheme("http");
        view.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, view);
        ComponentName tabs = new ComponentName("com.android.chrome", "com.android.chrome.TabsService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(tabs);
        shadowOf(app.getPackageManager()).addIntentFilterForService(tabs, new IntentFilter("android.support.customtabs.action.CustomTabsService"));
        ActivityController<HomeActivity> home = guestHome();
        row(mineMenu(home), 2).findViewById(R.id.mine_item).performClick();
        BuyCoinActivity store = (BuyCoinActivity) follow(home, BuyCoinActivity.class).get();
        RechargeDialogFragment dialog = (RechargeDialogFragment) store.getSupportFragmentManager().findFragmentByTag("RechargeDialogFragment");
        // One row is enough here; no Play price is listed for this sku.
        idleUntil(() -> dialog.binding.recyclerView.getChildCount() == 1);
        dialog.binding.recyclerView.getChildAt(0).performClick();
        PaymentSelectFragment picker = channelPicker(dialog.getChildFragmentManager());
        // a user's tap on the web row's check box
        View web = picker.binding.channelList.getChildAt(1);
        tap(web, web.findViewById(R.id.check_box));
        startRewardShown();
        long gems = BalanceManager.getInstance().getGemsBalance();
        picker.binding.payButton.performClick();
        // The page opens asynchronously after the order is created, so the test waits until a
        // start is recorded.
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("com.android.chrome", page.getPackage());
        // "order-1" is the first order the backend makes in this test, so the page belongs to this
        // buy.
        assertTrue(page.getDataString().endsWith("/pay/order-1"));
        // Fetches the page the intent points at, which the backend serves with the order's sku and
        // its paid state.
        try (java.io.InputStream in = new java.net.URL(page.getDataString()).openStream()) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("coins_100: unpaid"));
        }
        // The web row stays checked and the balance is unchanged, since opening the page pays
        // nothing.
        assertTrue(((CheckBox) web.findViewById(R.id.check_box)).isChecked());
        assertEquals(gems, BalanceManager.getInstance().getGemsBalance());
    }

    @Test
    public void theVipRowOpensTheServersSubscriptionsAndABuyMakesAVipOnlyOncePlayCompletesIt() throws Exception {
        // A coin sku is offered next to the two subscriptions so the count of 2 at 198 proves only
        // "subs" skus are listed.
        backend.offerSku("coins_100", "inapp", 1);
        backend.offerSku("vip_1_month", "subs", 2);
        backend.offerSku("vip_3_months", "subs", 2);
        ActivityController<HomeActivity> home = guestHome();
        ((ViewGroup) row(mineMenu(home), 1)).getChildAt(0).performClick();
        NewVipSubActivity store = (NewVipSubActivity) follow(home, NewVipSubActivity.class).get();
        idleUntil(() -> store.mBinding.skuList.getChildCount() == 2);

        Set<String> shown = new HashSet<>();
        for (Object item : store.adapter.items) {
            shown.add(((VipSkuItem) item).skuItem.getProductId());
        }
        assertEquals(new HashSet<>(Arrays.asList("vip_1_month", "vip_3_months")), shown);

        // Selects the second subscription, then the action button opens the same channel page the
        // coin store uses.
        store.mBinding.skuList.getChildAt(1).performClick();
        store.mBinding.actionButton.performClick();
        channelPicker(store.getSupportFragmentManager()).binding.payButton.performClick();
        Dialog playFlow = ShadowDialog.getLatestDialog();
        idleUntil(() -> !playFlow.isShowing());

        // Before completion the selected sku is the tapped item's, the page stays open and the
        // user is not VIP.
        assertEquals(store.selectedItem.skuItem, store.viewModel.billingController.paymentManager.selectedSku);
        assertTrue(!store.isFinishing());
        assertTrue(!BalanceManager.isVip());

        // once Play completes it, the subscription makes the user VIP and the page closes
        completeInPlay(store.viewModel.billingController.paymentManager, store.selectedItem.skuItem.getProductId(), "subs");
        idleUntil(store::isFinishing);
        assertTrue(BalanceManager.isVip());
    }

    @Test
    public void signingOutFromSettingsAsksFirstThenOpensTheLoginScreenAsAVisitor() throws Exception {
        // `signOut` starts from a social sign-in's home and returns the login screen it reaches.
        ActivityController<? extends Activity> login = signOut(signedInHome(R.id.facebook_button));

        // The confirmation dialog must be closed by the time the login screen is up.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        // The login screen learns it came from sign-out through the "source" extra, and the stored
        // channel falls back to "visitor" with no user info kept.
        assertEquals("signout", login.get().getIntent().getStringExtra("source"));
        assertEquals("visitor", AppPreferences.getInstance().getString("login_channel"));
        assertEquals(null, SessionManager.getInstance().getUserInfoCopy());
    }

    @Test
    public void pickingALanguageStoresTheLocaleAndRestartsHome() throws Exception {
        // Set on the backend's common config before home starts, so the app receives the flag that
        // allows a language update.
        backend.commonConfig.enableUpdateUserLanguage = true;
        ActivityController<HomeActivity> home = guestHome();
        rowShowing(mineMenu(home), app.getString(R.string.language_preference)).findViewById(R.id.mine_item).performClick();
        LanguageEditActivity languages = (LanguageEditActivity) follow(home, LanguageEditActivity.class).get();
        // Radio buttons are tagged with their language code, so "es" picks Spanish directly.
        languages.binding.radioContainer.findViewWithTag("es").performClick();
        ((ViewGroup) languages.binding.toolbar).getChildAt(4).performClick();

        assertEquals("es", AppPreferences.getInstance().getString("user_locale"));
        assertEquals("es", LocaleSetter.getInstance().getAppLocale().getLanguage());
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), restart.getComponent().getClassName());
        // The restart must clear the task, tested as a bit in the intent's flags.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    /** From a Facebook sign-in's Mine tab, the profile button's page of the user, loaded. */
    private ActivityController<? extends Activity> ownDetailPage() throws Exception {
        // A signed-in account is needed; the guest home is not used for the profile tests.
        ActivityController<HomeActivity> home = signedInHome(R.id.facebook_button);
        View profile = row(mineMenu(home), 0).findViewById(R.id.profile_button);
        // the button opens the page once the header holds the loaded profile
        idleUntil(() -> profile.performClick() && shadowOf(app).peekNextStartedActivity() != null);
        ActivityController<? extends Activity> detail = follow(home, UserDetailActivity.class);
        UserDetailBinding page = ((UserDetailActivity) detail.get()).detailFragment.binding;
        // The page counts as loaded when its loading view is gone.
        idleUntil(() -> page.loadingView.getVisibility() == View.GONE);
        return detail;
    }

    @Test
    public void theProfileButtonOpensTheUsersDetailPageWithTheServersAccount() throws Exception {
        UserDetailActivity detail = (UserDetailActivity) ownDetailPage().get();
        UserDetailBinding page = detail.detailFragment.binding;

        VCProto.AccountInfo account = SessionManager.getInstance().getAccountInfoCopy();
        // The detail page targets the user's own jid, and the ID line is the `user_id` format
        // string filled with the account's id.
        assertEquals(account.jid, detail.detailFragment.targetJid);
        assertEquals(detail.getString(R.string.user_id, account.id), page.userIdText.getText().toString());
        // the level tag comes only with the server's account answer
        assertEquals("0", page.tycoonText.getText().toString());
    }

    @Test
    public void aNameEditedFromTheDetailPageReachesTheServerAndShows() throws Exception {
        ActivityController<? extends Activity> detail = ownDetailPage();
        ((ViewGroup) ((UserDetailActivity) detail.get()).detailFragment.binding.titleBar).getChildAt(4).performClick();
        ActivityController<? extends Activity> editor = follow(detail, UserEditActivity.class);
        UserEditFragment form = (UserEditFragment) ((UserEditActivity) editor.get()).currentFragment;
        form.binding.nameLayout.performClick();
        // The intent is peeked before `follow` consumes it, because it is needed below to route
        // the text editor's result back.
        Intent opened = shadowOf(app).peekNextStartedActivity();
        TextEditActivity text = (TextEditActivity) follow(editor, TextEditActivity.class).get();
        text.binding.editText.setText("Nadia");
        ((ViewGroup) text.binding.toolbar).getChildAt(4).performClick();
        idleUntil(text::isFinishing);
        // Robolectric does not deliver results between activities on its own, so the editor
        // receives the text screen's code and data here.
        shadowOf(editor.get()).receiveResult(opened, shadowOf(text).getResultCode(), shadowOf(text).getResultIntent());
        String jid = SessionManager.getCurrentJid();
        // The chat server's stored profile is polled until it holds the new name; the assertion
        // then parses it as JSON.
        idleUntil(() -> chat.profileOf(jid) != null && chat.profileOf(jid).contains("Nadia"));

        assertEquals("Nadia", form.binding.nameText.getText().toString());
        assertEquals("Nadia", new JSONObject(chat.profileOf(jid)).getString(User.KEY_NAME));
        // The editor reports `RESULT_OK` to its caller after the change.
        assertEquals(Activity.RESULT_OK, shadowOf(editor.get()).getResultCode());
    }

    @Test
    public void theBlockedListShowsTheServersBlocksAndUnblockDropsOne() throws Exception {
        ActivityController<HomeActivity> home = guestHome();
        String me = SessionManager.getCurrentJid();
        // Two blocks are seeded on the chat server for the current user before the list opens, so
        // the list has to load them from there.
        chat.blocksOf(me).addAll(Arrays.asList("anchor2001@" + BackendServer.DOMAIN, "anchor2002@" + BackendServer.DOMAIN));
        SettingActivity settings = (SettingActivity) settings(home).get();
        // Settings row 4 opens the blocked list; row 3 opens About us in the last test.
        settings.binding.recyclerView.findViewHolderForAdapterPosition(4).itemView.performClick();
        BlackListActivity blocked = (BlackListActivity) follow(home, BlackListActivity.class).get();
        RecyclerView list = blocked.binding.listView.recyclerView;
        idleUntil(() -> list.getChildCount() == 2);

        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // The first row's user id is captured before the unblock, since that row's adapter item is
        // removed afterwards.
        String unblocked = ((User) blocked.binding.listView.getAdapter().items.get(0)).getEntityID();
        first.findViewById(R.id.unblock_button).performClick();
        // Unblocking needs the confirm button of the dialog the row's button opens.
        blocked.unblockDialog.binding.confirmButton.performClick();
        idleUntil(() -> list.getChildCount() == 1);

        assertEquals(1, blocked.binding.listView.getAdapter().items.size());
        // The server's block set loses exactly the unblocked user, leaving one.
        assertTrue(!chat.blocksOf(me).contains(unblocked));
        assertEquals(1, chat.blocksOf(me).size());
    }

    @Test
    public void paymentHistoryListsTheUsersOrders() throws Exception {
        backend.offerSku("coins_100", "inapp", 1);
        backend.offerSku("coins_1200", "inapp", 1);
        ActivityController<HomeActivity> home = guestHome();
        // two orders the user's app made, one of them paid
        String first = ApiProvider.requestPaymentOrder(RequestParams.create().put("sku", "coins_100")).blockingFirst().orderId;
        String second = ApiProvider.requestPaymentOrder(RequestParams.create().put("sku", "coins_1200")).blockingFirst().orderId;
        // Only the second order is paid, so the page must show one unpaid and one paid line.
        backend.payOrder(second);
        rowShowing(mineMenu(home), app.getString(R.string.payment_history)).findViewById(R.id.mine_item).performClick();
        PaymentHistoryActivity history = (PaymentHistoryActivity) follow(home, PaymentHistoryActivity.class).get();
        // The history is a web view; the test waits for its URL, then fetches that page itself.
        idleUntil(() -> shadowOf(history.binding.webView).getLastLoadedUrl() != null);

        String page;
        try (java.io.InputStream in = new java.net.URL(shadowOf(history.binding.webView).getLastLoadedUrl()).openStream()) {
            page = new String(in.readAllBytes(), "UTF-8");
        }
        // Each order is listed as its id, sku and paid state separated by spaces.
        assertTrue(page.contains(first + " coins_100 unpaid"));
        assertTrue(page.contains(second + " coins_1200 paid"));
    }

    @Test
    public void shareOpensTheChosenAppsSendIntent() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.whatsapp";
        shadowOf(app.getPackageManager()).installPackage(installed);
        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(whatsapp);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND, "image/*");
        send.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(whatsapp, send);
        ActivityController<HomeActivity> home = guestHome();
        rowShowing(mineMenu(home), app.getString(R.string.mine_share)).findViewById(R.id.mine_item).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        // The first share target is tagged "0".
        View whatsappButton = ((ViewGroup) share.findViewById(R.id.share_buttons)).findViewWithTag("0");
        // The share buttons get listeners only after loading, so the test waits before clicking.
        idleUntil(whatsappButton::hasOnClickListeners);
        whatsappButton.performClick();
        // The share dialog closes right on the click, before the send intent is recorded.
        assertTrue(!share.isShowing());
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent shared = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("com.whatsapp", shared.getPackage());
        // The send intent must carry a stream, the shared image.
        assertTrue(shared.getParcelableExtra(Intent.EXTRA_STREAM) != null);
    }

    @Test
    public void aboutUsListsItsPagesAndOpensThePrivacyPolicy() throws Exception {
        ActivityController<HomeActivity> home = guestHome();
        SettingActivity settings = (SettingActivity) settings(home).get();
        // Settings row 3 opens About us, which has three rows.
        settings.binding.recyclerView.findViewHolderForAdapterPosition(3).itemView.performClick();
        AboutUsActivity about = (AboutUsActivity) follow(home, AboutUsActivity.class).get();
        RecyclerView rows = about.binding.recyclerView;
        idleUntil(() -> rows.getChildCount() == 3);
        // Row 0 is the privacy policy; its click records a view intent for `policy_url`.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();

        // The third row is titled with `contact_us`.
        assertEquals(about.getString(R.string.contact_us), ((TextView) rows.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.tv_title)).getText().toString());
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(about.getString(R.string.policy_url), page.getDataString());
    }
}
