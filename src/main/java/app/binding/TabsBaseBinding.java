/*
 * Holds the tab strip of the custom toolbar and passes root to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

/** The views of custom_toolbar_view: its tabs. */
public abstract class TabsBaseBinding extends ViewDataBinding {
    public final TabLayout tab;

    protected TabsBaseBinding(Object bindingComponent, View root, TabLayout tab) {
        // 0 tells ViewDataBinding that this binding watches no observable fields.
        super(bindingComponent, root, 0);
        this.tab = tab;
    }
}
