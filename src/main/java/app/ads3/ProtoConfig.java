/*
 * Lite message holding flags, an expiry and two delay values. It has one shared default instance
 * that is registered when the class loads. dispatchMethod maps an operation number to an
 * initialization marker, schema info, a new instance, a builder or the default instance.
 */
package app.ads3;

public final class ProtoConfig extends LiteMessage implements LiteMessageType {
    private int flags;
    private long expiry;
    private int minDelay;
    private int maxDelay;
    private static final ProtoConfig defaultInstance = new ProtoConfig();

    public ProtoConfig() {
        this.expiry = -1L;
        this.minDelay = 1000;
        this.maxDelay = 1000;
    }

    @Override
    public final Object dispatchMethod(final int i, final Object obj, final Object obj2) {
        // The switch is on i minus 1, so i = 4 reaches case 3 and returns a new instance; i = 2, 7
        // or any other unlisted value returns null.
        switch (i - 1) {
            case 0: {
                return (byte) 1;
            }
            case 5: {
                return ProtoConfig.defaultInstance;
            }
            case 2: {
                return new SchemaInfo(ProtoConfig.defaultInstance, "", new Object[] { "", "", "", ProtoEnumVerifiers.verifier, "", ProtoEnumVerifiers.verifier });
            }
            case 3: {
                return new ProtoConfig();
            }
            case 4: {
                return new ProtoConfigBuilder(0);
            }
            default: {
                return null;
            }
        }
    }

    public static ProtoConfig getDefaultInstance() {
        return defaultInstance;
    }

    static {
        LiteMessage.registerDefault(ProtoConfig.class, ProtoConfig.defaultInstance);
    }
}
