/*
 * Binds the phone-binding screen, whose reward container includes a second layout with its own
 * binding. The id map places the plain views, the include table puts the included binding in slot
 * 4, and the overrides pass invalidation, the pending check and execution on to that included
 * binding, keeping it in step with this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.module.chat.header.MessageChatHeader;

import com.parau.videochat.R;

/**
 * Binds activity_bind_phone: the phone binding screen: a toolbar, the top and reward containers (the
 * latter holds the unbound page until the bound rewards replace it) and the code entry's page.
 */
public class ActivityBindPhoneBinding extends LayoutBinding {
    /**
     * The include table covers 6 slots: slot 3, the reward container, includes
     * phone_binding_reward_page, whose binding lands in slot 4.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(3, new String[] {"phone_binding_reward_page"},
                new int[] {4},
                new int[] {R.layout.phone_binding_reward_page});
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.top_container, 2);
        sViewsWithIds.put(R.id.bottom_page, 5);
    }

    public final MessageChatHeader toolbar;
    public final FrameLayout topContainer;
    public final FrameLayout rewardContainer;
    public final PhoneBindingRewardPageBinding unboundPage;
    public final FrameLayout bottomPage;

    public ActivityBindPhoneBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ActivityBindPhoneBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.toolbar = (MessageChatHeader) bindings[1];
        this.topContainer = (FrameLayout) bindings[2];
        this.rewardContainer = (FrameLayout) bindings[3];
        this.unboundPage = (PhoneBindingRewardPageBinding) bindings[4];
        this.bottomPage = (FrameLayout) bindings[5];
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // unboundPage is null when slot 4 held no binding, and the guard keeps the call from
        // throwing.
        if (unboundPage != null) {
            unboundPage.invalidateAll();
        }
        super.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or the included one has any.
        return super.hasPendingBindings() || (unboundPage != null && unboundPage.hasPendingBindings());
    }

    @Override
    protected void bind(long dirtyFlags) {
        // dirtyFlags is not read; the only work is executing the included binding.
        if (unboundPage != null) {
            executeBindingsOn(unboundPage);
        }
    }
}
