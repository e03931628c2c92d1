package app.chat.repository.voice;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;

/**
 * Records one voice clip at a time into a file. It tells its record listener the seconds left in
 * the last ten seconds and when the longest time (60 s) is used up, and its state listener when a
 * recording ends without a clip. A clip shorter than a second is no clip (code -1).
 */
public class VoiceRecorder {

    public static final long MAX_DURATION_MILLIS = 60_000L;
    public static final long COUNTDOWN_MILLIS = 10_000L;
    public static final long MIN_DURATION_MILLIS = 1_000L;

    /** What a finished recording gave: its file and length in seconds, or why there is none. */
    public static class Result {
        public boolean success;
        public String path;
        public long duration;
        /** -1 too short, -2 nothing was recording, -3 the recorder failed. */
        public int code;
    }

    public RecordListener recordListener;
    public RecordCancelListener stateListener;

    /** The name of the clip file being recorded, under the output folder. */
    public String fileName;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private File file;
    private long startedAt;
    private Result result = new Result();

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (recorder == null) {
                return;
            }
            long left = MAX_DURATION_MILLIS - (SystemClock.elapsedRealtime() - startedAt);
            if (left <= 0) {
                if (recordListener != null) {
                    recordListener.onRecordTimeUp();
                }
                return;
            }
            if (left <= COUNTDOWN_MILLIS && recordListener != null) {
                recordListener.onRecordProgress((left + 999) / 1000);
            }
            handler.postDelayed(this, 1000L);
        }
    };

    /** Starts a new clip in the folder; a clip still recording is dropped first. */
    public void startRecording(String outputDir) {
        release();
        File dir = new File(outputDir);
        dir.mkdirs();
        fileName = "voice_" + System.currentTimeMillis() + ".aac";
        file = new File(dir, fileName);
        result = new Result();
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            startedAt = SystemClock.elapsedRealtime();
            handler.postDelayed(ticker, 1000L);
        } catch (Exception e) {
            release();
            result.code = -3;
            if (stateListener != null) {
                stateListener.onRecordCancel();
            }
        }
    }

    /** Ends the clip and gives what it recorded. */
    public Result stop() {
        if (recorder == null) {
            if (result.code == 0 && !result.success) {
                result.code = -2;
            }
            return result;
        }
        long length = SystemClock.elapsedRealtime() - startedAt;
        stopRecording();
        Result done = new Result();
        if (length < MIN_DURATION_MILLIS) {
            done.code = -1;
            if (file != null) {
                file.delete();
            }
        } else {
            done.success = true;
            done.path = file.getAbsolutePath();
            done.duration = Math.min(length, MAX_DURATION_MILLIS) / 1000L;
        }
        result = done;
        return done;
    }

    /** The same as {@link #stop()}: the clip recorded so far. */
    public Result getResult() {
        return stop();
    }

    /** Drops the clip being recorded and deletes its file. */
    public void cancel() {
        File dropped = recorder != null ? file : null;
        stopRecording();
        if (dropped != null) {
            dropped.delete();
        }
        result = new Result();
        result.code = -2;
    }

    /** Stops the recorder, keeping the file. */
    public void stopRecording() {
        handler.removeCallbacks(ticker);
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // stopped before any audio came: the file holds nothing
            }
            recorder.release();
            recorder = null;
        }
    }

    /** Frees the recorder. */
    public void release() {
        stopRecording();
    }
}
