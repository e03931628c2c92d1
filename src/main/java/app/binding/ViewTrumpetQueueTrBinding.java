package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout-tr/view_trumpet_queue, which holds the same views as the default one. */
public class ViewTrumpetQueueTrBinding extends ViewTrumpetQueueBinding {
    public ViewTrumpetQueueTrBinding(View view, DataBindingComponent bindingComponent) {
        super(view, bindingComponent);
    }
}
