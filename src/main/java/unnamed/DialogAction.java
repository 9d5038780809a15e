package unnamed;

import android.webkit.JsResult;
import android.webkit.SslErrorHandler;

import app.ui.SplashActivityCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kr.privatra.ai.ui.activity.SplashActivity;

public final class DialogAction extends Lambda<Unit> implements Function0<Unit> {
    public final int $switch_field;
    public final Object $this_onPermissionDenied;

    @Override
    public final Unit invoke() {
        switch ($switch_field) {
            case 0 : {
                SplashActivity.checkPermissions(((SplashActivityCallback)this.$this_onPermissionDenied).activity);
                return Unit.INSTANCE;
            }
            case 1: {
                final JsResult jsResult = (JsResult)$this_onPermissionDenied;
                if (jsResult != null) {
                    jsResult.confirm();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final JsResult jsResult2 = (JsResult)$this_onPermissionDenied;
                if (jsResult2 != null) {
                    jsResult2.confirm();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                final JsResult jsResult3 = (JsResult)$this_onPermissionDenied;
                if (jsResult3 != null) {
                    jsResult3.cancel();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ((SslErrorHandler)$this_onPermissionDenied).proceed();
                return Unit.INSTANCE;
            }
            case 5: {
                ((SslErrorHandler)$this_onPermissionDenied).cancel();
                return Unit.INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }

    public DialogAction(int switchField, Object target) {
        super(0);
        this.$switch_field = switchField;
        this.$this_onPermissionDenied = target;
    }
}
