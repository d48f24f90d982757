/*
 * Message class holding a count, an extra int and an optional payload, with a static default
 * instance registered with ProtoBase when the class loads. dynamicMethod maps request numbers to
 * initialization state, message info, new instances, builders and the default instance. parseFrom
 * and newBuilder both start from that default instance, so they depend on the static initializer
 * having run.
 */
package app.ads3;

import java.util.Objects;

public final class ProtoMessageV2 extends ProtoBase implements ProtoMessageOrBuilder {
    private static final ProtoMessageV2 DEFAULT_INSTANCE;
    private int bitField0;
    private int count;
    private int extra;
    private PayloadProto payload;

    public ProtoMessageV2() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        Object result = null;
        // Method numbers 1 to 6 map to cases 0 to 5: 1 returns byte 1, 3 the message info, 4 a new
        // message, 5 a builder and 6 the default instance. 2 and any other number return null.
        switch (method - 1) {
            case 0 -> result = Byte.valueOf((byte) 1);
            case 1 -> {
            }
            case 2 -> {
                Object[] constants = new Object[]{"", "", "", ""};
                result = new RawMessageInfo(DEFAULT_INSTANCE, "", constants);
            }
            case 3 -> result = new ProtoMessageV2();
            case 4 -> result = new ProtoMessageBuilder(null);
            case 5 -> result = DEFAULT_INSTANCE;
        }

        return result;
    }

    public static ProtoMessageBuilder newBuilder() {
        return (ProtoMessageBuilder) DEFAULT_INSTANCE.newBuilderInstance();
    }

    public static ProtoMessageV2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoMessageV2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoMessageV2 parseFrom(final ProtoInput input, final ProtoRegistry registry) {
        return (ProtoMessageV2) ProtoBase.parseFrom(DEFAULT_INSTANCE, input, registry);
    }

    public static void setPayload(ProtoMessageV2 message, PayloadProto payload) {
        Objects.requireNonNull(payload);
        message.payload = payload;
        // Bit 0 of bitField0 marks the payload as set, while setCount touches no bit; a null
        // payload throws before anything changes.
        message.bitField0 |= 1;
    }

    public static void setCount(ProtoMessageV2 message, int count) {
        message.count = count;
    }

    public final int getExtra() {
        return extra;
    }

    public final PayloadProto getPayload() {
        PayloadProto current = payload;
        // An unset payload reads as PayloadProto's default instance, never null.
        return current == null ? PayloadProto.getDefaultInstance() : current;
    }

    public final int getCount() {
        return count;
    }

    static {
        DEFAULT_INSTANCE = new ProtoMessageV2();
        ProtoBase.registerDefaultInstance(ProtoMessageV2.class, DEFAULT_INSTANCE);
    }
}
