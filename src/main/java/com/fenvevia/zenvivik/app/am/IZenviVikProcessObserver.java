/*
 * Callback keyed by process id and uid. It is told when a process gains or loses foreground
 * activities, when its foreground service types change, and when it dies.
 */
package com.fenvevia.zenvivik.app.am;

import com.fenvevia.zenvivik.anotation.ApiCategory;
import com.fenvevia.zenvivik.anotation.NonSPI;

@NonSPI(category = ApiCategory.Callback)
public interface IZenviVikProcessObserver {
    void onForegroundActivitiesChanged(int pid, int uid,
                                       boolean foregroundActivities);

    void onForegroundServicesChanged(int pid, int uid,
                                     int serviceTypes);

    void onProcessDied(int pid, int uid);
}
