/*
 * Connects the match screen layout to a MatchDiscoverFragment. mapBindings fills 32 slots, the
 * base constructor receives them, and setViewModel stores the fragment and marks bit 0x1. On
 * rebind, executeBindings gives each of five clickable views a reusable listener whose value field
 * points at the fragment. Those listeners then read and change the fragment's state and its
 * binding: starting or retrying a match, opening the filter, switching to the message page, and
 * capturing the current card as a bitmap for a report callback.
 */
package app.databinding2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.home.HomeViewPager;
import com.lorvavan.chat.module.match.MatchFilterView;
import com.lorvavan.chat.ui.widgets.AnimationRoundImageView;
import com.lorvavan.chat.ui.widgets.DislikeCountDownView;
import com.lorvavan.chat.ui.widgets.NumberRunningTextView;
import com.lorvavan.chat.ui.widgets.RoundFrameLayout;
import com.lorvavan.chat.ui.widgets.SwitchTextView;
import com.lorvavan.chat.ui.widgets.animtebtn.BasicButtonLinearLayout;
import com.lorvavan.chat.ui.widgets.newcard.CardPanelLayout;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import prefs.AppPreferences;
import app.analytics.EventLogger;
import app.binding.HomeActivityBinding;
import app.match.card.FilterListener;
import app.match.card.SwitchAnimListener;
import app.match.card.MatchCardState;
import app.match.card.MatchDiscoverFragment;
import app.match.card.MatchHideAnimListener;
import app.match.card.ScreenshotReportCallback;
import app.match.card.SnapshotForwarder;
import app.match.card.SwipeCardAdapter;
import com.lorvavan.chat.utility.DimenUtils;

public class MatchLayoutBinding extends MatchLayoutBindingBase {
    /**
     * The ids fill slots 6 to 31; slots 0 to 5 have no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.match_layout, 6);
        sViewsWithIds.put(R.id.match_head, 7);
        sViewsWithIds.put(R.id.tv_num, 8);
        sViewsWithIds.put(R.id.match_count_des, 9);
        sViewsWithIds.put(R.id.match_des, 10);
        sViewsWithIds.put(R.id.match_load_layout, 11);
        sViewsWithIds.put(R.id.match_load_content, 12);
        sViewsWithIds.put(R.id.match_load_word, 13);
        sViewsWithIds.put(R.id.match_load_filter_des, 14);
        sViewsWithIds.put(R.id.match_load_title, 15);
        sViewsWithIds.put(R.id.match_load_count_layout, 16);
        sViewsWithIds.put(R.id.match_load_number, 17);
        sViewsWithIds.put(R.id.match_load_number_des, 18);
        sViewsWithIds.put(R.id.match_load_fail, 19);
        sViewsWithIds.put(R.id.match_result_layout, 20);
        sViewsWithIds.put(R.id.swipe_view, 21);
        sViewsWithIds.put(R.id.top_layout, 22);
        sViewsWithIds.put(R.id.no_card_layout, 23);
        sViewsWithIds.put(R.id.camera_layout, 24);
        sViewsWithIds.put(R.id.camera_mask, 25);
        sViewsWithIds.put(R.id.dislike_countdown, 26);
        sViewsWithIds.put(R.id.match_show_layout, 27);
        sViewsWithIds.put(R.id.match_show_bg, 28);
        sViewsWithIds.put(R.id.match_show_count_layout, 29);
        sViewsWithIds.put(R.id.match_show_count, 30);
        sViewsWithIds.put(R.id.match_show_des, 31);
    }

    /**
     * Each listener object is created on the first rebind with a non-null fragment and then kept;
     * later rebinds only repoint its value field.
     */
    public StartMatchClickListener mViewModelStartMatchAndroidViewViewOnClickListener;
    public RetryClickListener mViewModelRetryAndroidViewViewOnClickListener;
    public FilterClickListener mViewModelFilterAndroidViewViewOnClickListener;
    public MessageTabClickListener mViewModelMessageTabAndroidViewViewOnClickListener;
    public SnapshotClickListener mViewModelSnapshotAndroidViewViewOnClickListener;


