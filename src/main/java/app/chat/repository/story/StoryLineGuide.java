package app.chat.repository.story;

import android.view.View;
import android.view.ViewGroup;

import app.binding.DialogStoryLineQuestionBinding;

/**
 * The story-line question over the chat: its panel stays up until an answer is picked or the
 * guide is dismissed, then it leaves the container and the listener is told.
 */
public class StoryLineGuide implements GuideController {

    public final DialogStoryLineQuestionBinding binding;
    public final ViewGroup container;
    public final GuideDismissListener dismissListener;
    private boolean dismissed;

    public StoryLineGuide(DialogStoryLineQuestionBinding binding, ViewGroup container, GuideDismissListener dismissListener) {
        this.binding = binding;
        this.container = container;
        this.dismissListener = dismissListener;
    }

    @Override
    public void show() {
        binding.getRoot().setVisibility(View.VISIBLE);
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        container.removeView(binding.getRoot());
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }
}
