package app.mask.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.SavedStateHandleController;

import java.util.Objects;

import app.dl.canvas.DlProcessor;
import app.databinding.ResultBaseBinding;
import app.databinding.ResultBinding;
import common.FilterClickListener;
import common.FilterParamsSupplier;
import kr.privatra.ai.R;

/**
 * Fragment showing the photo result with its filter buttons.
 */
public final class DlPhotoFragment extends BaseFragment {

    /**
     * Default value to reset.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Data binding.
     */
    public ResultBaseBinding binding;

    /**
     * ViewModel loader.
     */
    public final i0.c viewModelLazy = g0.d.a.c.a.X(new ViewModelLoader());

    /**
     * DlProcessor.
     */
    public final i0.c processorLazy = g0.d.a.c.a.X(new FilterParamsSupplier(1, this));

    /**
     * Lazy value built by FilterParamsSupplier.
     */
    public final i0.c maskLazy = g0.d.a.c.a.X(new FilterParamsSupplier(2, this));

    /**
     * Lazy value built by FilterParamsSupplier.
     */
    public final i0.c globalLazy = g0.d.a.c.a.X(new FilterParamsSupplier(0, this));

    /**
     * Resets whole result.
     */
    public final void resetResult() {
        // binding is set only in onCreateView. Calling this earlier throws NullPointerException.
        final ResultBaseBinding binding = this.binding;
        binding.ivResult.e();
        final ResultBaseBinding binding2 = this.binding;
        final ImageView ivOriginal = binding2.ivOriginal;
        // 8 is View.GONE, so the original image is hidden and takes no layout space.
        ivOriginal.setVisibility(8);

        ((DlProcessor) ((i0.g) this.processorLazy).a()).processFrame(null, false, DEFAULT_VALUE);
    }

    /**
     * Inflates fragment.
     * @param inflater LayoutInflater.
     * @param container Container.
     * @param bundle SavedInstanceState bundle.
     * @return inflated view.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle bundle) {
        ViewDataBinding binding = f0.m.e.b(inflater, R.layout.fragment_dl_photo, container, false);
        // The cast fails unless fragment_dl_photo produces a ResultBaseBinding.
        this.binding = (ResultBaseBinding) binding;
        E0();
        Objects.requireNonNull((ResultBinding) this.binding);
        // Reading the lazy value here makes the view model exist before onViewCreated runs.
        final GlobalViewModel globalViewModel = (GlobalViewModel) ((i0.g) this.viewModelLazy).a();
        Objects.requireNonNull((ResultBinding) this.binding);

        binding = this.binding;
        return binding.f_2;
    }

    /**
     * Initialize DlPhotoFragment.
     * @param mview Created view.
     * @param savedInstanceState SavedInstance bundle.
     */
    @Override
    public void onViewCreated(final View mview,
                              final Bundle savedInstanceState) {
        super.onViewCreated(mview, savedInstanceState);

        // The result is reset before the filter buttons get listeners, so each new view starts
        // from a cleared result.
        this.resetResult();
        final ResultBaseBinding binding4 = this.binding;
        binding4.btnGanRefresh.setOnClickListener(new FilterClickListener(0, this));
        final ResultBaseBinding binding5 = this.binding;
        binding5.btnMaskFilter.setOnClickListener(new FilterClickListener(1, this));
        final ResultBaseBinding binding6 = this.binding;
        binding6.btnCartoonFilter.setOnClickListener(new FilterClickListener(2, this));
    }

    /**
     * Called on fragment destroyed.
     */
    @Override
    public void S() {
        super.S();
    }

    /**
     * No cached views to clear.
     */
    @Override
    public void onViewDestroyedCache() {
    }

    /**
     * Creates or reuses the GlobalViewModel kept in the fragment's store.
     */
    private final class ViewModelLoader extends i0.o.b.e implements i0.o.a.a<GlobalViewModel> {

        /**
         * Constructor.
         */
        ViewModelLoader() {
            super(0);
        }

        /**
         * Returns the stored view model, creating it with the factory when missing.
         */
        @Override
        public Object a() {
            final f0.q.d0 store = DlPhotoFragment.this.d();
            final GlobalViewModelFactory factory = new GlobalViewModelFactory(DlPhotoFragment.this.F0());
            final String canonicalName = GlobalViewModel.class.getCanonicalName();
            // Local and anonymous classes have no canonical name.
            if (canonicalName == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            // This is the key ViewModelProvider uses by default, so a GlobalViewModel stored
            // through that provider is found and shared here.
            final String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
            f0.q.y viewModel = store.a.get(key);
            // isInstance is false for null, so a missing entry goes to creation.
            if (GlobalViewModel.class.isInstance(viewModel)) {
                if ((Object) factory instanceof f0.q.b0) {
                    final f0.q.w requeryFactory = (f0.q.w) (f0.q.b0) (Object) factory;
                    SavedStateHandleController.c(viewModel, requeryFactory.e, requeryFactory.d);
                }
            } else {
                // A b0 factory creates by key. Any other factory creates by class only.
                viewModel = (Object) factory instanceof f0.q.b0
                        ? ((f0.q.b0) (Object) factory).b(key, GlobalViewModel.class)
                        : factory.a(GlobalViewModel.class);
                // This branch runs only when the slot held nothing or a non-GlobalViewModel. The
                // displaced object gets a() before being dropped.
                final f0.q.y previous = store.a.put(key, viewModel);
                if (previous != null) {
                    previous.a();
                }
            }
            return (GlobalViewModel) viewModel;
        }
    }
}
