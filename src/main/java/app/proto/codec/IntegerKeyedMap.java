/*
 * ValueConverter from Integer to Object that declares no members itself.
 */
package app.proto.codec;

public final class IntegerKeyedMap implements ValueConverter<Integer, Object> {
}
