/*
 * Shows the list of type 3 (not like mode), reloads it when the account becomes VIP, and moves
 * removed anchors to the top of its list. It registers with SessionManager in initEvents and
 * unregisters in onDestroyView.
 */
package app.like.ship;

import com.lorvavan.chat.module.like.BaseLikeShipFragment;
import com.lorvavan.chat.protocol.nano.VCProto;

import app.anchor.model.AnchorConverter;
import app.session.AccountInfoListener;
import app.session.SessionManager;
import app.session.SessionManager;

import java.util.List;

public class VipLikeShipFragment extends BaseLikeShipFragment
        implements LikeShipManager.Listener, AccountInfoListener {

    /**
     * Snapshot of VIP state taken in initEvents; onChange does not update it.
     */
    public boolean isVip = false;

    @Override
    public int getListType() {
        return 3;
    }

    @Override
    public boolean isLikeMode() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        SessionManager.getInstance().removeAccountInfoListener(this);
    }

    @Override
    public void initEvents() {
        super.initEvents();
        isVip = SessionManager.getInstance().isVip();
        SessionManager.getInstance().addAccountInfoListener(this);
    }

    @Override
    public void onChange(VCProto.AccountInfo accountInfo) {
        if (accountInfo != null && accountInfo.userAccount != null) {
            // Refresh happens only when account info reports VIP while the snapshot is false; a
            // null account or user account is ignored.
            if (!isVip && accountInfo.userAccount.isVip) {
                refreshData();
            }
        }
    }

    @Override
    public void onItemChanged(int type, AnchorConverter anchor) {

    }

    @Override
    public void onItemAdded(AnchorConverter anchor) {

    }

    @Override
    public void onItemRemoved(AnchorConverter anchor) {
        if(!viewReady){
            pendingRefresh = true;
            return;
        }
        List<AnchorConverter> list = removeItem(anchor);
        // The removed anchor is put back at index 0 instead of being dropped.
        list.add(0, anchor);
        setListData(list);
    }


    @Override
    public void onSelectingChanged(boolean change) {

    }

    @Override
    public void resetSelecting() {
        // Clearing selection goes through the shared manager, which notifies every registered
        // listener.
        LikeShipManager.getInstance().setSelecting(false);
    }
}
