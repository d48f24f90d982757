/*
 * Receives the outcome of an interstitial ad load and, while holding the loader's monitor, clears
 * its pending load, notifies the AdSelector delegate and reports the outcome. When the
 * loadEventsEnabled task flag is on, both paths also queue two tasks on the loader's executor.
 * Reporting goes to the SignalCallback when reporting is enabled and one is present; otherwise the
 * LogEvent is recorded through the loader's AdRecorder.
 */
package app.ads3;

import client.FailureInfo;
import client.FailureTask;
import client.TaskFlags;
import app.ads.task.TaskRunnable;

public final class
InterstitialLoadCallback
        implements LoadListener {
  public final AdSelector delegate;
  public final SignalCallback signalCallback;
  public final LogEvent logEvent;
  public final AdRuntime runtime;
  public final InterstitialLoader loader;

  /**
   * With loadEventsEnabled on, the result's dispatcher is pointed at the loader's listener and
   * config source before delivery, and CallbackTask 0 and 1 are queued after it.
   */
  @Override
  public final void onSuccess(Object result) {
    LoadedAd adLoaderResult = (AdLoaderResult) result;
    // Clearing pendingLoad, delivery and reporting all happen under one lock, so other code that
    // locks on the loader sees either none of them or all of them.
    synchronized (this.loader) {
      this.loader.pendingLoad = null;
      if ((Boolean) TaskFlags
          .INSTANCE.flags.get(FeatureFlags.loadEventsEnabled)) {
        EventDispatcher dispatcher = adLoaderResult.eventHub.dispatcher;
        dispatcher.setListener(this.loader.eventListener);
        ((AdConfigHolder) dispatcher
        .target)
        .source
            = this.loader.configSource;
      }
      this.delegate.deliver(adLoaderResult);
      if ((Boolean) TaskFlags
          .INSTANCE.flags.get(FeatureFlags.loadEventsEnabled)) {
        this.loader.executor
        .execute(new CallbackTask(this, 0));
        this.loader.executor
        .execute(new CallbackTask(this, 1));
      }
      // The early return skips the recorder, so each outcome is reported through one channel only.
      if ((Boolean) ReportingFlags.ENABLED.value()) {
        final SignalCallback onClickSignal = this.signalCallback;
        if (null != onClickSignal) {
          onClickSignal.setResponse(adLoaderResult.response.body);
          onClickSignal.setConfiguration(adLoaderResult.configuration.details);
          final LogEvent event = this.logEvent;
          event.setSuccess(true);
          onClickSignal.addEvent(event);
          onClickSignal.send();
          return;
        }
      }
      final AdRecorder recorder = this.loader.recorder;
      final LogEvent event = this.logEvent;
      event.setResponse(adLoaderResult.response.body);
      event.setConfiguration(adLoaderResult.configuration.details);
      event.setSuccess(true);
      recorder.record(event.build());
    }
  }

  @Override
  public final void onFailure(Throwable error) {
    // Mapping uses the runtime's errorMapping and runs before the lock is taken; the mapped code
    // is posted, logged and put on the event.
    final FailureInfo errorInfo = FailureMapper
        .map(error, this.runtime.getConfig().errorMapping);
    synchronized (this.loader) {
      this.loader.pendingLoad = null;
      this.runtime.getEventBus().post(new FailureEvent(errorInfo, 0));
      if ((Boolean) TaskFlags
          .INSTANCE.flags.get(FeatureFlags.loadEventsEnabled)) {
        this.loader.executor
                .execute(new TaskRunnable(this, errorInfo));
        this.loader.executor
                .execute(new FailureTask(this, errorInfo));
      }
      FailureLogger.log(errorInfo.code, error, "InterstitialAdLoader.onFailure");
      this.delegate.fail();
      if ((Boolean) ReportingFlags.ENABLED.value()) {
        final SignalCallback onClickSignal = this.signalCallback;
        if (null != onClickSignal) {
          onClickSignal.setError(errorInfo);
          final LogEvent event = this.logEvent;
          event.setThrowable(error);
          event.setSuccess(false);
          onClickSignal.addEvent(event);
          onClickSignal.send();
          return;
        }
      }
      final AdRecorder recorder = this.loader.recorder;
      final LogEvent event = this.logEvent;
      event.setError(errorInfo);
      event.setThrowable(error);
      event.setSuccess(false);
      recorder.record(event.build());
    }
  }

  public InterstitialLoadCallback(final InterstitialLoader ha,
      final AdSelector f, final
                           SignalCallback me, final
                           LogEvent ie, final
                           AdRuntime xl) {
    this.delegate = f;
    this.signalCallback = me;
    this.logEvent = ie;
    this.runtime = xl;
    this.loader = ha;
  }
}
