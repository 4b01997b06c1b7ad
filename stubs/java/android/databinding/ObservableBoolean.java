/* Stand-in for the data binding runtime (not served here): a boolean holder that notifies when its value changes. */
package android.databinding;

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

    /** Notifies only when the value really changes. */
    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
