/*
 * Builder that starts from MessageLiteD's default instance, held in ProtoBuilderBase.
 */
package app.proto.codec;

public final class MessageLiteDBuilder extends ProtoBuilderBase<MessageLiteD, MessageLiteDBuilder> {
    public MessageLiteDBuilder() {
        super(MessageLiteD.getDefaultInstance());
    }
}
