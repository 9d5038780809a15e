/*
 * Decoding-failure subtype of CodecException, optionally wrapping an underlying cause.
 */
package app.proto.codec;

public final class DecodeException extends CodecException {
    public DecodeException() {
    }

    public DecodeException(Throwable cause) {
        super(cause);
    }
}
