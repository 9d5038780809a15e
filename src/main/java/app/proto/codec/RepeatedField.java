package app.proto.codec;

/**
 * The values of a repeated message field.
 */
public interface RepeatedField {
}
