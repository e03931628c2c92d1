/*
 * Match-filter overlay: language checkboxes, an age range seek bar and a video-type radio group,
 * shown over a dimmed, tappable backdrop. The constructor that takes a root view finds the nearest
 * FrameLayout ancestor, and show() adds the overlay there. show and dismiss fade the backdrop and
 * post a VisibilityAnimator that slides filterPanel. Choices build up in fields and checkbox
 * states, and FilterListener hears of them only when clickFilterConfirm runs with at least one
 * language checked. restoreData puts earlier values back into the controls.
 */
package com.lorvavan.chat.module.match;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import app.binding.MatchFilterBinding;
import app.session.SessionManager;

import com.lorvavan.chat.module.billing.ui.vip.NewVipSubActivity;
import com.lorvavan.chat.ui.widgets.rangeseekbar.OnRangeChangedListener;
import com.lorvavan.chat.ui.widgets.rangeseekbar.RangeSeekBar;
import com.lorvavan.chat.utility.Colors;
import com.lorvavan.chat.utility.DimenUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import java.util.ArrayList;
import java.util.List;

public class MatchFilterView extends FrameLayout implements OnRangeChangedListener,
        RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    private FragmentActivity mActivity;

    /**
     * Language keys in the same order as the checkboxes built from the match_filter_language
     * array; index 0, "all", is the catch-all. Checkbox i maps to key i, so the resource array
     * must not hold more entries than this array.
     */
    private String[] mLanguageKey = {"all", "en", "tr", "ar", "in", "es", "hi","fr","de"};
    /**
     * This initializer can call getResources() because field initializers run after the superclass
     * constructor has set the context.
     */
    private String[] mLanguage = getResources().getStringArray(R.array.match_filter_language);
    private List<String> mCheckedLangTag = new ArrayList<>();
    /**
     * Set to true by a confirm and never reset inside this class.
     */
    private boolean isConfirm;
    private FilterListener mListener;

    MatchFilterBinding mBinding;
    private int mStartAge = 18;
    private int mEndAge = 50;
    private String mVideoType = "all";
    /**
     * The last accepted radio id; a VIP-only pick made by a non-VIP is rolled back to it.
     */
    private int mCheckedRadioId = 0;
    private FrameLayout mRootView;
    private View mViewBackground;
    /**
     * Count of checked languages from the most recent getCheckedLanguageTag call.
     */
    private int mCheckedNum = 0;

    public MatchFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MatchFilterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MatchFilterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public MatchFilterView(Context context, View rootView, FilterListener listener) {
        super(context);
        mRootView = getRootLayout(rootView);
        mListener = listener;
        init();
    }

    /**
     * Walks up the parents recursively until a FrameLayout is found, so the view passed in must
     * have one at or above it.
     */
    private FrameLayout getRootLayout(View rootView) {
        if (rootView instanceof FrameLayout) {
            return ((FrameLayout) rootView);
        }
        return getRootLayout((View) rootView.getParent());
    }

    private void init() {
        // With a context that is not a FragmentActivity nothing is inflated and mBinding stays
        // null.
        if (!(getContext() instanceof FragmentActivity)) return;

        mActivity = (FragmentActivity) getContext();
        mViewBackground = new View(mActivity);
        mViewBackground.setBackgroundColor(getResources().getColor(R.color.black_alpha_60));
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mViewBackground.setOnClickListener(this);
        // The backdrop is added before the inflated layout, so it sits beneath the panel, and a
        // tap on it reaches onClick and dismisses the overlay.
        addView(mViewBackground, params);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.match_filter, this, true);
        mBinding.setHandler(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.ageLayout.getLayoutParams();
        // The age layout's top margin is pushed below the status bar so the panel content is not
        // hidden under it.
        layoutParams.topMargin = UIHelper.getInsetStatusBarHeight(mActivity);
        initLanguageTag();

        // range seek bar init
        mBinding.ageSeekBar.setValue(mStartAge, mEndAge);
        mBinding.ageSeekBar.setOnRangeChangedListener(this);

        // video radio button init
        mBinding.videoTypeGroup.setOnCheckedChangeListener(this);
        // The listener is set first, so this check runs through onCheckedChanged and starts
        // mVideoType at "all".
        checkRadioButton(R.id.rb_video_all);
    }

    @SuppressLint("ResourceType")
    private void initLanguageTag() {
        for (int i = 0; i < mLanguage.length; i++) {
            final int index = i;
            final String tag = mLanguage[i];
            CheckBox checkBox = new CheckBox(mActivity);
            checkBox.setHeight(DimenUtils.dpToPx(30));
            checkBox.setTextSize(14);
            checkBox.setGravity(Gravity.CENTER);
            checkBox.setPadding(DimenUtils.dpToPx(13), 0, DimenUtils.dpToPx(13), 0);
            checkBox.setButtonDrawable(null);
            checkBox.setTextColor(getResources().getColorStateList(R.drawable.selector_match_filter));
            checkBox.setBackgroundResource(R.drawable.bg_match_filter_item);
            checkBox.setText(tag);
            checkBox.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // By the time onClick runs the checkbox has already toggled, and the checked
                    // states are recounted. If any remain checked, tapping "all" clears the others
                    // and tapping a language clears "all". If none remain, the tapped box is
                    // checked again, so at least one stays on; for example, unticking the only
                    // ticked "en" leaves it ticked.
                    getCheckedLanguageTag();
                    if (mCheckedNum > 0) {
                        resetLanguageStatus(index);
                    } else {
                        ((CheckBox)mBinding.languageLayout.getChildAt(index)).setChecked(true);
                    }
                }
            });
            // Only the first box, "all", starts checked.
            if (i == 0) {
                checkBox.setChecked(true);
            }
            mBinding.languageLayout.addView(checkBox);
        }
    }

    private boolean isVip(){
        // A missing user profile counts as not VIP.
        return SessionManager.getInstance().userProfile != null && SessionManager.isVipUser();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A non-VIP choosing the video option is reverted to the previous radio and sent to the
        // VIP subscription screen. The revert goes through check, which calls this listener again
        // with the old id.
        if (checkedId == R.id.rb_video_have_videos && !isVip()) {
            checkRadioButton(mCheckedRadioId);
            NewVipSubActivity.start(getContext(), "vip_screen", "discovery");
            return;
        }
        switch (checkedId) {
            case R.id.rb_video_all:
                mVideoType = "all";
                break;
            // The default label falls through, so any id other than rb_video_all maps to
            // "privateVideo".
            default:
            case R.id.rb_video_have_videos:
                mVideoType = "privateVideo";
                break;
        }
        mCheckedRadioId = checkedId;
    }

    @Override
    public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
        // The float values are cut to int for storage. A right value of 50 or more is shown as
        // "50+" while mEndAge keeps the truncated number, for example 50.
        if (mStartAge != leftValue || mEndAge != rightValue) {
            mStartAge = (int) leftValue;
            mEndAge = (int) rightValue;
            mBinding.startAgeText.setText(String.valueOf(mStartAge));
            String endText = String.valueOf(mEndAge);
            if (rightValue >= 50) {
                endText = "50+";
            }
            mBinding.endAgeText.setText(endText);
        }
    }

    @Override
    public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

    }

    public void restoreData(List<String> languageTags, int minAge, int maxAge, String videoType) {
        restoreLanguageData(languageTags);
        mBinding.ageSeekBar.setValue(minAge, maxAge);
        // Any videoType other than "all" selects the video radio; for a non-VIP this hits the same
        // gate in onCheckedChanged and is rolled back.
        switch (videoType) {
            case "all":
                checkRadioButton(R.id.rb_video_all);
                break;
            default:
                checkRadioButton(R.id.rb_video_have_videos);
                break;
        }
    }

    private void resetLanguageStatus(int position) {
        int childCount = mBinding.languageLayout.getChildCount();
        if (position == 0) {
            for (int i = 0; i < childCount; i++) {
                CheckBox checkBox = (CheckBox) mBinding.languageLayout.getChildAt(i);
                if (i == 0) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
            }
        } else {
            ((CheckBox)mBinding.languageLayout.getChildAt(0)).setChecked(false);
        }
    }

    /**
     * A null list leaves the checkboxes as they are. Otherwise each box is checked exactly when
     * its key is in the list, and an empty list checks only "all".
     */
    private void restoreLanguageData(List<String> languageTags) {
        if (languageTags == null){
            return;
        }
        int childCount = mBinding.languageLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            CheckBox checkBox = (CheckBox) mBinding.languageLayout.getChildAt(i);
            if (languageTags.contains(mLanguageKey[i])) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        }
        if (languageTags.size() <= 0) {
            ((CheckBox)mBinding.languageLayout.getChildAt(0)).setChecked(true);
        }
    }

    /**
     * Rebuilds mCheckedLangTag and mCheckedNum from scratch from the current checkbox states.
     */
    private void getCheckedLanguageTag() {
        mCheckedLangTag.clear();
        mCheckedNum = 0;
        int childCount = mBinding.languageLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            CheckBox checkBox = (CheckBox) mBinding.languageLayout.getChildAt(i);
            if (checkBox.isChecked()) {
                mCheckedLangTag.add(mLanguageKey[i]);
                mCheckedNum++;
            }
        }
    }

    public void clickFilterConfirm(View view) {
        getCheckedLanguageTag();
        // With no language checked the confirm is ignored and the panel stays open.
        if (mCheckedLangTag.size() <= 0) {
            return;
        }
        isConfirm = true;
        if (mListener != null) {
            // The listener gets the mCheckedLangTag object itself, which the next
            // getCheckedLanguageTag call clears and refills.
            mListener.doFilterConfirm(mCheckedLangTag, mStartAge, mEndAge, mVideoType);
        }
        dismiss();
    }

    public void clickFilterClosed(View view) {
        dismiss();
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public boolean isConfirm() {
        return isConfirm;
    }

    public void show() {
        // The view is added to the root only once. It starts INVISIBLE so the panel does not show
        // at its resting position before VisibilityAnimator slides it in.
        if (mRootView != null && getParent() == null) {
            mRootView.addView(this);
            setVisibility(INVISIBLE);
        }
        Colors.fadeVisibility(mViewBackground, true);
        animInOut(true);
    }

    public void dismiss() {
        animInOut(false);
        Colors.fadeVisibility(mViewBackground, false);
    }

    private boolean isVisibilityToUser() {
        return getVisibility() == VISIBLE || getAlpha() > 0;
    }

    private void animInOut(final boolean visible) {
        // Posted to filterPanel so it runs after layout, when the panel's measured height used by
        // the slide is known.
        mBinding.filterPanel.post(new VisibilityAnimator(MatchFilterView.this, visible));
    }

    private void checkRadioButton(int checkedId) {
        mBinding.videoTypeGroup.check(checkedId);
        mCheckedRadioId = checkedId;
    }

    public interface FilterListener {
        void doFilterConfirm(List<String> langTags, int startAge, int endAge, String videoType);
    }

}
