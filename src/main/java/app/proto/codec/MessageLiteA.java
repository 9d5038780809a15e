/*
 * Message class on GeneratedMessageBase holding two SubMessage fields, a long timestamp and a
 * repeated extras field. dynamicMethod subtracts one from its code and switches on the result.
 * Code 1 gives byte 1, 3 gives schema info over the default instance with an array including
 * KindVerifier.INSTANCE, 4 a new message, 5 a new builder and 6 the default instance; 2 or any
 * other code gives null.
 */
package app.proto.codec;

public final class MessageLiteA extends GeneratedMessageBase<MessageLiteA, MessageLiteABuilder> {
    private int bitField;
    private SubMessage firstField;
    private SubMessage secondField;
    private long timestamp;
    private RepeatedField extras;
    private static final ValueConverter<Integer, ElementKind> ELEMENT_CODEC = new ElementKindConverter();
    private static final MessageLiteA DEFAULT_INSTANCE;

    public static MessageLiteA getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public MessageLiteA() {
        // Extras begin as the shared empty repeated field rather than null.
        this.extras = RepeatedFieldImpl.EMPTY;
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
                Object[] objects = new Object[]{"", "", "", "", KindVerifier.INSTANCE, ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new MessageLiteA();
            case 4:
                return new MessageLiteABuilder();
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        GeneratedMessageBase.registerDefaultInstance(MessageLiteA.class, DEFAULT_INSTANCE = new MessageLiteA());
    }
}
