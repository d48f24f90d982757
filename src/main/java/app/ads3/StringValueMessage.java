/*
 * Protobuf-lite style message holding one string value plus a presence bitfield. LiteMessage
 * drives it through dynamicMethod: ordinal 1 gives byte 1, 3 the schema info, 4 a new instance, 5
 * a builder, 6 the shared default, and others null. A single default instance is registered when
 * the class loads, and newBuilder derives builders from it.
 */
package app.ads3;

public final class StringValueMessage extends LiteMessage implements MessageMarker {
    private static final StringValueMessage defaultInstance;
    private int flags;
    private String value_ = "";
    
    @Override
    public final Object dynamicMethod(int ordinal, Object obj, Object obj2) {
        switch (ordinal) {
            case 1:
                return (byte) 1;
            case 3:
                return new MessageInfo(defaultInstance, "", new Object[]{"", ""});
            case 4:
                return new StringValueMessage();
            case 5:
                return new StringValueBuilder(null);
            case 6:
                return defaultInstance;
            default:
                return null;
        }
    }

    public static StringValueMessage getDefaultInstance() {
        return defaultInstance;
    }

    static {
        StringValueMessage stringValueMessage = new StringValueMessage();
        defaultInstance = stringValueMessage;
        LiteMessage.registerDefault(StringValueMessage.class, stringValueMessage);
    }

    /**
     * Sets bit 1 of flags to mark the value as present, then stores it. The bit stays set on later
     * calls, and the string itself is stored as given.
     */
    public static void setValue(StringValueMessage b, String c) {
        b.flags |= 1;
        b.value_ = c;
    }

    /**
     * The cast assumes the default instance's createBuilder returns a StringValueBuilder, which
     * matches what ordinal 5 constructs.
     */
    public static StringValueBuilder newBuilder() {
        return (StringValueBuilder) defaultInstance.createBuilder();
    }
}
