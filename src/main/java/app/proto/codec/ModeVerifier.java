/*
 * Stateless singleton; the private constructor makes INSTANCE the only instance there is.
 */
package app.proto.codec;

/**
 * Checks a message's mode values; one instance serves all.
 */
public final class ModeVerifier {
    public static final ModeVerifier INSTANCE = new ModeVerifier();

    private ModeVerifier() {
    }
}
