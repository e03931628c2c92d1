/*
 * Success consumer for the welcome message send; it ignores the reported send progress.
 */
package app.chat.anchor;

import co.chatsdk.core.types.MessageSendProgress;

public final class WelcomeMessageSuccessCallback implements io.reactivex.functions.Consumer<MessageSendProgress> {
    @Override
    public final void accept(MessageSendProgress uploadedImage) throws Exception {
    }
}
