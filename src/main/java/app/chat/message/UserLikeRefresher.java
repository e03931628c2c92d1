/*
 * Consumer for users loaded after an incoming chat message: it adds the user as an offline anchor
 * entry in LikeShipManager and turns on its selecting mode. It also maps send progress events to
 * message models.
 */
package app.chat.message;

import app.anchor.model.AnchorConverter;
import co.chatsdk.core.dao.User;
import app.like.ship.LikeShipManager;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import co.chatsdk.core.types.AnchorState;
import co.chatsdk.core.types.MessageSendProgress;

public final class UserLikeRefresher implements Consumer, Function {
    @Override
    public void accept(Object obj) throws Exception {
        User user = (User) obj;
        LikeShipManager.getInstance().notifyItemAdded(new AnchorConverter(AnchorState.offline, user, user.getEntityID()));
        LikeShipManager.getInstance().setSelecting(true);
    }

    @Override
    public Object apply(Object t) throws Exception {
        return MessageMapper.toModel(((MessageSendProgress) t).message);
    }
}
