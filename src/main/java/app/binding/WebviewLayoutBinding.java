package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/webview_layout, whose views the code does not look up. */
public class WebviewLayoutBinding extends LayoutBinding {
    public WebviewLayoutBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
