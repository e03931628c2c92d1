/*
 * Shows the props list from the arguments as pages of a 212 dp-high pager with an indicator. The
 * "extra_data" list goes into a PropsAdapter together with the propsView listener, a boolean read
 * from "source" and the "user_gift_Id" value. The list is then removed from the arguments.
 */
package com.lorvavan.chat.module.live.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.binding.VideoWidgetsFragmentBinding;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.live.adapter.PropsAdapter;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.utility.DimenUtils;
import com.parau.videochat.R;

import java.util.List;

public class PropsFragment extends Fragment {

    public VideoWidgetsFragmentBinding binding;
    public PropsAdapter adapter;
    /**
     * Must be set before onCreateView, because it is handed to the adapter there as its item
     * listener.
     */
    public OnItemClickListener<VCProto.VPBProp> propsView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.video_widgets_fragment, null, false);

        // getArguments() is used here and below without a null check, so the fragment needs its
        // arguments.
        String giftId = getArguments().getString("user_gift_Id");
        Bundle arguments = getArguments();
        adapter = new PropsAdapter(getActivity(), propsView,
                arguments != null && arguments.containsKey("source") ? arguments.getBoolean("source", false) : false,
                giftId);
        // The "source" value was read as a boolean above, and is false when the key is missing.
        adapter.reload((List) getArguments().getSerializable("extra_data"));
        // Removed once loaded, so the list is no longer held in the arguments Bundle.
        getArguments().remove("extra_data");

        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(App.instance, 212));
        binding.viewPager.setLayoutParams(layoutParams);
        binding.viewPager.setAdapter(adapter);
        binding.indicator.setViewPager(binding.viewPager);
        binding.viewPager.setCurrentItem(0);
        // After the pager has its adapter and is on page 0, the indicator's observer is told the
        // data changed, so it reflects the loaded pages.
        binding.indicator.getDataSetObserver().onChanged();

        return binding.getRoot();
    }

}
