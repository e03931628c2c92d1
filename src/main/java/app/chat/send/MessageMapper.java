package app.chat.send;

import app.chat.message.MessageConverter;
import app.chat.upload.UploadedImage;

import io.reactivex.functions.Function;

public final class MessageMapper implements Function {
    /**
     * Input must be an UploadedImage, otherwise a ClassCastException is thrown. Only its attached
     * message is converted.
     */
    @Override
    public final Object apply(Object obj) throws Exception {
        return MessageConverter.convert(((UploadedImage) obj).message);
    }
}
