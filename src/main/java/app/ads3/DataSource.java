/*
 * Contract for readable sources that are opened with a DataSpec, report their Uri and headers,
 * accept transfer listeners, and are closed.
 */
package app.ads3;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;

public interface DataSource extends DataReader {
    void addTransferListener(AdLoadCallback listener);

    long open(DataSpec spec) throws IOException;

    Uri getUri();

    Map getResponseHeaders();

    void close() throws IOException;
}
