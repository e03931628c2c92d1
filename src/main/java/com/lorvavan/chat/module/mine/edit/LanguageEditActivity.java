/*
 * Lets the user pick the app language from a radio list, then applies it. init builds one row for
 * the system language and one per language-array entry, each tagged with its code, then checks the
 * row matching the stored "user_locale". Confirm writes the selection back to that preference and
 * logs it. Since the activity is a preference listener, the change returns through
 * onConfigurationChange, which applies the locale, updates the signed-in user and restarts the
 * home screen.
 */
package com.lorvavan.chat.module.mine.edit;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.analytics.EventLogger;
import app.binding.ActivityLanguageEditBinding;
import app.databinding2.RadioItemBinding;

import prefs.AppPreferences;

import profile.RadioClickListener;
import profile.UpdateUserError;
import profile.UpdateUserSuccess;

import util.FileUtils;

import co.chatsdk.core.dao.User;

import com.lorvavan.chat.App;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.utility.DimenUtils;
import com.lorvavan.chat.utility.LocaleSetter;
import com.parau.videochat.R;

import co.chatsdk.core.session.NM;

import params.EventParams;

import app.session.SessionManager;

import java.util.ArrayList;
import java.util.Locale;

public class LanguageEditActivity extends VideoChatActivity<ActivityLanguageEditBinding> implements AppPreferences.ConfigListener {

    public static final int REQUEST_CODE = 0;

    /**
     * Bindings of every added row, in order, walked by updateCheckedState.
     */
    public ArrayList radioItems;

    /** Opens the language choice (from the "me" page and from settings). */
    public static void start(android.content.Context context) {
        context.startActivity(new Intent(context, LanguageEditActivity.class));
    }
    /**
     * Both start as the stored "user_locale"; selectedLanguage is what confirm saves and what row
     * tags are compared with, the empty tag being the system row.
     */
    public String initialLanguage, selectedLanguage;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_language_edit;
    }

    /**
     * isAppLanguage gives the row the medium typeface; isLast leaves out the divider after it. The
     * row is inflated unattached, recorded in radioItems, then added to the container by hand.
     */
    public final void addRadioItem(boolean isAppLanguage, boolean isLast, String tag, String content) {

        RadioItemBinding item = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_radio, binding.radioContainer, false);
        radioItems.add(item);

        item.label.setText(content);

        if (isAppLanguage) {
            Typeface typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
            item.label.setTypeface(typeface);
        }

        item.getRoot().setTag(tag);
        item.getRoot().setOnClickListener(new RadioClickListener(this));
        binding.radioContainer.addView(item.getRoot());

        if (!isLast) {
            // add split line
            ImageView splitLine = new ImageView(binding.radioContainer.getContext());
            splitLine.setImageDrawable(ContextCompat.getDrawable(App.instance, R.drawable.item_divider));
            splitLine.setPadding(DimenUtils.dp(16), 0, DimenUtils.dp(16), 0);
            binding.radioContainer.addView(splitLine);
        }
    }

    /**
     * Checks each row whose tag equals selectedLanguage and unchecks the rest, e.g. an empty
     * selection checks only the system row.
     */
    public final void updateCheckedState() {
        for (Object obj : radioItems) {
            RadioItemBinding item = (RadioItemBinding) obj;
            boolean isChecked = selectedLanguage.equals(item.getRoot().getTag());
            item.radio.setChecked(isChecked);
        }
    }

    @Override
    public final void init() {

        radioItems = new ArrayList<>();

        binding.toolbar.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writing this key is what onConfigurationChange reacts to once the preference
                // store reports the change.
                AppPreferences.getInstance().putString("user_locale", selectedLanguage);

                // event language save
                String selectText = selectedLanguage;
                EventParams event = EventLogger.newParams();
                // An empty selection, the system row, is logged as "system".
                event.put("language", TextUtils.isEmpty(selectText) ? "system" : selectText);
                EventLogger.log("event_set_language_save", event);
            }
        });
        binding.toolbar.setTbTitle(R.string.language);
        binding.toolbar.setConfirmRes(R.drawable.blue_comfirm);

        // System
        addRadioItem(true, false, "", getString(R.string.system_language));

        // Others
        String[] languages = getResources().getStringArray(R.array.setting_languages);
        // Each entry is "code|name", e.g. "en|English" becomes a row tagged "en" labelled
        // "English".
        for (String language : languages) {
            String lang = language.split("\\|")[0];
            String langName = language.split("\\|")[1];
            // last position of this entry in the array
            int lastIndex = -1;
            // Scans backward for the last position holding an equal string; isLast is true only
            // when that is the final index, so only the final entry (and any duplicate of it) gets
            // no divider.
            for (int index = languages.length - 1; index >= 0; index--) {
                if (language.equals(languages[index])) {
                    lastIndex = index;
                    break;
                }
            }
            boolean isLast = lastIndex == languages.length - 1;
            addRadioItem(false, isLast, lang, langName);
        }

        // Read after all rows exist, so updateCheckedState reaches every one.
        selectedLanguage = initialLanguage = AppPreferences.getInstance().getString("user_locale");

        updateCheckedState();

        AppPreferences.getInstance().addListener(this);
    }

    @Override
    public final void onConfigurationChange(AppPreferences.ConfigEvent<?> configEvent) {
        // Other preference keys are ignored.
        if (TextUtils.equals(configEvent.key, "user_locale")) {

            // Applied first so getAppLocale already reports the new language sent to the user
            // record.
            LocaleSetter.getInstance().applyLocale();
            String lang = LocaleSetter.getInstance().getAppLocale().toString();

            // Only a signed-in user gets the update; the request is subscribed without waiting for
            // its result.
            User currentUser = NM.currentUser();
            if (currentUser != null) {
                currentUser.setLang(lang);
                FileUtils.subscribe(ApiHelper.updateUser(), new UpdateUserSuccess(), new UpdateUserError());
            }

            Intent intent = new Intent(this, HomeActivity.class);
            // CLEAR_TASK with NEW_TASK drops the whole current stack, this screen included, so
            // home is rebuilt under the new locale.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("userName", (String) null);
            intent.putExtra("channel", (String) null);
            startActivity(intent);
            // the main info comes again, in the new language
            SessionManager.getInstance().fetchMainInfo(null);

            Locale newLoc = Locale.getDefault();
            newLoc.getLanguage();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init, so a destroyed activity gets no further preference
        // events.
        AppPreferences.getInstance().removeListener(this);
    }
}
