/*
 * Runs a report dialog: the user picks one of seven reasons, may type up to 200 characters of
 * detail and may attach images, and the report is sent through NM.report(), optionally with a
 * block. newInstance stores target and source, and setImages must run before the view is built for
 * images to appear. onCreateView wires the buttons, reason rows and image slots. submitReport
 * builds one Completable: a plain reportYou without images, or each bitmap uploaded through
 * BitmapUploader, collected into a list and handed to UploadResultMapper. Both its success and
 * error callbacks show a toast, log the outcome, reset blockAfterReport and dismiss the dialog.
 */
package com.lorvavan.chat.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.analytics.EventLogger;
import app.binding.ReportDialogBinding;

import util.FileUtils;

import com.lorvavan.chat.App;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.module.billing.ui.intent.ClickHandler;
import app.call.ring.BaseDialogFragment;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import app.notify.ImageLoader;

import co.chatsdk.core.session.NM;

import java.util.ArrayList;
import java.util.Map;

public class ReportDialogFragment extends BaseDialogFragment {
    /**
     * Set in onCreateView and null before it, which onSubmitSuccess checks for.
     */
    public ReportDialogBinding binding;
    /**
     * reasonButtons, reasonLayouts and reasonLabels are parallel: index i is the same reason in
     * each, and that index is what reportYou receives and what the callbacks use to pick the
     * logged label.
     */
    public RadioButton[] reasonButtons;
    public LinearLayout[] reasonLayouts;
    public String[] reasonLabels;

    /**
     * targetJid comes from the arguments, but submitReport replaces it with the joined image paths
     * when images exist; avatarUrl and footerText are read only in onCreateView, so they must be
     * set before the view is built.
     */
    public String targetJid, source, avatarUrl, footerText;

    /**
     * Set only by the report-and-block button and reset to false when a submission finishes,
     * whether it succeeds or fails.
     */
    public boolean blockAfterReport;

    /**
     * Both dismiss overrides call it with null rather than a DialogInterface.
     */
    public DialogInterface.OnDismissListener dismissListener;

    /**
     * Raw list of ReportImage; null means no attachments and makes submitReport take the plain
     * report path.
     */
    public ArrayList selectedImages;

    public static ReportDialogFragment newInstance(String jid, String source) {
        ReportDialogFragment fragment = new ReportDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("target_jid", jid);
        bundle.putString("source", source);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Paths and bitmaps are paired by index and cut to the shorter list; e.g. three paths and two
     * bitmaps give two images, and a null list leaves selectedImages as it was.
     */
    public final void setImages(ArrayList<String> imgPaths, ArrayList<Bitmap> imgBitmaps) {
        if (imgPaths == null || imgBitmaps == null) {
            return;
        }

        int size = Math.min(imgPaths.size(), imgBitmaps.size());
        selectedImages = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            ReportImage image = new ReportImage(imgPaths.get(i), imgBitmaps.get(i));
            selectedImages.add(image);
        }
    }

