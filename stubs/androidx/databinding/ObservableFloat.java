/*
 * Stand-in for the androidx.databinding runtime's ObservableFloat (the runtime library is not
 * served): a float value that notifies its callbacks with BR._all (0) when set to a new value.
 */
package androidx.databinding;

public class ObservableFloat extends BaseObservable {
    private float mValue;

    public ObservableFloat() {
    }

    public ObservableFloat(float value) {
        mValue = value;
    }

    public float get() {
        return mValue;
    }

    public void set(float value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
