/*
 * Consumes the followed flag emitted by the chat push isFollowing observable and passes it to the
 * action bar's follow view.
 */
package app.mine.fragment;

import io.reactivex.functions.Consumer;

public class FollowViewConsumer implements Consumer<Boolean> {

    private final UserDetailFragment fragment;

    public FollowViewConsumer(UserDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Boolean isFollowed) throws Exception {
        fragment.getDetailBinding().actionBar.setFollowView(isFollowed);
    }

}
