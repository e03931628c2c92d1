package app.contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * A result contract whose input is the intent to start (filled in by createIntent) and whose
 * output is what parseResult makes of the answer.
 */
public abstract class ResultContract extends ActivityResultContract<Intent, Object> {

    public abstract Intent createIntent(ComponentActivity context, Object input);

    @Override
    public final Intent createIntent(Context context, Intent input) {
        return createIntent((ComponentActivity) context, (Object) input);
    }
}
