/*
 * Concrete SignalWorkerBase with no added members; its constructor passes all seven arguments to
 * the base constructor in the same order.
 */
package app.ads3;

import android.content.Context;

import java.util.concurrent.Executor;

public final class SignalWorker extends SignalWorkerBase {
    public SignalWorker(Context context, Executor executor, ComponentProvider componentProvider, RequestParams requestParams, WorkerListener listener, TargetingInfo targetingInfo, RuntimeInfo runtimeInfo) {
        super(context, executor, componentProvider, requestParams, listener, targetingInfo, runtimeInfo);
    }
}
