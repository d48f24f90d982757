/*
 * A final subclass that passes its spec unchanged to the SourceBase constructor.
 */
package app.ads3;

public final class SourceWrapper extends SourceBase {
    public SourceWrapper(SourceSpec spec) {
        super(spec);
    }
}
