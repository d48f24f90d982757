/*
 * A lite protocol message holding a flag word, a version and two byte fields, with a shared
 * default instance registered when the class loads.
 */
package app.ads3;

public final class ProtoMessage2 extends LiteMessage implements MessageContract {
    private static final ProtoMessage2 defaultInstance;

    private int bitFlags;
    private int version;
    private Bytes firstBytes;
    private Bytes secondBytes;

    @Override
    public final Object dispatchMethod(final int value, final Object o, final Object o2) {
        // Dispatch codes are shifted by one: 1 returns byte 1, 3 schema info, 4 a new message, 5 a
        // builder and 6 the default instance, while 2 and any other code return null.
        switch (value - 1) {
            default:
                return null;
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new MessageSchemaInfo(ProtoMessage2.defaultInstance, "", new Object[] { "", "", "", "" });
            case 3:
                return new ProtoMessage2();
            case 4:
                return new ProtoBuilder(4);
            case 5:
                return ProtoMessage2.defaultInstance;
        }
    }

    public static ProtoMessage2 getDefaultInstance() {
        return defaultInstance;
    }

    static {
        LiteMessage.registerDefault(ProtoMessage2.class, defaultInstance = new ProtoMessage2());
    }

    {
        // Both byte fields start as Bytes.EMPTY, so neither is null on a new instance.
        this.firstBytes = Bytes.EMPTY;
        this.secondBytes = Bytes.EMPTY;
    }

}
