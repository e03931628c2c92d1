/*
 * Shows a non-cancelable dialog listing contacts ("cloud anchors") whose ids are passed in the
 * arguments as a horizontal list, where tapping one starts a call and closes the dialog. Each id
 * becomes an idle AnchorConverter. After the content is first measured, the item width is
 * computed, the adapter is attached and each anchor is streamed through CallUserMapper to
 * LoadResultConsumer. replaceCloudAnchor swaps a refreshed anchor into the list by jid, and
 * fetchCloudAnchorStatus queries the account service for all ids in one request. With no ids, the
 * dialog dismisses itself at once.
 */
package app.call.ring;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.module.live.LiveActivity;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import app.core.main.constant.AppConstants;
import app.binding.DialogCloudAnchorsBinding;
import app.analytics.EventLogger;
import app.chat.util.ChatUtils;
import app.anchor.model.AnchorConverter;
import util.FileUtils;
import app.rx.empty.EmptyErrorConsumer;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import app.core.main.ui.widget.SpaceItemDecoration;
import app.core.main.ui.widget.recycler.multitype.MultiTypeAdapter;
import com.lorvavan.chat.utility.DimenUtils;
import co.chatsdk.core.types.AnchorState;

import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableFromIterable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CloudAnchorDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * show checks for an existing instance under this tag, whatever tag the caller passes.
     */
    public static final String TAG = CloudAnchorDialogFragment.class.getSimpleName();

    public DialogCloudAnchorsBinding binding;

    public MultiTypeAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_cloud_anchors, container, false);
        initDialogSize();

        List<AnchorConverter> anchors = new ArrayList<>();
        String source = ChatUtils.getSourceFromBundle(getArguments());
        ArrayList<String> cloudAnchorIds = getCloudAnchorIds();
        if (cloudAnchorIds != null && !cloudAnchorIds.isEmpty()) {
            for (String targetJid : cloudAnchorIds) {
                anchors.add(new AnchorConverter(AnchorState.idle, null, targetJid));
            }
        }
        // An empty list dismisses the dialog, but the inflated root is still returned.
        if (anchors.isEmpty()) {
            dismissAllowingStateLoss();
        } else {
            adapter = new MultiTypeAdapter();
            binding.rvAnchors.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            binding.rvAnchors.addItemDecoration(new SpaceItemDecoration(DimenUtils.dpToPx(App.instance, 10), 0));

            List<AnchorConverter> finalAnchors = anchors;
            UIHelper.onViewPreDrawCallback(binding.llContent, new Runnable() {
                @Override
                public void run() {
                    int containerWidth = binding.llContent.getWidth();
                    // Two columns' worth, minus twice the 8dp spacing, with a floor of 136dp. At
                    // density 2 with a 720px container: 720/2 - 32 = 328px, above the 272px floor.
                    // With a 500px container: 250 - 32 = 218px, so the floor of 272px wins.
                    int width = (containerWidth / 2) - DimenUtils.dpToPx(App.instance, 8) * 2;
                    width = (int) Math.max(width, DimenUtils.dpToPxFloat(App.instance, 136.0F));
                    // The adapter is registered only here, once the width is known, so the list
                    // stays empty until the first pre-draw.
                    adapter.register(AnchorConverter.class, new CloudAnchorAdapter(width, itemClickListener));
                    binding.rvAnchors.setAdapter(adapter);
                    // The adapter gets its own copy, which replaceCloudAnchor then edits in place.
                    adapter.items = new ArrayList<>(finalAnchors);
                    if (!finalAnchors.isEmpty()) {
                        // Query each cloud anchor and refresh its item as results arrive
                        ObjectHelper.requireNonNull(finalAnchors, "source is null");
                        // Arguments in order: the mapped stream, the per-item result consumer, an
                        // error consumer that ignores failures, and DisposeAction, which runs on
                        // completion.
                        FileUtils.subscribeWithCompletion(
                                new ObservableFromIterable(finalAnchors).map(new CallUserMapper(CloudAnchorDialogFragment.this)),
                                new LoadResultConsumer(CloudAnchorDialogFragment.this),
                                new EmptyErrorConsumer(),
                                new DisposeAction(CloudAnchorDialogFragment.this));
                    }
                }
            });
            // Only the close icon or an item click dismisses the dialog.
            setCancelable(false);
            // Sources marking a time-out or a user cancel get the time-out title; all others get
            // the default title.
            binding.tvTitle.setText(source.contains("source_time_out_") ||
                    source.contains("source_user_cancel_") ?
                    R.string.cloud_anchors_dialog_title_time_out :
                    R.string.cloud_anchors_title);
            binding.ivClose.setOnClickListener(this);
            EventLogger.logEventWithSource("event_show_cloud_anchors", ChatUtils.getSourceFromBundle(getArguments()));
        }
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            // close
            EventLogger.logEventWithSource("event_click_close_cloud_anchors", ChatUtils.getSourceFromBundle(getArguments()));
            dismissAllowingStateLoss();
        }
    }

    /**
     * Returns null both when there are no arguments and when the list is missing or empty, so
     * callers need only one check.
     */
    public final ArrayList<String> getCloudAnchorIds() {
        Bundle args = getArguments();
        if (args == null) {
            return null;
        }
        ArrayList<String> cloudAnchors = args.getStringArrayList("extra_cloud_anchors");
        if (cloudAnchors == null || cloudAnchors.isEmpty()) {
            cloudAnchors = null;
        }
        return cloudAnchors;
    }

    public OnItemClickListener<AnchorConverter> itemClickListener = new OnItemClickListener<AnchorConverter>() {
        @Override
        public void onItemClick(AnchorConverter item) {
            // Null items are ignored. Otherwise the click is logged and a call is started with the
            // item's price, using the root source from the arguments, before the dialog closes.
            if (item != null) {
                String source = ChatUtils.getSourceFromBundle(getArguments());
                Map<String, Object> params = EventLogger.newParams();
                params.put("source", source);
                params.put("target_jid", item.jid);
                EventLogger.sendEvent("event_click_cloud_anchor", params);
                LiveActivity.startCall(getActivity(), item.jid,
                        "cloud_anchor",
                        getFragmentManager(),
                        getArguments().getString("root"),
                        true,
                        item.price);
                dismissAllowingStateLoss();
            }
        }
    };

    @Override
    public void show(FragmentManager manager, String tag) {
        // A second show is skipped while an instance under TAG is already visible; an existing but
        // hidden one does not block it.
        Fragment fragment = manager.findFragmentByTag(TAG);
        if (fragment != null) {
            if (fragment.isVisible()) {
                return;
            }
        }
        super.show(manager, tag);
    }

    public static void fetchCloudAnchorStatus(CloudAnchorDialogFragment fragment) {
        List<String> cloudAnchorIds = fragment.getCloudAnchorIds();
        if (cloudAnchorIds == null || cloudAnchorIds.isEmpty()) {
            return;
        }
        RequestParams params = new RequestParams();
        // All ids go into a single request as one array, not one request per anchor.
        params.put("targetJid", cloudAnchorIds.toArray(new String[cloudAnchorIds.size()]));
        params.put("action", AppConstants.ACCOUNT_QUERY_ACTION);
        FileUtils.subscribe(ApiProvider.requestAccountService(params),
                new AccountStatusConsumer(fragment), new CallbackErrorHandler(fragment));
    }

    public static void replaceCloudAnchor(CloudAnchorDialogFragment fragment, AnchorConverter anchor) {
        if (anchor != null) {
            // Assumes the adapter has been created and that every item is an AnchorConverter.
            List<Object> items = fragment.adapter.items;
            if (items.isEmpty()) {
                return;
            }
            for (int i = 0; i <= items.size() - 1; i++) {
                AnchorConverter item;
                Object ele = items.get(i);
                item = (AnchorConverter) ele;
                // Only the first item with a matching jid is replaced, and only that position is
                // redrawn. With no match, the list is left unchanged.
                if (TextUtils.equals(item.jid, anchor.jid)) {
                    items.set(i, anchor);
                    fragment.adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }
}
