package app.chat.repository.voice;

/** Hears that a voice recording stopped without a clip (the recorder failed or was cancelled). */
public interface RecordCancelListener {

    void onRecordCancel();
}
