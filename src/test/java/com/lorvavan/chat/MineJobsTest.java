package com.lorvavan.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import com.lorvavan.chat.module.billing.model.SkuItem;
import com.lorvavan.chat.module.billing.ui.coin.BuyCoinActivity;
import com.lorvavan.chat.module.billing.ui.coin.RechargeDialogFragment;
import com.lorvavan.chat.module.billing.ui.vip.NewVipSubActivity;
import com.lorvavan.chat.module.billing.ui.vip.VipSkuItem;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.home.HomeViewPager;
import com.lorvavan.chat.module.login.LoginActivity;
import com.lorvavan.chat.module.mine.MineFragment;
import com.lorvavan.chat.module.mine.UserDetailActivity;
import com.lorvavan.chat.module.mine.edit.LanguageEditActivity;
import com.lorvavan.chat.module.setting.BlackListActivity;
import com.lorvavan.chat.module.setting.SettingActivity;
import com.lorvavan.chat.module.setting.about.AboutUsActivity;
import com.lorvavan.chat.utility.LocaleSetter;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.parau.videochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import app.databinding2.UserDetailBinding;
import co.chatsdk.core.dao.User;
import app.session.BalanceManager;
import app.session.SessionManager;
import prefs.AppPreferences;

/** The Mine tab's jobs: the coin store, the VIP store, sign-out, the language, the profile, the blocked list, about us. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest extends AppFlow {
    /** From home, the bottom bar's Mine tab; returns its menu once its rows are laid out. */
    private RecyclerView mineMenu(ActivityController<HomeActivity> home) throws Exception {
        View tabs = home.get().findViewById(R.id.bottom_bar);
        ((ViewGroup) tabs).getChildAt(HomeViewPager.INDEX_MINE).performClick();
        HomeViewPager pager = home.get().findViewById(R.id.view_pager);
        idleUntil(() -> pager.getCurrentFragment() instanceof MineFragment && ((MineFragment) pager.getCurrentFragment()).binding != null);
        RecyclerView menu = ((MineFragment) pager.getCurrentFragment()).binding.recyclerView;
        idleUntil(() -> menu.getChildCount() > 2);
        return menu;
    }

    /** The menu row at a position (0 the header, 1 the VIP store, 2 the coins). */
    private static View row(RecyclerView menu, int position) {
        return menu.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theCoinStoreListsTheServersCoinSkusAndATapEndsUnpaid() throws Exception {
        backend.offerSku("coins_100", "inapp", 1);
        backend.offerSku("coins_1200", "inapp", 1);
        backend.offerSku("vip_1_month", "subs", 2);
        ActivityController<HomeActivity> home = guestHome();
        row(mineMenu(home), 2).findViewById(R.id.mine_item).performClick();
        BuyCoinActivity store = (BuyCoinActivity) follow(home, BuyCoinActivity.class).get();
        RechargeDialogFragment dialog = (RechargeDialogFragment) store.getSupportFragmentManager().findFragmentByTag("RechargeDialogFragment");
        RecyclerView list = dialog.binding.recyclerView;
        idleUntil(() -> list.getChildCount() == 2);

        Set<String> shown = new HashSet<>();
        for (Object item : dialog.adapter.items) {
            shown.add(((SkuItem) item).getProductId());
        }
        assertEquals(new HashSet<>(Arrays.asList("coins_100", "coins_1200")), shown);

        long gems = BalanceManager.getInstance().getGemsBalance();
        list.getChildAt(0).performClick();
        Dialog playFlow = ShadowDialog.getLatestDialog();
        idleUntil(() -> !playFlow.isShowing());

        assertTrue(shown.contains(dialog.presenter.paymentManager.selectedSku.getProductId()));
        assertTrue(dialog.isAdded());
        assertEquals(gems, BalanceManager.getInstance().getGemsBalance());
    }

    @Test
    public void theVipRowOpensTheServersSubscriptionsAndBuyingEndsUnpaid() throws Exception {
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

        store.mBinding.skuList.getChildAt(1).performClick();
        store.mBinding.actionButton.performClick();
        Dialog playFlow = ShadowDialog.getLatestDialog();
        idleUntil(() -> !playFlow.isShowing());

        assertEquals(store.selectedItem.skuItem, store.viewModel.billingController.paymentManager.selectedSku);
        assertTrue(!store.isFinishing());
        assertTrue(!BalanceManager.isVip());
    }

    @Test
    public void signingOutFromSettingsAsksFirstThenOpensTheLoginScreenAsAVisitor() throws Exception {
        ActivityController<? extends Activity> settings = settings(signedInHome(R.id.facebook_button));
        View logout = settings.get().findViewById(R.id.logout_view);
        idleUntil(logout::hasOnClickListeners);
        logout.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.yes).performClick();
        ActivityController<? extends Activity> login = follow(settings, LoginActivity.class);

        assertTrue(!confirm.isShowing());
        assertEquals("signout", login.get().getIntent().getStringExtra("source"));
        assertEquals("visitor", AppPreferences.getInstance().getString("login_channel"));
        assertEquals(null, SessionManager.getInstance().getUserInfoCopy());
    }

    @Test
    public void pickingALanguageStoresTheLocaleAndRestartsHome() throws Exception {
        backend.commonConfig.enableUpdateUserLanguage = true;
        ActivityController<HomeActivity> home = guestHome();
        row(mineMenu(home), 3).findViewById(R.id.mine_item).performClick();
        LanguageEditActivity languages = (LanguageEditActivity) follow(home, LanguageEditActivity.class).get();
        languages.binding.radioContainer.findViewWithTag("es").performClick();
        ((ViewGroup) languages.binding.toolbar).getChildAt(4).performClick();

        assertEquals("es", AppPreferences.getInstance().getString("user_locale"));
        assertEquals("es", LocaleSetter.getInstance().getAppLocale().getLanguage());
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void theProfileButtonOpensTheUsersDetailPageWithTheServersAccount() throws Exception {
        ActivityController<HomeActivity> home = signedInHome(R.id.facebook_button);
        View profile = row(mineMenu(home), 0).findViewById(R.id.profile_button);
        // the button opens the page once the header holds the loaded profile
        idleUntil(() -> profile.performClick() && shadowOf(app).peekNextStartedActivity() != null);
        UserDetailActivity detail = (UserDetailActivity) follow(home, UserDetailActivity.class).get();
        UserDetailBinding page = detail.detailFragment.binding;
        idleUntil(() -> page.loadingView.getVisibility() == View.GONE);

        VCProto.AccountInfo account = SessionManager.getInstance().getAccountInfoCopy();
        assertEquals(account.jid, detail.detailFragment.targetJid);
        assertEquals(detail.getString(R.string.user_id, account.id), page.userIdText.getText().toString());
        // the level tag comes only with the server's account answer
        assertEquals("0", page.tycoonText.getText().toString());
    }

    /** From Mine's last row, the settings screen, with its rows laid out. */
    private ActivityController<? extends Activity> settings(ActivityController<HomeActivity> home) throws Exception {
        RecyclerView menu = mineMenu(home);
        row(menu, menu.getAdapter().getItemCount() - 1).findViewById(R.id.mine_item).performClick();
        ActivityController<? extends Activity> settings = follow(home, SettingActivity.class);
        RecyclerView rows = ((SettingActivity) settings.get()).binding.recyclerView;
        idleUntil(() -> rows.getChildCount() == 5);
        return settings;
    }

    @Test
    public void theBlockedListShowsTheServersBlocksAndUnblockDropsOne() throws Exception {
        ActivityController<HomeActivity> home = guestHome();
        String me = SessionManager.getCurrentJid();
        chat.blocksOf(me).addAll(Arrays.asList("anchor2001@" + BackendServer.DOMAIN, "anchor2002@" + BackendServer.DOMAIN));
        SettingActivity settings = (SettingActivity) settings(home).get();
        settings.binding.recyclerView.findViewHolderForAdapterPosition(4).itemView.performClick();
        BlackListActivity blocked = (BlackListActivity) follow(home, BlackListActivity.class).get();
        RecyclerView list = blocked.binding.listView.recyclerView;
        idleUntil(() -> list.getChildCount() == 2);

        View first = list.findViewHolderForAdapterPosition(0).itemView;
        String unblocked = ((User) blocked.binding.listView.getAdapter().items.get(0)).getEntityID();
        first.findViewById(R.id.unblock_button).performClick();
        blocked.unblockDialog.binding.confirmButton.performClick();
        idleUntil(() -> list.getChildCount() == 1);

        assertEquals(1, blocked.binding.listView.getAdapter().items.size());
        assertTrue(!chat.blocksOf(me).contains(unblocked));
        assertEquals(1, chat.blocksOf(me).size());
    }

    @Test
    public void aboutUsListsItsPagesAndOpensThePrivacyPolicy() throws Exception {
        ActivityController<HomeActivity> home = guestHome();
        SettingActivity settings = (SettingActivity) settings(home).get();
        settings.binding.recyclerView.findViewHolderForAdapterPosition(3).itemView.performClick();
        AboutUsActivity about = (AboutUsActivity) follow(home, AboutUsActivity.class).get();
        RecyclerView rows = about.binding.recyclerView;
        idleUntil(() -> rows.getChildCount() == 3);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();

        assertEquals(about.getString(R.string.contact_us), ((TextView) rows.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.tv_title)).getText().toString());
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(about.getString(R.string.policy_url), page.getDataString());
    }
}
