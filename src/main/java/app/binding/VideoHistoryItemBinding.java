/*
 * Keeps six views of one history row as public final fields. A subclass fills them through the
 * protected constructor in a fixed order: item layout, avatar, selection mark, name, status, time.
 * Nothing here reads or changes them after construction.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

/** The views of layout/item_video_history that the code reads. */
public abstract class VideoHistoryItemBinding extends LayoutBinding {
    public final LinearLayout itemLayout;
    public final RoundedImageView ivAvatar;
    public final ImageView selectedMark;
    public final TextView tvName;
    public final TextView tvStatus;
    public final TextView tvTime;

    protected VideoHistoryItemBinding(Object bindingComponent, View root, LinearLayout itemLayout,
            RoundedImageView ivAvatar, ImageView selectedMark, TextView tvName, TextView tvStatus, TextView tvTime) {
        super(bindingComponent, root);
        this.itemLayout = itemLayout;
        this.ivAvatar = ivAvatar;
        this.selectedMark = selectedMark;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
    }
}
