/*
 * Lazily yields one point of a Character's coordinate list as a Coor, for callers that expect a
 * Function0. Variant chooses which entry of getCoor() is read; each entry is itself a list whose
 * first two numbers become x and y as floats.
 */
package unnamed;

import java.util.List;

import kr.privatra.ai.api.model.Coor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CharacterCoorSupplier extends Lambda<Coor> implements Function0<Coor> {
	public final int variant;
	public final Object character;

	// Each variant builds a Coor from one point of the character's coordinate list.
	@Override
	public final Coor invoke() {
		// The variant-to-index mapping is not in order: variant 0 reads point 2, 1 reads point 1,
		// 2 reads point 3, 3 reads point 0. getCoor() must hold at least four points with two
		// Number entries each, or get() throws; variant 0 on [[1,2],[3,4],[5,6],[7,8]] gives
		// Coor(5.0, 6.0).
		switch (variant) {
			case 0:
				return new Coor(((Number) ((List) ((kr.privatra.ai.api.model.Character) character).getCoor().get(2)).get(0)).floatValue(), ((Number) ((List) ((kr.privatra.ai.api.model.Character) character).getCoor().get(2)).get(1)).floatValue());
			case 1:
				return new Coor(((Number) ((List) ((kr.privatra.ai.api.model.Character) character).getCoor().get(1)).get(0)).floatValue(), ((Number) ((List) ((kr.privatra.ai.api.model.Character) character).getCoor().get(1)).get(1)).floatValue());
			case 2:
				return new Coor(((Number) ((List) ((kr.privatra.ai.api.model.Character) character).getCoor().get(3)).get(0)).floatValue(), ((Number) ((List) ((kr.privatra.ai.api.model.Character) character).getCoor().get(3)).get(1)).floatValue());
			case 3:
				return new Coor(((Number) ((List) ((kr.privatra.ai.api.model.Character) character).getCoor().get(0)).get(0)).floatValue(), ((Number) ((List) ((kr.privatra.ai.api.model.Character) character).getCoor().get(0)).get(1)).floatValue());
			default:
				throw null;
		}
	}

	public CharacterCoorSupplier(int variant, Object character) {
		// Arity 0 matches Function0, whose invoke takes no arguments.
		super(0);
		this.variant = variant;
		this.character = character;
	}
}
