/*
 * One default instance, built when the class loads; getDefaultInstance always returns that same
 * object.
 */
package app.proto.codec;

/**
 * The message SettingsMessageBuilder starts from.
 */
public final class SettingsMessage {
    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
