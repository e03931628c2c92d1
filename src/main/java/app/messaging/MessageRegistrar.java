/*
 * Contract that pairs each added MessageListener with an Executor and offers a single entry point
 * for received message data.
 */
package app.messaging;

import com.google.firebase.messaging.p_2;

import java.util.concurrent.Executor;

public interface MessageRegistrar {

    void addListener(Executor worker, MessageListener listener );

    void onMessageReceived(p_2 resMap);

}
