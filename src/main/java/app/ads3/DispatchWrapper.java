/*
 * One class that stands in for many small callback and adapter objects. The int kind, fixed by the
 * constructor, decides how the untyped payload is cast and which branch each interface method
 * takes. Each constructor pairs a payload type with a kind, for example Handler with 3 or
 * AdWrapper with 27. So a method is only valid on instances whose kind matches the payload type it
 * casts to. Kinds that fall into a method's default branch must carry that branch's payload type,
 * or a ClassCastException follows.
 */
package app.ads3;

import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Pair;

import app.ads.callback.StateCallback;
import app.ads.core.AdServices;
import app.ads.future.ResultFuture;
import app.ads.overlay.OverlayLauncher;
import app.ads.remote.RemoteWrapper;
import app.ads.task.AppEventListener;
import app.ads.task.ClientSettings;
import app.ads.task.ErrorInfo;
import app.ads.task.RemoteAdListener;
import app.ads.util.AdLog;
import app.ads2.TaskRunner;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.e_2;
import com.google.android.gms.internal.ads.v_2;
import com.google.android.gms.internal.ads.w0_2;

import java.util.Collections;

import org.json.JSONObject;

@Deprecated
public final class DispatchWrapper implements LongTransform, AdTaskCallback, AdEventCallback, StateCallback, AsyncStarter, SourceFactory, OverlayHandler, EventConsumer, LoadCallback, BuilderAction, AdLoadFunction, ResultCallback, OverlayCallback, ViewResolver, ReferenceReleaser, ViewFactory {
    /**
     * Selects the branch in every switch. It is set once per constructor and never changed.
     */
    public final int kind;
    /**
     * Its runtime type is fixed by the kind: byte[] for 9, JSONObject for 28, an empty list for 4,
     * and so on.
     */
    public Object payload;

    /**
     * For kinds other than 6, 16 and 24, the payload must be an AdWrapper, whose ad is cleared
     * under its own lock. That is the same lock onLoaded holds when it sets and starts the ad, so
     * release and load never interleave.
     */
    @Override
    public void release() {
        switch (this.kind) {
            case 6 -> {
                AdLog.trace("Rejecting reference for JS Engine.");
                ((JsEngineReference) this.payload).reject();
            }
            // Every registered listener of the AdEventSource receives onAdEvent through the
            // listener set's dispatch.
            case 16 -> {
                ((AdEventSource) this.payload).listeners.dispatch(listener -> ((AdEventListener) listener).onAdEvent());
            }
            case 24 -> {
                AdInfoHolder holder = (AdInfoHolder) this.payload;
                // only waits until the holder's lock is free
                synchronized (holder) {
                }
            }
            default -> {
                AdWrapper wrapper = (AdWrapper) this.payload;
                synchronized (wrapper) {
                    wrapper.ad = null;
                }
            }
        }
    }

    /**
     * Kind 21 shows a mediation adapter and every other kind launches an AdOverlayInfoParcel. Both
     * paths surface any failure as OverlayException.
     */
    @Override
    public void showOverlay(boolean immersive, Context context, OverlayOptions options) throws OverlayException {
        switch (this.kind) {
            case 21 -> {
                AdapterHolder holder = (AdapterHolder) this.payload;
                // Immersive mode is set on the adapter before it is shown. Any Throwable from the
                // remote show call is wrapped in AdapterException, then rethrown as
                // OverlayException carrying the original cause rather than the wrapper.
                try {
                    MediationAdapter adapter = (MediationAdapter) holder.adapter;
                    adapter.setImmersive(immersive);
                    MediationAdapter showingAdapter = (MediationAdapter) holder.adapter;
                    try {
                        showingAdapter.remote.showWith(new RemoteWrapper<>(context));
                    } catch (Throwable th) {
                        throw new AdapterException(th);
                    }
                } catch (AdapterException e) {
                    throw new OverlayException(e.getCause());
                }
            }
            default -> {
                // The PendingValue must resolve to an AdOverlayInfoParcel. Any exception from
                // get() or from the launch, including a failed cast, becomes an OverlayException.
                PendingValue overlayInfo = (PendingValue) this.payload;
                try {
                    OverlayLauncher launcher = AdServices.INSTANCE.overlayLauncher;
                    OverlayLauncher.launch(context, (AdOverlayInfoParcel) overlayInfo.get(), true);
                } catch (Exception e) {
                    throw new OverlayException(e);
                }
            }
        }
    }


