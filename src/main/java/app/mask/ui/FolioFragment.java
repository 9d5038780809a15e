package app.mask.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.SavedStateHandleController;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.dl.canvas.DlViewModel;
import app.databinding.FolioBinding;
import app.databinding.ListBaseBinding;

import kr.privatra.ai.R;

/**
 * Shows DlType entries in a RecyclerView and reports its header height to the shared layout view
 * model.
 */
public final class FolioFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;

    public ListBaseBinding binding;
    public final i0.c viewModelLazy2;
    public final i0.c adapterLazy;

    @Override
    public View Q(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        i0.o.b.d.e(layoutInflater, "inflater");
        ViewDataBinding viewBinding = f0.m.e.b(layoutInflater, R.layout.fragment_folio, container, false);
        i0.o.b.d.d(viewBinding, "DataBindingUtil.inflate(\u2026_folio, container, false)");
        ListBaseBinding inflated = (ListBaseBinding) viewBinding;
        this.binding = inflated;
        if (inflated == null) {
            i0.o.b.d.k("binding");
            throw null;
        }
        // Both view models are bound before the root is returned. Bits 0x40 and 0x20 mark the two
        // variables separately.
        inflated.p(this);
        ListBaseBinding binding2 = this.binding;
        if (binding2 == null) {
            i0.o.b.d.k("binding");
            throw null;
        }
        DlViewModel layoutViewModel = getLayoutViewModel();
        FolioBinding folioBinding = (FolioBinding) binding2;
        folioBinding.layoutViewModel = layoutViewModel;
        synchronized (folioBinding) {
            folioBinding.dirtyFlags |= 0x40L;
        }
        folioBinding.b(3);
        folioBinding.m();
        ListBaseBinding binding3 = this.binding;
        if (binding3 == null) {
            i0.o.b.d.k("binding");
            throw null;
        }
        FolioViewModel viewModel = getViewModel();
        FolioBinding folioBinding2 = (FolioBinding) binding3;
        folioBinding2.viewModel = viewModel;
        synchronized (folioBinding2) {
            folioBinding2.dirtyFlags |= 0x20L;
        }
        folioBinding2.b(1);
        folioBinding2.m();
        ViewDataBinding binding4 = this.binding;
        if (binding4 == null) {
            i0.o.b.d.k("binding");
            throw null;
        }
        return binding4.f_2;
    }

    @Override
    public void h0(View view, Bundle savedInstanceState) {
        i0.o.b.d.e(view, "view");
        super.h0(view, savedInstanceState);
        DlViewModel layoutViewModel = getLayoutViewModel();
        ListBaseBinding binding1 = this.binding;
        if (binding1 == null) {
            i0.o.b.d.k("binding");
            throw null;
        }
        // MeasureSpec 0 is UNSPECIFIED, which gives the header's natural height before layout has
        // run. That height goes into largeSize.
        binding1.clHeader.measure(0, 0);
        f0.q.q<Integer> largeSize = layoutViewModel.largeSize;
        ListBaseBinding binding2 = this.binding;
        if (binding2 == null) {
            i0.o.b.d.k("binding");
            throw null;
        }
        ViewGroup clHeader = binding2.clHeader;
        i0.o.b.d.d(clHeader, "binding.clHeader");
        largeSize.j(clHeader.getMeasuredHeight());
        getViewModel().result.e(C(), new unnamed.IndexedObserver<>(1, this));
        FolioViewModel viewModel = getViewModel();
        // The DlType list is built on first access and the same list is reused afterwards.
        viewModel.mutableItems.j((List) ((i0.g) viewModel.dlTypesLazy).a());
        ListBaseBinding binding3 = this.binding;
        if (binding3 == null) {
            i0.o.b.d.k("binding");
            throw null;
        }
        RecyclerView recyclerView = binding3.recyclerView;
        if (recyclerView != null) {
            recyclerView.setAdapter((FolioAdapter) ((i0.g) adapterLazy).a());
        }
    }

    /**
     * The view model and the adapter are both created lazily, so the adapter receives the same
     * view model instance that getViewModel returns.
     */
    public FolioFragment() {
        final class ViewModelInitializer extends i0.o.b.e implements i0.o.a.a<FolioViewModel> {
            // inlined ViewModelProvider(viewModelStore, factory).get(FolioViewModel.class)
            @Override
            public FolioViewModel a() {
                f0.q.d0 store = FolioFragment.this.d();
                FolioViewModelFactory factory = new FolioViewModelFactory(FolioFragment.this.getGlobal());
                String canonicalName = FolioViewModel.class.getCanonicalName();
                // The canonical name forms the store key, so a class without one cannot be stored.
                if (canonicalName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                Class<FolioViewModel> modelClass = FolioViewModel.class;
                // For example, the key becomes
                // "androidx.lifecycle.ViewModelProvider.DefaultKey:app.mask.ui.FolioViewModel".
                String key = g0.a.a.a.a.f("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
                f0.q.y viewModel = store.a.get(key);
                // An instance already stored under the key is reused. Otherwise the factory builds
                // one, and any value it replaces has a() called before being dropped.
                if (modelClass.isInstance(viewModel)) {
                    if ((Object) factory instanceof f0.q.b0) {
                        f0.q.w savedStateFactory = (f0.q.w) (f0.q.b0) (Object) factory;
                        SavedStateHandleController.c(viewModel, savedStateFactory.e, savedStateFactory.d);
                    }
                } else {
                    viewModel = (Object) factory instanceof f0.q.b0
                            ? ((f0.q.b0) (Object) factory).b(key, FolioViewModel.class)
                            : factory.a(FolioViewModel.class);
                    f0.q.y previous = store.a.put(key, viewModel);
                    if (previous != null) {
                        previous.a();
                    }
                }
                i0.o.b.d.d(viewModel, "ViewModelProvider(viewMo\u2026.get(FolioVM::class.java)");
                return (FolioViewModel) viewModel;
            }

            public ViewModelInitializer() {
                super(0);
            }
        }
        viewModelLazy2 = g0.d.a.c.a.X(new ViewModelInitializer());
        final class AdapterInitializer extends i0.o.b.e implements i0.o.a.a<FolioAdapter> {
            @Override
            public FolioAdapter a() {
                FolioFragment fragment = FolioFragment.this;
                int index = FolioFragment.DEFAULT_INDEX;
                FolioViewModel viewModel = fragment.getViewModel();
                return new FolioAdapter(viewModel);
            }

            public AdapterInitializer() {
                super(0);
            }
        }
        adapterLazy = g0.d.a.c.a.X(new AdapterInitializer());
    }

    @Override
    public void onViewDestroyed() {
    }

    public final FolioViewModel getViewModel() {
        return (FolioViewModel) ((i0.g) viewModelLazy2).a();
    }

    @Override
    public void S() {
        super.S();
    }

    /**
     * setNoLimits is turned on here and off in g0, each time before the superclass call.
     */
    @Override
    public void f0() {
        setNoLimits(true);
        super.f0();
    }

    @Override
    public void g0() {
        setNoLimits(false);
        super.g0();
    }
}
