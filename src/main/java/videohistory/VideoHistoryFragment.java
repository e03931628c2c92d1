/*
 * Shows the video history list for a signed-in user. initView registers the fragment with the
 * shared history notifier, sets up the list and loads the stored records. The records are read and
 * mapped to items on an io thread, then sorted and shown on the main thread. New saves arrive
 * through onHistorySaved and are put at the top. showDeletePopup wires the popup to
 * DeleteClickListener and DismissListener, and onDestroyView unregisters from the notifier.
 */
package videohistory;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.binding.PopupDeleteBinding;
import app.binding.VideoHistoryBinding;
import listener.OnMessageClickActionListener;
import app.session.SessionManager;
import lookup.IdHelper;
import app.base.BindingFragment;

import co.chatsdk.core.dao.VideoHistoryInfo;

import com.lorvavan.chat.module.live.VideoHistoryNotifier;
import com.lorvavan.chat.module.messages.videohistory.adapter.VideoHistoryAdapter;
import com.lorvavan.chat.module.mine.UserDetailActivity;
import com.lorvavan.chat.utility.DimenUtils;
import com.parau.videochat.R;

import java.util.ArrayList;
import java.util.Comparator;

public class VideoHistoryFragment extends BindingFragment<VideoHistoryBinding> implements VideoHistoryNotifier.VideoHistoryListener, OnMessageClickActionListener {

    public static final int defaultIndex = 0;

    /**
     * Created on the first showDeletePopup and reused afterwards; DeleteClickListener dismisses
     * it.
     */
    public PopupWindow popupWindow;
    public PopupDeleteBinding deleteBinding;
    /**
     * Set only for a signed-in user, which is also the only case where HistoryListConsumer, which
     * needs it, is subscribed.
     */
    public StartTimeComparator comparator;
    /**
     * It is assigned in the same branch that registers the listener, so onHistorySaved only runs
     * once this is set.
     */
    public VideoHistoryAdapter adapter;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_video_history;
    }

    @Override
    public final void onHistoryDeleted() {

    }

    @Override
    public final void initView() {
        // Without user info the fragment only shows the empty view: it skips registration, list
        // setup and loading.
        if (SessionManager.getInstance().getUserInfoCopy() != null) {
            comparator = new StartTimeComparator();
            binding.emptyView.setEmptyText(getString(R.string.video_history_empty));
            binding.emptyView.setEmptyImageRes(2131232089);
            ArrayList<VideoHistoryNotifier.VideoHistoryListener> listeners = VideoHistoryNotifier.INSTANCE.listeners;
            // The contains check keeps the fragment from being registered twice if initView runs
            // again.
            if (listeners != null && !listeners.contains(this)) {
                listeners.add(this);
            }
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                }
            });
            // The adapter is created before the load starts, so the consumer always has an adapter
            // to fill.
            adapter = new VideoHistoryAdapter(this);
            binding.recyclerView.setAdapter(adapter);
            // load the saved history, map it to items and hand it to the adapter
            new io.reactivex.internal.operators.observable.ObservableMap<>(new io.reactivex.internal.operators.observable.ObservableCreate<>(new HistorySubscriber()), new ItemMapper(this))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new HistoryListConsumer(this), new ErrorConsumer(), io.reactivex.internal.functions.Functions.EMPTY_ACTION);
        } else {
            binding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onHistorySaved(final VideoHistoryInfo videoHistoryInfo) {
        if (binding.emptyView.getVisibility() == View.VISIBLE) {
            binding.emptyView.setVisibility(View.GONE);
        }
        // This uses the same id filter as ItemMapper, so saved and loaded items follow one rule.
        if (videoHistoryInfo == null || videoHistoryInfo.getJId() == null || TextUtils.isEmpty(videoHistoryInfo.getJId())) return;
        HistoryItem item = new HistoryItem();
        item.info = videoHistoryInfo;
        item.selected = false;
        item.user = IdHelper.findUser(videoHistoryInfo.getJId());
        // Inserting at index zero matches the newest-first order that StartTimeComparator gives
        // loaded items.
        adapter.items.add(0, item);
        adapter.notifyItemInserted(0);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops the notifier from calling this fragment after its view and
        // binding are gone.
        ArrayList<VideoHistoryNotifier.VideoHistoryListener> listeners = VideoHistoryNotifier.INSTANCE.listeners;
        if (listeners != null && listeners.contains(this)) {
            listeners.remove(this);
        }
    }

    @Override
    public final void showDeletePopup(View view, Object item) {
        // The popup and its binding are inflated once and then reused for every row.
        if (popupWindow == null) {
            deleteBinding = (PopupDeleteBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.popwindow_delete_conversation, null, false);
            // The fixed size of 110 by 50 dp is converted to pixels for the current screen
            // density.
            popupWindow = new PopupWindow(deleteBinding.popupView, DimenUtils.dpToPx(getContext(), 110), DimenUtils.dpToPx(getContext(), 50));
            // A background set together with outside touchable lets a touch outside the popup
            // dismiss it.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.update();
        }
        // Both listeners are replaced on each show, so they act on the row just tapped rather than
        // an earlier one.
        popupWindow.setOnDismissListener(new DismissListener(view));
        deleteBinding.popupView.setOnClickListener(new DeleteClickListener(this, item));
        // The row stays disabled while the popup is open so it cannot open the popup again;
        // DismissListener undoes this.
        view.setEnabled(false);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int measureWidth = view.getMeasuredWidth();
        int measureHeight = view.getMeasuredHeight();
        // For example, a view at 100, 400 that measures 200 by 60 puts the popup corner at 200,
        // 460, under the view's horizontal middle.
        location[0] += measureWidth / 2;
        location[1] += measureHeight;
        // START and TOP gravity make the coordinates the popup's top-left corner on screen.
        popupWindow.showAtLocation(view, Gravity.START | Gravity.TOP, location[0], location[1]);
    }

    @Override
    public final void openUserDetail(Object item) {
        // Only a VideoHistoryInfo item opens the profile; any other item type is ignored.
        if (item instanceof VideoHistoryInfo) {
            VideoHistoryInfo info = (VideoHistoryInfo) item;
            UserDetailActivity.startWithJid(getContext(), info.getJId(), "video_history", getRootPage(), -1);
        }
    }

    // newest video start time first
    public final class StartTimeComparator implements Comparator {
        @Override
        public final int compare(Object o1, Object o2) {
            HistoryItem item1 = (HistoryItem) o1;
            HistoryItem item2 = (HistoryItem) o2;
            // The arguments are swapped so later start times sort first, e.g. 2000 comes before
            // 1000.
            return Long.compare(item2.info.getVideoStartTime(), item1.info.getVideoStartTime());
        }
    }

}
