/*
 * Binds a sent message and a sendTime string to a chat bubble: message text, an auto-reply tip and
 * its visibility, a circular image in userIcon, and a background that follows layout direction.
 * Each setter stores its value and marks bit 1 (sendTime) or bit 2 (message), while invalidateAll
 * marks bit 4. executeBindings takes and clears the flags under the lock, then updates only the
 * views whose bits are set, so each setter triggers just the work that depends on it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvavan.chat.module.chat.content.adapter.SendStateView;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;
import com.parau.videochat.R;

import app.main.core.module.chat.history.binder.message.model.ChatTranslation;
import app.notify.ImageLoader;
import com.lorvavan.chat.utility.DimenUtils;

public class ChatBubbleSendBinding extends SendTextBinding {

    // views
    public static final SparseIntArray SPARSE_IDS = new SparseIntArray();
    static {
        // Three views are found by id into slots 4, 5 and 6 of the seven mapped. The root is slot
        // 0, and slots 1 to 3 come from the layout's binding tags.
        SPARSE_IDS.put(R.id.msg_content, 4);
        SPARSE_IDS.put(R.id.send_state, 5);
        SPARSE_IDS.put(R.id.sen_tip, 6);
    }

    // variables
    public long mDirtyFlags = -1L;
    public final RelativeLayout bubbleLayout;

    public ChatBubbleSendBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 7, null, SPARSE_IDS));
    }

    private ChatBubbleSendBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindingComponents) {
        super(bindingComponent, rootView, 0, (LinearLayout) bindingComponents[4], (TextView) bindingComponents[6],
                (SendStateView) bindingComponents[5], (TextView) bindingComponents[1],
                (TextView) bindingComponents[3], (RoundedImageView) bindingComponents[2]);

        this.bubbleLayout = (RelativeLayout)bindingComponents[0];
        this.bubbleLayout.setTag(null);
        this.messageView.setTag(null);
        this.tipView.setTag(null);
        this.userIcon.setTag(null);

        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Id 26 sets sendTime and id 40 sets message; unknown ids return false, and a value of the
        // wrong type fails the cast.
        if (26 == variableId) {
            this.setSendTime((String)value);
        } else if (40 == variableId) {
            this.setMessage((ChatTranslation)value);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void setSendTime(String data) {
        //其实就是直接存到自己变量中了
        this.sendTime = data;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        //变更通知的上报
        this.notifyPropertyChanged(26);
        //刷新
        super.requestRebind();
    }

    public void setMessage(ChatTranslation data) {
        //其实就是直接存到自己变量中了
        this.message = data;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        //变更通知的上报
        this.notifyPropertyChanged(40);
        //刷新
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        String sendTime = null;
        ChatTranslation message = null;
        long dirtyFlags = 0L;
        boolean autoReply = false;
        int tipViewState = 0;
        String tipText = null;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        sendTime = this.sendTime;
        message = this.message;
        long flag = 4L;
        long backgroundFlags = dirtyFlags & flag;
        int bubbleRes;
        // Only a full invalidate (bit 4) picks the background, so the bubble follows a change of
        // layout direction only after invalidateAll.
        if (backgroundFlags != 0L) {
            if (backgroundFlags != 0L) {
                if (DimenUtils.isRtl()) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }

            if (DimenUtils.isRtl()) {
                bubbleRes = R.drawable.bubble_send_rtl;
            } else {
                bubbleRes = R.drawable.bubble_send;
            }

            //使用binding的方法拿到drawable
            this.messageView.setBackground(ViewDataBinding.getDrawableFromResource(this.messageView, bubbleRes));
        }

        String msgText = null;
        // Mask 6 is message or invalidate. With a null message, autoReply stays false, so the tip
        // is empty and GONE and the message text is null.
        long messageFlags = dirtyFlags & 6L;
        if (messageFlags != 0L) {
            if (message != null) {
                autoReply = message.autoReply;
                msgText = message.text;
            }

            if (messageFlags != 0L) {
                if (autoReply) {
                    dirtyFlags |= 16L;
                    flag = 64L;
                } else {
                    dirtyFlags |= 0x8;
                    flag = 0x20L;
                }
                // The extra bits added here and above (8 to 256) do not overlap masks 6 or 5, so
                // only bits 1, 2 and 4 decide what is rebound.
                dirtyFlags = dirtyFlags | flag;
            }

            if (autoReply) {
                // Example: autoReply true gives the auto_reply_tips string, and false gives an
                // empty string.
                tipText = this.tipView.getResources().getString(R.string.auto_reply_tips);
            } else {
                tipText = "";
            }

            // The tip takes no space unless the message is
            // an auto reply.
            if (autoReply) {
                tipViewState = View.VISIBLE;
            } else {
                tipViewState = View.GONE;
            }
        }

        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.messageView, msgText);
            TextViewBindingAdapter.setText(this.tipView, tipText);
            this.tipView.setVisibility(tipViewState);
        }

        // Mask 5 is sendTime or invalidate, and the sendTime value is what is passed to
        // loadCircleImage for userIcon. A message-only change therefore does not reload the image.
        if ((dirtyFlags & 5L) != 0L) {
            ImageLoader.loadCircleImage(this.userIcon, sendTime);
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
