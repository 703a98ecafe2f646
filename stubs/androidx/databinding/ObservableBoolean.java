/*
 * Stand-in for the androidx.databinding runtime's ObservableBoolean (the runtime library is not
 * served): a boolean value that notifies its callbacks with BR._all (0) when set to a new value.
 */
package androidx.databinding;

public class ObservableBoolean extends BaseObservable {
    private boolean mValue;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
