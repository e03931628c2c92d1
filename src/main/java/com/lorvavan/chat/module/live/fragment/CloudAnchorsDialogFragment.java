/*
 * Shows a horizontal list of anchors taken from the "extra_cloud_anchors" jids in the arguments,
 * and dismisses at once when there are none. Once the container is measured, it sets the card
 * width, fills the adapter with placeholder items, and streams each jid through AnchorUserMapper
 * so that AnchorUpdateConsumer can replace rows one by one. CloudAnchorsLoadAction, passed to the
 * same subscription, fetches account data, which AccountInfoConsumer merges into the rows. Tapping
 * a card starts a call, and the close button dismisses the dialog and shows a rating request.
 */
package com.lorvavan.chat.module.live.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.analytics.EventLogger;
import params.EventParams;
import app.binding.DialogCloudAnchorsBinding;
import multitype.MultiTypeAdapter;
import io.reactivex.internal.operators.observable.ObservableFromIterable;
import io.reactivex.internal.operators.observable.ObservableMap;
import model.AnchorItem;
import app.rx.empty.EmptyErrorConsumer;
import status.LoadStatus;
import util.FileUtils;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.live.LiveActivity;
import com.lorvavan.chat.module.live.LiveHelper;
import com.lorvavan.chat.module.notify.NotifyHelper;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import app.call.ring.SpaceItemDecoration;
import com.lorvavan.chat.utility.DimenUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import java.util.ArrayList;
import java.util.List;

public class CloudAnchorsDialogFragment extends app.call.ring.BaseDialogFragment implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Created only when there are anchors to show. The consumer classes read and replace entries
     * in adapter.items.
     */
    public MultiTypeAdapter adapter;
    /**
     * Calls the picked anchor with source "cloud_anchor" and the root from the arguments, then
     * closes the dialog. A price of -1 lets the call screen load it.
     */
    public final OnItemClickListener<AnchorItem> updateCallback = item -> {
        if (item != null) {
            EventParams params = EventLogger.createBaseParams();
            params.put("source", LiveHelper.getSourceFromBundle(getArguments()));
            params.put("target_jid", item.jid);
            EventLogger.sendEvent("event_click_cloud_anchor", params);
            LiveActivity.startCall(getActivity(), item.jid, "cloud_anchor", getFragmentManager(),
                    getArguments() == null ? null : getArguments().getString("root"), true, -1);
            dismissAllowingStateLoss();
        }
    };
    public DialogCloudAnchorsBinding binding;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            EventLogger.logEventWithSource("event_click_close_cloud_anchors",
                    LiveHelper.getSourceFromBundle(getArguments()));
            dismissAllowingStateLoss();
            // The rating request follows only the close button; a card tap dismisses without it.
            NotifyHelper.showRatingRequest(getActivity());
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_cloud_anchors, container, false);
        setupWindow();
        final String fromSource = LiveHelper.getSourceFromBundle(getArguments());
        Bundle arguments = getArguments();
        ArrayList<String> targetJids;
        // Missing arguments, a missing list and an empty list all end up as null, so anchors stays
        // empty and the dialog dismisses.
        if (arguments == null || (targetJids = arguments.getStringArrayList("extra_cloud_anchors")) == null
                || targetJids.isEmpty()) {
            targetJids = null;
        }
        final List<AnchorItem> anchors = new ArrayList<>();
        if (targetJids != null && !targetJids.isEmpty()) {
            for (String jid : targetJids) {
                // Each jid becomes an idle placeholder with no user, so the cards can be listed
                // before the profiles load.
                anchors.add(new AnchorItem(LoadStatus.idle, null, jid));
            }
        }
        if (anchors.isEmpty()) {
            // The dialog is dismissed, but the inflated view is still returned below.
            dismissAllowingStateLoss();
        } else {
            adapter = new MultiTypeAdapter();

            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            binding.recyclerView.addItemDecoration(new SpaceItemDecoration(DimenUtils.dp2px(App.instance, 10)));

            // Everything that needs the container's width waits until just before the container is
            // drawn.
            UIHelper.onViewPreDrawCallback(binding.container, new Runnable() {
                @Override
                public final void run() {
                    // The card width is half the container minus two 8 dp margins, but never less
                    // than 136 dp. For example, a 1080 px container at density 3 gives 540 - 48 =
                    // 492 px, which is above the 408 px minimum, so the width is 492.
                    int itemWidth = binding.container.getWidth() / 2 - DimenUtils.dp2px(App.instance, 8) * 2;
                    int cardWidth = (int) Math.max(itemWidth, DimenUtils.dp2pxFloat(App.instance, 136.0F));
                    adapter.register(AnchorItem.class, new CloudAnchorAdapter(cardWidth, updateCallback));

                    binding.recyclerView.setAdapter(adapter);

                    // The adapter gets a copy, so replacing rows in adapter.items does not change
                    // the anchors list that the stream reads.
                    adapter.items = new ArrayList<>(anchors);
                    if (!anchors.isEmpty()) {
                        // Each placeholder is mapped to a loaded item by AnchorUserMapper and
                        // replaced in place by AnchorUpdateConsumer. CloudAnchorsLoadAction goes
                        // in as the subscription's action.
                        FileUtils.subscribeWithAction(
                                new ObservableMap<>(new ObservableFromIterable<>(anchors), new AnchorUserMapper()),
                                new AnchorUpdateConsumer(CloudAnchorsDialogFragment.this),
                                new EmptyErrorConsumer(),
                                new CloudAnchorsLoadAction(CloudAnchorsDialogFragment.this));
                    }
                }
            });

            // Not cancelable, so the back key and taps outside do not close it; only the close
            // button or a card tap does.
            setCancelable(false);
            // Sources containing "source_time_out_" or "source_user_cancel_" get the time-out
            // title, and any other source gets the default title.
            if (fromSource.contains("source_time_out_") || fromSource.contains("source_user_cancel_")) {
                binding.title.setText(R.string.cloud_anchors_dialog_title_time_out);
            } else {
                binding.title.setText(R.string.cloud_anchors_title);
            }
            binding.ivClose.setOnClickListener(this);
            EventLogger.logEventWithSource("event_show_cloud_anchors",
                    LiveHelper.getSourceFromBundle(getArguments()));
        }
        return binding.getRoot();
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        // Skip when the fragment tagged "n" is already visible
        Fragment notifyFragment = manager.findFragmentByTag("n");
        // A show that is skipped is simply dropped; nothing retries it later.
        if (notifyFragment != null && notifyFragment.isVisible()) {
            return;
        }

        super.show(manager, tag);
    }
}
