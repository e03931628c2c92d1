/*
 * Binds the video chat screen, which contains two included layouts, a waiting page and a
 * connecting page, plus many views looked up by id. Setup happens in executeBindings. On a full
 * rebind (bit 0x8) it removes the state list animators from seven buttons and sizes three views
 * from screen measurements. On every pass it then runs the pending bindings of both includes.
 * Changes inside either include reach this class through onFieldChange, which sets that include's
 * bit so that the next pass forwards to it. invalidateAll and hasPendingBindings also cascade into
 * both includes.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.notify.ImageLoader;
import app.call.ring.VideoCallFragment;
import com.lorvavan.chat.utility.DimenUtils;

public class VideoChatBinding extends AbstractVideoChatBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 43 matches the slot count given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(43);
        // Under the root (slot 0), the waiting page layout fills slot 11 and the connecting page
        // layout slot 12. mapBindings stores their child binding objects there rather than plain
        // views.
        sIncludes.setIncludes(0, 
            new String[]{"fragment_waiting", "fragment_connecting"}, 
            new int[]{11, 12}, 
            new int[]{com.parau.videochat.R.layout.fragment_waiting, com.parau.videochat.R.layout.fragment_connecting});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids fill slots 13 to 42. Slots 1 to 10 are views located by tag, which the constructor
        // later clears.
        sViewsWithIds.put(com.parau.videochat.R.id.video_full, 13);
        sViewsWithIds.put(com.parau.videochat.R.id.vip_chat_view, 14);
        sViewsWithIds.put(com.parau.videochat.R.id.video_full_mask, 15);
        sViewsWithIds.put(com.parau.videochat.R.id.ask_gift_view, 16);
        sViewsWithIds.put(com.parau.videochat.R.id.ask_gift_text_view, 17);
        sViewsWithIds.put(com.parau.videochat.R.id.ask_gift_send_view, 18);
        sViewsWithIds.put(com.parau.videochat.R.id.ask_gift_image_view, 19);
        sViewsWithIds.put(com.parau.videochat.R.id.recycle_view, 20);
        sViewsWithIds.put(com.parau.videochat.R.id.video_widget, 21);
        sViewsWithIds.put(com.parau.videochat.R.id.tv_current_time, 22);
        sViewsWithIds.put(com.parau.videochat.R.id.tv_blur, 23);
        sViewsWithIds.put(com.parau.videochat.R.id.sb_blur, 24);
        sViewsWithIds.put(com.parau.videochat.R.id.tv_blur_hint, 25);
        sViewsWithIds.put(com.parau.videochat.R.id.view_space, 26);
        sViewsWithIds.put(com.parau.videochat.R.id.tv_report_hint, 27);
        sViewsWithIds.put(com.parau.videochat.R.id.widgets_content, 28);
        sViewsWithIds.put(com.parau.videochat.R.id.anim_container, 29);
        sViewsWithIds.put(com.parau.videochat.R.id.float_layout, 30);
        sViewsWithIds.put(com.parau.videochat.R.id.count_down_view, 31);
        sViewsWithIds.put(com.parau.videochat.R.id.gifts_view, 32);
        sViewsWithIds.put(com.parau.videochat.R.id.special_beauty_view, 33);
        sViewsWithIds.put(com.parau.videochat.R.id.input_view, 34);
        sViewsWithIds.put(com.parau.videochat.R.id.emoji_view, 35);
        sViewsWithIds.put(com.parau.videochat.R.id.recharge_view, 36);
        sViewsWithIds.put(com.parau.videochat.R.id.fl_gift_animator, 37);
        sViewsWithIds.put(com.parau.videochat.R.id.iv_gift_animator, 38);
        sViewsWithIds.put(com.parau.videochat.R.id.cv_avatar, 39);
        sViewsWithIds.put(com.parau.videochat.R.id.iv_avatar, 40);
        sViewsWithIds.put(com.parau.videochat.R.id.iv_vip, 41);
        sViewsWithIds.put(com.parau.videochat.R.id.connecting_page, 42);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public VideoChatBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private VideoChatBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields. Local field 0 is the connecting page and
        // field 1 is the waiting page, which matches the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.FrameLayout) bindings[16]
            , (ConnectingPageBinding) bindings[12]
            , (android.widget.FrameLayout) bindings[42]
            , (com.lorvavan.chat.module.live.view.CountDownView) bindings[31]
            , (com.lorvavan.chat.ui.widgets.RippleBackground) bindings[39]
            , (com.lorvavan.chat.module.live.view.EmojisView) bindings[35]
            , (android.widget.FrameLayout) bindings[37]
            , (com.lorvavan.chat.ui.widgets.FloatLayout) bindings[30]
            , (com.lorvavan.chat.module.live.view.GiftsView) bindings[32]
            , (com.lorvavan.chat.module.live.view.VideoChatInputView) bindings[34]
            , (com.lorvavan.chat.ui.widgets.drawable.RoundedImageView) bindings[40]
            , (com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorImageView) bindings[3]
            , (com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorImageView) bindings[5]
            , (com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorImageView) bindings[7]
            , (com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorImageView) bindings[9]
            , (android.widget.ImageView) bindings[38]
            , (com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorImageView) bindings[6]
            , (com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorImageView) bindings[8]
            , (com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorImageView) bindings[4]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.LinearLayout) bindings[1]
            , (com.lorvavan.chat.module.live.view.RechargeView) bindings[36]
            , (com.lorvavan.chat.module.chat.content.MessageChatRecycleView) bindings[20]
            , (com.lorvavan.chat.ui.widgets.SwitchBox) bindings[24]
            , (com.lorvavan.chat.module.live.view.SpecialBeautyView) bindings[33]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[13]
            , (android.view.View) bindings[15]
            , (android.widget.FrameLayout) bindings[21]
            , (androidx.legacy.widget.Space) bindings[26]
            , (com.lorvavan.chat.ui.widgets.PrivateChatView) bindings[14]
            , (WaitingPageBinding) bindings[11]
            , (android.widget.LinearLayout) bindings[28]
            );
        // These views, and the root and the two below it, are the ones found by tag. Each has its
        // tag cleared now that it is held in a field.
        this.avatarBtn.setTag(null);
        this.feedbackBtn.setTag(null);
        this.fullBtn.setTag(null);
        this.giftBtn.setTag(null);
        this.msgBtn.setTag(null);
        this.promptBtn.setTag(null);
        this.switchCameraBtn.setTag(null);
        this.videoBtnLayout.setTag(null);
        // The root is kept here rather than in the superclass.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName.setTag(null);
        this.videoBottomMask.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x8 drives the one-time view setup in executeBindings, so this is what
            // makes the screen measurements apply again.
            mDirtyFlags = 0x8L;
        }
        // Both includes are invalidated as well, so a full rebind reaches every nested view.
        waitingPage.invalidateAll();
        connectingPage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The own flags are checked first, then each include, so a change pending anywhere in the
        // tree reports true.
        if (waitingPage.hasPendingBindings()) {
            return true;
        }
        if (connectingPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of handler; it is accepted but not bound to any view
        if (7 == variableId) {
            // A value of another type throws ClassCastException, while null passes because only
            // the cast is performed.
            VideoCallFragment handler = (VideoCallFragment) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId says which include changed: 0 is the connecting page and 1 is the waiting
        // page. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeConnectingPage((ConnectingPageBinding) object, fieldId);
            case 1 :
                return onChangeWaitingPage((WaitingPageBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeConnectingPage(ConnectingPageBinding ConnectingPage, int fieldId) {
        // Only field id 0 marks the include dirty and returns true. Any other field id returns
        // false and leaves the flags as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeWaitingPage(WaitingPageBinding WaitingPage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is never tested in executeBindings. Its effect is to make
                    // hasPendingBindings true, so the pass that runs the include's bindings gets
                    // scheduled.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This block runs only on a full rebind. For example, after onChangeWaitingPage alone the
        // flags are 0x2, 0x2 & 0x8 is zero, and only the include passes below run.
        if ((dirtyFlags & 0x8L) != 0) {
                // DimenUtils.prepare runs before the screen-size calls below in the same block.
                DimenUtils.prepare();
                // Passing null removes any state list animator from each of the seven buttons.
                this.avatarBtn.setStateListAnimatorCompat(null);
                this.feedbackBtn.setStateListAnimatorCompat(null);
                this.fullBtn.setStateListAnimatorCompat(null);
                this.giftBtn.setStateListAnimatorCompat(null);
                this.msgBtn.setStateListAnimatorCompat(null);
                this.promptBtn.setStateListAnimatorCompat(null);
                this.switchCameraBtn.setStateListAnimatorCompat(null);
                // The button layout height comes from UIHelper.getScreenHeight(0.3f). The name's
                // maximum width comes from getScreenHalfWidth and the bottom mask height from
                // getVideoBottomMaskHeight, so all three sizes follow the screen rather than the
                // layout file.
                ImageLoader.setLayoutHeight(this.videoBtnLayout, com.lorvavan.chat.utility.UIHelper.getScreenHeight(0.3f));
                this.tvName.setMaxWidth(com.lorvavan.chat.utility.UIHelper.getScreenHalfWidth());
                ImageLoader.setLayoutHeight(this.videoBottomMask, com.lorvavan.chat.utility.UIHelper.getVideoBottomMaskHeight());
        }
        // These run on every pass, whatever the flags, so each include applies its own pending
        // changes whenever this binding executes.
        this.waitingPage.executePendingBindings();
        this.connectingPage.executePendingBindings();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): connectingPage
        flag 1 (0x2L): waitingPage
        flag 3 (0x8L): null
    flag mapping end*/
}
