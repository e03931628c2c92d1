/*
 * Full-screen, non-cancelable rating dialog. On creation it logs a show event, wires the close
 * button and five stars, and starts a looping hint animation that RatingAnimUpdater uses to sweep
 * the star highlight. A star tap cancels the hint and calls selectStar with logging: the fifth
 * star opens the store page and dismisses, while any other star slides the title, stars and
 * feedback panel up, after which RatingStarAnimListener enables comment submission. onDismiss
 * hands control back to RatingManager by clearing its shown flag and calling the dismiss listener
 * it stored.
 */
package app.popup.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import androidx.collection.SimpleArrayMap;
import androidx.databinding.DataBindingUtil;

import app.databinding2.RatingDialogBinding;
import app.call.ring.BaseDialogFragment;
import app.analytics.EventLogger;
import app.session.SessionManager;
import com.lorvavan.chat.utility.DimenUtils;
import com.lorvavan.chat.utility.DimenUtils;

import java.util.Map;

public class RatingDialog extends BaseDialogFragment {
    /** Read by the merged click listener that closes the dialog. */
    public static final int DEFAULT_FLAG = 0;
    public RatingDialogBinding binding;

    /**
     * Read once in onCreateView; RatingAnimUpdater uses it to flip the hint's slide direction.
     */
    public boolean rtl = false;
    public ImageView[] starViews;
    public ValueAnimator hintAnimator;
    /**
     * Zero-based index of the last star passed to selectStar; the logged and submitted rating is
     * this value plus one.
     */
    public int selectedStar = 0;

    /**
     * Set on the first tap of a star below the fifth and not cleared anywhere here, so the upward
     * move runs at most once per dialog.
     */
    public boolean animating = false;

    /**
     * Stars before starIdx get image level 1, starIdx gets 2 and later stars get 0, so starIdx 2
     * gives levels 1,1,2,0,0. Only calls with selected true, which come from star taps, log a
     * click and act on the choice; the hint animator calls with false.
     */
    public final void selectStar(int starIdx, boolean selected) {
        selectedStar = starIdx;

        for (int i = 0; i < starViews.length; i++) {
            if (i < starIdx) {
                starViews[i].setImageLevel(1);
            } else if (i == starIdx) {
                starViews[i].setImageLevel(2);
            } else {
                starViews[i].setImageLevel(0);
            }
        }

        if (selected) {
            int star = selectedStar + 1;
            Map<String, Object> param = EventLogger.newParams();
            String jid = SessionManager.getCurrentJid();
            ((SimpleArrayMap) param).put("jid", jid);
            ((SimpleArrayMap) param).put("star", String.valueOf(star));
            EventLogger.sendEvent("event_rating_dialog_star_click", param);

            // 最高星跳转应用商店，其余展示反馈输入
            if (starIdx >= 4) {
                String url = "market://details?id=com.example.app";
                UIHelper.goToGpPlayStore(getActivity(), Uri.parse(url));
                dismissAllowingStateLoss();
            } else {
                if (!animating) {
                    animating = true;
                    binding.tipText.setEnabled(false);
                    binding.titleText.setEnabled(false);

                    // 上移动画
                    PropertyValuesHolder holder1 = PropertyValuesHolder.ofFloat("y", binding.titleText.getY(), binding.titleText.getY() - DimenUtils.dpToPx(200.0F));
                    PropertyValuesHolder holder2 = PropertyValuesHolder.ofFloat("y", binding.star3.getY(), binding.star3.getY() - DimenUtils.dpToPx(200.0F));
                    PropertyValuesHolder holder3 = PropertyValuesHolder.ofFloat("y", binding.feedbackLayout.getY(), binding.feedbackLayout.getY() - DimenUtils.dpToPx(200.0F));

                    ObjectAnimator.ofPropertyValuesHolder(binding.star3, holder2);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(
                            ObjectAnimator.ofPropertyValuesHolder(binding.titleText, holder1),
                            ObjectAnimator.ofPropertyValuesHolder(binding.star1, holder2),
                            ObjectAnimator.ofPropertyValuesHolder(binding.star2, holder2),
                            ObjectAnimator.ofPropertyValuesHolder(binding.star3, holder2),
                            ObjectAnimator.ofPropertyValuesHolder(binding.star4, holder2),
                            ObjectAnimator.ofPropertyValuesHolder(binding.star5, holder2),
                            ObjectAnimator.ofPropertyValuesHolder(binding.feedbackLayout, holder3)
                    );

                    // The listener is attached right after start, while the 300 ms run is still
                    // going, so its end callback still fires.
                    animatorSet.setDuration(300).start();
                    animatorSet.addListener(new RatingStarAnimListener(this));
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        initStyle();

        // Inflated with no parent; the root is returned from onCreateView as the dialog content.
        binding = DataBindingUtil.inflate(inflater, R.layout.rating_dialog, null, false);

        Map<String, Object> param = EventLogger.newParams();
        String jid = SessionManager.getCurrentJid();
        ((SimpleArrayMap) param).put("jid", jid);
        EventLogger.sendEvent("event_rating_dialog_show", param);

        rtl = DimenUtils.isRtl();
        // An empty listener makes the root clickable, so taps on its background are consumed.
        binding.getRoot().setOnClickListener(v -> {
        });
        binding.emailText.setText(getString(R.string.email) + getString(R.string.email_address));
        // Close logs its own event with the current jid before dismissing.
        binding.closeButton.setOnClickListener(v -> {

            Map<String, Object> param1 = EventLogger.newParams();
            String jid1 = SessionManager.getCurrentJid();
            ((SimpleArrayMap) param1).put("jid", jid1);
            EventLogger.sendEvent("event_rating_dialog_close_click", param1);

            dismissAllowingStateLoss();
        });

        starViews = new ImageView[]{
                binding.star1, binding.star2, binding.star3, binding.star4, binding.star5
        };

        for (int i = 0; i < starViews.length; i++) {
            // Copied into a final local so each lambda keeps its own star index.
            final int starIdx = i;

            // Cancelling the hint first stops its updates from overwriting the star levels chosen
            // here.
            starViews[i].setOnClickListener(v -> {
                binding.hintImage.setVisibility(View.GONE);
                if (hintAnimator != null) {
                    hintAnimator.cancel();
                }
                selectStar(starIdx, true);
            });
        }

        // Counts from 0 to 190 over 3 s and repeats without end until a star tap or onDismiss
        // cancels it.
        hintAnimator = ValueAnimator.ofInt(0, 190);
        hintAnimator.addUpdateListener(new RatingAnimUpdater(this));
        hintAnimator.setDuration(3000);
        hintAnimator.setRepeatCount(ValueAnimator.INFINITE);
        hintAnimator.start();

        // Back presses and outside taps do not close the dialog; only the close button, the fifth
        // star or submit dismiss it.
        setCancelable(false);

        return binding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        // Clears shown and forwards the dismissal to the listener from show, passing
        // null as the interface.
        RatingManager.SingletonHolder.INSTANCE.shown = false;
        DialogInterface.OnDismissListener listener = RatingManager.SingletonHolder.INSTANCE.dismissListener;
        if (listener != null) {
            listener.onDismiss(null);
        }

        // The hint animator repeats forever, so it is stopped here in case no star was tapped.
        if (hintAnimator != null) {
            hintAnimator.cancel();
        }

        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The layout is only stretched to fill the screen when both the dialog and its window are
        // non-null.
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }
}
