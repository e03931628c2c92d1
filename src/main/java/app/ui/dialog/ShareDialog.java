/*
 * Share dialog whose content sends a bundled image to the app picked by the tapped button. A tap
 * checks storage permission, maps the button's tag to a package and a display name, logs the
 * choice and checks that the app is installed. It then closes the dialog, makes sure the image
 * file exists in the external cache and hands it to shareImage; once written, the file is reused
 * by later shares.
 */
package app.ui.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import app.binding.DialogShareBinding;
import app.analytics.EventLogger;
import com.lorvavan.chat.utility.PermissionUtils;
import util.FileUtils;
import com.lorvavan.chat.utility.DimenUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

/**
 * 分享dialog
 */
public class ShareDialog extends BaseDialog {

    public interface ShareListener {
        void onShare(View v);

        void onCancel(View v);
    }

    public ShareDialog(Context context) {
        super(context);
    }

    @Override
    public View createView(ViewGroup container) {
        // Logged when the content view is built, which happens in the BaseDialog constructor, so
        // each new dialog logs this once.
        EventLogger.logSimpleEvent("event_me_share_show");
        DialogShareBinding binding = (DialogShareBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.dialog_share, container, false);
        binding.setListener(new ShareListener() {
            @Override
            public void onShare(View v) {
                // Without write permission, the permission is requested (only when the context is
                // an activity) and this tap ends; the user must tap again after granting it.
                if (!PermissionUtils.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (context instanceof Activity) {
                        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    }
                    return;
                }

                String[] shareApps = v.getResources().getStringArray(R.array.share_apps);
                String[] shareAppNames = v.getResources().getStringArray(R.array.share_app_names);
                // The tag must be a numeric string that indexes both arrays, e.g. tag "1" picks
                // the second package and name; a tag that is not a number throws
                // NumberFormatException.
                int tag = Integer.parseInt((String) (v.getTag()));
                final String packageName = shareApps[tag];
                String appName = shareAppNames[tag];

                Map<String, Object> params = EventLogger.newParams();
                params.put("channel", appName);
                EventLogger.sendEvent("event_me_share_click", params);

                // A null package info counts as the app not being installed.
                boolean appInstalled = DimenUtils.getPackageInfo(context, packageName) != null;
                if (!appInstalled) {
                    Toast.makeText(context, context.getString(R.string.share_app_not_found, appName), Toast.LENGTH_SHORT).show();
                    return;
                }

                // The dialog closes before the file step, so a later failure leaves no dialog
                // open.
                dismissDialog();
                // Fixed name in the external cache, so every share after the first reuses the same
                // file.
                final File shareFile = new File(context.getExternalCacheDir(), "share_img.png");
                if (shareFile.exists()) {
                    shareImage(ShareDialog.this,packageName,shareFile);
                } else {
                    FileUtils.subscribe(new Observable<File>() {
                        @Override
                        public void subscribeActual(Observer<? super File> e) {
                            try {
                                Bitmap bitmap = ((BitmapDrawable) context.getResources().getDrawable(R.drawable.share)).getBitmap();
                                try (FileOutputStream fileOutputStream = new FileOutputStream(shareFile)) {
                                    // PNG at quality 100, though PNG ignores the quality value; a
                                    // false return becomes an IOException so the catch deletes the
                                    // partial file.
                                    if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)) {
                                        throw new IOException("compress failed");
                                    }
                                }
                                // Sharing starts only after try-with-resources has closed the
                                // stream, so the file is complete.
                                shareImage(ShareDialog.this,packageName,shareFile);
                            } catch (Exception e2) {
                                // A failed write is removed so it is not reused, and only printed; the
                                // user sees nothing.
                                shareFile.delete();
                                e2.printStackTrace();
                            }
                        }
                    });
                }
            }

            @Override
            public void onCancel(View v) {
                dismissDialog();
            }
        });
        return binding.getRoot();
    }


    /**
     * 分享图片
     */
    public static void shareImage(ShareDialog dialog,String packageName, File shareFile) {
        try {
            Intent shareIntent = new Intent();
            shareIntent.setPackage(packageName);
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, UIHelper.getUriForFile(shareFile));
            shareIntent.setType("image/jpeg");
            // The intent is started only if an activity in the target package can handle it;
            // otherwise nothing happens.
            if (shareIntent.resolveActivity(dialog.context.getPackageManager()) != null) {
                dialog.context.startActivity(shareIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
