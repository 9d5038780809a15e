/*
 * Registry of default message instances keyed by class. It uses a ConcurrentHashMap, so classes
 * can register from any thread, and registering a class again replaces its earlier instance.
 */
package app.proto.codec;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The base of generated messages M with builders B: each class registers its default instance,
 * and dynamicMethod answers the numbered requests of the codec.
 */
public abstract class GeneratedMessageBase<M extends GeneratedMessageBase<M, B>, B> {
    private static final Map<Class<?>, GeneratedMessageBase<?, ?>> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public abstract Object dynamicMethod(int method, Object arg1, Object arg2);

    public static <T extends GeneratedMessageBase<T, ?>> void registerDefaultInstance(Class<T> type, T defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }
}
