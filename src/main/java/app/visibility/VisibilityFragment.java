/*
 * Tracks whether a fragment is really on screen by combining its started state, hidden state, user
 * visible hint and window attachment with, when nested, the visibility of a parent
 * VisibilityFragment. Each lifecycle and view callback calls updateVisible with the state it
 * expects. A real change is pushed to child VisibilityFragments through onParentVisibilityChanged,
 * so visibility flows down the fragment tree. Children register with the parent in onAttach and
 * unregister in onDetach, both under the parent's childLock.
 */
package app.visibility;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class VisibilityFragment extends BaseFragment implements View.OnAttachStateChangeListener, VisibilityListener {
    public VisibilityFragment parentFragment;
    /**
     * Holds the children that registered in their onAttach; additions and removals are guarded by
     * childLock.
     */
    public final ArrayList<VisibilityListener> childListeners = new ArrayList<>();

    public boolean started = false;
    public boolean visible = false;

    public final Object childLock = new Object();

    // Visible only when the parent (or the started state at top level), the fragment itself
    // and the user visible hint all say so; children are told whenever this changes.
    public final void updateVisible(boolean mayHidden) {
        // The argument is the state the caller expects, and when visible already equals it nothing
        // is recomputed. Otherwise the full state decides, so a started child of a hidden parent
        // stays not visible.
        if (mayHidden == visible) {
            return;
        }
        boolean parentVisible = parentFragment == null ? started : parentFragment.visible;
        boolean selfVisible = super.isVisible() && getUserVisibleHint();
        boolean currentVisible = parentVisible && selfVisible;
        if (currentVisible != visible) {
            visible = currentVisible;
            dispatchVisible(currentVisible);
        }
    }

    public void dispatchVisible(boolean visible) {
        for (VisibilityListener listener : childListeners) {
            if (listener != null) {
                listener.onParentVisibilityChanged(visible);
            }
        }
    }

    @Override
    public final void onParentVisibilityChanged(boolean visible) {
        updateVisible(visible);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        // Only a VisibilityFragment parent is linked. A fragment nested in a plain Fragment is
        // treated as top level and follows its own started flag.
        if (parent != null && parent instanceof VisibilityFragment) {
            parentFragment = (VisibilityFragment) parent;
            synchronized (parentFragment.childLock) {
                parentFragment.childListeners.add(this);
            }
        }
        updateVisible(true);
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once its children are dropped here, a destroyed parent no longer notifies them.
        parentFragment = null;
        childListeners.clear();
    }

    @CallSuper
    @Override
    public final void onDetach() {
        if (parentFragment != null) {
            synchronized (parentFragment.childLock) {
                if (parentFragment.childListeners.contains(this)) {
                    parentFragment.childListeners.remove(this);
                }
            }
        }
        // updateVisible runs while parentFragment is still set, so this last check still reads the
        // parent before the link is cleared.
        super.onDetach();
        updateVisible(false);
        parentFragment = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisible(!hidden);
    }

    @Override
    public void onStart() {
        super.onStart();
        started = true;
        updateVisible(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        started = false;
        updateVisible(false);
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        updateVisible(true);
    }

    @CallSuper
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.addOnAttachStateChangeListener(this);
    }

    @CallSuper
    @Override
    public final void onViewDetachedFromWindow(View view) {
        // After one detach the fragment stops hearing attach events for this view. onViewCreated
        // adds the listener again for each new view.
        view.removeOnAttachStateChangeListener(this);
        updateVisible(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisible(isVisibleToUser);
    }
}
