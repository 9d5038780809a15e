/*
 * Runnable that moves from the splash activity to MainActivity with extras naming a method type
 * and a target fragment, then finishes the splash.
 */
package app.ui;

import android.content.Intent;

import kr.privatra.ai.ui.activity.MainActivity;
import kr.privatra.ai.ui.activity.SplashActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DelayedMainLauncher implements Runnable {

    public final SplashActivity activity;

    @Override
    public final void run() {
        // CLEAR_TOP together with SINGLE_TOP reuses a MainActivity already in the task instead of
        // stacking a new one.
        Intent intent = (new Intent(this.activity, MainActivity.class)).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(this, MainActivit\u2026FLAG_ACTIVITY_SINGLE_TOP)");
        intent.putExtra("method_type", "method_type_go_fragment");
        intent.putExtra("target_fragment", "folio_fragmnet");
        this.activity.startActivity(intent);
        this.activity.finish();
    }

    public DelayedMainLauncher(SplashActivity activity) {
        super();
        this.activity = activity;
    }
}
