/*
 * Callback hooks for the stages of reading a DataSource: opening, opened, each batch of bytes read
 * (with its count) and closed, each receiving the source, its SourceSpec and a boolean flag.
 */
package app.ads3;

public interface AdLoadCallback {

    void onOpening(DataSource source, SourceSpec spec, boolean flag);

    void onOpened(DataSource source, SourceSpec spec, boolean flag);

    void onBytesRead(DataSource source, SourceSpec spec, boolean flag, int count);

    void onClosed(DataSource source, SourceSpec spec, boolean flag);
}
