package app.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.SavedStateHandleController;

import f0.q.b0;
import f0.q.d0;
import f0.q.y;

import app.dl.canvas.DlViewModel;
import app.dl.canvas.DlViewModelFactory;

/**
 * Builds the DlViewModel for an activity, reusing the one already kept in that activity's store.
 */
public final class ViewModelInitializer extends i0.o.b.e implements i0.o.a.a<DlViewModel> {

    public final BaseActivity activity;

    @Override
    public Object a() {
        ComponentActivity activity = this.activity;
        DlViewModelFactory factory = new DlViewModelFactory();
        d0 viewModelStore = activity.d();
        // Local and anonymous classes have no canonical name, so they cannot form a key.
        String canonicalName = DlViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<DlViewModel> modelClass = DlViewModel.class;
        // The key is the prefix plus the class's canonical name, so renaming or moving DlViewModel
        // changes the key.
        String key = g0.a.a.a.a.f("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        y viewModel = viewModelStore.a.get(key);
        // A stored model of the right class is reused rather than replaced.
        if (modelClass.isInstance(viewModel)) {
            if ((Object) factory instanceof b0) {
                f0.q.w savedStateFactory = (f0.q.w) (b0) (Object) factory;
                SavedStateHandleController.c(viewModel, savedStateFactory.e, savedStateFactory.d);
            }
        }
        else {
            viewModel = (Object) factory instanceof b0 ? ((b0) (Object) factory).b(key, DlViewModel.class) : factory.a(DlViewModel.class);
            // If put replaced an earlier entry, that entry gets its a() call here.
            y it = viewModelStore.a.put(key, viewModel);
            if (it != null) {
                it.a();
            }
        }
        i0.o.b.d.d(viewModel, "ViewModelProvider(this, \u2026get(LayoutVM::class.java)");
        return (DlViewModel) viewModel;
    }

    public ViewModelInitializer(BaseActivity activity) {
        super(0);
        this.activity = activity;
    }
}
