/*
 * Assembles, inside its constructor, the provider graph for one ad load from an app-level module,
 * a runtime component, an SdkHelper and an SdkContext, and keeps most nodes as public final
 * fields. Providers built directly from those arguments are wrapped and combined with helpers such
 * as Memoizer, Delays, Tuples, Sequencer, Grouper and FutureCombiner. Groups of them are gathered
 * into ProviderList pairs that feed the top-level providers through ProviderFactory, Rankers or a
 * dedicated factory. The constructor calls get on none of them; the create and provide methods
 * later call get on the finished providers and cast each value to the type they return. Several
 * nodes, such as contextProvider, frozenAd, requestFactory and listenerSource, are shared by many
 * branches, so the same provider object is handed to every consumer.
 */
package app.ads3;

import android.content.Context;

import factories.SingleProvider;
import providers.DelegatingProvider;
import scope.ScopeHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/* Builds the provider graph for one ad load in the constructor and exposes the built objects. */
public final class AdLoaderComponent extends ComponentBase {
  /**
   * Kept so that createLoader can read adGate and sdkEnvironment after construction; the
   * constructor itself reads every other app-level input directly from the loaderDeps parameter.
   */
  public final AppModule appModule;
  /**
   * Read after construction by createRequest, createSession and createLoader for adFlow,
   * baseModule, requestCache, sessionId, headerSource and appContextProvider.
   */
  public final AdRuntimeComponent runtimeComponent;
  /**
   * One holder shared by stateScopeListener, hostScopeListener and signalsScopeListener, so all
   * three scope listeners are built over the same object.
   */
  public final ScopeHolder scopeHolder;
  /**
   * Supplies task, responseInfo, adJson and getRequestContext to createLoader; the constructor
   * also passes it to ContextProvider, AdLoadRequestFactory, RequestInfoFactory and ResultFactory.
   */
  public final SdkHelper sdkHelper;
  /**
   * Passed as componentBinder to the module factories below; createLoader reads its broadcaster
   * and registry and passes the listener source to its collectListeners method.
   */
  public final SdkContext sdkContext;
  /**
   * Handed only to the ScopedListenerFactory behind registryBinding.
   */
  public final ListenerRegistry listenerRegistry;
  /**
   * Handed only to the RequestBindingFactory behind adapterRequestBinding.
   */
  public final com.google.android.gms.internal.ads.t_2 internalModule;
  /**
   * Not passed through Memoizer here, yet handed to many downstream factories, so every one of
   * them receives this same ContextProvider object.
   */
  public final Provider contextProvider;
  public final Provider appContextBinding;
  public final Provider stateScopeListener;
  public final Provider delayedSettings;
  public final Provider singleContext;
  public final Provider loaderBinding;
  public final Provider loaderTuple;
  public final Provider responseBinding;
  public final Provider requestFactory;
  public final Provider stateRequestListener;
  public final Provider contextModule;
  public final Provider adapterProvider;
  public final Provider stateAdapterListener;
  public final Provider stateParts;
  public final Provider stateProvider;
  /**
   * Read by the adConfig tuple, several Grouper, Tuples and FutureCombiner nodes, and directly by
   * createLoader as the AdConfigHolder placed in the loader request.
   */
  public final Provider adHolder;
  public final Provider adConfig;
  public final Provider adLoadRequest;
  public final Provider requestInfo;
  public final Provider requestWrapper;
  public final Provider resultDispatcher;
  public final Provider callLoader;
  public final Provider observerBinding;
  public final Provider eventCoordinator;
  /**
   * Shared input of six listener wrappers (render, load, config, request-config, host and
   * impression), each built over this one Memoizer.memoize result.
   */
  public final Provider frozenAd;
  public final Provider renderFrozenAdListener;
  public final Provider licenses;
  public final Provider renderLicenseListener;
  public final Provider clientEvents;
  public final Provider promotionEvents;
  public final Provider loadClientListener;
  public final Provider loadExtrasListener;
  public final Provider extrasListener;
  public final Provider extrasParts;
  public final Provider extrasBinding;
  public final Provider loadExtrasBridge;
  public final Provider loadFrozenAdListener;
  public final Provider loadRequestListener;
  public final Provider moduleContextBinding;
  public final Provider loadContextListener;
  public final Provider settingsParts;
  public final Provider settingsProvider;
  public final Provider resultProvider;
  /**
   * Read by renderResultListener, beaconSourceListener, impressionSourceListener and
   * displaySourceListener, and by createLoader, which hands its value to
   * sdkContext.collectListeners.
   */
  public final Provider listenerSource;
  public final Provider renderResultListener;
  public final Provider adUnitProvider;
  public final Provider moduleSettings;
  public final Provider adapterListenerProvider;
  public final Provider renderAdapterListener;
  public final Provider renderParts;
  public final Provider renderProvider;
  public final Provider configClientListener;
  public final Provider configExtrasListener;
  public final Provider signalFutures;
  public final Provider configSignalListener;
  public final Provider configFrozenAdListener;
  public final Provider configParts;
  public final Provider configProvider;
  public final Provider requestConfigListener;
  public final Provider requestConfigParts;
  public final Provider requestConfigProvider;
  public final Provider connectivityBinding;
  public final Provider timerConnectivityListener;
  public final Provider timerParts;
  public final Provider timerProvider;
  public final Provider optionsExtrasListener;
  public final Provider optionsParts;
  public final Provider optionsProvider;
  public final Provider hostScopeListener;
  public final Provider hostFrozenAdListener;
  public final Provider hostContextListener;
  public final Provider hostRequestListener;
  public final Provider hostParts;
  public final Provider hostProvider;
  /**
   * Built by Delays.delay over renderProvider, so its assignment has to stay after
   * renderProvider's; signalsScopeListener and createLoader read it.
   */
  public final Provider stateCache;
  public final Provider signalsScopeListener;
  public final Provider signalsExtrasListener;
  public final Provider signalsRequestListener;
  public final Provider signalsContextListener;
  public final Provider signalsParts;
  public final Provider signalsProvider;
  public final Provider signalListParts;
  public final Provider signalListProvider;
  public final Provider beaconClientListener;
  public final Provider beaconSourceListener;
  public final Provider beaconParts;
  public final Provider beaconProvider;
  public final Provider impressionExtrasListener;
  public final Provider impressionFrozenAdListener;
  public final Provider impressionSourceListener;
  public final Provider rendererListener;
  public final Provider impressionRendererListener;
  public final Provider impressionParts;
  public final Provider impressionProvider;
  public final Provider sessionClientListener;
  public final Provider sessionParts;
  public final Provider sessionProvider;
  public final Provider stateWrapper;
  public final Provider watchStateListener;
  public final Provider watchRendererListener;
  public final Provider watchParts;
  public final Provider watchProvider;
  public final Provider watcherProvider;
  public final Provider displayRequestListener;
  public final Provider displaySourceListener;
  public final Provider displayParts;
  public final Provider displayBinding;
  public final Provider adapterRequestBinding;
  public final Provider registryBinding;
  public final Provider displayClockListener;
  public final Provider displayExtrasParts;
  public final Provider displayExtrasProvider;
  public final Provider displayProvider;


