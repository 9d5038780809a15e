/*
 * Builder for SettingsMessage, started from that message's shared default instance.
 */
package app.proto.codec;

public final class SettingsMessageBuilder extends ProtoBuilderBase<SettingsMessage, SettingsMessageBuilder> {
    public SettingsMessageBuilder() {
        super(SettingsMessage.getDefaultInstance());
    }
}
