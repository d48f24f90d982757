/*
 * Builds one ad-loading dependency graph in a single constructor: leaf factories are created from
 * the constructor arguments, chiefly module, settings, adConfig and appContext, and are then
 * composed into string-keyed maps, two-list sets and larger factories that end in providers such
 * as rendererCache and handlerWrapper. Each factory receives the provider references it needs as
 * constructor arguments, so the assignment order matters: a factory built before one of its input
 * fields is assigned would capture null. The overridden accessors at the end only read fields or
 * call get() on finished providers, so they should be called only after the constructor has
 * returned.
 */
package app.ads3;

import adconfig.AdConfig;
import assembly.CombinedFactory;
import formats.FormatModule;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import setters.SetterFactory;
import timing.ClockFactory;

/**
 * Each node of the graph is a public field, so outside code can reach any provider directly; the
 * accessors at the bottom implement BaseComponentGraph by delegating to a few of these fields.
 */
public final class ComponentGraph extends BaseComponentGraph {
   /**
    * Supplies most leaf inputs (executors, context, config sources, stores) read by the
    * constructor, and is also passed to every AppComponent that createSession creates.
    */
   public final AppModule module;
   public final AppContextModule appContext;
   /**
    * Field initializers run before the constructor body, so self already points at this graph when
    * clockSource wraps it and when createSession passes it on.
    */
   public final ComponentGraph self = this;
   /**
    * Read directly by getConfig and passed to many SettingsFactory instances that differ only in
    * their trailing integer, as well as to ModuleFactory, RenderSettingsFactory and AdFactory.
    */
   public final AdSettings settings;
   /**
    * Fields from here through sessionWrapperHolder are not final, so code holding the graph could
    * reassign them later; a factory that already received the old reference as a constructor
    * argument keeps the object it was given.
    */
   public DependencyProvider dataGenerator;
   public DependencyProvider cacheProvider;
   public DependencyProvider clockProvider;
   public DependencyProvider executorProvider;
   public DependencyProvider schedulerProvider;
   public DependencyProvider requestFactory;
   public DependencyProvider headerProvider;
   public DependencyProvider retryProvider;
   public DependencyProvider threadProvider;
   public DependencyProvider loaderProvider;
   public DependencyProvider signalsProvider;
   public DependencyProvider rendererProvider;
   public DependencyProvider rendererMap;
   public DependencyProvider rendererFactory;
   public DependencyProvider rendererSupplier;
   public DependencyProvider converterChain;
   public DependencyProvider adapterProvider;
   public DependencyProvider interceptorChain;
   public DependencyProvider pipelineProvider;
   public DependencyProvider pipelineSupplier;
   public DependencyProvider pipelineHolder;
   public DependencyProvider configProvider;
   public DependencyProvider measurementProvider;
   public DependencyProvider policyProvider;
   public DependencyProvider policyFactory;
   public DependencyProvider policyHolder;
   public DependencyProvider policyWrapper;
   public DependencyProvider policyBinder;
   public DependencyProvider policyService;
   public DependencyProvider serviceChain;
   public DependencyProvider serviceWrapper;
   public DependencyProvider networkProvider;
   public DependencyProvider appMeasurementSetter;
   public DependencyProvider inspectorDataSetter;
   public DependencyProvider setterMap;
   public DependencyProvider viewProvider;
   public DependencyProvider cookieSetter;
   public DependencyProvider renderBrowserSetter;
   public DependencyProvider contentUrlSetter;
   public DependencyProvider contentVerticalSetter;
   public DependencyProvider consentConfigSetter;
   public DependencyProvider inspectorGestureSetter;
   public DependencyProvider testModeSetter;
   public DependencyProvider privacyConsentProvider;
   public DependencyProvider topicsProvider;
   public DependencyProvider topicsApiSetter;
   public DependencyProvider topicsMap;
   public DependencyProvider topicsHandler;
   public DependencyProvider urlProvider;
   public DependencyProvider timeoutProvider;
   public DependencyProvider stateProvider;
   public DependencyProvider contextProvider;
   public DependencyProvider contextHolder;
   public DependencyProvider factoryProvider;
   public DependencyProvider eventProvider;
   public DependencyProvider eventHolder;
   public DependencyProvider tokenProvider;
   public DependencyProvider tokenSupplier;
   public DependencyProvider tokenHolder;
   public DependencyProvider tokenWrapper;
   public DependencyProvider tokenBinder;
   public DependencyProvider scopeProvider;
   public DependencyProvider scopeHolder;
   public DependencyProvider handlerProvider;
   public DependencyProvider handlerSupplier;
   public DependencyProvider handlerHolder;
   public DependencyProvider handlerFactory;
   public DependencyProvider handlerBinder;
   public DependencyProvider storeProvider;
   public DependencyProvider storeHolder;
   public DependencyProvider storeFactory;
   public DependencyProvider storeService;
   public DependencyProvider storeWrapper;
   public DependencyProvider storeBinder;
   public DependencyProvider loggerProvider;
   public DependencyProvider loggerHolder;
   public DependencyProvider loggerBinder;
   public DependencyProvider loggerSupplier;
   public DependencyProvider loggerWrapper;
   public DependencyProvider formatterProvider;
   public DependencyProvider formatterHolder;
   public DependencyProvider formatterBinder;
   public DependencyProvider formatterSupplier;
   public DependencyProvider formatterWrapper;
   public DependencyProvider reporterBinder;
   public DependencyProvider reporterProvider;
   public DependencyProvider reporterSupplier;
   public DependencyProvider reporterHolder;
   public DependencyProvider reporterService;
   public DependencyProvider reporterWrapper;
   public DependencyProvider reporterFactory;
   public DependencyProvider sessionProvider;
   public DependencyProvider sessionFactory;
   public DependencyProvider sessionWrapper;
   public DependencyProvider sessionSupplier;
   public DependencyProvider sessionHolder;
   public DependencyProvider sessionService;
   public DependencyProvider sessionBinder;
   public DependencyProvider sessionProviderHolder;
   public DependencyProvider sessionWrapperHolder;
   /**
    * Fields from here to the end are final, so the compiler requires the constructor to assign
    * each of them exactly once before it returns.
    */
   public final DependencyProvider cacheService;
   public final DependencyProvider cacheBinder;
   public final DependencyProvider cacheWrapper;
   public final DependencyProvider cacheFactory;
   public final DependencyProvider cacheHolder;
   public final DependencyProvider cacheBinding;
   public final DependencyProvider cacheSupplier;
   public final DependencyProvider cacheWrapperHolder;
   public final DependencyProvider cacheProviderHolder;
   public final DependencyProvider cacheSupplierHolder;
   public final DependencyProvider cacheFactoryHolder;
   public final DependencyProvider serviceList;
   public final DependencyProvider wiringService;
   public final DependencyProvider listenerProvider;
   public final DependencyProvider listenerSupplier;
   public final DependencyProvider listenerHolder;
   public final DependencyProvider listenerWrapper;
   public final DependencyProvider dispatcher;
   public final DependencyProvider dispatchWrapper;
   public final DependencyProvider dispatchProvider;
   public final DependencyProvider dispatchHolder;
   public final DependencyProvider handlerList;
   public final DependencyProvider handlerWrapper;
   public final DependencyProvider dispatchBinder;
   public final DependencyProvider sinkProvider;
   public final DependencyProvider sinkWrapper;
   public final DependencyProvider clockSource;
   public final DependencyProvider clockBinder;
   public final DependencyProvider timerBinder;
   public final DependencyProvider timerSource;
   public final DependencyProvider timerWrapper;
   public final DependencyProvider timerSupplier;
   public final DependencyProvider timerService;
   public final DependencyProvider timerHolder;
   public final DependencyProvider timerBinding;
   public final DependencyProvider timerProvider;
   public final DependencyProvider timerSetter;
   public final DependencyProvider timerRegistry;
   public final DependencyProvider firstPartyRenderer;
   public final DependencyProvider renderOptions;
   public final DependencyProvider renderProvider;
   public final DependencyProvider recursiveRenderer;
   public final DependencyProvider rendererMapHolder;
   public final DependencyProvider rendererProviderHolder;
   public final DependencyProvider rendererBinder;
   public final DependencyProvider rendererService;
   public final DependencyProvider rendererAdapter;
   public final DependencyProvider rendererSupplierHolder;
   public final DependencyProvider rendererList;
   public final DependencyProvider rendererListHolder;
   public final DependencyProvider nullProvider;
   public final DependencyProvider versionProvider;
   public final DependencyProvider versionWrapper;
   public final DependencyProvider networkBinder;
   public final DependencyProvider networkService;
   public final DependencyProvider networkFactory;
   public final DependencyProvider networkWrapper;
   public final DependencyProvider networkClient;
   public final DependencyProvider networkMap;
   public final DependencyProvider networkHandler;
   public final DependencyProvider networkSupplier;
   public final DependencyProvider networkProvider2;
   public final DependencyProvider networkHolder;
   public final DependencyProvider networkBinding;
   public final DependencyProvider networkSetter;
   public final DependencyProvider networkWrapper2;
   public final DependencyProvider networkHandler2;
   public final DependencyProvider networkFactory2;
   public final DependencyProvider networkSupplier2;
   public final DependencyProvider networkList;
   public final DependencyProvider networkChain;
   public final DependencyProvider networkRouter;
   public final DependencyProvider routeProvider;
   public final DependencyProvider routeBinder;
   public final DependencyProvider routeService;
   public final DependencyProvider routeFactory;
   public final DependencyProvider routeWrapper;
   public final DependencyProvider routeHandler;
   public final DependencyProvider routeChain;
   public final DependencyProvider rendererCache;
   public final DependencyProvider viewBinder;
   public final DependencyProvider viewWrapper;
   public final DependencyProvider viewHandler;
   public final DependencyProvider viewSetter;
   public final DependencyProvider viewService;
   public final DependencyProvider idProvider;
   public final DependencyProvider idBinder;
   public final DependencyProvider idFactory;
   public final DependencyProvider idHandler;
   public final DependencyProvider idSupplier;
   public final DependencyProvider idSetter;
   public final DependencyProvider idWrapper;
   public final DependencyProvider idService;
   public final DependencyProvider idBinding;
   public final DependencyProvider idHolder;
   public final DependencyProvider idSetter2;
   public final DependencyProvider idWrapper2;
   public final DependencyProvider idWrapper3;
   public final DependencyProvider idWrapper4;
   public final DependencyProvider idWrapper5;
   public final DependencyProvider idHolder2;
   public final DependencyProvider idSupplier2;
   public final DependencyProvider idHolder3;
   public final DependencyProvider idSetter3;
   public final DependencyProvider adSetter;
   public final DependencyProvider adWrapper;
   public final DependencyProvider adBinder;
   public final DependencyProvider adProvider;
   public final DependencyProvider adSetter2;
   public final DependencyProvider adWrapper2;
   public final DependencyProvider adList;
   public final DependencyProvider adSupplier;
   public final DependencyProvider adWrapper3;
   public final DependencyProvider adFactory;
   public final DependencyProvider adWrapper4;
   public final DependencyProvider adWrapper5;
   public final DependencyProvider adList2;
   public final DependencyProvider adSupplier2;
   public final DependencyProvider adWrapper6;
   public final DependencyProvider adWrapper7;

