/*
 * Keeps the message's default instance, passed in once by each subclass constructor, as the
 * builder's starting point.
 */
package app.proto.codec;

/**
 * The base of message builders B, started from the message M's default instance.
 */
public abstract class ProtoBuilderBase<M, B extends ProtoBuilderBase<M, B>> {
    protected final M defaultInstance;

    protected ProtoBuilderBase(M defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
