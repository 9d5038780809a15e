package app.proto.codec;

/**
 * Maps keys of type K to values of type V.
 */
public interface ValueConverter<K, V> {
}
