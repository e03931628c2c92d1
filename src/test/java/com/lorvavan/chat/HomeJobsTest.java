/*
 * Robolectric tests that drive home's tabs from a guest start or a sign-in, against the backend
 * and chat server provided by AppFlow. The card, like and ring tests reach the discover cards
 * through matchedCards, and the like tests then go through tapLike, which must follow matchedCards
 * because it reads the top card's view holder. Helpers walk the view tree recursively to gather
 * labels and input fields, and the chat-server helpers read the received stanzas under that list's
 * lock. The Show spin is advanced by framesUntil, which draws frames by hand.
 */
package com.lorvavan.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import com.lorvavan.chat.module.dialog.ReportDialogFragment;
import com.lorvavan.chat.module.activities.pages.ActivityPageActivity;
import com.lorvavan.chat.module.activities.view.ChatEntryView;
import com.lorvavan.chat.module.billing.ui.vip.NewVipSubActivity;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.home.HomeViewPager;
import com.lorvavan.chat.module.like.BaseLikeShipFragment;
import com.lorvavan.chat.module.live.LiveActivity;
import com.lorvavan.chat.module.live.fragment.AnchorOnlineCallFragment;
import com.lorvavan.chat.module.chat.MessageChatActivity;
import com.lorvavan.chat.module.login.LoginActivity;
import com.lorvavan.chat.module.mine.MineFragment;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.rangeseekbar.RangeSeekBar;
import com.parau.videochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.databinding2.MatchLayoutBindingBase;
import app.databinding2.LikeFragmentBinding;
import app.home.dialog.TermsOfServiceDialog;
import app.main.core.module.chat.history.binder.message.model.ChatTranslation;
import app.main.core.ui.dialog.recycler.multitype.TypedItemAdapter;
import app.message.MessageType;
import app.like.ship.LikeShipGuideFragment;
import app.like.ship.VipLikeShipFragment;
import app.match.anchor.MatchAnchorList;
import app.match.card.MatchCardState;
import app.match.card.MatchDiscoverFragment;
import app.match.card.SwipeCardAdapter;
import app.messages.MessagesFragment;
import app.session.SessionManager;
import app.nearby.NearbyFragment;
import app.notice.ShowFragment;
import prefs.AppPreferences;

