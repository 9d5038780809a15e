/*
 * Builder for StatsMessage, seeded from that message's shared default instance.
 */
package app.proto.codec;

public final class StatsMessageBuilder extends ProtoBuilderBase<StatsMessage, StatsMessageBuilder> {
    public StatsMessageBuilder() {
        super(StatsMessage.getDefaultInstance());
    }
}
