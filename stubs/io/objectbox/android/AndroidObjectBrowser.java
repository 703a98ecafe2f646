// Stand-in for ObjectBox's io.objectbox.android.AndroidObjectBrowser, a debugging web server that
// shows a store's data in a browser. It is not rebuilt here: start() reports that no browser runs.
package io.objectbox.android;

import android.content.Context;

import io.objectbox.BoxStore;

public class AndroidObjectBrowser {
    public AndroidObjectBrowser(BoxStore boxStore) {
    }

    public boolean start(Context context) {
        return false;
    }
}
