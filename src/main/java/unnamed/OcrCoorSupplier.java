/*
 * Lazily reads one point of an SttOcrResult's coordinate list as a Coor, for callers expecting a
 * Function0. Each point is a list whose first two numbers become x and y as floats.
 */
package unnamed;

import java.util.List;

import kr.privatra.ai.api.model.Coor;
import kr.privatra.ai.api.model.SttOcrResult;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OcrCoorSupplier extends Lambda<Coor> implements Function0<Coor> {
	public final int variant;
	public final Object sttResult;

	// Each variant builds a Coor from one point of the result's coordinate list.
	@Override
	public final Coor invoke() {
		// Variant 0 reads point 2, 1 reads point 1, 2 reads point 3, 3 reads point 0. getCoor()
		// needs four points or get() throws; for [[0,0],[10,0],[10,5],[0,5]] variant 2 returns
		// Coor(0.0, 5.0).
		switch (variant) {
			case 0:
				return new Coor(((Number) ((List) ((SttOcrResult) sttResult).getCoor().get(2)).get(0)).floatValue(), ((Number) ((List) ((SttOcrResult) sttResult).getCoor().get(2)).get(1)).floatValue());
			case 1:
				return new Coor(((Number) ((List) ((SttOcrResult) sttResult).getCoor().get(1)).get(0)).floatValue(), ((Number) ((List) ((SttOcrResult) sttResult).getCoor().get(1)).get(1)).floatValue());
			case 2:
				return new Coor(((Number) ((List) ((SttOcrResult) sttResult).getCoor().get(3)).get(0)).floatValue(), ((Number) ((List) ((SttOcrResult) sttResult).getCoor().get(3)).get(1)).floatValue());
			case 3:
				return new Coor(((Number) ((List) ((SttOcrResult) sttResult).getCoor().get(0)).get(0)).floatValue(), ((Number) ((List) ((SttOcrResult) sttResult).getCoor().get(0)).get(1)).floatValue());
			default:
				throw null;
		}
	}

	public OcrCoorSupplier(int variant, Object sttResult) {
		super(0);
		this.variant = variant;
		this.sttResult = sttResult;
	}
}
