/*
 * The constructor connects more than a hundred InstanceProvider fields into a dependency graph,
 * drawing on AppModule, AdComponent, SdkHelper and ViewHolderModule inputs and on providers
 * already assigned, without resolving any of them. Listener providers are gathered into
 * ListenerSetProvider groups such as load, interaction, route, event and status. SetEmitters,
 * SetRelays or dedicated factories then turn each group into an emitter provider. The build and
 * get methods call get() on those emitters, and buildEventSet and buildView also assemble
 * ListenerSets directly from appScope modules and fixed ExecutorPool executors. Construction order
 * is the main invariant: each provider can only take fields set above it, and one cycle is closed
 * through a DelegateProvider.
 */
package app.ads3;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Wires the providers for a single view: individual listener providers and collection
 * providers are grouped into listener sets, which in turn back the emitters handed out below.
 */
public final class ScreenComponent extends BaseScreenComponent {
   /**
    * Per-request inputs: buildView and buildEventSet read requestSpec, requestConfig, requestKey
    * and requestDetails() straight from it, and contextProvider, requestConfigProvider,
    * requestStateProvider and requestProvider are factories over it.
    */
   public final SdkHelper moduleInputs;
   /**
    * Application-level providers (executors, application, version, flags, package info and more)
    * shared by many providers built here; buildEventSet also reads versionModule.versionInfo from
    * it directly.
    */
   public final AppModule appModule;
   /**
    * Supplies app-scoped single listeners and listener collections that the groups below mix with
    * their own, plus sharedModule and sessionModule values that buildView and buildEventSet read
    * directly.
    */
   public final AdComponent appScope;
   /**
    * Holds the view, viewRequest, viewOptions and viewState that buildView passes on, is the input
    * of every ViewHolder factory below, and creates the final event emitter in buildEventSet.
    */
   public final ViewHolderModule viewHolderModule;
   /**
    * Created with the argument 5 in the constructor and shared by schedulerProvider,
    * executorBindingProvider and loadVisibilityListenerProvider.
    */
   public final base.CacheModule cacheMap;
   /**
    * Read only by registryProvider.
    */
   public final ListenerRegistry listenerRegistry;
   /**
    * Read only by dispatchContextProvider, which passes it to a ContextBindingFactory.
    */
   public final com.google.android.gms.internal.ads.t_2 eventDispatcher;
   /**
    * Input to most factories below, so nearly every memoized provider depends on it.
    */
   public final InstanceProvider contextProvider;
   public final InstanceProvider executorProvider;
   public final InstanceProvider schedulerProvider;
   public final InstanceProvider clockProvider;
   public final InstanceProvider configProvider;
   public final InstanceProvider storageProvider;
   public final InstanceProvider networkProvider;
   public final InstanceProvider quotaProvider;
   public final InstanceProvider sessionProvider;
   public final InstanceProvider sessionListenerProvider;
   public final InstanceProvider lifecycleProvider;
   public final InstanceProvider handlerProvider;
   public final InstanceProvider loggerProvider;
   /**
    * Store listener group; adapterProvider turns it into the StoreEmitter returned by getStore and
    * used by buildView and viewRendererProvider.
    */
   public final InstanceProvider multibindingProvider;
   public final InstanceProvider adapterProvider;
   public final InstanceProvider metricsProvider;
   public final InstanceProvider monitorProvider;
   public final InstanceProvider requestConfigProvider;
   public final InstanceProvider requestStateProvider;
   public final InstanceProvider resourceProvider;
   public final InstanceProvider statusProvider;
   public final InstanceProvider deviceInfoProvider;
   public final InstanceProvider renderInfoProvider;
   public final InstanceProvider viewConfigProvider;
   public final InstanceProvider viewControllerProvider;
   public final InstanceProvider controllerLoadListenerProvider;
   public final InstanceProvider contentProvider;
   public final InstanceProvider contentLoadListenerProvider;
   public final InstanceProvider loadListenersProvider;
   public final InstanceProvider loadEmitterProvider;
   public final InstanceProvider trackingProvider;
   public final InstanceProvider visibilityTrackerProvider;
   public final InstanceProvider trackingListenerProvider;
   public final InstanceProvider metricsListenerProvider;
   public final InstanceProvider signalsProvider;
   public final InstanceProvider signalsListenerProvider;
   public final InstanceProvider controllerClickListenerProvider;
   public final InstanceProvider interactionListenersProvider;
   public final InstanceProvider interactionEmitterProvider;
   public final InstanceProvider contentHostProvider;
   public final InstanceProvider viewHostListenerProvider;
   public final InstanceProvider trackingRouteListenerProvider;
   public final InstanceProvider metricsRouteListenerProvider;
   public final InstanceProvider metricsStateListenerProvider;
   public final InstanceProvider stateListenersProvider;
   public final InstanceProvider stateMonitorProvider;
   public final InstanceProvider stateRouteListenerProvider;
   public final InstanceProvider controllerRouteListenerProvider;
   public final InstanceProvider sessionRouteListenerProvider;
   public final InstanceProvider routeListenersProvider;
   /**
    * Route emitter built from the route listener group; returned by getRouter, passed to both
    * build methods, and an input of emitterHostProvider.
    */
   public final InstanceProvider filterProvider;
   public final InstanceProvider controllerResultListenerProvider;
   public final InstanceProvider resultListenersProvider;
   public final InstanceProvider resultEmitterProvider;
   public final InstanceProvider actionSourceProvider;
   public final InstanceProvider actionListenerProvider;
   public final InstanceProvider actionListenersProvider;
   public final InstanceProvider actionEmitterProvider;
   public final InstanceProvider metricsMediaListenerProvider;
   public final InstanceProvider mediaListenersProvider;
   public final InstanceProvider mediaEmitterProvider;
   public final InstanceProvider metricsPlaybackListenerProvider;
   public final InstanceProvider statePlaybackListenerProvider;
   public final InstanceProvider playbackListenersProvider;
   public final InstanceProvider playbackEmitterProvider;
   public final InstanceProvider emitterHostProvider;
   public final InstanceProvider executorBindingProvider;
   public final InstanceProvider loadRelayProvider;
   public final InstanceProvider loadVisibilityListenerProvider;
   public final InstanceProvider metricsVisibilityListenerProvider;
   public final InstanceProvider visibilityListenersProvider;
   public final InstanceProvider visibilityEmitterProvider;
   public final InstanceProvider renderListenersProvider;
   public final InstanceProvider renderEmitterProvider;
   public final InstanceProvider trackingLifecycleListenerProvider;
   public final InstanceProvider lifecycleListenersProvider;
   public final InstanceProvider lifecycleEmitterProvider;
   public final InstanceProvider metricsStatusListenerProvider;
   public final InstanceProvider controllerStatusListenerProvider;
   public final InstanceProvider statusListenersProvider;
   public final InstanceProvider statusRelayProvider;
   public final InstanceProvider trackingStatusListenerProvider;
   public final InstanceProvider trackingStatusListenersProvider;
   public final InstanceProvider statusEmitterProvider;
   public final InstanceProvider hostEventListenerProvider;
   public final InstanceProvider contentEventListenerProvider;
   public final InstanceProvider viewEventListenerProvider;
   public final InstanceProvider controllerEventListenerProvider;
   public final InstanceProvider eventListenersProvider;
   public final InstanceProvider viewEventEmitterProvider;
   public final InstanceProvider requestProvider;
   public final InstanceProvider requestInfoProvider;
   public final InstanceProvider observerListenersProvider;
   public final InstanceProvider observerEmitterProvider;
   public final InstanceProvider viewRendererProvider;
   public final InstanceProvider viewStateProvider;
   public final InstanceProvider viewOptionsProvider;
   /**
    * DelegateProvider that viewBinderProvider receives before it has a delegate; the constructor
    * sets that delegate later.
    */
   public final InstanceProvider holderStateProvider;
   public final InstanceProvider viewBinderProvider;
   public final InstanceProvider boundViewProvider;
   public final InstanceProvider hostLoadListenerProvider;
   public final InstanceProvider viewResourceProvider;
   public final InstanceProvider resourceLoaderProvider;
   public final InstanceProvider resourceListenerProvider;
   public final InstanceProvider sessionResourceListenerProvider;
   public final InstanceProvider resourceListenersProvider;
   public final InstanceProvider resourceEmitterProvider;
   public final InstanceProvider dispatchContextProvider;
   public final InstanceProvider registryProvider;
   public final InstanceProvider viewPairListenerProvider;
   public final InstanceProvider pairListenersProvider;
   public final InstanceProvider pairEmitterProvider;
   /**
    * Assigned last because its ComponentFactory takes emitters and providers from nearly every
    * group above.
    */
   public final InstanceProvider componentProvider;

