/*
 * Builder for OptionsMessage, seeded from that message's shared default instance.
 */
package app.proto.codec;

public final class OptionsMessageBuilder extends ProtoBuilderBase<OptionsMessage, OptionsMessageBuilder> {
    public OptionsMessageBuilder() {
        super(OptionsMessage.getDefaultInstance());
    }
}
