package app.chat.repository.story;

/** Hears that a guide over the chat closed. */
public interface GuideDismissListener {

    void onDismiss();
}
