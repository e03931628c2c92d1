/*
 * Holds the views of a story-line question, the outer layout, the answer panel and two option
 * texts, plus a click handler. A subclass stores the handler through the abstract setter.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The story-line question: a header over the panel with the two answers to pick from. */
public abstract class StoryLineQuestionBinding extends LayoutBinding {
    public final LinearLayout questionLayout;
    public final LinearLayout questionPanel;
    public final TextView firstOption;
    public final TextView secondOption;
    /**
     * Protected and left unset here, so it stays null until a subclass's setClickHandler stores
     * one.
     */
    protected View.OnClickListener handler;

    protected StoryLineQuestionBinding(Object bindingComponent, View root, LinearLayout questionLayout,
            LinearLayout questionPanel, TextView firstOption, TextView secondOption) {
        super(bindingComponent, root);
        this.questionLayout = questionLayout;
        this.questionPanel = questionPanel;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
    }

    /**
     * Abstract, so what the handler is attached to is decided entirely by the subclass.
     */
    public abstract void setClickHandler(View.OnClickListener handler);
}