   /**
    * Only wires providers: no get() call happens here, so no instance is created during
    * construction. Java rejects reading a blank final field through this before it is assigned, so
    * each statement must follow the lines that assign its inputs, and moving a line above them
    * fails to compile; the holder-state loop is the one place that needs a DelegateProvider
    * instead.
    */
   public ScreenComponent(AppModule appModule, AdComponent appScope, SdkHelper moduleInputs, ViewHolderModule viewHolderModule) {
      this.appModule = appModule;
      this.appScope = appScope;
      this.cacheMap = new base.CacheModule(5);
      // Local module used only by loggerProvider, whereas cacheMap is kept as a field because
      // three providers share it.
      EventModule eventModule = new EventModule(5);
      this.viewHolderModule = viewHolderModule;
      this.moduleInputs = moduleInputs;
      this.listenerRegistry = new ListenerRegistry(4);
      this.eventDispatcher = new com.google.android.gms.internal.ads.t_2(4);
      this.contextProvider = new ContextSourceFactory(moduleInputs);
      // Executor source built from the app context, contextProvider and process info;
      // schedulerProvider and executorBindingProvider reach it through the shared cacheMap.
      this.executorProvider = ScopedProviders.memoize(new factories.TripleInputFactory(appScope.appContextProvider, this.contextProvider, appModule.processInfoProvider, 18));
      this.schedulerProvider = ScopedProviders.memoize(new ModuleListenerFactory(this.cacheMap, this.executorProvider));
      this.clockProvider = SourceRelays.create(appModule.sessionStoreProvider, 15);
      this.configProvider = ScopedProviders.memoize(new providers.SingleInputFactory(this.contextProvider, 16));
      this.storageProvider = ScopedProviders.memoize(new factories.TripleInputFactory(appModule.timeSourceProvider, this.configProvider, DefaultFactories.INSTANCE, 5));
      this.networkProvider = BoundListeners.create(appModule.applicationProvider, this.storageProvider, 3);
      this.quotaProvider = ScopedProviders.memoize(new factories.TripleInputFactory(this.storageProvider, this.clockProvider, SecondaryDefaults.INSTANCE, 3));
      // Session provider combining clock, network, app executor, quota and retry policy.
      // sessionListenerProvider, sessionRouteListenerProvider, sessionResourceListenerProvider and
      // componentProvider all take this one provider, and the three TrackedListeners calls pass
      // the same configProvider, differing only in the trailing number.
      this.sessionProvider = ScopedProviders.memoize(new FiveInputFactory(this.clockProvider, this.networkProvider, appModule.appExecutorProvider, this.quotaProvider, appModule.retryPolicyProvider, 0));
      // This single ExecutorFactory instance is the executor argument of every listener factory
      // below that takes one.
      ExecutorFactory executorFactory = ExecutorDefaults.INSTANCE;
      this.sessionListenerProvider = TrackedListeners.create(this.sessionProvider, executorFactory, this.configProvider, 6);
      this.lifecycleProvider = new ViewHolderLifecycleFactory(viewHolderModule);
      this.handlerProvider = new LifecycleHandlerFactory(this.lifecycleProvider);
      this.loggerProvider = new ModuleListenerFactory(eventModule, this.handlerProvider);
      // Each group fills two lists for ListenerSetProvider: providers of single listeners, then
      // providers of whole collections. Every group sizes its ArrayLists to exactly the number of
      // adds that follow (2 and 3 here); adding an entry only makes the list grow past that
      // initial capacity.
      ArrayList<Object> storeListeners = new ArrayList<Object>(2);
      ArrayList<Object> storeListenerSets = new ArrayList<Object>(3);
      storeListenerSets.add(appScope.storeListenersPrimaryProvider);
      storeListenerSets.add(appScope.storeListenersSecondaryProvider);
      storeListeners.add(this.schedulerProvider);
      storeListenerSets.add(this.sessionListenerProvider);
      storeListeners.add(this.loggerProvider);
      this.multibindingProvider = new ListenerSetProvider(storeListeners, storeListenerSets);
      // Emitter over the store group; getStore and buildView resolve it, and viewRendererProvider
      // takes it as an input.
      this.adapterProvider = SetEmitters.create((ListenerSetProvider) this.multibindingProvider, 25);
      // Metrics source shared by the monitor, the metrics listeners built with BoundListeners,
      // MetricsListeners or PairedListeners, viewRendererProvider and buildView.
      this.metricsProvider = ScopedProviders.memoize(MetricsDefaults.INSTANCE);
      this.monitorProvider = BoundListeners.create(this.metricsProvider, appModule.appExecutorProvider, 8);
      this.requestConfigProvider = new RequestConfigFactory(moduleInputs);
      this.requestStateProvider = new RequestStateFactory(moduleInputs);
      this.resourceProvider = ResourceSources.create(appModule.applicationProvider, 26);
      this.statusProvider = ScopedProviders.memoize(StatusDefaults.INSTANCE);
      // Device info depends on resourceProvider and statusProvider, and renderInfoProvider depends
      // on it, so these lines must keep this order.
      this.deviceInfoProvider = ScopedProviders.memoize(new SevenInputFactory(appModule.applicationProvider, appModule.deviceStateProvider, this.resourceProvider, this.statusProvider, executorFactory, appModule.displayProvider, appModule.workerProvider, 0));
      this.renderInfoProvider = ScopedProviders.memoize(new SixInputFactory(appModule.versionProvider, appModule.flagsProvider, this.contextProvider, this.requestStateProvider, this.deviceInfoProvider, appScope.renderSettingsProvider, 10));
      this.viewConfigProvider = new ViewHolderConfigFactory(viewHolderModule);
      // Controller with fifteen inputs, including renderInfoProvider, viewConfigProvider and
      // lifecycleProvider. Six listener factories below wrap this same provider for the load,
      // click, route, result, status and event groups, and buildEventSet binds its instance to the
      // background executor.
      this.viewControllerProvider = ScopedProviders.memoize(new ViewControllerFactory(appModule.applicationProvider, executorFactory, appModule.appExecutorProvider, appModule.workerProvider, this.requestConfigProvider, this.contextProvider, appScope.controllerSettingsProvider, this.renderInfoProvider, this.viewConfigProvider, this.lifecycleProvider, appModule.scheduledExecutorProvider, appScope.controllerFlagsProvider, appModule.cacheProvider, appScope.renderSettingsProvider, appScope.controllerOptionsProvider));
      this.controllerLoadListenerProvider = new ExecutorListenerFactory(this.viewControllerProvider, executorFactory, 3);
      this.contentProvider = ScopedProviders.memoize(new PairInputFactory(this.contextProvider, appModule.contentSourceProvider, 0));
      this.contentLoadListenerProvider = new ExecutorBindingFactory(this.contentProvider, executorFactory, 11);
      // Load group: four single listeners (the appScope one, then monitor, controller and content)
      // and two appScope collections.
      ArrayList<Object> loadListeners = new ArrayList<Object>(4);
      ArrayList<Object> loadListenerSets = new ArrayList<Object>(2);
      loadListeners.add(appScope.loadListenerProvider);
      loadListenerSets.add(appScope.loadListenersPrimaryProvider);
      loadListenerSets.add(appScope.loadListenersSecondaryProvider);
      loadListeners.add(this.monitorProvider);
      loadListeners.add(this.controllerLoadListenerProvider);
      loadListeners.add(this.contentLoadListenerProvider);
      this.loadListenersProvider = new ListenerSetProvider(loadListeners, loadListenerSets);
      // loadEmitterProvider feeds loadRelayProvider, both build methods and componentProvider, so
      // the load group must be complete by this line.
      this.loadEmitterProvider = SetEmitters.create((ListenerSetProvider) this.loadListenersProvider, 26);
      // trackingProvider is passed to TrackedListeners together with visibilityTrackerProvider
      // every time. The four listeners built from that pair go to the interaction, route,
      // lifecycle and status groups and differ only in the trailing number.
      this.trackingProvider = ScopedProviders.memoize(new SixInputFactory(appModule.applicationProvider, appModule.trackerConfigProvider, appModule.packageInfoProvider, this.requestConfigProvider, this.contextProvider, appModule.versionProvider, 3));
      this.visibilityTrackerProvider = ScopedProviders.memoize(new SevenInputFactory(appModule.applicationProvider, appModule.trackerConfigProvider, this.requestConfigProvider, this.contextProvider, appModule.versionProvider, appModule.uiThreadProvider, appScope.trackingConfigProvider, 4));
      this.trackingListenerProvider = TrackedListeners.create(this.trackingProvider, executorFactory, this.visibilityTrackerProvider, 15);
      this.metricsListenerProvider = MetricsListeners.create(this.metricsProvider, appModule.appExecutorProvider, 5);
      this.signalsProvider = PairedListeners.create(appModule.signalSourceProvider, appScope.requestOptionsProvider, 3);
      this.signalsListenerProvider = SignalListeners.create(this.signalsProvider, executorFactory, 6);
      this.controllerClickListenerProvider = new PairInputFactory(this.viewControllerProvider, executorFactory, 1);
      // Interaction group: five single listeners and three collections; signalsListenerProvider
      // goes into the collection list, so ListenerSetProvider treats it as a source of several
      // listeners.
      ArrayList<Object> interactionListeners = new ArrayList<Object>(5);
      ArrayList<Object> interactionListenerSets = new ArrayList<Object>(3);
      interactionListeners.add(appScope.interactionListenerProvider);
      interactionListeners.add(appScope.interactionExtraListenerProvider);
      interactionListenerSets.add(appScope.interactionListenersPrimaryProvider);
      interactionListenerSets.add(appScope.interactionListenersSecondaryProvider);
      interactionListeners.add(this.trackingListenerProvider);
      interactionListeners.add(this.metricsListenerProvider);
      interactionListenerSets.add(this.signalsListenerProvider);
      interactionListeners.add(this.controllerClickListenerProvider);
      this.interactionListenersProvider = new ListenerSetProvider(interactionListeners, interactionListenerSets);
      this.interactionEmitterProvider = SetEmitters.create((ListenerSetProvider) this.interactionListenersProvider, 23);
      this.contentHostProvider = ScopedProviders.memoize(new QuadInputFactory(appModule.applicationProvider, this.lifecycleProvider, this.contextProvider, appModule.timeSourceProvider, 4));
      this.viewHostListenerProvider = new ViewHolderPairFactory(viewHolderModule, this.contentHostProvider, 0);
      this.trackingRouteListenerProvider = TrackedListeners.create(this.trackingProvider, executorFactory, this.visibilityTrackerProvider, 16);
      this.metricsRouteListenerProvider = MetricsListeners.create(this.metricsProvider, appModule.appExecutorProvider, 6);
      this.metricsStateListenerProvider = BoundListeners.create(this.metricsProvider, appModule.appExecutorProvider, 10);
      // The state group must exist before stateMonitorProvider, which in turn feeds
      // stateRouteListenerProvider and statePlaybackListenerProvider; the state listeners reach
      // the route and playback groups only through that monitor.
      ArrayList<Object> stateListeners = new ArrayList<Object>(1);
      ArrayList<Object> stateListenerSets = new ArrayList<Object>(1);
      stateListenerSets.add(appScope.stateListenersSourceProvider);
      stateListeners.add(this.metricsStateListenerProvider);
      this.stateListenersProvider = new ListenerSetProvider(stateListeners, stateListenerSets);
      this.stateMonitorProvider = ScopedProviders.memoize(new PairInputFactory(this.stateListenersProvider, this.contextProvider, 7));
      this.stateRouteListenerProvider = new ExecutorListenerFactory(this.stateMonitorProvider, executorFactory, 1);
      this.controllerRouteListenerProvider = new PairInputFactory(this.viewControllerProvider, executorFactory, 2);
      this.sessionRouteListenerProvider = TrackedListeners.create(this.sessionProvider, executorFactory, this.configProvider, 4);
      // Route group: seven single listeners, including the view-holder host, tracking, metrics,
      // state and controller listeners, and three collections, the last being
      // sessionRouteListenerProvider.
      ArrayList<Object> routeListeners = new ArrayList<Object>(7);
      ArrayList<Object> routeListenerSets = new ArrayList<Object>(3);
      routeListeners.add(appScope.routeListenerProvider);
      routeListeners.add(appScope.routeExtraListenerProvider);
      routeListenerSets.add(appScope.routeListenersPrimaryProvider);
      routeListenerSets.add(appScope.routeListenersSecondaryProvider);
      routeListeners.add(this.viewHostListenerProvider);
      routeListeners.add(this.trackingRouteListenerProvider);
      routeListeners.add(this.metricsRouteListenerProvider);
      routeListeners.add(this.stateRouteListenerProvider);
      routeListeners.add(this.controllerRouteListenerProvider);
      routeListenerSets.add(this.sessionRouteListenerProvider);
      this.routeListenersProvider = new ListenerSetProvider(routeListeners, routeListenerSets);
      this.filterProvider = SetEmitters.create((ListenerSetProvider) this.routeListenersProvider, 24);
      this.controllerResultListenerProvider = new ExecutorBindingFactory(this.viewControllerProvider, executorFactory, 7);
      ArrayList<Object> resultListeners = new ArrayList<Object>(1);
      ArrayList<Object> resultListenerSets = new ArrayList<Object>(1);
      resultListenerSets.add(appScope.resultListenersSourceProvider);
      resultListeners.add(this.controllerResultListenerProvider);
      this.resultListenersProvider = new ListenerSetProvider(resultListeners, resultListenerSets);
      // Result, action, media, visibility, lifecycle and pair groups go through SetRelays, while
      // store, load, interaction, route and playback go through SetEmitters. The build methods and
      // buildView cast these values to specific emitter types, so a provider yielding another type
      // would throw ClassCastException there.
      this.resultEmitterProvider = SetRelays.create((ListenerSetProvider) this.resultListenersProvider, 7);
      this.actionSourceProvider = ScopedProviders.memoize(new PairInputFactory(this.contextProvider, appModule.flagsProvider, 8));
      this.actionListenerProvider = new ExecutorBindingFactory(this.actionSourceProvider, executorFactory, 5);
      ArrayList<Object> actionListeners = new ArrayList<Object>(1);
      ArrayList<Object> actionListenerSets = new ArrayList<Object>(1);
      actionListenerSets.add(appScope.actionListenersSourceProvider);
      actionListeners.add(this.actionListenerProvider);
      this.actionListenersProvider = new ListenerSetProvider(actionListeners, actionListenerSets);
      this.actionEmitterProvider = SetRelays.create((ListenerSetProvider) this.actionListenersProvider, 9);
      this.metricsMediaListenerProvider = MetricsListeners.create(this.metricsProvider, appModule.appExecutorProvider, 7);
      ArrayList<Object> mediaListeners = new ArrayList<Object>(1);
      ArrayList<Object> mediaListenerSets = new ArrayList<Object>(1);
      mediaListenerSets.add(appScope.mediaListenersSourceProvider);
      mediaListeners.add(this.metricsMediaListenerProvider);
      this.mediaListenersProvider = new ListenerSetProvider(mediaListeners, mediaListenerSets);
      this.mediaEmitterProvider = SetRelays.create((ListenerSetProvider) this.mediaListenersProvider, 8);
      this.metricsPlaybackListenerProvider = BoundListeners.create(this.metricsProvider, appModule.appExecutorProvider, 9);
      this.statePlaybackListenerProvider = new ExecutorBindingFactory(this.stateMonitorProvider, executorFactory, 4);
      ArrayList<Object> playbackListeners = new ArrayList<Object>(2);
      ArrayList<Object> playbackListenerSets = new ArrayList<Object>(1);
      playbackListenerSets.add(appScope.playbackListenersSourceProvider);
      playbackListeners.add(this.metricsPlaybackListenerProvider);
      playbackListeners.add(this.statePlaybackListenerProvider);
      this.playbackListenersProvider = new ListenerSetProvider(playbackListeners, playbackListenerSets);
      this.playbackEmitterProvider = SetEmitters.create((ListenerSetProvider) this.playbackListenersProvider, 29);
      // The emitter host takes the route emitter and the playback emitter, so it must follow both
      // groups; hostEventListenerProvider, hostLoadListenerProvider and buildEventSet all use it.
      this.emitterHostProvider = ScopedProviders.memoize(new factories.TripleInputFactory(this.contextProvider, this.filterProvider, this.playbackEmitterProvider, 11));
      this.executorBindingProvider = ScopedProviders.memoize(new ModuleBindingFactory(this.cacheMap, this.executorProvider));
      this.loadRelayProvider = SourceRelays.create(this.loadEmitterProvider, 19);
      // Links the visibility group to the load emitter, through loadRelayProvider and the shared
      // cacheMap.
      this.loadVisibilityListenerProvider = new ModuleRelayFactory(this.cacheMap, this.loadRelayProvider);
      this.metricsVisibilityListenerProvider = PairedListeners.create(this.metricsProvider, appModule.appExecutorProvider, 5);
      ArrayList<Object> visibilityListeners = new ArrayList<Object>(2);
      ArrayList<Object> visibilityListenerSets = new ArrayList<Object>(1);
      visibilityListenerSets.add(appScope.visibilityListenersSourceProvider);
      visibilityListeners.add(this.loadVisibilityListenerProvider);
      visibilityListeners.add(this.metricsVisibilityListenerProvider);
      this.visibilityListenersProvider = new ListenerSetProvider(visibilityListeners, visibilityListenerSets);
      this.visibilityEmitterProvider = SetRelays.create((ListenerSetProvider) this.visibilityListenersProvider, 0);
      // The render group has no single listeners, only one appScope collection; the immutable
      // empty list is enough because nothing is added to it.
      List<Object> renderListeners = Collections.emptyList();
      ArrayList<Object> renderListenerSets = new ArrayList<Object>(1);
      renderListenerSets.add(appScope.renderListenersSourceProvider);
      this.renderListenersProvider = new ListenerSetProvider(renderListeners, renderListenerSets);
      this.renderEmitterProvider = ScopedProviders.memoize(new RenderEmitterFactory(this.renderListenersProvider));
      this.trackingLifecycleListenerProvider = TrackedListeners.create(this.trackingProvider, executorFactory, this.visibilityTrackerProvider, 14);
      ArrayList<Object> lifecycleListeners = new ArrayList<Object>(1);
      // The lifecycle group is the reverse case: one tracking listener and no collections.
      List<Object> lifecycleListenerSets = Collections.emptyList();
      lifecycleListeners.add(this.trackingLifecycleListenerProvider);
      this.lifecycleListenersProvider = new ListenerSetProvider(lifecycleListeners, lifecycleListenerSets);
      this.lifecycleEmitterProvider = SetRelays.create((ListenerSetProvider) this.lifecycleListenersProvider, 2);
      this.metricsStatusListenerProvider = PairedListeners.create(this.metricsProvider, appModule.appExecutorProvider, 4);
      this.controllerStatusListenerProvider = new ExecutorBindingFactory(this.viewControllerProvider, executorFactory, 6);
      ArrayList<Object> statusListeners = new ArrayList<Object>(2);
      ArrayList<Object> statusListenerSets = new ArrayList<Object>(1);
      statusListenerSets.add(appScope.statusListenersSourceProvider);
      statusListeners.add(this.metricsStatusListenerProvider);
      statusListeners.add(this.controllerStatusListenerProvider);
      this.statusListenersProvider = new ListenerSetProvider(statusListeners, statusListenerSets);
      // Status output is built in two stages: statusRelayProvider over the metrics and controller
      // status listeners, then statusEmitterProvider combining that relay with a separate
      // tracking-status group, the shared executor factory and the worker provider.
      this.statusRelayProvider = new StatusRelayFactory(this.statusListenersProvider);
      this.trackingStatusListenerProvider = TrackedListeners.create(this.trackingProvider, executorFactory, this.visibilityTrackerProvider, 13);
      ArrayList<Object> trackingStatusListeners = new ArrayList<Object>(1);
      List<Object> trackingStatusListenerSets = Collections.emptyList();
      trackingStatusListeners.add(this.trackingStatusListenerProvider);
      this.trackingStatusListenersProvider = new ListenerSetProvider(trackingStatusListeners, trackingStatusListenerSets);
      this.statusEmitterProvider = ScopedProviders.memoize(new QuadInputFactory(this.statusRelayProvider, this.trackingStatusListenersProvider, executorFactory, appModule.workerProvider, 6));
      this.hostEventListenerProvider = new ViewHolderEmitterFactory(viewHolderModule, this.emitterHostProvider, 0);
      this.contentEventListenerProvider = new ViewHolderSetFactory(viewHolderModule, this.contentHostProvider, 1);
      this.viewEventListenerProvider = new ContextBindingFactory(viewHolderModule, appScope.appContextProvider, appModule.timeSourceProvider, this.contextProvider, appScope.requestOptionsProvider);
      this.controllerEventListenerProvider = new ExecutorListenerFactory(this.viewControllerProvider, executorFactory, 4);
      // Event group: eight single listeners and five collections, mixing appScope providers with
      // host, content, view, executor-binding and controller listeners. buildEventSet assembles
      // its own list and never reads this group, so a listener added here does not appear in its
      // result.
      ArrayList<Object> eventListeners = new ArrayList<Object>(8);
      ArrayList<Object> eventListenerSets = new ArrayList<Object>(5);
      eventListeners.add(appScope.primaryEventListenerProvider);
      eventListenerSets.add(appScope.eventListenersProvider);
      eventListeners.add(appScope.secondaryEventListenerProvider);
      eventListeners.add(appScope.tertiaryEventListenerProvider);
      eventListenerSets.add(appScope.viewEventListenersProvider);
      eventListenerSets.add(appScope.sessionEventListenersProvider);
      eventListenerSets.add(appScope.sharedEventListenersProvider);
      eventListeners.add(appScope.extraEventListenerProvider);
      eventListenerSets.add(this.hostEventListenerProvider);
      eventListeners.add(this.contentEventListenerProvider);
      eventListeners.add(this.viewEventListenerProvider);
      eventListeners.add(this.executorBindingProvider);
      eventListeners.add(this.controllerEventListenerProvider);
      this.eventListenersProvider = new ListenerSetProvider(eventListeners, eventListenerSets);
      // Event emitter made by the view holder from this group; viewRendererProvider receives it,
      // while the build methods use buildEventSet instead.
      this.viewEventEmitterProvider = new ViewHolderSetFactory(viewHolderModule, this.eventListenersProvider, 0);
      this.requestProvider = new RequestSourceFactory(moduleInputs);
      this.requestInfoProvider = new RequestInfoFactory(this.contextProvider, this.requestProvider, appScope.signalSourceProvider, this.requestStateProvider, appScope.versionNameProvider);
      ArrayList<Object> observerListeners = new ArrayList<Object>(1);
      ArrayList<Object> observerListenerSets = new ArrayList<Object>(1);
      observerListenerSets.add(appScope.observerListenerSetProvider);
      observerListeners.add(appScope.observerListenerProvider);
      this.observerListenersProvider = new ListenerSetProvider(observerListeners, observerListenerSets);
      this.observerEmitterProvider = new ObserverEmitterFactory(this.observerListenersProvider);
      // The renderer takes the store, event, observer and result emitters plus metrics, so all
      // those groups are built above it; viewBinderProvider takes the renderer in turn.
      this.viewRendererProvider = new ViewRendererFactory(this.requestConfigProvider, this.contextProvider, this.adapterProvider, this.viewEventEmitterProvider, appScope.rendererConfigProvider, this.requestInfoProvider, this.metricsProvider, this.observerEmitterProvider, this.resultEmitterProvider);
      this.viewStateProvider = new ViewHolderStateFactory(viewHolderModule);
      this.viewOptionsProvider = new ViewHolderOptionsFactory(viewHolderModule);
      // The dependency loop runs from holderStateProvider to viewBinderProvider to
      // boundViewProvider and back, because the holder-state factory needs boundViewProvider.
      // Creating this empty DelegateProvider first lets the binder take it before its target
      // exists.
      this.holderStateProvider = new DelegateProvider();
      this.viewBinderProvider = new ViewBinderFactory(this.viewRendererProvider, appScope.appContextProvider, this.viewStateProvider, this.viewConfigProvider, this.lifecycleProvider, this.viewOptionsProvider, appScope.binderConfigProvider, this.actionEmitterProvider, this.holderStateProvider, appModule.appExecutorProvider);
      this.boundViewProvider = new ViewHolderBinderFactory(viewHolderModule, this.viewBinderProvider);
      // The holder state is bound after the binder, which depends on it, has been created.
      DelegateProvider.setDelegate(this.holderStateProvider, new FiveInputFactory(appScope.appContextProvider, appScope.delegateConfigProvider, appScope.requestOptionsProvider, this.boundViewProvider, appModule.packageInfoProvider, 13));
      this.hostLoadListenerProvider = new ViewHolderEmitterFactory(viewHolderModule, this.emitterHostProvider, 1);
      this.viewResourceProvider = new ViewHolderResourceFactory(viewHolderModule, appModule.applicationProvider, appScope.requestOptionsProvider);
      this.resourceLoaderProvider = ScopedProviders.memoize(new providers.SingleInputFactory(this.viewResourceProvider, 17));
      this.resourceListenerProvider = new ListenerBindingFactory(viewHolderModule, this.resourceLoaderProvider, executorFactory);
      this.sessionResourceListenerProvider = TrackedListeners.create(this.sessionProvider, executorFactory, this.configProvider, 7);
      ArrayList<Object> resourceListeners = new ArrayList<Object>(1);
      ArrayList<Object> resourceListenerSets = new ArrayList<Object>(3);
      resourceListenerSets.add(appScope.resourceListenersSourceProvider);
      // Resource group: one single listener and three collections, of which
      // hostLoadListenerProvider, built over the emitter host, and sessionResourceListenerProvider
      // come from this component.
      resourceListenerSets.add(this.hostLoadListenerProvider);
      resourceListeners.add(this.resourceListenerProvider);
      resourceListenerSets.add(this.sessionResourceListenerProvider);
      this.resourceListenersProvider = new ListenerSetProvider(resourceListeners, resourceListenerSets);
      // The resource emitter takes the group directly through a TripleInputFactory instead of
      // SetEmitters or SetRelays.
      this.resourceEmitterProvider = ScopedProviders.memoize(new factories.TripleInputFactory(appScope.appContextProvider, this.resourceListenersProvider, this.contextProvider, 19));
      // The dispatch context wraps eventDispatcher and must precede registryProvider, which
      // combines listenerRegistry with it; componentProvider takes both.
      this.dispatchContextProvider = ScopedProviders.memoize(new ContextBindingFactory(this.eventDispatcher, appScope.appContextProvider, appModule.timeSourceProvider, this.contextProvider, appModule.dispatchConfigProvider));
      this.registryProvider = ScopedProviders.memoize(new ListenerBindingFactory(this.listenerRegistry, appScope.appContextProvider, this.dispatchContextProvider));
      this.viewPairListenerProvider = new ViewHolderPairFactory(viewHolderModule, appScope.pairSourceProvider, 1);
      ArrayList<Object> pairListeners = new ArrayList<Object>(1);
      ArrayList<Object> pairListenerSets = new ArrayList<Object>(1);
      pairListenerSets.add(appScope.pairListenersSourceProvider);
      pairListeners.add(this.viewPairListenerProvider);
      this.pairListenersProvider = new ListenerSetProvider(pairListeners, pairListenerSets);
      this.pairEmitterProvider = SetRelays.create((ListenerSetProvider) this.pairListenersProvider, 1);
      // Component factory with nineteen inputs, among them the interaction, load, visibility,
      // resource, pair and media emitters, the session, registry and dispatch providers, and
      // device info and status.
      this.componentProvider = ScopedProviders.memoize(new ComponentFactory(this.interactionEmitterProvider, this.loadEmitterProvider, appScope.componentConfigProvider, this.visibilityEmitterProvider, appScope.metadataEmitterProvider, appModule.appExecutorProvider, this.resourceEmitterProvider, this.sessionProvider, this.registryProvider, this.dispatchContextProvider, appModule.scheduledExecutorProvider, this.pairEmitterProvider, appModule.versionProvider, appModule.flagsProvider, appModule.packageInfoProvider, appModule.uiThreadProvider,
            this.mediaEmitterProvider, this.deviceInfoProvider, this.statusProvider, 2));
   }

