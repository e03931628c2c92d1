/*
 * Dialog whose content is the star info layout; ConfirmWorkClickListener and the other star info
 * listeners reach its views through binding3 and its context.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.parau.videochat.R;

import app.binding.DialogStarInfoBinding;

/**
 * star info dialog
 */
public class StarInfoDialog extends BaseDialog {

    /**
     * Assigned in createView during the base constructor, which is why it has no initializer that
     * would reset it.
     */
    public DialogStarInfoBinding binding3;
    public StarInfoDialog(Context context) {
        super(context);
    }

    @Override
    public View createView(ViewGroup container) {
        binding3 = (DialogStarInfoBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.dialog_star_info, container, false);
        return binding3.getRoot();
    }

    public interface ConfirmCallback{
        void onConfirm();
    }

}
