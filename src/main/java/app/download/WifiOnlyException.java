/*
 * DownloadException with a fixed message saying the task may download only over wifi.
 */
package app.download;

public final class WifiOnlyException extends DownloadException {
  public WifiOnlyException() {
    super("Only allows downloading this task on the wifi network type");
  }
}
