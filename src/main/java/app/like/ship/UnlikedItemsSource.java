/*
 * Emits, once per subscription, the entries of the given list whose jid is not already among the
 * fragment's adapter items.
 */
package app.like.ship;

import com.lorvavan.chat.module.like.BaseLikeShipFragment;

import app.anchor.model.AnchorConverter;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UnlikedItemsSource implements ObservableOnSubscribe<List<AnchorConverter>> {

    public final BaseLikeShipFragment fragment;
    public final List list;

    public UnlikedItemsSource(BaseLikeShipFragment fragment, List list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void subscribe(ObservableEmitter<List<AnchorConverter>> emitter) throws Exception {
        // Jids already shown are gathered into a set first, so each list entry is checked with one
        // lookup.
        Set<String> set = new HashSet<>();
        for (AnchorConverter item : (List<AnchorConverter>) BaseLikeShipFragment.getAdapterItems(fragment)) {
            set.add(item.jid);
        }

        List<AnchorConverter> newList = new ArrayList<>();
        // For example, adapter jids {a, b} and list [b, c, c] emit [c, c]; duplicates within the
        // list are not removed.
        for (Object obj : list) {
            if (!set.contains(((AnchorConverter) obj).jid)) {
                newList.add((AnchorConverter) obj);
            }
        }

        ((io.reactivex.ObservableEmitter) emitter).onNext(newList);
    }
}
