/*
 * Zero-argument action that opens the version's store URL with a VIEW intent and finishes the
 * activity held by the given SplashActivityCallback.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kr.privatra.ai.api.model.SttAppVersion;

public final class OpenStoreUrlAction extends Lambda<Unit> implements Function0<Unit> {
    public final SttAppVersion version;
    public final SplashActivityCallback listener;

    @Override
    public Unit invoke() {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(version.getStoreUrl()));
        listener.activity.startActivity(intent);
        // Finishing the splash means returning from the store does not land back on the splash
        // screen.
        listener.activity.finish();
        return Unit.INSTANCE;
    }

    public OpenStoreUrlAction(SttAppVersion version, SplashActivityCallback listener) {
        super(0);
        this.version = version;
        this.listener = listener;
    }
}
