package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/web_payment_layout, whose views the code does not look up. */
public class WebPaymentLayoutBinding extends LayoutBinding {
    public WebPaymentLayoutBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
