package app.chat.message;

import io.reactivex.functions.Function;
import sdk.UploadedImage;

/**
 * Converts the sent gift result into its message model.
 */
public final class GiftMessageConverter implements Function {
    @Override
    public final Object apply(Object obj) throws Exception {
        return MessageMapper.toModel(((UploadedImage) obj).message);
    }
}
