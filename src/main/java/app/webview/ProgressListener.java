/*
 * Receives page load progress as bar visibility plus the current percentage.
 */
package app.webview;

public interface ProgressListener {
    void setProgressVisibility(int visibility);
    void setProgress(int progress);
}
