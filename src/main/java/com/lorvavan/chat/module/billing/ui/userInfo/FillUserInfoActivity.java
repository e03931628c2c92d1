package com.lorvavan.chat.module.billing.ui.userInfo;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.lifecycle.ViewModelProvider;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.module.billing.ui.intent.DialogClickListener;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.parau.videochat.R;

import app.binding.FillUserInfoBinding;
import app.payment.userinfo.ClickHandler;
import app.payment.userinfo.FillUserInfoViewModel;
import app.payment.userinfo.JsBridge;
import app.payment.userinfo.UserInfoCallback;
import app.payment.userinfo.UserInfoExitDialog;
import app.payment.userinfo.UserInfoObserver;

/**
 * The form a payment channel asks the user to fill before paying (its page config names the web
 * page). The page reports through {@link JsBridge}; the screen answers its opener with "result"
 * true once the page said the info was saved. Leaving before that asks for a confirmation.
 */
public class FillUserInfoActivity extends VideoChatActivity<FillUserInfoBinding> implements UserInfoCallback {

    public static final int DEFAULT_STATE = 0;

    public FillUserInfoViewModel viewModel;
    /** The same view model, under the name the exit dialog's listener reads. */
    public FillUserInfoViewModel model;
    public JsBridge jsBridge;
    public boolean exitConfirmed;

    @Override
    public int getLayoutId() {
        return R.layout.web_payment_layout;
    }

    @Override
    public void init() {
        viewModel = model = new ViewModelProvider(this).get(FillUserInfoViewModel.class);
        Intent intent = getIntent();
        viewModel.pageConfig = intent.getParcelableExtra("payload");
        viewModel.sku = intent.getStringExtra("sku");
        viewModel.channelName = intent.getStringExtra("payment_channel");
        viewModel.channelType = intent.getStringExtra("channel_type");
        Bundle bundle = intent.getBundleExtra("bundle");
        viewModel.extras = bundle == null ? new Bundle() : bundle;

        WebView webView = binding.webView;
        webView.getSettings().setJavaScriptEnabled(true);
        jsBridge = new JsBridge(this);
        webView.addJavascriptInterface(jsBridge, "android");
        binding.ivClose.setOnClickListener(new ClickHandler(this, 0));

        viewModel.resultData.observe(this, new UserInfoObserver(this, 0));
        VCProto.FillUserInfoPageConfig pageConfig = viewModel.pageConfig;
        // An empty answer closes the page; any other starts loading the form.
        viewModel.resultData.setValue(pageConfig == null || pageConfig.url == null ? "" : pageConfig.url);
    }

    /** Leaves at once after the info was saved or the user confirmed; otherwise asks first. */
    public void handleExit() {
        if (viewModel.mandatory || exitConfirmed) {
            finish();
            return;
        }
        new UserInfoExitDialog(this, new DialogClickListener(this, 3)).showDialog();
    }

    @Override
    public void onBackPressed() {
        handleExit();
    }

    @Override
    public void finish() {
        Intent data = new Intent();
        data.putExtra("result", viewModel != null && viewModel.mandatory);
        data.putExtra("reason", viewModel == null ? null : viewModel.message);
        setResult(RESULT_OK, data);
        super.finish();
    }

    @Override
    public void onDestroy() {
        if (jsBridge != null) {
            jsBridge.destroy();
        }
        super.onDestroy();
    }
}