   /**
    * Only module, appContext and settings are stored as fields; the other arguments are passed
    * straight into factories and can be reached later only through those providers. Statements run
    * top to bottom, and each one may read only fields assigned above it.
    */
   public ComponentGraph(AppModule module, AdUnitModule adUnitModule, AdConfig contextConfig, FormatModule formatModule, AdConfig adConfig, AdSettings settings, AppContextModule appContext, StateModule stateModule, AdRequest adRequest, LoaderConfig loaderConfig, TokenHolder tokenHolder) {
      this.module = module;
      this.appContext = appContext;
      this.settings = settings;
      // Root provider built from appContext; many later factories take it as an input, so it has
      // to be assigned before any of them.
      this.dataGenerator = new ContextDataProvider(appContext);
      // IndexedFactory is built over dataGenerator three times, with 19 here and with 24 and 18
      // below, which makes cacheProvider, the factory inside executorProvider, and retryProvider
      // three separate objects that share one input.
      this.cacheProvider = new IndexedFactory(this.dataGenerator, 19);
      this.clockProvider = ClockFactory.create(module.systemClock, 18);
      // Unlike cacheProvider and retryProvider, this IndexedFactory is wrapped by
      // SingletonProvider.of, and that wrapper is what schedulerProvider and the later factories
      // receive.
      this.executorProvider = SingletonProvider.of(new IndexedFactory(this.dataGenerator, 24));
      // Reads executorProvider and cacheProvider, so both must be assigned first. SchedulerFactory
      // is also used for loaderProvider, with a different argument list and trailing integer 5.
      this.schedulerProvider = SingletonProvider.of(new SchedulerFactory(module.sdkConfig, module.flagsProvider, this.dataGenerator, this.executorProvider, this.cacheProvider, 6));
      // Takes eight inputs, the last being schedulerProvider; the only later reader is
      // rendererCache.
      this.requestFactory = new AdRequestFactory(module.versionInfo, module.context, module.backgroundExecutor, this.dataGenerator, SharedExecutor.INSTANCE, this.cacheProvider, this.clockProvider, this.schedulerProvider);
      this.headerProvider = new HeaderFactory(module.context);
      this.retryProvider = new IndexedFactory(this.dataGenerator, 18);
      this.threadProvider = SingletonProvider.of(ThreadProviderFactory.INSTANCE);
      // Depends on headerProvider, retryProvider and threadProvider from the three lines above;
      // moving this statement above them would pass nulls into SchedulerFactory.
      this.loaderProvider = SingletonProvider.of(new SchedulerFactory(module.context, this.headerProvider, module.backgroundExecutor, this.retryProvider, this.threadProvider, 5));
      this.signalsProvider = SingletonProvider.of(SignalsFactory.INSTANCE);
      this.rendererProvider = SingletonProvider.of(RendererProviderFactory.INSTANCE);
      int mapSizeHint = ProviderMap.initialSize;
      // Computed once and reused for signalMap and setters, each of which receives exactly two
      // entries.
      int smallMapCapacity = MapCapacity.forSize(2);
      LinkedHashMap signalMap = new LinkedHashMap<>(smallMapCapacity);
      // requireNonNull throws NullPointerException with the message "provider" if the value is
      // still null, for example after a reorder that moves this line above the assignment it
      // reads. A misordered edit therefore fails here instead of storing a null map entry.
      Objects.requireNonNull(this.signalsProvider, "provider");
      // The keys are static fields of an external class; LinkedHashMap keeps SIGNALS before
      // RENDERER in iteration order.
      signalMap.put(com.google.android.gms.internal.ads.v_2.SIGNALS, this.signalsProvider);
      Objects.requireNonNull(this.rendererProvider, "provider");
      signalMap.put(com.google.android.gms.internal.ads.v_2.RENDERER, this.rendererProvider);
      // rendererMap is then paired with loaderProvider in RendererSelector, so both have to exist
      // before rendererFactory is built.
      this.rendererMap = new ProviderMap(signalMap);
      this.rendererFactory = new RendererSelector(this.loaderProvider, this.rendererMap);
      // rendererSupplier is later placed in serviceSets, the second list of serviceChain.
      this.rendererSupplier = SingletonProvider.of(new PairFactory(SharedExecutor.INSTANCE, this.rendererFactory, 14));
      int setSizeHint = ProviderSet.initialSize;
      // ProviderSet takes two lists. Here both converter factories go into the first list and the
      // second list is empty; within a list, entries keep the order of the add calls.
      List converters = new ArrayList<>(2);
      List noConverterSets = Collections.emptyList();
      converters.add(SignalConverterFactory.INSTANCE);
      converters.add(RendererConverterFactory.INSTANCE);
      this.converterChain = new ProviderSet(converters, noConverterSets);
      // Joins schedulerProvider with the converter set and module.scheduledExecutor;
      // pipelineHolder is the only later reader.
      this.adapterProvider = SingletonProvider.of(new CombinedFactory(this.schedulerProvider, this.converterChain, module.scheduledExecutor, 29));
      List interceptors = new ArrayList<>(1);
      List noInterceptorSets = Collections.emptyList();
      interceptors.add(InterceptorFactory.INSTANCE);
      this.interceptorChain = new ProviderSet(interceptors, noInterceptorSets);
      // Pipeline chain: threadProvider feeds pipelineProvider, which is combined with
      // interceptorChain in pipelineSupplier, and then with adapterProvider in pipelineHolder.
      // pipelineProvider is also reused by tokenSupplier.
      this.pipelineProvider = ThreadBoundFactory.create(this.threadProvider, 25);
      this.pipelineSupplier = BiFactory.create(this.interceptorChain, this.pipelineProvider, 21);
      this.pipelineHolder = PipelineFactory.create(this.adapterProvider, SharedExecutor.INSTANCE, this.pipelineSupplier, 28);
      // configProvider pairs configSource with versionInfo. ConfiguredFactory(adConfig,
      // configProvider, SharedExecutor.INSTANCE, n) is built nine times in this constructor, here
      // with 8 and later with each integer from 0 through 7.
      this.configProvider = BiFactory.create(module.configSource, module.versionInfo, 17);
      this.measurementProvider = new ConfiguredFactory(adConfig, this.configProvider, SharedExecutor.INSTANCE, 8);
      this.policyProvider = SingletonProvider.of(PolicyFactory.INSTANCE);
      // Policy chain: context, then policyHolder (adding policyConfig), then policyWrapper (adding
      // contentSettings), then policyBinder (adding policyProvider), then policyService.
      // dispatchWrapper reuses policyProvider and policyHolder, and networkClient reuses
      // policyProvider.
      this.policyFactory = new PolicyContextFactory(module.context);
      this.policyHolder = new PolicyHolderFactory(this.policyFactory, module.policyConfig);
      this.policyWrapper = new PolicyWrapperFactory(this.policyHolder, module.contentSettings);
      this.policyBinder = new PolicyBinderFactory(this.policyProvider, this.policyWrapper);
      this.policyService = SingletonProvider.of(new LinkedFactory(this.policyBinder, SharedExecutor.INSTANCE, 22));
      // The adds interleave but fill two separate lists. The worked result is services =
      // [pipelineHolder, policyService] and serviceSets = [rendererSupplier, measurementProvider],
      // so swapping adds that target different lists changes nothing.
      List services = new ArrayList<>(2);
      List serviceSets = new ArrayList<>(2);
      serviceSets.add(this.rendererSupplier);
      services.add(this.pipelineHolder);
      serviceSets.add(this.measurementProvider);
      services.add(this.policyService);
      this.serviceChain = new ProviderSet(services, serviceSets);
      this.serviceWrapper = new ServiceSetWrapper(this.serviceChain);
      // networkProvider wraps serviceWrapper together with two executors and is one of the most
      // shared nodes: dispatcher, handlerHolder, the timer factories, rendererService,
      // routeService, routeChain and rendererCache all read it.
      this.networkProvider = SingletonProvider.of(new TriFactory(SharedExecutor.INSTANCE, module.mainExecutor, this.serviceWrapper, 17));
      // SetterFactory is built over module.inspector three times, with 9 here and with 7 and 14
      // below; each instance goes under a different map key.
      this.appMeasurementSetter = new SetterFactory(module.appMeasurement, 12);
      this.inspectorDataSetter = new SetterFactory(module.inspector, 9);
      LinkedHashMap setters = new LinkedHashMap<>(smallMapCapacity);
      Objects.requireNonNull(this.appMeasurementSetter, "provider");
      // String keys are the names under which setterMap exposes its providers; changing a string
      // changes which name finds the provider.
      setters.put("setAppMeasurementNPA", this.appMeasurementSetter);
      Objects.requireNonNull(this.inspectorDataSetter, "provider");
      setters.put("setInspectorServerData", this.inspectorDataSetter);
      this.setterMap = new ProviderMap(setters);
      // viewProvider is shared by cookieSetter and many later factories, including
      // handlerProvider, the timer and renderer factories, and sessionService, so it must precede
      // all of them.
      this.viewProvider = SingletonProvider.of(new ViewFactory(appContext, module.context));
      this.cookieSetter = new SetterFactory(this.viewProvider, 13);
      this.renderBrowserSetter = new SetterFactory(module.browserSettings, 11);
      // This is the only topics entry built with SingleFactory.create; the others apart from
      // privacyConsentProvider are SetterFactory instances.
      this.contentUrlSetter = SingleFactory.create(module.contentSettings, 5);
      this.contentVerticalSetter = new SetterFactory(module.contentSettings, 6);
      this.consentConfigSetter = new SetterFactory(module.context, 10);
      this.inspectorGestureSetter = new SetterFactory(module.inspector, 7);
      this.testModeSetter = new SetterFactory(module.inspector, 14);
      // The only value in the topics map obtained through OnceProvider.of.
      this.privacyConsentProvider = OnceProvider.of(PrivacyConsentFactory.INSTANCE);
      // topicsProvider is also passed to cacheFactoryHolder, so it must stay above the cache
      // block.
      this.topicsProvider = new TopicsFactory(module.context);
      this.topicsApiSetter = new SetterFactory(this.topicsProvider, 8);
      // Sized for exactly nine entries. Each requireNonNull below guards the value put right after
      // it, and iteration follows the put order, starting with setCookie.
      LinkedHashMap topics = new LinkedHashMap<>(MapCapacity.forSize(9));
      Objects.requireNonNull(this.cookieSetter, "provider");
      topics.put("setCookie", this.cookieSetter);
      Objects.requireNonNull(this.renderBrowserSetter, "provider");
      topics.put("setRenderInBrowser", this.renderBrowserSetter);
      Objects.requireNonNull(this.contentUrlSetter, "provider");
      topics.put("contentUrlOptedOutSetting", this.contentUrlSetter);
      Objects.requireNonNull(this.contentVerticalSetter, "provider");
      topics.put("contentVerticalOptedOutSetting", this.contentVerticalSetter);
      Objects.requireNonNull(this.consentConfigSetter, "provider");
      topics.put("setAppMeasurementConsentConfig", this.consentConfigSetter);
      Objects.requireNonNull(this.inspectorGestureSetter, "provider");
      topics.put("setInspectorGesture", this.inspectorGestureSetter);
      Objects.requireNonNull(this.testModeSetter, "provider");
      topics.put("setTestMode", this.testModeSetter);
      Objects.requireNonNull(this.privacyConsentProvider, "provider");
      topics.put("setPrivacyPreservingApiConsent", this.privacyConsentProvider);
      Objects.requireNonNull(this.topicsApiSetter, "provider");
      topics.put("invokeGetTopicsApiWithRecordObservation", this.topicsApiSetter);
      this.topicsMap = new ProviderMap(topics);
      // Combines setterMap's two names with topicsMap's nine, eleven in all; rendererCache is the
      // only later reader.
      this.topicsHandler = new SetterRegistry(this.setterMap, this.topicsMap);
      // urlProvider and timeoutProvider both feed stateProvider. timeoutProvider is also read by
      // recursiveRenderer, rendererService and rendererCache.
      this.urlProvider = new UrlFactory(module.urlConfig, module.requestHeaders, module.adIdentifier, module.networkState);
      this.timeoutProvider = SingletonProvider.of(new ModuleFactory(appContext, this.executorProvider));
      this.stateProvider = SingletonProvider.of(new StateFactory(stateModule, module.scheduledExecutor, this.urlProvider, this.timeoutProvider, module.stateStore));
      this.contextProvider = BiFactory.create(module.context, module.flagsProvider, 29);
      this.contextHolder = new ModuleFactory(contextConfig, this.contextProvider);
      // Wraps the loaderConfig argument through ofNullable; the constructor itself never checks
      // it. eventProvider and formatterWrapper read the result.
      this.factoryProvider = InstanceProvider.ofNullable(loaderConfig);
      // eventProvider feeds eventHolder and several wrappers built over SharedExecutor.INSTANCE:
      // ExecutorPairFactory with 14 and 13, PairFactory with 13 and 12, and LinkedFactory with 14
      // and 15.
      this.eventProvider = SingletonProvider.of(new LinkedFactory(this.loaderProvider, this.factoryProvider, 16));
      this.eventHolder = SingletonProvider.of(new LinkedFactory(this.eventProvider, SharedExecutor.INSTANCE, 14));
      // tokenProvider and tokenSupplier are combined by PipelineFactory.create three times, with
      // 26 here and with 25 and 27 later, giving tokenHolder, networkBinding and idSetter3.
      this.tokenProvider = MergeFactory.create(this.schedulerProvider, module.sdkConfig, 15);
      this.tokenSupplier = SingletonProvider.of(new TriFactory(this.pipelineProvider, module.networkState, module.flagsProvider, 2));
      this.tokenHolder = PipelineFactory.create(this.tokenProvider, SharedExecutor.INSTANCE, this.tokenSupplier, 26);
      this.tokenWrapper = new ConfiguredFactory(adConfig, this.configProvider, SharedExecutor.INSTANCE, 1);
      this.tokenBinder = new SettingsFactory(settings, 5);
      // scopeProvider is read by scopeHolder here and by networkHandler2 later.
      this.scopeProvider = SingletonProvider.of(new TriFactory(module.inspector, this.dataGenerator, this.executorProvider, 0));
      this.scopeHolder = new JoinedFactory(this.scopeProvider, SharedExecutor.INSTANCE, 17);
      // handlerProvider and handlerSupplier are both passed to formatterSupplier and dispatcher,
      // so they are built before either of them.
      this.handlerProvider = new HandlerFactory(this.viewProvider);
      this.handlerSupplier = SingletonProvider.of(new LinkedFactory(this.viewProvider, this.handlerProvider, 20));
      this.handlerHolder = MergeFactory.create(this.networkProvider, this.viewProvider, 18);
      this.handlerFactory = new IndexedProviderFactory(SharedExecutor.INSTANCE, 4);
      this.handlerBinder = new PairFactory(this.handlerFactory, module.mainExecutor, 23);
      // Store chain: storeProvider, then storeHolder, then storeFactory, then storeService.
      // storeHolder is also given to every AdUnit factory together with adUnitModule, and
      // storeFactory also feeds sinkWrapper.
      this.storeProvider = SingletonProvider.of(new CombinedFactory(module.scheduledExecutor, module.flagsProvider, this.dataGenerator, 12));
      this.storeHolder = StoreFactory.create(module.scheduledExecutor, this.storeProvider, 2);
      this.storeFactory = new StoreDataFactory(appContext, this.storeHolder);
      this.storeService = new ExtendedFactory(module.context, this.storeFactory, module.deviceInfo, this.storeHolder, this.contextProvider, this.dataGenerator, this.schedulerProvider, module.persistence, 5);
      this.storeWrapper = new QuadFactory(module.eventLog, this.dataGenerator, module.context, module.sharedPreferences, 18);
      this.storeBinder = new LinkedFactory(module.scheduledExecutor, this.dataGenerator, 24);
      // cacheProvider is the single entry of the first list and the second list is empty;
      // loggerHolder and loggerWrapper both read the resulting set.
      List loggers = new ArrayList<>(1);
      List noLoggerSets = Collections.emptyList();
      loggers.add(this.cacheProvider);
      this.loggerProvider = new ProviderSet(loggers, noLoggerSets);
      this.loggerHolder = new TriFactory(SharedExecutor.INSTANCE, module.context, this.loggerProvider, 10);
      this.loggerBinder = new QuadFactory(SharedExecutor.INSTANCE, module.sessionConfig, module.appInfo, module.loggerConfig, 19);
      this.loggerSupplier = new JoinedFactory(this.viewProvider, SharedExecutor.INSTANCE, 24);
      this.loggerWrapper = new IndexedProviderFactory(this.loggerProvider, 1);
      this.formatterProvider = new FormatterFactory(appContext);
      this.formatterHolder = new IndexedProviderFactory(this.formatterProvider, 9);
      this.formatterBinder = new LinkedFactory(module.context, SharedExecutor.INSTANCE, 26);
      this.formatterSupplier = new TriFactory(this.handlerProvider, this.handlerSupplier, module.context, 11);
      this.formatterWrapper = new IndexedProviderFactory(this.factoryProvider, 10);
      this.reporterBinder = new QuadFactory(SharedExecutor.INSTANCE, this.dataGenerator, module.backgroundExecutor, module.flagsProvider, 20);
      this.reporterProvider = new JoinedFactory(SharedExecutor.INSTANCE, module.context, 22);
      this.reporterSupplier = SingletonProvider.of(new TriFactory(module.reportingService, module.context, SharedExecutor.INSTANCE, 1));
      this.reporterHolder = new JoinedFactory(this.reporterSupplier, SharedExecutor.INSTANCE, 21);
      this.reporterService = new QuadFactory(SharedExecutor.INSTANCE, module.context, module.backgroundExecutor, module.reportingConfig, 26);
      this.reporterWrapper = new LinkedFactory(SharedExecutor.INSTANCE, module.context, 28);
      this.reporterFactory = new IndexedProviderFactory(SharedExecutor.INSTANCE, 7);
      this.sessionProvider = new TriFactory(module.networkConfig, SharedExecutor.INSTANCE, module.context, 12);
      this.sessionFactory = new IndexedProviderFactory(SharedExecutor.INSTANCE, 6);
      this.sessionWrapper = new IndexedProviderFactory(module.browserSettings, 8);
      this.sessionSupplier = new PairFactory(SharedExecutor.INSTANCE, module.sharedPreferences, 22);
      // sessionHolder has to exist before sessionService, which takes it among nine inputs, and
      // before timerHolder.
      this.sessionHolder = ThreadBoundFactory.create(module.sessionConfig, 27);
      this.sessionService = new CompositeFactory(SharedExecutor.INSTANCE, module.mainExecutor, this.cacheProvider, module.webViewConfig, this.viewProvider, this.dataGenerator, this.sessionHolder, module.sessionConfig, module.sessionStore, 2);
      this.sessionBinder = new JoinedFactory(SharedExecutor.INSTANCE, module.context, 26);
      // The unqualified tokenHolder here is the constructor parameter, which shadows the field
      // this.tokenHolder. If the parameter were renamed, this line would read the
      // DependencyProvider field instead.
      this.sessionProviderHolder = InstanceProvider.ofNullable(tokenHolder);
      this.sessionWrapperHolder = new IndexedProviderFactory(this.sessionProviderHolder, 3);
      // The eleven cache providers from here to cacheFactoryHolder are used in this constructor
      // only as entries appended to the service list below.
      this.cacheService = new JoinedFactory(this.threadProvider, this.executorProvider, 25);
      this.cacheBinder = new QuadFactory(SharedExecutor.INSTANCE, module.cacheConfig, this.dataGenerator, this.cacheProvider, 22);
      this.cacheWrapper = new LinkedFactory(SharedExecutor.INSTANCE, module.inspector, 27);
      this.cacheFactory = new MultiFactory(SharedExecutor.INSTANCE, module.mainExecutor, this.cacheProvider, this.viewProvider, this.dataGenerator, module.versionInfo, 7);
      this.cacheHolder = new PairFactory(SharedExecutor.INSTANCE, this.dataGenerator, 24);
      this.cacheBinding = new QuadFactory(module.context, module.sharedPreferences, module.mainExecutor, SharedExecutor.INSTANCE, 21);
      this.cacheSupplier = new TriFactory(SharedExecutor.INSTANCE, this.dataGenerator, module.cacheStore, 9);
      this.cacheWrapperHolder = new IndexedProviderFactory(module.context, 0);
      this.cacheProviderHolder = new QuadFactory(module.context, SharedExecutor.INSTANCE, this.dataGenerator, module.backgroundExecutor, 25);
      this.cacheSupplierHolder = new IndexedProviderFactory(SharedExecutor.INSTANCE, 2);
      this.cacheFactoryHolder = new MultiFactory(module.contentSettings, module.context, SharedExecutor.INSTANCE, module.mainExecutor, this.topicsProvider, this.dataGenerator, 8);
      // The builder is constructed with 37 and 1, then receives providers in a fixed order:
      // handlerBinder first, then the store, logger, formatter, reporter and session providers,
      // and finally the cache providers.
      com.google.android.gms.internal.ads.j_2 serviceListBuilder = new com.google.android.gms.internal.ads.j_2(37, 1);
      serviceListBuilder.j(this.handlerBinder);
      serviceListBuilder.o(this.storeService);
      serviceListBuilder.o(this.storeWrapper);
      serviceListBuilder.o(this.storeBinder);
      serviceListBuilder.o(this.loggerHolder);
      serviceListBuilder.o(this.loggerBinder);
      serviceListBuilder.o(this.loggerSupplier);
      serviceListBuilder.o(this.loggerWrapper);
      serviceListBuilder.o(this.formatterHolder);
      serviceListBuilder.o(this.formatterBinder);
      serviceListBuilder.o(this.formatterSupplier);
      serviceListBuilder.o(this.formatterWrapper);
      serviceListBuilder.o(this.reporterBinder);
      serviceListBuilder.o(this.reporterProvider);
      serviceListBuilder.o(this.reporterHolder);
      serviceListBuilder.o(this.reporterService);
      // module.eventLog and module.eventSink are passed directly from the module rather than
      // through a field; eventLog also feeds storeWrapper above.
      serviceListBuilder.o(module.eventLog);
      serviceListBuilder.o(this.reporterWrapper);
      serviceListBuilder.o(module.eventSink);
      serviceListBuilder.o(this.reporterFactory);
      serviceListBuilder.o(this.sessionProvider);
      serviceListBuilder.o(this.sessionFactory);
      serviceListBuilder.o(this.sessionWrapper);
      serviceListBuilder.o(this.sessionSupplier);
      serviceListBuilder.o(this.sessionService);
      serviceListBuilder.o(this.sessionBinder);
      // The cache providers that follow are appended to the builder's list after every other
      // entry, so they occupy its final positions.
      serviceListBuilder.o(this.sessionWrapperHolder);
      ((List) serviceListBuilder.i).add(this.cacheService);
      ((List) serviceListBuilder.i).add(this.cacheBinder);
      ((List) serviceListBuilder.i).add(this.cacheWrapper);
      ((List) serviceListBuilder.i).add(this.cacheFactory);
      ((List) serviceListBuilder.i).add(this.cacheHolder);
      ((List) serviceListBuilder.i).add(this.cacheBinding);
      ((List) serviceListBuilder.i).add(this.cacheSupplier);
      ((List) serviceListBuilder.i).add(this.cacheWrapperHolder);
      ((List) serviceListBuilder.i).add(this.cacheProviderHolder);
      ((List) serviceListBuilder.i).add(this.cacheSupplierHolder);
      ((List) serviceListBuilder.i).add(this.cacheFactoryHolder);
      // The built service list is read only by wiringService, which dispatcher in turn depends on.
      this.serviceList = serviceListBuilder.s();
      this.wiringService = new WiringFactory(module.context, SharedExecutor.INSTANCE, this.serviceList, this.clockProvider, module.adIdentifier);
      this.listenerProvider = SingletonProvider.of(new QuadFactory(module.scheduledExecutor, module.persistence, this.dataGenerator, this.executorProvider, 5));
      // listenerProvider is also wrapped by SingleFactory.create with 20 for idSupplier2.
      this.listenerSupplier = SingleFactory.create(this.listenerProvider, 21);
      List noListeners = Collections.emptyList();
      List listenerSets = new ArrayList<>(1);
      listenerSets.add(this.listenerSupplier);
      // The first list is empty and listenerSupplier is the only entry in the second list.
      this.listenerHolder = new ProviderSet(noListeners, listenerSets);
      // The cast works because listenerHolder was assigned a ProviderSet on the line above.
      // Assigning another DependencyProvider type there would make this cast throw
      // ClassCastException.
      this.listenerWrapper = SetBackedFactory.create((ProviderSet)this.listenerHolder, 5);
      // Takes twelve inputs, among them wiringService and listenerWrapper, so it has to follow
      // both. dispatchWrapper and rendererCache read it.
      this.dispatcher = new DispatcherFactory(this.networkProvider, module.backgroundExecutor, this.handlerProvider, this.headerProvider, HandlerDefaults.INSTANCE, this.handlerSupplier, this.handlerHolder, module.contentSettings, this.threadProvider, this.wiringService, this.dataGenerator, this.listenerWrapper);
      this.dispatchWrapper = new DispatchWrapperFactory(module.context, this.dispatcher, this.policyProvider, this.policyHolder, module.contentSettings);
      this.dispatchProvider = SingletonProvider.of(new JoinedFactory(this.dispatchWrapper, module.contentSettings, 20));
      // dispatchProvider also feeds adProvider near the end, through PairFactory with 21.
      this.dispatchHolder = ExecutorPairFactory.create(this.dispatchProvider, SharedExecutor.INSTANCE, 19);
      // Worked result: handlers = [contextHolder, eventHolder, tokenHolder, scopeHolder,
      // dispatchHolder] and handlerSets = [tokenWrapper, tokenBinder], which matches the initial
      // capacities of 5 and 2.
      List handlers = new ArrayList<>(5);
      List handlerSets = new ArrayList<>(2);
      handlers.add(this.contextHolder);
      handlers.add(this.eventHolder);
      handlers.add(this.tokenHolder);
      handlerSets.add(this.tokenWrapper);
      handlerSets.add(this.tokenBinder);
      handlers.add(this.scopeHolder);
      handlers.add(this.dispatchHolder);
      this.handlerList = new ProviderSet(handlers, handlerSets);
      // getLogger returns this provider's value, and rendererService also receives it.
      this.handlerWrapper = SingletonProvider.of(new ModuleFactory(settings, this.handlerList));
      this.dispatchBinder = new DispatchBinderFactory(appContext);
      this.sinkProvider = SingletonProvider.of(SinkFactory.INSTANCE);
      // Combines stateProvider, storeFactory, dispatchBinder and sinkProvider with executors;
      // rendererBinder and rendererService both read it.
      this.sinkWrapper = SingletonProvider.of(new CompositeFactory(this.stateProvider, module.backgroundExecutor, this.storeFactory, module.deviceInfo, this.viewProvider, this.dispatchBinder, this.sinkProvider, module.scheduledExecutor, module.reportingService, 3));
      // Exposes the graph itself as a provider. Fields assigned after this line are still null at
      // this moment, so a consumer can see them only once the constructor has returned.
      this.clockSource = InstanceProvider.of(this.self);
      // TriFactory(viewProvider, timerConfig, clockSource) is built twice, with 8 here and 7 for
      // timerSource. These feed two TimerBinderFactory instances that differ in primaryAdapter
      // versus secondaryAdapter, and timerSupplier joins the pair.
      this.clockBinder = new TriFactory(this.viewProvider, module.timerConfig, this.clockSource, 8);
      this.timerBinder = new TimerBinderFactory(this.networkProvider, module.rtbConfig, module.primaryAdapter, this.clockBinder);
      this.timerSource = new TriFactory(this.viewProvider, module.timerConfig, this.clockSource, 7);
      this.timerWrapper = new TimerBinderFactory(this.networkProvider, module.rtbConfig, module.secondaryAdapter, this.timerSource);
      this.timerSupplier = new CombinedFactory(this.timerBinder, this.timerWrapper, this.dataGenerator, 24);
      // timerService and timerHolder feed timerBinding, which is registered below under
      // "RtbRendererRewarded".
      this.timerService = new TimerServiceFactory(this.viewProvider, this.clockSource);
      this.timerHolder = new TimerHolderFactory(this.sessionHolder, module.sessionConfig);
      this.timerBinding = new QuadFactory(this.networkProvider, module.rtbConfig, this.timerService, this.timerHolder, 13);
      this.timerProvider = SingletonProvider.of(new QuadFactory(module.context, module.mainExecutor, module.registryConfig, this.clockProvider, 0));
      this.timerSetter = new SetterFactory(module.registrySettings, 22);
      // Takes eleven inputs, including timerProvider and timerSetter built just above;
      // firstPartyRenderer is the only later reader.
      this.timerRegistry = SingletonProvider.of(new RegistryFactory(RegistryDefaults.INSTANCE, this.viewProvider, module.reportingService, this.timerProvider, module.backgroundExecutor, module.registryStore, this.loaderProvider, this.timerSetter, module.renderConfig, module.renderStore, 1));
      this.firstPartyRenderer = new ExtendedFactory(this.viewProvider, module.backgroundExecutor, this.dataGenerator, module.timerConfig, this.clockSource, this.timerRegistry, RenderDefaults.INSTANCE, module.renderConfig, 4);
      this.renderOptions = new RenderOptionsFactory(appContext);
      this.renderProvider = new RenderSettingsFactory(settings);
      this.recursiveRenderer = new MultiFactory(module.versionInfo, this.renderOptions, this.renderProvider, this.dispatchBinder, this.stateProvider, this.timeoutProvider, 6);
      // Four entries, looked up by name through rendererMapHolder. Each key must name the provider
      // it maps to, for example "ThirdPartyRenderer" maps to timerSupplier.
      LinkedHashMap renderers = new LinkedHashMap<>(MapCapacity.forSize(4));
      renderers.put("ThirdPartyRenderer", this.timerSupplier);
      renderers.put("RtbRendererRewarded", this.timerBinding);
      renderers.put("FirstPartyRenderer", this.firstPartyRenderer);
      renderers.put("RecursiveRenderer", this.recursiveRenderer);
      this.rendererMapHolder = new ProviderMap(renderers);
      // The renderer map is wrapped once and shared by rendererBinder and rendererService.
      this.rendererProviderHolder = SingletonProvider.of(new SetterFactory(this.rendererMapHolder, 18));
      this.rendererBinder = new RendererBinderFactory(SharedExecutor.INSTANCE, module.mainExecutor, this.rendererProviderHolder, this.stateProvider, this.sinkWrapper);
      this.rendererService = new RendererServiceFactory(module.context, this.networkProvider, this.stateProvider, this.handlerWrapper, this.sinkWrapper, module.stateStore, this.rendererProviderHolder, SharedExecutor.INSTANCE, module.mainExecutor, this.timeoutProvider, this.clockProvider, this.rendererBinder);
      this.rendererAdapter = new AdUnitFactory(adUnitModule, this.storeHolder, 1);
      this.rendererSupplierHolder = SingletonProvider.of(new PairFactory(this.eventProvider, SharedExecutor.INSTANCE, 13));
      // Both entries go into the first list and the second list is empty; SetBackedFactory then
      // wraps the set for rendererCache, which again relies on the ProviderSet cast.
      List rendererEntries = new ArrayList<>(2);
      List noRendererSets = Collections.emptyList();
      rendererEntries.add(this.rendererAdapter);
      rendererEntries.add(this.rendererSupplierHolder);
      this.rendererList = new ProviderSet(rendererEntries, noRendererSets);
      this.rendererListHolder = SetBackedFactory.create((ProviderSet)this.rendererList, 4);
      // A provider built from a literal null; rendererCache receives it as one of its inputs.
      this.nullProvider = InstanceProvider.ofNullable(null);
      this.versionProvider = new VersionFactory(module.context);
      this.versionWrapper = new VersionWrapperFactory(module.versionConfig);
      // networkBinder is read by both networkService and networkWrapper, so it precedes them.
      this.networkBinder = new ExtendedFactory(module.context, SharedExecutor.INSTANCE, NetworkDefaults.INSTANCE, module.networkStore, this.versionWrapper, module.networkSettings, RouteDefaults.INSTANCE, module.systemClock, 1);
      this.networkService = new NetworkServiceFactory(SharedExecutor.INSTANCE, this.versionProvider, this.networkBinder, module.systemClock, module.context, module.backgroundExecutor);
      this.networkFactory = new NetworkViewFactory(this.viewProvider);
      this.networkWrapper = new NetworkWrapperFactory(ScheduleDefaults.INSTANCE, SharedExecutor.INSTANCE, this.networkFactory, this.networkBinder);
      // ClientFactory is also used for routeWrapper, with a different argument list and trailing
      // integer 3.
      this.networkClient = new ClientFactory(module.context, this.dataGenerator, this.networkWrapper, SharedExecutor.INSTANCE, module.mainExecutor, this.policyProvider, this.clockProvider, 2);
      // A one-entry map keyed "Network", built with MapFactory rather than ProviderMap;
      // networkRouter reads it.
      LinkedHashMap networks = new LinkedHashMap<>(MapCapacity.forSize(1));
      networks.put("Network", this.networkClient);
      this.networkMap = new MapFactory(networks);
      this.networkHandler = new AdUnitHandlerFactory(adUnitModule, this.storeHolder, 1);
      this.networkSupplier = ExecutorPairFactory.create(this.eventProvider, SharedExecutor.INSTANCE, 14);
      this.networkProvider2 = SingletonProvider.of(new MultiFactory(module.context, this.dataGenerator, module.backgroundExecutor, module.contentSettings, module.appInfo, module.systemClock, 1));
      this.networkHolder = SingletonProvider.of(new ModuleFactory(formatModule, this.networkProvider2));
      this.networkBinding = PipelineFactory.create(this.tokenProvider, SharedExecutor.INSTANCE, this.tokenSupplier, 25);
      this.networkSetter = new ConfiguredFactory(adConfig, this.configProvider, SharedExecutor.INSTANCE, 4);
      this.networkWrapper2 = new SettingsFactory(settings, 14);
      this.networkHandler2 = new LinkedFactory(this.scopeProvider, SharedExecutor.INSTANCE, 18);
      this.networkFactory2 = new NetworkSourceFactory(module.context, module.networkConfig);
      this.networkSupplier2 = SingletonProvider.of(new PairFactory(this.networkFactory2, SharedExecutor.INSTANCE, 19));
      // Worked result: networkEntries = [networkHandler, networkSupplier, networkHolder,
      // networkBinding, networkHandler2, networkSupplier2] and networkSets = [networkSetter,
      // networkWrapper2].
      List networkEntries = new ArrayList<>(6);
      List networkSets = new ArrayList<>(2);
      networkEntries.add(this.networkHandler);
      networkEntries.add(this.networkSupplier);
      networkEntries.add(this.networkHolder);
      networkEntries.add(this.networkBinding);
      networkSets.add(this.networkSetter);
      networkSets.add(this.networkWrapper2);
      networkEntries.add(this.networkHandler2);
      networkEntries.add(this.networkSupplier2);
      this.networkList = new ProviderSet(networkEntries, networkSets);
      // networkChain is shared by networkRouter and routeChain.
      this.networkChain = new NetworkChainFactory(this.networkList);
      this.networkRouter = new NetworkRouterFactory(this.networkMap, SharedExecutor.INSTANCE, this.networkChain);
      // Route chain: routeProvider feeds routeBinder, then routeService; routeFactory and
      // routeWrapper feed routeHandler, which joins networkChain in routeChain.
      this.routeProvider = new RouteProviderFactory(module.context, module.mainExecutor);
      this.routeBinder = new RouteBinderFactory(ScheduleDefaults.INSTANCE, SharedExecutor.INSTANCE, this.routeProvider);
      this.routeService = new RouteServiceFactory(SharedExecutor.INSTANCE, this.routeBinder, this.networkProvider);
      this.routeFactory = new RouteFactory(module.context, module.mainExecutor);
      this.routeWrapper = new ClientFactory(module.context, module.routeConfig, module.routeStore, RouteDefaults.INSTANCE, this.versionWrapper, SharedExecutor.INSTANCE, NetworkDefaults.INSTANCE, 3);
      this.routeHandler = new RouteHandlerFactory(ScheduleDefaults.INSTANCE, SharedExecutor.INSTANCE, this.routeFactory, this.routeWrapper);
      this.routeChain = new RouteChainFactory(this.networkChain, this.routeHandler, this.networkProvider, this.dataGenerator, module.backgroundExecutor, module.systemClock, this.clockProvider, module.context, SharedExecutor.INSTANCE);
      // Takes fourteen inputs drawn from nearly every chain above, so it has to come after all of
      // them; getRenderer returns its value.
      this.rendererCache = SingletonProvider.of(new RendererCacheFactory(this.requestFactory, this.dataGenerator, this.networkProvider, this.topicsHandler, this.rendererService, this.rendererListHolder, this.nullProvider, this.networkService, this.dispatcher, SharedExecutor.INSTANCE, this.networkRouter, this.timeoutProvider, this.routeService, this.routeChain));
      // No later statement in this constructor reads the fields from here to the end, so moving
      // them does not change what any other provider captured; they are reachable only as public
      // fields.
      this.viewBinder = new ConfiguredFactory(adConfig, this.configProvider, SharedExecutor.INSTANCE, 2);
      this.viewWrapper = new SettingsFactory(settings, 0);
      this.viewHandler = new AdUnitHandlerFactory(adUnitModule, this.storeHolder, 0);
      this.viewSetter = new ConfiguredFactory(adConfig, this.configProvider, SharedExecutor.INSTANCE, 0);
      this.viewService = new SettingsFactory(settings, 8);
      this.idProvider = SingletonProvider.of(IdSourceFactory.INSTANCE);
      this.idBinder = new IndexedFactory(this.idProvider, 17);
      this.idFactory = new IdFactory(appContext);
      this.idHandler = new AdUnitFactory(adUnitModule, this.storeHolder, 0);
      this.idSupplier = ExecutorPairFactory.create(this.eventProvider, SharedExecutor.INSTANCE, 13);
      this.idSetter = new ConfiguredFactory(adConfig, this.configProvider, SharedExecutor.INSTANCE, 7);
      this.idWrapper = new SettingsFactory(settings, 7);
      this.idService = new SettingsFactory(settings, 13);
      this.idBinding = new AdUnitBindingFactory(adUnitModule, this.storeHolder, 0);
      this.idHolder = SingletonProvider.of(new PairFactory(this.eventProvider, SharedExecutor.INSTANCE, 12));
      this.idSetter2 = new ConfiguredFactory(adConfig, this.configProvider, SharedExecutor.INSTANCE, 6);
      this.idWrapper2 = new SettingsFactory(settings, 4);
      this.idWrapper3 = new SettingsFactory(settings, 17);
      this.idWrapper4 = new SettingsFactory(settings, 19);
      this.idWrapper5 = new SettingsFactory(settings, 16);
      this.idHolder2 = SingletonProvider.of(new AdUnitBindingFactory(adUnitModule, this.storeHolder, 1));
      this.idSupplier2 = SingleFactory.create(this.listenerProvider, 20);
      this.idHolder3 = SingletonProvider.of(new LinkedFactory(this.eventProvider, SharedExecutor.INSTANCE, 15));
      this.idSetter3 = PipelineFactory.create(this.tokenProvider, SharedExecutor.INSTANCE, this.tokenSupplier, 27);
      this.adSetter = new ConfiguredFactory(adConfig, this.configProvider, SharedExecutor.INSTANCE, 3);
      this.adWrapper = new SettingsFactory(settings, 9);
      this.adBinder = new SettingsFactory(settings, 1);
      this.adProvider = SingletonProvider.of(new PairFactory(this.dispatchProvider, SharedExecutor.INSTANCE, 21));
      this.adSetter2 = new ConfiguredFactory(adConfig, this.configProvider, SharedExecutor.INSTANCE, 5);
      this.adWrapper2 = new SettingsFactory(settings, 15);
      List noAdEntries = Collections.emptyList();
      List adSets = new ArrayList<>(2);
      adSets.add(this.adSetter2);
      adSets.add(this.adWrapper2);
      // The first list is empty and adSetter2 and adWrapper2 fill the second; the ProviderSet cast
      // on the next line depends on this assignment.
      this.adList = new ProviderSet(noAdEntries, adSets);
      this.adSupplier = SetBackedFactory.create((ProviderSet)this.adList, 3);
      this.adWrapper3 = new SettingsFactory(settings, 2);
      this.adFactory = new AdFactory(settings);
      this.adWrapper4 = new SettingsFactory(settings, 6);
      this.adWrapper5 = new SettingsFactory(settings, 11);
      List noAdEntries2 = Collections.emptyList();
      List adSets2 = new ArrayList<>(1);
      adSets2.add(this.adWrapper5);
      this.adList2 = new ProviderSet(noAdEntries2, adSets2);
      // adList2 holds only adWrapper5 in its second list and is wrapped with
      // ProviderFactory.create rather than SetBackedFactory.
      this.adSupplier2 = ProviderFactory.create((ProviderSet)this.adList2, 28);
      this.adWrapper6 = new SettingsFactory(settings, 18);
      this.adWrapper7 = new SettingsFactory(settings, 3);
   }

