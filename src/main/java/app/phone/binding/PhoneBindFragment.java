/*
 * Screen where the user picks a country, enters a phone number, requests a verification code and
 * submits it to bind the phone. Requests go through ApiProvider, and their results go to the
 * activity-scoped PhoneBindViewModel, which clears the loading flag. For code requests, the view
 * model reaches back into this fragment through CodeCallback to show toasts and start the
 * ResendCountdownTimer kept in countDownTimer. The country comes from the device locale matched
 * against CountryRegions, or from SelectCountryActivity returning with request code 17. The submit
 * button is enabled only when the country code, phone and code fields all have text.
 */
package app.phone.binding;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.lifecycle.ViewModelProvider;

import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.module.login.accountkit.SelectCountryActivity;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import app.base.BindingFragment;
import app.chat.util.ChatUtils;
import app.databinding2.PhoneBindingCodeBinding;
import com.lorvavan.chat.ui.widgets.LBEToast;
import util.FileUtils;

import io.reactivex.disposables.Disposable;

import java.util.Locale;

/**
 * Phone binding main fragment
 */
public class PhoneBindFragment extends BindingFragment<PhoneBindingCodeBinding> {

    public PhoneBindViewModel viewModel;

    /**
     * Created and restarted by the view model after a successful code request, read by the phone
     * text watcher, and cancelled in onDestroy.
     */
    public CountDownTimer countDownTimer;

    /**
     * countryCode is stored with a leading "+" and is sent to the API in that form.
     */
    public String countryCode, countryLang;

    /**
     * Holds this fragment so the view model can cast the callback back and reach its views.
     */
    public PhoneBindViewModel.ResultCallback<VCProto.VerificationCodeResponse> resultCallback = new CodeCallback(this);

