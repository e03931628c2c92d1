package app.messages;

/** What the messages tab hands its tab bar to hear of tab selections; the tabs ask nothing of it. */
public interface TabSelectListener {
}
