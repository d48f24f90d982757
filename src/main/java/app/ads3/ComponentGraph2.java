/*
 * Builds a fixed wiring graph whose end product is the binding returned by appOpenAd(), and
 * exposes a few of its bindings through overridden accessors. The constructor creates every
 * Binding field from the AppModule's bindings, the module parameters and bindings made on earlier
 * lines, so the assignment order doubles as a dependency order. Groups of bindings are gathered
 * into SetBinding, ListBinding and MapBinding collections: signal sources, setting handlers keyed
 * by command name, and renderers keyed by renderer name. These feed the request pipeline, the load
 * session, the app-open loader and finally appOpenAd. The accessors call get() on their binding
 * and cast, while newAdLoader hands this graph to a new AdLoaderComponent.
 */
package app.ads3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public final class ComponentGraph2 extends AbstractLoader {
    /**
     * Java runs field initializers after super() returns and before the rest of the constructor
     * body, so self already refers to this graph when the constructor later wraps it in
     * componentInstance.
     */
    public final ComponentGraph2 self = this;
    /**
     * Kept both as a field and as the source of many bindings; newAdLoader passes this same
     * AppModule to every AdLoaderComponent it creates.
     */
    public final AppModule appModule;
    /**
     * Read directly by configContext() and passed to several config-based factories (context,
     * cookie store, config state, flags, snapshot, recursion) during construction.
     */
    public final AppConfig appConfig;
    /**
     * settings() reads this object's settings field directly, and every LocatorSwitchFactory, plus
     * loadSession, locatorRecursion and locatorSnapshot, receives this same locator.
     */
    public final ServiceLocator serviceLocator;
    /**
     * Each Binding field is public and final, and Java rejects reading one through this before it
     * is assigned, so moving a line above the binding it depends on stops compilation instead of
     * passing null along.
     */
    public final Binding contextProvider;
    public final Binding taskHandle;
    public final Binding executorProvider;
    public final Binding schedulerProvider;
    public final Binding connectionFactory;
    public final Binding contextWrapper;
    public final Binding clockProvider;
    public final Binding requestSelector;
    public final Binding signalsStage;
    public final Binding rendererStage;
    public final Binding signalProviders;
    public final Binding rendererFactory;
    public final Binding rendererLookup;
    public final Binding signalSources;
    public final Binding signalAggregator;
    public final Binding listenerSources;
    public final Binding clockDerived;
    public final Binding listenerSet;
    public final Binding signalListener;
    public final Binding adapterVersionSource;
    public final Binding adapterVersionCase8;
    public final Binding listenerRegistry;
    public final Binding listenerContext;
    public final Binding listenerWrapper;
    public final Binding listenerDecorator;
    public final Binding listenerSetSource;
    public final Binding listenerSwitch;
    public final Binding signalSet;
    public final Binding signalDispatcher;
    public final Binding signalPipeline;
    public final Binding appMeasurementNpaSetter;
    public final Binding inspectorServerDataSetter;
    public final Binding serverDataHandlers;
    public final Binding cookieStore;
    public final Binding cookieSetter;
    public final Binding renderInBrowserSetter;
    public final Binding contentUrlOptedOutSetting;
    public final Binding contentVerticalOptedOutSetting;
    public final Binding appMeasurementConsentConfigSetter;
    public final Binding inspectorGestureSetter;
    public final Binding testModeSetter;
    public final Binding privacyPreservingApiConsent;
    public final Binding topicsClient;
    public final Binding topicsApiInvoker;
    public final Binding settingHandlers;
    public final Binding connectionFactory2;
    public final Binding composite;
    public final Binding configExecutor;
    public final Binding networkCookieSetter;
    public final Binding contextScheduler;
    public final Binding scionAdapter;
    public final Binding checkerInstance;
    public final Binding checkerSwitch;
    public final Binding fluentFuture;
    public final Binding schedulerClock;
    public final Binding clockThread;
    public final Binding clockSignal;
    public final Binding adapterVersionCase1;
    public final Binding locatorCase5;
    public final Binding inspectorContext;
    public final Binding inspectorSignal;
    public final Binding cookieReader;
    public final Binding cookieSwitch;
    public final Binding signalCookie;
    public final Binding executorCase4;
    public final Binding storageSignal;
    public final Binding configContextSelector;
    public final Binding scheduledConfig;
    public final Binding configSchedule;
    public final Binding adapterSignal;
    public final Binding flagsSignal;
    public final Binding configSignal;
    public final Binding listenerDefaults;
    public final Binding listenerSignal;
    public final Binding locationSignal;
    public final Binding cookieSignal;
    public final Binding listenerCase1;
    public final Binding configState;
    public final Binding configStateCase9;
    public final Binding contextSignal;
    public final Binding cookieReaderSignal;
    public final Binding checkerCase10;
    public final Binding executorSignal;
    public final Binding contextExecutorSignal;
    public final Binding screenContext;
    public final Binding screenSignal;
    public final Binding audioSignal;
    public final Binding deviceSignal;
    public final Binding executorCase7;
    public final Binding permissionSignal;
    public final Binding executorCase6;
    public final Binding browserCase8;
    public final Binding packageSignal;
    public final Binding timeoutSource;
    public final Binding sdkInfoSignal;
    public final Binding appInfoSignal;
    public final Binding mediationInstance;
    public final Binding mediationSignal;
    public final Binding clockExecutorSignal;
    public final Binding preferencesSignal;
    public final Binding inspectorStateSignal;
    public final Binding requestSignal;
    public final Binding configContextSignal;
    public final Binding storageContextSignal;
    public final Binding idleSignal;
    public final Binding contextDefaultSignal;
    public final Binding executorContextSignal;
    public final Binding executorCase2;
    public final Binding topicsSignal;
    public final Binding signalCollection;
    public final Binding signalCollector;
    public final Binding adapterConfig;
    public final Binding adapterConfigSignal;
    public final Binding adapterSignals;
    public final Binding adapterSignalTransform;
    public final Binding requestPipeline;
    public final Binding requestListener;
    public final Binding requestListenerSignal;
    public final Binding requestListenerStage;
    public final Binding loadSignals;
    public final Binding loadSession;
    public final Binding configFlags;
    public final Binding transitionState;
    public final Binding cookieLoader;
    public final Binding componentInstance;
    public final Binding componentCookie;
    public final Binding rendererTimeout;
    public final Binding rtbRenderer;
    public final Binding loaderContext;
    public final Binding consentSwitch;
    public final Binding firstPartyLoader;
    public final Binding firstPartyRenderer;
    public final Binding configRecursion;
    public final Binding locatorRecursion;
    public final Binding recursiveRenderer;
    public final Binding thirdPartyCookie;
    public final Binding thirdPartyRenderer;
    public final Binding rendererMap;
    public final Binding rendererSelector;
    public final Binding rendererSelection;
    public final Binding appOpenLoader;
    public final Binding csiSwitchCase1;
    public final Binding checkerStage;
    public final Binding csiSignals;
    public final Binding csiTransform;
    public final Binding absentInstance;
    public final Binding impressionTracker;
    public final Binding clickTracker;
    public final Binding eventTracker;
    public final Binding adEvents;
    public final Binding cookieListener;
    public final Binding eventForwarder;
    public final Binding eventDispatcher;
    public final Binding eventDispatchers;
    public final Binding csiTimingCase1;
    public final Binding checkerSignal;
    public final Binding packagesContext;
    public final Binding packagesSignal;
    public final Binding clockStage;
    public final Binding adapterVersionCase4;
    public final Binding locatorCase14;
    public final Binding inspectorStage;
    public final Binding visibilityTracker;
    public final Binding visibilitySignal;
    public final Binding eventSignals;
    public final Binding eventSignalListener;
    public final Binding eventListenerGroup;
    public final Binding viewability;
    public final Binding viewabilityListener;
    public final Binding viewabilityWrapper;
    public final Binding activeView;
    public final Binding activeViewTracker;
    public final Binding activeViewListener;
    public final Binding adEventEmitter;
    public final Binding appOpenAd;
    public final Binding adapterVersionCase2;
    public final Binding locatorCase0;
    public final Binding csiTimingCase0;
    public final Binding adapterVersionCase0;
    public final Binding locatorCase8;
    public final Binding configSnapshot;
    public final Binding csiSwitchCase0;
    public final Binding checkerResult;
    public final Binding adapterVersionCase7;
    public final Binding locatorCase7;
    public final Binding locatorCase13;
    public final Binding csiReportCase0;
    public final Binding checkerSelection;
    public final Binding adapterVersionCase6;
    public final Binding locatorCase4;
    public final Binding locatorCase17;
    public final Binding locatorCase19;
    public final Binding locatorCase16;
    public final Binding csiReportCase1;
    public final Binding adapterConfigOutput;
    public final Binding checkerOutput;
    public final Binding clockOutput;
    public final Binding adapterVersionCase3;
    public final Binding locatorCase9;
    public final Binding locatorCase1;
    public final Binding requestListenerOutput;
    public final Binding adapterVersionCase5;
    public final Binding locatorCase15;
    public final Binding versionLocatorSet;
    public final Binding versionLocatorTransform;
    public final Binding locatorCase2;
    public final Binding locatorSnapshot;
    public final Binding locatorCase6;
    public final Binding locatorCase11;
    public final Binding locatorSet;
    public final Binding locatorSetMapping;
    public final Binding locatorCase18;
    public final Binding locatorCase3;

    /**
     * The two modules.AdapterModule parameters share a type, so swapping them at a call site still
     * compiles: scionAdapterModule reaches only scionAdapter, while scionAdapterVersionsModule
     * goes to every AdapterVersionFactory.
     */
    public ComponentGraph2(
        AppModule appModule,
        CsiModule csiModule, modules.AdapterModule scionAdapterModule, adapters.PackagesModule scionAdapterPackagesModule, modules.AdapterModule scionAdapterVersionsModule,
        ServiceLocator serviceLocator, AppConfig appConfig, CookieSetterModule networkCookieSetterModule, TransitionModule transitionStandaloneModule, CheckerModule vervalCheckerModule,
        MediationFactoryModule customMediationAdFactoryModule) {
        super();
        this.appModule = appModule;
        this.appConfig = appConfig;
        this.serviceLocator = serviceLocator;
        // Later lines pass contextProvider to many factories, but configContext() does not use it
        // and computes its result straight from appConfig.
        this.contextProvider = new ConfigContextFactory(appConfig);
        // This one task-handle binding is shared by connectionFactory, signalCollector,
        // loaderContext, appOpenLoader, eventDispatcher and adEventEmitter, and taskHandle()
        // returns its value.
        this.taskHandle = wiring.IndexedBindings.create(appModule.taskBinding, 18);
        this.executorProvider = SingletonBinding.wrap(new ContextSwitchFactory(this.contextProvider, 24));
        // NoOpListenerFactory.INSTANCE and BackgroundExecutorFactory.INSTANCE are static fields,
        // so every graph built in the process passes the same factory objects into its bindings.
        this.schedulerProvider = SingletonBinding.wrap(new SelectorFactory(appModule.clockBinding, appModule.uiExecutorBinding, this.contextProvider, this.executorProvider, NoOpListenerFactory.INSTANCE, 6));
        // connectionFactory is handed unchanged to appOpenAd as its first argument; it needs
        // taskHandle and schedulerProvider, which is why both are assigned above.
        this.connectionFactory = new AdRequestFactory(appModule.requestBinding, appModule.contextBinding, appModule.executorBinding, this.contextProvider, BackgroundExecutorFactory.INSTANCE, NoOpListenerFactory.INSTANCE, this.taskHandle, this.schedulerProvider);
        this.contextWrapper = new ContextWrapperFactory(appModule.contextBinding);
        this.clockProvider = SingletonBinding.wrap(RequestIdFactory.INSTANCE);
        // requestSelector is reused by rendererFactory, checkerSwitch and firstPartyLoader, so all
        // three see the same wrapped selector.
        this.requestSelector = SingletonBinding.wrap(new SelectorFactory(appModule.contextBinding, this.contextWrapper, appModule.executorBinding, ElapsedClockFactory.INSTANCE, this.clockProvider, 5));
        this.signalsStage = SingletonBinding.wrap(SignalsStageFactory.INSTANCE);
        this.rendererStage = SingletonBinding.wrap(RendererStageFactory.INSTANCE);
        // Pipeline stages keyed by stage type.
        int pairCapacity = MapCapacity.forSize(2);
        // LinkedHashMap iterates in insertion order, so SIGNALS comes before RENDERER; putting an
        // existing key again would replace its value but keep its first position.
        LinkedHashMap stageMap = new LinkedHashMap<>(pairCapacity);
        // Throws NullPointerException with the message "provider" if the binding is null, so a
        // null surfaces here at construction and never reaches the map.
        Objects.requireNonNull(this.signalsStage, "provider");
        stageMap.put(com.google.android.gms.internal.ads.v_2.SIGNALS, this.signalsStage);
        Objects.requireNonNull(this.rendererStage, "provider");
        stageMap.put(com.google.android.gms.internal.ads.v_2.RENDERER, this.rendererStage);
        this.signalProviders = new MapBinding(stageMap);
        // Uses signalProviders, so the stage map must be complete before this line; entries added
        // later would not exist yet when the factory is built.
        this.rendererFactory = new RendererResolverFactory(this.requestSelector, this.signalProviders);
        this.rendererLookup = SingletonBinding.wrap(new PairSelectorFactory(BackgroundExecutorFactory.INSTANCE, this.rendererFactory, 14));
        List sourceList = new ArrayList<>(2);
        // Collections.emptyList() is immutable, so calling add on this list would throw
        // UnsupportedOperationException; a collection contribution would need a mutable ArrayList
        // like the one used for signalCollections.
        List sourceCollections = Collections.emptyList();
        sourceList.add(PrimarySignalSourceFactory.INSTANCE);
        sourceList.add(SecondarySignalSourceFactory.INSTANCE);
        this.signalSources = new SetBinding(sourceList, sourceCollections);
        // Combines schedulerProvider with the two-source signalSources set and the config binding;
        // signalListener then pairs this aggregator with the background executor and listenerSet.
        this.signalAggregator = SingletonBinding.wrap(new factories.TripleSelectorFactory(this.schedulerProvider, this.signalSources, appModule.configBinding, 29));
        List listenerList = new ArrayList<>(1);
        List listenerCollections = Collections.emptyList();
        listenerList.add(ListenerSourceFactory.INSTANCE);
        this.listenerSources = new SetBinding(listenerList, listenerCollections);
        // clockDerived depends on clockProvider and is shared by listenerSet and clockThread, so
        // both derive from the same request-id binding.
        this.clockDerived = ClockDerivedFactory.create(this.clockProvider, 25);
        this.listenerSet = SingletonBinding.wrap(new DualSwitchFactory(this.listenerSources, this.clockDerived, 21));
        this.signalListener = TripleFactory.create(this.signalAggregator, BackgroundExecutorFactory.INSTANCE, this.listenerSet, 28);
        // This one source is given to all nine AdapterVersionFactory instances (trailing integers
        // 0 to 8), which otherwise differ only in that integer.
        this.adapterVersionSource = PairFactory.create(appModule.versionBinding, appModule.requestBinding, 17);
        this.adapterVersionCase8 = new AdapterVersionFactory(scionAdapterVersionsModule, this.adapterVersionSource, BackgroundExecutorFactory.INSTANCE, 8);
        this.listenerRegistry = SingletonBinding.wrap(ListenerRegistryFactory.INSTANCE);
        this.listenerContext = new ListenerContextFactory(appModule.contextBinding);
        this.listenerWrapper = new ListenerWrapperFactory(this.listenerContext, appModule.listenerBinding);
        this.listenerDecorator = new ListenerDecoratorFactory(this.listenerWrapper, appModule.timerBinding);
        this.listenerSetSource = new ListenerSetFactory(this.listenerRegistry, this.listenerDecorator);
        this.listenerSwitch = SingletonBinding.wrap(new DualSwitchFactory(this.listenerSetSource, BackgroundExecutorFactory.INSTANCE, 22));
        // The adds to the two lists are interleaved, but each list keeps its own order: signalList
        // ends as [signalListener, listenerSwitch] and signalCollections as [rendererLookup,
        // adapterVersionCase8].
        List signalList = new ArrayList<>(2);
        List signalCollections = new ArrayList<>(2);
        signalCollections.add(this.rendererLookup);
        signalList.add(this.signalListener);
        signalCollections.add(this.adapterVersionCase8);
        signalList.add(this.listenerSwitch);
        this.signalSet = new SetBinding(signalList, signalCollections);
        this.signalDispatcher = new SetDispatcherFactory(this.signalSet);
        // signalPipeline is the most widely shared binding here: signalCookie, requestPipeline,
        // rtbRenderer, thirdPartyRenderer, appOpenLoader, viewabilityWrapper, adEventEmitter and
        // appOpenAd all receive it.
        this.signalPipeline = SingletonBinding.wrap(new TripleSwitchFactory(BackgroundExecutorFactory.INSTANCE, appModule.storageBinding, this.signalDispatcher, 17));
        this.appMeasurementNpaSetter = new providers.SingleSwitchFactory(appModule.measurementBinding, 12);
        this.inspectorServerDataSetter = new providers.SingleSwitchFactory(appModule.inspectorBinding, 9);
        // The keys are command names, and each maps to a switch over the binding that handles it;
        // this map and settingMap together feed the settings dispatcher.
        LinkedHashMap serverDataMap = new LinkedHashMap<>(pairCapacity);
        serverDataMap.put("setAppMeasurementNPA", this.appMeasurementNpaSetter);
        serverDataMap.put("setInspectorServerData", this.inspectorServerDataSetter);
        this.serverDataHandlers = new MapBinding(serverDataMap);
        // cookieStore is built from appConfig and the context binding, and many later bindings
        // take it (cookie setter, reader, switch and listener, signals, loaders, renderers), so
        // they all share one store binding.
        this.cookieStore = SingletonBinding.wrap(new CookieStoreFactory(appConfig, appModule.contextBinding));
        this.cookieSetter = new providers.SingleSwitchFactory(this.cookieStore, 13);
        this.renderInBrowserSetter = new providers.SingleSwitchFactory(appModule.browserBinding, 11);
        // Unlike its neighbours, this comes from a static create call rather than new; the map
        // insertion below checks it with requireNonNull first.
        this.contentUrlOptedOutSetting = SingleFactory.create(appModule.timerBinding, 5);
        this.contentVerticalOptedOutSetting = new providers.SingleSwitchFactory(appModule.timerBinding, 6);
        this.appMeasurementConsentConfigSetter = new providers.SingleSwitchFactory(appModule.contextBinding, 10);
        this.inspectorGestureSetter = new providers.SingleSwitchFactory(appModule.inspectorBinding, 7);
        this.testModeSetter = new providers.SingleSwitchFactory(appModule.inspectorBinding, 14);
        // Also from a static call, ReusableBinding.of, and likewise null-checked before it goes
        // into settingMap.
        this.privacyPreservingApiConsent = ReusableBinding.of(PrivacyPreservingConsentFactory.INSTANCE);
        // topicsClient serves both topicsApiInvoker here and topicsSignal in the collected
        // signals, so the setting command and the signal share one client binding.
        this.topicsClient = new TopicsClientFactory(appModule.contextBinding);
        this.topicsApiInvoker = new providers.SingleSwitchFactory(this.topicsClient, 8);
        // Command handlers keyed by the setting name they apply.
        LinkedHashMap settingMap = new LinkedHashMap<>(MapCapacity.forSize(9));
        settingMap.put("setCookie", this.cookieSetter);
        settingMap.put("setRenderInBrowser", this.renderInBrowserSetter);
        Objects.requireNonNull(this.contentUrlOptedOutSetting, "provider");
        settingMap.put("contentUrlOptedOutSetting", this.contentUrlOptedOutSetting);
        settingMap.put("contentVerticalOptedOutSetting", this.contentVerticalOptedOutSetting);
        settingMap.put("setAppMeasurementConsentConfig", this.appMeasurementConsentConfigSetter);
        settingMap.put("setInspectorGesture", this.inspectorGestureSetter);
        settingMap.put("setTestMode", this.testModeSetter);
        Objects.requireNonNull(this.privacyPreservingApiConsent, "provider");
        settingMap.put("setPrivacyPreservingApiConsent", this.privacyPreservingApiConsent);
        settingMap.put("invokeGetTopicsApiWithRecordObservation", this.topicsApiInvoker);
        this.settingHandlers = new MapBinding(settingMap);
        // Combines the two name-keyed maps; the resulting binding is passed to appOpenAd as its
        // fourth argument.
        this.connectionFactory2 = new SettingsDispatcherFactory(this.serverDataHandlers, this.settingHandlers);
        this.composite = new CompositeFactory(appModule.sourceBinding, appModule.deviceBinding, appModule.networkBinding, appModule.threadBinding);
        this.configExecutor = SingletonBinding.wrap(new ConfigPairFactory(appConfig, this.executorProvider));
        // networkCookieSetter depends on composite and configExecutor and is reused by
        // cookieLoader, recursiveRenderer, rendererSelection and appOpenLoader.
        this.networkCookieSetter = SingletonBinding.wrap(new CookieSetterFactory(networkCookieSetterModule, appModule.configBinding, this.composite, this.configExecutor, appModule.cookieBinding));
        this.contextScheduler = PairFactory.create(appModule.contextBinding, appModule.uiExecutorBinding, 29);
        this.scionAdapter = new ConfigPairFactory(scionAdapterModule, this.contextScheduler);
        // vervalCheckerModule goes through ofNullable, the same call that later receives a literal
        // null for absentInstance.
        this.checkerInstance = InstanceBinding.ofNullable(vervalCheckerModule);
        // checkerSwitch is the common input for fluentFuture, checkerStage, checkerSignal,
        // checkerResult, checkerSelection and checkerOutput, which differ in wrapper type and
        // trailing integer.
        this.checkerSwitch = SingletonBinding.wrap(new DualSwitchFactory(this.requestSelector, this.checkerInstance, 16));
        this.fluentFuture = SingletonBinding.wrap(new DualSwitchFactory(this.checkerSwitch, BackgroundExecutorFactory.INSTANCE, 14));
        this.schedulerClock = SchedulerPairFactory.create(this.schedulerProvider, appModule.clockBinding, 15);
        this.clockThread = SingletonBinding.wrap(new TripleSwitchFactory(this.clockDerived, appModule.threadBinding, appModule.uiExecutorBinding, 2));
        // The pair schedulerClock and clockThread is combined three times through
        // TripleFactory.create, with trailing integers 26, 25 and 27 (clockSignal, clockStage,
        // clockOutput).
        this.clockSignal = TripleFactory.create(this.schedulerClock, BackgroundExecutorFactory.INSTANCE, this.clockThread, 26);
        this.adapterVersionCase1 = new AdapterVersionFactory(scionAdapterVersionsModule, this.adapterVersionSource, BackgroundExecutorFactory.INSTANCE, 1);
        this.locatorCase5 = new LocatorSwitchFactory(serviceLocator, 5);
        this.inspectorContext = SingletonBinding.wrap(new TripleSwitchFactory(appModule.inspectorBinding, this.contextProvider, this.executorProvider, 0));
        this.inspectorSignal = new BinarySwitchFactory(this.inspectorContext, BackgroundExecutorFactory.INSTANCE, 17);
        this.cookieReader = new CookieReaderFactory(this.cookieStore);
        this.cookieSwitch = SingletonBinding.wrap(new DualSwitchFactory(this.cookieStore, this.cookieReader, 20));
        this.signalCookie = SchedulerPairFactory.create(this.signalPipeline, this.cookieStore, 18);
        this.executorCase4 = new UnarySwitchFactory(BackgroundExecutorFactory.INSTANCE, 4);
        this.storageSignal = new PairSelectorFactory(this.executorCase4, appModule.storageBinding, 23);
        this.configContextSelector = SingletonBinding.wrap(new factories.TripleSelectorFactory(appModule.configBinding, appModule.uiExecutorBinding, this.contextProvider, 12));
        // scheduledConfig depends on configContextSelector, and it feeds configSchedule,
        // adapterSignal and every CsiSwitchFactory, CsiTimingFactory and CsiReportFactory.
        this.scheduledConfig = ScheduledFactory.create(appModule.configBinding, this.configContextSelector, 2);
        this.configSchedule = new ConfigScheduleFactory(appConfig, this.scheduledConfig);
        this.adapterSignal = new OctetSwitchFactory(appModule.contextBinding, this.configSchedule, appModule.sessionBinding, this.scheduledConfig, this.contextScheduler, this.contextProvider, this.schedulerProvider, appModule.adapterBinding, 5);
        this.flagsSignal = new QuadSwitchFactory(appModule.flagsBinding, this.contextProvider, appModule.contextBinding, appModule.packageBinding, 18);
        this.configSignal = new DualSwitchFactory(appModule.configBinding, this.contextProvider, 24);
        List defaultList = new ArrayList<>(1);
        List defaultCollections = Collections.emptyList();
        defaultList.add(NoOpListenerFactory.INSTANCE);
        // A one-element set holding only the no-op listener; listenerSignal and listenerCase1 both
        // read it, so changing it affects two entries of the collected signals.
        this.listenerDefaults = new SetBinding(defaultList, defaultCollections);
        this.listenerSignal = new TripleSwitchFactory(BackgroundExecutorFactory.INSTANCE, appModule.contextBinding, this.listenerDefaults, 10);
        this.locationSignal = new QuadSwitchFactory(BackgroundExecutorFactory.INSTANCE, appModule.timeoutBinding, appModule.locationBinding, appModule.localeBinding, 19);
        this.cookieSignal = new BinarySwitchFactory(this.cookieStore, BackgroundExecutorFactory.INSTANCE, 24);
        this.listenerCase1 = new UnarySwitchFactory(this.listenerDefaults, 1);
        this.configState = new ConfigStateFactory(appConfig);
        this.configStateCase9 = new UnarySwitchFactory(this.configState, 9);
        this.contextSignal = new DualSwitchFactory(appModule.contextBinding, BackgroundExecutorFactory.INSTANCE, 26);
        this.cookieReaderSignal = new TripleSwitchFactory(this.cookieReader, this.cookieSwitch, appModule.contextBinding, 11);
        this.checkerCase10 = new UnarySwitchFactory(this.checkerInstance, 10);
        this.executorSignal = new QuadSwitchFactory(BackgroundExecutorFactory.INSTANCE, this.contextProvider, appModule.executorBinding, appModule.uiExecutorBinding, 20);
        this.contextExecutorSignal = new BinarySwitchFactory(BackgroundExecutorFactory.INSTANCE, appModule.contextBinding, 22);
        this.screenContext = SingletonBinding.wrap(new TripleSwitchFactory(appModule.screenBinding, appModule.contextBinding, BackgroundExecutorFactory.INSTANCE, 1));
        this.screenSignal = new BinarySwitchFactory(this.screenContext, BackgroundExecutorFactory.INSTANCE, 21);
        this.audioSignal = new QuadSwitchFactory(BackgroundExecutorFactory.INSTANCE, appModule.contextBinding, appModule.executorBinding, appModule.audioBinding, 26);
        this.deviceSignal = new DualSwitchFactory(BackgroundExecutorFactory.INSTANCE, appModule.contextBinding, 28);
        this.executorCase7 = new UnarySwitchFactory(BackgroundExecutorFactory.INSTANCE, 7);
        this.permissionSignal = new TripleSwitchFactory(appModule.permissionBinding, BackgroundExecutorFactory.INSTANCE, appModule.contextBinding, 12);
        this.executorCase6 = new UnarySwitchFactory(BackgroundExecutorFactory.INSTANCE, 6);
        this.browserCase8 = new UnarySwitchFactory(appModule.browserBinding, 8);
        this.packageSignal = new PairSelectorFactory(BackgroundExecutorFactory.INSTANCE, appModule.packageBinding, 22);
        this.timeoutSource = ClockDerivedFactory.create(appModule.timeoutBinding, 27);
        // Takes both timeoutSource and the raw timeoutBinding it was derived from, as
        // rendererTimeout does later.
        this.sdkInfoSignal = new WideSwitchFactory(BackgroundExecutorFactory.INSTANCE, appModule.storageBinding, NoOpListenerFactory.INSTANCE, appModule.sdkVersionBinding, this.cookieStore, this.contextProvider, this.timeoutSource, appModule.timeoutBinding, appModule.orientationBinding, 2);
        this.appInfoSignal = new BinarySwitchFactory(BackgroundExecutorFactory.INSTANCE, appModule.contextBinding, 26);
        // customMediationAdFactoryModule may arrive as null; it is wrapped through ofNullable and
        // reaches the signals only via mediationSignal.
        this.mediationInstance = InstanceBinding.ofNullable(customMediationAdFactoryModule);
        this.mediationSignal = new UnarySwitchFactory(this.mediationInstance, 3);
        this.clockExecutorSignal = new BinarySwitchFactory(this.clockProvider, this.executorProvider, 25);
        this.preferencesSignal = new QuadSwitchFactory(BackgroundExecutorFactory.INSTANCE, appModule.preferencesBinding, this.contextProvider, NoOpListenerFactory.INSTANCE, 22);
        this.inspectorStateSignal = new DualSwitchFactory(BackgroundExecutorFactory.INSTANCE, appModule.inspectorBinding, 27);
        this.requestSignal = new HexSwitchFactory(BackgroundExecutorFactory.INSTANCE, appModule.storageBinding, NoOpListenerFactory.INSTANCE, this.cookieStore, this.contextProvider, appModule.requestBinding, 7);
        this.configContextSignal = new PairSelectorFactory(BackgroundExecutorFactory.INSTANCE, this.contextProvider, 24);
        this.storageContextSignal = new QuadSwitchFactory(appModule.contextBinding, appModule.packageBinding, appModule.storageBinding, BackgroundExecutorFactory.INSTANCE, 21);
        this.idleSignal = new TripleSwitchFactory(BackgroundExecutorFactory.INSTANCE, this.contextProvider, appModule.idleBinding, 9);
        this.contextDefaultSignal = new UnarySwitchFactory(appModule.contextBinding, 0);
        this.executorContextSignal = new QuadSwitchFactory(appModule.contextBinding, BackgroundExecutorFactory.INSTANCE, this.contextProvider, appModule.executorBinding, 25);
        this.executorCase2 = new UnarySwitchFactory(BackgroundExecutorFactory.INSTANCE, 2);
        this.topicsSignal = new HexSwitchFactory(appModule.timerBinding, appModule.contextBinding, BackgroundExecutorFactory.INSTANCE, appModule.storageBinding, this.topicsClient, this.contextProvider, 8);
        // Exactly 37 single bindings are added below, matching this capacity; storageSignal is the
        // only collection contribution. flagsBinding appears twice in effect: once raw here and
        // once inside flagsSignal.
        List collectedSignals = new ArrayList<>(37);
        List collectedSignalSets = new ArrayList<>(1);
        collectedSignalSets.add(this.storageSignal);
        collectedSignals.add(this.adapterSignal);
        collectedSignals.add(this.flagsSignal);
        collectedSignals.add(this.configSignal);
        collectedSignals.add(this.listenerSignal);
        collectedSignals.add(this.locationSignal);
        collectedSignals.add(this.cookieSignal);
        collectedSignals.add(this.listenerCase1);
        collectedSignals.add(this.configStateCase9);
        collectedSignals.add(this.contextSignal);
        collectedSignals.add(this.cookieReaderSignal);
        collectedSignals.add(this.checkerCase10);
        collectedSignals.add(this.executorSignal);
        collectedSignals.add(this.contextExecutorSignal);
        collectedSignals.add(this.screenSignal);
        collectedSignals.add(this.audioSignal);
        // These two entries are AppModule bindings added as they are, not graph fields, so their
        // values come straight from the module.
        collectedSignals.add(this.appModule.flagsBinding);
        collectedSignals.add(this.deviceSignal);
        collectedSignals.add(this.appModule.telemetryBinding);
        collectedSignals.add(this.executorCase7);
        collectedSignals.add(this.permissionSignal);
        collectedSignals.add(this.executorCase6);
        collectedSignals.add(this.browserCase8);
        collectedSignals.add(this.packageSignal);
        collectedSignals.add(this.sdkInfoSignal);
        collectedSignals.add(this.appInfoSignal);
        collectedSignals.add(this.mediationSignal);
        collectedSignals.add(this.clockExecutorSignal);
        collectedSignals.add(this.preferencesSignal);
        collectedSignals.add(this.inspectorStateSignal);
        collectedSignals.add(this.requestSignal);
        collectedSignals.add(this.configContextSignal);
        collectedSignals.add(this.storageContextSignal);
        collectedSignals.add(this.idleSignal);
        collectedSignals.add(this.contextDefaultSignal);
        collectedSignals.add(this.executorContextSignal);
        collectedSignals.add(this.executorCase2);
        collectedSignals.add(this.topicsSignal);
        this.signalCollection = new SetBinding(collectedSignals, collectedSignalSets);
        // Gathers the 37-signal collection with the context, background executor, taskHandle and
        // network bindings; requestPipeline receives it.
        this.signalCollector = new SignalCollectorFactory(this.appModule.contextBinding, BackgroundExecutorFactory.INSTANCE, this.signalCollection, this.taskHandle, this.appModule.networkBinding);
        this.adapterConfig = SingletonBinding.wrap(new QuadSwitchFactory(this.appModule.configBinding, this.appModule.adapterBinding, this.contextProvider, this.executorProvider, 5));
        this.adapterConfigSignal = SingleFactory.create(this.adapterConfig, 21);
        // No single entries, only the one collection contribution added below. The list is
        // immutable, so it cannot take an add.
        List adapterList = Collections.emptyList();
        List adapterCollections = new ArrayList<>(1);
        adapterCollections.add(this.adapterConfigSignal);
        this.adapterSignals = new SetBinding(adapterList, adapterCollections);
        // The cast is needed because the field is typed as Binding; it would throw
        // ClassCastException if adapterSignals were ever assigned a different Binding
        // implementation.
        this.adapterSignalTransform = SetTransformFactory.create((SetBinding) this.adapterSignals, 5);
        // The request pipeline depends on twelve bindings, including signalCollector and
        // adapterSignalTransform, so both sets must be complete before this line; requestListener
        // and appOpenAd then reuse it.
        this.requestPipeline = new AdRequestPipelineFactory(this.signalPipeline, this.appModule.executorBinding, this.cookieReader, this.contextWrapper, RequestTimerFactory.INSTANCE, this.cookieSwitch, this.signalCookie, this.appModule.timerBinding, this.clockProvider, this.signalCollector, this.contextProvider, this.adapterSignalTransform);
        this.requestListener = new RequestListenerFactory(this.appModule.contextBinding, this.requestPipeline, this.listenerRegistry, this.listenerWrapper, this.appModule.timerBinding);
        this.requestListenerSignal = SingletonBinding.wrap(new BinarySwitchFactory(this.requestListener, this.appModule.timerBinding, 20));
        this.requestListenerStage = ExecutorPairFactory.create(this.requestListenerSignal, BackgroundExecutorFactory.INSTANCE, 19);
        // The capacities 5 and 2 match the five single and two collection adds. The adds are
        // interleaved, but each list keeps its own order.
        List loadList = new ArrayList<>(5);
        List loadCollections = new ArrayList<>(2);
        loadList.add(this.scionAdapter);
        loadList.add(this.fluentFuture);
        loadList.add(this.clockSignal);
        loadCollections.add(this.adapterVersionCase1);
        loadCollections.add(this.locatorCase5);
        loadList.add(this.inspectorSignal);
        loadList.add(this.requestListenerStage);
        this.loadSignals = new SetBinding(loadList, loadCollections);
        // loadSession() returns this binding's value, which combines serviceLocator with the load
        // signals, so whatever loadSignals holds determines what the session is built from.
        this.loadSession = SingletonBinding.wrap(new ConfigPairFactory(serviceLocator, this.loadSignals));
        this.configFlags = new ConfigFlagsFactory(appConfig);
        this.transitionState = SingletonBinding.wrap(TransitionStateFactory.INSTANCE);
        // The trailing-integer WideSwitchFactory here takes nine bindings, among them
        // networkCookieSetter, configSchedule, cookieStore and transitionState; rendererSelection
        // and appOpenLoader both consume the result.
        this.cookieLoader = SingletonBinding.wrap(new WideSwitchFactory(this.networkCookieSetter, this.appModule.executorBinding, this.configSchedule, this.appModule.sessionBinding, this.cookieStore, this.configFlags, this.transitionState, this.appModule.configBinding, this.appModule.screenBinding, 3));
        // Wraps this graph itself, so componentCookie, firstPartyRenderer and thirdPartyCookie
        // receive a binding that yields the graph whose constructor is still running.
        this.componentInstance = InstanceBinding.of(this.self);
        this.componentCookie = new ComponentCookieFactory(this.cookieStore, this.componentInstance);
        this.rendererTimeout = new TimeoutFactory(this.timeoutSource, this.appModule.timeoutBinding);
        this.rtbRenderer = new QuadSwitchFactory(this.signalPipeline, this.appModule.rtbBinding, this.componentCookie, this.rendererTimeout, 1);
        this.loaderContext = SingletonBinding.wrap(new QuadSwitchFactory(this.appModule.contextBinding, this.appModule.storageBinding, this.appModule.loaderBinding, this.taskHandle, 0));
        this.consentSwitch = new providers.SingleSwitchFactory(this.appModule.consentBinding, 22);
        // Uses loaderContext and consentSwitch from the two lines above plus requestSelector;
        // firstPartyRenderer is then built on top of it.
        this.firstPartyLoader = SingletonBinding.wrap(
            new FirstPartyLoaderFactory(
                RendererOptionsFactory.INSTANCE, this.cookieStore, this.appModule.screenBinding, this.loaderContext, this.appModule.executorBinding, this.appModule.windowBinding,
                this.requestSelector, this.consentSwitch, this.appModule.cacheBinding, this.appModule.reportingBinding, 1));
        this.firstPartyRenderer = new OctetSwitchFactory(this.componentInstance, this.cookieStore, this.appModule.mediationBinding, this.firstPartyLoader, this.contextProvider, this.appModule.executorBinding, WallClockFactory.INSTANCE, this.appModule.cacheBinding, 2);
        this.configRecursion = new ConfigRecursionFactory(appConfig);
        this.locatorRecursion = new LocatorRecursionFactory(serviceLocator);
        // The recursive renderer combines the config and locator recursion factories with the
        // request binding, networkCookieSetter and configExecutor.
        this.recursiveRenderer = new SelectorFactory(this.appModule.requestBinding, this.configRecursion, this.locatorRecursion, this.networkCookieSetter, this.configExecutor, 11);
        this.thirdPartyCookie = new TripleSwitchFactory(this.cookieStore, this.componentInstance, BackgroundExecutorFactory.INSTANCE, 3);
        this.thirdPartyRenderer = new ThirdPartyRendererFactory(this.signalPipeline, this.appModule.rtbBinding, this.appModule.mediationListBinding, this.thirdPartyCookie);
        // App-open renderers keyed by renderer name.
        LinkedHashMap rendererEntries = new LinkedHashMap<>(MapCapacity.forSize(4));
        rendererEntries.put("RtbRendererAppOpenInterstitial", this.rtbRenderer);
        rendererEntries.put("FirstPartyRendererAppOpenInterstitial", this.firstPartyRenderer);
        rendererEntries.put("RecursiveRendererAppOpenInterstitial", this.recursiveRenderer);
        Objects.requireNonNull(this.thirdPartyRenderer, "provider");
        rendererEntries.put("ThirdPartyRendererAppOpenInterstitial", this.thirdPartyRenderer);
        this.rendererMap = new MapBinding(rendererEntries);
        this.rendererSelector = SingletonBinding.wrap(new providers.SingleSwitchFactory(this.rendererMap, 18));
        // rendererSelection and appOpenLoader both take rendererSelector, so they see the same
        // name-keyed renderer map.
        this.rendererSelection = new RendererSelectionFactory(BackgroundExecutorFactory.INSTANCE, AppModule.clockOf(this.appModule), this.rendererSelector, this.networkCookieSetter, this.cookieLoader);
        // The AppModule.*Of static accessors are used here instead of direct field reads; the
        // loader combines loadSession, cookieLoader, rendererSelector and rendererSelection built
        // above.
        this.appOpenLoader = new AppOpenLoaderFactory(AppModule.contextOf(this.appModule), this.signalPipeline, this.networkCookieSetter, this.loadSession, this.cookieLoader, AppModule.cacheOf(this.appModule), this.rendererSelector, BackgroundExecutorFactory.INSTANCE, AppModule.clockOf(this.appModule), this.configExecutor, this.taskHandle, this.rendererSelection);
        this.csiSwitchCase1 = new CsiSwitchFactory(csiModule, this.scheduledConfig, 1);
        this.checkerStage = SingletonBinding.wrap(new PairSelectorFactory(this.checkerSwitch, BackgroundExecutorFactory.INSTANCE, 13));
        // The two counts match the calls below: two o calls and no j calls. The same pattern holds
        // for the later builders with counts (6, 2), (0, 2) and (0, 1).
        com.google.android.gms.internal.ads.j_2 csiBuilder = SetBinding.builder(2, 0);
        csiBuilder.o(this.csiSwitchCase1);
        csiBuilder.o(this.checkerStage);
        this.csiSignals = csiBuilder.s();
        this.csiTransform = SetTransformFactory.create((SetBinding) this.csiSignals, 4);
        // A binding made from a literal null; it is passed to appOpenAd as its seventh argument.
        this.absentInstance = InstanceBinding.ofNullable(null);
        this.impressionTracker = new ImpressionTrackerFactory(AppModule.contextOf(this.appModule));
        this.clickTracker = new ClickTrackerFactory(AppModule.executorOf(this.appModule));
        // eventTracker is shared by adEvents and eventForwarder, and its clickTracker input is
        // also used by activeViewTracker.
        this.eventTracker = new OctetSwitchFactory(AppModule.contextOf(this.appModule), BackgroundExecutorFactory.INSTANCE, AdFormatFactory.INSTANCE, AppModule.handlerOf(this.appModule), this.clickTracker, AppModule.scheduleOf(this.appModule), AdOrientationFactory.INSTANCE, AppModule.timerOf(this.appModule), 1);
        this.adEvents = new AdEventFactory(BackgroundExecutorFactory.INSTANCE, this.impressionTracker, this.eventTracker, AppModule.timerOf(this.appModule), AppModule.contextOf(this.appModule), AppModule.eventBusOf(this.appModule));
        this.cookieListener = new CookieListenerFactory(this.cookieStore);
        this.eventForwarder = new EventForwarderFactory(MainThreadExecutorFactory.INSTANCE, BackgroundExecutorFactory.INSTANCE, this.cookieListener, this.eventTracker);
        this.eventDispatcher = new SeptetSwitchFactory(AppModule.contextOf(this.appModule), this.contextProvider, this.eventForwarder, BackgroundExecutorFactory.INSTANCE, AppModule.clockOf(this.appModule), this.listenerRegistry, this.taskHandle, 2);
        // A list binding holding only eventDispatcher; eventListenerGroup receives it together
        // with eventSignalListener.
        ListBindingBuilder dispatcherBuilder = ListBinding.builder();
        dispatcherBuilder.add(this.eventDispatcher);
        this.eventDispatchers = dispatcherBuilder.build();
        this.csiTimingCase1 = new CsiTimingFactory(csiModule, this.scheduledConfig, 1);
        this.checkerSignal = ExecutorPairFactory.create(this.checkerSwitch, BackgroundExecutorFactory.INSTANCE, 14);
        this.packagesContext = SingletonBinding.wrap(new HexSwitchFactory(AppModule.contextOf(this.appModule), this.contextProvider, AppModule.eventBusOf(this.appModule), AppModule.networkOf(this.appModule), AppModule.storageOf(this.appModule), AppModule.timerOf(this.appModule), 1));
        this.packagesSignal = SingletonBinding.wrap(new ConfigPairFactory(scionAdapterPackagesModule, this.packagesContext));
        this.clockStage = TripleFactory.create(this.schedulerClock, BackgroundExecutorFactory.INSTANCE, this.clockThread, 25);
        this.adapterVersionCase4 = new AdapterVersionFactory(scionAdapterVersionsModule, this.adapterVersionSource, BackgroundExecutorFactory.INSTANCE, 4);
        this.locatorCase14 = new LocatorSwitchFactory(serviceLocator, 14);
        this.inspectorStage = new DualSwitchFactory(this.inspectorContext, BackgroundExecutorFactory.INSTANCE, 18);
        this.visibilityTracker = new VisibilityTrackerFactory(AppModule.contextOf(this.appModule), AppModule.displayOf(this.appModule));
        this.visibilitySignal = SingletonBinding.wrap(new PairSelectorFactory(this.visibilityTracker, BackgroundExecutorFactory.INSTANCE, 19));
        // Six o calls and two j calls follow, matching the counts; the resulting set feeds
        // eventSignalListener, which both eventListenerGroup and adEventEmitter receive.
        com.google.android.gms.internal.ads.j_2 eventBuilder = SetBinding.builder(6, 2);
        eventBuilder.o(this.csiTimingCase1);
        eventBuilder.o(this.checkerSignal);
        eventBuilder.o(this.packagesSignal);
        eventBuilder.o(this.clockStage);
        eventBuilder.j(this.adapterVersionCase4);
        eventBuilder.j(this.locatorCase14);
        eventBuilder.o(this.inspectorStage);
        eventBuilder.o(this.visibilitySignal);
        this.eventSignals = eventBuilder.s();
        this.eventSignalListener = new SetListenerFactory(this.eventSignals);
        this.eventListenerGroup = new ListenerGroupFactory(this.eventDispatchers, BackgroundExecutorFactory.INSTANCE, this.eventSignalListener);
        this.viewability = new ViewabilityFactory(AppModule.contextOf(this.appModule), AppModule.clockOf(this.appModule));
        this.viewabilityListener = new ViewabilityListenerFactory(MainThreadExecutorFactory.INSTANCE, BackgroundExecutorFactory.INSTANCE, this.viewability);
        this.viewabilityWrapper = new ViewabilityWrapperFactory(BackgroundExecutorFactory.INSTANCE, this.viewabilityListener, this.signalPipeline);
        this.activeView = new ActiveViewFactory(AppModule.contextOf(this.appModule), AppModule.clockOf(this.appModule));
        // The same SeptetSwitchFactory type is used for eventDispatcher with trailing integer 2;
        // this instance takes different inputs and the integer 3.
        this.activeViewTracker = new SeptetSwitchFactory(AppModule.contextOf(this.appModule), AppModule.loggerOf(this.appModule), AppModule.metricsOf(this.appModule), AdOrientationFactory.INSTANCE, this.clickTracker, BackgroundExecutorFactory.INSTANCE, AdFormatFactory.INSTANCE, 3);
        this.activeViewListener = new ActiveViewListenerFactory(MainThreadExecutorFactory.INSTANCE, BackgroundExecutorFactory.INSTANCE, this.activeView, this.activeViewTracker);
        this.adEventEmitter = new AdEventEmitterFactory(
                this.eventSignalListener, this.activeViewListener, this.signalPipeline, this.contextProvider, AppModule.eventBusOf(this.appModule), AppModule.timerOf(this.appModule), this.taskHandle, AppModule.contextOf(this.appModule), BackgroundExecutorFactory.INSTANCE);
        // Built last among the bindings it needs, because its fourteen arguments span nearly every
        // branch above: request, settings, loader, CSI, events, viewability and emitter.
        // appOpenAd() returns its value.
        this.appOpenAd = SingletonBinding.wrap(new AppOpenAdFactory(this.connectionFactory, this.contextProvider, this.signalPipeline, this.connectionFactory2, this.appOpenLoader, this.csiTransform, this.absentInstance, this.adEvents, this.requestPipeline, BackgroundExecutorFactory.INSTANCE, this.eventListenerGroup, this.configExecutor, this.viewabilityWrapper, this.adEventEmitter));
        // From here on, the bindings are not read by other bindings in this constructor, except
        // those fed into the two small builder sets below; code holding this graph reaches them
        // through their public fields.
        this.adapterVersionCase2 = new AdapterVersionFactory(scionAdapterVersionsModule, this.adapterVersionSource, BackgroundExecutorFactory.INSTANCE, 2);
        this.locatorCase0 = new LocatorSwitchFactory(serviceLocator, 0);
        this.csiTimingCase0 = new CsiTimingFactory(csiModule, this.scheduledConfig, 0);
        this.adapterVersionCase0 = new AdapterVersionFactory(scionAdapterVersionsModule, this.adapterVersionSource, BackgroundExecutorFactory.INSTANCE, 0);
        this.locatorCase8 = new LocatorSwitchFactory(serviceLocator, 8);
        this.configSnapshot = new ConfigSnapshotFactory(appConfig);
        this.csiSwitchCase0 = new CsiSwitchFactory(csiModule, this.scheduledConfig, 0);
        this.checkerResult = ExecutorPairFactory.create(this.checkerSwitch, BackgroundExecutorFactory.INSTANCE, 13);
        this.adapterVersionCase7 = new AdapterVersionFactory(scionAdapterVersionsModule, this.adapterVersionSource, BackgroundExecutorFactory.INSTANCE, 7);
        this.locatorCase7 = new LocatorSwitchFactory(serviceLocator, 7);
        this.locatorCase13 = new LocatorSwitchFactory(serviceLocator, 13);
        this.csiReportCase0 = new CsiReportFactory(csiModule, this.scheduledConfig, 0);
        this.checkerSelection = SingletonBinding.wrap(new PairSelectorFactory(this.checkerSwitch, BackgroundExecutorFactory.INSTANCE, 12));
        this.adapterVersionCase6 = new AdapterVersionFactory(scionAdapterVersionsModule, this.adapterVersionSource, BackgroundExecutorFactory.INSTANCE, 6);
        this.locatorCase4 = new LocatorSwitchFactory(serviceLocator, 4);
        this.locatorCase17 = new LocatorSwitchFactory(serviceLocator, 17);
        this.locatorCase19 = new LocatorSwitchFactory(serviceLocator, 19);
        this.locatorCase16 = new LocatorSwitchFactory(serviceLocator, 16);
        this.csiReportCase1 = SingletonBinding.wrap(new CsiReportFactory(csiModule, this.scheduledConfig, 1));
        this.adapterConfigOutput = SingleFactory.create(this.adapterConfig, 20);
        this.checkerOutput = SingletonBinding.wrap(new DualSwitchFactory(this.checkerSwitch, BackgroundExecutorFactory.INSTANCE, 15));
        this.clockOutput = TripleFactory.create(this.schedulerClock, BackgroundExecutorFactory.INSTANCE, this.clockThread, 27);
        this.adapterVersionCase3 = new AdapterVersionFactory(scionAdapterVersionsModule, this.adapterVersionSource, BackgroundExecutorFactory.INSTANCE, 3);
        this.locatorCase9 = new LocatorSwitchFactory(serviceLocator, 9);
        this.locatorCase1 = new LocatorSwitchFactory(serviceLocator, 1);
        this.requestListenerOutput = SingletonBinding.wrap(new PairSelectorFactory(this.requestListenerSignal, BackgroundExecutorFactory.INSTANCE, 21));
        this.adapterVersionCase5 = new AdapterVersionFactory(scionAdapterVersionsModule, this.adapterVersionSource, BackgroundExecutorFactory.INSTANCE, 5);
        this.locatorCase15 = new LocatorSwitchFactory(serviceLocator, 15);
        // Holds adapterVersionCase5 and locatorCase15 only, so the count pair (0, 2) must change
        // if entries are added.
        com.google.android.gms.internal.ads.j_2 versionBuilder = SetBinding.builder(0, 2);
        versionBuilder.j(this.adapterVersionCase5);
        versionBuilder.j(this.locatorCase15);
        this.versionLocatorSet = versionBuilder.s();
        this.versionLocatorTransform = SetTransformFactory.create((SetBinding) this.versionLocatorSet, 3);
        this.locatorCase2 = new LocatorSwitchFactory(serviceLocator, 2);
        this.locatorSnapshot = new LocatorSnapshotFactory(serviceLocator);
        this.locatorCase6 = new LocatorSwitchFactory(serviceLocator, 6);
        this.locatorCase11 = new LocatorSwitchFactory(serviceLocator, 11);
        com.google.android.gms.internal.ads.j_2 locatorBuilder = SetBinding.builder(0, 1);
        locatorBuilder.j(this.locatorCase11);
        this.locatorSet = locatorBuilder.s();
        // This set goes through SetMappingFactory, not the SetTransformFactory used for the other
        // three transforms, and likewise needs the cast from Binding.
        this.locatorSetMapping = SetMappingFactory.create((SetBinding) this.locatorSet, 28);
        this.locatorCase18 = new LocatorSwitchFactory(serviceLocator, 18);
        this.locatorCase3 = new LocatorSwitchFactory(serviceLocator, 3);
    }

    @Override
    public final LocatorSettings settings() {
        // Reads the locator's settings field on each call; no binding or caching is involved.
        return serviceLocator.settings;
    }

    @Override
    public final AdLoaderGraph newAdLoader(HostExecutorService hostExecutorService, RequestConfig requestConfig, RequestMonitor requestMonitor) {
        // Each call creates a new AdLoaderComponent from the shared AppModule and this graph, plus
        // the caller's executor, config and monitor; nothing is reused between calls.
        return new AdLoaderComponent(appModule, this, hostExecutorService, requestConfig, requestMonitor);
    }

    @Override
    public final AppOpenAd appOpenAd() {
        // get() returns an untyped value, so the cast throws ClassCastException if the binding
        // yields anything other than an AppOpenAd.
        return (AppOpenAd) appOpenAd.get();
    }

    @Override
    public final LoadSession loadSession() {
        return (LoadSession) loadSession.get();
    }

    @Override
    public final TaskHandle taskHandle() {
        return (TaskHandle) taskHandle.get();
    }

    @Override
    public final ConfigContext configContext() {
        // Calls ConfigContextFactory.contextOf on appConfig on every call and does not go through
        // contextProvider.
        return ConfigContextFactory.contextOf(appConfig);
    }
}
