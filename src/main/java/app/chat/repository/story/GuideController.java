package app.chat.repository.story;

/** A guide shown over the chat screen until it is dismissed. */
public interface GuideController {

    void show();

    void dismiss();
}
