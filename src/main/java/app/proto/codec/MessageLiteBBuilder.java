/*
 * Builder that starts from MessageLiteB's default instance, held in ProtoBuilderBase.
 */
package app.proto.codec;

public final class MessageLiteBBuilder extends ProtoBuilderBase<MessageLiteB, MessageLiteBBuilder> {
    public MessageLiteBBuilder() {
        super(MessageLiteB.getDefaultInstance());
    }
}
