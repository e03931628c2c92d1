package profile;

import android.app.Activity;
import android.content.Intent;

import app.base.BindingFragment;
import app.binding.FragmentUserEditBinding;
import co.chatsdk.core.dao.User;
import co.chatsdk.core.session.NM;
import util.FileUtils;

import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.mine.edit.TextEditActivity;
import com.parau.videochat.R;

/**
 * The profile editor's page that UserEditActivity shows, over layout fragment_user_edit: the
 * user's name, edited in TextEditActivity; a saved name is pushed with the user's profile
 * (ApiHelper.updateUser) and the page reports RESULT_OK to the page that opened it.
 */
public class UserEditFragment extends BindingFragment<FragmentUserEditBinding> {
    public static final int REQUEST_NAME = 1;
    public static final int NAME_LIMIT = 20;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_edit;
    }

    @Override
    public void initViews() {
        binding.toolbar.setTbTitle(R.string.manager_message_edit);
        User user = NM.currentUser();
        binding.nameText.setText(user == null ? null : user.getName());
        binding.nameLayout.setOnClickListener(v -> TextEditActivity.start(getActivity(), REQUEST_NAME,
                R.string.edit_name, NAME_LIMIT, binding.nameText.getText().toString(), getString(R.string.edit_name)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        User user = NM.currentUser();
        if (requestCode != REQUEST_NAME || resultCode != Activity.RESULT_OK || data == null || user == null) {
            return;
        }
        String name = data.getStringExtra("text");
        user.setName(name);
        FileUtils.subscribe(ApiHelper.updateUser(), new UpdateUserSuccess(), new UpdateUserError());
        binding.nameText.setText(name);
        getActivity().setResult(Activity.RESULT_OK);
    }
}
