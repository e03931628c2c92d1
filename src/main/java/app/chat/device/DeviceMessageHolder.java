/*
 * Adapter binder for device message items. It inflates item_message_divice and reports view type
 * 39, which the list uses to route DeviceMessageItem rows here.
 */
package app.chat.device;

import app.adapter.BaseBinderAdapter;
import app.binding.ItemMessageDiviceBinding;
import app.chat.item.DeviceMessageItem;

import com.parau.videochat.R;

public final class DeviceMessageHolder extends BaseBinderAdapter<DeviceMessageItem, ItemMessageDiviceBinding> {
    @Override
    public final int getLayoutId() {
        return R.layout.item_message_divice;
    }

    @Override
    public final int getType() {
        return 39;
    }
}
