/*
 * Stand-in for the androidx.databinding runtime's ObservableLong (the runtime library is not
 * served): a long value that notifies its callbacks with BR._all (0) when set to a new value.
 */
package androidx.databinding;

public class ObservableLong extends BaseObservable {
    private long mValue;

    public ObservableLong() {
    }

    public ObservableLong(long value) {
        mValue = value;
    }

    public long get() {
        return mValue;
    }

    public void set(long value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
