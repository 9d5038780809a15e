package app.proto.codec;

/**
 * A record that ClientInfoEncoder writes.
 */
public final class ClientInfo {
}
