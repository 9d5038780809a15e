/*
 * One default instance, created when the class loads; getDefaultInstance always returns it.
 */
package app.proto.codec;

/**
 * The message StatsMessageBuilder starts from.
 */
public final class StatsMessage {
    private static final StatsMessage DEFAULT_INSTANCE = new StatsMessage();

    public static StatsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
