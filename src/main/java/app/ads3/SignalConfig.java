/*
 * Lite message with a page config, a repeated settings list, three byte-block keys and a schema
 * version, registered as a default instance as ConsentStrings does. The constructor sets all three
 * keys to ByteBlock.EMPTY; dispatch returns the schema, builders, new instances or the default,
 * and records an initialization byte.
 */
package app.ads3;

public final class SignalConfig extends LiteMessage implements MessageContract {
    private PageConfig pageConfig_;
    private RepeatedField settingsMap_ = ArrayRepeatedField.EMPTY;
    private ByteBlock primaryKey_;
    private ByteBlock secondaryKey_;
    private ByteBlock tertiaryKey_;
    private int schemaVersion_;
    private int bitField0_;
    /**
     * Starts at 2 and is what dispatch code 1 returns.
     */
    private byte memoizedIsInitialized = 2;

    static {
        SignalConfig defaultInstance = new SignalConfig();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefaultInstance(SignalConfig.class, defaultInstance);
    }

    private static final SignalConfig DEFAULT_INSTANCE;
    public SignalConfig() {
        ByteBlock empty = ByteBlock.EMPTY;
        primaryKey_ = empty;
        secondaryKey_ = empty;
        tertiaryKey_ = empty;
    }

    public static SignalConfig defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int i, Object input, Object extra) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf(memoizedIsInitialized);
            case 2:
                Object[] objects = new Object[]{"", "", "", SettingEntry.class, "", "", "", ""};
                return new MessageSchema(DEFAULT_INSTANCE, "", objects);
            case 5:
                return DEFAULT_INSTANCE;
            case 4:
                return new MessageBuilderGroup(2);
            case 3:
                return new SignalConfig();
            default:
        }
        // Reached for codes the switch does not handle, such as 2 (i - 1 = 1): non-null input
        // stores 1, null stores 0, then null is returned.
        byte b = (input == null ? (byte)0 : 1);
        memoizedIsInitialized = b;
        return null;
    }
}
