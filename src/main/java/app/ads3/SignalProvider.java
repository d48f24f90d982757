/*
 * Reports signal version 49 and builds a signal future: collectSignals starts from an
 * already-completed empty Bundle, bounds it by a millisecond timeout from the flag store,
 * scheduled on the given executor, and maps the Bundle through BundleSignalMapper on
 * AdExecutors.DEFAULT.
 */
package app.ads3;

import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class SignalProvider implements SignalSource {
    public final ScheduledExecutorService executor;

    public SignalProvider(compat.ClientHolder clientHolder, ScheduledExecutorService executor, Context context) {
        this.executor = executor;
    }

    @Override
    public final int getSignalVersion() {
        return 49;
    }

    @Override
    public final future.PendingResult collectSignals() {
        future.PendingResult pending = FutureUtil.immediate(new Bundle());
        FlagSpec timeoutFlag = Flags.signalTimeoutMs;
        // The flag value must be stored as a Long, or the cast throws ClassCastException.
        return FutureUtil.transform(FutureUtil.withTimeout(pending, ((Long) client.FlagRegistry.INSTANCE.store.get(timeoutFlag)).longValue(), TimeUnit.MILLISECONDS, this.executor), BundleSignalMapper.INSTANCE, AdExecutors.DEFAULT);
    }
}
