/*
 * Cancels a Retrofit Call when run as a one-argument callback, and ignores the Throwable cause it
 * is given. Variants 0, 1 and 2 all do the same cancel. Any other variant throws a
 * NullPointerException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import retrofit2.Call;

public final class CancelHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final int variant;
    /**
     * Held as Object and cast to Call only when the handler runs, so a value that is not a Call
     * fails with ClassCastException at that point.
     */
    public final Object call;

    @Override
    public final Unit invoke(final Throwable cause) {
        final int variant = this.variant;
        if (variant != 0) {
            if (variant == 1) {
                ((Call)this.call).cancel();
                return Unit.INSTANCE;
            }
            if (variant != 2) {
                throw null;
            }
            ((Call)this.call).cancel();
            return Unit.INSTANCE;
        }
        else {
            ((Call)this.call).cancel();
            return Unit.INSTANCE;
        }
    }

    public CancelHandler(int variant, Object call) {
        super(1);
        this.variant = variant;
        this.call = call;
    }
}