    public MatchLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, null,
                sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the base constructor expects, so a layout change that alters a
     * view's class fails here at construction.
     */
    private MatchLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BasicButtonLinearLayout) bindings[5], (RoundFrameLayout) bindings[24],
                (AnimationRoundImageView) bindings[25], (DislikeCountDownView) bindings[26], (TextView) bindings[9],
                (TextView) bindings[10], (LottieAnimationView) bindings[7], (LinearLayout) bindings[6],
                (ConstraintLayout) bindings[12], (LinearLayout) bindings[16], (LinearLayout) bindings[19],
                (SwitchTextView) bindings[14], (ConstraintLayout) bindings[11], (NumberRunningTextView) bindings[17],
                (TextView) bindings[18], (TextView) bindings[2], (TextView) bindings[15],
                (LottieAnimationView) bindings[13], (ImageView) bindings[3], (ConstraintLayout) bindings[20],
                (ImageView) bindings[4], (View) bindings[28], (TextView) bindings[30], (LinearLayout) bindings[29],
                (TextView) bindings[31], (ConstraintLayout) bindings[27], (LinearLayout) bindings[23],
                (FrameLayout) bindings[0], (BasicButtonLinearLayout) bindings[1], (CardPanelLayout) bindings[21],
                (LinearLayout) bindings[22], (NumberRunningTextView) bindings[8]);
        // The six views whose tags are cleared are those captured without an id entry; the root's
        // data binding tag is set separately after them.
        this.messageTab.setTag(null);
        this.retryButton.setTag(null);
        this.filterButton.setTag(null);
        this.snapshotButton.setTag(null);
        this.rootLayout.setTag(null);
        this.startMatchButton.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Setting the full-refresh bit means the first rebind wires all five listeners from
        // whatever fragment is present, or clears them if none is.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings masks with 0x3, so a full refresh reruns the same listener
                // wiring as a fragment change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 20 is handled. A non-null object that is not a MatchDiscoverFragment makes the
        // cast throw ClassCastException.
        if (20 == variableId) {
            setViewModel((app.match.card.MatchDiscoverFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(app.match.card.MatchDiscoverFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only the fragment bit is set; notifyPropertyChanged then tells registered callbacks
            // about id 20 before the rebind is scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, and the view work happens
            // afterwards outside it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start null, so a null fragment detaches all five click handlers instead of
        // leaving the old ones attached.
        android.view.View.OnClickListener viewModelMessageTabAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelRetryAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelFilterAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelSnapshotAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelStartMatchAndroidViewViewOnClickListener = null;
        // The field is read once into a local, so every listener in this pass points at the same
        // fragment even if setViewModel runs meanwhile.
        app.match.card.MatchDiscoverFragment viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    if (mViewModelStartMatchAndroidViewViewOnClickListener == null) {
                        mViewModelStartMatchAndroidViewViewOnClickListener = new StartMatchClickListener();
                    }
                    // Repointing the kept listener means a view keeps the same listener instance
                    // across rebinds; only its fragment changes.
                    mViewModelStartMatchAndroidViewViewOnClickListener.value = viewModel;
                    viewModelStartMatchAndroidViewViewOnClickListener = mViewModelStartMatchAndroidViewViewOnClickListener;
                    if (mViewModelRetryAndroidViewViewOnClickListener == null) {
                        mViewModelRetryAndroidViewViewOnClickListener = new RetryClickListener();
                    }
                    mViewModelRetryAndroidViewViewOnClickListener.value = viewModel;
                    viewModelRetryAndroidViewViewOnClickListener = mViewModelRetryAndroidViewViewOnClickListener;
                    if (mViewModelFilterAndroidViewViewOnClickListener == null) {
                        mViewModelFilterAndroidViewViewOnClickListener = new FilterClickListener();
                    }
                    mViewModelFilterAndroidViewViewOnClickListener.value = viewModel;
                    viewModelFilterAndroidViewViewOnClickListener = mViewModelFilterAndroidViewViewOnClickListener;
                    if (mViewModelMessageTabAndroidViewViewOnClickListener == null) {
                        mViewModelMessageTabAndroidViewViewOnClickListener = new MessageTabClickListener();
                    }
                    mViewModelMessageTabAndroidViewViewOnClickListener.value = viewModel;
                    viewModelMessageTabAndroidViewViewOnClickListener = mViewModelMessageTabAndroidViewViewOnClickListener;
                    if (mViewModelSnapshotAndroidViewViewOnClickListener == null) {
                        mViewModelSnapshotAndroidViewViewOnClickListener = new SnapshotClickListener();
                    }
                    mViewModelSnapshotAndroidViewViewOnClickListener.value = viewModel;
                    viewModelSnapshotAndroidViewViewOnClickListener = mViewModelSnapshotAndroidViewViewOnClickListener;
                }
        }
        // The same mask is applied again, and the listeners are attached whether they were filled
        // in above or left null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.messageTab.setOnClickListener(viewModelMessageTabAndroidViewViewOnClickListener);
            this.retryButton.setOnClickListener(viewModelRetryAndroidViewViewOnClickListener);
            this.filterButton.setOnClickListener(viewModelFilterAndroidViewViewOnClickListener);
            this.snapshotButton.setOnClickListener(viewModelSnapshotAndroidViewViewOnClickListener);
            this.startMatchButton.setOnClickListener(viewModelStartMatchAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class SnapshotClickListener implements View.OnClickListener {
        /**
         * This is the fragment from the most recent rebind that had one; onClick reads it without
         * a null check.
         */
        public MatchDiscoverFragment value;

        @Override
        public void onClick(View view) {
            MatchDiscoverFragment fragment = value;
            // Nothing happens unless an adapter exists, a card is showing and a current card is
            // present; a null currentHolder below also ends the click quietly.
            if (fragment.cardAdapter != null && fragment.isCardShowing() && fragment.getCurrentCard() != null) {
                SwipeCardAdapter adapter = fragment.cardAdapter;
                // A single callback receives the result from whichever capture path runs.
                ScreenshotReportCallback callback = new ScreenshotReportCallback(fragment);
                SwipeCardAdapter.CardViewHolder holder = adapter.currentHolder;
                if (holder != null) {
                    Bitmap bitmap = null;
                    try {
                        // There are three capture paths. A playing video is snapshotted by the
                        // player through a SnapshotForwarder. A ready preview is composed from the
                        // content layout's drawing cache plus the TextureView frame. Any other
                        // state uses the content view's draw cache.
                        if (holder.videoPlaying) {
                            if (adapter.videoPlayer != null) {
                                // On this path the player delivers its frame through the
                                // forwarder, and bitmap is still null when onBitmap runs below.
                                adapter.videoPlayer.snapshot(new SnapshotForwarder(adapter, callback));
                            }
                        } else if (holder.previewReady) {
                            holder.contentLayout.buildDrawingCache();
                            View videoSurfaceView = adapter.previewView.getVideoSurfaceView();
                            // If the preview surface is not a TextureView, no frame is read and
                            // bitmap stays null.
                            if (videoSurfaceView instanceof TextureView) {
                                Bitmap surfaceBitmap = ((TextureView) videoSurfaceView).getBitmap();
                                Bitmap drawingCache = adapter.currentHolder.contentLayout.getDrawingCache();
                                // The result takes the drawing cache's size in RGB_565, which has
                                // no alpha channel, so any transparency in the card is lost.
                                bitmap = Bitmap.createBitmap(drawingCache.getWidth(), drawingCache.getHeight(),
                                        Bitmap.Config.RGB_565);
                                Canvas canvas = new Canvas(bitmap);
                                canvas.save();
                                // The card content is drawn first at the origin and the video
                                // frame is drawn over it. For example, a 1600-pixel cache, a
                                // 1200-pixel frame and 66dp at a density of 3 (198 px) put the
                                // frame's top at 1600 - 1200 - 198 = 202.
                                canvas.drawBitmap(drawingCache, 0.0F, 0.0F, new Paint());
                                // the video frame is drawn 66dp above the bottom edge of the card
                                canvas.drawBitmap(surfaceBitmap, 0.0F,
                                        drawingCache.getHeight() - surfaceBitmap.getHeight() - DimenUtils.dpToPx(66),
                                        new Paint());
                                canvas.restore();
                            }
                        } else {
                            bitmap = UIHelper.buildViewDrawCache(holder.contentLayout);
                        }
                        callback.onBitmap(bitmap);
                    } catch (Exception e) {
                        // Any exception during capture, such as a null drawing cache, reports null
                        // to the callback instead of propagating out of the click.
                        callback.onBitmap(null);
                    }
                }
            }
        }
    }

    public static class MessageTabClickListener implements View.OnClickListener {
        public MatchDiscoverFragment value;

        @Override
        public void onClick(View view) {
            Fragment fragment = value;
            // The click does nothing unless the fragment's activity is a HomeActivity; a detached
            // fragment has a null activity and fails the same check.
            if (fragment.getActivity() instanceof HomeActivity) {
                // The pager, the bottom bar and the pager's current item are all moved to the
                // message index so that the three stay in step.
                VideoChatActivity activity = (HomeActivity) fragment.getActivity();
                ((HomeActivityBinding) activity.binding).viewPager.selectPage(HomeViewPager.INDEX_MESSAGE);
                ((HomeActivityBinding) activity.binding).bottomBar.checkAt(HomeViewPager.INDEX_MESSAGE);
                ((HomeActivityBinding) activity.binding).viewPager.setCurrentItem(HomeViewPager.INDEX_MESSAGE, 1, 0);
            }
        }
    }

    /**
     * Opens the match filter. The first click builds the view, seeding its age range and video
     * type from AppPreferences; later clicks reuse the cached filterView.
     */
    public static class FilterClickListener implements View.OnClickListener {
        public MatchDiscoverFragment value;

        @Override
        public void onClick(View view) {
            // The fragment is read from value, which this class's own executeBindings only sets to
            // a non-null fragment.
            MatchDiscoverFragment fragment = value;
            // The new view is anchored to the activity window's decor view and reports the user's
            // choices through a FilterListener wrapping the fragment.
            if (fragment.filterView == null && fragment.getActivity() != null) {
                (fragment.filterView = new MatchFilterView(fragment.getActivity(),
                        fragment.getActivity().getWindow().getDecorView(), new FilterListener(fragment)))
                        .restoreData(null, AppPreferences.getInstance().getInt("match_filter_start_age"),
                        AppPreferences.getInstance().getInt("match_filter_end_age"),
                        AppPreferences.getInstance().getString("match_filter_video_type"));
            }
            fragment.filterView.show();
        }
    }

    /**
     * Restarts matching. If the loading layout is visible, the failure view is
     * hidden and the loading content shown first.
     */
    public static class RetryClickListener implements View.OnClickListener {
        public MatchDiscoverFragment value;

        @Override
        public void onClick(View view) {
            // The visibility test reads the fragment's own binding, cast to the base type, rather
            // than this object's fields.
            MatchDiscoverFragment fragment = value;
            if (((MatchLayoutBindingBase) fragment.binding).matchLoadLayout.getVisibility() == View.VISIBLE) {
                ((MatchLayoutBindingBase) fragment.binding).matchLoadFail.setVisibility(View.GONE);
                ((MatchLayoutBindingBase) fragment.binding).matchLoadContent.setVisibility(View.VISIBLE);
            }
            // Matching restarts whether or not the loading layout was visible.
            fragment.startMatching();
        }
    }

    public static class StartMatchClickListener implements View.OnClickListener {
        public MatchDiscoverFragment value;

        @Override
        public void onClick(View view) {
            MatchDiscoverFragment fragment = value;
            // Observers of stateLiveData hear of MATCH_LOADING before any view starts to change.
            fragment.stateLiveData.setValue(MatchCardState.MATCH_LOADING);
            // countInterval is the duration divided by a random factor in [3, 5), truncated to an
            // int. For example, a matchDuration of 3000 with a factor of 4.0 gives 750, and any
            // result for 3000 lies from 600 to 1000. A zero duration draws a random base first.
            int duration = fragment.matchDuration;
            // without a set duration a random one between 1000 and 2300 is used
            fragment.countInterval = (int) ((duration == 0 ? (int) (Math.random() * 1300.0 + 1000.0) : duration)
                    / (Math.random() * 2.0 + 3.0));
            ((MatchLayoutBindingBase) fragment.binding).matchLoadCountLayout.setVisibility(View.VISIBLE);
            ((MatchLayoutBindingBase) fragment.binding).matchLayout.animate().alpha(0.0F)
                    .setListener(new MatchHideAnimListener(fragment)).start();
            ((MatchLayoutBindingBase) fragment.binding).matchLoadLayout.animate().alpha(1.0F)
                    .setListener(new SwitchAnimListener(fragment)).start();
            ((MatchLayoutBindingBase) fragment.binding).matchHead.pauseAnimation();
            // The count layout is shown, the match layout fades out, the loading layout fades in
            // and the head animation pauses. These animations keep running, and matching starts
            // without waiting for them to finish.
            fragment.startMatching();
            // The event is logged on every click, after matching has started.
            EventLogger.logEvent("event_home_page_matching_click");
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
