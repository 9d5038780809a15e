/*
 * Holds the default instance, the info string and the objects array, each set once. The array is
 * stored as passed, not copied.
 */
package app.proto.codec;

/**
 * What a message tells about its schema: its default instance, its field info and the objects
 * that info names.
 */
public final class MessageSchemaInfo {
    private final Object defaultInstance;
    private final String info;
    private final Object[] objects;

    public MessageSchemaInfo(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
