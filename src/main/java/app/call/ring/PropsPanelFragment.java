/*
 * Fragment for a paged props panel. onCreateView inflates the layout, builds a PropsAdapter from
 * the arguments and the propsData click listener, loads the "extra_data" list into it, and wires a
 * 212 dp tall view pager to its page indicator. propsData has to be assigned before the view is
 * created, because it is handed to the adapter at that point.
 */
package app.call.ring;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.live.adapter.PropsAdapter;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.parau.videochat.R;

import app.binding.VideoWidgetsFragmentBinding;

import app.ui.adapter.ItemClickListener;

import com.lorvavan.chat.utility.DimenUtils;

import java.util.List;

public class PropsPanelFragment extends Fragment {
    public VideoWidgetsFragmentBinding binding;
    public PropsAdapter propsAdapter;
    public ItemClickListener<VCProto.VPBProp> propsData;


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.video_widgets_fragment, null, false);
        // Arguments are required: this line, the reload and the remove below read them without a
        // null check.
        String live = getArguments().getString("user_gift_Id");
        // The "source" flag is read as a boolean and defaults to false when the key is absent.
        propsAdapter = new PropsAdapter(getActivity(), propsData, getArguments() != null && this.getArguments().containsKey("source") ? this.getArguments().getBoolean("source", false) : false, live);
        propsAdapter.reload((List) getArguments().getSerializable("extra_data"));
        // The list is dropped once loaded, so the arguments bundle that the fragment keeps and
        // saves with its state does not carry it.
        getArguments().remove("extra_data");
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dpToPx(App.instance, 212));

        binding.viewPager.setLayoutParams(layoutParams);
        binding.viewPager.setAdapter(propsAdapter);
        binding.indicator.setViewPager(binding.viewPager);
        binding.viewPager.setCurrentItem(0);
        // The indicator is refreshed after the adapter and current page are set, so it counts the
        // loaded pages.
        binding.indicator.getDataSetObserver().onChanged();
        return binding.getRoot();
    }
}
