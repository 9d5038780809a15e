package app.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.dl.canvas.LayoutViewModel;
import app.dl.canvas.LayoutViewModelFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Makes the LayoutViewModel for an activity, reusing the one already kept in that activity's store.
 */
public final class ViewModelInitializer extends Lambda<LayoutViewModel> implements Function0<LayoutViewModel> {

    public final BaseActivity activity;

    @Override
    public LayoutViewModel invoke() {
        ComponentActivity activity = this.activity;
        LayoutViewModelFactory factory = new LayoutViewModelFactory();
        // Local and anonymous classes have no canonical name, so they cannot form a key.
        // The key is the prefix plus the class's canonical name, so renaming or moving
        // LayoutViewModel changes the key.
        // A stored model of the right class is reused rather than replaced.
        Class<LayoutViewModel> modelClass = LayoutViewModel.class;
        LayoutViewModel viewModel = new ViewModelProvider(activity, factory).get(modelClass);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, \u2026get(LayoutVM::class.java)");
        return viewModel;
    }

    public ViewModelInitializer(BaseActivity activity) {
        super(0);
        this.activity = activity;
    }
}
