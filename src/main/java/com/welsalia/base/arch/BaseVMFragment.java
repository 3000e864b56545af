package com.welsalia.base.arch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import app.viewmodel.ViewModelResolverKt;
import app.viewmodel.params.ViewModelParams;
import kotlin.jvm.JvmClassMappingKt;
import org.koin.core.parameter.ParametersHolderKt;

/**
 * Fragment base: inflates its view binding into {@link #mViewBinding} and gets its view model from Koin,
 * with the fragment's arguments as the definition's parameter.
 */
public abstract class BaseVMFragment<VB extends ViewBinding, VM extends ViewModel> extends Fragment {
    public VB mViewBinding;
    private VM viewModel;

    protected abstract VB createViewBinding(LayoutInflater inflater, ViewGroup container);

    protected abstract Class<VM> getViewModelClass();

    public VM getViewModel() {
        if (viewModel == null) {
            Bundle args = getArguments() != null ? getArguments() : new Bundle();
            viewModel = ViewModelResolverKt.resolve(new ViewModelParams<>(
                    JvmClassMappingKt.getKotlinClass(getViewModelClass()), null,
                    () -> ParametersHolderKt.parametersOf(args), args, getViewModelStore(), this));
        }
        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewBinding = createViewBinding(inflater, container);
        return mViewBinding.getRoot();
    }

    /** Leaves this page: each page has its own container activity. */
    public void goBack() {
        requireActivity().finish();
    }

    public void finishWithResult(int resultCode) {
        requireActivity().setResult(resultCode);
        requireActivity().finish();
    }
}
