/*
 * Builds one Coor from a result's coordinate list, choosing the point by variant: 0 reads index 2,
 * 1 reads index 1, 2 reads index 3 and 3 reads index 0. Each point is a list whose first two
 * numbers become the float x and y.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kr.privatra.ai.api.model.Coor;
import kr.privatra.ai.api.model.SttDlResult;

public final class CoorProvider extends Lambda<Coor> implements Function0<Coor> {
    public final int variant;
    public final Object result;

    @Override
    public final Coor invoke() {
        final int variant = this.variant;
        if (variant == 0) {
            // Example: if getCoor() is [[1,2],[3,4],[5,6],[7,8]], variant 0 returns Coor(5.0,
            // 6.0). With fewer than four points, variant 2 throws IndexOutOfBoundsException.
            // Values are read when invoked, not at construction.
            return new Coor(((Number)((List)((SttDlResult)this.result).getCoor().get(2)).get(0)).floatValue(), ((Number)((List)((SttDlResult)this.result).getCoor().get(2)).get(1)).floatValue());
        }
        if (variant == 1) {
            return new Coor(((Number)((List)((SttDlResult)this.result).getCoor().get(1)).get(0)).floatValue(), ((Number)((List)((SttDlResult)this.result).getCoor().get(1)).get(1)).floatValue());
        }
        if (variant == 2) {
            return new Coor(((Number)((List)((SttDlResult)this.result).getCoor().get(3)).get(0)).floatValue(), ((Number)((List)((SttDlResult)this.result).getCoor().get(3)).get(1)).floatValue());
        }
        if (variant != 3) {
            throw null;
        }
        return new Coor(((Number)((List)((SttDlResult)this.result).getCoor().get(0)).get(0)).floatValue(), ((Number)((List)((SttDlResult)this.result).getCoor().get(0)).get(1)).floatValue());
    }

    public CoorProvider(int variant, Object result) {
        super(0);
        this.variant = variant;
        this.result = result;
    }
}
