/*
 * Stateless singleton; the private constructor leaves INSTANCE as the only instance.
 */
package app.proto.codec;

/**
 * Checks a message's level values; one instance serves all.
 */
public final class LevelVerifier {
    public static final LevelVerifier INSTANCE = new LevelVerifier();

    private LevelVerifier() {
    }
}
