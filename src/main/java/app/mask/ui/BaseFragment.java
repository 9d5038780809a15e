/*
 * Base class for screen fragments hosted in a BaseActivity. It logs lifecycle callbacks, gives
 * lazy access to an AppGlobal and an activity-scoped LayoutViewModel, and toggles flags on the
 * host activity's window. It also swaps fragments inside MainActivity's container. Each window
 * helper goes through getBaseActivity and does nothing when the host is not a BaseActivity.
 */
package app.mask.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.main.core.AppGlobal;
import app.dl.canvas.LayoutViewModel;
import app.dl.canvas.LayoutViewModelFactory;
import app.ui.BaseActivity;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kr.privatra.ai.R;
import kr.privatra.ai.ui.activity.MainActivity;
import kotlin.LazyKt;

public class BaseFragment extends Fragment {
    /**
     * Taken from the runtime class, so each subclass logs under its own name.
     */
    public String tag = this.getClass().getSimpleName();
    public final Lazy globalLazy = LazyKt.lazy(FragmentGlobalSupplier.INSTANCE);
    /**
     * Activity-scoped, so sibling fragments in the same activity share this LayoutViewModel.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new Function0<LayoutViewModel>() {
        @Override
        public LayoutViewModel invoke() {
            return new ViewModelProvider(BaseFragment.this.requireActivity(), new LayoutViewModelFactory()).get(LayoutViewModel.class);
        }
    });

    /**
     * The first call creates or fetches the view model, which needs the fragment to be attached.
     */
    public final LayoutViewModel getLayoutViewModel() {
        return (LayoutViewModel)this.viewModelLazy.getValue();
    }

    public final AppGlobal getGlobal() {
        return (AppGlobal)this.globalLazy.getValue();
    }

    /**
     * Acts only when the host is a MainActivity and does nothing otherwise; the transaction is
     * queued by commit, not run at once.
     */
    public final void replaceFragment(BaseFragment fragment) {
        BaseActivity activity = getBaseActivity();
        if (activity != null) {
            MainActivity mainActivity = !(activity instanceof MainActivity) ? null : (MainActivity) activity;
            if (mainActivity != null) {
                FragmentManager manager = mainActivity.getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                String name = activity.tag;
                // The back-stack entry is named with the activity's tag, so a back press brings
                // back the fragment being replaced.
                transaction.addToBackStack(name);
                // R.id.container must be a view in MainActivity's layout to hold the new fragment.
                transaction.replace(R.id.container, fragment);
                transaction.commit();
            }
        }
    }

    public void onViewDestroyed() {
    }

    @Override
    public void onAttach(Context context) {
        Log.d(this.tag, "onAttach!!!");
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(this.tag, "onCreate!!!");
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(this.tag, "onCreateView!!!");
        // Gives no view by default; subclasses override this to inflate their layout.
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Log.d(this.tag, "onViewCreated!!!");
    }

    @Override
    public void onDestroyView() {
        Log.d(this.tag, "onDestroyView!!!");
        super.onDestroyView();
        // The hook runs after the base teardown, so subclasses see the view already destroyed.
        this.onViewDestroyed();
    }

    @Override
    public void onStart() {
        Log.d(this.tag, "onStart!!!");
        super.onStart();
    }

    @Override
    public void onStop() {
        Log.d(this.tag, "onStop!!!");
        super.onStop();
    }

    @Override
    public void onResume() {
        Log.d(this.tag, "onResume!!!");
        super.onResume();
    }

    @Override
    public void onPause() {
        Log.d(this.tag, "onPause!!!");
        super.onPause();
    }

    @Override
    public void onDestroy() {
        Log.d(this.tag, "onDestroy!!!");
        super.onDestroy();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        Log.d(this.tag, "onViewStateRestored!!!");
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * Changes the activity's window, so the setting stays after this fragment leaves unless it is
     * cleared.
     */
    public void setFullscreen(boolean enabled) {
        Window window = null;
        BaseActivity activity = this.getBaseActivity();
        if (activity != null) {
            window = activity.getWindow();
        }

        if (window != null) {
            if (enabled) {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }

    }

    /**
     * Whether the host activity's window is full screen, as setFullscreen leaves it.
     */
    public boolean getFullscreen() {
        BaseActivity activity = this.getBaseActivity();
        // Example: when the window flags include FLAG_FULLSCREEN, the mask is nonzero and the
        // result is true; a host that is not a BaseActivity gives false.
        return activity != null && (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    public void setNoLimits(boolean enabled) {
        Window window = null;
        BaseActivity activity = this.getBaseActivity();
        if (activity != null) {
            window = activity.getWindow();
        }

        if (window != null) {
            if (enabled) {
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }
        }

    }

    /**
     * Like setFullscreen, this changes the shared activity window, not just this fragment.
     */
    public void setKeepScreenOn(boolean enabled) {
        Window window = null;
        BaseActivity activity = this.getBaseActivity();
        if (activity != null) {
            window = activity.getWindow();
        }

        if (window != null) {
            if (enabled) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }

    }

    /**
     * Whether the host activity's window keeps the screen on, as setKeepScreenOn leaves it.
     */
    public boolean getKeepScreenOn() {
        BaseActivity activity = this.getBaseActivity();
        return activity != null && (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached; a host that
     * is not a BaseActivity yields null.
     */
    public final BaseActivity getBaseActivity() {
        FragmentActivity activity = this.requireActivity();
        return (BaseActivity)(!(activity instanceof BaseActivity) ? null : activity);
    }

    public BaseFragment() {
    }
}
