package app.chat.repository.voice;

/** Hears a voice recording: the seconds left once the end nears, and the end of its time. */
public interface RecordListener {

    /** The longest recording time is used up: the clip is to be ended and sent now. */
    void onRecordTimeUp();

    /** Seconds left before the longest recording time runs out. */
    void onRecordProgress(long secondsLeft);
}
