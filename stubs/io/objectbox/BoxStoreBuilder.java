// Stand-in for ObjectBox's io.objectbox.BoxStoreBuilder (see stubs/io/objectbox/BoxStore.java).
// With an Android context the store lives in files/objectbox/objectbox under the app's files dir.
package io.objectbox;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BoxStoreBuilder {
    final byte[] model;
    final List<EntityInfo<?>> entityInfos = new ArrayList<>();
    File directory;

    public BoxStoreBuilder(byte[] model) {
        if (model == null) {
            throw new IllegalArgumentException("Model may not be null");
        }
        this.model = model;
    }

    public void entity(EntityInfo<?> entityInfo) {
        entityInfos.add(entityInfo);
    }

    public BoxStoreBuilder androidContext(Context context) {
        if (context == null) {
            throw new NullPointerException("Context may not be null");
        }
        directory = new File(new File(context.getFilesDir(), "objectbox"), "objectbox");
        return this;
    }

    public BoxStore build() {
        // This stub throws when androidContext() was not called; ObjectBox itself falls back to a
        // default directory instead.
        if (directory == null) {
            throw new IllegalStateException("No directory: call androidContext() first");
        }
        return new BoxStore(this);
    }
}
