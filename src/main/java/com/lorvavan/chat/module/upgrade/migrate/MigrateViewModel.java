/*
 * Drives a migration to another app. init stores the context and target package and registers a
 * receiver for package installs. When that package appears, the view model marks it installed and
 * requests a migrate code. The code is fetched through ApiProvider; on success, the code, channel,
 * login flag, current user's avatar and name, and the package name are packed as JSON,
 * Base64-encoded and put on the clipboard, then published through migrateCode. init must run
 * before requestMigrateCode, and onCleared unregisters the receiver.
 */
package com.lorvavan.chat.module.upgrade.migrate;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.util.Base64;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.protocol.nano.VCProto;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import app.clipboard.ClipboardHolder;
import app.session.SessionManager;

import util.FileUtils;

public final class MigrateViewModel extends ViewModel {


    /**
     * Null until init. An empty string marks a failed request, and a non-empty value is a cached
     * code.
     */
    public MutableLiveData<String> migrateCode;
    /**
     * Set to false in init and to true only after an install broadcast finds the target package.
     */
    public MutableLiveData<Boolean> installed;
    public Context context;
    public String packageName;
    public ClipboardHolder migrateClipboard;

    @Override
    public final void onCleared() {
        try {
            context.unregisterReceiver(installReceiver);
        } catch (Exception ignored){

        }
    }

    public void requestMigrateCode() {
        if(migrateCode==null){
            throw new RuntimeException("Call init before");
        }

        // A cached non-empty code is re-posted instead of being requested again, so observers fire
        // once more without a network call; a null or empty value triggers a request.
        String code = migrateCode.getValue();
        if(!TextUtils.isEmpty(code)){
            migrateCode.setValue(code);
            return;
        }

        FileUtils.subscribe(ApiProvider.requestMigrate(),
                new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        VCProto.GetMigrateCodeResponse getMigrateCodeResponse = (VCProto.GetMigrateCodeResponse) o;
                        // Copy the migrate data as Base64 JSON to the clipboard for the target app
                        JSONObject object = new JSONObject();
                        try {
                            object.put("migrateCode", getMigrateCodeResponse.migrateCode);
                            object.put("channel", getMigrateCodeResponse.channel);
                            object.put("doLogin", getMigrateCodeResponse.doLogin);
                            object.put("userAvatarUrl", SessionManager.getInstance().userProfile.getAvatarUrl());
                            object.put("userName", SessionManager.getInstance().userProfile.getName());
                            object.put("packageName", packageName);
                            String json = object.toString();
                            String encoded = null;
                            try {
                                byte[] bytes = json.getBytes("UTF-8");
                                // Base64.DEFAULT wraps output into lines with a trailing newline,
                                // so the clipboard text may span several lines.
                                encoded = new String(Base64.encode(bytes, Base64.DEFAULT));
                            } catch (UnsupportedEncodingException ignored) {
                            }
                            ClipData data = ClipData.newPlainText("text_label", encoded);
                            migrateClipboard.clipboard.setPrimaryClip(data);
                        } catch (JSONException ignored) {
                        }
                        // Runs even if building the JSON failed, so observers still get the code
                        // while the clipboard may be unchanged.
                        migrateCode.setValue(getMigrateCodeResponse.migrateCode);
                    }
                }, new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object throwable) throws Exception {
                        // Failure publishes an empty string, which also lets the next call request
                        // again.
                        migrateCode.setValue("");
                    }
                });
    }


    public AppInstallReceiver installReceiver;

    public void init(Context context, String packageName) {
        migrateCode = new MutableLiveData<>();
        installed = new MutableLiveData<>();
        installed.setValue(false);

        migrateClipboard = new ClipboardHolder(context);

        this.context = context;
        this.packageName = packageName;
        // Avoids registering a second receiver if init runs again on the same instance; the other
        // fields are still replaced.
        if (installReceiver == null) {
            installReceiver = new AppInstallReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_PACKAGE_ADDED);
            filter.addDataScheme("package");
            // ACTION_PACKAGE_ADDED broadcasts carry a package: URI, so the filter needs the
            // package scheme to match them.
            this.context.registerReceiver(installReceiver, filter);
        }
    }

    public class AppInstallReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), Intent.ACTION_PACKAGE_ADDED)) {
                PackageInfo info = null;
                try {
                    // Reacts to any package install but only proceeds when packageName itself now
                    // resolves; a lookup failure leaves info null and nothing happens.
                    info = MigrateViewModel.this.context.getPackageManager().getPackageInfo(packageName, 0);
                } catch (Exception ignored) {
                }
                if (info != null) {
                    installed.setValue(true);
                    // Requests the code right after marking the package installed; an already
                    // cached code is just re-posted.
                    requestMigrateCode();
                }
            }
        }
    }

}
