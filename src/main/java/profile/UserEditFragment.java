package profile;

import app.base.BindingFragment;
import app.binding.FragmentUserEditBinding;

import com.parau.videochat.R;

/** The profile editor's page that UserEditActivity shows, over layout fragment_user_edit. */
public class UserEditFragment extends BindingFragment<FragmentUserEditBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_edit;
    }
}
