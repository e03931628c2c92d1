package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/view_detail_video, whose views the code does not look up. */
public class ViewDetailVideoBinding extends LayoutBinding {
    public ViewDetailVideoBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
