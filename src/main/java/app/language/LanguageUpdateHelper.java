package app.language;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.lorvavan.chat.module.mine.edit.LanguageEditActivity;
import com.parau.videochat.R;

import java.util.Map;

import app.analytics.EventLogger;

/**
 * The prompt that asks the user to set the languages they speak; yes opens the language page.
 * source says which flow asked ("match", "show").
 */
public final class LanguageUpdateHelper {
    private LanguageUpdateHelper() {
    }

    public static void show(AppCompatActivity activity, String source) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Map<String, Object> params = EventLogger.newParams();
        params.put("source", source);
        EventLogger.sendEvent("event_language_update_dialog_show", params);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.language_preference)
                .setMessage(R.string.language_update_prompt)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    EventLogger.sendEvent("event_language_update_dialog_confirm", params);
                    LanguageEditActivity.start(activity);
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
