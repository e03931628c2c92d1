package com.lorvavan.chat.module.billing.ui.vip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import app.binding.VipTopPagerBinding;

import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import java.util.List;

/**
 * 顶部 vip 介绍的 ViewPager 适配器, 复用上一个被销毁的页面
 */
public class NewVipTopAdapter extends PagerAdapter {

    private List<VipSubViewModel.VipItemBean> vipBeanList;

    /**
     * Holds at most one page removed by destroyItem. The next instantiateItem rebinds it instead
     * of inflating a new one.
     */
    private View mLastDestroyView;

    private Context mContext;

    public NewVipTopAdapter(Context context, List<VipSubViewModel.VipItemBean> beanList) {
        mContext = context;
        vipBeanList = beanList;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        // The page object is the view itself, which is what isViewFromObject compares.
        mLastDestroyView = view;
    }

    @Override
    public int getCount() {
        // A null list yields no pages.
        return vipBeanList != null ? vipBeanList.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        if (mLastDestroyView != null) {
            view = updateView(mLastDestroyView, position);
        }
        if (view == null) {
            view = createViewByPosition(position);
        }
        container.addView(view);

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    private View updateView(View contentView, int position) {
        try {
            // Cleared first so the cached view is handed out only once, even if rebinding fails.
            mLastDestroyView = null;
            VipTopPagerBinding binding = (VipTopPagerBinding) DataBindingUtil.bind(contentView);
            VipSubViewModel.VipItemBean bean = vipBeanList.get(position);

            binding.tvTitle.setText(bean.titleRes);
            binding.tvContent.setText(bean.contentRes);

            int iconRes = bean.iconRes;
            // 设置图片
            ImageView iconImageView = binding.ivIcon;
            // Decoding into the old bitmap reuses its memory, which requires a mutable bitmap. If
            // the new image cannot fit, BitmapFactory throws IllegalArgumentException, which is
            // caught below.
            boolean isBitmap = iconImageView.getDrawable() instanceof BitmapDrawable;
            if (isBitmap) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) iconImageView.getDrawable();
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inMutable = true;// 允许修改此bitmap,使用之前bitmap的内存空间
                options.inBitmap = bitmapDrawable.getBitmap();
                Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), iconRes, options);
                iconImageView.setImageBitmap(bitmap);
            } else {
                iconImageView.setImageResource(iconRes);
            }
            return binding.d;
        } catch (Exception e) {
            return createViewByPosition(position);
        }
    }

    private View createViewByPosition(int position) {
        // Inflated without a parent; instantiateItem adds it to the container. Example: a 1080 px
        // wide screen gives a 918 px tall icon. Reused pages keep this size because updateView
        // leaves layout params untouched.
        VipTopPagerBinding binding = (VipTopPagerBinding) DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.vip_top_pager, null, false);
        VipSubViewModel.VipItemBean bean = vipBeanList.get(position);
        // 宽度为屏幕宽度, 高度为宽度的 0.85 倍
        ViewGroup.LayoutParams layoutParams = binding.ivIcon.getLayoutParams();
        int windowWidth = com.lorvavan.chat.utility.UIHelper.getScreenWidth(mContext);
        layoutParams.height = (int) (windowWidth * 0.85);
        layoutParams.width = windowWidth;
        binding.ivIcon.setLayoutParams(layoutParams);

        binding.ivIcon.setImageResource(bean.iconRes);
        binding.tvTitle.setText(bean.titleRes);
        binding.tvContent.setText(bean.contentRes);
        return binding.d;
    }
}
