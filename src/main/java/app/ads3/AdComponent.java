/*
 * Assembles a graph of Provider objects for ad signal collection, loading and rendering, and
 * exposes a few entry points built on it. The constructor stores four modules and calls
 * wireProviders, which fills the mutable fields with signal, task, queue, storage and collector
 * providers. The constructor then builds the final providers, many of which take those fields as
 * inputs. String-keyed maps select renderers, native option setters and settings setters.
 * coordinatorProvider joins the renderer, request, gateway and network branches; coordinator and
 * loaderComponent read from two providers, and the two component factories pass this instance to
 * each child they create.
 */
package app.ads3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import binders.MapBinder;
import request.ScreenOptions;
import screen.ScreenModule;
import service.ServiceModule;
import setters.SetterProvider;
import tasks.TaskHelper;

/**
 * Every provider is a public field, so a child component that receives this instance through self
 * can reach any node of the graph directly.
 */
public final class AdComponent extends BaseComponent {
    /**
     * Every field from here through listResolver is non-final and is first assigned inside
     * wireProviders. Until that call returns they are null, so any constructor statement that
     * reads one of them must come after the wireProviders call.
     */
    public Provider signalsCacheHolder;
    public Provider signalsList;
    public Provider signalsHolder;
    public Provider signalsFlag;
    public Provider signalsSource;
    public Provider signalsStore;
    public Provider signalsResolver;
    public Provider signalsWrapper;
    public Provider signalsFactory;
    public Provider signalsCache;
    public Provider signalsProvider;
    public Provider signalsProviderRef;
    public Provider signalsListener;
    public Provider signalsLazy;
    public Provider signalsBinding;
    public Provider signalsSink;
    public Provider signalsBuilder;
    public Provider signalsCallback;
    public Provider signalsCollector;
    public Provider signalsRegistry;
    public Provider signalsTask;
    public Provider rendererTask;
    public Provider taskMap;
    public Provider taskRunner;
    public Provider scheduledTasks;
    public Provider taskSet;
    public Provider taskSetProvider;
    public Provider extraTaskSet;
    public Provider extraTasks;
    public Provider timedTasks;
    public Provider screenTasks;
    public Provider taskQueue;
    public Provider queueSource;
    public Provider queueMapper;
    public Provider queueFilter;
    public Provider queueCombiner;
    public Provider scheduledQueue;
    public Provider signalSources;
    public Provider signalCollector;
    public Provider signalAggregator;
    public Provider storageProvider;
    public Provider storageReader;
    public Provider storageCache;
    public Provider storedSignals;
    public Provider backgroundTask;
    public Provider backgroundTaskProvider;
    public Provider eventModuleProvider;
    public Provider eventCollector;
    public Provider versionSet;
    public Provider versionCollector;
    public Provider configLoader;
    public Provider configFetcher;
    public Provider configBinding;
    public Provider configCollector;
    public Provider deviceCollector;
    public Provider connectionCollector;
    public Provider versionInfoCollector;
    public Provider localeCollector;
    public Provider storageCollector;
    public Provider versionIndex;
    public Provider storageSettings;
    public Provider storageSettingsCollector;
    public Provider contextCollector;
    public Provider storageReaderCollector;
    public Provider loaderCollector;
    public Provider appCollector;
    public Provider packageCollector;
    public Provider displayInfo;
    public Provider displayCollector;
    public Provider systemCollector;
    public Provider resourceCollector;
    public Provider clockCollector;
    public Provider mediaCollector;
    public Provider timeCollector;
    public Provider browserCollector;
    public Provider identifierCollector;
    public Provider storeLocalNewSeven;
    public Provider headerStore;
    public Provider headerResolver;
    public Provider fallbackListHolder;
    public Provider fallbackResolver;
    public Provider settingsSource;
    public Provider settingsWrapper;
    public Provider settingsStore;
    public Provider settingsCache;
    public Provider settingsProvider;
    public Provider sessionSource;
    public Provider sessionHolder;
    public Provider sessionFactory;
    public Provider storeCache;
    public Provider storeWrapper;
    public Provider storeHolder;
    public Provider storeLocalNew;
    public Provider bundleSource;
    public Provider versionProvider;
    public Provider bundleFactory;
    public Provider cacheCollector;
    public Provider timerProvider;
    public Provider resultList;
    public Provider listResolver;
    /**
     * Holds the same reference as this. It is initialised before the constructor body runs, and it
     * is what both component factories pass as the parent.
     */
    public final AdComponent self = this;
    /**
     * Four modules are kept as fields; appContext is also read through the field by wireProviders
     * and by both component factories.
     */
    public final AppModule appContext;
    public final ContextModule signalsFactoryBase;
    public final StorageModule signalsRegistryBase;
    public final HostModule hostConfig;
    /**
     * Every field from here to the end of the field list is final and is assigned once in the
     * constructor after wireProviders returns, usually from providers that call stored in the
     * mutable fields.
     */
    public final Provider headerBuilder;
    public final Provider cacheBuilder;
    public final Provider cacheProvider;
    public final Provider cacheResolver;
    public final Provider listProvider;
    public final Provider combinedProvider;
    public final Provider rendererProxy;
    public final Provider optionSetter;
    public final Provider inspectorSetter;
    public final Provider nativeOptions;
    public final Provider cookieSetter;
    public final Provider renderBrowserSetter;
    public final Provider optOutProvider;
    public final Provider verticalOptOutSetter;
    public final Provider consentSetter;
    public final Provider gestureSetter;
    public final Provider testModeSetter;
    public final Provider privacyProvider;
    public final Provider topicsSetter;
    public final Provider settingsMap;
    public final Provider bridgeCaller;
    public final Provider deviceInfo;
    public final Provider privacyConfigProvider;
    public final Provider adapterFactory;
    public final Provider lazyHolder;
    public final Provider clockProvider;
    public final Provider adapterChain;
    public final Provider instanceProvider;
    public final Provider fallbackDelegate;
    public final Provider fallbackSetter;
    public final Provider mediaProvider;
    public final Provider encoderProvider;
    public final Provider keyBinder;
    public final Provider contextAdapter;
    public final Provider hostBinder;
    public final Provider hostSetter;
    public final Provider routerHolder;
    public final Provider routerWrapper;
    public final Provider navigationProvider;
    public final Provider dataHolder;
    public final Provider dataBuilder;
    public final Provider dataWrapper;
    public final Provider dataFactory;
    public final Provider dialogProvider;
    public final Provider dialogBuilder;
    public final Provider rendererLoader;
    public final Provider thirdPartyRenderer;
    public final Provider rendererSwitcher;
    public final Provider customRendererHelper;
    public final Provider customRenderer;
    public final Provider rendererMap;
    public final Provider rendererMapHolder;
    public final Provider rendererConfig;
    public final Provider rendererFactory;
    public final Provider rendererCache;
    public final Provider rendererLazy;
    public final Provider rendererListProvider;
    public final Provider rendererSource;
    public final Provider nullHolder;
    public final Provider handlerProvider2;
    public final Provider nullProviderTwo;
    public final Provider eventProvider;
    public final Provider eventSource;
    public final Provider eventResolver;
    public final Provider eventWrapper;
    public final Provider eventFactory;
    public final Provider networkProvider;
    public final Provider networkMap;
    public final Provider networkListener;
    public final Provider networkSource;
    public final Provider networkResolver;
    public final Provider networkCache;
    public final Provider networkFactory;
    public final Provider networkBuilder;
    public final Provider networkWrapper;
    public final Provider configProvider2;
    public final Provider configSource;
    public final Provider tailListener;
    public final Provider tailSink;
    public final Provider tailHolderBase;
    public final Provider tailFactoryBase;
    public final Provider gatewayConfig;
    public final Provider gatewaySource;
    public final Provider gatewayResolver;
    public final Provider requestConfig;
    public final Provider requestBinder;
    public final Provider requestSource;
    public final Provider requestResolver;
    public final Provider coordinatorProvider;
    public final Provider screenSignals;
    public final Provider contextSignals;
    public final Provider timerSignals;
    public final Provider screenDefaults;
    public final Provider contextDefaults;
    public final Provider storageSignals;
    public final Provider timerDefaults;
    public final Provider resolvedSignals;
    public final Provider screenExtras;
    public final Provider contextExtras;
    public final Provider timerExtras;
    public final Provider scheduledSignals;
    public final Provider screenOptions;
    public final Provider contextOptions;
    public final Provider contextFlags;
    public final Provider contextState;
    public final Provider contextDetails;
    public final Provider contextInfo;
    public final Provider timerState;
    public final Provider cachedValue;
    public final Provider resolvedState;
    public final Provider timedState;
    public final Provider cacheState;
    public final Provider contextRecord;
    public final Provider screenState;
    public final Provider contextItem;
    public final Provider stateList;
    public final Provider combinedState;
    public final Provider contextData;
    public final Provider contextBridge;
    public final Provider contextValue;
    public final Provider hostSignals;
    public final Provider screenInfo;
    public final Provider contextEntry;
    public final Provider contextStatus;
    public final Provider contextHelper;
    public final Provider contextSummary;
    public final Provider collectorState;
    public final Provider hostState;
    public final Provider contextElement;
    public final Provider elementList;
    public final Provider combinedElements;
    public final Provider contextSnapshot;
    public final Provider contextProperties;

