/*
 * Chat input footer view. After the host calls bindUserUi, it inflates its layout, wires every
 * button to itself, and forwards user actions to the VoiceInputController supplied through
 * setInputStateController. It switches between a text-input layout and a hold-to-talk voice
 * layout, and it shows a quick-reply panel filled from a QuickReplyStore that reloads when the
 * "user_quick_reply" preference changes. The hosting activity sets the price, target and root
 * through setters before the user taps anything, because sends and voice presses read unitPrice
 * without a null check. The outer class and TalkTouchListener share isThrowTouchEvent, unitPrice,
 * mRoot and the controller.
 */
package com.lorvavan.chat.module.chat.footer;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import multitype.MultiTypeAdapter;
import app.analytics.EventLogger;
import app.binding.ChatFooterBinding;
import app.chat.message.content.MessageContentFragment;
import app.chat.message.UserSession;
import app.chat.message.TranslationSettings;
import app.chat.model.PictureMessage;
import app.chat.model.TextMessage;
import app.chat.model.AudioMessage;
import params.EventParams;
import permission.ChatPermissionUtil;
import prefs.AppPreferences;
import app.reply.AddReplyDialog;
import app.reply.EditReplyDialog;
import app.reply.IceBreakUtils;
import app.reply.QuickReply;
import app.reply.QuickReplyStore;
import app.reply.ReplyAdapter;
import app.session.AccountInfoListener;
import app.session.SessionManager;
import app.chat.repository.voice.VoiceRecorder;

import com.google.gson.Gson;
import com.lorvavan.chat.App;
import com.lorvavan.chat.base.VideoChatActivity;
import app.chat.history.PermissionResultListener;
import com.lorvavan.chat.module.dialog.BlockToastHelper;
import com.lorvavan.chat.module.dialog.CoinsNotEnoughDialog;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.DividerItemDecoration;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.utility.DimenUtils;
import com.lorvavan.chat.utility.PermissionUtils;
import com.lorvavan.chat.utility.SwitchButton;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import java.io.File;
import java.util.ArrayList;

/**
 * The view acts as its own listener for clicks, text changes, the translate switch, account
 * updates, permission results, reply-item clicks and preference changes, so each callback below
 * arrives on this same instance.
 */
