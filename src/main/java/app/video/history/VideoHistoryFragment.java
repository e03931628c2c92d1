/*
 * Screen listing stored video history records. initView registers the fragment with
 * VideoHistoryObservers and builds an Observable from VideoHistoryLoader, subscribed on the io
 * scheduler and observed on the main thread. HistoryItemMapper and HistoryLoadConsumer are
 * attached through the Observable's b calls. A long press opens one reused delete popup whose
 * DeleteClickListener removes the item, prependItem inserts new records at the top, and
 * onDestroyView unregisters the fragment.
 */
package app.video.history;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.chatsdk.core.dao.VideoHistoryInfo;

import com.lorvavan.chat.module.mine.UserDetailActivity;
import com.parau.videochat.R;

import androidx.recyclerview.widget.SimpleItemAnimator;

import co.chatsdk.core.session.StorageManager;

import app.base.BindingFragment;
import com.lorvavan.chat.utility.DimenUtils;
import app.databinding2.PopwindowDeleteBinding;
import app.databinding2.VideoHistoryFragmentBinding;
import app.ui.click.ItemActionListener;
import app.videohistory.adapter.VideoHistoryAdapter;
import app.session.SessionManager;
import app.camera.monitor.VideoHistoryObservers;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Comparator;
import java.util.List;

public class VideoHistoryFragment extends BindingFragment<VideoHistoryFragmentBinding> implements VideoHistoryObservers.VideoHistoryObserver, ItemActionListener  {
    public VideoHistoryAdapter adapter;
    public PopwindowDeleteBinding popupBinding;
    public PopupWindow popupWindow;
    /**
     * Stays null until initView passes the user check; HistoryLoadConsumer sorts with it.
     */
    public HistoryComparator sortComparator;
    /**
     * Receives scroll state changes forwarded from the listener added in initView; while null,
     * they are ignored.
     */
    public RecyclerView.OnScrollListener scrollListener;

    /**
     * Static access to the binding, used by HistoryLoadConsumer to reach the empty view.
     */
    public static ViewDataBinding getBinding(VideoHistoryFragment fragment) {
        return fragment.binding;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the fragment so the shared observer list stops holding it once its view is
        // destroyed. The contains check skips the removal when the fragment was never added.
        VideoHistoryObservers observers = VideoHistoryObservers.instance;
        if (observers.observers != null && observers.observers.contains(this)) {
            observers.observers.remove(this);
        }
    }

    // Sorts history items by video start time, newest first
    public class HistoryComparator implements Comparator {
        @Override
        public int compare(Object a, Object b) {
            // Equal start times give 0. With starts 100 and 200, the 200 item sorts first.
            HistoryItem ia = (HistoryItem) a;
            HistoryItem ib = (HistoryItem) b;
            return Long.compare(ib.info.getVideoStartTime(), ia.info.getVideoStartTime());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_history;
    }

