/*
 * Report dialog fragment where the user picks one of four reasons, types up to 200 characters and
 * may also block the reported user, then submits through the NM report service. If setImages
 * supplied screenshots before the view was built, up to three thumbnails with remove buttons
 * appear. Submission then uploads every image through ImageUploadFunction and reports them through
 * ReportSubmitFunction, which writes each uploaded URL back into the images list; otherwise one
 * report goes out for the jid from the arguments. Either outcome shows a toast, logs a result
 * event, resets blockUser, dismisses and calls onActionFinished.
 */
package app.popup.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lorvavan.chat.App;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import app.analytics.EventLogger;
import co.chatsdk.core.session.NM;
import app.call.ring.BaseDialogFragment;
import app.binding.ReportDialogBinding;
import app.notify.ImageLoader;
import util.FileUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 举报弹框。
 */
public class ReportDialog extends BaseDialogFragment {
    /**
     * Jid from the arguments; when images are present, submitReport rewrites it to the
     * comma-joined screenshot targets, which the result events then log.
     */
    public String targetJid;
    public String source;
    /**
     * Reason labels, indexed like reasonButtons and reasonLayouts, 0 to 3.
     */
    public String[] reasonTexts;
    public RadioButton[] reasonButtons;
    public LinearLayout[] reasonLayouts;
    /**
     * Set by the report-and-block button and cleared after each submission result.
     */
    public boolean blockUser;
    /**
     * Invoked by this fragment itself with a null dialog after either dismiss path.
     */
    public DialogInterface.OnDismissListener dismissListener;
    public ReportDialogBinding binding;
    /**
     * onCreateView reads these arguments, so they must be in place before the fragment is shown.
     */
    public static ReportDialog newInstance(String targetJid, String source) {
        ReportDialog dialog = new ReportDialog();
        Bundle bundle = new Bundle();
        bundle.putString("target_jid", targetJid);
        bundle.putString("source", source);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Returns the index of the first checked reason button, or -1 when none is checked.
     */
    public final int getSelectedReasonIndex() {
        for (int i = 0; i < reasonButtons.length; i++) {
            if (reasonButtons[i].isChecked()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Out-of-range indexes are ignored; otherwise every button is cleared first so exactly one
     * ends up checked.
     */
    public void selectReason(int index) {
        if (index >= 0 && index < reasonButtons.length) {
            for (RadioButton reasonButton : reasonButtons) {
                reasonButton.setChecked(false);
            }
            reasonButtons[index].setChecked(true);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (dismissListener != null) {
            dismissListener.onDismiss(null);
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        if (dismissListener != null) {
            dismissListener.onDismiss(null);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            Bundle savedInstanceState) {
        // Runs before the dialog's content is set, which the requestFeature call in
        // configureWindow requires.
        configureWindow();

        // 初始化所有理由信息
        reasonTexts = new String[]{
                getString(R.string.provided_information_is_unmatched),
                getString(R.string.sexual_content),
                getString(R.string.harassment_or_repulsive_language),
                getString(R.string.unreasonable_demands)
        };

        if (getArguments() != null) {
            targetJid = getArguments().getString("target_jid");
            source = getArguments().getString("source");
            Map<String, Object> params = EventLogger.newParams();
            params.put("source", source);
            EventLogger.sendEvent("event_report_dialog_show", params);
        }

        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_report, viewGroup, false);
        binding.iconFour.setOnClickListener((view) -> dismissAllowingStateLoss());
        binding.confirmButton.setOnClickListener((view) -> submitReport());
        binding.cancelButton.setOnClickListener((view) -> {
            // This button submits with blocking turned on, so the report also blocks the user.
            blockUser = true;
            submitReport();
        });

        // 初始化选项选中事件
        reasonButtons = new RadioButton[]{
                binding.radioOne,
                binding.radioTwo,
                binding.radioThree,
                binding.radioFour
        };
        reasonLayouts = new LinearLayout[]{
                binding.layoutOne,
                binding.layoutTwo,
                binding.layoutThree,
                binding.layoutFour
        };
        for (int i = 0; i < reasonLayouts.length; i++) {
            // A copy made on each pass lets each lambda capture its own index, since i keeps
            // changing.
            int reasonIndex = i;
            reasonLayouts[i].setOnClickListener((view) -> selectReason(reasonIndex));
        }
        // Reason 0 starts checked, so a reason is selected before the user picks one.
        selectReason(0);

        // 配置文本输入
        binding.searchInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the current length in the title on each change; the filter above caps it
                // at 200.
                binding.titleText.setText(String.format(getString(R.string.report_reason_max_count), charSequence.length()));
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Thumbnails appear only when setImages ran before this view was created, and only the
        // first three images get a slot.
        if (images != null && binding != null) {
            binding.layoutFive.setVisibility(View.VISIBLE);
            if (images.size() > 0) {
                binding.frameOne.setVisibility(View.VISIBLE);
                ImageLoader.showRoundCorner(binding.iconOne, images.get(0).bitmap);
                // Each remove button carries its ReportImage as a tag, so a click removes that
                // exact item even after earlier removals shift list positions.
                binding.photoView.setTag(images.get(0));
                binding.photoView.setOnClickListener((view) -> {
                    binding.frameOne.setVisibility(View.GONE);
                    removeImage((ReportImage) view.getTag());
                });
                if (images.size() > 1) {
                    binding.frameTwo.setVisibility(View.VISIBLE);
                    ImageLoader.showRoundCorner(binding.iconTwo, images.get(1).bitmap);
                    binding.coverView.setTag(images.get(1));
                    binding.coverView.setOnClickListener((view) -> {
                        binding.frameTwo.setVisibility(View.GONE);
                        removeImage((ReportImage) view.getTag());
                    });
                    if (images.size() > 2) {
                        binding.frameThree.setVisibility(View.VISIBLE);
                        ImageLoader.showRoundCorner(binding.iconThree, images.get(2).bitmap);
                        binding.closeView.setTag(images.get(2));
                        binding.closeView.setOnClickListener((view) -> {
                            binding.frameThree.setVisibility(View.GONE);
                            removeImage((ReportImage) view.getTag());
                        });
                    }
                }
            }
        }
        // Back presses and outside taps can't close it; the close icon, a submission result or
        // removing every image does.
        setCancelable(false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UIHelper.fixInputMethodManagerLeak(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // An existing fragment under the same tag prevents showing a second copy.
        if (manager.findFragmentByTag(tag) == null) {
            super.show(manager, tag);
        }
    }

    public final void submitReport() {
        if (getActivity() instanceof VideoChatActivity) {
            ((VideoChatActivity) getActivity()).onReportSubmit();
        }
        // With screenshots, each screenshot's target is blocked instead of targetJid; the
        // discovery list is then told to refresh through a local broadcast.
        if (blockUser) {
            if (images == null) {
                blockUserById(targetJid);
            } else {
                for (ReportImage image : images) {
                    blockUserById(image.targetJid);
                }
            }
            LocalBroadcastManager.getInstance(App.instance)
                    .sendBroadcast(new Intent("com.parau.videochat.ACTION_REFRESH_DISCOVERY"));
        }
        String reason = binding.searchInput.getText().toString().trim();

        // Request for the case without screenshots; replaced below when images exist.
        Completable observable = NM.report().reportYou(targetJid, getSelectedReasonIndex(), reason, null);
        // With screenshots the request is rebuilt: uploads run one at a time in list order and
        // toList keeps that order, which ReportSubmitFunction relies on to pair results with
        // images.
        if (this.images != null) {
            StringBuilder builder = new StringBuilder();
            if (images != null) {
                for (ReportImage image : images) {
                    builder.append(image.targetJid);
                    builder.append(",");
                }
            }
            // For example, targets "a" and "b" become "a,b," with a trailing comma.
            targetJid = builder.toString();

            // 有截图时先逐张上传，再带上图片信息提交举报
            observable = Observable.fromIterable(images)
                    .map(new ImageUploadFunction(this))
                    .toList()
                    .flatMapCompletable(new ReportSubmitFunction(this, reason));
        }
        FileUtils.subscribe(observable, new Action() {
            @Override
            public void run() throws Exception {
                // Empty without screenshots; with them it holds the URLs set during upload.
                String images = joinImageUrls(ReportDialog.this);
                // Holds the label of the selected reason, which the result event receives as its
                // first argument.
                String targetJid = ReportDialog.this.reasonTexts[getSelectedReasonIndex()];
                if (ReportDialog.this.blockUser) {
                    UIHelper.showToast(App.instance.getResources().getString(R.string.report_and_block_success));
                    EventLogger.logReportAndBlockResult(targetJid, reason, true, ReportDialog.this.targetJid, images, source);
                } else {
                    UIHelper.showToast(App.instance.getResources().getString(R.string.reported));
                    EventLogger.logReportDialogResult(targetJid, reason, true, ReportDialog.this.targetJid, images, source);
                }
                // Reset so a later plain report doesn't inherit the block flag.
                blockUser = false;
                dismissAllowingStateLoss();
                onActionFinished();
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                Throwable throwable = (Throwable) o;
                String message = throwable.getMessage();
                String images = joinImageUrls(ReportDialog.this);
                String targetJid = ReportDialog.this.reasonTexts[getSelectedReasonIndex()];
                if (ReportDialog.this.blockUser) {
                    UIHelper.showToast(App.instance.getResources().getString(R.string.report_and_block_failed));
                    EventLogger.logReportAndBlockResult(targetJid, reason, false, ReportDialog.this.targetJid, images, source);
                } else {
                    UIHelper.showToast(App.instance.getResources().getString(R.string.report_fail));
                    EventLogger.logReportDialogResult(targetJid, reason, false, ReportDialog.this.targetJid, images, source);
                }
                blockUser = false;
                dismissAllowingStateLoss();
                onActionFinished();
            }
        });
    }

    /**
     * Appends each image's uploaded URL followed by a comma, e.g. "u1,u2,"; gives an empty string
     * without images and "null," for an image whose URL was never set.
     */
    public static String joinImageUrls(ReportDialog dialog) {
        StringBuilder builder = new StringBuilder();
        if (dialog.images != null) {
            for (ReportImage image : dialog.images) {
                builder.append(image.uploadedUrl);
                builder.append(",");
            }
        }
        return builder.toString();
    }

    public final void blockUserById(String userJid) {
        String reason = binding.searchInput.getText().toString().trim();
        // The block result is ignored, so a failed block isn't shown to the user.
        FileUtils.subscribe(NM.blocking().blockUser(userJid), new Action() {
            @Override
            public void run() throws Exception {
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                Throwable throwable = (Throwable) o;
            }
        });
    }

    @Override
    public void configureWindow() {
        // Does nothing until both the dialog and its window exist.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setWindowAnimations(R.style.DialogWindowSlideAnimation);
        }
    }

    /**
     * Null means no screenshots; set only by setImages and shrunk by removeImage.
     */
    public List<ReportImage> images;

    public void setImages(ArrayList<String> targetIdList, ArrayList<Bitmap> imageList) {
        // Null lists leave any earlier images untouched.
        if (targetIdList == null || imageList == null) {
            return;
        }

        // Ids and bitmaps are paired by position and the longer list's extra entries are dropped,
        // so 3 ids and 2 bitmaps give 2 images.
        int size = Math.min(targetIdList.size(), imageList.size());
        images = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            ReportImage image = new ReportImage(targetIdList.get(i), imageList.get(i));
            images.add(image);
        }
    }

    public final void removeImage(ReportImage reportImage) {
        images.remove(reportImage);
        // Removing the last screenshot closes the dialog instead of leaving an empty list to
        // submit.
        if (images.isEmpty()) {
            dismissAllowingStateLoss();
        }
    }

    public class ReportImage {
        public String targetJid;
        public String uploadedUrl;
        /**
         * transient keeps the bitmap out of the Gson JSON built in ReportSubmitFunction, which
         * then carries targetJid and uploadedUrl.
         */
        public transient Bitmap bitmap;

        public ReportImage(String targetJid, Bitmap bitmap) {
            this.targetJid = targetJid;
            this.bitmap = bitmap;
        }
    }
}
