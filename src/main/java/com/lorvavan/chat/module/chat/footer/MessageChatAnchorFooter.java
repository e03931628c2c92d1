/*
 * A chat input footer that inflates one of two layouts, the anchor footer through bindAnchorUi or
 * the office footer through bindOfficeUi, and registers itself as the click, text, switch and
 * permission listener. Button clicks are ignored until mTargetJid passes ChatUtils.isInvalidJid.
 * Valid clicks send the typed text, open the sticker or gift panels on the fragment held by
 * mInputStateController, or switch to voice mode after a permission check. TalkTouchListener
 * drives the shared VoiceRecorder: a press starts recording, dragging up far enough arms cancel,
 * and release either cancels or ends the recording. The mode switches and isVisibleVoice read
 * mChatFooterBinding, so they assume bindAnchorUi ran first.
 */
package com.lorvavan.chat.module.chat.footer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.chat.content.AbsMessageFragment;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.SMSCountDownView;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import androidx.databinding.DataBindingUtil;

import app.chat.util.ChatUtils;
import app.binding.ChatAnchorFooterBinding;
import app.binding.ChatOfficeBinding;
import app.chat.message.TranslationSettings;
import app.chat.history.PermissionResultListener;
import app.chat.anchor.reward.AnchorMessageFragment;
import app.analytics.EventLogger;
import prefs.AppPreferences;
import app.chat.message.UserSession;
import app.chat.repository.voice.VoiceRecorder;
import com.lorvavan.chat.utility.PermissionUtils;

/**
 * One instance plays four listener roles, so destroy has to unregister it from each view it was
 * attached to.
 */
public class MessageChatAnchorFooter extends FrameLayout implements View.OnClickListener, TextWatcher, com.lorvavan.chat.utility.SwitchButton.OnCheckedChangeListener, PermissionResultListener {
    /**
     * mSend and mEditText point into whichever layout was bound last, so onTextChanged and
     * notifyTextMessage work the same for both layouts.
     */
    public ImageView mSend;
    public EditText mEditText;
    public ChatAnchorFooterBinding mChatFooterBinding;
    public ChatOfficeBinding mChatOfficeBinding;
    /**
     * Created only in bindAnchorUi, so it stays null when only the office layout is bound.
     */
    public TalkTouchListener mTalkTouchListener;
    /**
     * Supplies the fragment and the recording callbacks; while it is null, the send, sticker, gift
     * and record actions do nothing.
     */
    public AnchorMessageFragment.RecordingTouchListener mInputStateController;
    public String mTargetJid;

    public MessageChatAnchorFooter(Context context) {
        super(context);
    }

