package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding2.ImageBinding;

/** Binds activity_display_picture: one image, as ImageBinding lays it out. */
public class ActivityDisplayPictureBinding extends ImageBinding {

    public ActivityDisplayPictureBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
    }
}
