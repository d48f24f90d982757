/*
 * Protocol-buffer-lite message whose static setters write fields and OR a presence bit into
 * bitField, and whose dispatchMethod answers numbered requests for the initialization byte, schema
 * info, a new message, a new builder or the shared default instance. The static initializer
 * creates that default instance and registers it with LiteMessage by class before newBuilder can
 * use it.
 */
package app.ads3;

public final class AdConfigMessage extends LiteMessage implements LiteMessageView {
    private static final AdConfigMessage DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 for version, 2 for name, 4 for payload and 64 for kind; the setters shown
     * only ever set bits, never clear them.
     */
    private int bitField;
    private ProtoList tags = ProtoArrayList.EMPTY;
    private ConfigPayloadProto payload;
    private int version;
    private byte initialized = 2;
    private String name = "";
    private IntProtoList ids = IntArrayProtoList.EMPTY;
    private String label = "";
    private int kind;
    private ConfigDetailsProto config;
    private int revision;

    static {
        AdConfigMessage adConfigMessage = new AdConfigMessage();
        DEFAULT_INSTANCE = adConfigMessage;
        LiteMessage.registerDefaultInstance(AdConfigMessage.class, adConfigMessage);
    }

    public static AdConfigBuilder newBuilder() {
        return (AdConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static AdConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setVersion(AdConfigMessage message, int version) {
        message.bitField |= 1;
        message.version = version;
    }

    public static void setName(AdConfigMessage message, String name) {
        // getClass() throws NullPointerException for a null name before any field changes;
        // setPayload and addTag guard their arguments the same way.
        name.getClass();
        message.bitField |= 2;
        message.name = name;
    }

    public static void setPayload(AdConfigMessage message, ConfigPayloadProto payload) {
        payload.getClass();
        message.payload = payload;
        message.bitField |= 4;
    }

    public static void addTag(AdConfigMessage message, String tag) {
        tag.getClass();
        ProtoList tagList = message.tags;
        // tags starts as the shared EMPTY list, so an unmodifiable list is swapped for a mutable
        // copy before adding.
        if (!tagList.isModifiable()) {
            message.tags = LiteMessage.mutableCopy(tagList);
        }
        message.tags.add(tag);
    }

    public static void setKind(AdConfigMessage message, int kind) {
        // Stores one less than the argument: setKind(m, 3) stores 2.
        message.kind = kind - 1;
        message.bitField |= 64;
    }

    public final String getName() {
        return this.name;
    }

    public final int getTagCount() {
        return this.tags.size();
    }

    @Override
    public final Object dispatchMethod(int method, Object arg, Object arg2) {
        int initializedValue = 1;
        // Requests count from 1: method 1 returns the initialized byte, 3 the schema info, 4 a new
        // message, 5 a new builder and 6 the default instance.
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.initialized);
            case 2:
                Object[] objects = {"", "", "", "", "", "", "", "", "", KindVerifier.INSTANCE, ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new AdConfigMessage();
            case 4:
                return new AdConfigBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Every other request sets initialized to 0 for a null arg or 1 otherwise,
                // replacing the starting 2, and returns null.
                if (arg == null) {
                    initializedValue = 0;
                }
                this.initialized = (byte) initializedValue;
                return null;
        }
    }
}
