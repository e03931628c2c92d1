/*
 * Binds the settings screen and its one variable, the SettingActivity. setVariable routes id 21 to
 * setActivity, which stores the activity, notifies observers and sets dirty bit 0x1. bind then
 * wires the back and log-out clicks to method references on that activity.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.module.setting.SettingActivity;

import com.parau.videochat.R;

/**
 * Binds activity_setting: the settings screen: a back icon, the list of settings and the log-out row,
 * whose clicks go to the screen's back and logOut.
 */
public class ActivitySettingBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back_view, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.logout_view, 3);
    }

    public final ImageView backView;
    public final RecyclerView recyclerView;
    public final TextView logoutView;
    /**
     * Protected and not final: it changes each time setActivity is called, and bind reads it.
     */
    protected SettingActivity activity;

    public ActivitySettingBinding(View view, DataBindingComponent bindingComponent) {
        // Length 4 covers slots 1 to 3.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private ActivitySettingBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.backView = (ImageView) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.logoutView = (TextView) bindings[3];
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, meaning the variable is not handled here.
        if (21 == variableId) {
            setActivity((SettingActivity) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setActivity(SettingActivity activity) {
        // Stored before invalidate, so the bind triggered by bit 0x1 sees the new activity.
        this.activity = activity;
        notifyPropertyChanged(21);
        invalidate(0x1L);
    }

    @Override
    protected void bind(long dirtyFlags) {
        if ((dirtyFlags & 0x1L) != 0) {
            // With no activity, both listeners are set to null, which removes them. As method
            // references used as View.OnClickListener, back and logOut each take the clicked View.
            // New listener objects are created on each bind.
            backView.setOnClickListener(activity == null ? null : activity::back);
            logoutView.setOnClickListener(activity == null ? null : activity::logOut);
        }
    }
}