   /**
    * Reads the configuration field of the settings argument on each call, without going through
    * any provider.
    */
   @Override
   public final AdConfiguration getConfig() {
      return this.settings.configuration;
   }

   @Override
   public final AdLogger getLogger() {
      // Calls get() on handlerWrapper on each call and casts the result; the cast throws
      // ClassCastException if the value is not an AdLogger.
      return (AdLogger)this.handlerWrapper.get();
   }

   @Override
   public final AdSession createSession(SdkHelper sdkHelper, AdData adData) {
      // Builds a new AppComponent on every call, passing the shared module and this graph, so
      // nothing is cached here.
      return new AppComponent(this.module, this.self, sdkHelper, adData);
   }

   @Override
   public final AdRenderer getRenderer() {
      // Returns the value of rendererCache, the provider that combines the request, renderer,
      // network, dispatch and route chains.
      return (AdRenderer)this.rendererCache.get();
   }

   @Override
   public final SignalCallback getDispatcher() {
      // Returns the value from clockProvider, which ClockFactory.create built over
      // module.systemClock, cast to SignalCallback; the cast throws ClassCastException on any
      // other type.
      return (SignalCallback)this.clockProvider.get();
   }

   @Override
   public final AdTimer getTimer() {
      // Calls the static ContextDataProvider.createTimer with appContext directly rather than
      // going through the dataGenerator instance.
      return ContextDataProvider.createTimer(this.appContext);
   }
}
