package app.binding;

import android.view.View;
import android.widget.TextView;

/** The views of layout/view_alarm that the code reads. */
public abstract class ViewAlarmBaseBinding extends LayoutBinding {
    public final TextView tvCount;

    protected ViewAlarmBaseBinding(Object bindingComponent, View root, TextView tvCount) {
        super(bindingComponent, root);
        this.tvCount = tvCount;
    }
}