    /**
     * Kind 0 reads the type straight from AdContent. Every other kind treats the payload as
     * JSONObject and maps getMediaTypeCode().
     */
    public String getContentType() {
        switch (this.kind) {
            case 0:
                return ((AdContent) this.payload).contentType;
            default:
                // Example: media_type 0 gives code 2, minus 1 is 1, so the result is null.
                // Media_type 1 gives 1, then 0, so the result is "javascript". A missing key gives
                // code 3, then 2, which also gives "javascript".
                switch (getMediaTypeCode() - 1) {
                    case 1:
                        return null;
                    default:
                        return "javascript";
                }
        }
    }


    /**
     * Delivers a loaded result according to kind. 19 forwards an AdConfigBundle, 24 stores info
     * from an AdResult, and any other kind expects an AdWrapper payload and a NativeAdResult
     * result.
     */
    @Override
    public void onLoaded(Object result) {
        switch (this.kind) {
            case 19 -> {
                ConfigForwarder forwarder = (ConfigForwarder) this.payload;
                AdConfigBundle bundle = (AdConfigBundle) result;
                forwarder.target.applyConfig(bundle);
            }
            // Storing the info and starting the result happen inside one synchronized block, so a
            // thread blocked in release for kind 24 proceeds only after both are done.
            case 24 -> {
                AdInfoHolder holder = (AdInfoHolder) this.payload;
                synchronized (holder) {
                    ((AdInfoHolder) this.payload).info = ((AdResult) result).info;
                    AdResult adResult = (AdResult) result;
                    adResult.start();
                }
            }
            default -> {
                AdWrapper wrapper = (AdWrapper) this.payload;
                synchronized (wrapper) {
                    ((AdWrapper) this.payload).ad = (NativeAdResult) result;
                    Flag flag = Flags.attachData;
                    ClientSettings settings = ClientSettings.INSTANCE;
                    // When the attachData flag is on, the wrapper's dataHolder is put into the
                    // result's state before start(), so the ad already sees it when it starts.
                    if (((Boolean) settings.flags.get(flag)).booleanValue()) {
                        ((NativeAdResult) result).state.data = ((AdWrapper) this.payload).dataHolder;
                    }
                    ((AdWrapper) this.payload).ad.start();
                }
            }
        }
    }

    /**
     * Kind 3. postError and postResponse cast the payload to HandlerExecutor, so only instances
     * built here may call them.
     */
    public DispatchWrapper(Handler handler) {
        this.kind = 3;
        this.payload = new HandlerExecutor(handler);
    }


    /**
     * Only valid for kind 13, whose payload is a NativeAdBuilder. Returns this so it can be
     * chained.
     */
    public DispatchWrapper withConfig(AdConfigData config) {
        ((NativeAdBuilder) this.payload).config = config;
        return this;
    }

    public DispatchWrapper(TimeMapper timeMapper) {
        this.kind = 2;
        this.payload = timeMapper;
    }

    /**
     * Kind 9: each call wraps the same byte array in a new ByteArraySource.
     */
    @Override
    public DataSource asSource() {
        return new ByteArraySource((byte[]) this.payload);
    }

    /**
     * Kind 2: time values pass through the TimeMapper unchanged in unit.
     */
    @Override
    public long apply(long timeUs) {
        return ((TimeMapper) this.payload).map(timeUs);
    }

    /**
     * Starts a new PingThread for the value on every call and reports true as soon as the thread
     * is started, not when it finishes.
     */
    @Override
    public boolean launchAsync(String value) {
        PingSender sender = (PingSender) this.payload;
        new PingThread(value).start();
        return true;
    }

    /**
     * Marks the request, wraps the error in an e_2 and posts a TaskRunner with no follow-up
     * Runnable to the handler's thread, so delivery happens there and not on the caller's thread.
     */
    public void postError(RequestQueue request, ResponseData error) {
        request.addMarker("post-error");
        e_2 parsed = new e_2(error);
        TaskRunner task = new TaskRunner(request, parsed, null);
        ((HandlerExecutor) this.payload).handler.post(task);
    }

