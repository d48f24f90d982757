/*
 * Builder for DefaultProto; both constructors seed LiteMessageBuilder with DefaultProto's shared
 * default instance.
 */
package app.ads3;

public final class DefaultMessage extends LiteMessageBuilder implements LiteMessageView {
    public DefaultMessage() {
        super(DefaultProto.getDefaultInstance());
    }

    public DefaultMessage(util.Marker marker) {
        super(DefaultProto.getDefaultInstance());
    }
}
