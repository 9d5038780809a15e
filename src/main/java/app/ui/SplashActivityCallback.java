package app.ui;

import g0.d.c.r.o;
import g0.d.c.r.d;

import kr.privatra.ai.ui.activity.SplashActivity;

/**
 * Carries the splash activity and result handler; OpenStoreUrlAction reaches the activity through
 * it.
 */
public final class SplashActivityCallback implements o {

    public final SplashActivity activity;
    public final d resultHandler;

    public SplashActivityCallback(SplashActivity activity, d resultHandler) {
        this.activity = activity;
        this.resultHandler = resultHandler;
    }
}
