package app.ui;

import android.content.Intent;
import android.net.Uri;

import kr.privatra.ai.api.model.SttAppVersion;

public final class OpenStoreUrlAction extends i0.o.b.e implements i0.o.a.a<i0.j> {
    public final SttAppVersion version;
    public final SplashActivityCallback activity;

    @Override
    public Object a() {
        // Opens the store link from the version info in whatever app handles ACTION_VIEW.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(version.getStoreUrl()));
        activity.activity.startActivity(intent);
        // finish runs only if startActivity returns normally.
        activity.activity.finish();
        return i0.j.a;
    }

    public OpenStoreUrlAction(SttAppVersion version, SplashActivityCallback activity) {
        super(0);
        this.version = version;
        this.activity = activity;
    }
}
