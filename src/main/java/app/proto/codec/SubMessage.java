package app.proto.codec;

/**
 * A message nested in another message's field.
 */
public final class SubMessage {
}
