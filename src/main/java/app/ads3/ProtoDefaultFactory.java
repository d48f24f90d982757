/*
 * Builder seeded with a default record chosen by signature: 1 base, 2 status, 3 report, any other
 * value DefaultRecord.
 */
package app.ads3;

public final class ProtoDefaultFactory extends MessageBuilder implements MessageContract {
    public ProtoDefaultFactory(int signature) {
        super((signature == 1 ? BaseRecord.defaultInstance() : (signature == 2 ? StatusRecord.defaultInstance() : (signature == 3 ? ReportRecord.defaultInstance() : DefaultRecord.defaultInstance()))));
    }
}
