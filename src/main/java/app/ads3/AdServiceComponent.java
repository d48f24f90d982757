/*
 * Builds, once in its constructor, a graph of providers that ends in a rewarded-ad loader, and
 * exposes two of them through a() and b(). Most inputs come from the fields of appModule and from
 * the factory, lifecycle owner and topics holder arguments, and many results are wrapped with
 * ea2.b before being stored. Providers are grouped into a keyed map (ha2) and into two-list sets
 * (la2). These sets feed the signal aggregator, the listener registry and the reporter. The
 * signals, renderer and rewarded-ad providers converge in rewardedAdLoaderProvider, and the
 * request tracker returned by a() is the same one handed to the listener registry.
 */
package app.ads3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public final class AdServiceComponent extends f3.o_2 {
    /**
     * Each field is final and set once in the constructor. The declaration order here differs from
     * the assignment order, so read dependencies from the constructor.
     */
    public final ka2 storageSourceProvider;
    public final ka2 reportingListenerProvider;
    public final ka2 storageSignalSourceProvider;
    public final ka2 adStateListenerProvider;
    public final ka2 signalSourceSet;
    public final ka2 lifecycleEventListenerProvider;
    public final ka2 signalAggregatorProvider;
    public final ka2 deviceEventListenerProvider;
    public final ka2 signalsProvider;
    public final ka2 lifecycleSignalListenerProvider;
    public final ka2 deviceInfoProvider;
    public final ka2 contextStateListenerProvider;
    public final ka2 appSettingsProvider;
    public final ka2 lifecycleEnvironmentListenerProvider;
    public final ka2 rendererConfigProvider;
    public final ka2 executorStateListenerProvider;
    public final ka2 rendererChainProvider;
    public final ka2 viewabilitySourceProvider;
    public final ka2 rendererProvider;
    public final ka2 viewabilityListenerProvider;
    public final ka2 listenerHubProvider;
    public final ka2 listenerSet;
    public final ka2 listenerEmitterProvider;
    public final ka2 requestTrackerProvider;
    public final ka2 listenerBridgeProvider;
    public final ka2 listenerRegistryProvider;
    public final ka2 signalsListenerProvider;
    public final ka2 lifecycleReporterProvider;
    public final ka2 backgroundTaskProvider;
    public final ka2 reporterListenerProvider;
    public final ka2 backgroundListenerProvider;
    public final ka2 reporterListenerSet;
    public final ka2 requestOptionsProvider;
    public final ka2 reporterProvider;
    public final ka2 requestOptionsHolderProvider;
    public final ka2 rewardedAdProvider;
    public final ka2 optionsSourceProvider;
    public final ka2 rewardedAdLoaderProvider;
    public final ka2 contextOptionsProvider;
    public final ka2 optionsListenerProvider;
    public final ka2 settingsListenerProvider;
    public final ka2 requestListenerProvider;
    public final ka2 moduleSourceProvider;
    public final ka2 moduleListenerProvider;
    public final ka2 settingsSyncListenerProvider;
    /**
     * Kept for the component's lifetime; the constructor itself reads the parameter, not this
     * field.
     */
    public final u90 appModule;
    public final ka2 hubListenerProvider;
    public final ka2 contextProvider;
    public final ka2 moduleForwardListenerProvider;
    public final ka2 configurationProvider;
    public final ka2 lifecycleStateProvider;
    public final ka2 clockProvider;
    public final ka2 lifecycleStateListenerProvider;
    public final ka2 requestEnvironmentProvider;
    public final ka2 contextListenerProvider;
    public final ka2 signalsStageProvider;
    public final ka2 emitterListenerProvider;
    public final ka2 rendererStageProvider;
    public final ka2 optionalListenerSourceProvider;
    public final ka2 stageProviderMap;
    public final ka2 optionalListenerProvider;
    public final ka2 stageRunnerProvider;
    public final ka2 lifecycleContextListenerProvider;
    public final ka2 stageSignalSourceProvider;
    public final ka2 executorContextListenerProvider;
    public final ka2 lifecycleProvider;
    public final ka2 sharedStateProvider;
    public final ka2 lifecycleHandlerProvider;
    public final ka2 sharedStateListenerProvider;
    public final ka2 adUnitProvider;
    public final ka2 environmentListenerProvider;
    public final ka2 requestParametersProvider;
    public final ka2 contextTaskListenerProvider;
    public final ka2 requestSourceSet;
    public final ka2 executorListenerProvider;
    public final ka2 requestSourceProvider;
    public final ka2 configListenerProvider;
    public final ka2 clientSourceSet;
    public final ka2 executorEventListenerProvider;
    public final ka2 clientTimeoutProvider;
    public final ka2 appStateListenerProvider;
    public final ka2 clientSourceProvider;
    public final ka2 appEventListenerProvider;
    public final ka2 requestSignalSourceProvider;
    public final ka2 timeoutSettingProvider;
    public final ka2 topicsStateProvider;
    public final ka2 adEventListenerProvider;
    public final ka2 topicsSignalSourceProvider;
    public final ka2 contextEventListenerProvider;
    public final ka2 storageSeedProvider;
    public final ka2 optionalEventSourceProvider;
    public final ka2 storageContextProvider;
    public final ka2 optionalEventListenerProvider;
    public final ka2 storageReaderProvider;
    public final ka2 clockListenerProvider;
    public final ka2 storageEntryProvider;
    public final ka2 adUnitListenerProvider;

    /**
     * Assigns every provider field in dependency order. A provider may only be passed to another
     * after its own assignment, because a final field read earlier in the constructor is still
     * null. The topics holder feeds only the topics signal source, and the lifecycle owner is used
     * for lifecycleProvider, the listener hub, the options source and the lifecycle state.
     */
    public AdServiceComponent(u90 appModule, f3.e_2 applicationContextFactory,
                              y0_2 executorFactory,
                              y2.c_2 topicsSigHolder, yf0 lifecycleOwner,
                              da1 loaderScheduler, n91 sigManager) {
        this.appModule = appModule;
        // Unwrapped context provider, reused by the request environment and by the rewarded-ad
        // provider.
        this.contextProvider = new ku0(appModule.h);
        // The same f3.f_2 class is built from the factory three times, with trailing 0, 1 and 2,
        // giving configurationProvider, adUnitProvider and moduleSourceProvider.
        this.configurationProvider = ea2.b(new f3.f_2(applicationContextFactory, 0));
        this.clockProvider = ea2.b(mu0.a);
        // Combines five inputs: two from appModule plus the context, configuration and clock
        // providers assigned just above, so those three must stay ahead of it.
        this.requestEnvironmentProvider = ea2.b(new oc0(appModule.h, this.contextProvider, appModule.i, this.configurationProvider, this.clockProvider, 5));
        this.signalsStageProvider = ea2.b(ir0.a);
        this.rendererStageProvider = ea2.b(jr0.a);
        // LinkedHashMap keeps SIGNALS before RENDERER; its initial capacity comes from ez1.a for
        // the two entries put below.
        LinkedHashMap map = new LinkedHashMap<>(ez1.a(2));
        // Throws NullPointerException with message "provider" if a stage provider is still
        // unassigned at this point, for example after the steps above are reordered.
        Objects.requireNonNull(this.signalsStageProvider, "provider");
        map.put(com.google.android.gms.internal.ads.v_2.SIGNALS, this.signalsStageProvider);
        Objects.requireNonNull(this.rendererStageProvider, "provider");
        map.put(com.google.android.gms.internal.ads.v_2.RENDERER, this.rendererStageProvider);
        // The map is wrapped in ha2 and paired with the request environment to form the stage
        // runner, which in turn backs one of the four signal sources.
        this.stageProviderMap = new ha2(map);
        this.stageRunnerProvider = new sr0(this.requestEnvironmentProvider, this.stageProviderMap);
        this.stageSignalSourceProvider = ea2.b(new t80(dd1.a, this.stageRunnerProvider, 14));
        // Unwrapped provider over the lifecycle owner. More than fifteen later providers take it,
        // so it must exist before any of them.
        this.lifecycleProvider = new dg0(lifecycleOwner);
        this.lifecycleHandlerProvider = ea2.b(new bi0(this.lifecycleProvider, 24));
        this.adUnitProvider = ea2.b(new f3.f_2(applicationContextFactory, 1));
        // Request parameters depend on the lifecycle provider, its handler and the ad unit
        // provider, all assigned just above.
        this.requestParametersProvider = ea2.b(new oc0(appModule.z, appModule.l0, this.lifecycleProvider, this.lifecycleHandlerProvider, this.adUnitProvider, 6));
        // Request sources hold two fixed entries in the first list and nothing in the second;
        // clientSourceSet below repeats the pattern with one entry.
        List list = new ArrayList<>(2);
        List list1 = Collections.emptyList();
        list.add(vr0.a);
        list.add(wr0.a);
        this.requestSourceSet = new la2(list, list1);
        this.requestSourceProvider = ea2.b(new f3.g_2(this.requestParametersProvider, this.requestSourceSet, appModule.r, 29));
        List list2 = new ArrayList<>(1);
        List list3 = Collections.emptyList();
        list2.add(fx0.a);
        this.clientSourceSet = new la2(list2, list3);
        // Built from the clock provider, then combined with clientSourceSet into the client
        // source.
        this.clientTimeoutProvider = xa.a(this.clockProvider, 25);
        this.clientSourceProvider = ea2.b(new r20(this.clientSourceSet, this.clientTimeoutProvider, 21));
        // Joins the request and client sources into one of the four signal sources.
        this.requestSignalSourceProvider = k90.a(this.requestSourceProvider, dd1.a, this.clientSourceProvider, 28);
        this.topicsStateProvider = i20.a(appModule.m0, appModule.V, 17);
        this.topicsSignalSourceProvider = new js0(topicsSigHolder, this.topicsStateProvider, dd1.a, 8);
        // Storage chain: a context from appModule.h, then a reader, then an entry, then a source
        // combining the entry with this seed, which is finally wrapped into the storage signal
        // source.
        this.storageSeedProvider = ea2.b(qx0.a);
        this.storageContextProvider = new jx0(appModule.h);
        this.storageReaderProvider = new mx0(this.storageContextProvider, appModule.q);
        this.storageEntryProvider = new sx0(this.storageReaderProvider, appModule.n0);
        this.storageSourceProvider = new xx0(this.storageSeedProvider, this.storageEntryProvider);
        this.storageSignalSourceProvider = ea2.b(
                new r20(this.storageSourceProvider, dd1.a, 22));
        // The four signal sources are split over two lists: request and storage go into list4,
        // stage and topics into list5. The add calls interleave, but each list keeps request
        // before storage and stage before topics.
        List list4 = new ArrayList<>(2);
        List list5 = new ArrayList<>(2);
        list5.add(this.stageSignalSourceProvider);
        list4.add(this.requestSignalSourceProvider);
        list5.add(this.topicsSignalSourceProvider);
        list4.add(this.storageSignalSourceProvider);
        this.signalSourceSet = new la2(list4, list5);
        // signalsProvider wraps the aggregator over all four sources. It is the one signal entry
        // shared by the signals listener, the rewarded-ad provider and the loader.
        this.signalAggregatorProvider = new ud1(this.signalSourceSet);
        this.signalsProvider = ea2.b(
                new it0(dd1.a, appModule.n, this.signalAggregatorProvider, 17));
        // Renderer chain: device info and renderer config feed rendererChainProvider, which
        // rendererProvider wraps; only the final loader uses rendererProvider.
        this.deviceInfoProvider = new yu0(appModule.h);
        this.appSettingsProvider = new bx0(appModule.B0);
        this.rendererConfigProvider = new ot0(appModule.h,
                dd1.a,
                g90.a,
                appModule.A0,
                this.appSettingsProvider,
                appModule.C0,
                d90.a,
                appModule.H,
                1);
        this.rendererChainProvider = new ou0(appModule.n, dd1.a, fd1.a,
                this.deviceInfoProvider, this.rendererConfigProvider);
        this.rendererProvider = new f3.i_2(dd1.a, this.rendererChainProvider);
        // One listener hub, wrapped with ea2.b, shared by the emitter, the bridge, the signals
        // listener, the hub listener, the ad event listener and the ad state listener.
        this.listenerHubProvider = ea2.b(
                new of0(lifecycleOwner, appModule.h));
        this.listenerEmitterProvider = new iu0(this.listenerHubProvider);
        this.listenerBridgeProvider = ea2.b(new r20(this.listenerHubProvider,
                this.listenerEmitterProvider, 20));
        this.signalsListenerProvider = m90.a(this.signalsProvider, this.listenerHubProvider, 18);
        // The background task and listener built here end up as the only entry in the second list
        // of listenerSet.
        this.backgroundTaskProvider = new o31(dd1.a, 4);
        this.backgroundListenerProvider = new t80(this.backgroundTaskProvider, appModule.n, 23);
        // Request options chain: options, then a holder, then an options source over the lifecycle
        // owner. optionsListenerProvider consumes all of them together with the context options
        // and the request parameters.
        this.requestOptionsProvider = ea2.b(
                new f3.g_2(appModule.r, appModule.l0, this.lifecycleProvider, 12));
        this.requestOptionsHolderProvider = l90.a(appModule.r, this.requestOptionsProvider, 2);
        this.optionsSourceProvider = new bg0(lifecycleOwner, this.requestOptionsHolderProvider);
        this.contextOptionsProvider = i20.a(appModule.h, appModule.l0, 29);
        this.optionsListenerProvider = new ot0(appModule.h,
                this.optionsSourceProvider,
                appModule.y,
                this.requestOptionsHolderProvider,
                this.contextOptionsProvider,
                this.lifecycleProvider,
                this.requestParametersProvider, appModule.p0, 5);
        this.settingsListenerProvider = new bn(appModule.r0,
                this.lifecycleProvider,
                appModule.h,
                appModule.k0, 18);
        this.requestListenerProvider = new r20(appModule.r, this.lifecycleProvider, 24);
        // The module source feeds both moduleListenerProvider and moduleForwardListenerProvider.
        this.moduleSourceProvider = ea2.b(new f3.f_2(applicationContextFactory, 2));
        this.moduleListenerProvider = new it0(dd1.a, appModule.h, this.moduleSourceProvider, 10);
        this.settingsSyncListenerProvider = new bn(dd1.a,
                appModule.u,
                appModule.I,
                appModule.s0, 19);
        this.hubListenerProvider = new bc0(this.listenerHubProvider, dd1.a, 24);
        this.moduleForwardListenerProvider = new o31(this.moduleSourceProvider, 1);
        this.lifecycleStateProvider = new zf0(lifecycleOwner);
        this.lifecycleStateListenerProvider = new o31(this.lifecycleStateProvider, 9);
        this.contextListenerProvider = new r20(appModule.h, dd1.a, 26);
        this.emitterListenerProvider = new it0(this.listenerEmitterProvider, this.listenerBridgeProvider,
                appModule.h, 11);
        // Optional listener source built from a null value; the optional event source below
        // repeats this.
        this.optionalListenerSourceProvider = ga2.b(null);
        this.optionalListenerProvider = new o31(this.optionalListenerSourceProvider, 10);
        this.lifecycleContextListenerProvider = new bn(dd1.a,
                this.lifecycleProvider,
                appModule.i,
                appModule.l0, 20);
        this.executorContextListenerProvider = new bc0(dd1.a, appModule.h, 22);
        this.sharedStateProvider = ea2.b(new it0(appModule.W, appModule.h,
                dd1.a, 1));
        this.sharedStateListenerProvider = new bc0(this.sharedStateProvider, dd1.a, 21);
        this.environmentListenerProvider = new bn(dd1.a,
                appModule.h,
                appModule.i,
                appModule.Q, 26);
        this.contextTaskListenerProvider = new r20(dd1.a, appModule.h, 28);
        this.executorListenerProvider = new o31(dd1.a, 7);
        this.configListenerProvider = new it0(appModule.J, dd1.a, appModule.h, 12);
        this.executorEventListenerProvider = new o31(dd1.a, 6);
        this.appStateListenerProvider = new o31(appModule.v0, 8);
        this.appEventListenerProvider = new t80(dd1.a, appModule.k0, 22);
        this.timeoutSettingProvider = xa.a(appModule.u, 27);
        // The ad event listener takes nine inputs, among them the ad unit, the listener hub, the
        // lifecycle and the timeout setting built from appModule.u, which is also passed directly.
        this.adEventListenerProvider = new np0(dd1.a,
                appModule.n,
                this.adUnitProvider,
                appModule.w,
                this.listenerHubProvider,
                this.lifecycleProvider,
                this.timeoutSettingProvider,
                appModule.u,
                appModule.D, 2);
        this.contextEventListenerProvider = new bc0(dd1.a, appModule.h, 26);
        this.optionalEventSourceProvider = ga2.b(null);
        this.optionalEventListenerProvider = new o31(this.optionalEventSourceProvider, 3);
        this.clockListenerProvider = new bc0(this.clockProvider, this.lifecycleHandlerProvider, 25);
        this.adUnitListenerProvider = new bn(dd1.a,
                appModule.K,
                this.lifecycleProvider, this.adUnitProvider, 22);
        this.reportingListenerProvider = new r20(dd1.a, appModule.R, 27);
        this.adStateListenerProvider = new om0(
                dd1.a,
                appModule.n,
                this.adUnitProvider,
                this.listenerHubProvider,
                this.lifecycleProvider, appModule.V, 7);
        this.lifecycleEventListenerProvider = new t80(dd1.a, this.lifecycleProvider, 24);
        this.deviceEventListenerProvider = new bn(appModule.h,
                appModule.k0,
                appModule.n,
                dd1.a, 21);
        this.lifecycleSignalListenerProvider = new it0(dd1.a, this.lifecycleProvider,
                appModule.i0, 9);
        this.contextStateListenerProvider = new o31(appModule.h, 0);
        this.lifecycleEnvironmentListenerProvider = new bn(appModule.h,
                dd1.a,
                this.lifecycleProvider,
                appModule.i, 25);
        this.executorStateListenerProvider = new o31(dd1.a, 2);
        this.viewabilitySourceProvider = new vy0(appModule.h);
        this.viewabilityListenerProvider = new om0(
                appModule.n0,
                appModule.h,
                dd1.a,
                appModule.n,
                this.viewabilitySourceProvider,
                this.lifecycleProvider, 8);
        // The first list of listenerSet holds exactly 37 listener providers, matching its initial
        // capacity, including appModule.r0 and appModule.u0 added directly; r0 also feeds
        // settingsListenerProvider. backgroundListenerProvider is the only entry in the second
        // list.
        List list6 = new ArrayList<>(37);
        List list7 = new ArrayList<>(1);
        list7.add(this.backgroundListenerProvider);
        list6.add(this.optionsListenerProvider);
        list6.add(this.settingsListenerProvider);
        list6.add(this.requestListenerProvider);
        list6.add(this.moduleListenerProvider);
        list6.add(this.settingsSyncListenerProvider);
        list6.add(this.hubListenerProvider);
        list6.add(this.moduleForwardListenerProvider);
        list6.add(this.lifecycleStateListenerProvider);
        list6.add(this.contextListenerProvider);
        list6.add(this.emitterListenerProvider);
        list6.add(this.optionalListenerProvider);
        list6.add(this.lifecycleContextListenerProvider);
        list6.add(this.executorContextListenerProvider);
        list6.add(this.sharedStateListenerProvider);
        list6.add(this.environmentListenerProvider);
        list6.add(appModule.r0);
        list6.add(this.contextTaskListenerProvider);
        list6.add(appModule.u0);
        list6.add(this.executorListenerProvider);
        list6.add(this.configListenerProvider);
        list6.add(this.executorEventListenerProvider);
        list6.add(this.appStateListenerProvider);
        list6.add(this.appEventListenerProvider);
        list6.add(this.adEventListenerProvider);
        list6.add(this.contextEventListenerProvider);
        list6.add(this.optionalEventListenerProvider);
        list6.add(this.clockListenerProvider);
        list6.add(this.adUnitListenerProvider);
        list6.add(this.reportingListenerProvider);
        list6.add(this.adStateListenerProvider);
        list6.add(this.lifecycleEventListenerProvider);
        list6.add(this.deviceEventListenerProvider);
        list6.add(this.lifecycleSignalListenerProvider);
        list6.add(this.contextStateListenerProvider);
        list6.add(this.lifecycleEnvironmentListenerProvider);
        list6.add(this.executorStateListenerProvider);
        list6.add(this.viewabilityListenerProvider);
        this.listenerSet = new la2(list6, list7);
        // Request tracker built from appModule.H; the same provider goes into the listener
        // registry and is resolved by a().
        this.requestTrackerProvider = w2.k_2.a(appModule.H, 17);
        // The listener registry combines the full listenerSet with the request tracker, so both
        // must be complete before this step.
        this.listenerRegistryProvider = new w61(appModule.h,
                dd1.a,
                this.listenerSet, this.requestTrackerProvider, appModule.a0);
        // Reporter chain: a lifecycle reporter, then a reporter listener, then a set whose first
        // list is empty and whose second holds that listener, then reporterProvider.
        this.lifecycleReporterProvider = ea2.b(new bn(appModule.r,
                appModule.p0,
                this.lifecycleProvider, this.lifecycleHandlerProvider, 5));
        this.reporterListenerProvider = i90.a(this.lifecycleReporterProvider, 21);
        List list8 = Collections
                .emptyList();
        List list9 = new ArrayList<>(1);
        list9.add(this.reporterListenerProvider);
        this.reporterListenerSet = new la2(list8, list9);
        // The field is typed ka2, so the cast restores the la2 that o90.a takes.
        this.reporterProvider = o90.a((la2) this.reporterListenerSet, 5);
        // The rewarded-ad provider gathers twelve inputs: signals, emitter, bridge, signals
        // listener, registry, reporter, context, clock and lifecycle, plus appModule.i, ju0.a and
        // appModule.n0.
        this.rewardedAdProvider = new vf0(this.signalsProvider,
                appModule.i,
                this.listenerEmitterProvider,
                this.contextProvider,
                ju0.a,
                this.listenerBridgeProvider,
                this.signalsListenerProvider,
                appModule.n0,
                this.clockProvider,
                this.listenerRegistryProvider,
                this.lifecycleProvider, this.reporterProvider);
        // Final node of the graph: the signals, renderer and rewarded-ad providers are combined
        // and wrapped with ea2.b, and b() resolves the result.
        this.rewardedAdLoaderProvider = ea2.b(new f3.g_2(this.signalsProvider, this.rendererProvider,
                this.rewardedAdProvider, 0));
    }

    /**
     * Resolves the request tracker through c() and casts the result to me1.
     */
    @Override
    public final me1 a() {
        return (me1) requestTrackerProvider.c();
    }

    /**
     * Resolves the loader through c() and casts the result to n5.a_2.
     */
    @Override
    public final n5.a_2 b() {
        return (n5.a_2) rewardedAdLoaderProvider.c();
    }
}
