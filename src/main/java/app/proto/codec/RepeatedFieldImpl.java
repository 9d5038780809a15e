/*
 * One shared empty instance; the private constructor makes EMPTY the only RepeatedFieldImpl.
 */
package app.proto.codec;

/**
 * A repeated field; EMPTY is the one a new message starts with.
 */
public final class RepeatedFieldImpl implements RepeatedField {
    public static final RepeatedFieldImpl EMPTY = new RepeatedFieldImpl();

    private RepeatedFieldImpl() {
    }
}
