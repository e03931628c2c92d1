package com.lorvavan.chat.utility;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/** View colour helpers: the reward bar of the anchor chat screen paints its steps with them. */
public final class ViewColors {

    private ViewColors() {
    }

    /** Paints a view with a colour resource of the fragment's context. */
    public static void setBackgroundColorRes(Fragment fragment, int colorRes, View view) {
        view.setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), colorRes));
    }
}
