/*
 * Builds the ad runtime's provider graph in one constructor and exposes it through three entry
 * points. The constructor creates providers bottom-up. AppModule providers, the other constructor
 * arguments and shared singletons are the leaves. They are combined through wrapper and factory
 * classes, ordered lists (ListProvider) and string- or stage-keyed maps (LinkedHashMap inside
 * MapProvider or MapHolder), up to the roots adSignalsGenerator and serviceMap. The constructor
 * never calls get() on any provider, so it only links provider objects. Values are produced later,
 * when adSignalsGenerator() or serviceMap() resolve their roots. createLoaderComponent() builds a
 * new loader component on top of this instance's AppModule and the component itself.
 */
package app.ads3;

import binder.BinderModule;
import clock.ClockModule;
import factory.ArgProvider;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import setter.SetterFactory;
import task.TaskFactory;

/**
 * Provider graph for the ad runtime: wires the signal, renderer, setter and loader providers
 * and hands out the per-request loader components.
 */
public final class AdRuntimeComponent extends AdComponent {
  /**
   * Holds the AppModule argument. Apart from construction, it is only read by
   * createLoaderComponent(), which forwards it to every AdLoaderComponent.
   */
  public final AppModule getRenderer;
  public final ScopeModule appContext;
  /**
   * Set to this component as the constructor's first step. contextHolder and each
   * AdLoaderComponent receive the component through this field.
   */
  public final AdRuntimeComponent createRequestHandler;
  /**
   * The fields from here through serviceSource are not final, unlike those from serviceCollector
   * on. In the shown code all of them are assigned only inside the constructor.
   */
  public Provider clockProvider;
  public Provider timeoutProvider;
  public Provider connectivityProvider;
  public Provider sharedPreferencesProvider;
  public Provider executorProvider;
  public Provider schedulerProvider;
  public Provider threadPoolProvider;
  public Provider backgroundProvider;
  public Provider loggerProvider;
  public Provider networkProvider;
  public Provider requestProvider;
  public Provider responseProvider;
  public Provider cacheProvider;
  public Provider storageProvider;
  public Provider tokenProvider;
  public Provider configProvider;
  public Provider headerProvider;
  public Provider interceptorProvider;
  public Provider uiThreadProvider;
  public Provider bridgeProvider;
  public Provider signalsProvider;
  public Provider rendererProvider;
  public Provider rendererRegistry;
  public Provider rendererFactory;
  public Provider signalsFactory;
  public Provider adapterList;
  public Provider adapterFactory;
  public Provider interstitialAdapterList;
  public Provider interstitialFactory;
  public Provider networkFactory;
  public Provider webViewFactory;
  public Provider queryProvider;
  public Provider queryBuilder;
  public Provider queryParser;
  public Provider queryValidator;
  public Provider queryResolver;
  public Provider queryHandler;
  public Provider pipelineList;
  public Provider pipelineBuilder;
  public Provider pipelineProvider;
  public Provider rendererSetup;
  public Provider contextFactory;
  public Provider contextWrapper;
  public Provider contextCombiner;
  public Provider adRequestFactory;
  public Provider adRequestProvider;
  public Provider adLoaderProvider;
  public Provider eventProvider;
  public Provider eventDispatcher;
  public Provider eventHandler;
  public Provider eventQueue;
  public Provider eventFilter;
  public Provider eventAdapterList;
  public Provider eventLogger;
  public Provider eventObserver;
  public Provider eventBridge;
  public Provider eventBuilder;
  public Provider eventSource;
  public Provider eventSink;
  public Provider eventRouter;
  public Provider eventTracker;
  public Provider eventCounter;
  public Provider measurementProvider;
  public Provider measurementFactory;
  public Provider measurementLogger;
  public Provider measurementReporter;
  public Provider sessionProvider;
  public Provider sessionFactory;
  public Provider sessionTracker;
  public Provider sessionBuilder;
  public Provider consentProvider;
  public Provider consentFactory;
  public Provider consentChecker;
  public Provider consentStore;
  public Provider consentManager;
  public Provider privacyProvider;
  public Provider privacyFactory;
  public Provider privacyPolicy;
  public Provider topicsProvider;
  public Provider topicsFactory;
  public Provider topicsHandler;
  public Provider topicsObserver;
  public Provider topicsCollector;
  public Provider topicsResolver;
  public Provider topicsBuilder;
  public Provider topicsRouter;
  public Provider topicsTracker;
  public Provider topicsCounter;
  public Provider inspectorProvider;
  public Provider inspectorFactory;
  public Provider serviceList;
  public Provider serviceProvider;
  public Provider serviceFactory;
  public Provider serviceHolder;
  public Provider serviceResolver;
  public Provider serviceLists;
  public Provider serviceCombiner;
  public Provider serviceRegistry;
  public Provider serviceBuilder;
  public Provider serviceSource;
  public final Provider serviceCollector;
  public final Provider serviceGroup;
  public final Provider serviceMap;
  public final Provider requestBuilder;
  public final Provider cookieSetter;
  public final Provider inspectorServerSetter;
  public final Provider appMeasurementSetterMap;
  public final Provider cookieSetterProvider;
  public final Provider renderInBrowserSetter;
  public final Provider optOutProvider;
  public final Provider verticalOptOutSetter;
  public final Provider consentConfigSetter;
  public final Provider inspectorGestureSetter;
  public final Provider testModeSetter;
  public final Provider privacyConsentSetter;
  public final Provider topicsObservationSetter;
  public final Provider setterMap;
  public final Provider settersRegistry;
  public final Provider identityProvider;
  public final Provider identityFactory;
  public final Provider identityManager;
  public final Provider identityHelper;
  public final Provider identityStore;
  public final Provider identityResolver;
  public final Provider contextHolder;
  public final Provider contextDelegate;
  public final Provider contextSetter;
  public final Provider rtbRendererProvider;
  public final Provider thirdPartyRendererProvider;
  public final Provider firstPartyRendererProvider;
  public final Provider customRendererProvider;
  public final Provider customTabsRendererProvider;
  public final Provider recursiveRendererProvider;
  public final Provider rendererFactoryHolder;
  public final Provider interstitialProvider;
  public final Provider interstitialHelper;
  public final Provider customRendererFactory;
  public final Provider customTabsFactory;
  public final Provider rendererHelper;
  public final Provider rendererBuilder;
  public final Provider rendererSource;
  public final Provider recursiveRendererFactory;
  public final Provider rendererMap;
  public final Provider rendererMapProvider;
  public final Provider rendererResolver;
  public final Provider rendererCoordinator;
  public final Provider webViewProvider;
  public final Provider webViewHolder;
  public final Provider webViewList;
  public final Provider webViewCombiner;
  public final Provider nullProvider;
  public final Provider viewProvider;
  public final Provider viewFactory;
  public final Provider viewBuilder;
  public final Provider viewManager;
  public final Provider adapterHelper;
  public final Provider adapterBuilder;
  public final Provider networkHandler;
  public final Provider networkMap;
  public final Provider networkProviderFactory;
  public final Provider loaderProvider;
  public final Provider loaderFactory;
  public final Provider loaderHolder;
  public final Provider loaderSource;
  public final Provider loaderBuilder;
  public final Provider loaderHelper;
  public final Provider loaderRegistry;
  public final Provider loaderState;
  public final Provider loaderHolderProvider;
  public final Provider loaderList;
  public final Provider loaderGroup;
  public final Provider loaderCoordinator;
  public final Provider loaderResolver;
  public final Provider loaderStore;
  public final Provider loaderManager;
  public final Provider loaderFactoryBase;
  public final Provider loaderCache;
  public final Provider loaderDispatcher;
  public final Provider loaderObserver;
  public final Provider adSignalsGenerator;
  public final Provider signalsBuilder;
  public final Provider signalsHelper;
  public final Provider signalsListener;
  public final Provider signalsSource;
  public final Provider signalsWrapper;
  public final Provider signalsHolder;
  public final Provider signalsAdapter;
  public final Provider signalsCollector;
  public final Provider signalsObserver;
  public final Provider signalsDispatcher;
  public final Provider signalsRegistry;
  public final Provider signalsFilter;
  public final Provider signalsLogger;
  public final Provider signalsTracker;
  public final Provider signalsProviderHolder;
  public final Provider signalsBridge;
  public final Provider signalsRouter;
  public final Provider signalsCounter;
  public final Provider signalsCache;
  public final Provider signalsStore;
  public final Provider signalsBuilderProvider;
  public final Provider signalsList;
  public final Provider signalsResolver;
  public final Provider signalsCoordinator;
  public final Provider signalsManager;
  public final Provider signalsHandler;
  public final Provider signalsQueue;
  public final Provider signalsSetter;
  public final Provider signalsInput;
  public final Provider signalsOutput;
  public final Provider signalsPipeline;
  public final Provider signalsSink;
  public final Provider signalsSource2;
  public final Provider signalsTimer;
  public final Provider signalsReporter;
  public final Provider signalsCheck;
  public final Provider signalsGroup;
  public final Provider signalsGroupProvider;
  public final Provider signalsLimiter;
  public final Provider signalsValidator;

