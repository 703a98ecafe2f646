package quavolix.common.app;

import android.app.Activity;

/**
 * Base of the app's activities.
 */
public abstract class BaseStackActivity extends Activity {
}
