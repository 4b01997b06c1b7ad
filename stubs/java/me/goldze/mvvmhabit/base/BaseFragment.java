/* Stand-in for the MVVMHabit library (not served here): fragment that inflates its data-binding layout and hands it its view model. */
package me.goldze.mvvmhabit.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {

    protected V binding;
    protected VM viewModel;
    private int viewModelId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewDataBinding();
        initData();
        initViewObservable();
    }

    private void initViewDataBinding() {
        viewModelId = initVariableId();
        viewModel = initViewModel();
        if (viewModel == null) {
            viewModel = ViewModelCreator.create(this, getClass(), getActivity().getApplication());
        }
        binding.setVariable(viewModelId, viewModel);
        binding.setLifecycleOwner(this);
    }

    /** Layout of the page. */
    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /** BR id of the view model variable in the layout. */
    public abstract int initVariableId();

    /** A page may build its own view model; null lets the base create the one named by VM. */
    public VM initViewModel() {
        return null;
    }

    public void initParam() {
    }

    public void initData() {
    }

    public void initViewObservable() {
    }
}
