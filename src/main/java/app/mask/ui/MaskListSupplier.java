/*
 * Builds the list of masks shown while the mask filter is selected; ItemViewModel wraps the shared
 * INSTANCE in a lazy, so each view model builds the list once, on first access.
 */
package app.mask.ui;

import java.util.ArrayList;

import kr.privatra.ai.R;
import kr.privatra.ai.api.model.Mask;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the default mask list.
 */
public final class MaskListSupplier extends Lambda<ArrayList<Mask>> implements Function0<ArrayList<Mask>> {

    /**
     * Self instance.
     */
    public static final MaskListSupplier INSTANCE = new MaskListSupplier();

    /**
     * Returns mask list during first access.
     */
    @Override
    public ArrayList<Mask> invoke() {
        // MaskVisibilityObserver submits this list to the mask adapter unchanged, so the order
        // here is the order shown.
        ArrayList<Mask> masks = new ArrayList<>();
        masks.add(new Mask("surgical", R.drawable.img_surgical_200px, true));
        masks.add(new Mask("N95", R.drawable.img_n95_200px, false, 4));
        masks.add(new Mask("KN95", R.drawable.img_kn95_200px, false, 4));
        masks.add(new Mask("cloth", R.drawable.img_cloth_200px, false, 4));
        masks.add(new Mask("gas", R.drawable.img_gas_200px, false, 4));
        masks.add(new Mask("surgical_blue", R.drawable.img_surgical_blue_200px, false, 4));
        return masks;
    }

    /**
     * Self constructor.
     */
    public MaskListSupplier() {
        // The arity passed to Lambda is 0, matching Function0's argument-free invoke.
        super(0);
    }
}
