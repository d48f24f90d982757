/*
 * Message class holding a count and an optional SignalPayload, with a static default instance
 * registered with ProtoBase when the class loads. dynamicMethod maps request numbers to
 * initialization state, message info, new instances, builders and the default instance. newBuilder
 * starts from that default instance.
 */
package app.ads3;

import java.util.Objects;

public final class ProtoSignalMessage extends ProtoBase implements ProtoMessageOrBuilder {
    private static final ProtoSignalMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int count;
    private SignalPayload payload;

    public ProtoSignalMessage() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        Object result = null;
        // Method 1 returns byte 1, 3 the message info, 4 a new message, 5 a ProtoSignalBuilder and
        // 6 the default instance; 2 and any other number return null.
        switch (method - 1) {
            case 0 -> result = Byte.valueOf((byte) 1);
            case 1 -> {
            }
            case 2 -> {
                Object[] constants = new Object[]{"", "", ""};
                result = new RawMessageInfo(DEFAULT_INSTANCE, "", constants);
            }
            case 3 -> result = new ProtoSignalMessage();
            case 4 -> result = new ProtoSignalBuilder(null);
            case 5 -> result = DEFAULT_INSTANCE;
        }

        return result;
    }

    public static ProtoSignalBuilder newBuilder() {
        return (ProtoSignalBuilder) DEFAULT_INSTANCE.newBuilderInstance();
    }

    public static void setPayload(ProtoSignalMessage message, SignalPayload payload) {
        Objects.requireNonNull(payload);
        message.payload = payload;
        // Bit 0 of bitField0 records that a payload was set. A null payload throws
        // NullPointerException first, leaving the message unchanged.
        message.bitField0 |= 1;
    }

    public static void setCount(ProtoSignalMessage message, int count) {
        message.count = count;
    }

    public static ProtoSignalMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoSignalMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final SignalPayload getPayload() {
        SignalPayload current = payload;
        // An unset payload reads as SignalPayload's default instance.
        return current == null ? SignalPayload.defaultInstance() : current;
    }

    public final int getCount() {
        return count;
    }

    static {
        DEFAULT_INSTANCE = new ProtoSignalMessage();
        ProtoBase.registerDefaultInstance(ProtoSignalMessage.class, DEFAULT_INSTANCE);
    }
}
