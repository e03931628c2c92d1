package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The story-line questions: a header over the panel with the two questions. */
public abstract class StoryLineQuestionBinding extends LayoutBinding {
    public final LinearLayout headerLayout;
    public final LinearLayout contentPanel;
    public final TextView firstQuestion;
    public final TextView secondQuestion;
    protected View.OnClickListener handler;

    protected StoryLineQuestionBinding(Object bindingComponent, View root, LinearLayout headerLayout,
            LinearLayout contentPanel, TextView firstQuestion, TextView secondQuestion) {
        super(bindingComponent, root);
        this.headerLayout = headerLayout;
        this.contentPanel = contentPanel;
        this.firstQuestion = firstQuestion;
        this.secondQuestion = secondQuestion;
    }

    public abstract void setHandler(View.OnClickListener handler);
}
