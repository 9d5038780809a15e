package app.proto.codec;

/**
 * The kind of an element in MessageLiteA's repeated field.
 */
public final class ElementKind {
}
