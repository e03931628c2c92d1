/*
 * Empty type; ThreadListSubscriber's constructor accepts one but does not keep it.
 */
package app.thread.eventbus;

public class ThreadListSource {
}
