/*
 * An Rx mapping function that runs DetailGiftsView.prepareGifts on a list and returns that same
 * list; one shared instance serves all callers.
 */
package app.ui.dialog;

import com.lorvavan.chat.ui.widgets.DetailGiftsView;

import java.util.List;

/**
 * 交给 DetailGiftsView 处理礼物列表后原样返回
 */
public final class GiftsMapper implements io.reactivex.functions.Function {

    public static final GiftsMapper INSTANCE = new GiftsMapper();

    private GiftsMapper(){
    }

    @Override
    public final Object apply(Object object) throws Exception {

        List list = (List)object;

        DetailGiftsView.prepareGifts(list);

        return list;
    }

}
