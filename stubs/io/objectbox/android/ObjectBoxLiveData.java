// Stand-in for ObjectBox's io.objectbox.android.ObjectBoxLiveData: while observed, holds the
// query's result and runs the query again after each change of its box (see
// stubs/io/objectbox/BoxStore.java).
package io.objectbox.android;

import androidx.lifecycle.LiveData;

import io.objectbox.query.Query;

import java.util.List;

public class ObjectBoxLiveData<T> extends LiveData<List<T>> {
    private final Query<T> query;
    private final Runnable onChange = this::refresh;

    public ObjectBoxLiveData(Query<T> query) {
        this.query = query;
    }

    private void refresh() {
        postValue(query.find());
    }

    @Override
    protected void onActive() {
        query.addChangeListener(onChange);
        refresh();
    }

    @Override
    protected void onInactive() {
        query.removeChangeListener(onChange);
    }
}
