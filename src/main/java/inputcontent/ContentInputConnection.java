/*
 * Wraps an InputConnection so content committed by an input method is first offered to a
 * TaggedCallback, and it reaches the wrapped connection only when the callback returns false. With
 * null info or below API 25, the callback receives null rather than a wrapped content object.
 */
package inputcontent;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentInputConnection extends InputConnectionWrapper {
    public final ContentCommitListener callback;

    public ContentInputConnection(InputConnection inputConnection, TaggedCallback taggedCallback) {
        super(inputConnection, false);
        this.callback = taggedCallback;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        return ((TaggedCallback) this.callback).performCommitContent(inputContentInfo == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1 ? null : new InputContentCompat(new InputContentCompat.InputContentInfoImplApi25(inputContentInfo)), flags, bundle) || super.commitContent(inputContentInfo, flags, bundle);
    }
}
