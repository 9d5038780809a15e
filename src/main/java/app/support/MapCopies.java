/*
 * Static helpers only; the private constructor keeps the class from being instantiated.
 */
package app.support;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Small helpers shared by generated code.
 */
public final class MapCopies {

    private MapCopies() {
    }

    /**
     * A read-only copy of the map; later changes to the map don't show in it.
     */
    public static <K, V> Map<K, V> unmodifiableCopy(Map<K, V> map) {
        // The HashMap copy doesn't keep the source's order, and a null map throws
        // NullPointerException.
        return Collections.unmodifiableMap(new HashMap<>(map));
    }
}
