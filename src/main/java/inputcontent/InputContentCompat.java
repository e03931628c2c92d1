/*
 * Gives content inserted by an input method one interface for its content URI, description, link
 * URI and permission request, whatever the API level. The three-value constructor picks a delegate
 * backed by the framework InputContentInfo on API 25 and above, and a plain holder of the values
 * below that. The second constructor adopts an existing framework-backed delegate. Callers read
 * everything through impl, and unwrap yields a framework object only from the API 25 delegate.
 */
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

public final class InputContentCompat {
    public final InputContentInfoImpl impl;

    /**
     * Forwards every call to a framework InputContentInfo, a class that exists only from API 25,
     * so instances belong on those levels.
     */
    public static final class InputContentInfoImplApi25 implements InputContentInfoImpl {
        public final InputContentInfo contentInfo;

        /**
         * Takes an untyped object and casts it, so anything other than an InputContentInfo fails
         * here with ClassCastException.
         */
        public InputContentInfoImplApi25(Object obj) {
            this.contentInfo = (InputContentInfo) obj;
        }

        public InputContentInfoImplApi25(Uri contentUri, ClipDescription clipDescription, Uri linkUri) {
            this.contentInfo = new InputContentInfo(contentUri, clipDescription, linkUri);
        }

        @Override
        public final Uri getContentUri() {
            return this.contentInfo.getContentUri();
        }

        @Override
        public final void requestPermission() {
            this.contentInfo.requestPermission();
        }

        @Override
        public final Uri getLinkUri() {
            return this.contentInfo.getLinkUri();
        }

        @Override
        public final ClipDescription getDescription() {
            return this.contentInfo.getDescription();
        }

        @Override
        public final Object unwrap() {
            return this.contentInfo;
        }
    }

    /**
     * Holds the three values for levels without InputContentInfo. requestPermission does nothing
     * and unwrap returns null, so callers get no framework object from it.
     */
    public static final class InputContentInfoImplBase implements InputContentInfoImpl {
        public final Uri contentUri;
        public final ClipDescription description;
        public final Uri linkUri;

        public InputContentInfoImplBase(Uri contentUri, ClipDescription clipDescription, Uri linkUri) {
            this.contentUri = contentUri;
            this.description = clipDescription;
            this.linkUri = linkUri;
        }

        @Override
        public final Uri getContentUri() {
            return this.contentUri;
        }

        @Override
        public final void requestPermission() {
        }

        @Override
        public final Uri getLinkUri() {
            return this.linkUri;
        }

        @Override
        public final ClipDescription getDescription() {
            return this.description;
        }

        @Override
        public final Object unwrap() {
            return null;
        }
    }

    public interface InputContentInfoImpl {
        Uri getContentUri();

        void requestPermission();

        Uri getLinkUri();

        ClipDescription getDescription();

        Object unwrap();
    }

    public InputContentCompat(Uri contentUri, ClipDescription clipDescription, Uri linkUri) {
        // The framework InputContentInfo is only available from API 25
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            this.impl = new InputContentInfoImplApi25(contentUri, clipDescription, linkUri);
        } else {
            this.impl = new InputContentInfoImplBase(contentUri, clipDescription, linkUri);
        }
    }

    public InputContentCompat(InputContentInfoImplApi25 inputContentInfoImplApi25) {
        this.impl = inputContentInfoImplApi25;
    }
}
