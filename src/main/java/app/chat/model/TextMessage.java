/*
 * A text message of kind 0 that can say whether its text holds a web link.
 */
package app.chat.model;

import android.text.TextUtils;
import android.util.Patterns;

/** A text to send. */
public class TextMessage extends ChatMessage {

    public String text;

    public TextMessage() {
        super(0);
    }

    @Override
    public boolean hasLink() {
        // find() matches anywhere in the text, so "see example.com" counts; null or empty text
        // never does.
        return !TextUtils.isEmpty(text) && Patterns.WEB_URL.matcher(text).find();
    }
}
