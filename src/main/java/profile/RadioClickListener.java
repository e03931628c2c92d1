package profile;

import android.view.View;

import com.lorvavan.chat.module.mine.edit.LanguageEditActivity;

/** A language row's tap: its tag (the language, "" for the system's) becomes the selected one. */
public final class RadioClickListener implements View.OnClickListener {
    public final LanguageEditActivity activity;

    public RadioClickListener(LanguageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectedLanguage = (String) view.getTag();
        activity.updateCheckedState();
    }
}
