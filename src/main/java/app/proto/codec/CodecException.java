/*
 * Checked codec failure; because it is an IOException, catching IOException also catches it.
 */
package app.proto.codec;

import java.io.IOException;

/**
 * A message could not be encoded or decoded.
 */
public class CodecException extends IOException {
    public CodecException() {
    }

    public CodecException(Throwable cause) {
        super(cause);
    }
}
