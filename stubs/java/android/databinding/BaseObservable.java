/* Stand-in for the data binding runtime (not served here): keeps property-change callbacks and notifies them. */
package android.databinding;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BaseObservable implements Observable {

    private final List<OnPropertyChangedCallback> mCallbacks = new CopyOnWriteArrayList<>();

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (callback != null && !mCallbacks.contains(callback)) {
            mCallbacks.add(callback);
        }
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        mCallbacks.remove(callback);
    }

    /** Tells every callback that all properties changed (property id 0). */
    public void notifyChange() {
        notifyPropertyChanged(0);
    }

    public void notifyPropertyChanged(int fieldId) {
        for (OnPropertyChangedCallback callback : mCallbacks) {
            callback.onPropertyChanged(this, fieldId);
        }
    }
}
