/*
 * Message class on GeneratedMessageBase holding four int fields, a boolean and a float.
 * dynamicMethod switches on its code minus one. Code 1 gives byte 1, and 3 gives schema info whose
 * array includes FormatVerifier, ModeVerifier, LevelVerifier and TypeVerifier instances. Code 4
 * gives a new message, 5 a new builder and 6 the default instance; other codes give null.
 */
package app.proto.codec;

public final class MessageLiteC extends GeneratedMessageBase<MessageLiteC, MessageLiteCBuilder> {
    private int bitField;
    private int firstField;
    private int secondField;
    private int thirdField;
    private int fourthField;
    private boolean enabled;
    private float ratio;
    private static final MessageLiteC DEFAULT_INSTANCE;

    public static MessageLiteC getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public MessageLiteC() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        // Example: code 4 maps to case 3 and yields a fresh MessageLiteC.
        switch(method - 1) {
            case 0:
                return (byte)1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = new Object[]{"", "", FormatVerifier.INSTANCE, "", ModeVerifier.INSTANCE, "", LevelVerifier.INSTANCE, "", TypeVerifier.INSTANCE, "", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new MessageLiteC();
            case 4:
                return new MessageLiteCBuilder();
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        GeneratedMessageBase.registerDefaultInstance(MessageLiteC.class, DEFAULT_INSTANCE = new MessageLiteC());
    }
}
