/*
 * Holds an int version and a list of ProtoItem entries as a lite message, with one shared default
 * instance created at class load and registered with LiteMessage. Static helpers mutate a given
 * instance directly, and newMessageInstance answers dispatch codes with a builder, schema, new or
 * default instance.
 */
package app.ads3;

import java.util.Objects;

public final class ProtoMessage extends LiteMessage implements MessageView {
    private static final ProtoMessage defaultInstance;
    private int version_;
    private MessageList items_ = ArrayMessageList.EMPTY;

    static {
        ProtoMessage protoMessage = new ProtoMessage();
        defaultInstance = protoMessage;
        LiteMessage.registerDefaultInstance(ProtoMessage.class, protoMessage);
    }

    public static ProtoMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static void setVersion(ProtoMessage protoMessage, int value) {
        protoMessage.version_ = value;
    }

    /**
     * Null items are rejected before the list is touched. A list that is not modifiable, such as
     * the initial EMPTY, is replaced by a mutable copy before the add.
     */
    public static void addItem(ProtoMessage protoMessage, ProtoItem item) {
        Objects.requireNonNull(item);
        MessageList list = protoMessage.items_;
        if (!list.isModifiable()) {
            protoMessage.items_ = LiteMessage.mutableCopy(list);
        }
        protoMessage.items_.add(item);
    }

    public static ProtoMessageBuilder newBuilder() {
        return (ProtoMessageBuilder) defaultInstance.createBuilder();
    }

    @Override
    public final Object newMessageInstance(int methodToDispatch, Object arg, Object arg2) {
        // Codes are shifted down by one. So 1 returns the byte 1, 3 the schema, 4 a new message, 5
        // a new builder and 6 the default instance; any other code, including 2, returns null.
        int i = methodToDispatch - 1;
        if (i == 0) {
            return (byte) 1;
        } else {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        return i != 5 ? null : defaultInstance;
                    }
                    return new ProtoMessageBuilder(null);
                }
                return new ProtoMessage();
            }
            return new MessageSchema(defaultInstance, "", new Object[]{"", "", ProtoItem.class});
        }
    }
}
