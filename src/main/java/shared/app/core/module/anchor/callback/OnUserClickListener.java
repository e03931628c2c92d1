package shared.app.core.module.anchor.callback;

import app.anchor.model.AnchorConverter;

/**
 * A list row hands its anchor to the list's click handling.
 */
public interface OnUserClickListener {
    void onItemClick(AnchorConverter anchor);
}
