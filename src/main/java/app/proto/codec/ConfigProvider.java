package app.proto.codec;

/**
 * Gives CoreService its settings; a component of the container.
 */
public interface ConfigProvider {
}
