/*
 * One default instance, built when the class loads; getDefaultInstance always returns that same
 * object.
 */
package app.proto.codec;

/**
 * The message OptionsMessageBuilder starts from.
 */
public final class OptionsMessage {
    private static final OptionsMessage DEFAULT_INSTANCE = new OptionsMessage();

    public static OptionsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
