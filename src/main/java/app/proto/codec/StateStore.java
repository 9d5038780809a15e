package app.proto.codec;

/**
 * Keeps CoreService's state; a component of the container.
 */
public interface StateStore {
}