    @Override
    public final void setupWindow() {
        // The dialog or its window may be missing, and then nothing is changed; this runs from
        // onCreateView before the view is returned.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getDialog().getWindow().requestFeature(1);
            getDialog().getWindow().setWindowAnimations(R.style.DialogWindowSlideAnimation);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        setupWindow();
        reasonLabels = new String[]{
                getString(R.string.report_sex_content),
                getString(R.string.report_hate_speech),
                getString(R.string.report_violent_content),
                getString(R.string.report_spam_rumors),
                getString(R.string.report_harmful_content),
                getString(R.string.report_ip_infrigement),
                getString(R.string.report_breaching_content),
        };

        // The show event is sent only when arguments exist; otherwise targetJid and source stay
        // null.
        if (getArguments() != null) {
            targetJid = getArguments().getString("target_jid");
            source = getArguments().getString("source");
            Map<String, Object> logParams = EventLogger.createBaseParams();
            logParams.put("source", source);
            EventLogger.sendEvent("event_report_dialog_show", logParams);
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_report, container, false);

        // close button
        binding.closeButton.setOnClickListener(new ReportDialogClickListener(this, 0));

        binding.reportButton.setOnClickListener(v -> submitReport());

        binding.reportBlockButton.setOnClickListener(v -> {
            // This button reports and blocks.
            blockAfterReport = true;
            submitReport();
        });

        reasonButtons = new RadioButton[] {
                binding.sexContentRadio, binding.hateSpeechRadio, binding.violentContentRadio,
                binding.spamRumorsRadio, binding.harmfulContentRadio, binding.ipInfringementRadio,
                binding.breachingContentRadio
        };
        reasonLayouts = new LinearLayout[]{
                binding.sexContentLayout, binding.hateSpeechLayout, binding.violentContentLayout,
                binding.spamRumorsLayout, binding.harmfulContentLayout, binding.ipInfringementLayout,
                binding.breachingContentLayout
        };
        // Each row gets its own index, so a tap anywhere on the row checks that reason.
        for (int i = 0; i < reasonLayouts.length; i++) {
            reasonLayouts[i].setOnClickListener(new ReportOptionClickListener(this, i));
        }
        // Starting with reason 0 checked keeps getSelectedReasonIndex from returning -1, which the
        // submit callbacks use as an index into reasonLabels.
        selectReason(0);

        binding.reasonInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        binding.reasonInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter is refreshed on each edit from the current length, which the filter
                // above keeps at 200 or less.
                binding.reasonCountText.setText(String.format(getString(R.string.report_reason_max_count),
                        s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Slots fill in order and are nested: the second appears only with at least two images and
        // the third only with three. Images past the third get no slot but are still uploaded on
        // submit. A non-null empty list shows the container with no slots.
        if (selectedImages != null && binding != null) {
            binding.imageContainer.setVisibility(View.VISIBLE);
            if (selectedImages.size() > 0) {
                binding.firstImageLayout.setVisibility(View.VISIBLE);
                ImageLoader.showRoundCorner(binding.firstImageView, ((ReportImage) selectedImages.get(0)).bitmap);
                binding.firstImageDelete.setTag(selectedImages.get(0));
                binding.firstImageDelete.setOnClickListener(new ClickHandler(this, 5));
                if (selectedImages.size() > 1) {
                    binding.secondImageLayout.setVisibility(View.VISIBLE);
                    ImageLoader.showRoundCorner(binding.secondImageView, ((ReportImage) selectedImages.get(1)).bitmap);
                    binding.secondImageDelete.setTag(selectedImages.get(1));
                    // Deleting the second image also hides tipView before the image is removed.
                    binding.secondImageDelete.setOnClickListener(v -> {
                        binding.tipView.setVisibility(View.GONE);
                        binding.secondImageLayout.setVisibility(View.GONE);
                        removeImage((ReportImage) v.getTag());
                    });

                    if (selectedImages.size() > 2) {
                        binding.thirdImageLayout.setVisibility(View.VISIBLE);
                        ImageLoader.showRoundCorner(binding.thirdImageView, ((ReportImage) selectedImages.get(2)).bitmap);
                        binding.thirdImageDelete.setTag(selectedImages.get(2));
                        // actionType 1 makes ReportDialogClickListener hide the third slot and
                        // remove the tagged image.
                        binding.thirdImageDelete.setOnClickListener(new ReportDialogClickListener(this, 1));
                    }

                }
            }
        }

        // Back and outside taps don't close the dialog. It closes through the close button,
        // through removal of the last image, or when a submission ends.
        setCancelable(false);
        if (!TextUtils.isEmpty(avatarUrl)) {
            binding.extraInfoLayout.setVisibility(View.VISIBLE);
            binding.avatarImage.setVisibility(View.VISIBLE);
            ImageLoader.loadUrl(binding.avatarImage, avatarUrl);
        }
        if (!TextUtils.isEmpty(footerText)) {
            binding.extraInfoLayout.setVisibility(View.VISIBLE);
            binding.footerTextView.setVisibility(View.VISIBLE);
            binding.footerTextView.setText(footerText);
        }
        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        UIHelper.fixInputMethodManagerLeak(getActivity());
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // The window is sized after super.onStart, once the dialog window exists, to fill the
            // screen in both directions.
            dialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        // A second show while a fragment with the same tag is in the manager is ignored, so only
        // one report dialog is added.
        Fragment oldFragmentTag = manager.findFragmentByTag(tag);
        if (oldFragmentTag == null) {
            super.show(manager, tag);
        }
    }

    public final void selectReason(int index) {
        // Out-of-range indexes are ignored; otherwise every button is cleared before one is
        // checked, so this method leaves exactly one reason checked.
        if (index >= 0 && index < reasonButtons.length) {
            // uncheck button
            for(RadioButton mButton : reasonButtons) {
                mButton.setChecked(false);
            }
            // check selected button
            reasonButtons[index].setChecked(true);
        }
    }

    /**
     * ReportImage doesn't override equals, so removal is by reference. Emptying the list closes
     * the dialog; e.g. deleting the only image ends the report without sending it.
     */
    public final void removeImage(ReportImage image) {
        selectedImages.remove(image);
        if (selectedImages.isEmpty()) {
            dismissAllowingStateLoss();
        }
    }

    public final int getSelectedReasonIndex() {
        for (int i = 0; i < reasonButtons.length; i++) {
            RadioButton mButton = reasonButtons[i];
            if (mButton.isChecked()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        if (dismissListener != null) {
            dismissListener.onDismiss(null);
        }
    }

    @Override
    public final void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        if (dismissListener != null) {
            dismissListener.onDismiss(null);
        }
    }

    /** The report went out (or failed) and the dialog closed: the reason input's keyboard goes too. */
    public final void onSubmitSuccess() {
        // This runs right after dismissAllowingStateLoss, so the activity may already be gone, and
        // the keyboard is hidden only while both the activity and the binding exist.
        if (getActivity() != null && binding != null) {
            InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(binding.reasonInput.getWindowToken(), 0);
        }
    }

    public final void blockUser(String jid) {
        // The block completable is handed to FileUtils.subscribe with BlockUserAction, which
        // notifies the registry's listeners, and IgnoreErrorConsumer, which discards any Throwable
        // it gets.
        FileUtils.subscribe(NM.blocking().blockUser(jid), new BlockUserAction(jid),
                new IgnoreErrorConsumer());
    }

    public final void submitReport() {
        // The hosting activity, when it is a VideoChatActivity, is told before any network call
        // starts.
        if (getActivity() instanceof VideoChatActivity) {
            ((VideoChatActivity) getActivity()).onReportSubmit();
        }

        if (blockAfterReport) {
            // Blocking starts before the report and doesn't wait for it: without images targetJid
            // is blocked, otherwise blockUser runs once per image with its localPath. The refresh
            // broadcast goes out right after these calls start, not after they complete.
            if (selectedImages == null) {
                blockUser(targetJid);
            } else {
                for (ReportImage image : (ArrayList<ReportImage>) selectedImages) {
                    blockUser(image.localPath);
                }
            }
            Intent intent = new Intent("com.parau.videochat.ACTION_REFRESH_DISCOVERY");
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(App.instance).sendBroadcast(intent);
        }

        final String reasonDetail = binding.reasonInput.getText().toString().trim();
        io.reactivex.Completable submitOb;

        // The plain report is built first and replaced when images exist, so only one of the two
        // requests is subscribed.
        submitOb = NM.report().reportYou(targetJid, getSelectedReasonIndex(), reasonDetail, null);
        if (selectedImages != null) {
            // targetJid becomes every localPath followed by a comma; e.g. a.png and b.png give
            // "a.png,b.png,", and this is the value the result callbacks log.
            StringBuilder jids = new StringBuilder();
            for (ReportImage image : (ArrayList<ReportImage>) selectedImages) {
                jids.append(image.localPath);
                jids.append(",");
            }
            targetJid = jids.toString();
            ArrayList images = selectedImages;
            if (images == null) {
                throw new NullPointerException("source is null");
            }
            // upload every bitmap, collect the results into a list, then send the report
            io.reactivex.Observable uploads = new io.reactivex.internal.operators.observable.ObservableFromIterable<>(images).flatMap(new BitmapUploader());
            io.reactivex.internal.functions.ObjectHelper.verifyPositive(16, "capacityHint");
            // One failed upload fails the whole chain and goes to the error callback; 16 is only
            // the starting capacity of the collected list, and verifyPositive throws if it isn't
            // positive.
            submitOb = new io.reactivex.internal.operators.single.SingleFlatMapCompletable<>(new io.reactivex.internal.operators.observable.ObservableToListSingle<>(uploads, 16), new UploadResultMapper(this, reasonDetail));
        }
        FileUtils.subscribe(submitOb, new io.reactivex.functions.Action() {
            @Override
            public void run() throws Exception {
                // Built from each image's uploadedUrl, as set by UploadResultMapper.
                String targetImages = joinImageNames(ReportDialogFragment.this);
                final String reasonType = reasonLabels[getSelectedReasonIndex()];
                if (blockAfterReport) {
                    UIHelper.showToast(App.instance.getResources().getString(R.string.report_and_block_success));
                    EventLogger.logReportAndBlockResult(reasonType, reasonDetail,
                            targetJid, targetImages, source, true);
                } else {
                    UIHelper.showToast(App.instance.getResources().getString(R.string.reported));
                    EventLogger.logReportDialogResult(reasonType, reasonDetail,
                            targetJid, targetImages, source, true);
                }

                // blockAfterReport is cleared before the dialog closes, the same as on the error
                // path below.
                blockAfterReport = false;
                dismissAllowingStateLoss();
                onSubmitSuccess();
            }
        }, new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                ((Throwable) o).getMessage();
                // Images whose upload never finished still have a null uploadedUrl, which
                // StringBuilder appends as "null".
                String targetImages = joinImageNames(ReportDialogFragment.this);
                final String reasonType = reasonLabels[getSelectedReasonIndex()];
                if (blockAfterReport) {
                    UIHelper.showToast(App.instance.getResources().getString(R.string.report_and_block_failed));
                    EventLogger.logReportAndBlockResult(reasonType, reasonDetail,
                            targetJid, targetImages, source, false);
                } else {
                    UIHelper.showToast(App.instance.getResources().getString(R.string.report_fail));
                    EventLogger.logReportDialogResult(reasonType, reasonDetail,
                            targetJid, targetImages, source, false);
                }
                blockAfterReport = false;
                dismissAllowingStateLoss();
                onSubmitSuccess();
            }
        });
    }

    /**
     * Static helper that takes the fragment. Every entry is followed by a comma; e.g. urls u1 and
     * u2 give "u1,u2,", and no images give an empty string.
     */
    public static String joinImageNames(ReportDialogFragment dialog) {
        StringBuilder targetImages = new StringBuilder();
        if (dialog.selectedImages != null) {
            for (ReportImage image : (ArrayList<ReportImage>) dialog.selectedImages) {
                targetImages.append(image.uploadedUrl);
                targetImages.append(",");
            }
        }
        return targetImages.toString();
    }

    /**
     * Inner class, so each instance is tied to an enclosing fragment.
     */
    public final class ReportImage {
        /**
         * uploadedUrl starts null and is filled by UploadResultMapper; bitmap is transient, so
         * Gson leaves it out when selectedImages is turned into JSON.
         */
        public String uploadedUrl;
        public final String localPath;
        public final transient Bitmap bitmap;

        public ReportImage(String path, Bitmap bitmap) {
            this.localPath = path;
            this.bitmap = bitmap;
        }
    }
}
