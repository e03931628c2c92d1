/*
 * One dismiss listener that branches on type. Type 0 advances a FriendRecommendManager, and any
 * other type shows the match fragment's pending dialog through DialogManager. The target must
 * match the type, or the cast throws ClassCastException at dismissal.
 */
package com.lorvavan.chat.module.home;

import android.content.DialogInterface;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.module.dialog.DialogManager;
import com.lorvavan.chat.module.match.MatchFragment;

public final class DismissCallback implements DialogInterface.OnDismissListener {

    public final int type;
    public final Object target;

    public DismissCallback(Object t, int ty) {
        type = ty;
        target = t;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (type) {
            default: {
                // Reached for every type except 0, negative values included.
                MatchFragment.CardSwitchHandler handler = (MatchFragment.CardSwitchHandler) target;
                MatchFragment fragment = handler.getFragment();
                DialogManager.Holder.INSTANCE.show((VideoChatActivity) fragment.getActivity(), fragment.dialogInfo);
                break;
            }
            case 0: {
                FriendRecommendManager recommendManager = (FriendRecommendManager) target;
                recommendManager.advanceState();
                break;
            }
        }
    }
}