    /**
     * screenModule and configModule share the type ScreenModule, and eventModule and privacyModule
     * share EventModule, so swapped arguments still compile but wire the wrong module.
     * screenModule feeds only signalsList, configModule every ScreenModuleProvider, eventModule
     * the EventModuleProvider, and privacyModule only the adapter factory.
     */
    public AdComponent(AppModule appModule,
                    EventModule eventModule,
                    HostModule hostModule,
                    TimerModule timerModule,
                    ScreenModule screenModule,
                    ServiceModule serviceModule,
                    ScreenModule configModule,
                    ContextModule contextModule,
                    StorageModule storageModule,
                    EventModule privacyModule,
                    MultiTypeWrapper multiTypeWrapper,
                    com.google.android.gms.internal.ads.k_2 adsHelper,
                    AdRequest adRequest,
                    AdLoader adLoader,
                    TokenHolder tokenHolder) {
        // appContext must be set before wireProviders runs, because that method's first statement
        // reads this.appContext and dereferences it. If the call came first, that read would throw
        // a NullPointerException.
        this.appContext = appModule;
        this.signalsFactoryBase = contextModule;
        this.signalsRegistryBase = storageModule;
        this.hostConfig = hostModule;
        // appModule is not passed here; wireProviders reads it from the field assigned just above.
        // Everything the rest of the constructor reads from the mutable fields exists only once
        // this call has returned.
        wireProviders(eventModule, hostModule, timerModule, screenModule, serviceModule, configModule, contextModule, storageModule, privacyModule, multiTypeWrapper, adsHelper, adLoader, tokenHolder);
        // Takes the aggregated signals, storage reader and cache, stored signals, bundleFactory
        // and listResolver from wireProviders, together with app time and flags. Both cacheBuilder
        // and the coordinator take headerBuilder, so it has to be built before either of them.
        this.headerBuilder = new HeaderProvider(signalAggregator, appModule.timeProvider, storageReader, this.signalsHolder, ClockFactories.INSTANCE,
                storageCache, storedSignals, appModule.flagsProvider, this.signalsFlag, bundleFactory, this.signalsFactory, this.listResolver);
        Provider flagsLocal = appModule.flagsProvider;
        this.cacheBuilder = new CacheProvider(appModule.contextProvider, this.headerBuilder, taskQueue, queueMapper, flagsLocal);
        // The cache chain runs cacheBuilder, then cacheProvider, then cacheResolver. cacheProvider
        // is shared later by cacheState, so both scheduled views start from the same provider
        // instance.
        this.cacheProvider = SingletonProvider.of(new ProviderMapper(cacheBuilder, flagsLocal, 20));
        // This one scheduler is passed to every scheduled provider below. ScheduledTimedProvider
        // reads the same constant itself.
        Scheduler scheduler = BackgroundSchedulers.INSTANCE;
        this.cacheResolver = ScheduledProviders.create(this.cacheProvider, scheduler, 19);
        // Both lists are presized for exactly the five and two providers added next. The adds are
        // interleaved, but the order within each list is what ProviderList receives. The first
        // list holds signalsList, signalsWrapper, signalsBinding, signalsRegistry and
        // cacheResolver; the second holds signalsBuilder and signalsCallback.
        ArrayList listLocal = new ArrayList<>(5);
        ArrayList list1Local = new ArrayList<>(2);
        listLocal.add(signalsList);
        listLocal.add(signalsWrapper);
        listLocal.add(this.signalsBinding);
        list1Local.add(signalsBuilder);
        list1Local.add(signalsCallback);
        listLocal.add(this.signalsRegistry);
        listLocal.add(cacheResolver);
        this.listProvider = new ProviderList(listLocal, list1Local);
        // Binds contextModule to the seven-provider list. loaderComponent casts this provider's
        // result to LoaderComponent, and routerHolder and rendererFactory also take it as an
        // input.
        this.combinedProvider = SingletonProvider.of(new ModuleBoundProvider(contextModule, listProvider));
        // rendererProxy combines the app version, context and time providers with signalsFactory,
        // the scheduler, the version factory, versionProvider and signalsProvider. It is the
        // coordinator's first input.
        this.rendererProxy = new TupleProvider(appModule.versionInfoProvider, appModule.contextProvider, appModule.timeProvider, this.signalsFactory,
                scheduler, VersionFactories.INSTANCE, versionProvider, this.signalsProvider);
        // optionSetter and inspectorSetter become the two values of the native options map built
        // below.
        this.optionSetter = new SetterProvider(appModule.measurementProvider, 12);
        Provider inspectorLocal = appModule.inspectorProvider;
        this.inspectorSetter = new SetterProvider(inspectorLocal, 9);
        // Each map is sized by MapSizing.capacity with its entry count: 2 here, 9 for map1, 7 for
        // map2 and 1 for map3. LinkedHashMap keeps insertion order, and putting a key twice would
        // replace the earlier value.
        LinkedHashMap map = new LinkedHashMap<>(MapSizing.capacity(2));
        map.put("setAppMeasurementNPA", this.optionSetter);
        map.put("setInspectorServerData", this.inspectorSetter);
        // nativeOptions and settingsMap are both later combined in bridgeCaller.
        this.nativeOptions = new MapProvider(map);
        this.cookieSetter = new SetterProvider(storageProvider, 13);
        this.renderBrowserSetter = new SetterProvider(appModule.browserProvider, 11);
        // Unlike its neighbours, the URL opt-out entry comes from ValueProvider.create and not
        // from SetterProvider. The vertical opt-out setter reads the same flags provider.
        this.optOutProvider = ValueProvider.create(appModule.flagsProvider, 5);
        this.verticalOptOutSetter = new SetterProvider(appModule.flagsProvider, 6);
        this.consentSetter = new SetterProvider(appModule.contextProvider, 10);
        // The inspector provider feeds three setters: inspectorSetter with 9, gestureSetter with 7
        // and testModeSetter with 14.
        Provider inspectorLocal2 = appModule.inspectorProvider;
        this.gestureSetter = new SetterProvider(inspectorLocal2, 7);
        this.testModeSetter = new SetterProvider(inspectorLocal2, 14);
        // privacyProvider is the only settings-map value built from a factory constant rather than
        // from an app or wired provider.
        this.privacyProvider = SingleCheckProvider.of(PrivacyConsentFactory.INSTANCE);
        // topicsSetter reads storeHolder, the VersionProvider that wireProviders builds from the
        // context provider.
        this.topicsSetter = new SetterProvider(storeHolder, 8);
        LinkedHashMap map1 = new LinkedHashMap<>(MapSizing.capacity(9));
        map1.put("setCookie", this.cookieSetter);
        map1.put("setRenderInBrowser", this.renderBrowserSetter);
        // requireNonNull throws NullPointerException with the message provider before the entry is
        // put. A null from the factory call therefore fails here, not when the map is read.
        Objects.requireNonNull(this.optOutProvider, "provider");
        map1.put("contentUrlOptedOutSetting", this.optOutProvider);
        map1.put("contentVerticalOptedOutSetting", this.verticalOptOutSetter);
        map1.put("setAppMeasurementConsentConfig", this.consentSetter);
        map1.put("setInspectorGesture", this.gestureSetter);
        map1.put("setTestMode", this.testModeSetter);
        Objects.requireNonNull(this.privacyProvider, "provider");
        map1.put("setPrivacyPreservingApiConsent", this.privacyProvider);
        map1.put("invokeGetTopicsApiWithRecordObservation", this.topicsSetter);
        this.settingsMap = new MapProvider(map1);
        // bridgeCaller holds both name-keyed maps together and is passed to the coordinator.
        this.bridgeCaller = new HostBridge(nativeOptions, this.settingsMap);
        // deviceInfo combines the URL, request, device and package providers. Its only consumer is
        // adapterFactory on the line after next.
        this.deviceInfo = new UrlBuilder(appModule.urlProvider, appModule.requestProvider, appModule.deviceProvider, appModule.packageProvider);
        // privacyConfigProvider binds storageModule to signalsCache. adapterFactory,
        // dialogBuilder, rendererFactory and the coordinator all take it.
        this.privacyConfigProvider = SingletonProvider.of(new ModuleBoundProvider(storageModule, this.signalsCache));
        this.adapterFactory = SingletonProvider.of(new QualifierProvider(privacyModule, appModule.executorProvider, deviceInfo, this.privacyConfigProvider, appModule.adapterProvider));
        this.lazyHolder = new ClockBinder(storageModule);
        this.clockProvider = SingletonProvider.of(EmptyProvider.INSTANCE);
        // adapterChain draws on adapterFactory, the configBinding from wireProviders, storage,
        // lazyHolder, clockProvider and several app providers. rendererConfig and rendererFactory
        // take it later through adapterChainLocal.
        this.adapterChain = SingletonProvider.of(new ChainedCollector(this.adapterFactory, appModule.timeProvider, this.configBinding, appModule.idProvider,
                storageProvider, lazyHolder, clockProvider, appModule.executorProvider, appModule.displayProvider, 3));
        // instanceProvider wraps this component while the constructor is still running. Any final
        // field assigned after this line reads as null if it is accessed through the wrapped
        // instance before the constructor returns. fallbackDelegate, hostSetter, routerHolder,
        // rendererLoader and customRenderer all receive it.
        this.instanceProvider = InstanceFactory.create(this);
        Provider storageLocal = storageProvider;
        this.fallbackDelegate = new TransferProvider(storageLocal, instanceProvider);
        this.fallbackSetter = new FallbackSetterFactory(storeLocalNewSeven, appModule.localeProvider);
        Provider aggregatorLocal = signalAggregator;
        Provider mediationLocal = appModule.mediationProvider;
        // mediaProvider chains the signal aggregator and mediation provider with the fallback pair
        // built just above. Under the alias rtbRenderer, it becomes the RtbRendererBanner entry.
        this.mediaProvider = new ChainProvider(aggregatorLocal, mediationLocal, fallbackDelegate, fallbackSetter, 2);
        Provider rtbRenderer = mediaProvider;
        this.encoderProvider = SingletonProvider.of(new ChainProvider(appModule.contextProvider, appModule.mainThreadProvider, appModule.sessionProvider, versionProvider, 0));
        // keyBinder wraps adsHelper and is shared by contextAdapter and dialogBuilder.
        this.keyBinder = new KeyHolder(adsHelper);
        Provider signalsFactoryLocal = this.signalsFactory;
        Provider adapterChainLocal = adapterChain;
        this.contextAdapter = SingletonProvider.of(new ContextAdapterFactory(ProviderDefaults.INSTANCE, storageLocal, appModule.displayProvider, encoderProvider,
                appModule.timeProvider, appModule.webViewProvider, this.signalsSource, keyBinder, appModule.adapterConfigProvider, appModule.adapterRegistryProvider, 1));
        // hostBinder ties storage, time and signalsFactory together. hostSetter takes it last,
        // after contextAdapter.
        this.hostBinder = SingletonProvider.of(new MapBinder(storageLocal, appModule.timeProvider, signalsFactoryLocal, 17));
        Provider privacyConfigLocal = this.privacyConfigProvider;
        Provider adapterFactoryLocal = this.adapterFactory;
        this.hostSetter = new HostSetter(instanceProvider, storageLocal, appModule.loggerProvider, contextAdapter, signalsFactoryLocal, hostBinder);
        // routerHolder and routerWrapper both end up in the renderer map. routerWrapper wraps
        // routerHolder and hostSetter and is registered under FirstPartyRendererBanner.
        // routerHolder itself is registered under FirstPartyDelayBannerRenderer.
        this.routerHolder = new RouterWrapper(instanceProvider, hostSetter, combinedProvider, appModule.mainThreadProvider, scheduler, this.signalsProvider);
        this.routerWrapper = new MapBinder(signalsFactoryLocal, routerHolder, hostSetter, 9);
        this.navigationProvider = new NavigationProvider(signalsFactoryLocal);
        // Each of the four data providers wraps one input: storageModule, multiTypeWrapper,
        // contextModule and hostModule. dialogBuilder is the only consumer of all four.
        this.dataHolder = new DataHolder(storageModule);
        this.dataBuilder = new DataBuilder(multiTypeWrapper);
        this.dataWrapper = new DataWrapper(contextModule);
        this.dataFactory = new DataFactory(hostModule);
        Provider firstPartyRenderer = routerWrapper;
        // dialogProvider and the later tailListener both wrap adsHelper in a ListBinder, one with
        // 1 and the other with 0.
        this.dialogProvider = SingletonProvider.of(new ListBinder(adsHelper, 1));
        this.dialogBuilder = new DialogBuilder(appModule.versionInfoProvider, dataHolder, dataBuilder, dataWrapper, dataFactory, keyBinder,
                eventModuleProvider, dialogProvider, adapterFactoryLocal, privacyConfigLocal);
        // rendererLoader exists only to feed thirdPartyRenderer, together with the aggregator,
        // mediation and renderer settings providers.
        this.rendererLoader = new TripleProvider(storageLocal, instanceProvider, appModule.loggerProvider, 4);
        this.thirdPartyRenderer = new ThirdPartyRendererFactory(aggregatorLocal, mediationLocal, appModule.rendererSettingsProvider, rendererLoader);
        // rendererSwitcher combines navigationProvider, dialogBuilder and thirdPartyRenderer. This
        // means the latter two are reachable both under their own keys and through
        // RecursiveRendererSwitcher.
        this.rendererSwitcher = new MapBinder(navigationProvider, dialogBuilder, thirdPartyRenderer, 10);
        this.customRendererHelper = new RendererHelperFactory(multiTypeWrapper);
        this.customRenderer = new CompositeProvider(storageLocal, instanceProvider, aggregatorLocal, mediationLocal, customRendererHelper, 12);
        // The map holds seven renderer entries keyed by name. The same provider can appear as a
        // value and inside another value, as with dialogBuilder and thirdPartyRenderer.
        LinkedHashMap map2 = new LinkedHashMap<>(MapSizing.capacity(7));
        // rtbRenderer is checked for null before it is put, in the same way as the settings
        // entries above.
        Objects.requireNonNull(rtbRenderer, "provider");
        map2.put("RtbRendererBanner", rtbRenderer);
        map2.put("FirstPartyRendererBanner", firstPartyRenderer);
        map2.put("RecursiveRendererSwitcher", rendererSwitcher);
        map2.put("ThirdPartyRendererBanner", thirdPartyRenderer);
        map2.put("FirstPartyDelayBannerRenderer", routerHolder);
        map2.put("CustomRenderer", customRenderer);
        map2.put("RecursiveRendererBanner", dialogBuilder);
        this.rendererMap = new MapProvider(map2);
        // rendererConfig and rendererFactory take rendererMapHolder, the SetterProvider around
        // rendererMap, and never take the map provider directly.
        this.rendererMapHolder = SingletonProvider.of(new SetterProvider(rendererMap, 18));
        Provider mainThreadLocal = appModule.mainThreadProvider;
        this.rendererConfig = new RendererConfig(scheduler, mainThreadLocal, this.rendererMapHolder, adapterFactoryLocal, adapterChainLocal);
        // rendererConfig is rendererFactory's last argument, so rendererConfig must be built
        // first. rendererFactory shares combinedProvider, adapterFactory, adapterChain and
        // privacyConfigProvider with other branches.
        this.rendererFactory = new RendererFactory(appModule.contextProvider, signalAggregator, adapterFactoryLocal, combinedProvider, adapterChainLocal,
                appModule.adapterProvider, this.rendererMapHolder, scheduler, mainThreadLocal, privacyConfigLocal, versionProvider, rendererConfig);
        // rendererCache and rendererLazy form a ProviderList with an empty first list.
        // ListCombiner.create turns that list into rendererSource, which the coordinator takes.
        this.rendererCache = new RendererCache(timerModule, this.configFetcher, 1);
        this.rendererLazy = SingletonProvider.of(new RendererLazy(this.signalsResolver, scheduler, 13));
        ArrayList list2Local = new ArrayList<>(2);
        List list3Local = Collections.emptyList();
        list2Local.add(rendererCache);
        list2Local.add(rendererLazy);
        this.rendererListProvider = new ProviderList(list2Local, list3Local);
        this.rendererSource = ListCombiner.create((ProviderList) rendererListProvider, 4);
        // A literal null is passed to createNullable. The resulting nullHolder goes to the
        // coordinator as one of its inputs.
        this.nullHolder = InstanceFactory.createNullable(null);
        Provider contextLocal = appModule.contextProvider;
        this.handlerProvider2 = new HandlerProvider(contextLocal);
        // nullProviderTwo wraps the binding source provider and is shared by eventProvider and
        // requestBinder.
        this.nullProviderTwo = new BindingProvider(appModule.bindingSourceProvider);
        Provider timeoutLocal = appModule.timeoutProvider;
        // eventProvider feeds two paths. eventSource passes it straight to the coordinator.
        // eventWrapper, eventFactory and the Network map carry it through networkProvider into
        // tailFactoryBase.
        this.eventProvider = new ConfigProvider(contextLocal, scheduler, RequestDefaults.INSTANCE, appModule.offlineProvider, this.nullProviderTwo,
                appModule.queueSizeProvider, ResponseDefaults.INSTANCE, timeoutLocal, 1);
        this.eventSource = new ConfigSource(scheduler, this.handlerProvider2, eventProvider, timeoutLocal, contextLocal, appModule.timeProvider);
        this.eventResolver = new ConfigCache(storageProvider);
        this.eventWrapper = new GatewayProvider(GatewaySchedulers.INSTANCE, scheduler, eventResolver, eventProvider);
        this.eventFactory = new ZoneBinder(contextLocal, this.signalsFactory, this.eventWrapper, scheduler, appModule.mainThreadProvider, taskQueue, versionProvider, 2);
        // The one-entry map keys eventFactory under Network. SingleMapProvider wraps it, and
        // tailFactoryBase takes the result.
        LinkedHashMap map3 = new LinkedHashMap<>(MapSizing.capacity(1));
        map3.put("Network", this.eventFactory);
        this.networkProvider = new SingleMapProvider(map3);
        // networkMap and timerSignals are both FilterProviders over timerModule and configFetcher,
        // built with 1 and 0 respectively.
        this.networkMap = new FilterProvider(timerModule, this.configFetcher, 1);
        this.networkListener = ScheduledProviders.create(this.signalsResolver, scheduler, 14);
        this.networkSource = SingletonProvider.of(new LinkedProvider(appModule.contextProvider, this.signalsFactory, appModule.timeProvider,
                appModule.flagsProvider, appModule.audioProvider, appModule.timeoutProvider, 1));
        this.networkResolver = SingletonProvider.of(new ModuleBoundProvider(serviceModule, networkSource));
        // networkCache comes from the helper method. It has the same inputs as timedState but is
        // built with 25 instead of 27.
        this.networkCache = ScheduledTimedProvider();
        this.networkFactory = new ScreenModuleProvider(configModule, this.signalsSink, scheduler, 4);
        this.networkBuilder = new NetworkBuilder(contextModule, 14);
        this.networkWrapper = new RetryProvider(this.signalsCollector, scheduler, 18);
        this.configProvider2 = new DataProvider(appModule.contextProvider, appModule.mediaStateProvider);
        this.configSource = SingletonProvider.of(new RendererLazy(configProvider2, scheduler, 19));
        this.tailListener = SingletonProvider.of(new ListBinder(adsHelper, 0));
        // Presized for the seven and two providers added next. The first list receives networkMap,
        // networkListener, networkResolver, networkCache, networkWrapper, configSource and
        // tailListener in that order. The second receives networkFactory and networkBuilder.
        ArrayList list4 = new ArrayList<>(7);
        ArrayList list5 = new ArrayList<>(2);
        list4.add(networkMap);
        list4.add(networkListener);
        list4.add(networkResolver);
        list4.add(this.networkCache);
        list5.add(networkFactory);
        list5.add(networkBuilder);
        list4.add(this.networkWrapper);
        list4.add(configSource);
        list4.add(tailListener);
        this.tailSink = new ProviderList(list4, list5);
        // tailHolderBase is shared: tailFactoryBase combines it with networkProvider, and
        // requestResolver also takes it as its first input.
        this.tailHolderBase = new ProviderCaller(tailSink);
        this.tailFactoryBase = new ProviderDelegate(this.networkProvider, scheduler, tailHolderBase);
        Provider contextLocal2 = appModule.contextProvider;
        Provider mainThreadLocal2 = appModule.mainThreadProvider;
        // The gateway chain runs config, then source, then resolver. The request chain below
        // repeats that shape, starting from the same context and main-thread providers. Each chain
        // ends in a resolver that the coordinator takes.
        this.gatewayConfig = new GatewayConfig(contextLocal2, mainThreadLocal2);
        this.gatewaySource = new GatewaySource(GatewaySchedulers.INSTANCE, scheduler, gatewayConfig);
        Provider aggregatorLocal2 = signalAggregator;
        this.gatewayResolver = new GatewayResolver(scheduler, gatewaySource, aggregatorLocal2);
        this.requestConfig = new RequestConfig(contextLocal2, mainThreadLocal2);
        // requestBinder and eventFactory are the same ZoneBinder type, built from different inputs
        // and with 3 instead of 2.
        this.requestBinder = new ZoneBinder(contextLocal2, appModule.networkStateProvider, appModule.connectivityProvider, ResponseDefaults.INSTANCE,
                this.nullProviderTwo, scheduler, RequestDefaults.INSTANCE, 3);
        this.requestSource = new RequestSource(GatewaySchedulers.INSTANCE, scheduler, requestConfig, requestBinder);
        Provider signalsFactoryLocal2 = this.signalsFactory;
        this.requestResolver = new RequestResolver(tailHolderBase, requestSource, aggregatorLocal2, signalsFactoryLocal2, appModule.timeProvider,
                appModule.timeoutProvider, versionProvider, contextLocal2, scheduler);
        // The coordinator takes fourteen inputs. Each is read as an argument at this point, so
        // every one must already be assigned: built earlier in the constructor or by
        // wireProviders.
        this.coordinatorProvider = SingletonProvider.of(new CoordinatorFactory(this.rendererProxy, signalsFactoryLocal2, aggregatorLocal2, this.bridgeCaller,
                this.rendererFactory, this.rendererSource, this.nullHolder, this.eventSource, this.headerBuilder, scheduler, tailFactoryBase,
                privacyConfigLocal, gatewayResolver, requestResolver));
        Provider sinkLocal = this.signalsSink;
        // None of the providers from here to the end of the constructor feeds coordinatorProvider
        // or combinedProvider. Apart from the list and set combinations, they are exposed only as
        // public fields.
        this.screenSignals = new ScreenModuleProvider(configModule, sinkLocal, scheduler, 2);
        // Across this class, the numbers 0 through 19 each appear exactly once in
        // NetworkBuilder(contextModule, n) calls, counting networkBuilder and the signalsCallback
        // built in wireProviders. The ScreenModuleProvider calls likewise use 0 through 8 once
        // each.
        this.contextSignals = new NetworkBuilder(contextModule, 0);
        Provider fetcherLocal = this.configFetcher;
        this.timerSignals = new FilterProvider(timerModule, fetcherLocal, 0);
        this.screenDefaults = new ScreenModuleProvider(configModule, sinkLocal, scheduler, 0);
        this.contextDefaults = new NetworkBuilder(contextModule, 8);
        this.storageSignals = new StorageSignals(storageModule);
        // timerDefaults and timerState are TimerModuleProviders over timerModule and
        // configFetcher. They are built with 0 and 1, and only timerState is wrapped by
        // SingletonProvider.of.
        this.timerDefaults = new TimerModuleProvider(timerModule, fetcherLocal, 0);
        Provider resolverLocal = this.signalsResolver;
        this.resolvedSignals = SingletonProvider.of(new RendererLazy(resolverLocal, scheduler, 12));
        this.screenExtras = new ScreenModuleProvider(configModule, sinkLocal, scheduler, 6);
        this.contextExtras = new NetworkBuilder(contextModule, 4);
        // timerExtras is the same RendererCache type as rendererCache, built with 0 instead of 1.
        this.timerExtras = new RendererCache(timerModule, fetcherLocal, 0);
        this.scheduledSignals = ScheduledProviders.create(resolverLocal, scheduler, 13);
        this.screenOptions = new ScreenModuleProvider(configModule, sinkLocal, scheduler, 7);
        this.contextOptions = new NetworkBuilder(contextModule, 7);
        this.contextFlags = new NetworkBuilder(contextModule, 13);
        this.contextState = new NetworkBuilder(contextModule, 17);
        this.contextDetails = new NetworkBuilder(contextModule, 19);
        this.contextInfo = new NetworkBuilder(contextModule, 16);
        this.timerState = SingletonProvider.of(new TimerModuleProvider(timerModule, fetcherLocal, 1));
        // cachedValue reads cacheCollector with 20. The timerProvider in wireProviders reads the
        // same collector with 21.
        this.cachedValue = ValueProvider.create(cacheCollector, 20);
        this.resolvedState = SingletonProvider.of(new RetryProvider(resolverLocal, scheduler, 15));
        // Three TimedProviders combine signalsProviderRef and signalsLazy with the scheduler:
        // networkCache with 25, signalsBinding with 26 and timedState with 27.
        this.timedState = TimedProvider.create(signalsProviderRef, scheduler, signalsLazy, 27);
        this.cacheState = SingletonProvider.of(new RendererLazy(this.cacheProvider, scheduler, 21));
        this.contextRecord = new NetworkBuilder(contextModule, 12);
        this.screenState = new ScreenModuleProvider(configModule, sinkLocal, scheduler, 5);
        this.contextItem = new NetworkBuilder(contextModule, 15);
        // The first list is empty, and screenState and contextItem fill the second. ListCombiner
        // then builds combinedState from them with 3, while rendererSource uses 4 and listResolver
        // 5.
        List list6 = Collections.emptyList();
        ArrayList list7 = new ArrayList<>(2);
        list7.add(screenState);
        list7.add(contextItem);
        this.stateList = new ProviderList(list6, list7);
        this.combinedState = ListCombiner.create((ProviderList) stateList, 3);
        this.contextData = new NetworkBuilder(contextModule, 2);
        this.contextBridge = new ContextBridge(contextModule);
        this.contextValue = new NetworkBuilder(contextModule, 6);
        this.hostSignals = new HostSignals(hostModule);
        this.screenInfo = new ScreenModuleProvider(configModule, this.signalsSink, scheduler, 3);
        this.contextEntry = new NetworkBuilder(contextModule, 9);
        this.contextStatus = new NetworkBuilder(contextModule, 1);
        this.contextHelper = new ContextHelper(contextModule);
        this.contextSummary = new NetworkBuilder(contextModule, 10);
        this.collectorState = new RendererLazy(this.signalsCollector, scheduler, 17);
        this.hostState = new HostStateProvider(hostModule);
        this.contextElement = new NetworkBuilder(contextModule, 11);
        // elementList holds only contextElement in its second list. Unlike the other list-based
        // providers, it is combined through SetCombiner.
        List list8 = Collections.emptyList();
        ArrayList list9 = new ArrayList<>(1);
        list9.add(contextElement);
        this.elementList = new ProviderList(list8, list9);
        this.combinedElements = SetCombiner.create((ProviderList) elementList, 28);
        this.contextSnapshot = new NetworkBuilder(contextModule, 18);
        this.contextProperties = new NetworkBuilder(contextModule, 3);
    }

