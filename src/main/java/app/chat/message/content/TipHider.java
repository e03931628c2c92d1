package app.chat.message.content;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.lorvavan.chat.utility.UIHelper;

import app.databinding2.WarningTipBinding;

/** Takes the chat's warning tip away: it slides up out of sight, then its container hides. */
public class TipHider {

    public void hide(Activity activity, WarningTipBinding binding, ViewGroup container) {
        if (!UIHelper.isActivityAlive(activity)) {
            return;
        }
        View root = binding.getRoot();
        root.animate().translationY(-root.getHeight()).setDuration(200L)
                .setListener(new HideOnAnimationEndListener(this, container, binding)).start();
    }
}
