/*
 * Runs one of many small deferred jobs as a Runnable. Each constructor stores a fixed task id and
 * fills three untyped final slots (target, payload, callback), and run() switches on that id to
 * cast the slots back and do the job. The jobs cover several subsystems: loading persisted ad
 * settings, starting a banner load with network extras, replaying lifecycle callbacks, registering
 * slot handlers on a service channel, delivering network responses, initialising measurement
 * through a dynamite module, marking offline pings, wiring load timeouts, encoding signals, and
 * handing responses to delivery or queue consumers. The type and role of each slot depend entirely
 * on the task id, so a constructor and its case must agree on the layout or the casts in run()
 * throw ClassCastException.
 */
package app.ads2;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.security.NetworkSecurityPolicy;
import android.util.Pair;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.internal.ads.e0_2;
import com.google.android.gms.internal.ads.e_2;
import com.google.android.gms.internal.ads.o1_2;

import java.util.AbstractCollection;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import lifecycle.FragmentState;
import lifecycle.ActivityState;

import adsclient.FlagConfig;
import adsclient.FutureListener;

import adrequest.AdRequestHolder;
import adsruntime.AdsContext;
import adutil.CallbackSink;
import adutil.LogFactory;
import analytics.AnalyticsClient;
import dynamic.BinderWrapper;
import futures.AdFuture;
import query.AdLoadListener;
import query.AdLoadStarter;
import signals.QueryRequester;

import adsinternal.AdException;
import adsinternal.AdFlags;
import adsinternal.AdFlagsHolder;
import adsinternal.AdCallbackAdapter;
import adsinternal.PingRecord;
import adsinternal.AdContext;
import adsinternal.OfflinePingStore;
import adsinternal.AdVersion;
import adsinternal.AppSettings;
import adsinternal.MeasurementManagerProxy;
import adsinternal.MeasurementConstants;
import adsinternal.IMeasurementManager;
import adsinternal.FormatSpec;
import adsinternal.AdLoadCallback;
import adsinternal.WebViewController;
import adsinternal.ServiceBridge;
import adsinternal.ResultListener;
import adsinternal.AdDelivery;
import adsinternal.AdSettings;
import adsinternal.AdViewHolder;
import adsinternal.WebViewHolder;
import adsinternal.PendingRequest;
import adsinternal.AdRequestConfig;
import adsinternal.LoadCoordinator;
import adsinternal.AdServiceImpl;
import adsinternal.AdFutures;
import adsinternal.ResponseData;
import adsinternal.ResponseDelivery;
import adsinternal.ResponseList;
import adsinternal.AdParams;
import adsinternal.JsInterface;
import adsinternal.ServiceChannel;
import adsinternal.AdLog;
import adsinternal.AdExecutor;
import adsinternal.EventListener;
import adsinternal.WebViewScripts;
import app.ads3.ServiceHolder;
import app.ads3.ResponseHandler;
import app.ads3.SdkHelper;
import adsinternal.AdObjects;
import adsinternal.AdSession;
import adsinternal.AdService;
import adsinternal.AdResponse;
import adsinternal.AdSlot;
import adsinternal.LoadRequest;
import adsinternal.SignalCollector;
import adsinternal.SignalCallback;
import adsinternal.LogEvent;
import adsinternal.AdQueue;
import adsinternal.AdQueueConsumer;
import adsinternal.AdPresenter;
import adsinternal.AdPresenterB;

import adsettings.SettingsStore;

/**
 * Instances carry no state of their own beyond the four final fields; any shared state lives in
 * the objects the slots point to, which run() reads and mutates.
 */
public final class TaskRunner implements Runnable {
    /**
     * Usually the data the job works on (event name, bundle, script, prefs name, response). Its
     * type varies with taskId.
     */
    public final Object payload;
    /**
     * Usually the object the job acts on. For task 8 it instead holds the value string passed to
     * dispatch.
     */
    public final Object target;
    /**
     * Selects the switch branch in run(). Each constructor sets it to a fixed constant, and 17 is
     * handled by the default branch.
     */
    public final int taskId;
    /**
     * Despite its name, this slot also carries non-callback data such as a Map (task 0), a Context
     * (tasks 1 and 7), an AdSettings (tasks 5 and 16) or a holder (task 8).
     */
    public final Object callback;

