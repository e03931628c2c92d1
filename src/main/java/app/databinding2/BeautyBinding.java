/*
 * Abstract data-binding base that keeps final references to two TextViews, an ImageView, a
 * RecyclerView and a BeautyView from one inflated layout, plus a mutable CallState model. The
 * constructor hands the root view and local field count to ViewDataBinding, then stores each child
 * view.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.ui.widgets.BeautyView;

import com.lorvavan.chat.module.live.CallState;

public abstract class BeautyBinding extends ViewDataBinding {

    /**
     * 构造函数
     */
    public BeautyBinding(Object bindingComponent, View view, int localFieldCount,
                         TextView titleText, ImageView iconImage, RecyclerView listView,
                         BeautyView beautyView, TextView countText) {
        super(bindingComponent, view, localFieldCount);

        this.titleText = titleText;
        this.iconImage = iconImage;
        this.listView = listView;
        this.beautyView = beautyView;
        this.countText = countText;
    }

    public final TextView titleText;
    public final ImageView iconImage;
    public final RecyclerView listView;
    public final BeautyView beautyView;
    public final TextView countText;

    /**
     * Assigning model here marks nothing dirty and requests no rebind.
     */
    public CallState model;
}