  /**
   * Assignments follow the dependency graph: each provider is built only after every field it
   * takes as input, so any reordering must keep each input assigned above its first use.
   */
  public AdLoaderComponent(AppModule loaderDeps, AdRuntimeComponent hostModule, SdkHelper uiBinder, SdkContext componentBinder)
  {
    this.appModule = loaderDeps;
    this.runtimeComponent = hostModule;
    this.scopeHolder = new ScopeHolder(5);
    // Local and used only by stateAdapterListener; unlike scopeHolder it is not stored in a field.
    ChainHolder chainHead = new ChainHolder(5);
    this.sdkHelper = uiBinder;
    this.sdkContext = componentBinder;
    this.listenerRegistry = new ListenerRegistry(4);
    this.internalModule = new com.google.android.gms.internal.ads.t_2(4);
    this.contextProvider = new ContextProvider(uiBinder);
    // Combines the host's application context provider with contextProvider and the app time
    // source; stateScopeListener and hostScopeListener both take this one node.
    this.appContextBinding = Memoizer.memoize(new DelegatingProvider(hostModule.appContextProvider, this.contextProvider, loaderDeps.timeSource, 18));
    this.stateScopeListener = Memoizer.memoize(new Chain(this.scopeHolder, this.appContextBinding));
    // Shared by responseBinding and requestFactory, so both see the same delayed settings wrapper.
    this.delayedSettings = Delays.delay(loaderDeps.settingsSource, 15);
    this.singleContext = Memoizer.memoize(new SingleProvider(this.contextProvider, 16));
    this.loaderBinding = Memoizer.memoize(new DelegatingProvider(loaderDeps.uiExecutor, this.singleContext, LoaderDefaults.INSTANCE, 5));
    this.loaderTuple = Tuples.tuple(loaderDeps.backgroundExecutor, this.loaderBinding, 3);
    this.responseBinding =
        Memoizer.memoize(new DelegatingProvider(this.loaderBinding, this.delayedSettings, ResponseDefaults.INSTANCE, 3));
    // Needs the delayed settings, loaderTuple (background executor plus loaderBinding), the clock,
    // responseBinding and the request limits, so all four nodes it takes from this component come
    // first; it is later paired with singleContext by Sequencer for the state, load, signals and
    // display lists.
    this.requestFactory =
        Memoizer.memoize(new FactoryProvider(this.delayedSettings, this.loaderTuple,
            loaderDeps.clock, this.responseBinding, loaderDeps.requestLimits, 0));
    this.stateRequestListener =
        Sequencer.sequence(this.requestFactory, ExecutorDefaults.INSTANCE, this.singleContext, 6);
    // Not memoized here and reused by adapterProvider, frozenAd and moduleContextBinding.
    this.contextModule = new ContextModuleFactory(componentBinder);
    this.adapterProvider = new AdapterFactory(this.contextModule);
    this.stateAdapterListener = new Chain(chainHead, this.adapterProvider);
    // Each provider list takes single contributions first and set contributions second.
    ArrayList adLoaderParts = new ArrayList(2);
    // Capacities match what is added: adLoaderParts receives stateScopeListener and
    // stateAdapterListener (2) and adViewParts the host's two sets plus stateRequestListener (3);
    // interleaving the adds across the two lists changes neither list's order.
    ArrayList adViewParts = new ArrayList(3);
    adViewParts.add(hostModule.stateListenerSet);
    adViewParts.add(hostModule.stateObserverSet);
    adLoaderParts.add(this.stateScopeListener);
    adViewParts.add(this.stateRequestListener);
    adLoaderParts.add(this.stateAdapterListener);
    this.stateParts =
        new ProviderList(adLoaderParts, adViewParts);
    // The value createLoader and provideState read as AdHeader; stateWrapper later wraps this same
    // provider for the watch list.
    this.stateProvider = ProviderFactory.create((ProviderList) this.stateParts, 25);
    this.adHolder = Memoizer.memoize(ConfigHolderFactory.INSTANCE);
    // Pairs adHolder with the clock and joins the render list's single contributions.
    this.adConfig =
        Tuples.tuple(this.adHolder, loaderDeps.clock, 8);
    this.adLoadRequest = new AdLoadRequestFactory(uiBinder);
    this.requestInfo = new RequestInfoFactory(uiBinder);
    this.requestWrapper = Wraps.wrap(loaderDeps.backgroundExecutor, 26);
    this.resultDispatcher = Memoizer.memoize(DispatcherFactory.INSTANCE);
    // callLoader is reused by observerBinding and displayProvider, and resultDispatcher likewise
    // goes into both callLoader and displayProvider.
    this.callLoader =
        Memoizer.memoize(new CompositeFactory(loaderDeps.backgroundExecutor, loaderDeps
                .sdkVersion, this.requestWrapper, this.resultDispatcher, ExecutorDefaults.INSTANCE,
            loaderDeps.deviceInfo, loaderDeps.scheduler, 0));
    this.observerBinding = Memoizer.memoize(new ObserverFactory(loaderDeps.networkMonitor,
            loaderDeps.connectivity, this.contextProvider, this.requestInfo, this.callLoader,
            hostModule.adUnitConfig, 10));
    this.eventCoordinator = new EventCoordinatorFactory(componentBinder);
    // Takes adLoadRequest, contextProvider, observerBinding, eventCoordinator and contextModule
    // from this component plus host and app inputs, so it must follow all of them.
    this.frozenAd =
        Memoizer.memoize(new FrozenAdFactory(loaderDeps.backgroundExecutor,
            ExecutorDefaults.INSTANCE, loaderDeps.clock, loaderDeps.scheduler, this.adLoadRequest,
            this.contextProvider, hostModule.adSizeProvider, this.observerBinding, this.eventCoordinator, this.contextModule,
            loaderDeps.appSettings, hostModule.requestOptions, loaderDeps.consentState,
            hostModule.adUnitConfig, hostModule.adListenerSet));
    this.renderFrozenAdListener = new BridgeFactory(this.frozenAd, ExecutorDefaults.INSTANCE, 3);
    this.licenses = Memoizer.memoize(
        new BindingFactory(this.contextProvider, loaderDeps.licenseSource, 0));
    this.renderLicenseListener = new ListenerFactory(this.licenses, ExecutorDefaults.INSTANCE, 11);
    // clientEvents and promotionEvents are paired by Sequencer four times below, for the load,
    // config, beacon and session lists, each call with a different last argument.
    this.clientEvents = Memoizer.memoize(new ObserverFactory(
        loaderDeps.backgroundExecutor, loaderDeps.packageInfo, loaderDeps.appInfo,
        this.adLoadRequest, this.contextProvider, loaderDeps.networkMonitor, 3));
    this.promotionEvents = Memoizer.memoize(new CompositeFactory(loaderDeps.backgroundExecutor,
        loaderDeps.packageInfo, this.adLoadRequest, this.contextProvider,
        loaderDeps.networkMonitor, loaderDeps.userAgent,
        hostModule.adFormat, 4));
    this.loadClientListener = Sequencer.sequence(this.clientEvents, ExecutorDefaults.INSTANCE, this.promotionEvents, 16);
    // loadExtrasListener and extrasListener take the same two inputs, adHolder and the clock, but
    // through Grouper and Tuples respectively.
    this.loadExtrasListener = Grouper.group(this.adHolder,
        loaderDeps.clock, 6);
    this.extrasListener = Tuples.tuple(this.adHolder,
        loaderDeps.clock, 10);
    ArrayList extrasItems = new ArrayList(1);
    ArrayList extrasSets = new ArrayList(1);
    extrasSets.add(hostModule.extrasListenerSet);
    extrasItems.add(this.extrasListener);
    this.extrasParts =
        new ProviderList(extrasItems, extrasSets);
    // Takes the extras ProviderList itself rather than a ProviderFactory or Rankers result,
    // together with contextProvider.
    this.extrasBinding =
        Memoizer.memoize(new BindingFactory(this.extrasParts, this.contextProvider, 7));
    this.loadExtrasBridge = new BridgeFactory(this.extrasBinding, ExecutorDefaults.INSTANCE, 1);
    this.loadFrozenAdListener = new BindingFactory(this.frozenAd, ExecutorDefaults.INSTANCE, 2);
    this.loadRequestListener = Sequencer.sequence(this.requestFactory, ExecutorDefaults.INSTANCE, this.singleContext, 4);
    this.moduleContextBinding =
        Memoizer.memoize(new FactoryProvider(loaderDeps.backgroundExecutor,
            this.contextModule, this.contextProvider, loaderDeps.uiExecutor, ContextDefaults.INSTANCE, 2));
    this.loadContextListener = new ModuleBindingFactory(componentBinder, this.moduleContextBinding, 1);
    // Seven single contributions (two host lists, then the client, extras, extras-bridge,
    // frozen-ad and context listeners) and three set contributions (two host sets, then
    // loadRequestListener) match the capacities.
    ArrayList adLoadResultParts = new ArrayList(7);
    ArrayList renderResultParts = new ArrayList(3);
    adLoadResultParts.add(hostModule.loadListeners);
    adLoadResultParts.add(hostModule.loadObservers);
    renderResultParts.add(hostModule.loadListenerSet);
    renderResultParts.add(hostModule.loadObserverSet);
    adLoadResultParts.add(this.loadClientListener);
    adLoadResultParts.add(this.loadExtrasListener);
    adLoadResultParts.add(this.loadExtrasBridge);
    adLoadResultParts.add(this.loadFrozenAdListener);
    renderResultParts.add(this.loadRequestListener);
    adLoadResultParts.add(this.loadContextListener);
    this.settingsParts =
        new ProviderList(adLoadResultParts,
            renderResultParts);
    // listenerSource is built on this provider, so the whole settings list has to be complete
    // before listenerSource and the four observers that read it.
    this.settingsProvider = ProviderFactory.create((ProviderList) this.settingsParts, 24);
    this.resultProvider = new ResultFactory(uiBinder);
    this.listenerSource =
        Memoizer.memoize(new FactoryProvider(this.settingsProvider,
            this.contextProvider, loaderDeps.scheduler, ExecutorDefaults.INSTANCE, this.resultProvider, 1));
    this.renderResultListener =
        new ModuleListenerFactory(componentBinder, this.listenerSource, 2);
    // Starts the chain adUnitProvider, adapterListenerProvider, renderAdapterListener;
    // createLoader also reads adapterListenerProvider directly.
    this.adUnitProvider =
        new AdUnitFactory(componentBinder, loaderDeps.backgroundExecutor,
            hostModule.adUnitId);
    this.moduleSettings = new ModuleSettingsFactory(componentBinder);
    this.adapterListenerProvider =
        Memoizer.memoize(new FactoryProvider(
            this.adUnitProvider, loaderDeps.backgroundExecutor, loaderDeps.webViewFactory, this.moduleSettings,
            ContextDefaults.INSTANCE, 3));
    this.renderAdapterListener =
        new ScopedListenerFactory(componentBinder, this.adapterListenerProvider, ExecutorDefaults.INSTANCE);
    // Six single contributions (two host lists, adConfig and the frozen-ad, license and adapter
    // listeners) and three set contributions (two host sets and renderResultListener).
    ArrayList adFactoryParts = new ArrayList(6);
    ArrayList adHandlerParts = new ArrayList(3);
    adFactoryParts.add(hostModule.renderListeners);
    adHandlerParts.add(hostModule.renderListenerSet);
    adHandlerParts.add(hostModule.renderObserverSet);
    adFactoryParts.add(hostModule.renderObservers);
    adFactoryParts.add(this.adConfig);
    adFactoryParts.add(this.renderFrozenAdListener);
    adFactoryParts.add(this.renderLicenseListener);
    adHandlerParts.add(this.renderResultListener);
    adFactoryParts.add(this.renderAdapterListener);
    this.renderParts =
        new ProviderList(adFactoryParts,
            adHandlerParts);
    // Read by createRequest and createSession, wrapped by stateCache, and passed to
    // displayProvider.
    this.renderProvider = ProviderFactory.create((ProviderList) this.renderParts, 26);
    this.configClientListener = Sequencer.sequence(this.clientEvents, ExecutorDefaults.INSTANCE, this.promotionEvents, 15);
    this.configExtrasListener =
        Grouper.group(this.adHolder, loaderDeps.clock, 5);
    // Combines the signal collector with the host's ad unit id; Batches then turns it into the
    // config list's only set contribution built here.
    this.signalFutures = FutureCombiner.combineFutures(
        loaderDeps.signalCollector, hostModule.adUnitId, 3);
    this.configSignalListener = Batches.batch(this.signalFutures, ExecutorDefaults.INSTANCE, 6);
    this.configFrozenAdListener = new BindingFactory(this.frozenAd, ExecutorDefaults.INSTANCE, 1);
    // Five single contributions and three set contributions, again matching the adds below.
    ArrayList adEventParts = new ArrayList(5);
    ArrayList showResultParts = new ArrayList(3);
    adEventParts.add(hostModule.configListeners);
    adEventParts.add(hostModule.configObservers);
    showResultParts.add(hostModule.configListenerSet);
    showResultParts.add(hostModule.configObserverSet);
    adEventParts.add(this.configClientListener);
    adEventParts.add(this.configExtrasListener);
    showResultParts.add(this.configSignalListener);
    adEventParts.add(this.configFrozenAdListener);
    this.configParts =
        new ProviderList(adEventParts,
            showResultParts);
    // Read by createRequest, createSession and provideConfig, and passed to displayProvider.
    this.configProvider = ProviderFactory.create((ProviderList) this.configParts, 23);
    this.requestConfigListener = new ListenerFactory(this.frozenAd, ExecutorDefaults.INSTANCE, 7);
    // One frozen-ad listener and one host set; the ranked result is read only by createLoader.
    ArrayList adStateParts = new ArrayList(1);
    ArrayList adSettingsParts = new ArrayList(1);
    adSettingsParts.add(hostModule.requestConfigListenerSet);
    adStateParts.add(this.requestConfigListener);
    this.requestConfigParts =
        new ProviderList(adStateParts,
            adSettingsParts);
    this.requestConfigProvider = Rankers.rank((ProviderList) this.requestConfigParts, 7);
    this.connectivityBinding = Memoizer.memoize(
        new BindingFactory(this.contextProvider, loaderDeps.connectivity, 8));
    this.timerConnectivityListener = new ListenerFactory(this.connectivityBinding, ExecutorDefaults.INSTANCE, 5);
    // One connectivity listener and one host set; timerProvider is read only by provideTimer.
    ArrayList adHeaderParts = new ArrayList(1);
    ArrayList adTimerParts = new ArrayList(1);
    adTimerParts.add(hostModule.timerListenerSet);
    adHeaderParts.add(this.timerConnectivityListener);
    this.timerParts =
        new ProviderList(adHeaderParts,
            adTimerParts);
    this.timerProvider = Rankers.rank((ProviderList) this.timerParts, 9);
    this.optionsExtrasListener =
        Grouper.group(this.adHolder, loaderDeps.clock, 7);
    // One Grouper listener over adHolder and the clock and one host set; optionsProvider goes to
    // createRequest, createSession and displayProvider.
    ArrayList adOptionsParts = new ArrayList(1);
    ArrayList adMediaViewParts = new ArrayList(1);
    adMediaViewParts.add(hostModule.optionsListenerSet);
    adOptionsParts.add(this.optionsExtrasListener);
    this.optionsParts =
        new ProviderList(adOptionsParts,
            adMediaViewParts);
    this.optionsProvider = Rankers.rank((ProviderList) this.optionsParts, 8);
    this.hostScopeListener =
        Memoizer.memoize(new ScopedFactory(this.scopeHolder, this.appContextBinding));
    this.hostFrozenAdListener = new BridgeFactory(this.frozenAd, ExecutorDefaults.INSTANCE, 4);
    this.hostContextListener =
        new ModuleListenerFactory(componentBinder, this.moduleContextBinding, 1);
    this.hostRequestListener =
        new RequestBindingFactory(componentBinder, hostModule.appContextProvider,
            loaderDeps.uiExecutor, this.contextProvider, hostModule.adUnitId);
    // Eight single contributions (four host lists, then the scope, frozen-ad, context and request
    // listeners) and four host sets, matching the capacities.
    ArrayList disconnectResultParts = new ArrayList(8);
    ArrayList onCompleteParts = new ArrayList(4);
    disconnectResultParts.add(hostModule.hostListeners);
    onCompleteParts.add(hostModule.hostListenerSet);
    disconnectResultParts.add(hostModule.hostObservers);
    disconnectResultParts.add(hostModule.hostCallbacks);
    onCompleteParts.add(hostModule.hostObserverSet);
    onCompleteParts.add(hostModule.hostCallbackSet);
    onCompleteParts.add(hostModule.hostMonitorSet);
    disconnectResultParts.add(hostModule.hostMonitors);
    disconnectResultParts.add(this.hostScopeListener);
    disconnectResultParts.add(this.hostFrozenAdListener);
    disconnectResultParts.add(this.hostContextListener);
    disconnectResultParts.add(this.hostRequestListener);
    this.hostParts =
        new ProviderList(disconnectResultParts,
            onCompleteParts);
    // Read by createRequest, createSession and createLoader.
    this.hostProvider = ProviderFactory.create((ProviderList) this.hostParts, 27);
    this.stateCache = Delays.delay(this.renderProvider, 19);
    // Third user of scopeHolder; it also needs stateCache, which is why stateCache is assigned
    // just above.
    this.signalsScopeListener =
        new ScopedStateFactory(this.scopeHolder, this.stateCache);
    this.signalsExtrasListener = FutureCombiner.combineFutures(this.adHolder,
        loaderDeps.clock, 5);
    this.signalsRequestListener =
        Sequencer.sequence(this.requestFactory, ExecutorDefaults.INSTANCE, this.singleContext, 8);
    this.signalsContextListener =
        new ModuleObserverFactory(componentBinder, this.moduleContextBinding,
            2);
    // Three single contributions built here and two set contributions: the host's set and
    // signalsRequestListener.
    ArrayList isLoadingParts = new ArrayList(3);
    ArrayList failedParts = new ArrayList(2);
    failedParts.add(hostModule.signalsListenerSet);
    isLoadingParts.add(this.signalsScopeListener);
    isLoadingParts.add(this.signalsExtrasListener);
    failedParts.add(this.signalsRequestListener);
    isLoadingParts.add(this.signalsContextListener);
    this.signalsParts =
        new ProviderList(isLoadingParts,
            failedParts);
    // Read by watcherProvider, displayProvider, createRequest, createSession and provideSignals.
    this.signalsProvider =
        Rankers.rank((ProviderList) this.signalsParts, 0);
    // No single contributions; the host's set is the only input, and the list goes to
    // SignalListFactory rather than Rankers.
    List signalListItems = Collections.emptyList();
    ArrayList signalListSets = new ArrayList(1);
    signalListSets.add(hostModule.signalListListenerSet);
    this.signalListParts = new ProviderList(signalListItems, signalListSets);
    this.signalListProvider =
        Memoizer.memoize(
            new SignalListFactory(this.signalListParts));
    this.beaconClientListener = Sequencer.sequence(this.clientEvents, ExecutorDefaults.INSTANCE, this.promotionEvents, 14);
    // Like the watch list below, the beacon list takes nothing from hostModule: one sequenced
    // client listener and this observer.
    this.beaconSourceListener =
        new ModuleObserverFactory(componentBinder, this.listenerSource,
            1);
    ArrayList beaconItems = new ArrayList(1);
    ArrayList beaconSets = new ArrayList(1);
    beaconItems.add(this.beaconClientListener);
    beaconSets.add(this.beaconSourceListener);
    this.beaconParts =
        new ProviderList(beaconItems, beaconSets);
    this.beaconProvider =
        Rankers.rank((ProviderList) this.beaconParts, 2);
    this.impressionExtrasListener =
        FutureCombiner.combineFutures(this.adHolder, loaderDeps.clock, 4);
    this.impressionFrozenAdListener = new ListenerFactory(this.frozenAd, ExecutorDefaults.INSTANCE, 6);
    this.impressionSourceListener =
        new ModuleObserverFactory(componentBinder, this.listenerSource,
            0);
    // Read by impressionRendererListener, watchRendererListener and createLoader, which wraps its
    // value with SdkContext.wrapRenderer.
    this.rendererListener =
        Grouper.group(loaderDeps.backgroundExecutor, hostModule.adUnitConfig, 26);
    this.impressionRendererListener =
        new ModuleBindingFactory(componentBinder, this.rendererListener, 0);
    ArrayList adImpressionParts = new ArrayList(3);
    ArrayList adClickParts = new ArrayList(2);
    adClickParts.add(hostModule.impressionListenerSet);
    adImpressionParts.add(this.impressionExtrasListener);
    adImpressionParts.add(this.impressionFrozenAdListener);
    adClickParts.add(this.impressionSourceListener);
    adImpressionParts.add(this.impressionRendererListener);
    this.impressionParts =
        new ProviderList(adImpressionParts,
            adClickParts);
    // Not memoized here; its only consumer is sessionProvider.
    this.impressionProvider =
        new ImpressionFactory(this.impressionParts);
    this.sessionClientListener = Sequencer.sequence(this.clientEvents, ExecutorDefaults.INSTANCE, this.promotionEvents, 13);
    ArrayList sessionItems = new ArrayList(1);
    // The session list has one single contribution and an empty set side.
    List sessionSets = Collections.emptyList();
    sessionItems.add(this.sessionClientListener);
    this.sessionParts =
        new ProviderList(sessionItems, sessionSets);
    // Read by createRequest, createSession and createLoader.
    this.sessionProvider = Memoizer.memoize(
        new SchedulerFactory(this.impressionProvider, this.sessionParts, ExecutorDefaults.INSTANCE,
            loaderDeps.scheduler, 6));
    this.stateWrapper = Wraps.wrap(this.stateProvider, 13);
    this.watchStateListener =
        new StateWrapperFactory(this.stateWrapper, 11);
    this.watchRendererListener =
        new ModuleListenerFactory(componentBinder, this.rendererListener, 0);
    ArrayList watchItems = new ArrayList(1);
    ArrayList watchSets = new ArrayList(1);
    watchSets.add(this.watchStateListener);
    watchItems.add(this.watchRendererListener);
    this.watchParts =
        new ProviderList(watchItems, watchSets);
    this.watchProvider =
        Rankers.rank((ProviderList) this.watchParts, 6);
    // Combines the ranked signals and watch providers; read only by provideWatcher.
    this.watcherProvider = FutureCombiner.combineFutures(
        this.signalsProvider, this.watchProvider, 9);
    this.displayRequestListener = Sequencer.sequence(this.requestFactory, ExecutorDefaults.INSTANCE, this.singleContext, 7);
    this.displaySourceListener =
        new ModuleObserverFactory(componentBinder, this.listenerSource,
            3);
    // No single contributions; three set contributions, of which two are built here.
    List displayItems = Collections.emptyList();
    ArrayList displaySets = new ArrayList(3);
    displaySets.add(hostModule.displayListenerSet);
    displaySets.add(this.displayRequestListener);
    displaySets.add(this.displaySourceListener);
    this.displayParts =
        new ProviderList(displayItems, displaySets);
    // Takes the display ProviderList directly, between the host's application context provider and
    // contextProvider.
    this.displayBinding =
        Memoizer.memoize(
            new DelegatingProvider(
                hostModule.appContextProvider,
                this.displayParts,
                this.contextProvider,
                19));
    // Used both inside registryBinding and directly by displayProvider.
    this.adapterRequestBinding =
        Memoizer.memoize(new RequestBindingFactory(this.internalModule,
            hostModule.appContextProvider,
            loaderDeps.uiExecutor,
            this.contextProvider, loaderDeps.adapterRegistry));
    this.registryBinding =
        Memoizer.memoize(new ScopedListenerFactory(this.listenerRegistry,
            hostModule.appContextProvider,
            this.adapterRequestBinding));
    this.displayClockListener =
        new ModuleBindingFactory(componentBinder, loaderDeps.clock,
            3);
    ArrayList displayExtrasItems = new ArrayList(1);
    ArrayList displayExtrasSets = new ArrayList(1);
    displayExtrasSets.add(hostModule.displayExtrasListenerSet);
    displayExtrasItems.add(this.displayClockListener);
    this.displayExtrasParts =
        new ProviderList(displayExtrasItems, displayExtrasSets);
    this.displayExtrasProvider =
        Rankers.rank((ProviderList) this.displayExtrasParts, 1);
    // Takes nearly every top-level node (config, render, signals, options, display extras) plus
    // bindings, requestFactory, callLoader and resultDispatcher, so it has to be assigned last;
    // only provideLoad reads it.
    this.displayProvider =
        Memoizer.memoize(new DisplayFactory(this.configProvider,
            this.renderProvider, hostModule.displayOptions,
            this.signalsProvider, hostModule.adFlow,
            loaderDeps.clock, this.displayBinding,
            this.requestFactory, this.registryBinding,
            this.adapterRequestBinding, loaderDeps.appSettings,
            this.displayExtrasProvider, loaderDeps.networkMonitor,
            loaderDeps.connectivity,
            loaderDeps.appInfo,
            loaderDeps.userAgent,
            this.optionsProvider,
            this.callLoader,
            this.resultDispatcher,
            2));
  }


