/*
 * Bottom sheet that lists the stored quick replies and deletes one on the server when its row is
 * tapped. The store is read from preferences once, at construction, and the adapter holds its own
 * copy of the reply list. Each successful delete therefore removes the reply from both lists and
 * then saves the store. A failed delete marks the reply with status -1 and redraws the rows.
 * Requests are tracked in disposables, which is cleared when the view is destroyed and disposed on
 * dismiss.
 */
package app.reply;

import multitype.MultiTypeAdapter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.EditReplyDialogBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lorvavan.chat.App;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.ui.widgets.DividerItemDecoration;
import app.ui.dialog.LoadingDialog;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.utility.DimenUtils;
import com.parau.videochat.R;

import java.util.ArrayList;

public class EditReplyDialog extends BottomSheetDialogFragment
        implements View.OnClickListener, OnItemClickListener {

    public static final int DEFAULT_ROW = 0;

    public final QuickReplyStore quickReplyStore;
    public final MultiTypeAdapter adapter;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public EditReplyDialogBinding binding;
    public LoadingDialog loadingDialog;

    { // initialize fields
        quickReplyStore = IceBreakUtils.getQuickReplyStore();
        adapter = new MultiTypeAdapter(new ArrayList());
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void dismiss() {
        // Errors from the base dismiss are swallowed. The dispose afterwards cancels any delete
        // still in flight, and a disposed composite rejects requests added later.
        try {
            super.dismiss();
        } catch (IllegalStateException e) {
            // ignore
        }
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Unlike dispose, clear cancels pending deletes but leaves the composite usable if the
        // view is created again.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        if (binding == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_complete:
                dismiss();
                break;

            default:
                break;
        }
    }

    @Override
    public void onItemClick(Object item) {
        // Items of any other type are ignored.
        if (item instanceof QuickReply) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(getActivity());
            }

            loadingDialog.showLoading(false);
            // The delete runs on the io scheduler; its result is handled on the main thread.
            disposables.add(new io.reactivex.internal.operators.observable.ObservableDetach<>(ApiProvider.requestDeleteIceBreak(((QuickReply) item).id))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(r -> {
                        replySuccess(item, R.string.reply_delete_complete);
                        // The tapped item is the same instance as the one in replyList, because
                        // the adapter list is a shallow copy, so remove finds it by identity.
                        quickReplyStore.replyList.remove(item);
                        IceBreakUtils.saveQuickReplyStore(quickReplyStore);
                    }, r -> replyFailure(item, true),
                            io.reactivex.internal.functions.Functions.EMPTY_ACTION));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_reply_dialog, container, false);
        binding.setLifecycleOwner(this);

        // Each QuickReply row uses EditReplyAdapter with this dialog as its listener, so a tap
        // lands in onItemClick.
        adapter.register(QuickReply.class, new EditReplyAdapter(this));

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        final Drawable dividerDrawable = getContext().getResources().getDrawable(R.drawable.bg_reply_divider);
        final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(dividerDrawable, true, false);
        dividerItemDecoration.startOffset = DimenUtils.dp(38);
        binding.recyclerView.addItemDecoration(dividerItemDecoration);

        // This is a copy, so removals from the adapter list leave the store's list unchanged until
        // onItemClick removes the reply there as well.
        adapter.items = new ArrayList<>(quickReplyStore.replyList);

        // created but never attached to the list
        new androidx.recyclerview.widget.ItemTouchHelper(new ReplyItemTouchCallback(this));
        adapter.items = new ArrayList<>(quickReplyStore.replyList);
        adapter.notifyDataSetChanged();

        // Runs after the current message, switching the divider start inset from 38dp to 16dp for
        // later draws.
        binding.getRoot().post(() ->
                dividerItemDecoration.startOffset = DimenUtils.dp(16)
        );

        return binding.getRoot();
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        try {
            // If showing throws IllegalStateException and the fragment is not yet added, it is
            // added with commitAllowingStateLoss, which tolerates saved state.
            super.show(fragmentManager, tag);
        } catch (IllegalStateException e) {
            if (!isAdded()) {
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(this, tag);
                transaction.commitAllowingStateLoss();
            }
        }
    }

    private void replySuccess(Object data, int text) {
        if (data instanceof QuickReply) {
            // Removes the item by identity and redraws the whole list; the toast uses the given
            // string resource.
            adapter.items.remove(data);
            adapter.notifyDataSetChanged();
        }

        Toast.makeText(App.instance, getResources().getText(text), Toast.LENGTH_SHORT).show();
    }

    private void replyFailure(Object data, boolean isDelete) {
        if (data instanceof QuickReply) {
            ((QuickReply) data).status = isDelete ? -1 : 1;
        }
        adapter.notifyDataSetChanged();
        if (isDelete) {
            Toast.makeText(App.instance, getResources().getText(R.string.reply_delete_not_complete), Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(App.instance, getResources().getText(R.string.reply_add_failed), Toast.LENGTH_SHORT).show();
    }
}
