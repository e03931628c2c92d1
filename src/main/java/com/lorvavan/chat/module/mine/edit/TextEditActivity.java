/*
 * Generic single-text editor opened for a result. start passes title, limit, original text, hint
 * and request code as extras, and init reads them and fills the field. The watcher strips a
 * trailing newline, cuts input to the limit, updates the "count/limit" counter and enables confirm
 * only when the text differs from the original. Confirm trims the text, shows loading and
 * subscribes a request built from it, leaving the outcome to the save and error handlers.
 */
package com.lorvavan.chat.module.mine.edit;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.binding.ActivityTextEditBinding;
import handler.TextSaveHandler;

import io.reactivex.Observable;
import io.reactivex.Observable;

import util.FileUtils;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.utility.DimenUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import io.reactivex.Observable;

import request.TextRequest;

import callback.ErrorHandler;

public class TextEditActivity extends VideoChatActivity<ActivityTextEditBinding> {

    public static final int REQUEST_CODE = 0;

    public String originText;
    /**
     * limit defaults to 10 and requestCode to 0 when the extras are missing.
     */
    public int limit, requestCode;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_text_edit;
    }

    /**
     * The same requestCode goes into the extras and into startActivityForResult.
     */
    public static void start(
            FragmentActivity activity,
            int requestCode,
            int titleRes, int limit, String originText, String hint) {
        Intent intent = new Intent(activity, TextEditActivity.class);
        intent.putExtra("titleRes", titleRes);
        intent.putExtra("limit", limit);
        intent.putExtra("originText", originText);
        intent.putExtra("hint", hint);
        intent.putExtra("requestCode", requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public final void init() {

        int titleRes = getIntent().getIntExtra("titleRes", -1);
        binding.toolbar.setTbTitle(titleRes);
        binding.toolbar.setConfirmRes(R.drawable.blue_comfirm);
        limit = getIntent().getIntExtra("limit", 10);
        requestCode = getIntent().getIntExtra("requestCode", 0);

        int normalHeight = DimenUtils.dpToPx(100.0F);
        // Only limits above 22 get the taller 100dp field.
        if (limit > 22) {
            binding.editText.setMinHeight(normalHeight);
        }

        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // 如果检测到最后一个字符是换行，则去掉并改变光标位置
                if ((s.length() > 0) && (s.charAt(s.length() - 1) == '\n')) {
                    setTextAndMoveCursor(s.toString().substring(0, s.length() - 1));
                    return;
                }

                int tmpCount = s.toString().length();
                // Example: with limit 10 and 12 characters entered, the text is cut to the first
                // 10 and the re-entered watcher shows "10/10".
                if (tmpCount > limit) { // 如果超过字数限制
                    setTextAndMoveCursor(s.toString().substring(0, limit));
                    return;
                } else {
                    binding.countText.setText(tmpCount + "/" + limit);
                }

                // 设置保存按钮的状态
                binding.toolbar.setConfirmEnabled(!s.toString().equals(originText));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        String hintStr = getIntent().getStringExtra("hint");
        if (!TextUtils.isEmpty(hintStr)) {
            binding.editText.setHint(hintStr);
        }

        // Assigned before the field is filled, so the watcher's first run sees equal text and
        // leaves confirm disabled; null becomes "" and longer text is cut to the limit.
        originText = getIntent().getStringExtra("originText");

        if (originText == null) {
            originText = "";
        } else {
            if (originText.length() > limit) {
                originText = originText.substring(0, Integer.valueOf(limit));
            }
        }
        setTextAndMoveCursor(originText);

        binding.toolbar.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                String newText = binding.editText.getText().toString().trim();
                TextEditActivity.this.showLoading(false);
                // One empty item is mapped through the request built from the trimmed text; the
                // still-empty intent and that text go to the success handler.
                Observable source = Observable.just("");
                TextRequest request = new TextRequest(newText, 3);
                FileUtils.subscribe(new io.reactivex.internal.operators.observable.ObservableMap<>(source, request), new TextSaveHandler(4, TextEditActivity.this, intent, newText), new ErrorHandler(TextEditActivity.this, 20));
            }
        });
    }

    public final void setTextAndMoveCursor(String text) {
        binding.editText.setText(text);
        binding.editText.setSelection(binding.editText.length());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        UIHelper.fixInputMethodManagerLeak(this);
    }
}