  /**
   * Calls get on ten providers in AdRequestBundle's argument order; nine belong to this component
   * and adFlow comes from runtimeComponent. Each value is cast, so a provider yielding another
   * type throws ClassCastException.
   */
  @Override
  public final AdRequestBundle createRequest() {

    return new AdRequestBundle((AdConfig) this.configProvider.get(),
        (AdOptions) this.optionsProvider.get(),
        (AdSettings) this.settingsProvider.get(),
        (AdRenderer) this.renderProvider.get(),
        (AdHost) this.hostProvider.get(),
        (AdFlow) this.runtimeComponent.adFlow.get(),
        (AdSignals) this.signalsProvider.get(),
        (AdSignalList) this.signalListProvider.get(),
        (AdBeacon) this.beaconProvider.get(),
        (AdSession) this.sessionProvider.get());
  }


  /**
   * Reads the same ten providers in the same order as createRequest; the only difference is that
   * it builds an AdSessionBundle.
   */
  @Override
  public final AdSessionBundle createSession() {

    return new AdSessionBundle((AdConfig) this.configProvider.get(),
        (AdOptions) this.optionsProvider.get(),
        (AdSettings) this.settingsProvider.get(),
        (AdRenderer) this.renderProvider.get(),
        (AdHost) this.hostProvider.get(),
        (AdFlow) this.runtimeComponent.adFlow.get(),
        (AdSignals) this.signalsProvider.get(),
        (AdSignalList) this.signalListProvider.get(),
        (AdBeacon) this.beaconProvider.get(),
        (AdSession) this.sessionProvider.get());
  }


