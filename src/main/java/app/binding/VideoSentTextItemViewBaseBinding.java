package app.binding;

import android.view.View;
import android.widget.TextView;

/** The views of layout/video_sent_text_item_view that the code reads. */
public abstract class VideoSentTextItemViewBaseBinding extends LayoutBinding {
    public final TextView textView;

    protected VideoSentTextItemViewBaseBinding(Object bindingComponent, View root, TextView textView) {
        super(bindingComponent, root);
        this.textView = textView;
    }
}
