/*
 * Shows a folio list of DlType items and reports the header height to the shared layout view
 * model. onCreateView inflates the layout and binds both view models. onViewCreated measures the
 * header, observes the view model's result, fills the item list and attaches the adapter. The view
 * model and adapter are created lazily on first use and kept for the fragment's lifetime, so a
 * recreated view reuses them, while binding is replaced on each onCreateView.
 */
package app.mask.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.dl.canvas.LayoutViewModel;
import app.databinding.FolioBinding;
import app.databinding.ListBaseBinding;

import kr.privatra.ai.BR;
import kr.privatra.ai.R;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FolioFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Null until onCreateView; each read checks it and throws UninitializedPropertyAccessException
     * naming binding if it is still null.
     */
    public ListBaseBinding binding;
    /**
     * Resolved through ViewModelProvider on the first getViewModel call.
     */
    public final Lazy folioViewModelLazy;
    /**
     * Built on first access in onViewCreated from the view model, then reused for later views.
     */
    public final Lazy adapterLazy;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ViewDataBinding viewBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_folio, container, false);
        Intrinsics.checkNotNullExpressionValue(viewBinding, "DataBindingUtil.inflate(\u2026_folio, container, false)");
        ListBaseBinding inflated = (ListBaseBinding) viewBinding;
        this.binding = inflated;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Lets LiveData used by the layout's expressions update the views, following this
        // fragment's lifecycle.
        inflated.setLifecycleOwner(this);
        ListBaseBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LayoutViewModel layoutViewModel = getLayoutViewModel();
        FolioBinding folioBinding = (FolioBinding) binding2;
        folioBinding.listViewModel = layoutViewModel;
        synchronized (folioBinding) {
            // Flag 0x40 marks listViewModel as changed so the requested rebind applies it.
            folioBinding.setMDirtyFlags(folioBinding.getMDirtyFlags() | 0x40L);
        }
        folioBinding.notifyPropertyChanged(BR.layoutViewModel);
        folioBinding.requestRebind();
        ListBaseBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FolioViewModel viewModel = getViewModel();
        FolioBinding folioBinding2 = (FolioBinding) binding3;
        folioBinding2.dlTypeViewModel = viewModel;
        synchronized (folioBinding2) {
            // Flag 0x20 marks dlTypeViewModel as changed in the same way.
            folioBinding2.setMDirtyFlags(folioBinding2.getMDirtyFlags() | 0x20L);
        }
        folioBinding2.notifyPropertyChanged(1);
        folioBinding2.requestRebind();
        ViewDataBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The returned root becomes the fragment's view and is passed next to onViewCreated.
        return binding4.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        LayoutViewModel layoutViewModel = getLayoutViewModel();
        ListBaseBinding binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // MeasureSpec 0 is UNSPECIFIED, which gives the header's natural height before layout has
        // run. That height goes into headerHeight.
        binding1.clHeader.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        MutableLiveData<Integer> headerHeight = layoutViewModel.headerHeight;
        ListBaseBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewGroup clHeader = binding2.clHeader;
        Intrinsics.checkNotNullExpressionValue(clHeader, "binding.clHeader");
        // Publishes the header's natural height to the shared layout view model; setValue requires
        // the main thread.
        headerHeight.setValue(clHeader.getMeasuredHeight());
        // Tied to the view's lifecycle owner, so the observer is removed when the view is
        // destroyed, and a new one is added for each new view.
        getViewModel().result.observe(getViewLifecycleOwner(), new unnamed.DlTypeObserver<>(1, this));
        FolioViewModel viewModel = getViewModel();
        // dlTypesLazy computes the list once per view model, so each new view gets the same list
        // instance.
        viewModel.mutableItems.setValue((List) viewModel.dlTypesLazy.getValue());
        ListBaseBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = binding3.recyclerView;
        if (recyclerView != null) {
            // Creates the adapter on first use; it shares the instance returned by getViewModel().
            recyclerView.setAdapter((FolioAdapter) adapterLazy.getValue());
        }
    }

    public FolioFragment() {
        final class ViewModelInitializer extends Lambda<FolioViewModel> implements Function0<FolioViewModel> {
            @Override
            public FolioViewModel invoke() {
                // getGlobal supplies the app global that the factory passes into a new
                // FolioViewModel.
                FolioViewModelFactory factory = new FolioViewModelFactory(FolioFragment.this.getGlobal());
                // The canonical name forms the store key, so a class without one cannot be stored.
                // For example, the key becomes
                // "androidx.lifecycle.ViewModelProvider.DefaultKey:app.mask.ui.FolioViewModel".
                // An instance already stored under the key is reused. Otherwise the factory builds
                // one.
                Class<FolioViewModel> modelClass = FolioViewModel.class;
                // Scoped to this fragment's ViewModelStore, so the same view model is returned
                // across configuration changes until the fragment is finally destroyed.
                FolioViewModel viewModel = new ViewModelProvider(FolioFragment.this, factory).get(modelClass);
                Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(viewMo\u2026.get(FolioVM::class.java)");
                return viewModel;
            }

            public ViewModelInitializer() {
                super(0);
            }
        }
        // LazyKt.lazy runs the initializer at most once, synchronized, and caches the result.
        folioViewModelLazy = LazyKt.lazy(new ViewModelInitializer());
        final class AdapterInitializer extends Lambda<FolioAdapter> implements Function0<FolioAdapter> {
            @Override
            public FolioAdapter invoke() {
                FolioFragment fragment = FolioFragment.this;
                FolioViewModel viewModel = fragment.getViewModel();
                return new FolioAdapter(viewModel);
            }

            public AdapterInitializer() {
                super(0);
            }
        }
        adapterLazy = LazyKt.lazy(new AdapterInitializer());
    }

    @Override
    public void onViewDestroyed() {
    }

    /**
     * The first call needs the fragment attached, because ViewModelProvider reads its
     * ViewModelStore, which a detached fragment cannot provide.
     */
    public final FolioViewModel getViewModel() {
        return (FolioViewModel) folioViewModelLazy.getValue();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * setNoLimits is turned on here and off in onStop, each time before the superclass call.
     */
    @Override
    public void onStart() {
        setNoLimits(true);
        super.onStart();
    }

    @Override
    public void onStop() {
        setNoLimits(false);
        super.onStop();
    }
}
