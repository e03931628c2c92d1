/*
 * Looks up the six views of a call's connecting page by id and exposes them as final fields,
 * leaving all behaviour to whoever holds the binding. The public constructor builds the slot array
 * with mapBindings, the private one casts each slot into its field, and the constructor ends by
 * calling invalidateAll. FragmentLiveBinding also receives this binding, from slot 29, as one of
 * its included layouts.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.ui.widgets.SwitchBox;

import com.parau.videochat.R;

/**
 * Binds fragment_connecting: the connecting page of a call: the talent line, the blur switch with its
 * text, and the action.
 */
public class FragmentConnectingBinding extends LayoutBinding {
    /**
     * Each id's number is the slot whose cast fills the matching field below; an array of 7 covers
     * slots 0 to 6, and slot 0 is not read.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_talent, 1);
        sViewsWithIds.put(R.id.talent_tag, 2);
        sViewsWithIds.put(R.id.sb_connecting_blur, 3);
        sViewsWithIds.put(R.id.tv_connecting_blur, 4);
        sViewsWithIds.put(R.id.iv_action, 5);
        sViewsWithIds.put(R.id.tv_action, 6);
    }

    public final TextView tvTalent;
    public final View talentTag;
    public final SwitchBox sbConnectingBlur;
    public final TextView tvConnectingBlur;
    public final ImageView ivAction;
    public final TextView tvAction;

    public FragmentConnectingBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private FragmentConnectingBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.tvTalent = (TextView) bindings[1];
        // talent_tag is kept as a plain View, so callers get no type-specific methods on it.
        this.talentTag = (View) bindings[2];
        this.sbConnectingBlur = (SwitchBox) bindings[3];
        this.tvConnectingBlur = (TextView) bindings[4];
        this.ivAction = (ImageView) bindings[5];
        this.tvAction = (TextView) bindings[6];
        invalidateAll();
    }
}
