/*
 * Message class on GeneratedMessageBase holding one int value. dynamicMethod switches on its code
 * minus one. Code 1 gives byte 1, 3 schema info whose array includes KindVerifier.INSTANCE, 4 a
 * new message, 5 a new builder and 6 the default instance; other codes give null. The static block
 * creates and registers the default instance.
 */
package app.proto.codec;

public final class MessageLiteD extends GeneratedMessageBase<MessageLiteD, MessageLiteDBuilder> {
    private int bitField;
    private int value;
    private static final MessageLiteD DEFAULT_INSTANCE;

    public static MessageLiteD getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public MessageLiteD() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        switch(method - 1) {
            case 0:
                return (byte)1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = new Object[]{"", "", KindVerifier.INSTANCE};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new MessageLiteD();
            case 4:
                return new MessageLiteDBuilder();
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        GeneratedMessageBase.registerDefaultInstance(MessageLiteD.class, DEFAULT_INSTANCE = new MessageLiteD());
    }
}
