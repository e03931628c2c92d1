package app.chat.anchor;

import upload.UploadedImage;

/**
 * Result of the welcome message send. It is ignored.
 */
public final class WelcomeMessageSuccessCallback implements io.reactivex.functions.Consumer<UploadedImage> {
    @Override
    public final void accept(UploadedImage uploadedImage) throws Exception {
    }
}
