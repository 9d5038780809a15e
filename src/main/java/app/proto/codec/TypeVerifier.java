/*
 * Stateless singleton; the private constructor makes INSTANCE the only one.
 */
package app.proto.codec;

/**
 * Checks a message's type values; one instance serves all.
 */
public final class TypeVerifier {
    public static final TypeVerifier INSTANCE = new TypeVerifier();

    private TypeVerifier() {
    }
}
