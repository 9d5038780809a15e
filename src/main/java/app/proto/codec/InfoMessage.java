/*
 * One default instance, built when the class loads; getDefaultInstance always returns that same
 * object.
 */
package app.proto.codec;

/**
 * The message InfoMessageBuilder starts from.
 */
public final class InfoMessage {
    private static final InfoMessage DEFAULT_INSTANCE = new InfoMessage();

    public static InfoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
