package handler;

import android.app.Activity;
import android.content.Intent;

import com.lorvavan.chat.module.mine.edit.TextEditActivity;

import io.reactivex.functions.Consumer;

/**
 * The text editor's save (case 4 of its merged lambdas): the edited text goes back to the page that
 * opened the editor, under "text", and the editor closes; that page saves it as its field.
 */
public final class TextSaveHandler implements Consumer<String> {
    public final int which;
    public final TextEditActivity activity;
    public final Intent intent;
    public final String text;

    public TextSaveHandler(int which, TextEditActivity activity, Intent intent, String text) {
        this.which = which;
        this.activity = activity;
        this.intent = intent;
        this.text = text;
    }

    @Override
    public void accept(String saved) {
        activity.dismissLoading();
        intent.putExtra("text", saved);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
