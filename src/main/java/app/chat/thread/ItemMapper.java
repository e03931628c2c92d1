package app.chat.thread;

import com.lorvavan.chat.ui.widgets.DetailGiftsView;

import java.util.List;

import ac.ThreadHelper;

import co.chatsdk.core.events.NetworkEvent;

import io.reactivex.functions.Function;

import wf.CallbackEvent;

public final class ItemMapper implements Function {

    public final int type;

    public ItemMapper(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object o) {
        // 0: message event to thread entry; any other type: gift list for DetailGiftsView
        switch (type) {
            case 0:
                // The input must be a NetworkEvent. Its message fills a fresh CallbackEvent.
                return ThreadHelper.createFromMessage(((NetworkEvent) o).message, new CallbackEvent());

            default:
                // Any non-zero type expects a List as input.
                return DetailGiftsView.build((List) o);
        }
    }

}