   /**
    * Resolves ten values in argument order: nine from providers, including the appScope metadata
    * emitter, and one from buildEventSet, which builds a fresh listener set on each call. Each
    * value is cast to the parameter type of the constructor, so a provider yielding another type
    * throws ClassCastException here.
    */
   @Override
   public final Snapshot buildSnapshot() {
      return new Snapshot((InteractionEmitter)this.interactionEmitterProvider.get(), (MediaEmitter)this.mediaEmitterProvider.get(), (RouteEmitter)this.filterProvider.get(), (LoadEmitter)this.loadEmitterProvider.get(), this.buildEventSet(), (MetadataEmitter)this.appScope.metadataEmitterProvider.get(), (VisibilityEmitter)this.visibilityEmitterProvider.get(), (RenderEmitter)this.renderEmitterProvider.get(), (LifecycleEmitter)this.lifecycleEmitterProvider.get(), (StatusEmitter)this.statusEmitterProvider.get());
   }

   /**
    * Takes the same ten values in the same order as buildSnapshot, and only the constructed type
    * differs, so a change to one argument list generally needs the same change here.
    */
   @Override
   public final Preview buildPreview() {
      return new Preview((InteractionEmitter)this.interactionEmitterProvider.get(), (MediaEmitter)this.mediaEmitterProvider.get(), (RouteEmitter)this.filterProvider.get(), (LoadEmitter)this.loadEmitterProvider.get(), this.buildEventSet(), (MetadataEmitter)this.appScope.metadataEmitterProvider.get(), (VisibilityEmitter)this.visibilityEmitterProvider.get(), (RenderEmitter)this.renderEmitterProvider.get(), (LifecycleEmitter)this.lifecycleEmitterProvider.get(), (StatusEmitter)this.statusEmitterProvider.get());
   }

