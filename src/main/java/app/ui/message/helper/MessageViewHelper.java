package app.ui.message.helper;

import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import com.lorvavan.chat.protocol.nano.VCProto;

import java.util.List;
import java.util.Locale;

import app.main.core.module.chat.history.binder.message.CallEvent;
import app.video.chat.module.message.menu.ChatData;

/** The chat screen's views for a message row: its long-press menu, and a gift shown big. */
public final class MessageViewHelper {

    /** How long a received or sent gift stays on the screen. */
    public static final long PROP_SHOW_MILLIS = 3000L;

    private MessageViewHelper() {
    }

    /** A menu at the row's view with one entry per item; picking one runs it on the row. */
    public static void showMenu(CallEvent item, FragmentActivity activity, View anchor, List<ChatData> entries) {
        if (activity == null || anchor == null) {
            return;
        }
        PopupMenu menu = new PopupMenu(activity, anchor);
        for (int i = 0; i < entries.size(); i++) {
            menu.getMenu().add(Menu.NONE, i, i, entries.get(i).title);
        }
        menu.setOnMenuItemClickListener(menuItem -> {
            entries.get(menuItem.getItemId()).onPick(activity, item);
            return true;
        });
        menu.show();
    }

    /**
     * Shows the gift's animation (its icon when it has none, or when it is an svga file, which no
     * player here reads) in the view for a while; onEnd runs when it hides.
     */
    public static void showProp(View view, VCProto.VPBProp prop, Runnable onEnd) {
        ImageView propView = (ImageView) view;
        String url = prop.animateUrl != null && !prop.animateUrl.isEmpty() ? prop.animateUrl : prop.iconUrl;
        String lower = url.toLowerCase(Locale.US);
        if (lower.endsWith(".json")) {
            // A lottie animation, which Glide cannot decode: lottie plays it in the view.
            Glide.with(propView).clear(propView);
            LottieCompositionFactory.fromUrl(propView.getContext(), url).addListener(composition -> {
                LottieDrawable drawable = new LottieDrawable();
                drawable.setComposition(composition);
                propView.setImageDrawable(drawable);
                drawable.playAnimation();
            });
        } else {
            Glide.with(propView).load(lower.endsWith(".svga") ? prop.iconUrl : url).into(propView);
        }
        propView.setVisibility(View.VISIBLE);
        propView.removeCallbacks((Runnable) propView.getTag());
        Runnable hide = () -> {
            propView.setVisibility(View.GONE);
            if (onEnd != null) {
                onEnd.run();
            }
        };
        propView.setTag(hide);
        propView.postDelayed(hide, PROP_SHOW_MILLIS);
    }
}
