/* Stand-in for the MVVMHabit library (not served here): an app-wide event bus on an RxJava subject. */
package me.goldze.mvvmhabit.bus;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RxBus {

    private static volatile RxBus sDefault;
    private final Subject<Object> mBus = PublishSubject.create().toSerialized();

    public static RxBus getDefault() {
        if (sDefault == null) {
            synchronized (RxBus.class) {
                if (sDefault == null) {
                    sDefault = new RxBus();
                }
            }
        }
        return sDefault;
    }

    /** Hands the event to every current subscriber of the bus. */
    public void post(Object event) {
        mBus.onNext(event);
    }
}
