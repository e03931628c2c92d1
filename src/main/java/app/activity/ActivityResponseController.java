package app.activity;

import com.lorvavan.chat.protocol.nano.VCProto;

import app.activity.config.ActivityController;

/**
 * The entries of the activity the backend answered: home keeps it in {@link TrackerHolder}.
 */
public class ActivityResponseController extends ActivityController {
    public ActivityResponseController(VCProto.ActivityResponse activityResponse) {
        super(activityResponse);
    }
}
