/*
 * Base for anchor list pages that fetch related anchors 20 at a time, keyed by the jid of the last
 * anchor received, and show them in a refreshable recycler with a load-more footer. A pull to
 * refresh, a tap on the status view and a local discovery-refresh broadcast all go through
 * refreshData to the recycler's refresh callback, which calls reloadList; that clears lastJid and
 * calls loadData(true). A broadcast that arrives before the view is ready is held in
 * pendingRefresh and replayed by refreshOnShow. Subclasses choose the list through getListType and
 * isLikeMode, which are also handed to each row holder.
 */
package com.lorvavan.chat.module.like;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding2.LikeFragmentBinding;
import app.session.SessionManager;
import app.session.SessionManager;
import app.like.ship.AddDataConsumer;
import app.like.ship.LikeShipManager;
import app.like.ship.LikeViewHolder;
import app.like.ship.RelatedAnchorsData;
import app.like.ship.UnlikedItemsSource;
import com.lorvavan.chat.module.live.CloudAnchorDialogManager;
import app.notify.ImageLoader;
import util.FileUtils;
import app.ui.dialog.Validator;
import app.base.adapter.BaseViewHolder;
import shared.app.core.ui.recycler.holder.ViewHolderFactory;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.onerecycler.OneLoadingLayout;
import com.parau.videochat.R;

import app.base.BindingFragment;
import app.base.RefreshListener;
import app.anchor.model.AnchorConverter;
import com.lorvavan.chat.utility.DimenUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * detail: 用户列表 基类
 */
public abstract class BaseLikeShipFragment extends BindingFragment<LikeFragmentBinding> implements Validator, LikeShipManager.Listener {

    /**
     * True until the first showLoadResult call; while it is true, the once-and-invalidate flag
     * passed to the status view stays false.
     */
    public boolean isFirstLoad = true;

    /**
     * Paging cursor sent with each request; empty asks for the first page, and each non-empty page
     * moves it to the jid of its last anchor.
     */
    public String lastJid = "";
    /**
     * True while the server reports anchors left; it decides whether the footer may load more.
     */
    public boolean hasMore = false;

