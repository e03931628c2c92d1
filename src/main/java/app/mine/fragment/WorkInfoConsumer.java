/*
 * Takes the work-info check response, stores its workInfo on the fragment, and enables the
 * work-info view once a value is present. WorkInfoClickListener reads the same field when that
 * view is clicked.
 */
package app.mine.fragment;

import com.lorvavan.chat.module.mine.UserDetailAnchorFragment;
import com.lorvavan.chat.protocol.nano.VCProto;

import io.reactivex.functions.Consumer;

public class WorkInfoConsumer implements Consumer<Object> {
    public final UserDetailAnchorFragment fragment;

    public WorkInfoConsumer(UserDetailAnchorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object msg) throws Exception {
        // Any other message type makes this cast throw ClassCastException.
        VCProto.CheckWorkInfoResponse answer = (VCProto.CheckWorkInfoResponse) msg;

        String message = "requestWorkInfo onSuccess" + answer;

        // A null workInfo is stored as well, but the view's enabled state is then left unchanged.
        fragment.workInfo = answer.workInfo;

        if (fragment.workInfo != null) {
            fragment.binding.workInfoView.setEnabled(true);
        }
    }
}
