package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/recommend_item_layout, whose views the code does not look up. */
public class RecommendItemLayoutBinding extends LayoutBinding {
    public RecommendItemLayoutBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
