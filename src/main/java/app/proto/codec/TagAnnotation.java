/*
 * Implements the Protobuf annotation interface directly, so encoder code can receive a tag and an
 * encoding without a declared annotation; annotationType reports Protobuf.
 */
package app.proto.codec;

import com.google.firebase.encoders.proto.Protobuf;

import java.lang.annotation.Annotation;

/**
 * A {@link Protobuf} property made at run time: the field's tag and its integer encoding.
 */
public final class TagAnnotation implements Protobuf {
    private final int tag;
    private final FieldEncoding encoding;

    public TagAnnotation(int tag, FieldEncoding encoding) {
        this.tag = tag;
        this.encoding = encoding;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public IntEncoding intEncoding() {
        // Converts by constant name, so DEFAULT becomes IntEncoding.DEFAULT; a name with no match
        // throws IllegalArgumentException.
        return IntEncoding.valueOf(encoding.name());
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return Protobuf.class;
    }
}