/** Home's jobs from the program's start: the discover cards, the tabs, the like lists, the Show spin, nearby, the campaign entry, the terms and the sign-ins. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends AppFlow {
    /** From home, a tap on the discover tab's start button, until its top card shows an anchor. */
    private MatchDiscoverFragment matchedCards(HomeActivity home) throws Exception {
        // The discover fragment is taken from the pager itself, so no tab switch is needed.
        MatchDiscoverFragment discover = ((HomeViewPager) home.findViewById(R.id.view_pager)).getDiscoverFragment();
        // binding exists only once the fragment's view has been created, and the tap below needs
        // it.
        idleUntil(() -> discover.binding != null);
        tap(home.getWindow().getDecorView(), discover.binding.startMatchButton);
        // Two conditions together: a CardViewHolder as the top view's tag shows a card is bound,
        // and MATCH_RESULT shows the match has finished.
        idleUntil(() -> discover.binding.cardPanel.getTopView().getTag() instanceof SwipeCardAdapter.CardViewHolder
                && discover.stateLiveData.getValue() == MatchCardState.MATCH_RESULT);
        return discover;
    }

    @Test
    public void startMatchingLoadsTheAnchorsAndShowsTheTopCard() throws Exception {
        MatchDiscoverFragment discover = matchedCards(guestHome().get());

        assertEquals(MatchCardState.MATCH_RESULT, discover.stateLiveData.getValue());
        // The first anchor in the shared list is expected to be the top card.
        VCProto.MatchAnchorItem first = MatchAnchorList.getInstance().getValue().data.get(0);
        assertTrue(first.jid.endsWith("@" + BackendServer.DOMAIN));
        SwipeCardAdapter.CardViewHolder top = (SwipeCardAdapter.CardViewHolder) discover.binding.cardPanel.getTopView().getTag();
        // The top card shows that anchor's nickname and sits at data index 0.
        assertEquals(first.vcard.nickName, top.nicknameText.getText().toString());
        assertEquals(0, discover.binding.cardPanel.getTopDataIndex());
    }

    @Test
    public void theFilterReloadsTheCardsAndTheReportButtonReportsTheShownCard() throws Exception {
        HomeActivity home = guestHome().get();
        MatchDiscoverFragment discover = matchedCards(home);
        MatchLayoutBindingBase binding = (MatchLayoutBindingBase) discover.binding;
        // The youngest age among the loaded anchors. The filter is raised to one year above it, so
        // at least that anchor has to drop out.
        int youngest = MatchAnchorList.getInstance().getValue().data.stream().mapToInt(HomeJobsTest::age).min().getAsInt();

        binding.filterButton.performClick();
        View confirm = discover.filterView.findViewById(R.id.confirm_button);
        // The confirm button gets its listener only once the filter view is set up.
        idleUntil(confirm::hasOnClickListeners);
        // a new install's filter opens at its own start: ages 18 to 50+, all videos (no VIP page)
        assertEquals("18", ((TextView) discover.filterView.findViewById(R.id.start_age_text)).getText().toString());
        assertEquals("50+", ((TextView) discover.filterView.findViewById(R.id.end_age_text)).getText().toString());
        assertTrue(((RadioButton) discover.filterView.findViewById(R.id.rb_video_all)).isChecked());
        // Opening the filter started no activity.
        assertNull(shadowOf(app).getNextStartedActivity());
        ((RangeSeekBar) discover.filterView.findViewById(R.id.age_seek_bar)).setValue(youngest + 1, 50);
        confirm.performClick();
        idleUntil(() -> discover.cardAdapter.getItemCount() > 0
                && discover.binding.cardPanel.getTopView().getTag() instanceof SwipeCardAdapter.CardViewHolder);

        // The chosen start age is kept on the shared anchor list.
        assertEquals(youngest + 1, MatchAnchorList.getInstance().startAge);
        assertTrue(discover.cardAdapter.getItemCount() > 0);
        for (int i = 0; i < discover.cardAdapter.getItemCount(); i++) {
            assertTrue(age((VCProto.MatchAnchorItem) discover.cardAdapter.getItem(i)) > youngest);
        }
        // The jid of the card on show, which the report has to name.
        String shown = discover.getCurrentCard().jid;
        binding.snapshotButton.performClick();
        idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag("ReportFragment") != null);
        ReportDialogFragment report = (ReportDialogFragment) home.getSupportFragmentManager().findFragmentByTag("ReportFragment");
        // The radio needs a width so the tap can find it.
        idleUntil(() -> report.getDialog() != null && report.binding.spamRumorsRadio.getWidth() > 0);
        // a tap on a reason's radio picks that reason (its row takes the tap)
        tap(report.getDialog().getWindow().getDecorView(), report.binding.spamRumorsRadio);
        report.binding.reportButton.performClick();
        idleUntil(() -> !chat.reports.isEmpty());

        assertEquals(1, chat.reports.size());
        // The report's images field must contain the shown card's jid. The whole report is the
        // failure message.
        assertTrue(chat.reports.get(0).toString(), chat.reports.get(0).optString("images").contains(shown));
        // The picked reason is sent as 3.
        assertEquals(3, chat.reports.get(0).getInt("reason"));
    }

    /**
     * A tap on the top card's like button, once the new install's swipe guide (OK) and camera
     * prompt (Not now) over the cards are answered by taps and the button shows.
     */
    private static void tapLike(HomeActivity home, MatchDiscoverFragment discover) throws Exception {
        View window = home.getWindow().getDecorView();
        idleUntil(() -> home.findViewById(R.id.guide_button) != null);
        tap(window, home.findViewById(R.id.guide_button));
        idleUntil(() -> home.findViewById(R.id.not_now_button) != null);
        tap(window, home.findViewById(R.id.not_now_button));
        // The like button is taken from the top card's holder, so the like goes to the card on
        // show.
        View like = ((SwipeCardAdapter.CardViewHolder) discover.binding.cardPanel.getTopView().getTag()).likeButton;
        // Waits for the camera prompt to be gone as well, so the prompt cannot take the tap.
        idleUntil(() -> like.isShown() && home.findViewById(R.id.not_now_button) == null);
        tap(window, like);
    }

    private static int age(VCProto.MatchAnchorItem anchor) {
        // Whole years completed between the ISO date of birth and today, so a birthday still to
        // come this year counts one year fewer.
        return LocalDate.parse(anchor.vcard.dateOfBirth).until(LocalDate.now()).getYears();
    }

    @Test
    public void theLikeButtonSendsTheLikeAndMovesToTheNextCard() throws Exception {
        HomeActivity home = guestHome().get();
        MatchDiscoverFragment discover = matchedCards(home);
        String first = MatchAnchorList.getInstance().getValue().data.get(0).jid;
        String me = SessionManager.getCurrentJid();

        tapLike(home, discover);
        // Waits for both the backend's record of the like and the card stack moving to index 1.
        idleUntil(() -> backend.likedBy(me).contains(first) && discover.binding.cardPanel.getTopDataIndex() == 1);

        // Exactly one like was recorded, and it is for the first anchor.
        assertEquals(Collections.singleton(first), backend.likedBy(me));
        assertEquals(1, discover.binding.cardPanel.getTopDataIndex());
    }

    @Test
    public void eachBottomItemShowsItsTab() throws Exception {
        HomeActivity home = guestHome().get();
        HomeViewPager pager = home.findViewById(R.id.view_pager);
        ViewGroup bar = home.findViewById(R.id.bottom_bar);
        Class<?>[] tabs = {ShowFragment.class, NearbyFragment.class, MessagesFragment.class, MineFragment.class};

        // Five bottom items. The loop checks items 1 to 4 against tabs[i - 1], so item 0 is not
        // checked here.
        assertEquals(5, bar.getChildCount());
        for (int i = 1; i <= tabs.length; i++) {
            // Copied into a local the lambda can read.
            int tab = i;
            bar.getChildAt(tab).performClick();
            idleUntil(() -> pager.getCurrentItem() == tab);
            assertEquals(i, pager.getCurrentItem());
            assertEquals(tabs[i - 1], pager.getCurrentFragment().getClass());
            // The pager has marked the fragment visible to the user.
            assertTrue(pager.getCurrentFragment().getUserVisibleHint());
        }
    }

    /**
     * On a phone's width: at Robolectric's 320dp the layout's random spots can jam short of ten
     * (about one run in 25), and the layout then shows nothing.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void theNearbyTabPlacesTheNearestAnchorsWithTheirDistanceThenTheNextOnes() throws Exception {
        HomeActivity home = guestHome().get();
        HomeViewPager pager = home.findViewById(R.id.view_pager);
        ((ViewGroup) home.findViewById(R.id.bottom_bar)).getChildAt(HomeViewPager.INDEX_NEARBY).performClick();
        NearbyFragment nearby = (NearbyFragment) pager.getCurrentFragment();
        List<String> labels = new ArrayList<>();
        // The same list is appended to on every check, so it gathers the labels of every pass. The
        // wait ends once 0.6km is among them.
        idleUntil(() -> nearby.nearbyLayout != null && labels(nearby.nearbyLayout, labels).contains("0.6km"));

        // The location line reads the loopback address.
        assertEquals("127.0.0.1", ((TextView) nearby.getView().findViewById(R.id.tv_location)).getText().toString());
        assertTrue(labels.toString(), labels.contains("0.6km"));
        assertTrue(labels.toString(), labels.contains("0.9km"));
        // the next round brings the next ten one by one: the eleventh and twelfth nearest, at 6.2km and 7.3km
        idleUntil(() -> labels(nearby.nearbyLayout, new ArrayList<>()).contains("7.3km"));
        assertTrue(labels(nearby.nearbyLayout, new ArrayList<>()).containsAll(List.of("6.2km", "7.3km")));
    }

    /** The labels of the anchors a view holds (each one's distance). */
    private static List<String> labels(View view, List<String> labels) {
        // A label_text view is collected and not searched further. Other groups are searched child
        // by child in order.
        if (view.getId() == R.id.label_text) {
            labels.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                labels(((ViewGroup) view).getChildAt(i), labels);
            }
        }
        return labels;
    }

    @Test
    public void thePasswordSignInReachesHomeAsThatAccount() throws Exception {
        // account[0] is the name and account[1] the password, as the fields below use them.
        String[] account = backend.newPasswordAccount();
        ActivityController<? extends Activity> login = follow(launch(), LoginActivity.class);

        login.get().findViewById(R.id.account_button).performClick();
        idleUntil(() -> ((LoginActivity) login.get()).getSupportFragmentManager().findFragmentByTag("AccountLoginDialog") != null);
        AlertDialog dialog = (AlertDialog) ((DialogFragment) ((LoginActivity) login.get()).getSupportFragmentManager()
                .findFragmentByTag("AccountLoginDialog")).getDialog();
        List<EditText> fields = new ArrayList<>();
        // Fields come in tree order: the first takes the name and the second the password.
        editTexts(dialog.getWindow().getDecorView(), fields);
        fields.get(0).setText(account[0]);
        fields.get(1).setText(account[1]);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        follow(login, HomeActivity.class);

        // The session's jid is the account name on the backend's domain.
        assertEquals(account[0] + "@" + BackendServer.DOMAIN, SessionManager.getCurrentJid());
    }

    private static void editTexts(View view, List<EditText> fields) {
        // Depth-first, so fields are gathered in layout order. An EditText's own children are not
        // searched.
        if (view instanceof EditText) {
            fields.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                editTexts(((ViewGroup) view).getChildAt(i), fields);
            }
        }
    }

    @Test
    public void theFacebookSignInReachesHome() throws Exception {
        signedInHome(R.id.facebook_button);

        assertTrue(SessionManager.getCurrentJid().endsWith("@" + BackendServer.DOMAIN));
    }

    @Test
    public void theGoogleSignInReachesHomeThroughItsAnswer() throws Exception {
        ActivityController<? extends Activity> login = follow(launch(), LoginActivity.class);
        login.get().findViewById(R.id.google_button).performClick();
        // Captures the sign-in intent the login screen started for a result.
        Intent signIn = shadowOf(app).getNextStartedActivityForResult().intent;
        // Builds the activity that intent names and feeds its result back to the login screen as
        // the answer.
        Activity hub = Robolectric.buildActivity(StartApp.activityClass(signIn), signIn).setup().get();
        shadowOf(login.get()).receiveResult(signIn, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());
        follow(login, HomeActivity.class);

        assertTrue(SessionManager.getCurrentJid().endsWith("@" + BackendServer.DOMAIN));
    }

    @Test
    public void agreeingToTheTermsStoresTheFlag() throws Exception {
        HomeActivity home = guestHome().get();
        // The terms dialog is on a guest's home already, found under its class name as its tag.
        DialogFragment terms = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(TermsOfServiceDialog.class.getName());

        View agree = terms.getDialog().findViewById(R.id.btn_agree);
        // The agree button gets its listener only once the dialog is set up.
        idleUntil(agree::hasOnClickListeners);
        agree.performClick();
        idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag(TermsOfServiceDialog.class.getName()) == null);

        // The agreement is stored under the agreed_to_terms_of_service flag in AppPreferences.
        assertTrue(AppPreferences.getInstance().getBoolean("agreed_to_terms_of_service"));
        assertNull(home.getSupportFragmentManager().findFragmentByTag(TermsOfServiceDialog.class.getName()));
    }

    @Test
    public void aLikedAnchorIsListedInILikeAndItsLikeBackInWhoLikesMeWhichOpensTheVipPage() throws Exception {
        ActivityController<HomeActivity> home = guestHome();
        MatchDiscoverFragment discover = matchedCards(home.get());
        VCProto.MatchAnchorItem first = MatchAnchorList.getInstance().getValue().data.get(0);
        String me = SessionManager.getCurrentJid();
        tapLike(home.get(), discover);
        // The like has to reach the backend before the lists are read.
        idleUntil(() -> backend.likedBy(me).contains(first.jid));

        ((ViewGroup) home.get().findViewById(R.id.bottom_bar)).getChildAt(HomeViewPager.INDEX_MESSAGE).performClick();
        MessagesFragment messages = ((HomeViewPager) home.get().findViewById(R.id.view_pager)).getMessagesFragment();
        // Page 1 of the messages pager holds the I Like list.
        RecyclerView iLike = likeList(messages, LikeShipGuideFragment.class, 1);
        idleUntil(() -> rowShowing(iLike, first.vcard.nickName) != null);
        assertNotNull(rowShowing(iLike, first.vcard.nickName));

        // the first anchor likes back: it likes the user
        RecyclerView likesMe = likeList(messages, VipLikeShipFragment.class, 2);
        idleUntil(() -> rowShowing(likesMe, first.vcard.nickName) != null);
        rowShowing(likesMe, first.vcard.nickName).performClick();
        // A tap on that row starts NewVipSubActivity.
        assertEquals(NewVipSubActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLikeBackRingsTheAnchorAndTheRingsSayHelloGreetsItInItsChat() throws Exception {
        ActivityController<HomeActivity> home = guestHome();
        MatchDiscoverFragment discover = matchedCards(home.get());
        // the first anchor likes back
        String first = MatchAnchorList.getInstance().getValue().data.get(0).jid;
        tapLike(home.get(), discover);
        // The like back starts LiveActivity from home.
        ActivityController<? extends Activity> ring = follow(home, LiveActivity.class);
        // The close button has to be laid out before it can be tapped.
        idleUntil(() -> onlineCall(ring.get()) != null && onlineCall(ring.get()).binding.closeButton.isLaidOut());

        // Closing the ring leads to the anchor's chat, which is followed below.
        tap(ring.get().getWindow().getDecorView(), onlineCall(ring.get()).binding.closeButton);
        RecyclerView rows = follow(ring, MessageChatActivity.class).get().findViewById(R.id.recycle_view);
        // Waits for four things: the greeting stanza at the server, the adapter, a sent text row,
        // and that row shown on screen.
        idleUntil(() -> greetingTo(first) != null && rows.getAdapter() != null && sentText(rows) != null
                && rowShowing(rows, sentText(rows)) != null);
        assertNotNull(chat.received.toString(), greetingTo(first));
        // the open chat lists the greeting it sent as a sent row
        String sent = sentText(rows);
        assertNotNull(sent);
        // The text in the chat's sent row is what the server received.
        assertTrue(greetingTo(first).contains(sent));
        assertNotNull(rowShowing(rows, sent));
    }

    @Test
    public void theLikeBackRingsCallInvitesTheAnchor() throws Exception {
        ActivityController<HomeActivity> home = guestHome();
        // The coins are added before the cards load, so the account holds them when the ring's
        // call is tapped.
        backend.addGems(SessionManager.getCurrentJid(), 600);
        MatchDiscoverFragment discover = matchedCards(home.get());
        // the first anchor likes back
        String first = MatchAnchorList.getInstance().getValue().data.get(0).jid;
        tapLike(home.get(), discover);
        ActivityController<? extends Activity> ring = follow(home, LiveActivity.class);
        // Camera and microphone permissions and a camera feature are set before the call animation
        // is tapped.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        idleUntil(() -> onlineCall(ring.get()) != null && onlineCall(ring.get()).binding.callAnimation.isLaidOut());

        tap(ring.get().getWindow().getDecorView(), onlineCall(ring.get()).binding.callAnimation);
        idleUntil(() -> invited(first));
        assertTrue(invited(first));
    }

    /** Whether the chat server got the app's call invite to the anchor. */
    private boolean invited(String anchor) {
        synchronized (chat.received) {
            // The match is literal with single quotes: the stanza must name the anchor in its to
            // attribute and carry action='invite'.
            return chat.received.stream().anyMatch(xml -> xml.contains("to='" + anchor + "'") && xml.contains("action='invite'"));
        }
    }

    /** The text of the chat's first sent text row. */
    private static String sentText(RecyclerView chatRows) {
        // The first ChatTranslation of type SentText in adapter order, or null while there is
        // none, so waits can call it repeatedly.
        return ((List<?>) ((TypedItemAdapter) chatRows.getAdapter()).items).stream()
                .filter(row -> row instanceof ChatTranslation && ((ChatTranslation) row).type == MessageType.SentText)
                .map(row -> ((ChatTranslation) row).text).findFirst().orElse(null);
    }

    private static AnchorOnlineCallFragment onlineCall(Activity live) {
        // The first AnchorOnlineCallFragment attached to the activity, or null before one is, so
        // waits can call it repeatedly.
        return (AnchorOnlineCallFragment) ((LiveActivity) live).getSupportFragmentManager().getFragments().stream()
                .filter(AnchorOnlineCallFragment.class::isInstance).findFirst().orElse(null);
    }

    /** The text message the user sent the anchor, as the chat server got it. */
    private String greetingTo(String anchor) {
        synchronized (chat.received) {
            // The first received stanza that starts with <message and contains the anchor's jid
            // anywhere, or null.
            return chat.received.stream().filter(s -> s.startsWith("<message") && s.contains(anchor)).findFirst().orElse(null);
        }
    }

    @Test
    public void theILikeGuideHighlightsTheFirstRowsCallButtonOnANewInstall() throws Exception {
        ActivityController<HomeActivity> home = guestHome();
        MatchDiscoverFragment discover = matchedCards(home.get());
        String first = MatchAnchorList.getInstance().getValue().data.get(0).jid;
        tapLike(home.get(), discover);
        idleUntil(() -> backend.likedBy(SessionManager.getCurrentJid()).contains(first));
        ((ViewGroup) home.get().findViewById(R.id.bottom_bar)).getChildAt(HomeViewPager.INDEX_MESSAGE).performClick();
        MessagesFragment messages = ((HomeViewPager) home.get().findViewById(R.id.view_pager)).getMessagesFragment();
        idleUntil(() -> messages.binding != null);
        // the page beside the messages is laid out before the user turns to it
        LikeShipGuideFragment[] page = {null};
        // Waits until the page exists and its call button has a width, so the positions read below
        // are real.
        idleUntil(() -> (page[0] = (LikeShipGuideFragment) messages.getChildFragmentManager().getFragments().stream()
                .filter(LikeShipGuideFragment.class::isInstance).findFirst().orElse(null)) != null
                && page[0].getView() != null && page[0].getView().findViewById(R.id.ivVideoCall) != null
                && page[0].getView().findViewById(R.id.ivVideoCall).getWidth() > 0);
        // (a smooth turn would scroll only as frames are drawn)
        messages.binding.viewPager.setCurrentItem(1, false);
        // The guide's highlight view appears once the page has turned.
        idleUntil(() -> home.get().findViewById(R.id.high_light_view) != null);

        int[] button = new int[2];
        int[] content = new int[2];
        page[0].getView().findViewById(R.id.ivVideoCall).getLocationInWindow(button);
        home.get().findViewById(android.R.id.content).getLocationInWindow(content);
        // The guide's first rect has to lie within 1 pixel of the button's position measured from
        // the content view. Example: button at (40, 300) and content at (0, 24) give a rect left
        // of 40 and top of 276.
        assertEquals(button[0] - content[0], page[0].guide.items.get(0).rect.left, 1);
        assertEquals(button[1] - content[1], page[0].guide.items.get(0).rect.top, 1);
    }

    /** The messages tab's like page of this class, shown: its list. */
    private static RecyclerView likeList(MessagesFragment messages, Class<?> page, int index) throws Exception {
        // Turns the messages pager to the index, then returns the list of the first child fragment
        // of the class. It throws an AssertionError when no such fragment is attached.
        idleUntil(() -> messages.binding != null);
        messages.binding.viewPager.setCurrentItem(index);
        for (Fragment fragment : messages.getChildFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                // Casts assume a BaseLikeShipFragment whose binding is a LikeFragmentBinding.
                return ((LikeFragmentBinding) ((BaseLikeShipFragment) fragment).binding).recyclerView.getRecyclerView();
            }
        }
        throw new AssertionError("no " + page.getSimpleName());
    }

    @Test
    public void aSpinStopsOnAnAnchorWithItsPictureWhoseWindowOffersTheCall() throws Exception {
        HomeActivity home = guestHome().get();
        ((ViewGroup) home.findViewById(R.id.bottom_bar)).getChildAt(HomeViewPager.INDEX_SHOW).performClick();
        ShowFragment show = (ShowFragment) ((HomeViewPager) home.findViewById(R.id.view_pager)).getCurrentFragment();
        // A spin needs chances left.
        idleUntil(() -> show.binding != null && show.hasChances());

        show.binding.startButton.performClick();
        int[] calls = {R.id.call1, R.id.call2, R.id.call3};
        // Holds the index the frame loop finds.
        int[] offered = {-1};
        // Draws frames until one of the three call buttons is visible. Its index then picks the
        // matching window.
        framesUntil(show.binding.fruitMachine, () -> (offered[0] = visibleAmong(show.binding.windowsView, calls)) >= 0);

        // The window at the same position in windows_row as the visible call button.
        View window = ((ViewGroup) show.binding.windowsView.findViewById(R.id.windows_row)).getChildAt(offered[0]);
        // A BitmapDrawable cover shows that the anchor's picture loaded.
        assertTrue(((ImageView) window.findViewById(R.id.cover_image)).getDrawable() instanceof BitmapDrawable);
        show.binding.windowsView.findViewById(calls[offered[0]]).performClick();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), call.getComponent().getClassName());
        // The call's contact extra is a jid on the backend's domain.
        assertTrue(call.getStringExtra("EXTRA_CONTACT").endsWith("@" + BackendServer.DOMAIN));
        assertTrue(((TextView) window.findViewById(R.id.name_text)).length() > 0);
    }

    /**
     * Runs the clock frame by frame, drawing the view at each frame as the screen would (Robolectric
     * draws nothing itself, and the rollers move as they are drawn), until the condition holds.
     */
    private static void framesUntil(View view, BooleanSupplier done) throws InterruptedException {
        // The bitmap is at least 1 by 1, so a view that has not been measured still gets a canvas.
        Bitmap screen = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        // At most 3000 frames of 16ms, about 48 seconds of looper time. Each frame draws the view
        // and then advances the clock.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            view.draw(new Canvas(screen));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // Every fifth frame also sleeps 20ms of real time, letting work on other threads
            // progress.
            if (i % 5 == 0) {
                Thread.sleep(20);
            }
        }
    }

    /** The index of the first of these views that shows, or -1. */
    private static int visibleAmong(View parent, int[] ids) {
        for (int i = 0; i < ids.length; i++) {
            // Reads the view's own visibility, not whether its parents show. Every id must be
            // found, or the call throws a NullPointerException.
            if (parent.findViewById(ids[i]).getVisibility() == View.VISIBLE) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void aPaidUsersCampaignEntryFloatsOverHomeAndOpensTheCampaignPage() throws Exception {
        ActivityController<HomeActivity> home = guestHome();
        // The popup's close button is waited on only after the user has been made paying by this
        // purchase.
        backend.purchaseGems(SessionManager.getCurrentJid(), 100);
        idleUntil(() -> home.get().findViewById(R.id.close) != null && home.get().findViewById(R.id.close).hasOnClickListeners());
        // the first showing's close leaves the entry's icon on home
        home.get().findViewById(R.id.close).performClick();
        idleUntil(() -> home.get().findViewById(R.id.main_entry) instanceof ChatEntryView
                && home.get().findViewById(R.id.main_entry).hasOnClickListeners());
        // Half a second of looper time passes before the layout is measured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // the pages keep their room above the bottom bar
        View pages = home.get().findViewById(R.id.view_pager);
        // The pager's bottom meets the bar's top, and it keeps more than half of the window's
        // height.
        assertEquals(home.get().findViewById(R.id.bottom_bar).getTop(), pages.getBottom());
        assertTrue(pages.getHeight() > home.get().getWindow().getDecorView().getHeight() / 2);
        home.get().findViewById(R.id.main_entry).performClick();
        ActivityPageActivity campaign = (ActivityPageActivity) follow(home, ActivityPageActivity.class).get();
        String loaded = shadowOf(campaign.binding.webView).getLastLoadedUrl();
        // The loaded address starts with the backend's campaign path and the backend's campaign
        // id.
        assertTrue(loaded, loaded.startsWith(backend.baseUrl() + "campaign/" + backend.campaignId));

        // the page's back arrow, with no page behind it, closes the page
        idleUntil(campaign.binding.closeIcon::isLaidOut);
        // The close icon is tapped through the page's window once it is laid out.
        tap(campaign.getWindow().getDecorView(), campaign.binding.closeIcon);
        idleUntil(campaign::isFinishing);
        assertTrue(campaign.isFinishing());
    }
}
