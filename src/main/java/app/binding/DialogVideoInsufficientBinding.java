package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds dialog_video_insufficient: the code reads none of its views. */
public class DialogVideoInsufficientBinding extends LayoutBinding {
    public DialogVideoInsufficientBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
