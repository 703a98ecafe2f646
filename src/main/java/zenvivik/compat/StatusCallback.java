/*
 * Callback receiving a status report: tree id, optional uuid and message.
 */
package zenvivik.compat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface StatusCallback
{
	void report(int treeId, @Nullable String uuid, @NonNull String message);
}
