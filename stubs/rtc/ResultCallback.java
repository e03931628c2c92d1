// Part of the chat SDK's RTC stand-in (rtc, not served): the result of an asynchronous media step
// (a camera switch, a statistics read).
package rtc;

public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFailure(Exception e);
}
