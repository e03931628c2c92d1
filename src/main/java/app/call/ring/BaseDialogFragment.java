package app.call.ring;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.fragment.app.FragmentManager;

import com.trello.rxlifecycle2.components.support.RxDialogFragment;

/**
 * The base of the app's plain dialogs: a window with no title and a clear background, so the
 * layout draws the dialog itself. Each dialog calls {@link #setupWindow()} (under one of its
 * names) from onCreateView, before it sets its content. Showing after the state is saved is
 * dropped instead of crashing.
 */
public abstract class BaseDialogFragment extends RxDialogFragment {

    /** Told once the dialog is gone. */
    public interface DismissListener {
        void onDismiss();
    }

    public DismissListener dismissListener;

    public void setupWindow() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
    }

    public void configureWindow() {
        setupWindow();
    }

    public void applyWindowStyle() {
        setupWindow();
    }

    public void prepareDialog() {
        setupWindow();
    }

    public void initStyle() {
        setupWindow();
    }

    public void initDialogStyle() {
        setupWindow();
    }

    public void initView() {
        setupWindow();
    }

    public void initDialogSize() {
        setupWindow();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (manager.isStateSaved()) {
            return;
        }
        super.show(manager, tag);
    }
}
