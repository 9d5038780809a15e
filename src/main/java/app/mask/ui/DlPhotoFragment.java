package app.mask.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.dl.canvas.DlProcessor;
import app.databinding.ResultBaseBinding;
import app.databinding.ResultBinding;
import unnamed.FilterClickListener;
import unnamed.PhotoProcessorSupplier;
import kr.privatra.ai.R;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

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
    public final Lazy viewModelLazy = LazyKt.lazy(new ViewModelLoader());

    /**
     * DlProcessor.
     */
    public final Lazy processorLazy = LazyKt.lazy(new PhotoProcessorSupplier(1, this));

    /**
     * Lazy value built by PhotoProcessorSupplier.
     */
    public final Lazy maskProcessor = LazyKt.lazy(new PhotoProcessorSupplier(2, this));

    /**
     * Lazy value built by PhotoProcessorSupplier.
     */
    public final Lazy cartoonProcessor = LazyKt.lazy(new PhotoProcessorSupplier(0, this));

    /**
     * The binding, for the click listeners and processors built around this fragment.
     */
    public static ResultBaseBinding getBinding(DlPhotoFragment fragment) {
        return fragment.binding;
    }

    /**
     * Refresh: a new generated face replaces the current one and its filter results.
     */
    public final void takePhoto() {
        resetResult();
    }

    /**
     * Resets whole result.
     */
    public final void resetResult() {
        // binding is set only in onCreateView. Calling this earlier throws NullPointerException.
        this.binding.ivResult.clearResults();
        final ImageView ivOriginal = this.binding.ivOriginal;
        // 8 is View.GONE, so the original image is hidden and takes no layout space.
        ivOriginal.setVisibility(View.GONE);

        ((DlProcessor) this.processorLazy.getValue()).processFrame(null, false, DEFAULT_VALUE);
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
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dl_photo, container, false);
        // The cast fails unless fragment_dl_photo produces a ResultBaseBinding.
        this.binding = (ResultBaseBinding) binding;
        getLayoutViewModel();
        Objects.requireNonNull((ResultBinding) this.binding);
        // Reading the lazy value here makes the view model exist before onViewCreated runs.
        final GlobalViewModel globalViewModel = (GlobalViewModel) this.viewModelLazy.getValue();
        Objects.requireNonNull((ResultBinding) this.binding);

        binding = this.binding;
        return binding.getRoot();
    }

    /**
     * Initialize DlPhotoFragment.
     * @param view Created view.
     * @param savedInstanceState SavedInstance bundle.
     */
    @Override
    public void onViewCreated(final View view,
                              final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The result is reset before the filter buttons get listeners, so each new view starts
        // from a cleared result.
        this.resetResult();
        this.binding.btnGanRefresh.setOnClickListener(new FilterClickListener(0, this));
        this.binding.btnMaskFilter.setOnClickListener(new FilterClickListener(2, this));
        this.binding.btnCartoonFilter.setOnClickListener(new FilterClickListener(1, this));
    }

    /**
     * Called on fragment destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * No cached views to clear.
     */
    @Override
    public void onViewDestroyed() {
    }

    /**
     * Creates or reuses the GlobalViewModel kept in the fragment's store.
     */
    private final class ViewModelLoader extends Lambda<GlobalViewModel> implements Function0<GlobalViewModel> {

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
        public GlobalViewModel invoke() {
            final GlobalViewModelFactory factory = new GlobalViewModelFactory(DlPhotoFragment.this.getGlobal());
            // Local and anonymous classes have no canonical name.
            // This is the key ViewModelProvider uses by default, so a GlobalViewModel stored
            // through that provider is found and shared here.
            final GlobalViewModel viewModel = new ViewModelProvider(DlPhotoFragment.this, factory).get(GlobalViewModel.class);
            return viewModel;
        }
    }
}
