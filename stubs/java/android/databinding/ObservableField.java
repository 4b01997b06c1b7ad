/* Stand-in for the data binding runtime (not served here): a value holder that notifies when a different value is set. */
package android.databinding;

public class ObservableField<T> extends BaseObservable {

    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    /** Notifies only when the new value is another object than the held one. */
    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
