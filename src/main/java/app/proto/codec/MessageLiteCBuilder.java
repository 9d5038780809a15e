/*
 * Builder that starts from MessageLiteC's default instance, held in ProtoBuilderBase.
 */
package app.proto.codec;

public final class MessageLiteCBuilder extends ProtoBuilderBase<MessageLiteC, MessageLiteCBuilder> {
    public MessageLiteCBuilder() {
        super(MessageLiteC.getDefaultInstance());
    }
}
