/*
 * Error consumer for requestRewardSms; it casts the item to Throwable and reads its localized
 * message.
 */
package chat.message;

import rxconsumers.ItemConsumer;

public final class ThrowableLogger implements ItemConsumer {
    @Override
    public final void accept(Object item) throws Exception {
        ((Throwable) item).getLocalizedMessage();
    }

}
