/*
 * Send and receive states of a message; Nil is MessageModel's default.
 */
package app.message;

public enum MessageStatus {
    Nil,
    Sending,
    SendFailed,
    SendSuccess,
    SendUserRead,
    ReceiveSuccess;
}
