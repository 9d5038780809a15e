/*
 * Builder for InfoMessage, seeded from that message's shared default instance.
 */
package app.proto.codec;

public final class InfoMessageBuilder extends ProtoBuilderBase<InfoMessage, InfoMessageBuilder> {
    public InfoMessageBuilder() {
        super(InfoMessage.getDefaultInstance());
    }
}
