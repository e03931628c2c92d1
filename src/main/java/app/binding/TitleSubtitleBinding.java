/*
 * Abstract binding base that holds a title TextView, a subtitle TextView and a viewModel field of
 * type TitleSubtitleItem.Model.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.TitleSubtitleItem;

public abstract class TitleSubtitleBinding extends ViewDataBinding {

    // variables
    public TitleSubtitleItem.Model viewModel;

    // views
    public final TextView titleText;
    public final TextView subtitleText;

    public TitleSubtitleBinding(final Object bindingComponent, final View root,
                                   final TextView titleText, final TextView subtitleText) {
        // The third argument is the local field count, so this binding tracks no observable
        // fields.
        super(bindingComponent, root, 0);

        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
