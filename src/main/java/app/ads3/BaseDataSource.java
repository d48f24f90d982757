/*
 * Base class for data sources that fan transfer events out to registered listeners.
 * transferStarted records the DataSpec that bytesTransferred and transferEnded report, and
 * transferEnded clears it, so the calls are expected in that order. Without a prior
 * transferStarted, those listeners receive a null spec. Each event reaches every listener in
 * registration order, together with the isNetwork flag set at construction.
 */
package app.ads3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

public abstract class BaseDataSource implements DataSource {
    public final boolean isNetwork;
    public final ArrayList listeners;
    public DataSpec dataSpec;
    public int listenerCount;

    public BaseDataSource(boolean isNetwork) {
        this.isNetwork = isNetwork;
        this.listeners = new ArrayList(1);
    }

    @Override
    public final void addTransferListener(AdLoadCallback listener) {
        Objects.requireNonNull(listener);
        // Duplicates are ignored, and listenerCount grows only on real additions, so it matches
        // the list size. A null listener throws NullPointerException.
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
            ++this.listenerCount;
        }
    }

    @Override
    public Map getResponseHeaders() {
        return Collections.emptyMap();
    }

    public final void transferInitializing(DataSpec spec) {
        for (int i = 0; i < this.listenerCount; ++i) {
            ((AdLoadCallback) this.listeners.get(i)).onFailure(this, spec, this.isNetwork);
        }

    }

    public final void transferStarted(DataSpec spec) {
        this.dataSpec = spec;

        for (int i = 0; i < this.listenerCount; ++i) {
            ((AdLoadCallback) this.listeners.get(i)).onCancel(this, spec, this.isNetwork);
        }

    }

    public final void bytesTransferred(int bytes) {
        DataSpec spec = this.dataSpec;
        int traceFlags = Tracing.flags;

        for (int i = 0; i < this.listenerCount; ++i) {
            ((AdLoadCallback) this.listeners.get(i)).onProgress(this, spec, this.isNetwork, bytes);
        }

    }

    public final void transferEnded() {
        DataSpec spec = this.dataSpec;
        int traceFlags = Tracing.flags;

        for (int i = 0; i < this.listenerCount; ++i) {
            ((AdLoadCallback) this.listeners.get(i)).onSuccess(this, spec, this.isNetwork);
        }

        // After this, a bytesTransferred call without a new transferStarted reports null.
        this.dataSpec = null;
    }
}
