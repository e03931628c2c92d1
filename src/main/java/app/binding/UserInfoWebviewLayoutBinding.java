package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/user_info_webview_layout, whose views the code does not look up. */
public class UserInfoWebviewLayoutBinding extends LayoutBinding {
    public UserInfoWebviewLayoutBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