    public MessageChatAnchorFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageChatAnchorFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflates the anchor layout into this view (attach is true) and wires six click targets, the
     * translate switch, the text watcher and the talk button's touch listener.
     */
    public void bindAnchorUi() {
        mChatFooterBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_chat_anchor_footer, this, true);
        mSend = mChatFooterBinding.sendButton;
        mEditText = mChatFooterBinding.editText;
        mSend.setOnClickListener(this);
        mChatFooterBinding.pictureButton.setOnClickListener(this);
        mChatFooterBinding.keyboardButton.setOnClickListener(this);
        mChatFooterBinding.stickerButton.setOnClickListener(this);
        mChatFooterBinding.giftButton.setOnClickListener(this);
        mChatFooterBinding.voiceButton.setOnClickListener(this);
        mChatFooterBinding.translateSwitch.setOnCheckedChangeListener(this);
        mChatFooterBinding.editText.addTextChangedListener(this);
        // The switch starts from TranslationSettings, while onCheckedChanged writes its changes to
        // AppPreferences.
        mChatFooterBinding.translateSwitch.setChecked(TranslationSettings.getInstance().translateEnabled);
        mTalkTouchListener = new TalkTouchListener();
        mChatFooterBinding.talkButton.setOnTouchListener(mTalkTouchListener);
        showSendMediaBtn();
    }

    /**
     * The office layout only wires send, picture and the text watcher, so it has no voice, sticker
     * or gift path.
     */
    public void bindOfficeUi() {
        mChatOfficeBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_chat_office_footer,
                this, true);
        mSend = mChatOfficeBinding.sendButton;
        mEditText = mChatOfficeBinding.editText;
        mSend.setOnClickListener(this);
        mChatOfficeBinding.pictureButton.setOnClickListener(this);
        mChatOfficeBinding.editText.addTextChangedListener(this);
        showSendMediaBtn();
    }

    public void setInputStateController(AnchorMessageFragment.RecordingTouchListener listener) {
        mInputStateController = listener;
    }

    /**
     * Exact inverse of changeToVoiceMode; the sticker button's visibility is what isVisibleVoice
     * reads back as the current mode.
     */
    public void changeToInputMode() {
        mChatFooterBinding.talkButton.setVisibility(GONE);
        mChatFooterBinding.keyboardButton.setVisibility(GONE);
        mChatFooterBinding.sendButton.setVisibility(VISIBLE);
        mChatFooterBinding.stickerButton.setVisibility(VISIBLE);
        mChatFooterBinding.translateSwitch.setVisibility(VISIBLE);
        mChatFooterBinding.editText.setVisibility(VISIBLE);
    }

    public void changeToVoiceMode() {
        mChatFooterBinding.sendButton.setVisibility(GONE);
        mChatFooterBinding.stickerButton.setVisibility(GONE);
        mChatFooterBinding.translateSwitch.setVisibility(GONE);
        mChatFooterBinding.editText.setVisibility(GONE);
        mChatFooterBinding.talkButton.setVisibility(VISIBLE);
        mChatFooterBinding.keyboardButton.setVisibility(VISIBLE);
    }

    /**
     * Returns false when the anchor layout was never bound; otherwise a hidden sticker button
     * means voice mode is showing.
     */
    public boolean isVisibleVoice() {
        return mChatFooterBinding != null && mChatFooterBinding.stickerButton.getVisibility() != VISIBLE;
    }

    public void requestViewFocus() {
        if (mEditText != null) {
            mEditText.requestFocus();
        }
    }

    /**
     * Safe to call twice, because each step only removes listeners; the click listeners are left
     * in place.
     */
    public void destroy() {
        if(mChatFooterBinding != null){
            mChatFooterBinding.talkButton.setOnTouchListener(null);
            mChatFooterBinding.translateSwitch.setOnCheckedChangeListener(null);
            mChatFooterBinding.editText.removeTextChangedListener(this);
        }
        if (mChatOfficeBinding != null) {
            mChatOfficeBinding.editText.removeTextChangedListener(this);
        }
    }

    @Override
    public void onCheckedChanged(com.lorvavan.chat.utility.SwitchButton switchButton, boolean currentIsChecked) {
        // Persists the new switch state under "is_open_translate" on every toggle.
        AppPreferences.getInstance().putBoolean("is_open_translate", currentIsChecked);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        destroy();
    }

    @Override
    public void onClick(View v) {
        // Gate for every button: nothing below runs for a target jid that ChatUtils rejects.
        if (ChatUtils.isInvalidJid(mTargetJid)) {
            return;
        }
        switch (v.getId()) {
            case R.id.send:
                notifyTextMessage();
                break;
            case R.id.picture:
                notifyPictureMessage();
                break;
            case R.id.sticker:
                notifyChangeSticker();
                break;
            case R.id.voice:
                // Voice mode is reached only through the permission check, which may switch right
                // away or wait for onRequestPermissionsResult.
                checkRecordAudioPermission();
                break;
            case R.id.keyboard:
                // Restores the text widgets before asking the fragment to focus the input.
                changeToInputMode();
                notifyChangeInput();
                break;
            case R.id.gift:
                notifyChangeGift();
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String content = s.toString();
        // Trimmed before testing, so whitespace-only text such as "   " keeps the unselected
        // ic_send background.
        if (TextUtils.isEmpty(content.trim())) {
            mSend.setBackgroundResource(R.drawable.ic_send);
        } else {
            mSend.setBackgroundResource(R.drawable.ic_send_select);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    private void notifyPictureMessage() {
        if (mInputStateController != null) {
            // Picture messages are not sent from this footer.
        }
    }

    private void notifyTextMessage() {
        String content = mEditText.getText().toString();
        // The trim is only for the empty check; " hi " is sent with its spaces.
        if (TextUtils.isEmpty(content.trim())) {
            return;
        }
        // Without a controller the method returns silently and the typed text stays in the box.
        if (mInputStateController != null) {
            // Clearing first is safe because the text was already copied into content.
            resetEditText();
            AbsMessageFragment fragment = mInputStateController.fragment;
            UserSession.getInstance().getSender().sendText(fragment.threadHolder.getThread(), content, 0)
                    .subscribe(fragment.new SendObserver());
        }
    }

    private void notifyChangeToVoice() {
        // Acts only when the fragment's keyboardVisible flag is set: bottom panels are hidden,
        // content is restored if the keyboard is open, and a scroll to the bottom is scheduled.
        if (mInputStateController != null && mInputStateController.fragment.keyboardVisible) {
            mInputStateController.hideBottomPanels();
            if (mInputStateController.keyboardOpen) {
                mInputStateController.fragment.showContent();
            }
            AnchorMessageFragment.scheduleScrollToBottom(mInputStateController.fragment);
        }
    }

    private void checkRecordAudioPermission() {
        // All three permissions must already be held; if any one is missing, all three are
        // requested under code 386, and the answer arrives in onRequestPermissionsResult.
        if (PermissionUtils.hasPermission(getContext(), Manifest.permission.RECORD_AUDIO) && PermissionUtils.hasPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) && PermissionUtils.hasPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            changeToVoice();
        } else {
            // The cast requires this view to sit in an Activity context.
            ActivityCompat.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 386);
        }
    }

    private void notifyChangeSticker() {
        if (mInputStateController != null) {
            AnchorMessageFragment fragment = mInputStateController.fragment;
            // If the panel area is already open, content is restored only when the keyboard is up;
            // otherwise voice mode is left and onKeyboardOpened runs, and in both cases the emoji
            // panel is then shown.
            if (fragment.keyboardVisible) {
                if (mInputStateController.keyboardOpen) {
                    fragment.showContent();
                }
            } else {
                if (fragment.binding.inputView.isVisibleVoice()) {
                    fragment.binding.inputView.changeToInputMode();
                }
                AnchorMessageFragment.onKeyboardOpened(fragment);
            }
            fragment.binding.emojiPanel.setVisibility(VISIBLE);
        }
    }

    private void notifyChangeInput() {
        if (mInputStateController != null) {
            mInputStateController.fragment.focusInput();
        }
    }

    private void notifyChangeGift() {
        if (mInputStateController != null) {
            AnchorMessageFragment fragment = mInputStateController.fragment;
            // Captured before keyboardVisible is set below, so the logging check sees the state
            // from before this click.
            boolean panelOpened = fragment.keyboardVisible;
            if (panelOpened) {
                if (mInputStateController.keyboardOpen) {
                    fragment.showContent();
                }
            } else {
                if (fragment.binding.inputView.isVisibleVoice()) {
                    fragment.binding.inputView.changeToInputMode();
                }
                fragment.keyboardVisible = true;
                AnchorMessageFragment.onKeyboardOpened(fragment);
            }
            // The sticker panel is hidden so that the gift panel alone fills the bottom area.
            mInputStateController.hideStickerPanel();
            // Logs unless the gift panel was already visible with the panel area open; for
            // example, tapping gift again while it shows logs nothing.
            if (fragment.binding.giftPanel.getVisibility() != VISIBLE || !panelOpened) {
                EventLogger.logGiftPanelShow(false);
            }
            fragment.binding.giftPanel.setVisibility(VISIBLE);
        }
    }

    private void resetEditText() {
        mEditText.setText("");
    }

    /**
     * The footer widgets change first, then the fragment's panels and scroll position.
     */
    private void changeToVoice() {
        changeToVoiceMode();
        notifyChangeToVoice();
    }

    public TalkTouchListener getTalkTouchListener() {
        return mTalkTouchListener;
    }

    public View getFocusView() {
        return mEditText;
    }

    /**
     * 隐藏发送视频
     */
    private void showSendMediaBtn() {
        if(mChatFooterBinding!=null){
            mChatFooterBinding.pictureButton.setVisibility(VISIBLE);
        }

        if(mChatOfficeBinding!=null){
            mChatOfficeBinding.pictureButton.setVisibility(GONE);
        }

    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, final String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 386: {
                // Matches only when the results come back in the order requestPermissions used;
                // otherwise control falls out of the switch to return false, leaving the result to
                // other listeners.
                if (permissions.length >= 3 && grantResults.length >= 3
                        && Manifest.permission.RECORD_AUDIO.equals(permissions[0])
                        && Manifest.permission.READ_EXTERNAL_STORAGE.equals(permissions[1])
                        && Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[2])) {
                    // All three must be granted; a single denial opens the dialog instead of voice
                    // mode.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                            grantResults[1] == PackageManager.PERMISSION_GRANTED &&
                            grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                        changeToVoice();
                    } else {
                        // The dialog receives only the denied names, and it is skipped when no
                        // AppCompatActivity can be found for this view.
                        AppCompatActivity activity = (AppCompatActivity) UIHelper.getActivityFromView(MessageChatAnchorFooter.this);
                        if(activity!=null){
                            PermissionUtils.showPermissionDialog(activity, PermissionUtils.deniedPermissions(permissions, grantResults), null);
                        }
                    }
                    // Returns true for a matching request whether it was granted or denied.
                    return true;
                }
            }
        }
        return false;
    }

    public void setTargetJid(String targetJid) {
        mTargetJid = targetJid;
        // The jid is stored even when the anchor layout has no countdown view, because onClick
        // still needs it.
        if (mChatFooterBinding != null && mChatFooterBinding.smsCountDown != null) {
            mChatFooterBinding.smsCountDown.setTargetJid(mTargetJid);
        }
    }

    public void setSmsVisible(boolean visible) {
        if (mChatFooterBinding != null && mChatFooterBinding.smsCountDown != null) {
            mChatFooterBinding.smsCountDown.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        // The input divider always follows the SMS countdown's visibility.
        setInputDivideVisable(visible);
    }

    public void setSmsCountDown(VCProto.RewardSMSStatus status) {
        if (mChatFooterBinding != null && mChatFooterBinding.smsCountDown != null) {
            // Passes a listener with no overridden methods, so the countdown view gets no
            // callbacks back from this footer.
            mChatFooterBinding.smsCountDown.setRewardSmsStatus(status, new SMSCountDownView.OnRewardSmsListener() {
            });
        }
    }

    public void setInputDivideVisable(boolean visable) {
        if (mChatFooterBinding != null && mChatFooterBinding.inputDivider != null) {
            mChatFooterBinding.inputDivider.setVisibility(visable ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A touch state machine for the talk button: DOWN starts recording, MOVE toggles between
     * recording and cancel-armed as the finger crosses cancelDistance, and UP or CANCEL finishes
     * according to the current state.
     */
    public class TalkTouchListener implements OnTouchListener {
        public int cancelDistance;
        public float downRawY;
        public float currentRawY;
        public float dragOffsetY;
        /**
         * Cleared on each press; while true, UP and CANCEL return early without touching the
         * recorder.
         */
        public boolean actionDone;
        /** 1 while recording, 0 once dragged far enough to cancel. */
        public int recordState;

        public TalkTouchListener() {
            // Thirty-five percent of the screen width, truncated; on a 1080 px wide screen that is
            // (int)378.0 = 378 px of upward drag.
            cancelDistance = (int) (UIHelper.getScreenWidth(App.instance) * 0.35);
        }

        @SuppressLint({"ClickableViewAccessibility"})
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    actionDone = false;
                    currentRawY = event.getRawY();
                    downRawY = event.getRawY();
                    // Without a controller, recordState keeps its value from the previous gesture
                    // and nothing is recorded.
                    if (mInputStateController != null) {
                        recordState = 1;
                        AnchorMessageFragment.RecordingTouchListener controller = mInputStateController;
                        controller.fragment.binding.recordingLayout.setVisibility(View.VISIBLE);
                        controller.fragment.binding.recordingTip.setVisibility(View.GONE);
                        controller.showRecordingUi();
                        // Audio playback is stopped before the recorder starts.
                        app.chat.message.UserSession.getInstance().getAudioPlayer().stop();
                        String outputPath = UserSession.getInstance().getVoiceDir();
                        VoiceRecorder voiceRecorder = UserSession.getInstance().getVoiceRecorder();
                        // The controller receives the recorder's record and state callbacks, which
                        // is how onRecordEnd and the recording UI stay in step with the recorder.
                        voiceRecorder.recordListener = controller;
                        voiceRecorder.stateListener = controller;
                        voiceRecorder.startRecording(outputPath);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (actionDone) {
                        return false;
                    }
                    // State 0 means the drag had reached cancel, so the UI is hidden and the
                    // recorder is cancelled and then stopped; state 1 hands off to the
                    // controller's onRecordEnd.
                    if (recordState == 0) {
                        if (mInputStateController != null) {
                            mInputStateController.hideRecordingUi();
                            VoiceRecorder voiceRecorder = UserSession.getInstance().getVoiceRecorder();
                            voiceRecorder.cancel();
                            voiceRecorder.stopRecording();
                        }
                    } else if (recordState == 1) {
                        if (mInputStateController != null) {
                            mInputStateController.onRecordEnd();
                        }
                    }

                    break;
                case MotionEvent.ACTION_MOVE:
                    currentRawY = event.getRawY();
                    // Positive when the finger moves up, because raw Y shrinks upward; for
                    // example, a press at 1500 that moves to 1100 gives 400, which is at least
                    // 378, so cancel is armed.
                    dragOffsetY = downRawY - currentRawY;
                    if (dragOffsetY >= cancelDistance) {
                        // Requiring state 1 means the cancel image, hint and animation stop are
                        // applied once per crossing, not on every move event.
                        if (recordState == 1 && mInputStateController != null) {
                            recordState = 0;
                            AnchorMessageFragment.RecordingTouchListener controller = mInputStateController;
                            controller.fragment.binding.recordingImage
                                    .setImageResource(R.drawable.message_chat_voice_cancel_record_icon);
                            AnchorMessageFragment fragment = controller.fragment;
                            fragment.binding.recordingHint.setText(fragment.getContext().getString(R.string.cancel_tip));
                            controller.recordingAnim.stop();
                        }
                    } else if (recordState == 0) {
                        if (mInputStateController != null) {
                            recordState = 1;
                            mInputStateController.showRecordingUi();
                        }
                    }
                    break;
            }
            // Always returns false, so the view's own onTouchEvent still receives each event.
            return false;
        }
    }
}
