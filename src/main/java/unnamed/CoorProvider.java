package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kr.privatra.ai.api.model.Coor;
import kr.privatra.ai.api.model.SttDlResult;

public final class CoorProvider extends Lambda<Coor> implements Function0<Coor> {
    public final int $switch_field;
    public final Object $this_toCoor;

    @Override
    public final Coor invoke() {
        final int $switch_field = this.$switch_field;
        if ($switch_field == 0) {
            return new Coor(((Number)((List)((SttDlResult)this.$this_toCoor).getCoor().get(2)).get(0)).floatValue(), ((Number)((List)((SttDlResult)this.$this_toCoor).getCoor().get(2)).get(1)).floatValue());
        }
        if ($switch_field == 1) {
            return new Coor(((Number)((List)((SttDlResult)this.$this_toCoor).getCoor().get(1)).get(0)).floatValue(), ((Number)((List)((SttDlResult)this.$this_toCoor).getCoor().get(1)).get(1)).floatValue());
        }
        if ($switch_field == 2) {
            return new Coor(((Number)((List)((SttDlResult)this.$this_toCoor).getCoor().get(3)).get(0)).floatValue(), ((Number)((List)((SttDlResult)this.$this_toCoor).getCoor().get(3)).get(1)).floatValue());
        }
        if ($switch_field != 3) {
            throw null;
        }
        return new Coor(((Number)((List)((SttDlResult)this.$this_toCoor).getCoor().get(0)).get(0)).floatValue(), ((Number)((List)((SttDlResult)this.$this_toCoor).getCoor().get(0)).get(1)).floatValue());
    }

    public CoorProvider(int switchField, Object result) {
        super(0);
        this.$switch_field = switchField;
        this.$this_toCoor = result;
    }
}
