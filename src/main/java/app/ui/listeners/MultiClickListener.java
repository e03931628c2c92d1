/*
 * Click listener whose type code, fixed at construction, decides what a click does with the
 * untyped target and payload, both cast at click time. The codes cover loading a URL into a
 * WebPageDialog, passing a SkuItem to BuyCoinsView.onSkuClick, running a wrapped listener and then
 * closing its dialog, passing a nearby item to its fragment, and requesting missing permissions.
 * Every other code hands the click to AgentFaqAdapter.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import app.dialog.DialogHolder;
import app.nearby.NearbyFragment;
import app.permission.PermissionController;
import app.permission.PermissionFragment;
import app.permission.PermissionRequest;

import com.lorvavan.chat.module.billing.model.SkuItem;
import com.lorvavan.chat.module.billing.ui.coin.item.BuyCoinsView;
import com.lorvavan.chat.module.nearby.widget.NearbyLayout;
import com.lorvavan.chat.protocol.nano.VCProto;

import net.aihelp.data.model.rpa.bot.Faq;
import net.aihelp.ui.adapter.cs.agent.AgentFaqAdapter;

public final class MultiClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;
    public final Object payload;

    public MultiClickListener(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    private void onClick_WEB_PAGE_DIALOG(WebPageDialog dialog, String url) {
        // The empty view is hidden before loading, so a failed load closes the dialog with it
        // already hidden.
        dialog.binding.emptyView.setVisibility(View.GONE);
        try {
            WebDialogBase.loadUrl(dialog.binding.webView, url);
        } catch (Exception e) {
            e.printStackTrace();
            dialog.close();
        }
    }

    private void onClick_DIALOG_HOLDER(DialogHolder holder, View.OnClickListener listener, View view) {
        // The wrapped listener runs first. The dialog is then dismissed only if it exists and is
        // still showing, so a listener that already closed it causes no second dismiss.
        listener.onClick(view);
        AlertDialog dialog = holder.dialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onClick(final View view) {
        Object target = this.target;
        Object payload = this.payload;

        switch (type) {
            case 0:
                this.onClick_WEB_PAGE_DIALOG((WebPageDialog) target, (String) payload);
                return;
            case 1:
                BuyCoinsView.onSkuClick((BuyCoinsView) target, (SkuItem) payload, view);
                return;
            case 2:
                this.onClick_DIALOG_HOLDER((DialogHolder) target, (View.OnClickListener) payload, view);
                return;
            case 3: {
                NearbyLayout.ItemAnimatorListener animatorListener = (NearbyLayout.ItemAnimatorListener) target;
                NearbyLayout.NearbyItem item = (NearbyLayout.NearbyItem) payload;
                NearbyLayout layout = animatorListener.this$0;
                // A layout with no callback drops the click, and a callback that is not a
                // NearbyFragment fails the cast.
                if (layout.callBack != null) {
                    NearbyLayout.CallBack callBack = layout.callBack;
                    VCProto.NearbyInfo info = item.info;
                    ((NearbyFragment) callBack).onNearbyItemClick(info);
                }
                return;
            }
            case 4: {
                PermissionController controller = (PermissionController) target;
                PermissionRequest request = (PermissionRequest) payload;
                PermissionController.Listener listener = controller.listener;
                if (listener != null) {
                    Fragment fragment = (PermissionFragment) listener;
                    // Permissions are requested only when there is a request, it is not yet
                    // granted for the fragment's context, and the fragment has an activity.
                    // Results come back to that activity's onRequestPermissionsResult with code
                    // 256.
                    if (request != null && !request.isGranted(fragment.getContext()) && fragment.getActivity() != null) {
                        ActivityCompat.requestPermissions(fragment.getActivity(), request.permissions, 256);
                    }
                }
                return;
            }
            default:
                AgentFaqAdapter.a((AgentFaqAdapter) target, (Faq.FaqData) payload, view);
                return;
        }
    }

}
