package app.mine.fragment;

import i.b.f0.f_2;

/**
 * Passes the follow state from the subscription to the action bar.
 */
public class FollowViewConsumer implements f_2<Boolean> {

    private final UserDetailFragment fragment;

    public FollowViewConsumer(UserDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Boolean isFollowed) throws Exception {
        fragment.getDetailBinding().actionBar.setFollowView(isFollowed);
    }

}
