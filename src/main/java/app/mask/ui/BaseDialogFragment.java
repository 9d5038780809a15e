/*
 * Base class for dialog fragments. It logs each lifecycle callback under the subclass's simple
 * class name, gives lazy access to an AppGlobal and to an activity-scoped LayoutViewModel, and can
 * toggle the no-limits flag on the dialog window. onDestroyView calls the onDestroyViewCleanup
 * hook after super, so subclasses can release view references there.
 */
package app.mask.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.dl.canvas.LayoutViewModel;
import app.dl.canvas.LayoutViewModelFactory;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.LazyKt;

public class BaseDialogFragment extends DialogFragment {
    /**
     * Taken from the runtime class, so each subclass logs under its own name.
     */
    public String TAG = this.getClass().getSimpleName();
    /**
     * Filled on first access by DialogGlobalSupplier, which prefers the shared AppGlobal.
     */
    protected final Lazy globalLazy = LazyKt.lazy(DialogGlobalSupplier.INSTANCE);


    /**
     * Scoped to the host activity, so each fragment in that activity gets the same LayoutViewModel.
     * requireActivity throws if this runs before attach.
     */
    public final Lazy layoutLazy = LazyKt.lazy(new Function0<LayoutViewModel>() {

        @Override
        public LayoutViewModel invoke() {
            return new ViewModelProvider(requireActivity(), new LayoutViewModelFactory()).get(LayoutViewModel.class);
        }
    });



    public void onDestroyViewCleanup() {}

    @Override
    public void onAttach(Context context) {
        Log.d(this.TAG, "onAttach!!!");
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(this.TAG, "onCreate!!!");
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(this.TAG, "onCreateView!!!");
        // Gives no view by default; subclasses override this to inflate their layout.
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Log.d(this.TAG, "onViewCreated!!!");
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        Log.d(this.TAG, "onDestroyView!!!");
        super.onDestroyView();
        // The hook runs after the base teardown, so subclasses see the view already destroyed.
        this.onDestroyViewCleanup();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        Log.d(this.TAG, "onViewStateRestored!!!");
        super.onViewStateRestored(savedInstanceState);

    }

    @Override
    public void onStart() {
        Log.d(this.TAG, "onStart!!!");
        super.onStart();
    }

    @Override
    public void onStop() {
        Log.d(this.TAG, "onStop!!!");
        super.onStop();
    }

    @Override
    public void onResume() {
        Log.d(this.TAG, "onResume!!!");
        super.onResume();

    }

    @Override
    public void onPause() {
        Log.d(this.TAG, "onPause!!!");
        super.onPause();
    }

    @Override
    public void onDestroy() {
        Log.d(this.TAG, "onDestroy!!!");
        super.onDestroy();
    }

    /**
     * Acts only once getDialog returns a dialog, that is, after onCreateDialog; an earlier call
     * does nothing.
     */
    public void setNoLimits(boolean enabled) {
        final Dialog dialog = getDialog();
        if(dialog != null){
            Window window = dialog.getWindow();
            if (window != null) {
                if (enabled) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                } else {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                }
            }
            return ;
        }
    }
}
