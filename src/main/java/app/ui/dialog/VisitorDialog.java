/*
 * Dialog that shows the reminder layout for visitors; building it logs a show event, so each new
 * instance logs once even if it is never shown.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.parau.videochat.R;

import app.binding.DialogReminderBinding;
import app.analytics.EventLogger;

/**
 * visitor dialog
 */
public class VisitorDialog extends BaseDialog{

    /**
     * Set in createView during the base constructor, which is why it has no initializer.
     */
    public DialogReminderBinding binding2;

    public VisitorDialog(Context context) {
        super(context);
    }

    @Override
    public View createView(ViewGroup container) {
        EventLogger.logSimpleEvent("event_details_visitor_dialog_show");
        binding2 = (DialogReminderBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.dialog_reminder, container, false);
        return binding2.getRoot();
    }
}
