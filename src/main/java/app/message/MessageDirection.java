/*
 * Tells whether a message type is sent, received or neither.
 */
package app.message;

public enum MessageDirection {
    DirectionSend,
    DirectionReceive,
    DirectionNone
}
