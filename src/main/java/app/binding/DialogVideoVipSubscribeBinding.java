/*
 * Exposes a close image, a RecyclerView and a learn-more text view of an inflated layout; the
 * public constructor maps their ids to slots 1 to 3 once and the private one casts each slot to
 * its field type.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.parau.videochat.R;

/**
 * Binds dialog_video_vip_subscribe: the VIP offer in a call: the list of subscriptions, learn more, and a
 * close icon.
 */
public class DialogVideoVipSubscribeBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.rv_subscribe, 2);
        sViewsWithIds.put(R.id.tv_learn_more, 3);
    }

    public final ImageView ivClose;
    public final RecyclerView rvSubscribe;
    public final TextView tvLearnMore;

    public DialogVideoVipSubscribeBinding(View view, DataBindingComponent bindingComponent) {
        // 4 is one past the highest slot, 3; slot 0 is not read.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private DialogVideoVipSubscribeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.ivClose = (ImageView) bindings[1];
        // Slot 2 must be an androidx RecyclerView; a view of another class throws
        // ClassCastException here.
        this.rvSubscribe = (RecyclerView) bindings[2];
        this.tvLearnMore = (TextView) bindings[3];
        invalidateAll();
    }
}
