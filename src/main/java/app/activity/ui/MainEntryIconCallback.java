/*
 * Receives the result of the main entry icon load. On success it inflates the entry layout and
 * publishes its root as the owner's rootView. It loads the icon into the chat entry with Glide,
 * with EntryIconLoadListener playing the pop-in and then the breathing light. It then positions
 * the icon, hooks clicks to open the activity page, applies the owner's visibility rules and adds
 * the view to the container. onError does nothing, so rootView stays null and the owner's show and
 * hide calls do nothing.
 */
package app.activity.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.parau.videochat.R;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.chat.util.ChatUtils;
import app.activity.EntryIconData;
import app.activity.config.EntryPresenter;
import app.analytics.EventLogger;
import app.binding.MainEntryBinding;
import com.lorvavan.chat.utility.DimenUtils;

public class MainEntryIconCallback implements EntryPresenter.EntryCallback<EntryIconData> {

    public final EntryPageController owner;
    public final ViewGroup container;
    public final Activity activity;
    /**
     * Holds the string passed as description; showResultPage passes the icon URL here, and Glide
     * loads it.
     */
    public final String text;
    /**
     * The container passed to openActivityPage when the entry is clicked.
     */
    public final ViewGroup iconParent;

    public MainEntryIconCallback(EntryPageController owner, ViewGroup container, Activity activity,
            String description, ViewGroup iconParent) {
        this.owner = owner;
        this.container = container;
        this.activity = activity;
        this.text = description;
        this.iconParent = iconParent;
    }

    @Override
    public void onSuccess(EntryIconData result) {
        MainEntryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                R.layout.layout_main_entry_icon, container, false);
        float ratio = result.ratio;

        // Assigned before refreshVisibility below, which returns early while rootView is null.
        owner.rootView = binding.getRoot();

        binding.chatEntry.setBottoMovemMargin(DimenUtils.dip2px(48));
        Glide.with(activity).load(text).apply(com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .listener(new EntryIconLoadListener(this, binding))
                .into(binding.chatEntry);

        ChatUtils.placeEntryView(result, binding.iconView, R.id.main_entry, null, null);
        // Only clicks on the main_entry view log the "suspend" entrance event and open the page.
        binding.setClickHandler(view -> {
            if (view.getId() == R.id.main_entry) {
                EventLogger.logActivityEntranceClick("suspend");
                owner.openActivityPage(iconParent);
            }
        });

        // Visibility is applied before the view is attached to the container.
        owner.refreshVisibility();
        container.addView(binding.getRoot());
    }

    @Override
    public void onError(Throwable err) {
    }
}
