package app.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.dl.canvas.DlViewModel;
import app.dl.canvas.DlViewModelFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the DlViewModel for an activity, reusing the one already kept in that activity's store.
 */
public final class ViewModelInitializer extends Lambda<DlViewModel> implements Function0<DlViewModel> {

    public final BaseActivity activity;

    @Override
    public DlViewModel invoke() {
        ComponentActivity activity = this.activity;
        DlViewModelFactory factory = new DlViewModelFactory();
        // Local and anonymous classes have no canonical name, so they cannot form a key.
        // The key is the prefix plus the class's canonical name, so renaming or moving DlViewModel
        // changes the key.
        // A stored model of the right class is reused rather than replaced.
        Class<DlViewModel> modelClass = DlViewModel.class;
        DlViewModel viewModel = new ViewModelProvider(activity, factory).get(modelClass);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, \u2026get(LayoutVM::class.java)");
        return viewModel;
    }

    public ViewModelInitializer(BaseActivity activity) {
        super(0);
        this.activity = activity;
    }
}
