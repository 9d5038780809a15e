package app.proto.codec;

/**
 * A codec policy; DefaultPolicy is the one in use.
 */
public interface Policy {
}
