/*
 * Message type whose static initializer creates and registers one default instance by class, and
 * whose dispatchMethod answers numbered requests with the initialization byte, schema info, a new
 * message, a new MultiBuilder or that default instance.
 */
package app.ads3;

public final class SignalMessage extends LiteMessage implements LiteMessageView {
    private static final SignalMessage DEFAULT_INSTANCE;
    private int bitField;
    private long timestamp;
    private String name = "";
    private PayloadProto payload;
    private String tag = "";

    static {
        SignalMessage signalMessage = new SignalMessage();
        DEFAULT_INSTANCE = signalMessage;
        LiteMessage.registerDefaultInstance(SignalMessage.class, signalMessage);
    }

    public static SignalMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatchMethod(int method, Object arg, Object arg2) {
        int index = method - 1;
        // Request 1 always returns 1; no field is checked.
        if (index == 0) {
            return (byte) 1;
        }
        if (index == 2) {
            Object[] objects = {"", "", "", "", ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
        if (index == 3) {
            return new SignalMessage();
        }
        if (index == 4) {
            return new MultiBuilder(3);
        }
        // Request 2 and any number above 6 return null with no side effects.
        if (index != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