    /**
     * Reads signalsProviderRef and signalsLazy from the fields, so it must be called after
     * wireProviders has assigned them. Each call builds a new provider.
     */
    private Provider ScheduledTimedProvider() {
        return TimedProvider.create(signalsProviderRef, BackgroundSchedulers.INSTANCE, signalsLazy, 25);
    }

    // Builds the signal collectors and shared providers that the constructor's graph depends on.
    public final void wireProviders(EventModule eventModule, HostModule hostModule, TimerModule timerModule, ScreenModule screenModule,
            ServiceModule serviceModule, ScreenModule configModule, ContextModule contextModule, StorageModule storageModule,
            EventModule privacyModule, MultiTypeWrapper multiTypeWrapper, com.google.android.gms.internal.ads.k_2 adsHelper,
            AdLoader adLoader, TokenHolder tokenHolder) {
        // Every field assigned in this method is overwritten if the method is called again. The
        // constructor's final providers keep references to the objects produced by the first call.
        AppModule app = this.appContext;
        // The chained assignment stores the provider in the field and in a local at once.
        // signalsList and, later, configCollector both read it.
        Provider cacheHolderLocal = this.signalsCacheHolder = ContextProviders.create(app.contextProvider, app.storagePrefsProvider, 29);
        signalsList = new ModuleBoundProvider(screenModule, cacheHolderLocal);
        this.signalsHolder = new SignalsHolderProvider(app.contextProvider);
        // signalsFlag feeds signalsSource, signalsListener and settingsSource.
        Provider flagLocal = SingletonProvider.of(SignalsFlagFactory.INSTANCE);
        this.signalsFlag = flagLocal;
        this.signalsSource = SingletonProvider.of(new CompositeProvider(app.contextProvider, this.signalsHolder, app.timeProvider,
                SerialSchedulers.INSTANCE, flagLocal, 5));
        // The field is typed Provider, while the cast local keeps the concrete InstanceProvider
        // for the next constructor. loaderCollector later reads the field.
        InstanceProvider loaderInstance = (InstanceProvider) (this.signalsStore = InstanceFactory.createNullable(adLoader));
        // signalsResolver pairs signalsSource with the loader instance. The constructor reuses it
        // for networkListener, rendererLazy, resolvedSignals, scheduledSignals and resolvedState.
        Provider resolverLocal = signalsResolver = SingletonProvider.of(new RetryProvider(this.signalsSource, loaderInstance, 16));
        Scheduler scheduler = BackgroundSchedulers.INSTANCE;
        signalsWrapper = SingletonProvider.of(new RetryProvider(resolverLocal, scheduler, 14));
        // signalsFactory is the StorageModuleBinding. The local keeps the concrete type for the
        // cache, signals and collector providers built from it, and the constructor passes
        // signalsFactory to many providers.
        StorageModuleBinding storageBinding = new StorageModuleBinding(storageModule);
        this.signalsFactory = storageBinding;
        Provider cacheLocal = SingletonProvider.of(new SignalsCacheProvider(storageBinding, 24));
        this.signalsCache = cacheLocal;
        ParameterlessFactory versionFactory = VersionFactories.INSTANCE;
        // Argument evaluation assigns signalsProvider first. PairedProviders.create then pairs it
        // with the config settings provider to produce signalsProviderRef.
        this.signalsProviderRef = PairedProviders.create(this.signalsProvider = SingletonProvider.of(new CompositeProvider(app.configSettingsProvider,
                app.storagePrefsProvider, storageBinding, cacheLocal, versionFactory, 6)), app.configSettingsProvider, 15);
        Provider listenerLocal = this.signalsListener = FlagProviders.create(flagLocal, 25);
        Provider lazyLocal = signalsLazy = SingletonProvider.of(new TripleProvider(listenerLocal, app.packageProvider, app.storagePrefsProvider, 2));
        signalsBinding = TimedProvider.create(this.signalsProviderRef, scheduler, lazyLocal, 26);
        // signalsSink combines the screen-state and version-info providers. Every
        // ScreenModuleProvider in this class receives it.
        Provider sinkLocal = this.signalsSink = ContextProviders.create(app.screenStateProvider, app.versionInfoProvider, 17);
        signalsBuilder = new ScreenModuleProvider(configModule, sinkLocal, scheduler, 1);
        this.signalsCallback = new NetworkBuilder(contextModule, 5);
        // signalsCollector feeds signalsRegistry here, and networkWrapper and collectorState in
        // the constructor.
        Provider collectorLocal = signalsCollector = SingletonProvider.of(new TripleProvider(app.inspectorProvider, storageBinding, cacheLocal, 0));
        this.signalsRegistry = new ProviderMapper(collectorLocal, scheduler, 17);
        this.signalsTask = SingletonProvider.of(SignalsTaskFactory.INSTANCE);
        rendererTask = SingletonProvider.of(RendererTaskFactory.INSTANCE);
        int mapMarker = MapProvider.MARKER;
        // The task map is keyed by the two v_2 constants SIGNALS and RENDERER. Each value is
        // null-checked before it is put.
        LinkedHashMap map = new LinkedHashMap<>(MapSizing.capacity(2));
        com.google.android.gms.internal.ads.v_2 signalsKey = com.google.android.gms.internal.ads.v_2.SIGNALS;
        Provider signalsTaskLocal = this.signalsTask;
        Objects.requireNonNull(signalsTaskLocal, "provider");
        map.put(signalsKey, signalsTaskLocal);
        com.google.android.gms.internal.ads.v_2 rendererKey = com.google.android.gms.internal.ads.v_2.RENDERER;
        Provider rendererTaskLocal = rendererTask;
        Objects.requireNonNull(rendererTaskLocal, "provider");
        map.put(rendererKey, rendererTaskLocal);
        MapProvider tasks = (MapProvider) (taskMap = new MapProvider(map));
        // TaskRunner reads signalsSource and the task map. Unlike most RendererLazy calls,
        // scheduledTasks passes the scheduler as the first argument and the runner second.
        TaskRunner runner = (TaskRunner) (taskRunner = new TaskRunner(this.signalsSource, tasks));
        scheduledTasks = SingletonProvider.of(new RendererLazy(scheduler, runner, 14));
        int listMarker = ProviderList.MARKER;
        // taskSet holds the two task factories with an empty second list. taskSetProvider combines
        // it with signalsProvider and the executor.
        ArrayList list = new ArrayList<>(2);
        List list1 = Collections.emptyList();
        list.add(PrimaryTaskFactory.INSTANCE);
        list.add(SecondaryTaskFactory.INSTANCE);
        ProviderList taskList = (ProviderList) (taskSet = new ProviderList(list, list1));
        taskSetProvider = SingletonProvider.of(new MapBinder(this.signalsProvider, taskList, app.executorProvider, 29));
        ArrayList list2 = new ArrayList<>(1);
        List list3 = Collections.emptyList();
        list2.add(ExtraTaskFactory.INSTANCE);
        ProviderList extraList = (ProviderList) (extraTaskSet = new ProviderList(list2, list3));
        Provider extraLocal = extraTasks = SingletonProvider.of(new RetryProvider(extraList, this.signalsListener, 21));
        // timedTasks joins taskSetProvider with extraTasks, which wraps the single extra factory
        // together with signalsListener.
        timedTasks = TimedProvider.create(taskSetProvider, scheduler, extraLocal, 28);
        screenTasks = new ScreenModuleProvider(configModule, this.signalsSink, scheduler, 8);
        // The queue pipeline runs source, mapper, filter and combiner. Each stage takes the
        // previous one, and the combiner joins it with taskQueue before the result is wrapped as
        // scheduledQueue.
        Provider queueLocal = taskQueue = SingletonProvider.of(TaskQueueFactory.INSTANCE);
        QueueSource source = (QueueSource) (queueSource = new QueueSource(app.contextProvider));
        QueueMapper mapper = (QueueMapper) (queueMapper = new QueueMapper(source, app.queueProvider));
        QueueFilter filter = (QueueFilter) (queueFilter = new QueueFilter(mapper, app.flagsProvider));
        QueueCombiner combiner = (QueueCombiner) (queueCombiner = new QueueCombiner(queueLocal, filter));
        scheduledQueue = SingletonProvider.of(new RetryProvider(combiner, scheduler, 22));
        // The lists receive timedTasks and scheduledQueue in the first, and scheduledTasks and
        // screenTasks in the second. SignalCollector reads the ProviderList built from them, and
        // signalAggregator wraps the collector with the scheduler and main-thread provider.
        ArrayList list4 = new ArrayList<>(2);
        ArrayList list5 = new ArrayList<>(2);
        list5.add(scheduledTasks);
        list4.add(timedTasks);
        list5.add(screenTasks);
        list4.add(scheduledQueue);
        ProviderList sources = (ProviderList) (signalSources = new ProviderList(list4, list5));
        SignalCollector collector = (SignalCollector) (signalCollector = new SignalCollector(sources));
        signalAggregator = SingletonProvider.of(new TripleProvider(scheduler, app.mainThreadProvider, collector, 17));
        // storageProvider is the root of the storage chain. storageReader and storageCache derive
        // from it, and storedSignals pairs it with signalAggregator.
        Provider storageLocal = SingletonProvider.of(new StorageProviderFactory(storageModule, app.contextProvider));
        storageProvider = storageLocal;
        StorageReader reader = (StorageReader) (storageReader = new StorageReader(storageLocal));
        storageCache = SingletonProvider.of(new RetryProvider(storageLocal, reader, 20));
        storedSignals = PairedProviders.create(signalAggregator, storageLocal, 18);
        // backgroundTaskProvider is the only collector registered through j below; every other
        // collector is registered through o.
        IndexedProvider task = (IndexedProvider) (backgroundTask = new IndexedProvider(scheduler, 4));
        backgroundTaskProvider = new RendererLazy(task, app.mainThreadProvider, 23);
        EventModuleProvider events = (EventModuleProvider) (eventModuleProvider = new EventModuleProvider(eventModule));
        this.eventCollector = new CompositeProvider(app.mediationProvider, scheduler, app.contextProvider, this.signalsFactory, events, 14);
        // versionSet holds only the version factory. versionCollector, versionInfoCollector and
        // versionIndex all read this same list.
        ArrayList list6 = new ArrayList<>(1);
        List list7 = Collections.emptyList();
        list6.add(versionFactory);
        ProviderList versions = new ProviderList(list6, list7);
        versionSet = versions;
        versionCollector = new ChainProvider(scheduler, eventModuleProvider, storageProvider, versions, 23);
        Provider factoryLocal = this.signalsFactory;
        // configLoader feeds configFetcher, which configBinding wraps with storageModule.
        // configCollector then uses both. The constructor reuses configFetcher for networkMap,
        // rendererCache and the timer providers, and configBinding for adapterChain.
        Provider loaderLocal = configLoader = SingletonProvider.of(new MapBinder(app.executorProvider, app.storagePrefsProvider, factoryLocal, 12));
        Provider fetcherLocal = LinkedProviders.create(app.executorProvider, loaderLocal, 2);
        configFetcher = fetcherLocal;
        ConfigBinding binding = (ConfigBinding) (configBinding = new ConfigBinding(storageModule, fetcherLocal));
        Provider contextLocal = app.contextProvider;
        configCollector = new ConfigProvider(contextLocal, binding, app.idProvider, fetcherLocal, this.signalsCacheHolder, factoryLocal,
                this.signalsProvider, app.appSettingsProvider, 5);
        deviceCollector = new ChainProvider(app.memoryProvider, factoryLocal, contextLocal, app.deviceIdProvider, 18);
        this.connectionCollector = new RetryProvider(app.executorProvider, factoryLocal, 24);
        versionInfoCollector = new TripleProvider(scheduler, contextLocal, versions, 10);
        this.localeCollector = new ChainProvider(scheduler, app.localeProvider, app.audioProvider, app.languageProvider, 19);
        this.storageCollector = new ProviderMapper(storageLocal, scheduler, 24);
        versionIndex = new IndexedProvider(versions, 1);
        StorageSettings settings = (StorageSettings) (this.storageSettings = new StorageSettings(storageModule));
        this.storageSettingsCollector = new IndexedProvider(settings, 9);
        this.contextCollector = new RetryProvider(contextLocal, scheduler, 26);
        storageReaderCollector = new TripleProvider(storageReader, storageCache, contextLocal, 11);
        this.loaderCollector = new IndexedProvider(this.signalsStore, 10);
        this.appCollector = new ChainProvider(scheduler, factoryLocal, app.timeProvider, app.storagePrefsProvider, 20);
        packageCollector = new ProviderMapper(scheduler, contextLocal, 22);
        Provider displayLocal = displayInfo = SingletonProvider.of(new TripleProvider(app.displayProvider, contextLocal, scheduler, 1));
        this.displayCollector = new ProviderMapper(displayLocal, scheduler, 21);
        systemCollector = new ChainProvider(scheduler, contextLocal, app.timeProvider, app.batteryProvider, 26);
        resourceCollector = new RetryProvider(scheduler, contextLocal, 28);
        clockCollector = new IndexedProvider(scheduler, 7);
        mediaCollector = new TripleProvider(app.mediaStateProvider, scheduler, contextLocal, 12);
        timeCollector = new IndexedProvider(scheduler, 6);
        browserCollector = new IndexedProvider(app.browserProvider, 8);
        identifierCollector = new RendererLazy(scheduler, app.deviceIdProvider, 22);
        // storeLocalNewSeven feeds headerStore here and fallbackSetter in the constructor.
        Provider localeLocal = storeLocalNewSeven = FlagProviders.create(app.localeProvider, 27);
        headerStore = new ChainedCollector(scheduler, app.mainThreadProvider, versionFactory, app.webSettingsProvider, storageLocal, factoryLocal,
                localeLocal, app.localeProvider, app.activityProvider, 2);
        headerResolver = new ProviderMapper(scheduler, contextLocal, 26);
        // fallbackListHolder wraps tokenHolder, and fallbackResolver reads it through the cast
        // local.
        InstanceProvider tokenInstance = (InstanceProvider) (fallbackListHolder = InstanceFactory.createNullable(tokenHolder));
        fallbackResolver = new IndexedProvider(tokenInstance, 3);
        settingsSource = new ProviderMapper(this.signalsFlag, this.signalsCache, 25);
        settingsWrapper = new ChainProvider(scheduler, app.permissionsProvider, factoryLocal, versionFactory, 22);
        settingsStore = new RetryProvider(scheduler, app.inspectorProvider, 27);
        settingsCache = new LinkedProvider(scheduler, app.mainThreadProvider, versionFactory, storageLocal, factoryLocal, app.versionInfoProvider, 7);
        settingsProvider = new RendererLazy(scheduler, factoryLocal, 24);
        sessionSource = new ChainProvider(contextLocal, app.deviceIdProvider, app.mainThreadProvider, scheduler, 21);
        sessionHolder = new TripleProvider(scheduler, factoryLocal, app.installerProvider, 9);
        sessionFactory = new IndexedProvider(contextLocal, 0);
        storeCache = new ChainProvider(contextLocal, scheduler, factoryLocal, app.timeProvider, 25);
        storeWrapper = new IndexedProvider(scheduler, 2);
        // storeHolder feeds storeLocalNew here and topicsSetter in the constructor.
        VersionProvider versionSource = (VersionProvider) (storeHolder = new VersionProvider(contextLocal));
        storeLocalNew = new LinkedProvider(app.flagsProvider, contextLocal, scheduler, app.mainThreadProvider, versionSource, factoryLocal, 8);
        // Registers every signal collector with the shared collection builder, in a fixed order.
        com.google.android.gms.internal.ads.j_2 collectors = new com.google.android.gms.internal.ads.j_2(39, 1);
        // One j call and thirty-nine o calls follow, matching the constructor arguments 39 and 1.
        // Registration order follows the order of the calls.
        collectors.j(backgroundTaskProvider);
        collectors.o(this.eventCollector);
        collectors.o(versionCollector);
        collectors.o(configCollector);
        collectors.o(deviceCollector);
        collectors.o(this.connectionCollector);
        collectors.o(versionInfoCollector);
        collectors.o(this.localeCollector);
        collectors.o(this.storageCollector);
        collectors.o(versionIndex);
        collectors.o(this.storageSettingsCollector);
        collectors.o(this.contextCollector);
        collectors.o(storageReaderCollector);
        collectors.o(this.loaderCollector);
        collectors.o(this.appCollector);
        collectors.o(packageCollector);
        collectors.o(this.displayCollector);
        collectors.o(systemCollector);
        // These two registrations come straight from the app module rather than from fields
        // assigned in this method.
        collectors.o(this.appContext.memoryProvider);
        collectors.o(resourceCollector);
        collectors.o(this.appContext.sharedSignalsProvider);
        collectors.o(clockCollector);
        collectors.o(mediaCollector);
        collectors.o(timeCollector);
        collectors.o(browserCollector);
        collectors.o(identifierCollector);
        collectors.o(headerStore);
        collectors.o(headerResolver);
        collectors.o(fallbackResolver);
        collectors.o(settingsSource);
        collectors.o(settingsWrapper);
        collectors.o(settingsStore);
        collectors.o(settingsCache);
        collectors.o(settingsProvider);
        collectors.o(sessionSource);
        collectors.o(sessionHolder);
        collectors.o(sessionFactory);
        collectors.o(storeCache);
        collectors.o(storeWrapper);
        collectors.o(storeLocalNew);
        // s is called only after the last registration. bundleSource feeds bundleFactory, which
        // headerBuilder takes in the constructor.
        bundleSource = collectors.s();
        // versionProvider is first assigned here. rendererProxy, encoderProvider, rendererFactory,
        // eventFactory and requestResolver read it in the constructor.
        Provider versionLocal = versionProvider = TaskHelper.create(app.timeoutProvider, 18);
        bundleFactory = new BundleProviderFactory(app.contextProvider, scheduler, bundleSource, versionLocal, app.deviceProvider);
        // cacheCollector is assigned inside the argument, before timerProvider wraps it with 21.
        timerProvider = ValueProvider.create(cacheCollector = SingletonProvider.of(new ChainProvider(app.executorProvider, app.appSettingsProvider,
                this.signalsFactory, this.signalsCache, 5)), 21);
        List list8 = Collections.emptyList();
        ArrayList list9 = new ArrayList<>(1);
        list9.add(timerProvider);
        // timerProvider is the only member of resultList. listResolver, built from it, is
        // headerBuilder's last argument.
        ProviderList results = new ProviderList(list8, list9);
        resultList = results;
        this.listResolver = ListCombiner.create(results, 5);
    }

    @Override
    public final RequestStatusChecker newRendererComponent(AdConfiguration configuration, RendererModule rendererModule) {
        // Every call builds a new RendererComponent from appContext, this component passed as
        // self, and the call's arguments.
        return new RendererComponent(appContext, self, configuration, rendererModule);
    }

    @Override
    public final ScreenComponent newScreenComponent(AdConfiguration configuration, ScreenOptions options) {
        // Every call builds a new ScreenComponent, with appContext and self passed in the same way
        // as for the renderer component.
        return new ScreenComponent(appContext, self, configuration, options);
    }

    @Override
    public final Coordinator coordinator() {
        // Casts the result of coordinatorProvider.get. A result of any other type throws
        // ClassCastException here.
        return (Coordinator) coordinatorProvider.get();
    }

    @Override
    public final LoaderComponent loaderComponent() {
        // Casts the result of combinedProvider.get, the contextModule binding of the
        // seven-provider list, to LoaderComponent.
        return (LoaderComponent) combinedProvider.get();
    }
}