   /**
    * Assembles a BoundViewHandle from ViewParams plus view-holder, session, action, lazy
    * holder-state and executor values. Each checked input that is null raises NullPointerException
    * with the given message before any handle is built, while viewOptions, viewState and
    * requestKey are passed on unchecked.
    */
   @Override
   public final ViewHandle buildView() {
      RequestSpec requestSpec = (RequestSpec)this.moduleInputs.requestSpec;
      Objects.requireNonNull(requestSpec, "Cannot return null from a non-@Nullable @Provides method");
      RequestConfig requestConfig = (RequestConfig)this.moduleInputs.requestConfig;
      Objects.requireNonNull(requestConfig, "Cannot return null from a non-@Nullable @Provides method");
      // Uses the same StoreEmitter provider as getStore, and an event emitter built separately by
      // buildEventSet for this call.
      StoreEmitter storeEmitter = (StoreEmitter)this.adapterProvider.get();
      EventEmitter eventEmitter = this.buildEventSet();
      RequestTracker requestTracker = this.appScope.sharedModule.requestTracker;
      // requestConfig is read from moduleInputs a second time for RequestInfo, with its own null
      // check.
      RequestConfig infoConfig = (RequestConfig)this.moduleInputs.requestConfig;
      Objects.requireNonNull(infoConfig, "Cannot return null from a non-@Nullable @Provides method");
      String requestKey = (String)this.moduleInputs.requestKey;
      SignalSource signalSource = (SignalSource)this.appScope.signalSourceProvider.get();
      RequestDetails requestDetails = this.moduleInputs.requestDetails();
      String versionName = (String)this.appScope.versionNameProvider.get();
      RequestInfo requestInfo = new RequestInfo(infoConfig, requestKey, signalSource, requestDetails, versionName);
      MetricsTracker metricsTracker = (MetricsTracker)this.metricsProvider.get();
      // Capacity 2 matches the two calls below: the shared viewListeners collection, then the
      // health monitor bound to the background executor.
      ListenerSetBuilder builder = new ListenerSetBuilder(2);
      builder.addAll(this.appScope.sharedModule.viewListeners);
      Monitor monitor = (Monitor)this.appScope.healthMonitorProvider.get();
      TaskExecutor backgroundExecutor = ExecutorPool.BACKGROUND;
      Objects.requireNonNull(backgroundExecutor, "Cannot return null from a non-@Nullable @Provides method");
      builder.add(new ListenerBinding(monitor, backgroundExecutor));
      ListenerSet listenerSet = builder.build();
      // The resulting ListenerSet is wrapped in a BindingEmitter, which becomes the eighth
      // ViewParams argument.
      BindingEmitter bindingEmitter = new BindingEmitter(listenerSet);
      ResultEmitter resultEmitter = (ResultEmitter)this.resultEmitterProvider.get();
      ViewParams viewParams = new ViewParams(requestSpec, requestConfig, storeEmitter, eventEmitter, requestTracker, requestInfo, metricsTracker, bindingEmitter, resultEmitter);
      Context context = (Context)this.appScope.appContextProvider.get();
      ViewRequest viewRequest = this.viewHolderModule.viewRequest;
      Objects.requireNonNull(viewRequest, "Cannot return null from a non-@Nullable @Provides method");
      View view = this.viewHolderModule.view;
      Objects.requireNonNull(view, "Cannot return null from a non-@Nullable @Provides method");
      ViewOptions viewOptions = this.viewHolderModule.viewOptions;
      ViewState viewState = this.viewHolderModule.viewState;
      SessionInfo sessionInfo = (SessionInfo)this.appScope.sessionModule.sessionInfo;
      Objects.requireNonNull(sessionInfo, "Cannot return null from a non-@Nullable @Provides method");
      ActionEmitter actionEmitter = (ActionEmitter)this.actionEmitterProvider.get();
      // holderStateProvider is wrapped with ScopedProviders.lazy and passed on as is; buildView
      // calls no get() on it, so the delegate set in the constructor is not resolved here.
      LazyValue holderState = ScopedProviders.lazy(this.holderStateProvider);
      Executor executor = (Executor)this.appModule.appExecutorProvider.get();
      return new BoundViewHandle(viewParams, context, viewRequest, view, viewOptions, viewState, sessionInfo, actionEmitter, holderState, executor);
   }