    @Override
    public int getLayoutId() {
        return R.layout.phone_binding_code_layout;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only results for request code 17 that carry data are used. The extras give the
            // display name, the bare code and the language.
            if (requestCode == 17) {
                if (data != null) {
                    binding.countryNameText.setText(data.getStringExtra("extra_item_name"));
                    // For example, an extra of "1" becomes "+1".
                    countryCode = "+" + data.getStringExtra("country_code");
                    countryLang = data.getStringExtra("countryLang");
                    binding.countryCodeEdit.setText(countryCode);
                    updateSubmitButton();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            // Cancelled so that no further ticks touch the views after the fragment is destroyed.
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void setupViews() {
        super.setupViews();

        // If the activity is not alive, no listeners are wired and no region is preselected.
        if (!ChatUtils.isActivityAlive(getActivity())) {
            return;
        }

        // Scoped to the activity, so the same view model is shared by everything the activity
        // hosts.
        viewModel = new ViewModelProvider(getActivity()).get(PhoneBindViewModel.class);

        // For right-to-left layouts, the arrow is flipped and mirrored backgrounds are used for
        // the phone and code fields.
        if (UIHelper.isRTL(getContext())) {
            binding.arrowView.setRotation(180);
            binding.phoneEdit.setBackground(getResources()
                    .getDrawable(R.drawable.bg_half_corner10_rtl_fafafa));
            binding.countryCodeEdit.setBackground(getResources()
                    .getDrawable(R.drawable.bg_half_corner10_rtl_08000));
        }

        binding.countryLayout.setOnClickListener(v -> SelectCountryActivity.start(getActivity(), countryLang));
        binding.countryCodeEdit.setOnClickListener(v -> SelectCountryActivity.start(getActivity(), countryLang));

        binding.sendCodeButton.setOnClickListener(v -> {
            // Goes ahead when the country code field has text; otherwise the user is asked to
            // select a country first.
            if (!TextUtils.isEmpty(binding.countryCodeEdit.getText())
                    || !ChatUtils.isActivityAlive(getActivity())) {
                // The trimmed phone must have at least 6 characters; for example, "12345" only
                // shows the invalid-number toast.
                if (binding.phoneEdit.getText().toString().trim().length() < 6) {
                    LBEToast.makeToast(getContext(), getString(R.string.invalid_phone_number), Gravity.CENTER, Toast.LENGTH_SHORT).show();
                } else {
                    PhoneBindViewModel model = viewModel;
                    String phone = binding.phoneEdit.getText().toString();
                    String code = countryCode;
                    PhoneBindViewModel.ResultCallback callback = resultCallback;
                    RequestParams params = new RequestParams();
                    params.put("country_code", code);
                    params.put("phone", phone);
                    // Set before the request starts; both view model handlers set it back to
                    // false.
                    model.loading.setValue(true);
                    Disposable disposable = FileUtils.subscribe(ApiProvider.requestVerificationCode(params),
                            response -> model.onVerificationCodeResponse(callback, response),
                            error -> model.onVerificationCodeError(callback, error));
                    // The disposable is kept in the view model's pendingRequests list.
                    model.pendingRequests.add(disposable);
                }
            } else {
                showToast(R.string.select_country_first);
            }
        });

        binding.submitButton.setOnClickListener(v -> {
            PhoneBindViewModel model = viewModel;
            String phone = binding.phoneEdit.getText().toString().trim();
            String code = countryCode;
            String verificationCode = binding.codeEdit.getText().toString().trim();
            String lang = countryLang;
            RequestParams params = new RequestParams();
            params.put("country_code", code);
            params.put("phone", phone);
            params.put("verification_code", verificationCode);
            model.loading.setValue(true);
            // Phone and language are captured now so the view model can log them with the result.
            Disposable disposable = FileUtils.subscribe(ApiProvider.requestVerifyPhoneBinding(params),
                    response -> model.onPhoneBindingResponse(phone, lang, response),
                    error -> model.onPhoneBindingError(phone, lang, error));
            model.pendingRequests.add(disposable);
        });

        binding.phoneEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // While a countdown runs and the button shows the countdown text, phone edits
                // leave the button alone. Once there is no timer, or onFinish has restored the
                // get_code label, the button is enabled exactly when the phone field has text.
                if (countDownTimer == null || TextUtils.equals(binding.sendCodeButton
                        .getText().toString(), getResources().getString(R.string.get_code))) {
                    if (!TextUtils.isEmpty(binding.phoneEdit.getText().toString())) {
                        binding.sendCodeButton.setEnabled(true);
                    } else {
                        binding.sendCodeButton.setEnabled(false);
                    }

                    // The submit button is refreshed only inside this branch when the phone text
                    // changes.
                    updateSubmitButton();
                }
            }
        });
        binding.codeEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
            }
        });

        // Preselect the region of the device locale, or let the user pick one
        CountryRegions countryRegions = new CountryRegions();
        // The device's region code is used as a key into regionsByLang. On a miss, the country
        // picker opens right away with the current countryLang.
        String country = Locale.getDefault().getCountry();
        CountryRegions.CountryRegion region = countryRegions.regionsByLang.get(country);
        if (region != null) {
            binding.countryNameText.setText(region.countryName);
            countryCode = "+" + region.countryCode;
            binding.countryCodeEdit.setText(countryCode);
            countryLang = region.countryLang;
        } else {
            SelectCountryActivity.start(getActivity(), countryLang);
        }

    }
    /**
     * Called from both text watchers and after a country is picked.
     */
    public final void updateSubmitButton() {
        boolean enable = !TextUtils.isEmpty(binding.countryCodeEdit.getText())
                && !TextUtils.isEmpty(binding.phoneEdit.getText())
                && !TextUtils.isEmpty(binding.codeEdit.getText());
        binding.submitButton.setEnabled(enable);
    }

    /**
     * Lets the watchers above implement only afterTextChanged.
     */
    public abstract class SimpleTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public abstract void afterTextChanged(Editable editable);
    }
    /**
     * The toast is skipped when the activity is no longer alive.
     */
    public final void showToast(@StringRes int stringId) {
        if (ChatUtils.isActivityAlive(getActivity())) {
            LBEToast.makeText(getActivity(), stringId, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The only ResultCallback implementation shown. Its private constructor is used only by the
     * field initializer, and the view model reads its fragment field after a cast.
     */
    public static class CodeCallback implements PhoneBindViewModel.ResultCallback<VCProto.VerificationCodeResponse> {

        final PhoneBindFragment fragment;

        private CodeCallback(PhoneBindFragment fragment) {
            this.fragment = fragment;
        }
    }
}
