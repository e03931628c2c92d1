/*
 * Runs a phone-binding screen. It picks a default country from the device locale, or opens
 * SelectCountryActivity when none matches, then lets the user request a verification code and
 * submit the number with that code through an activity-scoped BindPhoneViewModel. Text watchers on
 * the number field (binding.v) and the code field (binding.y) keep the code button (binding.x) and
 * the submit button (binding.p) enabled only while the inputs they need are filled. Country
 * choices come back through onActivityResult under request code 17 and replace countryCode,
 * countryLang and the shown prefix.
 */
package com.lorvavan.chat.module.login.accountkit;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import app.base.BindingFragment;
import app.binding.LoginBinding;
import app.login.bind.ResendCountdownTimer;

import com.lorvavan.chat.module.live.LiveHelper;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.LBEToast;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import java.util.Locale;

public class PhoneBindingCodeFragment extends BindingFragment<LoginBinding> {
    public static final int ZERO = 0;

    public BindPhoneViewModel viewModel;
    public String countryCode;
    public String countryLang;
    public ResendCountdownTimer countDownTimer;

    /**
     * Anonymous marker with no overridden members; it is the callback passed to
     * requestVerificationCode on each code-button tap.
     */
    public final BindPhoneViewModel.ViewModelMarker<VCProto.VerificationCodeResponse> callback = new BindPhoneViewModel.ViewModelMarker<VCProto.VerificationCodeResponse>() {
    };

    @Override
    public final int getLayoutId() {
        return R.layout.phone_binding_code_layout;
    }

    @Override
    public final void initViews() {
        super.initViews();
        // When the activity is not alive, the method stops here, so no ViewModel is fetched and no
        // click or text listeners are attached.
        if (!LiveHelper.isActivityAlive(getActivity())) {
            return;
        }

        // The ViewModel is scoped to the activity rather than the fragment, so other fragments of
        // the same activity get this same instance.
        viewModel = new ViewModelProvider(getActivity()).get(BindPhoneViewModel.class);
        // In right-to-left layouts binding.t is turned 180 degrees, and the number and prefix
        // fields get the RTL variants of their half-rounded backgrounds.
        if (UIHelper.isRTL(getContext())) {
            binding.t.setRotation(180F);
            binding.v.setBackground(getResources().getDrawable(R.drawable.bg_half_corner10_rtl_fafafa));
            binding.s.setBackground(getResources().getDrawable(R.drawable.bg_half_corner10_rtl_08000));
        }

        binding.w.setOnClickListener(v -> getActivity().finish());
        binding.s.setOnClickListener(v -> SelectCountryActivity.start(getActivity(), countryLang));
        // countryCode is read at tap time, so it is null if neither the locale lookup nor a
        // country selection has set it yet.
        binding.x.setOnClickListener(v -> viewModel.requestVerificationCode(countryCode,
                binding.v.getText().toString(), callback));
        binding.p.setOnClickListener(v -> viewModel.bindPhone(countryCode,
                binding.v.getText().toString(), binding.y.getText().toString()));
        binding.v.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Only react while no resend countdown is running
                if (countDownTimer == null || TextUtils.equals(binding.x.getText().toString(),
                        getResources().getString(R.string.get_code))) {
                    // The code button follows the number field: any text enables it and an empty
                    // field disables it.
                    if (!TextUtils.isEmpty(binding.v.getText().toString())) {
                        binding.x.setEnabled(true);
                    } else {
                        binding.x.setEnabled(false);
                    }
                    updateNextButtonState();
                }
            }
        });
        binding.y.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateNextButtonState();
            }
        });

        CountryRegionLoader regionLoader = new CountryRegionLoader();
        String country = Locale.getDefault().getCountry();
        // The lookup is keyed by the default locale's country; a missing entry gives null and
        // sends the user to the country picker instead.
        CountryRegionLoader.CountryRegion defaultRegion = regionLoader.regions.getOrDefault(country, null);
        if (defaultRegion != null) {
            binding.r.setText(defaultRegion.countryName);
            // The dialling code gets a "+" prefix, so a stored code of 44 is shown and sent as
            // "+44".
            countryCode = "+" + defaultRegion.countryCode;
            binding.s.setText(countryCode);
            countryLang = defaultRegion.countryLang;
        } else {
            // On this path countryLang has not been set yet, so the picker is started with null.
            SelectCountryActivity.start(getActivity(), countryLang);
        }
    }

    /**
     * Submit is enabled only when the prefix (binding.s), number and code are all non-empty. Until
     * a country fills the prefix, it stays disabled whatever the user types.
     */
    public final void updateNextButtonState() {
        if (TextUtils.isEmpty(binding.s.getText()) ||
                TextUtils.isEmpty(binding.v.getText()) ||
                TextUtils.isEmpty(binding.y.getText())) {
            binding.p.setEnabled(false);
        } else {
            binding.p.setEnabled(true);
        }
    }

    public final void showToast(int stringId) {
        if (!LiveHelper.isActivityAlive(getActivity())) {
            return;
        }

        LBEToast.makeText(getActivity(), stringId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result leaves the current country untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The picker's extras replace the name, the prefix and the language together, then the
        // submit button is re-checked because the prefix may have changed.
        if (requestCode == 17 && data != null) {
            binding.r.setText(data.getStringExtra("extra_item_name"));
            countryCode = "+" + data.getStringExtra("country_code");
            countryLang = data.getStringExtra("countryLang");
            binding.s.setText(countryCode);
            updateNextButtonState();
        }
    }

    /**
     * Final no-op stubs for the other two callbacks, so each watcher above only has to implement
     * afterTextChanged.
     */
    public abstract class SimpleTextWatcher implements TextWatcher {

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            // Not handle text changed event
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Not handle before text changed event
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels any running resend countdown; setting the field to null also lets the number
        // watcher treat the countdown as idle.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

}
