/*
 * Appends each list of anchors it receives to the recycler view held in the given fragment's
 * layout binding, acting as an RxJava consumer.
 */
package app.like.ship;

import com.lorvavan.chat.module.like.BaseLikeShipFragment;

import app.anchor.model.AnchorConverter;
import app.databinding2.LikeFragmentBinding;

import io.reactivex.functions.Consumer;

import java.util.List;

public class AddDataConsumer implements Consumer<List<AnchorConverter>> {

    public final BaseLikeShipFragment fragment;

    public AddDataConsumer(BaseLikeShipFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(List<AnchorConverter> list) throws Exception {
        ((LikeFragmentBinding) BaseLikeShipFragment.getViewBinding(fragment)).recyclerView.addData(list);
    }
}
