/*
 * Stand-in for the androidx.databinding runtime's ObservableInt (the runtime library is not
 * served): a int value that notifies its callbacks with BR._all (0) when set to a new value.
 */
package androidx.databinding;

public class ObservableInt extends BaseObservable {
    private int mValue;

    public ObservableInt() {
    }

    public ObservableInt(int value) {
        mValue = value;
    }

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
