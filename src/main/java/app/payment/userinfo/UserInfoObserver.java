/*
 * LiveData observer that reacts to String results for the fill-user-info activity. The type chosen
 * at construction picks the behaviour, and only type 0 does anything.
 */
package app.payment.userinfo;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import app.binding.FillUserInfoBinding;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.billing.ui.userInfo.FillUserInfoActivity;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.PermissionUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import java.util.List;

public final class UserInfoObserver implements Observer {
    public final Object target;
    public final int type;

    public UserInfoObserver(Object object, int type) {
        this.type = type;
        this.target = object;
    }


    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:

                FillUserInfoActivity activity = (FillUserInfoActivity) this.target;
                String str = (String) obj;
                // Null is ignored. A non-null value first hides the loading layout. An empty value
                // finishes the activity, with an error toast only when the page config is
                // mandatory.
                if (str == null) {
                    activity.getClass();
                } else {
                    ViewDataBinding viewDataBinding = activity.binding;
                    if (viewDataBinding != null) {
                        ((FillUserInfoBinding) viewDataBinding).loadingLayout.getRoot().setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(str)) {
                        VCProto.FillUserInfoPageConfig fillUserInfoPageConfig = activity.viewModel.pageConfig;
                        if ((fillUserInfoPageConfig != null && fillUserInfoPageConfig.isMandatory ? 1 : 0) != 0) {
                            UIHelper.showToast(App.instance.getResources().getString(R.string.error_toast));
                        }
                        activity.finish();
                    } else {
                        WebView webView = activity.binding.webView;
                        try {
                            // The WebView loads the URL rebuilt by the view model, not the
                            // observed value. An exception from buildPageUrl is printed and
                            // nothing is loaded.
                            webView .loadUrl(activity.viewModel.buildPageUrl());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return;
        }
    }
}