   /**
    * Builds an event ListenerSet directly from appScope providers, the sharedModule event
    * listeners and this component's emitter host, content host, executor binding and controller,
    * pairing each single listener with an executor. viewHolderModule then wraps the set as an
    * EventEmitter. Nothing is cached, so both build methods and buildView each get their own set.
    */
   public final EventEmitter buildEventSet() {
      // 13 equals the number of add and addAll calls that follow.
      ListenerSetBuilder builder = new ListenerSetBuilder(13);
      builder.add((ListenerBinding)this.appScope.primaryEventListenerProvider.get());
      builder.addAll((Iterable)this.appScope.eventListenersProvider.get());
      builder.add((ListenerBinding)this.appScope.secondaryEventListenerProvider.get());
      builder.add((ListenerBinding)this.appScope.tertiaryEventListenerProvider.get());
      SignalListener signalListener = (SignalListener)this.appScope.signalListenerProvider.get();
      TaskExecutor backgroundExecutor = ExecutorPool.BACKGROUND;
      Objects.requireNonNull(backgroundExecutor, "Cannot return null from a non-@Nullable @Provides method");
      // ListenerSets.bind pairs the signal listener with the background executor; a null result
      // raises NullPointerException instead of being added.
      Set signalBindings = listeners.ListenerSets.bind(signalListener, backgroundExecutor);
      Objects.requireNonNull(signalBindings, "Cannot return null from a non-@Nullable @Provides method");
      builder.addAll(signalBindings);
      builder.addAll(this.appScope.sharedModule.eventListeners);
      // An empty set, so this addAll contributes no listeners.
      Set emptyBindings = Collections.emptySet();
      Objects.requireNonNull(emptyBindings, "Cannot return null from a non-@Nullable @Provides method");
      builder.addAll(emptyBindings);
      builder.add((ListenerBinding)this.appScope.extraEventListenerProvider.get());
      // Executors differ per listener: the emitter host runs with MAIN, the content host with
      // CALLBACK, and the view controller with the BACKGROUND value checked above.
      EmitterHost emitterHost = (EmitterHost)this.emitterHostProvider.get();
      Set hostBindings = Collections.singleton(new ListenerBinding(emitterHost, ExecutorPool.MAIN));
      Objects.requireNonNull(hostBindings, "Cannot return null from a non-@Nullable @Provides method");
      builder.addAll(hostBindings);
      ContentHost contentHost = (ContentHost)this.contentHostProvider.get();
      builder.add(new ListenerBinding(contentHost, ExecutorPool.CALLBACK));
      Context context = (Context)this.appScope.appContextProvider.get();
      VersionInfo versionInfo = (VersionInfo)this.appModule.versionModule.versionInfo;
      Objects.requireNonNull(versionInfo, "Cannot return null from a non-@Nullable @Provides method");
      RequestConfig requestConfig = (RequestConfig)this.moduleInputs.requestConfig;
      Objects.requireNonNull(requestConfig, "Cannot return null from a non-@Nullable @Provides method");
      // The binding is built from the app context, version info, request config and the app build
      // config; a null version info or request config stops the build with NullPointerException.
      builder.add(ViewHolderModule.createBinding(context, versionInfo, requestConfig, BuildConfigs.from(this.appScope.buildConfig)));
      builder.add((ListenerBinding)this.executorBindingProvider.get());
      ViewController viewController = (ViewController)this.viewControllerProvider.get();
      builder.add(new ListenerBinding(viewController, backgroundExecutor));
      ListenerSet listenerSet = builder.build();
      // The view holder, not this component, turns the set into the returned EventEmitter.
      return this.viewHolderModule.createEventEmitter(listenerSet);
   }

   /**
    * Same provider that buildView reads for its StoreEmitter.
    */
   @Override
   public final StoreEmitter getStore() {
      return (StoreEmitter)this.adapterProvider.get();
   }

   /**
    * filterProvider holds the emitter built from the route listener group.
    */
   @Override
   public final RouteEmitter getRouter() {
      return (RouteEmitter)this.filterProvider.get();
   }
}
