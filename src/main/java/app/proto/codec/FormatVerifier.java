/*
 * Stateless singleton; the private constructor leaves INSTANCE as the only one.
 */
package app.proto.codec;

/**
 * Checks a message's format values; one instance serves all.
 */
public final class FormatVerifier {
    public static final FormatVerifier INSTANCE = new FormatVerifier();

    private FormatVerifier() {
    }
}