    /**
     * Dispatches an event object to the payload according to kind, with each case fixing both the
     * event's type and the payload's type.
     */
    @Override
    public void onEvent(Object event) {
        switch (this.kind) {
            case 5:
                JsEngineState engineState = (JsEngineState) this.payload;
                EngineEvent engineEvent = (EngineEvent) event;
                // Kind 5 only ever moves the engine state to status 1, and only for a ready event.
                // Other events leave it unchanged.
                if (engineEvent.isReady()) {
                    engineState.status = 1;
                    return;
                }
                return;
            case 10:
                ((ContextListener) event).onContext((Context) this.payload);
                return;
            case 11:
                AdEventInfo eventInfo = (AdEventInfo) this.payload;
                ((InfoListener) event).onInfo(eventInfo.source.extras);
                return;
            case 12:
                ListenerProxy proxy = (ListenerProxy) event;
                ErrorInfo errorInfo = (ErrorInfo) this.payload;
                // The delegate may yield null, in which case the error is dropped silently. A
                // RemoteException is logged as an error and a NullPointerException as a warning,
                // and neither propagates.
                RemoteAdListener listener = (RemoteAdListener) proxy.delegate.get();
                if (listener != null) {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        listener.onError(errorInfo);
                        return;
                    } catch (RemoteException e) {
                        AdLogger.error("#007 Could not call remote method.", e);
                        return;
                    } catch (NullPointerException e) {
                        AdLogger.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
                        return;
                    }
                } else {
                    return;
                }
            case 14:
                ((InitListener) event).onInitialized((InitStatus) this.payload);
                return;
            case 23:
                Pair pair = (Pair) this.payload;
                ((AppEventListener) event).onAppEvent((String) pair.first, (String) pair.second);
                return;
            case 26:
                ((StatusListener) event).onStatus((StatusInfo) this.payload);
                return;
            // Kind 29 and any unlisted kind: the SignalEntry's type is cast to v_2 and stored with
            // its value in the SignalSink.
            default:
                SignalEntry entry = (SignalEntry) this.payload;
                Object type = entry.type;
                ((SignalSink) event).put((v_2) type, entry.value);
                return;
        }
    }


    /**
     * Unlike postError, sets responseDelivered under the request's lock before posting. The flag
     * is therefore already true by the time the TaskRunner runs on the handler thread. The
     * Runnable is passed along to the TaskRunner.
     */
    public void postResponse(RequestQueue request, e_2 response, Runnable runnable) {
        synchronized (request.lock) {
            request.responseDelivered = true;
        }
        request.addMarker("post-response");
        TaskRunner task = new TaskRunner(request, response, runnable);
        ((HandlerExecutor) this.payload).handler.post(task);
    }

    /**
     * Kind 17 sets an EventInfo. Any other kind needs an EventDetails payload.
     */
    @Override
    public void applyTo(EventBuilder builder) {
        switch (this.kind) {
            case 17 -> {
                builder.setInfo((EventInfo) this.payload);
            }
            default -> {
                EventDetails details = (EventDetails) this.payload;
                // ensureMutable must run before the details are written into builder.instance,
                // which is why the call order here matters.
                builder.ensureMutable();
                EventMessage.setDetails((EventMessage) builder.instance, details);
            }
        }
    }

    /**
     * All four arguments are ignored. Each state change only re-reports the ProgressState's
     * current count.
     */
    @Override
    public void onStateChanged(boolean flag, int value, String first, String second) {
        ProgressState progress = (ProgressState) this.payload;
        progress.report(progress.count);
    }

    @Override
    public void onFailure(Throwable th) {
    }

    public DispatchWrapper(byte[] bytes) {
        this.kind = 9;
        this.payload = bytes;
    }

    /**
     * Maps the JSON "media_type" to an internal code: 0 to 2, 1 to 1, and anything else, including
     * a missing key read as -1, to 3.
     */
    public int getMediaTypeCode() {
        switch (((JSONObject) this.payload).optInt("media_type", -1)) {
            case 0 -> {
                return 2;
            }
            case 1 -> {
                return 1;
            }
            default -> {
                return 3;
            }
        }
    }

    /**
     * Kind 4 with an empty list as payload.
     */
    public DispatchWrapper() {
        this.kind = 4;
        this.payload = Collections.emptyList();
    }

    public DispatchWrapper(AdEventInfo eventInfo) {
        this.kind = 11;
        this.payload = eventInfo;
    }


    public DispatchWrapper(NativeAdBuilder builder) {
        this.kind = 13;
        this.payload = builder;
    }

    /**
     * Loading is done once per AdLoadState, guarded by its lock. A status other than 1 or 3 yields
     * a w0_2 wrapping LoadException(2) at once.
     */
    @Override
    public ResultFuture loadAd(LoadRequest request) {
        AdLoadState loadState = ((AdLoaderHolder) this.payload).state;
        String requestId = request.requestId;
        synchronized (loadState.lock) {
            int status = loadState.status;
            if (status != 1) {
                if (status != 3) {
                    LoadException error = new LoadException(2);
                    return new w0_2(error);
                }
            }
            // Only the first accepted call starts the load. It moves status to 3, records the
            // request id, starts the timer and attaches a LoadTask on the background executor.
            if (!loadState.started) {
                loadState.status = 3;
                loadState.started = true;
                loadState.requestId = requestId;
                loadState.timer.start();
                loadState.result.listeners.add(new LoadTask(loadState, 1), AdExecutors.background);
            }
            // Every accepted call returns the same shared result future. Example: the first call
            // at status 1 starts the load, and a second call finds status 3 with started true, so
            // it just returns the pending future without a restart.
            return loadState.result;
        }
    }

    public DispatchWrapper(ConfigForwarder forwarder) {
        this.kind = 19;
        this.payload = forwarder;
    }

    public DispatchWrapper(AdInfoHolder holder) {
        this.kind = 24;
        this.payload = holder;
    }

    public DispatchWrapper(ViewProvider viewProvider) {
        this.kind = 25;
        this.payload = viewProvider;
    }

    @Override
    public RenderedView resolve(ViewRequest request) {
        return ((ViewProvider) this.payload).create(request);
    }

    public DispatchWrapper(ErrorInfo errorInfo) {
        this.kind = 12;
        this.payload = errorInfo;
    }

    public DispatchWrapper(Context context) {
        this.kind = 10;
        this.payload = context;
    }

    public DispatchWrapper(AdReporter reporter) {
        this.kind = 7;
        this.payload = reporter;
    }

    public DispatchWrapper(JsEngineState engineState) {
        this.kind = 5;
        this.payload = engineState;
    }

    public DispatchWrapper(JsEngineReference reference) {
        this.kind = 6;
        this.payload = reference;
    }

    public DispatchWrapper(AdContent content) {
        this.kind = 0;
        this.payload = content;
    }

    public DispatchWrapper(InitStatus initStatus) {
        this.kind = 14;
        this.payload = initStatus;
    }

    public DispatchWrapper(StatusInfo statusInfo) {
        this.kind = 26;
        this.payload = statusInfo;
    }

    public DispatchWrapper(PingSender sender) {
        this.kind = 8;
        this.payload = sender;
    }

    public DispatchWrapper(PendingValue pendingValue) {
        this.kind = 22;
        this.payload = pendingValue;
    }

    public DispatchWrapper(AdWrapper wrapper) {
        this.kind = 27;
        this.payload = wrapper;
    }

    public DispatchWrapper(SignalEntry entry) {
        this.kind = 29;
        this.payload = entry;
    }

    public DispatchWrapper(JSONObject json) {
        this.kind = 28;
        this.payload = json;
    }

    public DispatchWrapper(Pair pair) {
        this.kind = 23;
        this.payload = pair;
    }

    public DispatchWrapper(ProgressState progress) {
        this.kind = 15;
        this.payload = progress;
    }

    public DispatchWrapper(AdEventSource eventSource) {
        this.kind = 16;
        this.payload = eventSource;
    }

    public DispatchWrapper(AdLoaderHolder loaderHolder) {
        this.kind = 18;
        this.payload = loaderHolder;
    }

    public DispatchWrapper(AdapterHolder adapterHolder) {
        this.kind = 21;
        this.payload = adapterHolder;
    }
}
