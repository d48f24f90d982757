/*
 * Lite message type with a bit field and two string fields that start empty. The static block
 * creates the shared default instance and registers it with LiteMessage. Dispatch answers numbered
 * requests with that default, a new instance, a builder set or a schema.
 */
package app.ads3;

public final class ConsentStrings extends LiteMessage implements MessageContract {
    private int bitField0_;
    private String consentString_ = "";
    private String vendorString_ = "";

    static {
        ConsentStrings defaultInstance = new ConsentStrings();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefaultInstance(ConsentStrings.class, defaultInstance);
    }

    private static final ConsentStrings DEFAULT_INSTANCE;

    public static ConsentStrings defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int i, Object input, Object extra) {
        // Shifts the code down by one, so code 1 lands on case 0; codes with no case return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                return new MessageSchema(DEFAULT_INSTANCE, "", objects);
            case 4:
                return new MessageBuilderSet(4);
            case 3:
                return new ConsentStrings();
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }
}
