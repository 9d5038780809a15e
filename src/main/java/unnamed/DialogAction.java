/*
 * Runs one dialog button action chosen by variant. Variant 0 starts the splash screen's permission
 * check, 1 to 3 confirm or cancel a pending JavaScript dialog result, and 4 and 5 answer an SSL
 * error prompt. Any other variant throws a NullPointerException.
 */
package unnamed;

import android.webkit.JsResult;
import android.webkit.SslErrorHandler;

import app.ui.SplashActivityCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kr.privatra.ai.ui.activity.SplashActivity;

public final class DialogAction extends Lambda<Unit> implements Function0<Unit> {
    public final int variant;
    /**
     * Its type depends on the variant: a SplashActivityCallback, a JsResult that may be null, or
     * an SslErrorHandler.
     */
    public final Object target;

    @Override
    public final Unit invoke() {
        switch (variant) {
            case 0 : {
                SplashActivity.checkPermissions(((SplashActivityCallback)this.target).activity);
                return Unit.INSTANCE;
            }
            case 1: {
                final JsResult jsResult = (JsResult)target;
                // A null result is skipped and the action still completes. Variants 1 and 2 both
                // confirm.
                if (jsResult != null) {
                    jsResult.confirm();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final JsResult jsResult = (JsResult)target;
                if (jsResult != null) {
                    jsResult.confirm();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                final JsResult jsResult = (JsResult)target;
                if (jsResult != null) {
                    // Cancelling tells the web view the dialog was dismissed, which frees the page
                    // that is waiting on it.
                    jsResult.cancel();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ((SslErrorHandler)target).proceed();
                return Unit.INSTANCE;
            }
            case 5: {
                ((SslErrorHandler)target).cancel();
                return Unit.INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }

    public DialogAction(int variant, Object target) {
        super(0);
        this.variant = variant;
        this.target = target;
    }
}
