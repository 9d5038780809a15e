/*
 * Builder that starts from MessageLiteA's default instance, held in ProtoBuilderBase.
 */
package app.proto.codec;

public final class MessageLiteABuilder extends ProtoBuilderBase<MessageLiteA, MessageLiteABuilder> {
    public MessageLiteABuilder() {
        super(MessageLiteA.getDefaultInstance());
    }
}
