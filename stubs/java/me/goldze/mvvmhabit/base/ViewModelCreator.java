/* Stand-in for the MVVMHabit library (not served here): builds the view model named by a screen's second type argument. */
package me.goldze.mvvmhabit.base;

import android.app.Application;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelStoreOwner;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

final class ViewModelCreator {

    private ViewModelCreator() {
    }

    /** Reads VM from BaseActivity<V, VM> / BaseFragment<V, VM> up the class chain of the screen. */
    @SuppressWarnings("unchecked")
    static <VM extends BaseViewModel> VM create(ViewModelStoreOwner owner, Class<?> screenClass, Application application) {
        Class<? extends BaseViewModel> modelClass = BaseViewModel.class;
        for (Class<?> c = screenClass; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                if (args.length == 2 && args[1] instanceof Class) {
                    modelClass = (Class<? extends BaseViewModel>) args[1];
                    break;
                }
            }
        }
        ViewModelProvider.Factory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application);
        return (VM) new ViewModelProvider(owner, factory).get(modelClass);
    }
}