    /**
     * Task 10: marks the buffered offline pings for one query id in the given database, then
     * records the ping as sent.
     */
    public TaskRunner(SQLiteDatabase database, String gwsQueryId, PingRecord pingRecord) {
        this.taskId = 10;
        this.target = database;
        this.payload = gwsQueryId;
        this.callback = pingRecord;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EventListener eventListener;
        switch (this.taskId) {
            case 0:
                EventSource eventSource = (EventSource) this.target;
                String eventName = (String) this.payload;
                Map map = (Map) this.callback;
                // The listener is read once into a local, so a concurrent change to
                // eventSource.listener cannot switch listeners between the null check and the
                // call. A null listener drops the event silently.
                eventListener = eventSource.listener;
                if (eventListener != null) {
                    eventListener.onEvent(eventName, map);
                    return;
                }
                return;
            case 1:
                SettingsStore settingsStore = (SettingsStore) this.target;
                Context context = (Context) this.callback;
                String prefsName = (String) this.payload;
                Objects.requireNonNull(settingsStore);
                // Mode 0 is Context.MODE_PRIVATE. The editor is created before taking the lock,
                // and both are then published together under settingsStore.lock.
                SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, 0);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                // Everything below runs under the store's lock, so other code that also syncs on
                // it sees either the old values or the fully reloaded set, never a mix.
                synchronized (settingsStore.lock) {
                    settingsStore.prefs = sharedPreferences;
                    settingsStore.editor = edit;
                    if (Build.VERSION.SDK_INT >= 23) {
                        NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
                    }
                    // Each getter passes the field's current value as the default, so a key
                    // missing from preferences leaves the in-memory value unchanged instead of
                    // resetting it.
                    settingsStore.useHttps = settingsStore.prefs.getBoolean("use_https", settingsStore.useHttps);
                    settingsStore.contentUrlOptedOut = settingsStore.prefs.getBoolean("content_url_opted_out", settingsStore.contentUrlOptedOut);
                    settingsStore.contentUrlHashes = settingsStore.prefs.getString("content_url_hashes", settingsStore.contentUrlHashes);
                    settingsStore.gadIdless = settingsStore.prefs.getBoolean("gad_idless", settingsStore.gadIdless);
                    settingsStore.contentVerticalOptedOut = settingsStore.prefs.getBoolean("content_vertical_opted_out", settingsStore.contentVerticalOptedOut);
                    settingsStore.contentVerticalHashes = settingsStore.prefs.getString("content_vertical_hashes", settingsStore.contentVerticalHashes);
                    settingsStore.versionCode = settingsStore.prefs.getInt("version_code", settingsStore.versionCode);
                    // AppSettings is rebuilt as a new object from the stored JSON string and
                    // last-update time, falling back to the existing instance's json and
                    // lastUpdateMs.
                    settingsStore.appSettings = new AppSettings(settingsStore.prefs.getString("app_settings_json", settingsStore.appSettings.json), settingsStore.prefs.getLong("app_settings_last_update_ms", settingsStore.appSettings.lastUpdateMs));
                    settingsStore.lastBackgroundTimeMs = settingsStore.prefs.getLong("app_last_background_time_ms", settingsStore.lastBackgroundTimeMs);
                    settingsStore.requestInSessionCount = settingsStore.prefs.getInt("request_in_session_count", settingsStore.requestInSessionCount);
                    settingsStore.firstAdRequestTimeMs = settingsStore.prefs.getLong("first_ad_req_time_ms", settingsStore.firstAdRequestTimeMs);
                    settingsStore.neverPoolSlots = settingsStore.prefs.getStringSet("never_pool_slots", settingsStore.neverPoolSlots);
                    settingsStore.displayCutout = settingsStore.prefs.getString("display_cutout", settingsStore.displayCutout);
                    settingsStore.appMeasurementNpa = settingsStore.prefs.getInt("app_measurement_npa", settingsStore.appMeasurementNpa);
                    settingsStore.sdAppMeasureNpa = settingsStore.prefs.getInt("sd_app_measure_npa", settingsStore.sdAppMeasureNpa);
                    settingsStore.sdAppMeasureNpaTs = settingsStore.prefs.getLong("sd_app_measure_npa_ts", settingsStore.sdAppMeasureNpaTs);
                    settingsStore.inspectorInfo = settingsStore.prefs.getString("inspector_info", settingsStore.inspectorInfo);
                    settingsStore.linkedDevice = settingsStore.prefs.getBoolean("linked_device", settingsStore.linkedDevice);
                    settingsStore.linkedAdUnit = settingsStore.prefs.getString("linked_ad_unit", settingsStore.linkedAdUnit);
                    // These three keys use the IAB TCF naming, so values written by a consent tool
                    // into the same preferences file are picked up here.
                    settingsStore.gdprApplies = settingsStore.prefs.getString("IABTCF_gdprApplies", settingsStore.gdprApplies);
                    settingsStore.purposeConsents = settingsStore.prefs.getString("IABTCF_PurposeConsents", settingsStore.purposeConsents);
                    settingsStore.tcString = settingsStore.prefs.getString("IABTCF_TCString", settingsStore.tcString);
                    settingsStore.hasConsentForCookies = settingsStore.prefs.getInt("gad_has_consent_for_cookies", settingsStore.hasConsentForCookies);
                    try {
                        // The default is "{}", so an absent key yields an empty JSON object.
                        // Malformed stored JSON throws, is logged, and leaves
                        // nativeAdvancedSettings as it was.
                        settingsStore.nativeAdvancedSettings = new JSONObject(settingsStore.prefs.getString("native_advanced_settings", "{}"));
                    } catch (JSONException e) {
                        AdLog.warn("Could not convert native advanced settings to json object", e);
                    }
                    // Called while still holding the lock, so the hook sees a consistent snapshot
                    // of the reloaded fields.
                    settingsStore.onSettingsLoaded();
                }
                return;
            case 2:
                QueryRequester queryRequester = (QueryRequester) this.target;
                Bundle bundle = (Bundle) this.payload;
                AdLoadListener adLoadListener = (AdLoadListener) this.callback;
                Objects.requireNonNull(queryRequester);
                // The caller's bundle is mutated in place. When no CookieManager is available,
                // accept_3p_cookie is written as false rather than left out.
                CookieManager cookieManager = AdsContext.instance.utils.getCookieManager(queryRequester.context);
                bundle.putBoolean("accept_3p_cookie", cookieManager != null ? cookieManager.acceptThirdPartyCookies(queryRequester.webView) : false);
                Context context2 = queryRequester.context;
                com.google.android.gms.ads.a_2 format = com.google.android.gms.ads.a_2.BANNER;
                // The bundle is attached as AdMobAdapter network extras, so the load carries the
                // cookie flag together with whatever the caller put in it.
                AdRequestHolder.AdRequestBuilder builder = new AdRequestHolder.AdRequestBuilder().addNetworkExtras(AdMobAdapter.class, bundle);
                AdLoadStarter.load(context2, format, new AdRequestHolder(builder), adLoadListener);
                return;
            case 3:
                // Replays callbacks cumulatively by state level. For example, state 3 calls c,
                // then f, then d, but not g. State 0 or below calls nothing. The bundle passed to
                // c is the entry under the payload key, or null when no saved state exists.
                if (((FragmentState) this.callback).state > 0) {
                    ((LifecycleCallback) this.target).c(((FragmentState) this.callback).savedState != null ? ((FragmentState) this.callback).savedState.getBundle((String) this.payload) : null);
                }
                if (((FragmentState) this.callback).state >= 2) {
                    ((LifecycleCallback) this.target).f();
                }
                if (((FragmentState) this.callback).state >= 3) {
                    ((LifecycleCallback) this.target).d();
                }
                if (((FragmentState) this.callback).state >= 4) {
                    ((LifecycleCallback) this.target).g();
                }
                if (((FragmentState) this.callback).state >= 5) {
                    Objects.requireNonNull((LifecycleCallback) this.target);
                    return;
                }
                return;
            case 4:
                // Same cumulative replay as the fragment case, driven by the activity's state and
                // saved bundle.
                if (((ActivityState) this.callback).state > 0) {
                    ((LifecycleCallback) this.target).c(((ActivityState) this.callback).savedState != null ? ((ActivityState) this.callback).savedState.getBundle((String) this.payload) : null);
                }
                if (((ActivityState) this.callback).state >= 2) {
                    ((LifecycleCallback) this.target).f();
                }
                if (((ActivityState) this.callback).state >= 3) {
                    ((LifecycleCallback) this.target).d();
                }
                if (((ActivityState) this.callback).state >= 4) {
                    ((LifecycleCallback) this.target).g();
                }
                if (((ActivityState) this.callback).state >= 5) {
                    Objects.requireNonNull((LifecycleCallback) this.target);
                    return;
                }
                return;
            case 5:
                // Registers a new slot and its SdkHelper under key 1017, then flushes the channel.
                // serviceBridge.config must be non-null or the requireNonNull below throws before
                // anything is registered.
                ServiceHolder serviceHolder = (ServiceHolder) this.target;
                FormatSpec formatSpec = (FormatSpec) this.payload;
                AdSettings adSettings = (AdSettings) this.callback;
                Objects.requireNonNull(serviceHolder);
                int versionCode = AdVersion.CODE;
                ServiceBridge serviceBridge = (ServiceBridge) serviceHolder.bridge;
                int slotDefault = o1_2.U;
                Objects.requireNonNull(serviceBridge.config);
                AdServiceImpl adServiceImpl = (AdServiceImpl) serviceBridge.config.p;
                AdSlot createSlot = adServiceImpl.createSlot();
                SdkHelper sdkHelper = new SdkHelper(createSlot, formatSpec, adSettings);
                // The slot is stored in pendingSlots under the same key the helper is registered
                // with, so both sides can be matched by 1017. Repeating the task replaces the
                // earlier slot under that key.
                adServiceImpl.pendingSlots.put(1017, createSlot);
                ServiceChannel serviceChannel = adServiceImpl.channel;
                serviceChannel.register(1017, sdkHelper);
                serviceChannel.flush();
                return;
            // The request is reset first, then given either an error or the parsed response, then
            // marked as intermediate or finished, and only after that is the optional follow-up
            // runnable run.
            case 6:
                ((PendingRequest) this.target).reset();
                e_2 networkResponse = (e_2) this.payload;
                ResponseData responseData = (ResponseData) networkResponse.j;
                // A null ResponseData sends the response's h value to the error path instead of a
                // normal delivery.
                if (responseData == null) {
                    ((PendingRequest) this.target).deliverError(networkResponse.h);
                } else {
                    PendingRequest pendingRequest = (PendingRequest) this.target;
                    ResponseDelivery responseDelivery;
                    // Only the read of the delivery target is guarded. The delivery itself runs
                    // outside the lock, so onResponse does not hold pendingRequest.lock while it
                    // runs.
                    synchronized (pendingRequest.lock) {
                        responseDelivery = pendingRequest.delivery;
                    }
                    responseDelivery.onResponse(responseData);
                }
                // When the response's k flag is set, the request only records an
                // intermediate-response event and stays open; otherwise it is finished with
                // "done".
                if (((e_2) this.payload).k) {
                    ((PendingRequest) this.target).markEvent("intermediate-response");
                } else {
                    ((PendingRequest) this.target).finish("done");
                }
                // The runnable is optional and runs last, after delivery and finishing, so it
                // observes the request in its final state for this response.
                Runnable runnable = (Runnable) this.callback;
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            case 7:
                Context context3 = (Context) this.callback;
                // Flags are initialised from the context before they are read. A true GATE flag
                // skips measurement setup entirely.
                AdFlags.init(context3);
                FlagConfig flagConfig = FlagConfig.instance;
                if (!((Boolean) flagConfig.flags.get(AdFlags.GATE)).booleanValue()) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putBoolean("measurementEnabled", ((Boolean) flagConfig.flags.get(AdFlags.MEASUREMENT_ENABLED)).booleanValue());
                    // When the denied-storage flag is on, both ad_storage and analytics_storage
                    // are sent as "denied" in the client's startup bundle.
                    if (((Boolean) flagConfig.flags.get(AdFlags.DENIED_STORAGE)).booleanValue()) {
                        bundle2.putString("ad_storage", "denied");
                        bundle2.putString("analytics_storage", "denied");
                    }
                    String clientName = (String) this.payload;
                    Objects.requireNonNull(context3, "null reference");
                    // Double-checked creation of the process-wide AnalyticsClient. Only the first
                    // successful run uses its clientName and bundle, and later runs reuse that
                    // instance regardless of their own arguments.
                    if (AnalyticsClient.instance == null) {
                        synchronized (AnalyticsClient.class) {
                            if (AnalyticsClient.instance == null) {
                                AnalyticsClient.instance = new AnalyticsClient(context3, "FA-Ads", "am", clientName, bundle2);
                            }
                        }
                    }
                    CallbackSink callbackSink = AnalyticsClient.instance.monitor;
                    try {
                        IMeasurementManager iMeasurementManager = null;
                        try {
                            DynamiteModule module;
                            try {
                                // Any failure to load the dynamite module is wrapped in
                                // AdException, so the single catch below logs it instead of
                                // crashing the job.
                                module = DynamiteModule.d(context3, DynamiteModule.b, "com.google.android.gms.ads.dynamite");
                            } catch (Exception loadError) {
                                throw new AdException(loadError);
                            }
                            IBinder binder = module.c("com.google.android.gms.ads.measurement.DynamiteMeasurementManager");
                            int stubVersion = MeasurementConstants.VERSION;
                            if (binder != null) {
                                // A binder from the same process returns its own
                                // IMeasurementManager, which is used directly. Otherwise calls go
                                // through MeasurementManagerProxy over the binder.
                                IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.measurement.IMeasurementManager");
                                iMeasurementManager = queryLocalInterface instanceof IMeasurementManager ? (IMeasurementManager) queryLocalInterface : new MeasurementManagerProxy(binder);
                            }
                        } catch (Exception setupError) {
                            throw new AdException(setupError);
                        }
                        // a missing binder leaves the manager null; the resulting NullPointerException is logged below
                        iMeasurementManager.init(new BinderWrapper<>(context3), new AdCallbackAdapter(callbackSink));
                        return;
                    } catch (AdException | NullPointerException | RemoteException e) {
                        AdLog.error("#007 Could not call remote method.", e);
                        return;
                    }
                }
                return;
            case 8:
                // Nothing is dispatched when the holder has no web view. Otherwise the key
                // (payload) and value (target) are passed in that order.
                WebViewHolder webViewHolder = ((AdViewHolder) this.callback).webViewHolder;
                if (webViewHolder != null) {
                    ((JsInterface) webViewHolder).dispatch((String) this.payload, (String) this.target);
                    return;
                }
                return;
            // Evaluates the script string on the controller, and the result is reported through
            // the given ValueCallback.
            case 9:
                ((WebViewController) this.target).evaluate((String) this.payload, (ValueCallback) this.callback);
                return;
            case 10:
                SQLiteDatabase database = (SQLiteDatabase) this.target;
                String gwsQueryId = (String) this.payload;
                PingRecord pingRecord = (PingRecord) this.callback;
                int storeVersion = OfflinePingStore.VERSION;
                ContentValues contentValues = new ContentValues();
                contentValues.put("event_state", (Integer) 1);
                // The query id is bound through the "?" placeholder, and every buffered row with
                // that id gets event_state 1. An unknown id updates zero rows without error before
                // markSent still runs.
                database.update("offline_buffered_pings", contentValues, "gws_query_id = ?", new String[]{gwsQueryId});
                OfflinePingStore.markSent(database, pingRecord);
                return;
            case 11:
                LoadCoordinator loadCoordinator = (LoadCoordinator) this.target;
                LoadRequest loadRequest = (LoadRequest) this.payload;
                AdRequestConfig adRequestConfig = (AdRequestConfig) this.callback;
                // The request future is bounded by timeoutSeconds, read in TimeUnit.SECONDS on the
                // coordinator's scheduler. For example, a value of 5 allows 5 seconds. The
                // listener wraps the callback and runs on the coordinator's executor, not the
                // thread that completes the future.
                AdFuture withTimeout = AdFutures.withTimeout(loadCoordinator.holder.request(loadRequest, adRequestConfig), adRequestConfig.timeoutSeconds, TimeUnit.SECONDS, loadCoordinator.scheduler);
                AdLoadCallback adLoadCallback = new AdLoadCallback(loadCoordinator);
                AdExecutor adExecutor = loadCoordinator.executor;
                withTimeout.addListener(new FutureListener(withTimeout, adLoadCallback), adExecutor);
                return;
            case 12:
                SignalCollector signalCollector = (SignalCollector) this.target;
                String rawSignal = (String) this.payload;
                SignalCallback signalCallback = (SignalCallback) this.callback;
                // Builds a log event of type 14 whose payload is the encoded raw signal.
                LogEvent create = LogFactory.create(signalCollector.context, 14);
                create.begin();
                create.setPayload(signalCollector.encoder.encode(rawSignal));
                // Without a callback the built event goes straight to the sink. With one, the
                // unbuilt event is handed over and onDone follows, and the sink is not used.
                if (signalCallback == null) {
                    signalCollector.sink.send(create.build());
                    return;
                } else {
                    signalCallback.onSignal(create);
                    signalCallback.onDone();
                    return;
                }
            case 13:
                // Injects the script into the given web view. The WebViewScripts argument given to
                // the constructor is not used here.
                WebViewScripts.inject((WebView) this.target, (String) this.payload);
                return;
            case 14:
                AdSession adSession = (AdSession) this.target;
                AdObjects adObjects = (AdObjects) this.payload;
                AdResponse adResponse = (AdResponse) this.callback;
                AdService adService = adSession.service;
                AbstractCollection items = adObjects.items();
                AdServiceImpl adServiceImpl2 = (AdServiceImpl) adService;
                AdContext adContext = adServiceImpl2.context;
                Objects.requireNonNull(adContext);
                AdDelivery adDelivery = adServiceImpl2.delivery;
                Objects.requireNonNull(adDelivery);
                // The item list is stored first. On an empty list, first and second keep their
                // earlier values, and adResponse is only required to be non-null when items exist.
                adDelivery.items = e0_2.r(items);
                if (!items.isEmpty()) {
                    // Assumes the collection from adObjects.items() is a ResponseList, since the
                    // first element is read by index.
                    adDelivery.first = (AdResponse) ((ResponseList) items).get(0);
                    Objects.requireNonNull(adResponse);
                    adDelivery.second = adResponse;
                }
                // A result is only built when none exists yet, so running this again on the same
                // delivery keeps the earlier result and just refreshes the items before
                // delivering.
                if (((AdResponse) adDelivery.result) == null) {
                    adDelivery.result = AdDelivery.create(adContext, (e0_2) adDelivery.items, (AdResponse) adDelivery.first, (AdParams) adDelivery.params);
                }
                adDelivery.deliver(adContext.state());
                return;
            case 15:
                Pair pair = (Pair) this.payload;
                AdService adService2 = ((AdPresenter) this.target).holder.service;
                // The pair's first value must be a non-null Integer, because it is unboxed here
                // and a null would throw NullPointerException.
                int intValue = ((Integer) pair.first).intValue();
                AdResponse adResponse2 = (AdResponse) pair.second;
                ResultListener resultListener = (ResultListener) this.callback;
                ((AdServiceImpl) adService2).dispatch(intValue, adResponse2, resultListener);
                return;
            case 16:
                // Mirrors task 5, but uses a ResponseHandler registered under key 1009.
                AdPresenterB adPresenterB = (AdPresenterB) this.target;
                FormatSpec formatSpec2 = (FormatSpec) this.payload;
                AdSettings adSettings2 = (AdSettings) this.callback;
                Objects.requireNonNull(adPresenterB);
                int versionCode2 = AdVersion.CODE;
                ServiceBridge serviceBridge2 = (ServiceBridge) adPresenterB.bridge;
                int slotDefault2 = o1_2.U;
                Objects.requireNonNull(serviceBridge2.config);
                AdServiceImpl adServiceImpl3 = (AdServiceImpl) serviceBridge2.config.p;
                AdSlot createSlot2 = adServiceImpl3.createSlot();
                ResponseHandler responseHandler = new ResponseHandler(createSlot2, formatSpec2, adSettings2);
                // The slot and handler share key 1009, and the flush after registering pushes the
                // new registration through the channel.
                adServiceImpl3.pendingSlots.put(1009, createSlot2);
                ServiceChannel serviceChannel2 = adServiceImpl3.channel;
                serviceChannel2.register(1009, responseHandler);
                serviceChannel2.flush();
                return;
            default:
                // Only taskId 17, set by the AdQueue constructor, reaches this branch. The queue's
                // current response is handed to the consumer with a fixed first argument of 0.
                AdResponse adResponse3 = ((AdQueue) this.target).response;
                ((AdQueueConsumer) this.payload).consume(0, adResponse3, (ResultListener) this.callback);
                return;
        }
    }

    public TaskRunner(QueryRequester queryRequester, Bundle bundle, AdLoadListener adLoadListener) {
        this.taskId = 2;
        this.target = queryRequester;
        this.payload = bundle;
        this.callback = adLoadListener;
    }

    public TaskRunner(EventSource eventSource, String eventName, Map map) {
        this.taskId = 0;
        this.target = eventSource;
        this.payload = eventName;
        this.callback = map;
    }

    public TaskRunner(ServiceHolder serviceHolder, FormatSpec formatSpec, AdSettings adSettings) {
        this.taskId = 5;
        this.target = serviceHolder;
        this.payload = formatSpec;
        this.callback = adSettings;
    }

    public TaskRunner(PendingRequest pendingRequest, e_2 networkResponse, Runnable runnable) {
        this.taskId = 6;
        this.target = pendingRequest;
        this.payload = networkResponse;
        this.callback = runnable;
    }

    /**
     * Task 7: the context goes in the callback slot and the client name in the payload slot. The
     * flags holder only fills the target slot.
     */
    public TaskRunner(AdFlagsHolder adFlagsHolder, Context context, String clientName) {
        this.taskId = 7;
        this.target = adFlagsHolder;
        this.callback = context;
        this.payload = clientName;
    }

    public TaskRunner(WebViewController webViewController, String script, ValueCallback valueCallback) {
        this.taskId = 9;
        this.target = webViewController;
        this.payload = script;
        this.callback = valueCallback;
    }

    public TaskRunner(LoadCoordinator loadCoordinator, LoadRequest loadRequest, AdRequestConfig adRequestConfig) {
        this.taskId = 11;
        this.target = loadCoordinator;
        this.payload = loadRequest;
        this.callback = adRequestConfig;
    }

    public TaskRunner(SignalCollector signalCollector, String rawSignal, SignalCallback signalCallback) {
        this.taskId = 12;
        this.target = signalCollector;
        this.payload = rawSignal;
        this.callback = signalCallback;
    }

    /**
     * Task 13: the web view goes in target and the script in payload, while the scripts object
     * sits in callback.
     */
    public TaskRunner(WebViewScripts webViewScripts, WebView webView, String script) {
        this.taskId = 13;
        this.target = webView;
        this.payload = script;
        this.callback = webViewScripts;
    }

    public TaskRunner(AdSession adSession, AdObjects adObjects, AdResponse adResponse) {
        this.taskId = 14;
        this.target = adSession;
        this.payload = adObjects;
        this.callback = adResponse;
    }

    public TaskRunner(AdPresenter adPresenter, Pair pair, ResultListener resultListener) {
        this.taskId = 15;
        this.target = adPresenter;
        this.payload = pair;
        this.callback = resultListener;
    }

    public TaskRunner(AdPresenterB adPresenterB, FormatSpec formatSpec, AdSettings adSettings) {
        this.taskId = 16;
        this.target = adPresenterB;
        this.payload = formatSpec;
        this.callback = adSettings;
    }

    /**
     * Task 17 is handled by the default branch of run().
     */
    public TaskRunner(AdQueue adQueue, AdQueueConsumer adQueueConsumer, ResultListener resultListener) {
        this.taskId = 17;
        this.target = adQueue;
        this.payload = adQueueConsumer;
        this.callback = resultListener;
    }

    /**
     * The slots are filled out of argument order: key goes to payload and value to target. run()
     * relies on this when it calls dispatch(payload, target).
     */
    public TaskRunner(AdViewHolder adViewHolder, String key, String value) {
        this.taskId = 8;
        this.payload = key;
        this.target = value;
        this.callback = adViewHolder;
    }

    /**
     * The preferences file name is always "admob" for this task, so run() reloads the store from
     * that file.
     */
    public TaskRunner(SettingsStore settingsStore, Context context) {
        this.taskId = 1;
        this.target = settingsStore;
        this.callback = context;
        this.payload = "admob";
    }
}
