/*
 * Base for dialogs built on an AlertDialog whose view is a shared frame holding subclass content.
 * The constructor creates the dialog, lets taps on the background dismiss it when outside touches
 * may cancel, and asks the subclass for its content view. showDialog then shows it and makes the
 * window full screen with a transparent background; dismissDialog and isShowing allow for a
 * missing or hidden dialog.
 */
package app.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.parau.videochat.R;

import app.binding.DialogBaseBinding;

public abstract class BaseDialog{

    public DialogBaseBinding binding;
    public Context context;
    public AlertDialog dialog;

    public BaseDialog(Context context) {

        this.context = context;

        dialog = new AlertDialog.Builder(context).create();
        // Called during construction, so an override can only use state that exists before the
        // subclass constructor body runs.
        dialog.setCanceledOnTouchOutside(shouldCancelOnTouchOutside());

        binding = (DialogBaseBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_base, null, false);
        binding.backgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shouldCancelOnTouchOutside()) {
                    dismissDialog();
                }
            }
        });
        // 吞掉内容区域的点击，避免触发外部关闭
        binding.contentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // createView runs inside this constructor, before subclass field initializers; a subclass
        // field assigned there must have no initializer, or it is reset afterwards.
        View customView = createView(binding.contentContainer);
        binding.contentContainer.addView(customView);

        dialog.setView(binding.getRoot());
    }

    public boolean shouldCancelOnTouchOutside() {
        return true;
    }

    public void dismissDialog() {
        // An IllegalArgumentException from dismiss is swallowed, so this method never throws it.
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
        }
    }

    public abstract View createView(ViewGroup container);

    public final void applyWindowStyle() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Starts from the window's current attributes, so only width and height change.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // A ColorDrawable built with no color is transparent, so the window adds no background of
        // its own.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        dialog.getWindow().setWindowAnimations(R.style.DialogWindowAnimation);
    }

    public boolean isShowing(){
        return dialog != null && dialog.isShowing();
    }

    public void showDialog() {
        if (dialog != null) {
            try {
                dialog.show();
                // Styling runs only after show succeeds; a BadTokenException from show skips it
                // and is ignored.
                applyWindowStyle();
            } catch (WindowManager.BadTokenException e) {
            }
        }
    }

}
