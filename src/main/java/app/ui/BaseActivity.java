/*
 * Base activity that, on creation, reads the status and navigation bar heights from system
 * dimension resources and decides whether software keys exist by comparing the real display size
 * with the app's display metrics. All three results go into a lazily obtained LayoutViewModel.
 * Lifecycle callbacks log under the subclass's name and then delegate. A fragment-replacement
 * helper acts only when the instance is a MainActivity.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.dl.canvas.LayoutViewModel;
import app.dl.canvas.ScreenHelper;
import app.mask.ui.BaseFragment;

import kr.privatra.ai.R;
import kr.privatra.ai.ui.activity.MainActivity;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Tag for each subclass, because getClass returns the runtime class; for example, a
     * MainActivity logs as "MainActivity".
     */
    public String tag = this.getClass().getSimpleName();
    /**
     * Resolves the shared AppGlobal through SingletonInitializer on first access.
     */
    public final Lazy singleton = LazyKt.lazy(SingletonInitializer.INSTANCE);
    /**
     * Resolved in onCreate through ViewModelInitializer, which ties the model to this activity's
     * ViewModel store.
     */
    public final Lazy layoutViewModel = LazyKt.lazy(new ViewModelInitializer(this));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(this.tag, "onCreate!!!");
        super.onCreate(savedInstanceState);
        // Read after super.onCreate, so the model store is requested from an activity whose base
        // setup has finished.
        LayoutViewModel layoutVM = (LayoutViewModel) this.layoutViewModel.getValue();
        // 화면의 status bar, navigation bar 크기 파악
        ScreenHelper screenHelper = ScreenHelper.instance;
        // Falls back to a new helper built with null when no shared instance exists. Its context
        // must still be set, or the check below throws UninitializedPropertyAccessException and
        // onCreate fails.
        if (screenHelper == null) {
            screenHelper = new ScreenHelper(null);
        }
        Context theContext = screenHelper.context;
        if (theContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        int statusBarHeight = 0;
        // getIdentifier returns 0 for a missing resource, so the height stays 0 instead of
        // throwing. A found dimension becomes whole pixels; for example, 24dp at density 3.0 gives
        // 72.
        int statusBarResId = theContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarResId > 0) {
            theContext = screenHelper.context;
            if (theContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
            statusBarHeight = theContext.getResources().getDimensionPixelSize(statusBarResId);
        }
        // Measures the navigation bar height the same way, with the same fallback and the same
        // context rule.
        screenHelper = ScreenHelper.instance;
        if (screenHelper == null) {
            screenHelper = new ScreenHelper(null);
        }
        theContext = screenHelper.context;
        if (theContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        int navigationBarHeight = 0;
        int navigationBarResId = theContext.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (navigationBarResId > 0) {
            theContext = screenHelper.context;
            if (theContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
            navigationBarHeight = theContext.getResources().getDimensionPixelSize(navigationBarResId);
        }
        // statusBarHeight receives the status bar height and navigationBarHeight the navigation
        // bar height.
        layoutVM.statusBarHeight.setValue(statusBarHeight);
        layoutVM.navigationBarHeight.setValue(navigationBarHeight);
        Log.d(this.tag, "status bar height= " + statusBarHeight);
        Log.d(this.tag, "navigation bar height= " + navigationBarHeight);

        /*
        현재 기기의 하드웨어 방식 버튼 유무 파악하기
         */
        Display display = this.getDisplay();
        // When there is no display, hasSoftwareKeys is left unset.
        if( null != display){
            screenHelper = ScreenHelper.instance;
            if (screenHelper == null) {
                screenHelper = new ScreenHelper(null);
            }
            Intrinsics.checkNotNullExpressionValue(display, "display");
            // 실제 화면 크기가 앱 표시 영역보다 크면 소프트웨어 키가 있는 것으로 본다
            boolean hasKey = false;
            DisplayMetrics realMetrics = new DisplayMetrics();
            display.getRealMetrics(realMetrics);
            // A positive gap on either axis counts as software keys. For example, a real height of
            // 2400 against 2280 usable pixels gives a gap of 120 and true; equal sizes give false.
            if (realMetrics.widthPixels - screenHelper.getDisplayMetrics().widthPixels > 0 || realMetrics.heightPixels - screenHelper.getDisplayMetrics().heightPixels > 0) {
                hasKey = true;
            }
            layoutVM.hasSoftwareKeys.setValue(hasKey);
            Log.d(this.tag, "has software key?= "+ hasKey);
        } else {
            Log.d(this.tag, "디스플레이는 널이다");
        }
    }

    /**
     * Each lifecycle override only logs its own name under the tag before delegating to the
     * superclass.
     */
    @Override
    public void onStart() {
        Log.d(this.tag, "onStart!!!");
        super.onStart();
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
    public void onRestart() {
        Log.d(this.tag, "onRestart!!!");
        super.onRestart();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Kotlin's parameter check rejects a null bundle before the superclass sees it.
        Intrinsics.checkNotNullParameter(savedInstanceState, "savedInstanceState");
        Log.d(this.tag, "onRestoreInstanceState!!!");
        super.onRestoreInstanceState(savedInstanceState);
    }


    /**
     * On any subclass other than MainActivity, the call does nothing and raises no error.
     */
    public final void replaceFragment(BaseFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        BaseActivity activity = null;
        if (this instanceof MainActivity) {
            activity = this;
        }
        MainActivity mainActivity = (MainActivity) activity;
        if (mainActivity != null) {
            FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Replaces whatever fragment sits in R.id.container. commit schedules the change
            // instead of applying it at once, and it fails if the activity's state is already
            // saved.
            transaction.replace(R.id.container, fragment);
            transaction.commit();
        }
    }
}