  /**
   * Builds an AdLoaderRequest from helper fields, the state and host providers, an AdFlag, the
   * config holder, a tokenizer holder and the request config, then wraps it with context,
   * broadcaster, a combined AdListener, registry, state cache, gate, session and SDK settings.
   */
  @Override
  public final AdLoaderResult createLoader() {

    AdTask task = (AdTask) this.sdkHelper.task;
    // A null task fails here with a NullPointerException before any provider is read.
    Objects.requireNonNull(task, "Cannot return null from a non-@Nullable @Provides method");
    AdResponseInfo responseInfo = (AdResponseInfo) this.sdkHelper.responseInfo;
    Objects.requireNonNull(responseInfo, "Cannot return null from a non-@Nullable @Provides method");
    AdHeader header = (AdHeader) this.stateProvider.get();
    AdHost host = (AdHost) this.hostProvider.get();
    RequestParcel requestParcel = this.runtimeComponent.baseModule.requestParcel;
    // responseInfo is read and null-checked a second time, this copy going into the AdFlag.
    AdResponseInfo flagResponseInfo = (AdResponseInfo) this.sdkHelper.responseInfo;
    Objects.requireNonNull(flagResponseInfo, "Cannot return null from a non-@Nullable @Provides method");
    String adJson = (String) this.sdkHelper.adJson;
    RequestCache requestCache = (RequestCache) this.runtimeComponent.requestCache.get();
    RequestContext requestContext = this.sdkHelper.getRequestContext();
    String sessionId = (String) this.runtimeComponent.sessionId.get();
    AdFlag flag = new AdFlag(flagResponseInfo, adJson, requestCache, requestContext, sessionId);
    AdConfigHolder configHolder = (AdConfigHolder) this.adHolder.get();
    AdBuilder tokenizers = new AdBuilder(2);
    // Tokenizers keep insertion order: the host's signal sources come first, then one AdTokenizer
    // over the header source with the default format.
    tokenizers.addAll(this.runtimeComponent.baseModule.signalSources);
    AdHeaderSource headerSource = (AdHeaderSource) this.runtimeComponent.headerSource.get();
    TokenFormat tokenFormat = TokenFormats.DEFAULT;
    Objects.requireNonNull(tokenFormat, "Cannot return null from a non-@Nullable @Provides method");
    tokenizers.add(new AdTokenizer(headerSource, tokenFormat));
    AdSet tokenizerSet = tokenizers.build();
    AdHolder holder = new AdHolder(tokenizerSet);
    AdRequestConfig requestConfig = (AdRequestConfig) this.requestConfigProvider.get();
    AdLoaderRequest loaderRequest =
        new AdLoaderRequest(task, responseInfo, header, host, requestParcel, flag, configHolder, holder, requestConfig);
    Context context = (Context) this.runtimeComponent.appContextProvider.get();
    AdBroadcaster broadcaster = this.sdkContext.broadcaster;
    // Listeners collected from the listener source come first, followed by the wrapped adapter
    // listener and then the wrapped renderer listener.
    AdBuilder listeners = new AdBuilder(3);
    ListenerSource source = (ListenerSource) this.listenerSource.get();
    Set listenerSet = this.sdkContext.collectListeners(source);
    Objects.requireNonNull(listenerSet, "Cannot return null from a non-@Nullable @Provides method");
    listeners.addAll(listenerSet);
    listeners.add(SdkContext.wrapAdapter((AdapterListener) this.adapterListenerProvider.get()));
    listeners.add(SdkContext.wrapRenderer((RendererListener) this.rendererListener.get()));
    AdSet listenerItems = listeners.build();
    AdListener adListener = new AdListener(listenerItems);
    AdRegistry registry = this.sdkContext.registry;
    AdStateCache cache = (AdStateCache) this.stateCache.get();
    AdGate gate = (AdGate) this.appModule.adGate.get();
    AdSession session = (AdSession) this.sessionProvider.get();
    // Settings are taken from the SdkEnvironment value, not from a provider of this component.
    SdkSettings settings = ((SdkEnvironment) this.appModule.sdkEnvironment.get()).settings;
    return new AdLoaderResult(loaderRequest, context, broadcaster, adListener, registry, cache, gate, session, settings);
  }


  @Override
  public final AdConfig provideConfig() {

    return (AdConfig) this.configProvider.get();
  }


  @Override
  public final AdSettings provideSettings() {

    return (AdSettings) this.settingsProvider.get();
  }


  @Override
  public final AdHeader provideState() {

    return (AdHeader) this.stateProvider.get();
  }


  /**
   * timerProvider is reached only through this method.
   */
  @Override
  public final AdTimer provideTimer() {

    return (AdTimer) this.timerProvider.get();
  }


  @Override
  public final AdSignals provideSignals() {

    return (AdSignals) this.signalsProvider.get();
  }


  /**
   * Returns the FutureCombiner result built over the signals and watch providers.
   */
  @Override
  public final AdWatcher provideWatcher() {

    return (AdWatcher) this.watcherProvider.get();
  }


  /**
   * Returns the last provider the constructor builds.
   */
  @Override
  public final AdDisplay provideLoad() {

    return (AdDisplay) this.displayProvider.get();
  }
}
