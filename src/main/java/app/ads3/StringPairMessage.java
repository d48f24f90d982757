/*
 * Protobuf-lite style message with two string fields and a presence bitfield. A single default
 * instance is created and registered with LiteMessage when the class loads. dynamicMethod answers
 * LiteMessage's requests by ordinal: 1 returns byte 1, 3 the message schema info, 4 a new empty
 * instance, 5 a builder, 6 the shared default, and any other ordinal null.
 */
package app.ads3;

public final class StringPairMessage extends LiteMessage implements MessageMarker {
    private static final StringPairMessage defaultInstance;
    private int flags;
    private String name_ = "";
    private String description_ = "";

    public static StringPairMessage getDefaultInstance() {
        return defaultInstance;
    }

    static {
        // Registration happens here, in class initialization, so getDefaultInstance and ordinals 3
        // and 6 can rely on a non-null default.
        StringPairMessage stringPairMessage = new StringPairMessage();
        defaultInstance = stringPairMessage;
        LiteMessage.registerDefault(StringPairMessage.class, stringPairMessage);
    }

    @Override
    public final Object dynamicMethod(int ordinal, Object obj, Object obj2) {
        switch (ordinal) {
            case 1:
                return (byte) 1;
            case 3:
                return new MessageInfo(defaultInstance, "", new Object[]{"", "", ""});
            case 4:
                return new StringPairMessage();
            case 5:
                return new StringPairBuilder(0);
            case 6:
                return defaultInstance;
            default:
                return null;
        }
    }
}
