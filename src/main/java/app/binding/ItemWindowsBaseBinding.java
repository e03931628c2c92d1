/*
 * Holds the thirteen views of a windows item as public final fields. ItemWindowsBinding finds them
 * by id and passes them in. Because bind is not overridden, no variable is ever applied to them.
 */
package app.binding;

import com.tencent.rtmp.ui.TXCloudVideoView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvavan.chat.ui.widgets.ShimmerFrameLayout;
import com.lorvavan.chat.module.show.player.ShowVideoWrapPlayer;

/** The views of layout/item_windows that the code reads. */
public abstract class ItemWindowsBaseBinding extends LayoutBinding {
    /**
     * Each field is set once in the constructor. It is null when the slot passed for it was empty.
     */
    public final TextView ageText;
    public final TextView countryText;
    public final ImageView coverImage;
    public final LinearLayout infoLayout;
    public final TextView leftTipView;
    public final TXCloudVideoView liveVideoView;
    public final ImageView loadingImage;
    public final TextView nameText;
    public final ShimmerFrameLayout shimmerLayout;
    public final FrameLayout stateLayout;
    public final TextView statusText;
    public final ShowVideoWrapPlayer videoView;
    public final LinearLayout whoLayout;

    /**
     * Parameters come in the alphabetical order of the field names, not in the order of the ids. A
     * subclass must put each view in its position, and the same-typed views (five TextViews, two
     * ImageViews, two LinearLayouts) would swap without a cast error.
     */
    protected ItemWindowsBaseBinding(Object bindingComponent, View root, TextView ageText, TextView countryText,
            ImageView coverImage, LinearLayout infoLayout, TextView leftTipView, TXCloudVideoView liveVideoView,
            ImageView loadingImage, TextView nameText, ShimmerFrameLayout shimmerLayout, FrameLayout stateLayout,
            TextView statusText, ShowVideoWrapPlayer videoView, LinearLayout whoLayout) {
        super(bindingComponent, root);
        this.ageText = ageText;
        this.countryText = countryText;
        this.coverImage = coverImage;
        this.infoLayout = infoLayout;
        this.leftTipView = leftTipView;
        this.liveVideoView = liveVideoView;
        this.loadingImage = loadingImage;
        this.nameText = nameText;
        this.shimmerLayout = shimmerLayout;
        this.stateLayout = stateLayout;
        this.statusText = statusText;
        this.videoView = videoView;
        this.whoLayout = whoLayout;
    }
}
