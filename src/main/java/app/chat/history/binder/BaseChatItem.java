/*
 * Shared base for the chat-row binders. bind() puts the message into the row's data-binding
 * layout, applies it at once and sets the row's vertical padding; each subclass then wires its own
 * views. The helpers draw avatars and open detail pages from shared session state: the open
 * thread's partner profile comes from UserSession, and the signed-in user comes from NM. The
 * listener passed to the constructor receives row taps and long presses. Subclasses and the
 * listener classes in other packages read it through the public field, and the tap handlers check
 * it for null first.
 */
package app.chat.history.binder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.chatsdk.xmpp.XMPPManager;

import com.lorvavan.chat.App;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.mine.UserDetailActivity;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import app.chat.action.MessageActionListener;
import app.chat.message.UserSession;
import app.main.core.module.chat.history.binder.message.CallEvent;
import app.session.SessionManager;
import app.notify.ImageLoader;
import app.thread.model.ThreadItem;
import app.ui.dialog.recycler.binding.BaseBindingItem;
import binder.BaseViewHolder;
import com.lorvavan.chat.utility.DimenUtils;

import co.chatsdk.core.session.NM;

import co.chatsdk.xmpp.ServiceConfigurator;

import app.chat.util.ChatUtils;

public abstract class BaseChatItem<T, VDB extends ViewDataBinding> extends BaseBindingItem<T, VDB> {

    /**
     * May be null. The tap and long-press handlers in these files check it before forwarding.
     */
    public MessageActionListener listener;

    /**
     * Bottom padding of the last row while the story tip is enabled. Every other row, and the top
     * of every row, uses the 10dp below.
     */
    public final int lastItemPadding = DimenUtils.dp(44);
    public final int itemPadding = DimenUtils.dp(10);

    /**
     * Used by showAutoStoryTip: 8dp left and right, 6dp top and bottom.
     */
    public final int tipHorizontalPadding = DimenUtils.dp(8);
    public final int tipVerticalPadding = DimenUtils.dp(6);

    public BaseChatItem(MessageActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void bind(BaseViewHolder<VDB> holder, T message) {
        VDB binding = holder.binding;
        // The chat screen finds a row's position from the view a tap hands it.
        holder.itemView.setTag(holder);
        // Running the pending bindings now applies the layout's own expressions before a subclass
        // sets texts, colors and visibility after super.bind. If they were left for later, they
        // could overwrite those settings.
        binding.setVariable(getVariableId(), message);
        binding.executePendingBindings();

        int itemCount = getAdapter().getItemCount();
        int position = holder.getAdapterPosition();

        // The last item gets a larger bottom padding
        if (position == itemCount - 1 &&
                ChatUtils.isStoryTipEnabled(SessionManager.getInstance().mainInfoResponse)) {
            // This applies only to the last row, and only while the story tip is enabled. For
            // example, with 5 items the row at position 4 gets 10dp top and 44dp bottom.
            binding.getRoot().setPadding(0, itemPadding, 0, lastItemPadding);
        } else {
            // Padding is set on every bind, so a row bound again at another position drops the
            // larger bottom padding.
            binding.getRoot().setPadding(0, itemPadding, 0, itemPadding);
        }
    }

    /**
     * The layouts of the chat rows take their message as variable 40.
     */
    @Override
    public int getVariableId() {
        return 40;
    }

    /**
     * Draws the avatar of the open thread's profile. If the image view, the thread or its profile
     * is null, nothing changes and the view keeps whatever image it already had.
     */
    public void showCurrentUserAvatar(ImageView imageView) {
        if (imageView != null) {
            ThreadItem threadItem = UserSession.getInstance().currentThread;
            if (threadItem != null) {
                UserProfile profile = threadItem.profile;
                if (profile != null) {
                    setAvatar(imageView, profile);
                }
            }
        }
    }

    /**
     * Three JIDs get fixed drawables, checked in this order: service, pay-help service, manager.
     * Any other profile has its avatar URL loaded as a circle. A null profile leaves the view
     * untouched.
     */
    public static void setAvatar(ImageView imageView, UserProfile profile) {
        if (profile != null) {
            if (TextUtils.equals(profile.getJId(), ServiceConfigurator.getServiceJid())) {
                imageView.setImageResource(R.drawable.ic_office);
            } else if (TextUtils.equals(profile.getJId(), XMPPManager.shared().getPayHelpServiceName())) {
                imageView.setImageResource(R.drawable.ic_recharge_service);
            } else if(TextUtils.equals(profile.getJId(), SessionManager.getInstance().getManagerJid())) {
                imageView.setImageResource(R.drawable.icon_my_manager);
            } else {
                ImageLoader.loadCircleImage(imageView, profile.getAvatarUrl());
            }
        }
    }

    /**
     * Opens the detail page of the open thread's partner with the chat_page source. Nothing opens
     * for the service or pay-help JIDs, or when the thread or profile is null. Unlike setAvatar,
     * the manager JID is not singled out here, so its page opens.
     */
    public static void openUserProfile(Context view) {
        ThreadItem threadItem = UserSession.getInstance().currentThread;
        if (threadItem != null) {
            UserProfile profile = threadItem.profile;
            if (profile != null) {
                String jId = profile.getJId();
                if (TextUtils.equals(jId, ServiceConfigurator.getServiceJid())) {
                    // Do nothing!
                } else if (TextUtils.equals(jId, XMPPManager.shared().getPayHelpServiceName())) {
                    // Do nothing!
                } else {
                    UserDetailActivity.start(view, jId, "chat_page", UIHelper.getRoot(view), -1);
                }
            }
        }
    }

    /**
     * Opens the signed-in user's own detail page, using their entity ID from NM rather than the
     * thread profile.
     */
    public void openEntityProfile(Context context) {
        UserDetailActivity.start(context, NM.currentUser().getEntityID(),
                "chat_page", UIHelper.getRoot(context), -1);
    }

    /**
     * The avatar of this user's own rows; a tap opens their detail page.
     */
    public void showSelfAvatar(ImageView imageView) {
        // The URL comes straight from the signed-in user, not from a profile, so setAvatar's
        // special-JID drawables never apply to these rows.
        ImageLoader.loadCircleImage(imageView, NM.currentUser().getAvatarURL());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEntityProfile(v.getContext());
            }
        });
    }

    /**
     * The avatar of the other side's rows; a tap opens the chat partner's detail page.
     */
    public void showPeerAvatar(ImageView imageView) {
        // Both the image and the tap target are read from UserSession's current thread, not from
        // the bound message.
        showCurrentUserAvatar(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUserProfile(v.getContext());
            }
        });
    }

    /**
     * A tap on the view hands the message and the whole row to the listener's onLongClick (the
     * row's action), a long press to its onClick (the row's menu).
     */
    public void listenToRow(View view, final CallEvent message, final View row) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLongClick(message, row);
                }
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onClick(message, row);
                }
                // Consuming the long press keeps the release from also firing the tap handler
                // above.
                return true;
            }
        });
    }

    public void showAutoStoryTip(TextView textView) {
        // Callers hide this view in their other branch, so showing it resets the text, drawables
        // and padding in full each time.
        textView.setText(App.instance.getResources().getString(R.string.auto_story_tip));
        textView.setCompoundDrawables(null, null, null, null);
        textView.setPadding(tipHorizontalPadding, tipVerticalPadding,
                tipHorizontalPadding, tipVerticalPadding);
        textView.setVisibility(View.VISIBLE);
    }

}