    @Override
    public void initView() {
        // With no stored user info copy, only the empty view is shown. The comparator, observer
        // registration, adapter and load are all skipped, so adapter stays null.
        if (SessionManager.getInstance().getUserInfoCopy() == null) {
            binding.emptyView.setVisibility(View.VISIBLE);
            return;
        }
        sortComparator = new HistoryComparator();
        binding.emptyView.setPromptText(getString(R.string.video_history_empty));
        binding.emptyView.setEmptyImageRes(R.drawable.load_no_data_video_call);
        VideoHistoryObservers manager = VideoHistoryObservers.instance;

        // The contains check keeps a repeated initView from registering the fragment twice.
        if (manager.observers != null && !manager.observers.contains(this)) {
            manager.observers.add(this);
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int i) {
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(recyclerView, i);
                }
            }
        });
        // The adapter field is assigned before the load starts, because HistoryLoadConsumer and
        // DeleteClickListener both read fragment.adapter.
        VideoHistoryAdapter adapter = new VideoHistoryAdapter(this);
        binding.recyclerView.setAdapter(this.adapter = adapter);
        Observable<List<VideoHistoryInfo>> loader = Observable.create(new VideoHistoryLoader(this));
        loader.b(new HistoryItemMapper(this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .b(new HistoryLoadConsumer(this));
    }

    /**
     * Static bridge that HistoryItemMapper calls while the pipeline runs on the io scheduler, so
     * the user lookup in createHistoryItem runs there too.
     */
    public static HistoryItem buildHistoryItem(VideoHistoryFragment fragment, VideoHistoryInfo info, boolean selected) {
        return fragment.createHistoryItem(info, selected);
    }

    public final HistoryItem createHistoryItem(VideoHistoryInfo videoHistoryInfo, boolean selected) {
        HistoryItem item = new HistoryItem();
        item.info = videoHistoryInfo;
        item.selected = selected;
        // The user is looked up in local storage by the record's jid; prependItem runs this lookup
        // on its caller's thread.
        item.user = StorageManager.shared().fetchUserWithEntityID(videoHistoryInfo.getJId());
        return item;
    }

    /**
     * Nothing is needed here, since DeleteClickListener has already removed the item from this
     * fragment's list before it notifies observers.
     */
    @Override
    public void onVideoHistoryDeleted(Long... ids) {
        // no-op
    }

    @Override
    public void onItemClick(Object obj) {
        // Only a VideoHistoryInfo argument opens the user detail screen, with source
        // "video_history" and -1; other objects are ignored.
        if (obj instanceof VideoHistoryInfo) {
            VideoHistoryInfo historyInfo = (VideoHistoryInfo) obj;
            UserDetailActivity.start(this.getContext(), historyInfo.getJId(), "video_history", this.getSourceRoot(), -1);
        }
    }

    @Override
    public void onItemLongClick(Object obj, View view) {
        // The popup is built on the first long press and reused afterwards, at 110 by 50 dp. Its
        // transparent background plus the focusable and outside-touchable settings let a tap
        // outside dismiss it.
        if (popupWindow == null) {
            popupBinding = (PopwindowDeleteBinding) androidx.databinding.DataBindingUtil.inflate(getLayoutInflater(), R.layout.popwindow_delete_conversation, null, false);
            popupWindow = new PopupWindow(popupBinding.deleteView,
                    DimenUtils.dp2px(getContext(), 110),
                    DimenUtils.dp2px(getContext(), 50));
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.update();
        }
        // Both listeners are replaced on each long press, so dismissal and deletion refer to the
        // view and item just pressed.
        popupWindow.setOnDismissListener(new AnchorDismissListener(this, view));
        popupBinding.deleteView.setOnClickListener(new DeleteClickListener(this, obj));
        // The pressed view stays disabled while the popup is open; the dismiss listener enables it
        // again.
        view.setEnabled(false);
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        // x is the screen x plus half the view width, and y the screen top plus the height. A
        // 200x80 view at (40, 300) puts the popup at (140, 380).
        loc[0] += view.getMeasuredWidth() / 2;
        loc[1] += view.getMeasuredHeight();
        popupWindow.showAtLocation(view, Gravity.TOP | Gravity.START, loc[0], loc[1]);
    }

    @Override
    public void prependItem(VideoHistoryInfo info) {
        // The empty view is hidden even if the item is then rejected.
        if (binding.emptyView.getVisibility() == View.VISIBLE) {
            binding.emptyView.setVisibility(View.GONE);
        }
        if (info == null || info.getJId() == null || TextUtils.isEmpty(info.getJId())) {
            return;
        }

        HistoryItem item = createHistoryItem(info, false);
        // The new item goes to index 0 without re-sorting, matching the newest-first order;
        // adapter.a_5.b then receives 0 and 1.
        adapter.items.add(0, item);
        adapter.a_5.b(0, 1);
    }
}
