package app.chat.message;

import io.reactivex.functions.Function;
import sdk.UploadedImage;

/**
 * Converts the sent record result into its message model.
 */
public final class RecordMessageConverter implements Function {
    @Override
    public final Object apply(Object obj) throws Exception {
        return MessageMapper.toModel(((UploadedImage) obj).message);
    }
}