    /**
     * Set when a refresh broadcast arrives before the view is ready, so the refresh runs later
     * instead of being lost.
     */
    public boolean pendingRefresh = false;
    /**
     * Registered in initEvents and unregistered in onDestroy.
     */
    public BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && TextUtils.equals(intent.getAction(), "com.parau.videochat.ACTION_REFRESH_DISCOVERY")) {
                if (viewReady) {
                    refreshData();
                } else {
                    pendingRefresh = true;
                }
            }
        }
    };
    /**
     * Clears the flag before refreshing, so a second call with no new broadcast does nothing.
     */
    public RefreshListener refreshOnShow = isResume -> {
        if (pendingRefresh) {
            pendingRefresh = false;
            refreshData();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_like;
    }

    /**
     * Goes through the recycler's own refresh so the spinner shows and the OnRefreshListener from
     * initRecycler runs reloadList; does nothing before the binding exists.
     */
    public void refreshData() {
        if (binding != null && binding.recyclerView != null) {
            binding.recyclerView.onRefresh();
        }
    }

    /**
     * isRefresh true replaces the rows, false appends a page; when offline it turns off load more
     * and shows result 0 without sending a request.
     */
    public void loadData(boolean isRefresh) {
        if (!DimenUtils.isNetworkAvailable(App.instance)) {
            binding.recyclerView.setLoadMoreEnabled(false);
            showLoadResult(0);
            return;
        }
        // Asks for 20 anchors after lastJid; bindToLifecycle ties the call to this fragment's
        // lifecycle.
        ApiHelper.requestRelatedAnchorsList(bindToLifecycle(), getListType(), lastJid, 20, isLikeMode(), new ApiCallback() {
            @Override
            public void onFail(String msg) {
                showLoadResult(2);
            }

            @Override
            public void onSuccess(Object result) {
                RelatedAnchorsData data = (RelatedAnchorsData) result;
                VCProto.RelatedAnchorsResponse response = data.response;
                // A null response or status -1 ends paging and shows result 1, the empty view,
                // leaving the current rows in the adapter.
                if (response == null || response.status == -1) {
                    hasMore = false;
                    showLoadResult(1);
                    return;
                }
                VCProto.AnchorInfo[] anchorInfo = response.anchorInfo;
                // The cursor and hasMore move only when the page has anchors; restAnchorNumber 0
                // ends paging.
                if (anchorInfo != null && anchorInfo.length > 0) {
                    lastJid = anchorInfo[anchorInfo.length - 1].jid;
                    hasMore = response.restAnchorNumber > 0;
                }

                binding.statusView.setVisibility(View.GONE);

                final BaseLikeShipFragment fragment = BaseLikeShipFragment.this;

                final List listData = getAdapterList();
                final boolean islistNotEmpty = listData != null && !listData.isEmpty();
                boolean isEmptyList = !islistNotEmpty;
                // Rows are built from data.anchors, while response.anchorInfo only feeds the
                // cursor.
                List<VCProto.AnchorInfo> anchorList = data.anchors;

                final List<AnchorConverter> newDataList = new ArrayList<>();
                for (VCProto.AnchorInfo anchor : anchorList) {
                    final AnchorConverter item = AnchorConverter.convert(anchor);
                    newDataList.add(item);
                }

                binding.recyclerView.setLoadMoreEnabled(hasMore);

                // Existing items are kept when loading more; a refresh or an empty list replaces the data
                if (!isEmptyList && !isRefresh) {
                    // Appended anchors go through UnlikedItemsSource and AddDataConsumer with this
                    // fragment; any error is dropped by ignoreError.
                    FileUtils.subscribe(Observable.create(new UnlikedItemsSource(fragment, newDataList)),
                            fragment.bindToLifecycle(),
                            new AddDataConsumer(fragment), BaseLikeShipFragment::ignoreError);
                } else {
                    // An empty page here leads setListData to show the empty view.
                    fragment.setListData(newDataList);
                }
            }
        });
    }

    /**
     * Sent with the request, picks the empty view's variant and is passed to each LikeViewHolder.
     */
    public abstract boolean isLikeMode();

    /**
     * Sent as the list type of the related-anchors request.
     */
    public abstract int getListType();

    /**
     * Undoes the three registrations made in initEvents, then drops this fragment manager from
     * CloudAnchorDialogManager.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        LikeShipManager.getInstance().removeListener(this);
        LocalBroadcastManager.getInstance(App.instance).unregisterReceiver(refreshReceiver);
        removeRefreshListener(refreshOnShow);
        CloudAnchorDialogManager.getInstance().removeActivity(getFragmentManager());
    }

    @Override
    public void initEvents() {
        binding.statusView.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
        LikeShipManager.getInstance().addListener(this);
        LocalBroadcastManager.getInstance(App.instance).registerReceiver(refreshReceiver, new IntentFilter("com.parau.videochat.ACTION_REFRESH_DISCOVERY"));
        addRefreshListener(refreshOnShow);

        super.initEvents();
    }

    /**
     * Footer holders are OneLoadingLayout views; the first factory accepts no item, and the second
     * builds a LikeViewHolder for each AnchorConverter row.
     */
    @Override
    public void initRecycler() {
        binding.recyclerView.initWithFooter(new SwipeRefreshLayout.OnRefreshListener() {
                                                                   @Override
                                                                   public void onRefresh() {
                                                                       reloadList(BaseLikeShipFragment.this);
                                                                   }
                                                               }, new OneLoadingLayout.Callback() {},
                new ViewHolderFactory() {
                    @Override
                    public boolean accepts(int position, Object data) {
                        return false;
                    }

                    @Override
                    public BaseViewHolder createViewHolder(ViewGroup parent) {
                        return new BaseViewHolder(new OneLoadingLayout(parent.getContext())) {
                            // Resets full-width, wrap-content params on every bind.
                            @Override public void bind(int pos, Object obj) {
                                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT);
                                itemView.setLayoutParams(layoutParams);
                            }
                        };
                    }
                },
                new ViewHolderFactory() {
                    @Override
                    public boolean accepts(int position, Object data) {
                        return data instanceof AnchorConverter;
                    }

                    @Override
                    public BaseViewHolder createViewHolder(ViewGroup parent) {
                        return new LikeViewHolder(parent, "followed", isLikeMode());
                    }
                });
        ((androidx.recyclerview.widget.SimpleItemAnimator) binding.recyclerView.getRecyclerView()
                .getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Returns the adapter's own item list, or null before the binding or adapter exists.
     */
    public final List getAdapterList() {
        return binding == null || binding.recyclerView.getAdapter() == null ? null : binding.recyclerView.getAdapter().items;
    }

    /**
     * Always stops both spinners; code 1 shows the empty view, and any other code goes to the
     * status view along with whether rows are already shown.
     */
    public void showLoadResult(int result) {
        binding.recyclerView.stopRefreshing();
        binding.recyclerView.stopLoadingMore();
        if (result == 1) {
            binding.statusView.setVisibility(View.GONE);
            binding.emptyView.setILike(this.isLikeMode());
            // The VIP check runs only once a user profile is loaded.
            binding.emptyView.setVIP(SessionManager.getInstance().userProfile != null && SessionManager.getInstance().isVip());
            binding.emptyView.showEmptyData();
        } else {
            final List adapterItems = getAdapterList();
            boolean hasExistData = result != 1 && adapterItems != null && !adapterItems.isEmpty();
            // True only when this is not the first load and the fragment is resumed and visible; a
            // failure on the very first load passes false.
            boolean isOnceAndInvalidate = !(isFirstLoad || !isResumed() || !getUserVisibleHint());
            binding.statusView.showStatus(result, hasExistData, isOnceAndInvalidate, false);
            binding.emptyView.hide();
        }
        isFirstLoad = false;
    }

    /**
     * Removes in place every row whose jid matches newItem's and returns that same list; no
     * adapter notification is made here.
     */
    public final List<AnchorConverter> removeItem(AnchorConverter newItem) {
        final List anchorList = binding.recyclerView.getAdapter().items;
        if (!ImageLoader.isEmpty(anchorList)) {
            Iterator<AnchorConverter> anchorConverterIterator = anchorList.iterator();
            while (anchorConverterIterator.hasNext()) {
                AnchorConverter item = anchorConverterIterator.next();
                if (TextUtils.equals(item.jid, newItem.jid)) {
                    anchorConverterIterator.remove();
                }
            }
        }
        return anchorList;

    }

    /**
     * Hands the list straight to the recycler, then shows result 1 when it is null or empty,
     * otherwise hides the empty view.
     */
    public final void setListData(List<AnchorConverter> list) {
        binding.recyclerView.setDataNoDealWithEmptyView((List) list);
        if (list == null || list.isEmpty()) {
            showLoadResult(1);
        } else {
            binding.emptyView.hide();
        }
    }

    /** Ends the list's selection mode, where the page has one. */
    public abstract void resetSelecting();

    /**
     * Error handler for the append subscription; errors are dropped.
     */
    public static void ignoreError(Throwable e) throws Exception { }

    /**
     * Offline shows result 0; otherwise clears the cursor so loadData(true) fetches the first page
     * and replaces the rows.
     */
    public static void reloadList(BaseLikeShipFragment fragment) {
        if (!DimenUtils.isNetworkAvailable(App.instance)) {
            fragment.showLoadResult(0);
        } else {
            fragment.lastJid = "";
            fragment.loadData(true);
        }
    }

    /**
     * Static accessors let code that holds only the fragment reach its binding and adapter items.
     */
    public static ViewDataBinding bindingOf(BaseLikeShipFragment fragment) {
        return fragment.binding;
    }

    public static List getAdapterItems(BaseLikeShipFragment fragment) {
        return fragment.getAdapterList();
    }

    public static ViewDataBinding getViewBinding(BaseLikeShipFragment fragment) {
        return fragment.binding;
    }

    @Override
    public boolean isValid() {
        return false;
    }
}
