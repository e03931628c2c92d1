package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** The views of dialog_choose_payment_result: a title, and whether the payment completed or not. */
public abstract class TaskItemBaseBinding extends ViewDataBinding {
    public final TextView tvCompleted;
    public final TextView tvIncomplete;
    public final TextView tvTitle;

    protected TaskItemBaseBinding(Object bindingComponent, View root, TextView tvCompleted, TextView tvIncomplete,
            TextView tvTitle) {
        super(bindingComponent, root, 0);
        this.tvCompleted = tvCompleted;
        this.tvIncomplete = tvIncomplete;
        this.tvTitle = tvTitle;
    }
}
