package app.proto.codec;

/**
 * Maps element numbers to their ElementKind.
 */
public final class ElementKindConverter implements ValueConverter<Integer, ElementKind> {
}
