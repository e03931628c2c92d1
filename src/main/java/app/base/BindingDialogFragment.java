package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.trello.rxlifecycle2.components.support.RxDialogFragment;

import app.ui.dialog.LoadingDialog;

/**
 * The base of the app's dialogs that show a data-bound layout: inflates {@link #getLayoutId()}
 * and calls the content hooks once the binding exists.
 */
public abstract class BindingDialogFragment<B extends ViewDataBinding> extends RxDialogFragment {

    public B binding;
    public LoadingDialog loadingDialog;

    public abstract int getLayoutId();

    /** Hooks run once the binding exists, in this order; a dialog overrides the one it needs. */
    public void setupContent() {
    }

    public void initView() {
    }

    public void initViews() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        setupContent();
        initView();
        initViews();
        return binding.getRoot();
    }
}
