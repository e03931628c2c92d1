/*
 * Checks several custom widgets by driving their public calls and then advancing Robolectric's
 * main looper to run their timers and animations. Each check builds a widget on the application
 * context or a set-up activity, feeds it data, idles the looper for a set time, and reads
 * visibility, text or recorded callbacks. The countdown, text switcher, number runner, appear icon
 * and show player all depend on posted work, so their results appear only after idle or idleFor.
 * Listeners write into local lists, so both the order and the number of calls can be checked.
 */
package com.lorvavan.chat.ui.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.rangeseekbar.OnRangeChangedListener;
import com.lorvavan.chat.ui.widgets.rangeseekbar.RangeSeekBar;
import com.lorvavan.chat.module.show.player.ShowVideoWrapPlayer;
import com.lorvavan.chat.utility.SwitchButton;

import app.show.fruit.player.PlayerCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The rules the app's widgets carry: countdowns end, switches report, ranges hold, players report. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    /**
     * Application context shared by the widgets that need no activity.
     */
    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * Builds the reward status that the countdown view reads. Below, status 1 starts the
     * countdown, a repeated status 2 keeps it running, and status 3 hides the view.
     */
    private static VCProto.RewardSMSStatus status(String jid, int level, int status) {
        VCProto.RewardSMSStatus s = new VCProto.RewardSMSStatus();
        s.userJid = jid;
        s.level = level;
        s.status = status;
        return s;
    }

    @Test
    public void smsCountDownRunsOutOncePerConversationAndHides() {
        SMSCountDownView view = new SMSCountDownView(context);
        List<String> finished = new ArrayList<>();
        SMSCountDownView.OnRewardSmsListener listener = new SMSCountDownView.OnRewardSmsListener() {
            @Override
            public void onCountDownFinish(String targetJid) {
                finished.add(targetJid);
            }
        };
        // The target jid is set before the status and matches its userJid.
        view.setTargetJid("anchor1");
        view.setRewardSmsStatus(status("anchor1", 2, 1), listener);
        assertEquals(View.VISIBLE, view.getVisibility());
        // Right after the status arrives, the full five minutes remain.
        assertEquals("Reward level 2: reply within 05:00", view.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(100));
        // The same status again keeps the running deadline.
        view.setRewardSmsStatus(status("anchor1", 2, 2), listener);
        // The deadline was kept through the repeated status, so 300 − 100 = 200 seconds remain,
        // shown as 03:20.
        assertEquals("Reward level 2: reply within 03:20", view.getText().toString());

        // Another 200 seconds reaches the deadline: the view hides itself and the listener fires
        // exactly once with the jid.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(200));
        assertEquals(View.GONE, view.getVisibility());
        assertEquals(List.of("anchor1"), finished);

        // A finished or expired status hides it at once and tells no one.
        view.setVisibility(View.VISIBLE);
        // Visibility is forced back to VISIBLE first, so the GONE check proves that status 3 hid
        // the view. The size check proves no second call was made.
        view.setRewardSmsStatus(status("anchor1", 2, 3), listener);
        assertEquals(View.GONE, view.getVisibility());
        assertEquals(1, finished.size());
    }

    @Test
    public void switchButtonTogglesAndReportsItselfToBothListenerNames() {
        // The button starts unchecked. Each toggle flips it and reports the new value.
        SwitchButton button = new SwitchButton(context);
        List<Boolean> reported = new ArrayList<>();
        // The cast selects the OnSwitchChangeListener overload; the listener must receive the very
        // button that changed.
        button.setOnCheckedChangeListener((SwitchButton.OnSwitchChangeListener) (view, checked) -> {
            assertTrue(view == button);
            reported.add(checked);
        });
        assertFalse(button.isChecked());
        button.toggle();
        assertTrue(button.isChecked());
        button.toggle();
        assertFalse(button.isChecked());
        assertEquals(List.of(true, false), reported);

        // After the listener is cleared with null, a further toggle adds nothing, so two reports
        // remain.
        button.setOnCheckedChangeListener(null);
        button.toggle();
        assertEquals(2, reported.size());
    }

    @Test
    public void rangeSeekBarClampsAndKeepsTheThumbsApart() {
        // The range runs from 18 to 50, set through attributes.
        RangeSeekBar bar = new RangeSeekBar(context,
                Robolectric.buildAttributeSet().addAttribute(com.parau.videochat.R.attr.rsb_min, "18")
                        .addAttribute(com.parau.videochat.R.attr.rsb_max, "50").build());
        // Each change records both thumb values and whether a touch caused it.
        List<float[]> changes = new ArrayList<>();
        List<Boolean> fromUser = new ArrayList<>();
        bar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                changes.add(new float[]{leftValue, rightValue});
                fromUser.add(isFromUser);
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                // Only the left thumb is dragged, so both tracking callbacks must see isLeft true.
                assertTrue(isLeft);
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                assertTrue(isLeft);
            }
        });
        // Values outside 18–50 are clamped: 10 becomes 18 and 60 becomes 50 in the first change
        // reported.
        bar.setValue(10, 60);
        assertEquals(18f, changes.get(0)[0], 0);
        assertEquals(50f, changes.get(0)[1], 0);

        bar.setValue(20, 30);
        // The bar is given a parent and a 1000px width so touch x positions map onto values.
        new android.widget.FrameLayout(context).addView(bar);
        bar.layout(0, 0, 1000, 100);
        float density = context.getResources().getDisplayMetrics().density;
        // The track is taken as starting 12dp in from each side. Value 20 then lies (20 − 18)/32
        // of the way along, where 32 is 50 − 18; at density 1 that is 12 + 2/32 × 976 = 73.
        float start = 12 * density;
        float width = 1000 - 2 * start;
        float leftX = start + (20 - 18) / 32f * width;
        long now = SystemClock.uptimeMillis();
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, leftX, 50, 0));
        // Dragged far right, the left thumb stops at the right one.
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 990, 50, 0));
        // Lifting ends the drag. The last change shows the left value pushed up to the right one,
        // 30 on both, and flagged as coming from the user.
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 990, 50, 0));
        float[] last = changes.get(changes.size() - 1);
        assertEquals(30f, last[0], 0);
        assertEquals(30f, last[1], 0);
        assertTrue(fromUser.get(fromUser.size() - 1));
    }

    @Test
    public void detailGiftsCountEachKindInOrderAndHideWhenNone() {
        DetailGiftsView view = new DetailGiftsView(context);
        VCProto.SentGift rose = new VCProto.SentGift();
        rose.id = "rose";
        VCProto.SentGift car = new VCProto.SentGift();
        car.id = "car";
        VCProto.SentGift empty = new VCProto.SentGift();
        // Gifts are grouped by id in first-seen order: rose twice, car once. The gift whose id is
        // never set adds no line.
        view.setGifts(new VCProto.SentGift[]{rose, car, empty, rose});
        assertEquals(View.VISIBLE, view.getVisibility());
        // Child 1 of the view holds one TextView per gift kind.
        LinearLayout lines = (LinearLayout) view.getChildAt(1);
        assertEquals(2, lines.getChildCount());
        assertEquals("rose ×2", ((TextView) lines.getChildAt(0)).getText().toString());
        assertEquals("car ×1", ((TextView) lines.getChildAt(1)).getText().toString());

        // The cast picks the array overload; a null array hides the whole view.
        view.setGifts((VCProto.SentGift[]) null);
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void theShowWindowPlayerPlaysAClipToItsEndAndReportsAMissingOne() throws Exception {
        // An empty temporary .mp4 file, removed by deleteOnExit when the JVM exits.
        File clip = File.createTempFile("clip", ".mp4");
        clip.deleteOnExit();
        List<String> events = new ArrayList<>();
        // The callback records events in order. onPlayError records its code, so "end 0" marks the
        // clip's end and "end -1" the missing file.
        PlayerCallback callback = new PlayerCallback() {
            @Override
            public void onPlayReady() {
                events.add("ready");
            }

            @Override
            public void onPlayStart() {
                events.add("start");
            }

            @Override
            public void onPlayError(int errorCode, String message) {
                events.add("end " + errorCode);
            }

            @Override
            public void onNetBusy(String msg) {
                events.add("busy");
            }
        };
        ShowVideoWrapPlayer view = new ShowVideoWrapPlayer(context);
        // Played from a file URI: after one idle only the ready event has fired, and isStart is
        // true.
        view.play("file://" + clip.getAbsolutePath(), callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("ready"), events);
        assertTrue(view.isStart());
        // Idling for SimpleExoPlayer.mediaDurationMs runs playback to its end. The end comes
        // through onPlayError with code 0, and no start event is ever recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SimpleExoPlayer.mediaDurationMs));
        assertEquals(List.of("ready", "end 0"), events);
        // finish stops the player, so isStart turns false.
        view.finish();
        assertFalse(view.isStart());

        events.clear();
        // A path that does not exist reports code −1 alone, with no ready event before it.
        view.play("file://" + clip.getAbsolutePath() + ".missing", callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("end -1"), events);
    }

    @Test
    public void appearViewsEndHiddenOrShownAndNumbersRunToTheirValue() {
        android.app.Activity activity = Robolectric.setupActivity(android.app.Activity.class);
        AppearImageView icon = new AppearImageView(activity);
        activity.setContentView(icon);
        // The three-argument call ends with the icon GONE once a second of looper time has run.
        icon.changeVisibility(View.GONE, 850, 150);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, icon.getVisibility());
        // The one-argument call sets VISIBLE at once, and within a second the icon's alpha reaches
        // full 1.
        icon.changeVisibility(View.VISIBLE);
        assertEquals(View.VISIBLE, icon.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1f, icon.getAlpha(), 0);

        // The counter starts at "0", and setContent runs it up to 3000 within a second.
        NumberRunningTextView count = new NumberRunningTextView(context);
        assertEquals("0", count.getText().toString());
        count.setContent("3000");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("3000", count.getText().toString());
        // With false as the second argument, the text still ends at the new value 2980, below the
        // earlier 3000.
        count.setContent("2980", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2980", count.getText().toString());
    }

    @Test
    public void switchTextShowsItsTextsInTurnUntilStopped() {
        android.app.Activity activity = Robolectric.setupActivity(android.app.Activity.class);
        SwitchTextView tips = new SwitchTextView(activity);
        activity.setContentView(tips);
        // Texts show in list order, one per SWITCH_INTERVAL, wrapping back to the first after the
        // last.
        tips.setTexts(List.of("Swipe right to like", "Tap to see more"));
        assertEquals("Swipe right to like", tips.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SwitchTextView.SWITCH_INTERVAL));
        assertEquals("Tap to see more", tips.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SwitchTextView.SWITCH_INTERVAL));
        assertEquals("Swipe right to like", tips.getText().toString());
        // Once stopSwitch is called, two more intervals pass with the text unchanged.
        tips.stopSwitch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2 * SwitchTextView.SWITCH_INTERVAL));
        assertEquals("Swipe right to like", tips.getText().toString());
    }

    @Test
    public void likeShipEmptyViewAsksOnlyNonVipUsersToBecomeVip() {
        // Child 0 is the message TextView, whose text depends on the iLike and VIP flags at the
        // time of showEmptyData.
        LikeShipEmptyView empty = new LikeShipEmptyView(context);
        TextView message = (TextView) empty.getChildAt(0);
        // Neither iLike nor VIP gives the invitation to become VIP. VIP alone gives the plain "no
        // one" text. Setting iLike gives its own message.
        empty.setILike(false);
        empty.setVIP(false);
        empty.showEmptyData();
        assertEquals("Become VIP to see everyone who liked you", message.getText().toString());
        empty.setVIP(true);
        empty.showEmptyData();
        assertEquals("No one has liked you yet", message.getText().toString());
        empty.setILike(true);
        empty.showEmptyData();
        assertEquals("You have not liked anyone yet", message.getText().toString());
        assertEquals(View.VISIBLE, empty.getVisibility());
        // hide takes the view to GONE.
        empty.hide();
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void bannerShowsOnePagePerViewAndTellsWhichWasTapped() {
        // setViews gives one pager page per view, and the pager is the banner's child 0.
        BannerLayout banner = new BannerLayout(context);
        List<View> pages = List.of(new View(context), new View(context), new View(context));
        List<Integer> tapped = new ArrayList<>();
        banner.setViews(pages);
        // Tapping a page's view reports that page's index, in the order tapped.
        banner.setOnBannerItemClickListener(tapped::add);
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) banner.getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        pages.get(2).performClick();
        pages.get(0).performClick();
        assertEquals(List.of(2, 0), tapped);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "ar-ldrtl")
    public void rtlViewPagerKeepsTheAdaptersPageNumbersWhileLayingThemOutFromTheRight() {
        // the app applies its own locale at start: the right-to-left one is set after it
        org.robolectric.RuntimeEnvironment.setQualifiers("ar-ldrtl");
        // The activity is built only after the right-to-left qualifiers are in place, so the pager
        // is created with that layout direction.
        android.app.Activity activity = Robolectric.setupActivity(android.app.Activity.class);
        com.lorvavan.chat.ui.widgets.rtlviewpager.RtlViewPager pager =
                new com.lorvavan.chat.ui.widgets.rtlviewpager.RtlViewPager(activity);
        activity.setContentView(pager);
        List<View> pages = List.of(new View(context), new View(context), new View(context));
        // The adapter hands out the same three views, so their left edges can be compared after
        // layout.
        androidx.viewpager.widget.PagerAdapter adapter = new androidx.viewpager.widget.PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(android.view.ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(android.view.ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        };
        List<Integer> selected = new ArrayList<>();
        // The listener is added before setAdapter and records every selected position.
        pager.addOnPageChangeListener(new androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected.add(position);
            }
        });
        // getAdapter returns the very adapter passed in, and current item 0 is adapter page 0 even
        // though the layout is mirrored.
        pager.setAdapter(adapter);
        assertTrue(pager.getAdapter() == adapter);
        assertEquals(0, pager.getCurrentItem());
        // Idling lets the pending layout pass place the pages.
        shadowOf(Looper.getMainLooper()).idle();
        // The first page sits furthest right, the last furthest left.
        assertTrue(pages.get(0).getLeft() > pages.get(1).getLeft());
        // Jumping to item 2 without smooth scrolling reports adapter index 2 exactly once.
        pager.setCurrentItem(2, false);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(List.of(2), selected);
    }
}
