package app.proto.codec;

/**
 * Takes CoreService's events; a component of the container.
 */
public interface EventLogger {
}
