/*
 * Chat input panel for the video screen that appears and disappears with the soft keyboard. A
 * KeyboardHeightWatcher, attached on the first showView, reports keyboard changes. The first
 * visible report shows the panel and every hidden report hides it. Showing and hiding go through
 * updateInputVision, which changes alpha and visibility only when the state differs and passes the
 * keyboard-derived offset to visibilityListener. Sending requires the listener set through
 * setInputTextEventsListener to be a VideoChatPresenter, whose session thread receives the text,
 * and the translate switch is kept in the is_open_translate preference.
 */
package com.lorvavan.chat.module.live.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import app.chat.message.MessageSender;
import app.chat.message.UserSession;
import app.binding.VideoMessageInputBinding;
import prefs.AppPreferences;

import co.chatsdk.core.dao.Thread;

import com.lorvavan.chat.module.live.present.VideoChatPresenter;
import com.lorvavan.chat.utility.KeyboardHeightWatcher;
import com.lorvavan.chat.utility.ResultCallback;
import com.lorvavan.chat.utility.SwitchButton;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

/**
 * Video chat input view
 */

public class VideoChatInputView extends AbsWidgetView<String, VideoMessageInputBinding>
        implements SwitchButton.OnCheckedChangeListener {

    /**
     * Private and only assigned in the keyboard listener. After the first visible report it stays
     * non-zero, so later keyboard appearances no longer call showView.
     */
    private int keyboardHeight;

    private KeyboardHeightWatcher.KeyboardHeightListener keyboardListener = new KeyboardHeightWatcher.KeyboardHeightListener() {

        @Override
        public void onHeightChanged(int height, boolean visibility) {
            if (visibility) {
                // Every visible report saves the latest keyboard height, even when the panel is
                // already shown.
                UIHelper.saveKeyboardHeight(height);
            }
            if (visibility) {
                if (keyboardHeight == 0) {
                    keyboardHeight = height;
                    showView();
                }
            } else {
                // Any hidden report hides the panel, whatever keyboardHeight holds.
                hideView();
            }
        }
    };

    private KeyboardHeightWatcher keyboardChangeListener;


    private TextSendListener textRequestSendListener;

    public interface TextSendListener {
    }

    public void setInputTextEventsListener(TextSendListener listener) {
        textRequestSendListener = listener;
    }

    public VideoChatInputView(Context context) {
        super(context);
    }


    public VideoChatInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoChatInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Detaches the watcher from its root view's layout observer and clears that root, so a second
     * call finds a null root and does nothing. The watcher object itself is kept, so
     * initKeyboardChangeListener will not build a new one afterwards.
     */
    public void destroy() {
        if (this.keyboardChangeListener != null) {
            View rootView = this.keyboardChangeListener.rootView;
            if (rootView != null) {
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this.keyboardChangeListener);
                this.keyboardChangeListener.rootView = null;
            }
        }
    }


    /**
     * Builds the watcher once per view; later calls return immediately while the field is
     * non-null.
     */
    public void initKeyboardChangeListener() {
        if (keyboardChangeListener == null) {
            keyboardChangeListener = new KeyboardHeightWatcher(this);
            // its first reading, before it has a listener, is the window without the keyboard: no change to report
            keyboardChangeListener.onGlobalLayout();
            keyboardChangeListener.listener = keyboardListener;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.video_message_input;
    }

    @Override
    public void initView() {
        // The switch starts from the stored preference and writes back through onCheckedChanged.
        binding.translateSwitch.setChecked(AppPreferences.getInstance().getBoolean("is_open_translate"));
        binding.translateSwitch.setOnCheckedChangeListener(this);
        binding.touchView.setOnClickListener(this);
        binding.sendButton.setOnClickListener(this);
        binding.inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The send button switches to the enabled drawable whenever the field holds at
                // least one character, including whitespace only.
                binding.sendButton.setBackground(getResources().getDrawable(charSequence.length() > 0 ? R.drawable.bg_send_enable : R.drawable.bg_send));
            }


            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    private void showKeyBoard() {
        binding.inputEditText.requestFocus();
        UIHelper.showSystemKeyBoard(getContext(), binding.inputEditText);
    }

    /**
     * Always returns true after asking the system to hide the keyboard.
     */
    private boolean hideKeyBoard() {
        UIHelper.hideSystemKeyBoard(getContext(), binding.inputEditText);
        return true;
    }


    @Override
    public void onCheckedChanged(SwitchButton view, boolean checked) {
        AppPreferences.getInstance().putBoolean("is_open_translate", checked);
    }

    @Override
    public void onClick(View clickView) {
        switch (clickView.getId()) {
            case R.id.ib_send:
                if (textRequestSendListener != null) {
                    String text = binding.inputEditText.getText().toString();
                    // The cast throws ClassCastException unless the listener is a
                    // VideoChatPresenter.
                    VideoChatPresenter presenter = (VideoChatPresenter) textRequestSendListener;
                    // Whitespace-only text is rejected with a toast. Otherwise the text goes to
                    // the presenter's session thread, and the result goes to a GiftSendObserver.
                    if (text != null && !TextUtils.isEmpty(text.trim())) {
                        MessageSender sender = UserSession.getInstance().getMessageSender();
                        Thread thread = presenter.sessionTag.getThread();
                        sender.sendTextToThread(thread, text, 101).subscribe(presenter.new GiftSendObserver());
                    } else {
                        Toast.makeText(presenter.context, R.string.message_null, Toast.LENGTH_SHORT).show();
                    }
                }
                // The field and hint are cleared on every send click, whether or not the text was
                // sent or a listener is set.
                binding.inputEditText.setText("");
                binding.inputEditText.setHint("");
                break;

            case R.id.v_touch:
                hideKeyBoard();
                break;
        }
    }

    private boolean updateInputVision(boolean show) {
        // The offset is the stored keyboard height, negated when showing. With an 800px height,
        // showing gives -800 and hiding gives 800.
        int targetTranslationY = ensureKeyboardHeight();
        if (show) {
            targetTranslationY = -targetTranslationY;
        }
        int visibility = show ? View.VISIBLE : View.GONE;
        // Returns false without changes only when both the view's translation and its visibility
        // already match the target.
        if ((getTranslationY() != targetTranslationY || getVisibility() != visibility)) {
            float targetAlpha;
            if (show) {
                targetAlpha = 1f;
                setAlpha(targetAlpha);
                setVisibility(View.VISIBLE);
                // Posted so the keyboard request also runs after the view becomes visible, in
                // addition to the direct call in showView.
                post(() -> showKeyBoard());
            } else {
                targetAlpha = 0f;
                setAlpha(targetAlpha);
                setVisibility(View.GONE);
            }

            if (visibilityListener != null) {
                int finalTargetTranslationY = targetTranslationY;
                visibilityListener.onStateChanged(finalTargetTranslationY, show, false);
            }

            return true;
        }
        return false;
    }

    private int ensureKeyboardHeight() {
        return UIHelper.ensureKeyboardHeight("video_input");
    }

    @Override
    public boolean showView() {
        // The watcher is attached before the first show, so keyboard changes are tracked from then
        // on.
        initKeyboardChangeListener();
        if (updateInputVision(true)) {
            showKeyBoard();
            return true;
        }
        return false;
    }


    @Override
    public boolean hideView() {
        if (updateInputVision(false)) {
            hideKeyBoard();
            return true;
        }
        return false;
    }


    /**
     * The callback, when non-null, receives the same result that is returned.
     */
    @Override
    public boolean showView(ResultCallback<Boolean> callback) {
        if (showView()) {
            if (callback != null) {
                callback.onResult(true);
            }
            return true;
        }
        if (callback != null) {
            callback.onResult(false);
        }
        return false;
    }

    @Override
    public boolean hideView(ResultCallback<Boolean> callback) {
        if (hideView()) {
            if (callback != null) {
                callback.onResult(true);
            }
            return true;
        }
        if (callback != null) {
            callback.onResult(false);
        }
        return false;
    }

    @Override
    public boolean hideView(ResultCallback<Boolean> callback, boolean animated) {
        // The animated flag has no effect; this behaves exactly like hideView(callback).
        return hideView(callback);
    }
}
