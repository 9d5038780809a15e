/*
 * The single name must match an IntEncoding constant, because TagAnnotation converts by name.
 */
package app.proto.codec;

/**
 * How an encoded integer field is written.
 */
public enum FieldEncoding {
    DEFAULT
}
