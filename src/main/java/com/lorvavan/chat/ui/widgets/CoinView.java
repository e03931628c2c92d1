package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.parau.videochat.R;

/** The coins button of a result page; its clicks go to the page's listener. */
public class CoinView extends TextView {

    public CoinView(Context context) {
        this(context, null);
    }

    public CoinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText(R.string.mine_get_coins);
    }

    public void setListener(OnClickListener listener) {
        setOnClickListener(listener);
    }
}
