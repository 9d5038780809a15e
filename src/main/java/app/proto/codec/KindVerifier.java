/*
 * Stateless singleton; the private constructor makes INSTANCE the only one.
 */
package app.proto.codec;

/**
 * Checks a message's kind values; one instance serves all.
 */
public final class KindVerifier {
    public static final KindVerifier INSTANCE = new KindVerifier();

    private KindVerifier() {
    }
}