  /**
   * Builds the graph strictly in dependency order: each provider is created only after every field
   * or local it takes has been assigned, because reading a field that has not yet been assigned
   * yields null inside a constructor. Moving a line above one of its inputs would pass null into
   * that provider without any error here. There are two ClockModule arguments: clockModule feeds
   * only timeoutProvider, while headerClockModule feeds every HeaderFactory. contextModule is read
   * only by identityManager and binderModule only by loaderHolder. executorModule feeds the
   * EventDispatch, EventDispatch2 and EventSelector instances.
   */
  public AdRuntimeComponent(AppModule appModule, ExecutorModule executorModule, ClockModule clockModule, BinderModule binderModule, ClockModule headerClockModule, ScopeModule scopeModule, ConfigModule configModule, ContextModule contextModule, MultiTypeWrapper multiTypeWrapper, AdRequest adRequest, SignalHolder signalHolder, TokenHolder tokenHolder) {
    this.createRequestHandler = this;
    this.getRenderer = appModule;
    this.appContext = scopeModule;
    // Built from the app context and time providers. The same instance is later shared by
    // timeoutProvider and eventHandler.
    this.clockProvider = FactoryAndGate.create(appModule.contextProvider, appModule.timeProvider, 29);
    this.timeoutProvider = new DelegatingProvider(clockModule, this.clockProvider);
    this.connectivityProvider = new HolderProvider(appModule.contextProvider);
    // Shared downstream by executorProvider, cacheProvider, topicsProvider and serviceRegistry, so
    // all of them receive this one cached wrapper.
    this.sharedPreferencesProvider = ProviderUtil.cached(Defaults.INSTANCE);
    this.executorProvider = ProviderUtil.cached(new ProviderCombiner(appModule.contextProvider, this.connectivityProvider, appModule.executorServiceProvider, Policies.INSTANCE, this.sharedPreferencesProvider, 5));
    // The caller's SignalHolder is wrapped once. That single object is stored as
    // schedulerProvider, which eventCounter reads later, and is also kept as a local cast to
    // InstanceHolder for threadPoolProvider. If the returned object is not an InstanceHolder, the
    // cast throws ClassCastException.
    InstanceHolder signalHolderInstance = (InstanceHolder) (this.schedulerProvider = InstanceFactory.ofNullable(signalHolder));
    // threadPoolProvider is the common source for backgroundProvider, webViewHolder,
    // loaderProvider, signalsDispatcher, signalsProviderHolder and signalsResolver.
    this.threadPoolProvider = ProviderUtil.cached(new PairProvider(this.executorProvider, signalHolderInstance, 16));
    // One scope object is passed to most providers below. Every reference to scope is this same
    // Scopes.INSTANCE.
    ExecutorScope scope = Scopes.INSTANCE;
    this.backgroundProvider = ProviderUtil.cached(new PairProvider(this.threadPoolProvider, scope, 14));
    // The CallbackHolder is stored as loggerProvider. The local is also passed directly into
    // networkProvider, requestProvider and uiThreadProvider, so all four use the same instance.
    CallbackHolder callbackHolder = new CallbackHolder(configModule);
    this.loggerProvider = callbackHolder;
    this.networkProvider = ProviderUtil.cached(new DelayedProvider(callbackHolder, 24));
    // typeTag is reused by requestProvider, eventAdapterList, consentManager, topicsFactory,
    // topicsObserver and requestBuilder.
    TypeTag typeTag = TypeTags.INSTANCE;
    this.requestProvider = ProviderUtil.cached(new ProviderCombiner(appModule.timeoutExecutorProvider, appModule.timeProvider, callbackHolder, this.networkProvider, typeTag, 6));
    // responseProvider is shared by three DualFactory.create calls with the same scope and
    // storageProvider. They differ only in their last argument: 26 for tokenProvider, 25 for
    // loaderSource and 27 for signalsCoordinator.
    this.responseProvider = FutureCombiner.combine(this.requestProvider, appModule.timeoutExecutorProvider, 15);
    this.cacheProvider = ValueFactory.create(this.sharedPreferencesProvider, 25);
    int pairMapCapacity = CollectionSizes.capacity(2);
    this.storageProvider = ProviderUtil.cached(new TripleProvider(this.cacheProvider, appModule.appInfoProvider, appModule.timeProvider, 2));
    this.tokenProvider = DualFactory.create(this.responseProvider, scope, this.storageProvider, 26);
    // configProvider is the common second input of every HeaderFactory in this constructor.
    this.configProvider = FactoryAndGate.create(appModule.flagSettingsProvider, appModule.configurationProvider, 17);
    // HeaderFactory is built nine times from headerClockModule, configProvider and scope. The
    // trailing integers across those nine are 0 through 8, each used once (this one uses 1), so
    // the trailing value is what tells the instances apart.
    this.headerProvider = new HeaderFactory(headerClockModule, this.configProvider, scope, 1);
    this.interceptorProvider = new InterceptorFactory(scopeModule, 5);
    // uiThreadProvider feeds both bridgeProvider and loaderRegistry, each through its own wrapper
    // with scope.
    this.uiThreadProvider = ProviderUtil.cached(new TripleProvider(appModule.inspectorSettingsProvider, callbackHolder, this.networkProvider, 0));
    this.bridgeProvider = new DelegateProvider(this.uiThreadProvider, scope, 17);
    this.signalsProvider = ProviderUtil.cached(Suppliers.INSTANCE);
    this.rendererProvider = ProviderUtil.cached(Suppliers2.INSTANCE);
    int mapCapacityHint = MapProvider.CAPACITY_HINT;
    LinkedHashMap stageMap = new LinkedHashMap<>(pairMapCapacity);
    com.google.android.gms.internal.ads.v_2 signalsStage = com.google.android.gms.internal.ads.v_2.SIGNALS;
    Objects.requireNonNull(this.signalsProvider, "provider");
    stageMap.put(signalsStage, this.signalsProvider);
    com.google.android.gms.internal.ads.v_2 rendererStage = com.google.android.gms.internal.ads.v_2.RENDERER;
    Objects.requireNonNull(this.rendererProvider, "provider");
    stageMap.put(rendererStage, this.rendererProvider);
    MapProvider stageRegistry = new MapProvider(stageMap);
    this.rendererRegistry = stageRegistry;
    // BridgeBuilder pairs the executor with the stage registry. It is stored as rendererFactory
    // and also wrapped with scope into the cached signalsFactory, which becomes the first set
    // entry of the pipeline.
    BridgeBuilder bridgeBuilder = new BridgeBuilder(this.executorProvider, stageRegistry);
    this.rendererFactory = bridgeBuilder;
    this.signalsFactory = ProviderUtil.cached(new RefProvider(scope, bridgeBuilder, 14));
    int listCapacityHint = ListProvider.CAPACITY_HINT;
    // ListProvider takes two lists. Here the second is empty and the first holds the two adapter
    // singletons in signals-then-renderer order.
    ArrayList adapters = new ArrayList<>(2);
    List noAdapterSets = Collections.emptyList();
    adapters.add(Signals.INSTANCE);
    adapters.add(Renderers.INSTANCE);
    ListProvider adapterListProvider = new ListProvider(adapters, noAdapterSets);
    this.adapterList = adapterListProvider;
    this.adapterFactory = ProviderUtil.cached(new ArgProvider(this.requestProvider, adapterListProvider, appModule.requestConfigProvider, 29));
    ArrayList inspectors = new ArrayList<>(1);
    List noInspectorSets = Collections.emptyList();
    inspectors.add(Inspectors.INSTANCE);
    ListProvider inspectorList = new ListProvider(inspectors, noInspectorSets);
    this.interstitialAdapterList = inspectorList;
    this.interstitialFactory = ProviderUtil.cached(new PairProvider(inspectorList, this.cacheProvider, 21));
    this.networkFactory = DualFactory.create(this.adapterFactory, scope, this.interstitialFactory, 28);
    // Same inputs as headerProvider but with trailing value 8, so this is a separate HeaderFactory
    // instance rather than a shared one.
    this.webViewFactory = new HeaderFactory(headerClockModule, this.configProvider, scope, 8);
    this.queryProvider = ProviderUtil.cached(QueryFactory.INSTANCE);
    Resolver resolver = new Resolver(appModule.contextProvider);
    this.queryBuilder = resolver;
    Parser parser = new Parser(resolver, appModule.parserConfigProvider);
    this.queryParser = parser;
    Validator validator = new Validator(parser, appModule.preferencesProvider);
    this.queryValidator = validator;
    Handler handler = new Handler(this.queryProvider, validator);
    this.queryResolver = handler;
    this.queryHandler = ProviderUtil.cached(new PairProvider(handler, scope, 22));
    // The two lists are filled alternately, but each list only keeps its own order.
    // pipelineProviders ends as [networkFactory, queryHandler] and pipelineSets as
    // [signalsFactory, webViewFactory]. Reordering the adds across lists changes nothing;
    // reordering within one list does.
    ArrayList pipelineProviders = new ArrayList<>(2);
    ArrayList pipelineSets = new ArrayList<>(2);
    pipelineSets.add(this.signalsFactory);
    pipelineProviders.add(this.networkFactory);
    pipelineSets.add(this.webViewFactory);
    pipelineProviders.add(this.queryHandler);
    ListProvider pipeline = new ListProvider(pipelineProviders, pipelineSets);
    this.pipelineList = pipeline;
    // Linker wraps the pipeline list, and pipelineProvider combines it with scope and app state.
    // pipelineProvider is one of the most shared nodes: contextCombiner, serviceRegistry, three
    // renderer providers, rendererCoordinator, loaderManager, loaderObserver and
    // adSignalsGenerator all take it.
    Linker linker = new Linker(pipeline);
    this.pipelineBuilder = linker;
    this.pipelineProvider = ProviderUtil.cached(new TripleProvider(scope, appModule.appStateProvider, linker, 17));
    // rendererSetup is built from configModule and the app context. Over a dozen later providers
    // take this same cached instance, including contextFactory, contextWrapper, consentManager,
    // identityResolver and most renderer providers.
    this.rendererSetup = ProviderUtil.cached(new ContextFactory(configModule, appModule.contextProvider));
    Combiner combiner = new Combiner(this.rendererSetup);
    this.contextFactory = combiner;
    this.contextWrapper = ProviderUtil.cached(new PairProvider(this.rendererSetup, combiner, 20));
    this.contextCombiner = FutureCombiner.combine(this.pipelineProvider, this.rendererSetup, 18);
    CounterProvider adRequestCounter = new CounterProvider(scope, 4);
    this.adRequestFactory = adRequestCounter;
    this.adRequestProvider = new RefProvider(adRequestCounter, appModule.appStateProvider, 23);
    // adLoaderProvider feeds eventProvider, which in turn reaches EventRouter, eventHandler and
    // every EventDispatch, EventDispatch2 and EventSelector built from executorModule.
    this.adLoaderProvider = ProviderUtil.cached(new ArgProvider(appModule.requestConfigProvider, appModule.timeProvider, this.loggerProvider, 12));
    this.eventProvider = Holders.create(appModule.requestConfigProvider, this.adLoaderProvider, 2);
    EventRouter router = new EventRouter(configModule, this.eventProvider);
    this.eventDispatcher = router;
    // Takes eight providers plus a trailing 5. The EventRouter built just above is the local
    // router, also stored as eventDispatcher and later passed to identityResolver.
    this.eventHandler = new TwoProvider(appModule.contextProvider, router, appModule.eventReporterProvider, this.eventProvider, this.clockProvider, this.loggerProvider, this.requestProvider, appModule.featureFlagsProvider, 5);
    this.eventQueue = new BindingProvider(appModule.signalsConfigProvider, this.loggerProvider, appModule.contextProvider, appModule.mainHandlerProvider, 18);
    this.eventFilter = new PairProvider(appModule.requestConfigProvider, this.loggerProvider, 24);
    // A one-element list containing the shared typeTag with an empty second list. It is read by
    // both eventLogger and eventBuilder.
    ArrayList typeTags = new ArrayList<>(1);
    List noTypeTagSets = Collections.emptyList();
    typeTags.add(typeTag);
    ListProvider typeTagList = new ListProvider(typeTags, noTypeTagSets);
    this.eventAdapterList = typeTagList;
    this.eventLogger = new TripleProvider(scope, appModule.contextProvider, typeTagList, 10);
    this.eventObserver = new BindingProvider(scope, appModule.consentStateProvider, appModule.userAgentProvider, appModule.diskStorageProvider, 19);
    this.eventBridge = new DelegateProvider(this.rendererSetup, scope, 24);
    this.eventBuilder = new CounterProvider(typeTagList, 1);
    SinkFactory sinkFactory = new SinkFactory(configModule);
    this.eventSource = sinkFactory;
    this.eventSink = new CounterProvider(sinkFactory, 9);
    this.eventRouter = new PairProvider(appModule.contextProvider, scope, 26);
    this.eventTracker = new TripleProvider(this.contextFactory, this.contextWrapper, appModule.contextProvider, 11);
    this.eventCounter = new CounterProvider(this.schedulerProvider, 10);
    this.measurementProvider = new BindingProvider(scope, this.loggerProvider, appModule.executorServiceProvider, appModule.timeProvider, 20);
    this.measurementFactory = new DelegateProvider(scope, appModule.contextProvider, 22);
    this.measurementLogger = ProviderUtil.cached(new TripleProvider(appModule.webViewClientProvider, appModule.contextProvider, scope, 1));
    this.measurementReporter = new DelegateProvider(this.measurementLogger, scope, 21);
    this.sessionProvider = new BindingProvider(scope, appModule.contextProvider, appModule.executorServiceProvider, appModule.locationProvider, 26);
    this.sessionFactory = new PairProvider(scope, appModule.contextProvider, 28);
    this.sessionTracker = new CounterProvider(scope, 7);
    this.sessionBuilder = new TripleProvider(appModule.advertisingIdProvider, scope, appModule.contextProvider, 12);
    this.consentProvider = new CounterProvider(scope, 6);
    this.consentFactory = new CounterProvider(appModule.browserSettingsProvider, 8);
    this.consentChecker = new RefProvider(scope, appModule.mainHandlerProvider, 22);
    this.consentStore = ValueFactory.create(appModule.consentStateProvider, 27);
    this.consentManager = new Combo(scope, appModule.appStateProvider, typeTag, appModule.deviceInfoProvider, this.rendererSetup, this.loggerProvider, this.consentStore, appModule.consentStateProvider, appModule.networkInfoProvider, 2);
    this.privacyProvider = new DelegateProvider(scope, appModule.contextProvider, 26);
    InstanceHolder tokenHolderInstance = (InstanceHolder) (this.privacyFactory = InstanceFactory.ofNullable(tokenHolder));
    this.privacyPolicy = new CounterProvider(tokenHolderInstance, 3);
    this.topicsProvider = new DelegateProvider(this.sharedPreferencesProvider, this.networkProvider, 25);
    this.topicsFactory = new BindingProvider(scope, appModule.screenInfoProvider, this.loggerProvider, typeTag, 22);
    this.topicsHandler = new PairProvider(scope, appModule.inspectorSettingsProvider, 27);
    this.topicsObserver = new Combiner2(scope, appModule.appStateProvider, typeTag, this.rendererSetup, this.loggerProvider, appModule.configurationProvider, 7);
    this.topicsCollector = new RefProvider(scope, this.loggerProvider, 24);
    this.topicsResolver = new BindingProvider(appModule.contextProvider, appModule.mainHandlerProvider, appModule.appStateProvider, scope, 21);
    this.topicsBuilder = new TripleProvider(scope, this.loggerProvider, appModule.audioProvider, 9);
    this.topicsRouter = new CounterProvider(appModule.contextProvider, 0);
    this.topicsTracker = new BindingProvider(appModule.contextProvider, scope, this.loggerProvider, appModule.executorServiceProvider, 25);
    this.topicsCounter = new CounterProvider(scope, 2);
    InspectorHolder inspectorHolder = new InspectorHolder(appModule.contextProvider);
    this.inspectorProvider = inspectorHolder;
    this.inspectorFactory = new Combiner2(appModule.preferencesProvider, appModule.contextProvider, scope, appModule.appStateProvider, inspectorHolder, this.loggerProvider, 8);
    // The two constructor numbers equal the counts of the calls that follow: 37 o() calls and one
    // j() call. Between them the calls mix this component's providers with two AppModule
    // providers, signalsConfigProvider and signalSourceProvider.
    com.google.android.gms.internal.ads.j_2 signalSources = new com.google.android.gms.internal.ads.j_2(37, 1);
    signalSources.j(this.adRequestProvider);
    signalSources.o(this.eventHandler);
    signalSources.o(this.eventQueue);
    signalSources.o(this.eventFilter);
    signalSources.o(this.eventLogger);
    signalSources.o(this.eventObserver);
    signalSources.o(this.eventBridge);
    signalSources.o(this.eventBuilder);
    signalSources.o(this.eventSink);
    signalSources.o(this.eventRouter);
    signalSources.o(this.eventTracker);
    signalSources.o(this.eventCounter);
    signalSources.o(this.measurementProvider);
    signalSources.o(this.measurementFactory);
    signalSources.o(this.measurementReporter);
    signalSources.o(this.sessionProvider);
    signalSources.o(appModule.signalsConfigProvider);
    signalSources.o(this.sessionFactory);
    signalSources.o(appModule.signalSourceProvider);
    signalSources.o(this.sessionTracker);
    signalSources.o(this.sessionBuilder);
    signalSources.o(this.consentProvider);
    signalSources.o(this.consentFactory);
    signalSources.o(this.consentChecker);
    signalSources.o(this.consentManager);
    signalSources.o(this.privacyProvider);
    signalSources.o(this.privacyPolicy);
    signalSources.o(this.topicsProvider);
    signalSources.o(this.topicsFactory);
    signalSources.o(this.topicsHandler);
    signalSources.o(this.topicsObserver);
    signalSources.o(this.topicsCollector);
    signalSources.o(this.topicsResolver);
    signalSources.o(this.topicsBuilder);
    signalSources.o(this.topicsRouter);
    signalSources.o(this.topicsTracker);
    signalSources.o(this.topicsCounter);
    signalSources.o(this.inspectorFactory);
    this.serviceList = signalSources.s();
    // serviceProvider is reused by serviceFactory, requestBuilder, customRendererProvider,
    // rendererCoordinator, networkHandler and loaderObserver.
    this.serviceProvider = TaskFactory.create(appModule.serviceConfigProvider, 18);
    this.serviceFactory = new AuctionProvider(appModule.contextProvider, scope, this.serviceList, this.serviceProvider, appModule.sessionIdProvider);
    this.serviceHolder = ProviderUtil.cached(new BindingProvider(appModule.requestConfigProvider, appModule.featureFlagsProvider, this.loggerProvider, this.networkProvider, 5));
    this.serviceResolver = Wrapper.wrap(this.serviceHolder, 21);
    List noServices = Collections.emptyList();
    ArrayList serviceSets = new ArrayList<>(1);
    serviceSets.add(this.serviceResolver);
    // The first list is empty and the second holds serviceResolver. WrapperProvider then turns
    // this list into serviceCombiner, the last input of serviceRegistry.
    ListProvider serviceListProvider = new ListProvider(noServices, serviceSets);
    this.serviceLists = serviceListProvider;
    this.serviceCombiner = WrapperProvider.create(serviceListProvider, 5);
    // serviceRegistry takes twelve inputs and is consumed by EventFactory below and by
    // adSignalsGenerator. ComponentSelectionReasoner is the only singleton passed in directly.
    this.serviceRegistry = new ServicesCombined(this.pipelineProvider, appModule.executorServiceProvider, this.contextFactory, this.connectivityProvider, ComponentSelectionReasoner.INSTANCE, this.contextWrapper, this.contextCombiner, appModule.preferencesProvider, this.sharedPreferencesProvider, this.serviceFactory, this.loggerProvider, this.serviceCombiner);
    EventFactory eventFactory = new EventFactory(appModule.contextProvider, this.serviceRegistry, this.queryProvider, this.queryParser, appModule.preferencesProvider);
    this.serviceBuilder = eventFactory;
    this.serviceSource = ProviderUtil.cached(new DelegateProvider(eventFactory, appModule.preferencesProvider, 20));
    this.serviceCollector = LoaderDelegate.create(this.serviceSource, scope, 19);
    // As with the pipeline, the two lists are filled alternately. serviceProviders ends as
    // [timeoutProvider, backgroundProvider, tokenProvider, bridgeProvider, serviceCollector], five
    // entries matching its initial capacity. serviceProviderSets ends as [headerProvider,
    // interceptorProvider].
    ArrayList serviceProviders = new ArrayList<>(5);
    ArrayList serviceProviderSets = new ArrayList<>(2);
    serviceProviders.add(this.timeoutProvider);
    serviceProviders.add(this.backgroundProvider);
    serviceProviders.add(this.tokenProvider);
    serviceProviderSets.add(this.headerProvider);
    serviceProviderSets.add(this.interceptorProvider);
    serviceProviders.add(this.bridgeProvider);
    serviceProviders.add(this.serviceCollector);
    this.serviceGroup = new ListProvider(serviceProviders, serviceProviderSets);
    // serviceMap is the root returned by serviceMap(). It is also an input of rendererCoordinator,
    // so both share the same cached instance.
    this.serviceMap = ProviderUtil.cached(new DelegatingProvider(scopeModule, this.serviceGroup));
    this.requestBuilder = new ConfigChain(appModule.configurationProvider, appModule.contextProvider, appModule.executorServiceProvider, this.loggerProvider, scope, typeTag, this.serviceProvider, this.requestProvider);
    this.cookieSetter = new SetterFactory(appModule.appMeasurementProvider, 12);
    this.inspectorServerSetter = new SetterFactory(appModule.inspectorSettingsProvider, 9);
    LinkedHashMap measurementSetters = new LinkedHashMap<>(pairMapCapacity);
    measurementSetters.put("setAppMeasurementNPA", this.cookieSetter);
    measurementSetters.put("setInspectorServerData", this.inspectorServerSetter);
    this.appMeasurementSetterMap = new MapProvider(measurementSetters);
    this.cookieSetterProvider = new SetterFactory(this.rendererSetup, 13);
    this.renderInBrowserSetter = new SetterFactory(appModule.browserSettingsProvider, 11);
    this.optOutProvider = Wrapper.wrap(appModule.preferencesProvider, 5);
    this.verticalOptOutSetter = new SetterFactory(appModule.preferencesProvider, 6);
    this.consentConfigSetter = new SetterFactory(appModule.contextProvider, 10);
    this.inspectorGestureSetter = new SetterFactory(appModule.inspectorSettingsProvider, 7);
    this.testModeSetter = new SetterFactory(appModule.inspectorSettingsProvider, 14);
    this.privacyConsentSetter = LazyProvider.create(PrivacyConsentSetterFactory.INSTANCE);
    this.topicsObservationSetter = new SetterFactory(this.inspectorProvider, 8);
    // Sized for the nine entries added below. Adding a setter without changing this number changes
    // only the initial sizing, not the map's contents.
    int setterMapCapacity = CollectionSizes.capacity(9);
    LinkedHashMap setters = new LinkedHashMap<>(setterMapCapacity);
    setters.put("setCookie", this.cookieSetterProvider);
    setters.put("setRenderInBrowser", this.renderInBrowserSetter);
    Objects.requireNonNull(this.optOutProvider, "provider");
    setters.put("contentUrlOptedOutSetting", this.optOutProvider);
    setters.put("contentVerticalOptedOutSetting", this.verticalOptOutSetter);
    setters.put("setAppMeasurementConsentConfig", this.consentConfigSetter);
    setters.put("setInspectorGesture", this.inspectorGestureSetter);
    setters.put("setTestMode", this.testModeSetter);
    Objects.requireNonNull(this.privacyConsentSetter, "provider");
    setters.put("setPrivacyPreservingApiConsent", this.privacyConsentSetter);
    setters.put("invokeGetTopicsApiWithRecordObservation", this.topicsObservationSetter);
    this.setterMap = new MapProvider(setters);
    // settersRegistry joins the two-entry measurement map and the nine-entry setter map. It is
    // passed to adSignalsGenerator.
    this.settersRegistry = new SettersRegistry(this.appMeasurementSetterMap, this.setterMap);
    // The identity chain: SignalRouter feeds identityManager together with identityFactory and
    // contextModule. identityManager then feeds identityResolver, recursiveRendererFactory,
    // rendererResolver and rendererCoordinator.
    this.identityProvider = new SignalRouter(appModule.signalRouterConfigProvider, appModule.scheduledExecutorProvider, appModule.sessionIdProvider, appModule.appInfoProvider);
    this.identityFactory = ProviderUtil.cached(new DelegatingProvider(configModule, this.networkProvider));
    this.identityManager = ProviderUtil.cached(new TokenSource(contextModule, appModule.requestConfigProvider, this.identityProvider, this.identityFactory, appModule.tokenConfigProvider));
    this.identityHelper = new SetterBuilder(configModule);
    this.identityStore = ProviderUtil.cached(EmptyHolder.INSTANCE);
    this.identityResolver = ProviderUtil.cached(new Combo(this.identityManager, appModule.executorServiceProvider, this.eventDispatcher, appModule.eventReporterProvider, this.rendererSetup, this.identityHelper, this.identityStore, appModule.requestConfigProvider, appModule.webViewClientProvider, 3));
    // Wraps createRequestHandler, which is this component. Every provider built from contextHolder
    // (contextDelegate, thirdPartyRendererProvider, rendererFactoryHolder, interstitialHelper,
    // customTabsFactory) therefore reaches this same instance.
    this.contextHolder = InstanceFactory.of(this.createRequestHandler);
    this.contextDelegate = new RendererResolver(this.rendererSetup, this.contextHolder);
    this.contextSetter = new StateCombiner(this.consentStore, appModule.consentStateProvider);
    this.rtbRendererProvider = new BindingProvider(this.pipelineProvider, appModule.rendererExecutorProvider, this.contextDelegate, this.contextSetter, 7);
    this.thirdPartyRendererProvider = new BindingProvider(this.rendererSetup, appModule.executorServiceProvider, this.contextHolder, scope, 16);
    this.firstPartyRendererProvider = new ChainHolder(this.pipelineProvider, appModule.rendererExecutorProvider, appModule.thirdPartyConfigProvider, this.thirdPartyRendererProvider);
    this.customRendererProvider = ProviderUtil.cached(new BindingProvider(appModule.contextProvider, appModule.appStateProvider, appModule.rendererRegistryProvider, this.serviceProvider, 0));
    this.customTabsRendererProvider = new SetterFactory(appModule.interstitialConfigProvider, 22);
    // Takes eleven arguments. customTabsRendererProvider and customRendererProvider from the lines
    // above must already exist, and executorProvider comes from the start of the constructor.
    this.recursiveRendererProvider = ProviderUtil.cached(new LoaderBundle(Configs.INSTANCE, this.rendererSetup, appModule.webViewClientProvider, this.customRendererProvider, appModule.executorServiceProvider, appModule.firstPartyConfigProvider, this.executorProvider, this.customTabsRendererProvider, appModule.timeoutConfigProvider, appModule.cacheConfigProvider, 1));
    this.rendererFactoryHolder = new TwoProvider(this.rendererSetup, appModule.executorServiceProvider, this.loggerProvider, appModule.customTabsConfigProvider, this.contextHolder, this.recursiveRendererProvider, NetworkConfiguration.INSTANCE, appModule.timeoutConfigProvider, 3);
    this.interstitialProvider = new AdapterResolver(multiTypeWrapper);
    this.interstitialHelper = new AdapterHolder(this.contextHolder);
    this.customRendererFactory = new BindingProvider(this.pipelineProvider, appModule.rendererExecutorProvider, this.interstitialProvider, this.interstitialHelper, 17);
    this.customTabsFactory = new BindingProvider(this.rendererSetup, appModule.customTabsConfigProvider, this.contextHolder, appModule.browserSettingsProvider, 15);
    this.rendererHelper = new SettingsProvider(configModule);
    this.rendererBuilder = new SettingsResolver(multiTypeWrapper);
    this.rendererSource = new ValueProvider(scopeModule);
    this.recursiveRendererFactory = new Combiner2(appModule.configurationProvider, this.rendererHelper, this.rendererBuilder, this.rendererSource, this.identityManager, this.identityFactory, 5);
    int rendererMapCapacity = CollectionSizes.capacity(6);
    // Sized for the six renderers below, iterated in insertion order. Keys go by the code, not by
    // field names: "ThirdPartyRenderer" holds the ChainHolder in firstPartyRendererProvider, and
    // "FirstPartyRenderer" holds the TwoProvider in rendererFactoryHolder.
    LinkedHashMap renderers = new LinkedHashMap<>(rendererMapCapacity);
    renderers.put("RtbRendererInterstitial", this.rtbRendererProvider);
    renderers.put("ThirdPartyRenderer", this.firstPartyRendererProvider);
    renderers.put("FirstPartyRenderer", this.rendererFactoryHolder);
    renderers.put("CustomRenderer", this.customRendererFactory);
    renderers.put("CustomTabsRenderer", this.customTabsFactory);
    renderers.put("RecursiveRenderer", this.recursiveRendererFactory);
    this.rendererMap = new MapProvider(renderers);
    // The renderer map is wrapped once and cached. rendererResolver and rendererCoordinator both
    // take this wrapper, not rendererMap directly.
    this.rendererMapProvider = ProviderUtil.cached(new SetterFactory(this.rendererMap, 18));
    this.rendererResolver = new FeatureProvider(scope, appModule.appStateProvider, this.rendererMapProvider, this.identityManager, this.identityResolver);
    // rendererCoordinator takes twelve inputs, including rendererResolver from the line above. It
    // is passed to adSignalsGenerator.
    this.rendererCoordinator = new FeatureBuilder(appModule.contextProvider, this.pipelineProvider, this.identityManager, this.serviceMap, this.identityResolver, appModule.tokenConfigProvider, this.rendererMapProvider, scope, appModule.appStateProvider, this.identityFactory, this.serviceProvider, this.rendererResolver);
    this.webViewProvider = new EventDispatch(executorModule, this.eventProvider, 1);
    this.webViewHolder = ProviderUtil.cached(new RefProvider(this.threadPoolProvider, scope, 13));
    // A two-element list of the event dispatcher built from executorModule and the thread-pool
    // holder, with an empty second list. WrapperProvider turns it into webViewCombiner.
    ArrayList webViewProviders = new ArrayList<>(2);
    List noWebViewSets = Collections.emptyList();
    webViewProviders.add(this.webViewProvider);
    webViewProviders.add(this.webViewHolder);
    ListProvider webViews = new ListProvider(webViewProviders, noWebViewSets);
    this.webViewList = webViews;
    this.webViewCombiner = WrapperProvider.create(webViews, 4);
    // Wraps a literal null rather than a constructor argument. It is passed to adSignalsGenerator
    // in the position after webViewCombiner.
    this.nullProvider = InstanceFactory.ofNullable(null);
    this.viewProvider = new ViewBinder(appModule.contextProvider);
    this.viewFactory = new ViewProvider(appModule.viewConfigProvider);
    Marker marker = Markers.INSTANCE;
    Flag flag = Flags.INSTANCE;
    this.viewBuilder = new TwoProvider(appModule.contextProvider, scope, marker, appModule.viewSettingsProvider, this.viewFactory, appModule.viewFlagsProvider, flag, appModule.serviceConfigProvider, 1);
    this.viewManager = new DeviceProvider(scope, this.viewProvider, this.viewBuilder, appModule.serviceConfigProvider, appModule.contextProvider, appModule.executorServiceProvider);
    // The network chain: NetworkRouter feeds NetworkAdapter, which also takes viewBuilder. That
    // adapter feeds the Tracker registered under the single key "Network" in networkMap.
    this.adapterHelper = new NetworkRouter(this.rendererSetup);
    NetworkConfig networkConfig = NetworkConfigs.INSTANCE;
    this.adapterBuilder = new NetworkAdapter(networkConfig, scope, this.adapterHelper, this.viewBuilder);
    this.networkHandler = new Tracker(appModule.contextProvider, this.loggerProvider, this.adapterBuilder, scope, appModule.appStateProvider, this.queryProvider, this.serviceProvider, 2);
    int networkMapCapacity = CollectionSizes.capacity(1);
    LinkedHashMap networks = new LinkedHashMap<>(networkMapCapacity);
    networks.put("Network", this.networkHandler);
    this.networkMap = new MapHolder(networks);
    this.networkProviderFactory = new EventDispatch2(executorModule, this.eventProvider, 1);
    this.loaderProvider = LoaderDelegate.create(this.threadPoolProvider, scope, 14);
    this.loaderFactory = ProviderUtil.cached(new Combiner2(appModule.contextProvider, this.loggerProvider, appModule.executorServiceProvider, appModule.preferencesProvider, appModule.userAgentProvider, appModule.serviceConfigProvider, 1));
    this.loaderHolder = ProviderUtil.cached(new DelegatingProvider(binderModule, this.loaderFactory));
    this.loaderSource = DualFactory.create(this.responseProvider, scope, this.storageProvider, 25);
    this.loaderBuilder = new HeaderFactory(headerClockModule, this.configProvider, scope, 4);
    this.loaderHelper = new InterceptorFactory(scopeModule, 14);
    this.loaderRegistry = new PairProvider(this.uiThreadProvider, scope, 18);
    this.loaderState = new StateHolder(appModule.contextProvider, appModule.advertisingIdProvider);
    this.loaderHolderProvider = ProviderUtil.cached(new RefProvider(this.loaderState, scope, 19));
    // loaderProviders ends as [networkProviderFactory, loaderProvider, loaderHolder, loaderSource,
    // loaderRegistry, loaderHolderProvider], six entries matching its capacity. loaderSets ends as
    // [loaderBuilder, loaderHelper].
    ArrayList loaderProviders = new ArrayList<>(6);
    ArrayList loaderSets = new ArrayList<>(2);
    loaderProviders.add(this.networkProviderFactory);
    loaderProviders.add(this.loaderProvider);
    loaderProviders.add(this.loaderHolder);
    loaderProviders.add(this.loaderSource);
    loaderSets.add(this.loaderBuilder);
    loaderSets.add(this.loaderHelper);
    loaderProviders.add(this.loaderRegistry);
    loaderProviders.add(this.loaderHolderProvider);
    this.loaderList = new ListProvider(loaderProviders, loaderSets);
    // loaderGroup is shared by loaderCoordinator, which pairs it with networkMap, and by
    // loaderObserver.
    this.loaderGroup = new ServicePool(this.loaderList);
    this.loaderCoordinator = new PoolProvider(this.networkMap, scope, this.loaderGroup);
    // The slot chain nests: AdSlot feeds Slot, and Slot plus pipelineProvider feed Slotter, stored
    // as loaderManager. The WebViewHelper and the second Tracker then feed Dispatcher.
    this.loaderResolver = new AdSlot(appModule.contextProvider, appModule.appStateProvider);
    this.loaderStore = new Slot(networkConfig, scope, this.loaderResolver);
    this.loaderManager = new Slotter(scope, this.loaderStore, this.pipelineProvider);
    this.loaderFactoryBase = new WebViewHelper(appModule.contextProvider, appModule.appStateProvider);
    this.loaderCache = new Tracker(appModule.contextProvider, appModule.webViewConfigProvider, appModule.webViewSettingsProvider, flag, this.viewFactory, scope, marker, 3);
    this.loaderDispatcher = new Dispatcher(networkConfig, scope, this.loaderFactoryBase, this.loaderCache);
    this.loaderObserver = new Observer(this.loaderGroup, this.loaderDispatcher, this.pipelineProvider, this.loggerProvider, appModule.executorServiceProvider, appModule.serviceConfigProvider, this.serviceProvider, appModule.contextProvider, scope);
    // The top of the graph. AdSignalsFactory takes fourteen providers built above, and the cached
    // result is what adSignalsGenerator() resolves. An input assigned after this line would still
    // be null at this point.
    this.adSignalsGenerator = ProviderUtil.cached(new AdSignalsFactory(this.requestBuilder, this.loggerProvider, this.pipelineProvider, this.settersRegistry, this.rendererCoordinator, this.webViewCombiner, this.nullProvider, this.viewManager, this.serviceRegistry, scope, this.loaderCoordinator, this.identityFactory, this.loaderManager, this.loaderObserver));
    // The providers from here to the end repeat factories used above with other trailing values
    // and inputs. Except for the few that feed each other below (signalsAdapter from
    // signalsHolder, and signalsSink and signalsGroupProvider from their lists), none of them is
    // passed to any other provider or read by any method in this class.
    this.signalsBuilder = new HeaderFactory(headerClockModule, this.configProvider, scope, 2);
    this.signalsHelper = new InterceptorFactory(scopeModule, 0);
    this.signalsListener = new EventDispatch2(executorModule, this.eventProvider, 0);
    this.signalsSource = new HeaderFactory(headerClockModule, this.configProvider, scope, 0);
    this.signalsWrapper = new InterceptorFactory(scopeModule, 8);
    this.signalsHolder = ProviderUtil.cached(Lock.INSTANCE);
    this.signalsAdapter = new DelayedProvider(this.signalsHolder, 12);
    this.signalsCollector = new Collector(configModule);
    this.signalsObserver = new EventDispatch(executorModule, this.eventProvider, 0);
    this.signalsDispatcher = LoaderDelegate.create(this.threadPoolProvider, scope, 13);
    this.signalsRegistry = new HeaderFactory(headerClockModule, this.configProvider, scope, 7);
    this.signalsFilter = new InterceptorFactory(scopeModule, 7);
    this.signalsLogger = new InterceptorFactory(scopeModule, 13);
    this.signalsTracker = new EventSelector(executorModule, this.eventProvider, 0);
    this.signalsProviderHolder = ProviderUtil.cached(new RefProvider(this.threadPoolProvider, scope, 12));
    this.signalsBridge = new HeaderFactory(headerClockModule, this.configProvider, scope, 6);
    this.signalsRouter = new InterceptorFactory(scopeModule, 4);
    this.signalsCounter = new InterceptorFactory(scopeModule, 17);
    this.signalsCache = new InterceptorFactory(scopeModule, 19);
    this.signalsStore = new InterceptorFactory(scopeModule, 16);
    this.signalsBuilderProvider = ProviderUtil.cached(new EventSelector(executorModule, this.eventProvider, 1));
    this.signalsList = Wrapper.wrap(this.serviceHolder, 20);
    this.signalsResolver = ProviderUtil.cached(new PairProvider(this.threadPoolProvider, scope, 15));
    this.signalsCoordinator = DualFactory.create(this.responseProvider, scope, this.storageProvider, 27);
    this.signalsManager = new HeaderFactory(headerClockModule, this.configProvider, scope, 3);
    this.signalsHandler = new InterceptorFactory(scopeModule, 9);
    this.signalsQueue = new InterceptorFactory(scopeModule, 1);
    this.signalsSetter = ProviderUtil.cached(new RefProvider(this.serviceSource, scope, 21));
    this.signalsInput = new HeaderFactory(headerClockModule, this.configProvider, scope, 5);
    this.signalsOutput = new InterceptorFactory(scopeModule, 15);
    // The first list is empty and the second holds [signalsInput, signalsOutput]. WrapperProvider
    // with 3 turns it into signalsSink.
    List noSignalOutputs = Collections.emptyList();
    List signalOutputSets = new ArrayList<>(2);
    signalOutputSets.add(this.signalsInput);
    signalOutputSets.add(this.signalsOutput);
    ListProvider signalOutputs = new ListProvider(noSignalOutputs, signalOutputSets);
    this.signalsPipeline = signalOutputs;
    this.signalsSink = WrapperProvider.create(signalOutputs, 3);
    this.signalsSource2 = new InterceptorFactory(scopeModule, 2);
    this.signalsTimer = new Timer(scopeModule);
    this.signalsReporter = new InterceptorFactory(scopeModule, 6);
    this.signalsCheck = new InterceptorFactory(scopeModule, 11);
    // The first list is empty and the second holds only signalsCheck. ProviderFactory with 28
    // turns it into signalsGroupProvider.
    List noSignalGroups = Collections.emptyList();
    List signalGroupSets = new ArrayList<>(1);
    signalGroupSets.add(this.signalsCheck);
    ListProvider signalGroups = new ListProvider(noSignalGroups, signalGroupSets);
    this.signalsGroup = signalGroups;
    this.signalsGroupProvider = ProviderFactory.create(signalGroups, 28);
    this.signalsLimiter = new InterceptorFactory(scopeModule, 18);
    this.signalsValidator = new InterceptorFactory(scopeModule, 3);
  }

  @Override
  public final AdSignalsGenerator adSignalsGenerator() {
    return (AdSignalsGenerator) this.adSignalsGenerator.get();
  }

  @Override
  public final ServiceMap serviceMap() {
    return (ServiceMap) this.serviceMap.get();
  }

  /**
   * Builds a new AdLoaderComponent on each call, passing the stored AppModule, this component, and
   * the caller's module and options. Nothing is cached between calls.
   */
  @Override
  public final LoaderComponent createLoaderComponent(LoaderModule loaderModule, LoaderOptions loaderOptions) {
    return new AdLoaderComponent(this.getRenderer, this.createRequestHandler, loaderModule, loaderOptions);
  }
}
