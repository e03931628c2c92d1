/*
 * Abstract holder for the seventeen views of the chat footer. They are the input field and its
 * toggles; the media, gift, picture, sticker, video, voice, send and translate buttons; a
 * translate switch; and a reply panel with its header, list toggle, recycler and empty view. Each
 * is assigned once in the constructor and exposed as a final field, and no variables or setters
 * are declared.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.utility.SwitchButton;

/** The views of layout/item_chat_footer that the code reads. */
public abstract class ChatFooterBinding extends LayoutBinding {
    public final TextView emptyReplyView;
    public final ImageView giftButton;
    public final EditText inputEdit;
    public final ImageView inputToggle;
    public final ImageView mediaButton;
    public final ImageView pictureButton;
    public final LinearLayout replyHeader;
    public final ImageView replyListToggle;
    public final LinearLayout replyPanel;
    /**
     * The reply list. Its adapter and layout manager are not set here.
     */
    public final RecyclerView replyRecycler;
    public final ImageView sendButton;
    public final ImageView stickerButton;
    public final ImageView translateButton;
    public final SwitchButton translateSwitch;
    public final ImageView videoButton;
    public final ImageView voiceButton;
    public final ImageView voiceToggle;

    /**
     * Parameters follow the field order. Many share the type ImageView, so passing two of them in
     * swapped order compiles but binds the wrong buttons.
     */
    protected ChatFooterBinding(Object bindingComponent, View root, TextView emptyReplyView, ImageView giftButton,
            EditText inputEdit, ImageView inputToggle, ImageView mediaButton, ImageView pictureButton,
            LinearLayout replyHeader, ImageView replyListToggle, LinearLayout replyPanel, RecyclerView replyRecycler,
            ImageView sendButton, ImageView stickerButton, ImageView translateButton, SwitchButton translateSwitch,
            ImageView videoButton, ImageView voiceButton, ImageView voiceToggle) {
        super(bindingComponent, root);
        this.emptyReplyView = emptyReplyView;
        this.giftButton = giftButton;
        this.inputEdit = inputEdit;
        this.inputToggle = inputToggle;
        this.mediaButton = mediaButton;
        this.pictureButton = pictureButton;
        this.replyHeader = replyHeader;
        this.replyListToggle = replyListToggle;
        this.replyPanel = replyPanel;
        this.replyRecycler = replyRecycler;
        this.sendButton = sendButton;
        this.stickerButton = stickerButton;
        this.translateButton = translateButton;
        this.translateSwitch = translateSwitch;
        this.videoButton = videoButton;
        this.voiceButton = voiceButton;
        this.voiceToggle = voiceToggle;
    }
}
