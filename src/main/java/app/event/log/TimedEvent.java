/*
 * Immutable record pairing an event name and value with a long timestamp; all three fields are
 * final and set once in the constructor.
 */
package app.event.log;

/**
 * 存储有时间戳的事件
 */
public class TimedEvent {
    public final long timestamp;
    public final String eventName;
    public final String eventValue;

    public TimedEvent(long timestamp, String eventName, String eventValue) {
        this.timestamp = timestamp;
        this.eventName = eventName;
        this.eventValue = eventValue;
    }
}
