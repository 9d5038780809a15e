package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import retrofit2.Call;

public final class CancelHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final int $switch_field;
    public final Object $this_cancelCall;

    @Override
    public final Unit invoke(final Throwable cause) {
        final int $switch_field = this.$switch_field;
        if ($switch_field != 0) {
            if ($switch_field == 1) {
                ((Call)this.$this_cancelCall).cancel();
                return Unit.INSTANCE;
            }
            if ($switch_field != 2) {
                throw null;
            }
            ((Call)this.$this_cancelCall).cancel();
            return Unit.INSTANCE;
        }
        else {
            ((Call)this.$this_cancelCall).cancel();
            return Unit.INSTANCE;
        }
    }

    public CancelHandler(int switchField, Object cancelCall) {
        super(1);
        this.$switch_field = switchField;
        this.$this_cancelCall = cancelCall;
    }
}
