/*
 * Message class on GeneratedMessageBase holding a HeaderMessage, a BodyMessage and a
 * TrailerMessage plus an int bitField. dynamicMethod switches on its code minus one. Code 1 gives
 * byte 1, 3 schema info over the default instance, 4 a new message, 5 a new builder and 6 the
 * default instance; other codes give null.
 */
package app.proto.codec;

public final class MessageLiteB extends GeneratedMessageBase<MessageLiteB, MessageLiteBBuilder> {
    private int bitField;
    private HeaderMessage firstField;
    private BodyMessage secondField;
    private TrailerMessage thirdField;
    private static final MessageLiteB DEFAULT_INSTANCE;

    public static MessageLiteB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public MessageLiteB() {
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
                Object[] objects = new Object[]{"", "", "", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new MessageLiteB();
            case 4:
                return new MessageLiteBBuilder();
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        // Registers the same object that getDefaultInstance returns.
        GeneratedMessageBase.registerDefaultInstance(MessageLiteB.class, DEFAULT_INSTANCE = new MessageLiteB());
    }
}