public class MessageChatUserFooter extends FrameLayout implements View.OnClickListener,
        TextWatcher, SwitchButton.OnSwitchChangeListener, AccountInfoListener, PermissionResultListener, OnItemClickListener, AppPreferences.ConfigListener {
    private ChatFooterBinding mChatFooterBinding;
    private ImageView mSend;
    private EditText mEditText;
    private TalkTouchListener mTalkTouchListener;
    /**
     * Set on each ACTION_DOWN to the result of the voice-send check. A press that the check
     * refuses leaves this false, so the MOVE and UP handling in TalkTouchListener ignores the rest
     * of that gesture.
     */
    private boolean isThrowTouchEvent;
    /**
     * Its msgChatPrice is copied into the price of every picture, text and voice message built
     * here; it comes only from setAnchorInfo.
     */
    private VCProto.UnitPrice unitPrice;
    private String mTargetJid;
    /**
     * Passed unchanged to each ChatPermissionUtil send check.
     */
    private String mRoot;
    /**
     * May be null; most notify methods then skip the call, so actions still update local layout
     * but reach nothing else.
     */
    private MessageContentFragment.VoiceInputController mInputStateController;
    /**
     * Current quick-reply store; replaced by onConfigurationChange when the stored JSON differs
     * from it.
     */
    private QuickReplyStore replyConfig;
    /**
     * Flipped by onReplyListClick and cleared by closeReplyList; updateReplyListStatus turns it
     * into panel visibility and controller callbacks.
     */
    private boolean replyListOpen = false;
    /**
     * Holds a copy of replyConfig.replyList, re-copied by updateReplyList, so edits to the store
     * show only after that refresh.
     */
    private MultiTypeAdapter adapter;

    public MessageChatUserFooter(Context context) {
        super(context);
    }

    public MessageChatUserFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageChatUserFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Has three outcomes: the voice feature is not allowed, which shows the coins dialog; the
     * permission is already held, which switches to voice at once; or the runtime permission is
     * requested, and the switch then happens later in onRequestPermissionsResult.
     */
    private void checkRecordAudioPermission() {
        if (ChatPermissionUtil.isVoiceAllowed()) {
            if (PermissionUtils.hasPermission(getContext(), Manifest.permission.RECORD_AUDIO)) {
                changeToVoice();
            } else {
                // Request code 386 is the value onRequestPermissionsResult matches. The cast
                // requires the view's context to be an Activity, and the result reaches this view
                // only if the host forwards it through PermissionResultListener.
                ActivityCompat.requestPermissions((Activity) getContext(),
                        new String[]{Manifest.permission.RECORD_AUDIO},
                        386);
            }
        } else {
            CoinsNotEnoughDialog.showCoinsNotEnoughDialog(getContext(),
                    App.instance.getResources().getString(R.string.get_coin_or_vip2));
        }

    }

    /**
     * The layout is switched before the controller hears about it, so the controller sees voice
     * mode already in place.
     */
    private void changeToVoice() {
        changeToVoiceMode();
        notifyChangeToVoice();
    }

    private void notifyChangeToVoice() {
        // The controller is told to switch only when its recording flag is set; otherwise only the
        // local layout changes.
        if (mInputStateController != null && mInputStateController.recording) {
            mInputStateController.switchToVoice();
        }
    }

    /**
     * Must run once before any method that touches the binding. Inflating with attachToRoot true
     * makes the footer layout a child of this FrameLayout.
     */
    public void bindUserUi() {
        mChatFooterBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_chat_footer, this, true);

        mSend = mChatFooterBinding.sendButton;
        mEditText = mChatFooterBinding.inputEdit;
        mSend.setOnClickListener(this);
        mChatFooterBinding.mediaButton.setOnClickListener(this);
        mChatFooterBinding.voiceToggle.setOnClickListener(this);
        mChatFooterBinding.inputToggle.setOnClickListener(this);
        mChatFooterBinding.pictureButton.setOnClickListener(this);
        mChatFooterBinding.videoButton.setOnClickListener(this);
        mChatFooterBinding.giftButton.setOnClickListener(this);
        mChatFooterBinding.translateSwitch.setOnCheckedChangeListener(this);
        mChatFooterBinding.inputEdit.addTextChangedListener(this);
        mChatFooterBinding.translateButton.setOnClickListener(this);
        // The switch takes its starting state from TranslationSettings, while the translate button
        // image below is chosen from the "is_open_translate" preference.
        mChatFooterBinding.translateSwitch.setChecked(TranslationSettings.getInstance().translateEnabled);
        mChatFooterBinding.voiceButton.setOnTouchListener(mTalkTouchListener = new TalkTouchListener());
        // Picks one of two images by the preference; notifyChangeTranslate swaps between the same
        // pair when the button is tapped.
        if (AppPreferences.getInstance().getBoolean("is_open_translate")) {
            mChatFooterBinding.translateButton.setImageResource(2131232067);
        } else {
            mChatFooterBinding.translateButton.setImageResource(2131232066);
        }

        mChatFooterBinding.replyListToggle.setOnClickListener(this);
        mChatFooterBinding.stickerButton.setOnClickListener(this);
        mChatFooterBinding.emptyReplyView.setOnClickListener(this);
        mChatFooterBinding.replyHeader.findViewById(R.id.btn_add_reply).setOnClickListener(this);
        mChatFooterBinding.replyHeader.findViewById(R.id.btn_edit_reply).setOnClickListener(this);
        // Sets the starting transparency of the two toggles; later account changes redo this
        // through onChange.
        updatePaidInfo(mChatFooterBinding, ChatPermissionUtil.isVoiceAllowed());

        // Hides the media button, so the click listener attached to it above does not fire while
        // it stays hidden.
        showSendMediaBtn();
        // Registered after this class's own watcher. TextView calls watchers in the order they
        // were added, so on each change this one runs last and its background is the one left set.
        // It applies the same trimmed-text and enabled-state test as that watcher.
        mChatFooterBinding.inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mChatFooterBinding.sendButton.setBackground(UIHelper.getDrawable(getContext(),
                        !TextUtils.isEmpty(s.toString().trim()) && mChatFooterBinding.sendButton.isEnabled() ? R.drawable.bg_send_enable : R.drawable.bg_send));

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Runs last because initReplyList attaches the adapter to the recycler inflated above.
        initReplyText();
    }

    /**
     * The alpha is 255 when allowed and (int)(0.2 × 255) = 51 when not. Only the look changes; the
     * views keep their click listeners.
     */
    private void updatePaidInfo(ChatFooterBinding chatFooterBinding, boolean allowed) {
        final boolean enabled = allowed;
        int alpha = (int) ((enabled ? 1.0f : 0.2f) * 255);
        chatFooterBinding.inputToggle.setImageAlpha(alpha);
        chatFooterBinding.mediaButton.setImageAlpha(alpha);
    }

    private void showSendMediaBtn() {
        mChatFooterBinding.mediaButton.setVisibility(GONE);
    }

    /**
     * The store has to be loaded before initReplyList, which reads replyConfig.replyList. The
     * preference listener registered here is removed in destroy.
     */
    private void initReplyText() {
        replyConfig = IceBreakUtils.getQuickReplyStore();
        initReplyList();
        AppPreferences.getInstance().addListener(this);
    }


    /**
     * Registers ReplyAdapter for QuickReply items and passes this view as its click target, so
     * reply taps come back through onItemClick.
     */
    private void initReplyList() {
        adapter = new MultiTypeAdapter(new ArrayList<>());
        adapter.register(QuickReply.class, new ReplyAdapter(this));
        mChatFooterBinding.replyRecycler.setAdapter(adapter);
        mChatFooterBinding.replyRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.bg_reply_divider);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(drawable, true, false);
        itemDecoration.topOffset = 0;
        mChatFooterBinding.replyRecycler.addItemDecoration(itemDecoration);
        // Copies the list so the adapter does not share the store's own list instance.
        adapter.items = new ArrayList<>(replyConfig.replyList);
        // Refreshes the items again and sizes the panel and its empty-state views for the current
        // reply count.
        updateReplyList();
    }

    /**
     * Each click first goes through the block check for mTargetJid; a blocked target gets its
     * toast and no other action. Ids with no case do nothing.
     */
    @Override
    public void onClick(View v) {
        if (BlockToastHelper.toastIfBlocked(mTargetJid)) {
            return;
        }

        switch (v.getId()) {
            case R.id.send:
                notifyTextMessage();
                break;
            case R.id.video:
                launchVideoCall();
                break;
            case R.id.picture:
                notifyPictureMessage();
                break;
            case R.id.voice:
                checkRecordAudioPermission();
                break;
            // The layout switches to text input before the controller is asked to show input.
            case R.id.keyboard:
                changeToInputMode();
                notifyChangeInput();
                break;
            case R.id.gift:
                notifyChangeGift();
                break;
            case R.id.sticker:
                notifyChangeSticker();
                break;
            case R.id.translate:
                notifyChangeTranslate();
                break;
            // The header's add button and the empty-state view share the add path.
            case R.id.btn_add_reply:
            case R.id.empty_add_reply:
                onAddReplyClick();
                break;
            case R.id.btn_edit_reply:
                onEditReplyClick();
                break;
            case R.id.btn_reply_list:
                onReplyListClick();
                break;
        }
    }

    /**
     * Reads the current preference, shows the image for the opposite state and stores the flipped
     * value. For example, from false it shows the image that bindUserUi uses for true and writes
     * true.
     */
    private void notifyChangeTranslate() {
        final boolean translatOpen = AppPreferences.getInstance().getBoolean("is_open_translate");
        if (translatOpen) {
            mChatFooterBinding.translateButton.setImageResource(2131232066);
        } else {
            mChatFooterBinding.translateButton.setImageResource(2131232067);
        }
        AppPreferences.getInstance().putBoolean("is_open_translate", !translatOpen);
        final MessageContentFragment.VoiceInputController inputController = mInputStateController;
        // The preference is read again after the write, so the guide check sees the new value. The
        // guide is offered only when translation has just been turned on and
        // "has_show_translate_guide" is not set.
        if (inputController != null
                && AppPreferences.getInstance().getBoolean("is_open_translate")
                && !AppPreferences.getInstance().getBoolean("has_show_translate_guide")) {
            inputController.showGuide();
        }
    }

    private void notifyChangeSticker() {
        if (mInputStateController != null) {
            mInputStateController.showStickerPanel();
        }
    }

    private void notifyChangeGift() {
        if (mInputStateController != null) {
            mInputStateController.showGift();
        }
    }

    private void notifyChangeInput() {
        if (mInputStateController != null) {
            mInputStateController.showInput();
        }
    }

    private void launchVideoCall() {
        EventLogger.logEvent("event_chatroom_video_chat_click");
        notifyVideoRequest();
    }

    private void notifyVideoRequest() {
        if (mInputStateController != null) {
            mInputStateController.showVideoRequest();
        }
    }

    /**
     * The picture message is built only so the permission check can inspect its price. The photo
     * picker opens only when that check passes and a controller is set.
     */
    private void notifyPictureMessage() {
        PictureMessage message = new PictureMessage();
        message.price = unitPrice.msgChatPrice;
        if (ChatPermissionUtil.checkPictureSend(message, getContext(), mRoot)) {
            if (mInputStateController != null) {
                mInputStateController.showPhotoPicker();
            }
        }
    }

    /**
     * The raw text, spaces included, is what gets sent; trimming is only used to test for
     * emptiness. With "  " in the box nothing is sent and the text stays. The box is cleared
     * before sendMessage is called.
     */
    private void notifyTextMessage() {
        TextMessage message = new TextMessage();
        message.price = unitPrice.msgChatPrice;
        message.text = mEditText.getText().toString();
        if (ChatPermissionUtil.checkTextSend(message, getContext(), mRoot)) {
            String content = message.text.trim();
            if (!TextUtils.isEmpty(content) && mInputStateController != null) {
                resetEditText();
                mInputStateController.sendMessage(message);
            }
        }
    }

    /**
     * Has no effect until bindUserUi has created the binding.
     */
    public void closeReplyList() {
        if (mChatFooterBinding == null) {
            return;
        }
        replyListOpen = false;
        updateReplyListStatus();
    }

    /**
     * Each tap flips the panel and always puts the layout in input mode. The controller is asked
     * to show input only when the panel closes; on opening it gets onReplyListOpened through
     * updateReplyListStatus.
     */
    public void onReplyListClick() {
        if (mChatFooterBinding == null) {
            return;
        }
        replyListOpen = !replyListOpen;
        updateReplyListStatus();
        changeToInputMode();
        if (!replyListOpen) {
            notifyChangeInput();
        }
    }

    /**
     * The limit defaults to 0 when there is no ice-break config, so any list size then meets it
     * and the max-limit toast appears. With a limit of 5 and 5 replies the toast appears too,
     * while 4 replies go on to the availability check.
     */
    private void onAddReplyClick() {
        if (replyConfig == null || replyConfig.replyList == null) {
            return;
        }
        int replyCountLimit = 0;
        final VCProto.MainInfoResponse infoResponse = SessionManager.getInstance().mainInfoResponse;
        if (infoResponse != null && infoResponse.iceBreakConfig != null) {
            replyCountLimit = infoResponse.iceBreakConfig.messageLimit;
        }
        if (replyConfig.replyList.size() >= replyCountLimit) {
            Toast.makeText(App.instance,
                    getResources().getText(R.string.add_reply_max_limit), Toast.LENGTH_SHORT).show();
            return;
        }

        // Availability is checked only after the count limit has passed.
        boolean iceBreakAvailable = IceBreakUtils.isIceBreakAvailable();
        if (!iceBreakAvailable) {
            Toast.makeText(App.instance,
                    getResources().getText(R.string.can_not_add_reply), Toast.LENGTH_SHORT).show();
            return;
        }

        showAddReplyDialog();
    }

    /**
     * The context must be a VideoChatActivity for the cast. Any exception from the cast or from
     * show is swallowed, and the click event below is logged either way.
     */
    private void showAddReplyDialog() {
        if (!UIHelper.isValidActivity(getContext())) {
            return;
        }
        final AddReplyDialog fragment = new AddReplyDialog();
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        try {
            fragment.show(((VideoChatActivity) getContext()).getSupportFragmentManager(),
                    AddReplyDialog.class.getName());
        } catch (Exception e) {
            // just ignore the exception
        }

        EventParams params = EventLogger.createBaseParams();
        params.put("user_jid", SessionManager.getCurrentJid());
        EventLogger.sendEvent("event_add_to_click", params);
    }

    /**
     * Editing is guarded only on the store being present, with no count or availability check.
     */
    private void onEditReplyClick() {
        if (replyConfig == null || replyConfig.replyList == null) {
            return;
        }
        showEditReplyDialog();
    }

    /**
     * Uses the same activity cast and the same swallowed-exception handling as showAddReplyDialog,
     * and logs no event.
     */
    private void showEditReplyDialog() {
        if (!UIHelper.isValidActivity(getContext())) {
            return;
        }
        final EditReplyDialog fragment = new EditReplyDialog();
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        try {
            fragment.show(((VideoChatActivity) getContext()).getSupportFragmentManager(),
                    EditReplyDialog.class.getName());
        } catch (Exception e) {
            // just ignore the exception
        }
    }

    /**
     * The show event is logged every time the panel is made visible, including repeated opens. The
     * controller then gets the matching opened or closed callback.
     */
    private void updateReplyListStatus() {
        if (mChatFooterBinding == null) {
            return;
        }
        boolean match = replyListOpen;
        View replyPanel = mChatFooterBinding.replyPanel;
        if (match) {
            replyPanel.setVisibility(VISIBLE);
            EventParams params = EventLogger.createBaseParams();
            params.put("user_jid", SessionManager.getCurrentJid());
            EventLogger.sendEvent("event_icebreak_page_show", params);
        } else {
            replyPanel.setVisibility(GONE);
        }
        final MessageContentFragment.VoiceInputController controller = mInputStateController;
        if (controller != null) {
            if (replyListOpen) {
                controller.onReplyListOpened();
            } else {
                controller.onReplyListClosed();
            }
        }
    }

    /**
     * The panel height is 44dp per reply plus one extra row, clamped to 96–200dp. With 0 replies
     * that is 44dp, raised to 96dp; with 2 it is 132dp; with 5 it is 264dp, cut to 200dp.
     */
    private void updateReplyList() {
        if (adapter != null) {
            adapter.items = new ArrayList<>(replyConfig.replyList);
            adapter.notifyDataSetChanged();

        }
        int maxHeight = DimenUtils.dpToPx(200);
        int miniHeight = DimenUtils.dpToPx(96);
        int singleItemHeight = DimenUtils.dpToPx(44);
        int listHeight = singleItemHeight * (replyConfig.replyList.size() + 1);
        listHeight = Math.min(maxHeight, Math.max(listHeight, miniHeight));
        // The cast requires the reply panel's layout params to be ConstraintLayout params, meaning
        // its parent is a ConstraintLayout.
        MarginLayoutParams params = (ConstraintLayout.LayoutParams) mChatFooterBinding.replyPanel.getLayoutParams();
        params.height = listHeight;
        mChatFooterBinding.replyPanel.setLayoutParams(params);
        // An empty store hides the header and list and shows the empty view, whose click leads to
        // the add-reply path.
        if (replyConfig == null || replyConfig.replyList == null || replyConfig.replyList.isEmpty()) {
            mChatFooterBinding.replyHeader.setVisibility(GONE);
            mChatFooterBinding.replyRecycler.setVisibility(GONE);
            mChatFooterBinding.emptyReplyView.setVisibility(VISIBLE);
        } else {
            mChatFooterBinding.replyHeader.setVisibility(VISIBLE);
            mChatFooterBinding.replyRecycler.setVisibility(VISIBLE);
            mChatFooterBinding.emptyReplyView.setVisibility(GONE);
        }
    }

    /**
     * Only puts the reply text into the input box with the cursor at the end; the user still has
     * to press send.
     */
    private void onReplyTextClick(QuickReply reply) {
        if (mChatFooterBinding == null || mEditText == null) {
            return;
        }
        if (replyConfig == null) {
            return;
        }
        changeToInputMode();
        notifyChangeInput();

        mEditText.setText(reply.text);
        mEditText.setSelection(reply.text.length());
    }

    /**
     * Setting empty text fires both text watchers, so the send button falls back to its
     * empty-state background.
     */
    private void resetEditText() {
        mEditText.setText("");
    }

    public void requestViewFocus() {
        mEditText.requestFocus();
    }

    public View getFocusView() {
        return mEditText;
    }

    /**
     * onClick checks this jid for a block before it handles any button.
     */
    public void setTargetJid(String targetJid) {
        mTargetJid = targetJid;
    }

    /**
     * Must be called before any send or voice press, since those read unitPrice.msgChatPrice
     * directly.
     */
    public void setAnchorInfo(VCProto.UnitPrice unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setRoot(String root) {
        this.mRoot = root;
    }

    public void setInputStateController(MessageContentFragment.VoiceInputController inputStateController) {
        this.mInputStateController = inputStateController;
    }

    /**
     * Account updates are received only while attached, and onChange handles the case where this
     * comes before bindUserUi.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        SessionManager.getInstance().addAccountInfoListener(this);
    }

    /**
     * destroy runs on every detach, so the listeners it clears stay cleared if the view is
     * attached again; onAttachedToWindow re-adds only the account listener.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        SessionManager.getInstance().removeAccountInfoListener(this);
        destroy();
    }

    /**
     * Returns null until bindUserUi has created the listener.
     */
    public TalkTouchListener getTalkTouchListener() {
        return mTalkTouchListener;
    }

    /**
     * Returns true only for request 386 whose first permission is RECORD_AUDIO, so the caller can
     * tell the result was handled here. On a grant it switches to voice; on a denial it passes the
     * filterGranted result to PermissionUtils.requestPermissions, which needs the view's activity
     * to be an AppCompatActivity.
     */
    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 386) {
            // Android delivers empty arrays when the permission request is interrupted, so nothing
            // is indexed in that case.
            if (permissions.length == 0 || grantResults.length == 0) {
                return false;
            }
            String permission = permissions[0];
            if (!Manifest.permission.RECORD_AUDIO.equals(permission)) {
                return false;
            }

            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                changeToVoice();
            } else {
                final Activity activity = UIHelper.getActivityFromView(this);
                if (activity != null) {
                    PermissionUtils.requestPermissions((AppCompatActivity) activity,
                            PermissionUtils.filterGranted(permissions, grantResults), null);
                }
            }

            return true;
        }

        return false;
    }

    /**
     * True once bound whenever the input toggle is not visible; changeToVoiceMode hides that
     * toggle and changeToInputMode shows it.
     */
    public boolean isVisibleVoice() {
        return mChatFooterBinding != null && !(mChatFooterBinding.inputToggle.getVisibility() == VISIBLE);
    }

    /**
     * Clears the touch listener, the switch listener, this class's own text watcher and the
     * preference listener. The anonymous watcher added in bindUserUi stays on the edit box.
     */
    public void destroy() {
        if (mChatFooterBinding != null) {
            mChatFooterBinding.voiceButton.setOnTouchListener(null);
            mChatFooterBinding.translateSwitch.setOnCheckedChangeListener(null);
            mChatFooterBinding.inputEdit.removeTextChangedListener(this);
        }
        AppPreferences.getInstance().removeListener(this);
    }


    /**
     * The send button stays visible but is disabled. Resetting the text to itself re-fires the
     * watchers, so with "hi" typed the button's background switches to the one for an empty or
     * disabled state.
     */
    public void changeToVoiceMode() {
        mChatFooterBinding.sendButton.setVisibility(VISIBLE);
        mChatFooterBinding.inputToggle.setVisibility(GONE);
        mChatFooterBinding.inputEdit.setVisibility(GONE);
        mChatFooterBinding.voiceButton.setVisibility(VISIBLE);
        mChatFooterBinding.voiceToggle.setVisibility(VISIBLE);

        mChatFooterBinding.sendButton.setEnabled(false);
        mChatFooterBinding.inputEdit.setText(mChatFooterBinding.inputEdit.getText());
    }

    /**
     * Mirrors changeToVoiceMode. Re-enabling send and then re-setting the text lets the watchers
     * give typed text such as "hi" the enabled background again.
     */
    public void changeToInputMode() {
        mChatFooterBinding.voiceButton.setVisibility(GONE);
        mChatFooterBinding.voiceToggle.setVisibility(GONE);

        mChatFooterBinding.sendButton.setVisibility(VISIBLE);
        mChatFooterBinding.inputToggle.setVisibility(VISIBLE);
        mChatFooterBinding.inputEdit.setVisibility(VISIBLE);

        mChatFooterBinding.sendButton.setEnabled(true);
        mChatFooterBinding.inputEdit.setText(mChatFooterBinding.inputEdit.getText());
    }

    /**
     * Guarded on the binding because the account listener is added on attach, which can happen
     * before bindUserUi.
     */
    @Override
    public void onChange(VCProto.AccountInfo accountInfo) {
        if (mChatFooterBinding != null) {
            updatePaidInfo(mChatFooterBinding, ChatPermissionUtil.isVoiceAllowed());
        }
    }

    /**
     * Writes the same preference the translate button toggles, but leaves the button image
     * unchanged.
     */
    @Override
    public void onCheckedChanged(SwitchButton buttonView, boolean isChecked) {
        AppPreferences.getInstance().putBoolean("is_open_translate", isChecked);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Chooses between two backgrounds using the trimmed text and the send button's enabled state;
     * " " counts as empty.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String msg = s.toString();
        if (!TextUtils.isEmpty(msg.trim()) && mChatFooterBinding.sendButton.isEnabled()) {
            mSend.setBackgroundResource(2131232006);
        } else {
            mSend.setBackgroundResource(2131232004);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Status -1 and 1 only show a toast, status 2 copies the reply into the input box, and any
     * other status or any item that is not a QuickReply does nothing.
     */
    @Override
    public void onItemClick(Object item) {
        if (item instanceof QuickReply) {
            if (mChatFooterBinding == null) {
                return;
            }
            if (replyConfig == null) {
                return;
            }
            QuickReply reply = (QuickReply) item;
            int status = reply.status;
            switch (status) {
                case -1:
                    Toast.makeText(App.instance, getResources().getText(R.string.reply_review_rejected), Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    Toast.makeText(App.instance, getResources().getText(R.string.can_not_use_reply), Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    onReplyTextClick(reply);
                    break;
            }
        }
    }

    /**
     * Reacts only to the "user_quick_reply" key. If no store is loaded yet it loads one and
     * returns without refreshing the list. Otherwise it compares the Gson JSON of the current
     * store with the stored string and reloads and refreshes only when the two differ, so any
     * difference in serialization also counts as a change.
     */
    @Override
    public void onConfigurationChange(AppPreferences.ConfigEvent<?> event) {
        if (TextUtils.equals(event.key, "user_quick_reply")) {
            if (replyConfig == null) {
                replyConfig = IceBreakUtils.getQuickReplyStore();
                return;
            }
            String lastConfigStr = null;
            if (replyConfig != null) {
                Gson gson = new Gson();
                lastConfigStr = gson.toJson(replyConfig);
            }
            String replyConfigStr = AppPreferences.getInstance().getString("user_quick_reply");
            if (!TextUtils.equals(lastConfigStr, replyConfigStr)) {
                replyConfig = IceBreakUtils.getQuickReplyStore();
                updateReplyList();
            }
        }
    }

    /**
     * Hold-to-talk gesture handler. state 1 means releasing the press ends and sends the
     * recording, and state 0 means releasing it cancels. The cancel threshold is 35% of the screen
     * width, for example (int)(1080 × 0.35) = 378 px.
     */
    public final class TalkTouchListener implements OnTouchListener {
        public final int slop = (int) (UIHelper.getScreenWidth(App.instance) * 0.35);
        /**
         * A new voice message is created on each press and carries that press's price.
         */
        public AudioMessage recordData;
        public float startY;
        public boolean hasStarted;
        /**
         * Set to 1 on press, then moved between 0 and 1 by the vertical distance during MOVE; it
         * decides the outcome on UP or CANCEL.
         */
        public int state;

        @Override
        public boolean onTouch(View v, MotionEvent e) {
            final int action = e.getAction();
            switch (action) {
                // The voice-send check runs on every press. startY is recorded so MOVE can measure
                // the upward drag, and recording starts only when a controller is set.
                case MotionEvent.ACTION_DOWN: {
                    recordData = new AudioMessage();
                    recordData.price = unitPrice.msgChatPrice;
                    isThrowTouchEvent = ChatPermissionUtil.checkVoiceSend(recordData, getContext(), mRoot);
                    if (isThrowTouchEvent) {
                        hasStarted = false;
                        startY = e.getRawY();
                        if (mInputStateController != null) {
                            state = 1;
                            mInputStateController.onVoiceStart(recordData);
                        }
                    }

                    break;
                }
                // UP and CANCEL are handled the same way. In state 0 the controller cancels, and
                // the partial file named by the recorder in the app files directory is deleted
                // before the recorder is released; in state 1 the controller ends the recording
                // with recordData.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    if (isThrowTouchEvent && !hasStarted) {
                        if (state == 0) {
                            if (mInputStateController != null) {
                                mInputStateController.onVoiceCancel();
                                // discard the unfinished recording file
                                VoiceRecorder recorder = UserSession.getInstance().getVoiceRecorder();
                                File file = new File(App.instance.getFilesDir(), recorder.fileName);
                                if (file.exists()) {
                                    file.delete();
                                }
                                // Released only after the file is deleted.
                                recorder.release();
                            }
                        } else if (state == 1) {
                            if (mInputStateController != null) {
                                mInputStateController.onVoiceEnd(recordData);
                            }
                        }
                    }
                    break;
                }
                // With startY 1500 and a slop of 378, moving up to 1100 gives 400 ≥ 378, so state
                // goes from 1 to 0 and the cancel tip shows once. Moving back to 1200 gives 300,
                // so state returns to 1 with the continue tip. Tips fire only when the state
                // changes.
                case MotionEvent.ACTION_MOVE: {
                    if (isThrowTouchEvent) {
                        if (startY - e.getRawY() >= slop) {
                            if (state == 1) {
                                if (mInputStateController != null) {
                                    state = 0;
                                    mInputStateController.onVoiceCancelTip();
                                }
                            }
                        } else {
                            if (state == 0) {
                                if (mInputStateController != null) {
                                    state = 1;
                                    mInputStateController.onVoiceContinueTip();
                                }
                            }
                        }
                    }

                    break;
                }
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs after this listener.
            return false;
        }
    }
}
