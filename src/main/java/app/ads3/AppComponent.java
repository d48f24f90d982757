/*
 * Builds a graph of value providers from four caller-supplied modules and hands out the values
 * they resolve. The constructor only wires providers: it creates factories in dependency order,
 * gathers many of them into ProviderSetFactory groups, and feeds those groups into higher
 * providers that end in accountProvider and storageProvider. It calls get() on none of them.
 * Values are first requested when build(), provideSettings() or a getter calls get(). build() also
 * reads values straight from the modules and assembles them into a LoadedComponent.
 */
package app.ads3;

import android.content.Context;

import factories.StorageFactory;
import factories.TripleFactory;
import scopes.ScopeFactory;
import support.LazyHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Wires the providers of this component and exposes the values they supply.
 */
public final class AppComponent extends ComponentBase {
    /**
     * The constructor reads its fields as ready providers or values (applicationContext, clock,
     * workerPool, mainExecutor and many option objects), and build() resolves taskScheduler from
     * it.
     */
    public final AppModule appModule;
    /**
     * Supplies context, hostInfo, environment and the existing entry and collection providers that
     * are merged into the ProviderSetFactory groups below. build() also resolves requestState,
     * label, hostState, renderState and store from it without going through any provider built
     * here.
     */
    public final ComponentGraph dataComponent;
    /**
     * Created in the constructor and shared by factoryProvider, holderContextProvider and
     * lazyValueProvider, so all three work through this one LazyHolder instance.
     */
    public final LazyHolder lazyHolder;
    /**
     * Used in two ways: wrapped by the Helper*Factory providers (context, header, request, state),
     * and read directly in build() through its first, second and third fields and getAdConfig().
     */
    public final SdkHelper moduleInstance;
    /**
     * Passed to every Session*Factory here and to sessionLinkProvider and sessionModuleProvider.
     * build() also takes its events, sink and provideListeners result.
     */
    public final SessionConfig parentComponent;
    /**
     * Consumed only by cacheLinkProvider, in the slot that parentComponent fills for
     * sessionLinkProvider.
     */
    public final ListenerRegistry lifecycleCache;
    /**
     * Consumed only by dispatcherContextProvider, in the slot that parentComponent fills for
     * sessionModuleProvider.
     */
    public final com.google.android.gms.internal.ads.t_2 eventDispatcher;
    /**
     * A plain HelperContextFactory over moduleInstance, not wrapped in ScopedProviders. It is the
     * most widely shared input in the constructor and is passed to over a dozen factories.
     */
    public final ValueProvider contextProvider;
    public final ValueProvider contextHolder;
    public final ValueProvider factoryProvider;
    public final ValueProvider dataProvider;
    public final ValueProvider scopeProvider;
    public final ValueProvider cacheProvider;
    public final ValueProvider configProvider;
    public final ValueProvider keyProvider;
    public final ValueProvider serviceProvider;
    public final ValueProvider storeProvider;
    public final ValueProvider repositoryProvider;
    public final ValueProvider pageProvider;
    public final ValueProvider resultProvider;
    /**
     * Holds a ProviderSetFactory under the ValueProvider type. The constructor casts it back when
     * building sessionProvider, so it must stay a ProviderSetFactory or that cast throws
     * ClassCastException. The same holds for every *SetProvider field below.
     */
    public final ValueProvider listProvider;
    public final ValueProvider sessionProvider;
    public final ValueProvider clockProvider;
    public final ValueProvider timerProvider;
    public final ValueProvider headerProvider;
    public final ValueProvider requestProvider;
    public final ValueProvider tokenProvider;
    public final ValueProvider authProvider;
    public final ValueProvider clientProvider;
    public final ValueProvider networkProvider;
    public final ValueProvider eventProvider;
    public final ValueProvider parserProvider;
    public final ValueProvider mapperProvider;
    public final ValueProvider loggerProvider;
    public final ValueProvider dispatcherProvider;
    public final ValueProvider fetcherProvider;
    public final ValueProvider loaderProvider;
    public final ValueProvider uploaderProvider;
    public final ValueProvider sorterProvider;
    public final ValueProvider filterProvider;
    public final ValueProvider filterSetProvider;
    public final ValueProvider filteredProvider;
    public final ValueProvider pagerProvider;
    public final ValueProvider viewProvider;
    public final ValueProvider schedulerProvider;
    public final ValueProvider executorProvider;
    public final ValueProvider routerProvider;
    public final ValueProvider localeSetProvider;
    public final ValueProvider bundleProvider;
    public final ValueProvider stateProvider;
    public final ValueProvider validatorProvider;
    public final ValueProvider observerProvider;
    public final ValueProvider sessionContextProvider;
    public final ValueProvider sessionSourceProvider;
    public final ValueProvider sessionStateProvider;
    public final ValueProvider sessionLinkProvider;
    public final ValueProvider preferencesSetProvider;
    public final ValueProvider preferencesProvider;
    public final ValueProvider fetchTaskProvider;
    public final ValueProvider clockTaskProvider;
    public final ValueProvider configValueProvider;
    public final ValueProvider configTaskProvider;
    public final ValueProvider parserTaskProvider;
    public final ValueProvider delegateSetProvider;
    public final ValueProvider delegateProvider;
    public final ValueProvider parserEventProvider;
    public final ValueProvider parserEventSetProvider;
    public final ValueProvider parserListenersProvider;
    public final ValueProvider contextTaskProvider;
    public final ValueProvider contextEventProvider;
    public final ValueProvider contextEventSetProvider;
    public final ValueProvider contextListenersProvider;
    public final ValueProvider clockEventProvider;
    public final ValueProvider clockEventSetProvider;
    public final ValueProvider clockListenersProvider;
    public final ValueProvider holderContextProvider;
    public final ValueProvider parserResultProvider;
    public final ValueProvider executorRelayProvider;
    public final ValueProvider sessionModuleProvider;
    public final ValueProvider componentSetProvider;
    public final ValueProvider componentListenersProvider;
    public final ValueProvider preferenceValueProvider;
    public final ValueProvider lazyValueProvider;
    public final ValueProvider clockValueProvider;
    public final ValueProvider serviceTaskProvider;
    public final ValueProvider executorPipeProvider;
    public final ValueProvider schemaSetProvider;
    public final ValueProvider schemaProvider;
    public final ValueProvider statusSetProvider;
    public final ValueProvider statusProvider;
    public final ValueProvider fetchStepProvider;
    public final ValueProvider validatorPipeProvider;
    public final ValueProvider fetchSetProvider;
    public final ValueProvider fetchListenersProvider;
    public final ValueProvider clockStateProvider;
    public final ValueProvider parserStateProvider;
    public final ValueProvider validatorStepProvider;
    public final ValueProvider resourceProvider;
    public final ValueProvider resourceQueueProvider;
    public final ValueProvider stateSetProvider;
    public final ValueProvider stateListenersProvider;
    public final ValueProvider fetchJobProvider;
    public final ValueProvider fetchJobSetProvider;
    public final ValueProvider trackerProvider;
    public final ValueProvider sessionValueProvider;
    public final ValueProvider sessionCallbackProvider;
    public final ValueProvider resourceRelayProvider;
    public final ValueProvider sessionCallbackSetProvider;
    public final ValueProvider sessionCallbacksProvider;
    public final ValueProvider combinedSessionProvider;
    public final ValueProvider preferenceTaskProvider;
    public final ValueProvider preferenceQueueProvider;
    public final ValueProvider preferenceQueueSetProvider;
    public final ValueProvider catalogProvider;
    public final ValueProvider serviceStepProvider;
    public final ValueProvider validatorOutputProvider;
    public final ValueProvider outputSetProvider;
    public final ValueProvider outputProvider;
    public final ValueProvider dispatcherContextProvider;
    public final ValueProvider cacheLinkProvider;
    public final ValueProvider serviceQueueProvider;
    public final ValueProvider serviceQueueSetProvider;
    public final ValueProvider serviceListenersProvider;
    /**
     * Top of one branch of the graph: built from nineteen providers and values gathered from all
     * three modules. It is resolved only by getAccount().
     */
    public final ValueProvider accountProvider;
    /**
     * Built from the same eleven providers, in the same order, that provideSettings() resolves one
     * by one.
     */
    public final ValueProvider storageProvider;

    /**
     * Each final field is read by simple name in later steps, and Java rejects a read before
     * definite assignment. Any reordering must therefore keep every provider after the ones it is
     * passed to. For example, scopeProvider must stay above cacheProvider, and bundleProvider
     * above validatorProvider.
     */
    public AppComponent(
            AppModule appModule,
            ComponentGraph dataComponent,
            SdkHelper moduleInstance,
            SessionConfig parentComponent) {
        this.appModule = appModule;
        this.dataComponent = dataComponent;
        this.lazyHolder = new LazyHolder(5);
        // Local to the constructor; its only consumer is resultProvider.
        ModuleSelector selector = new ModuleSelector(5);
        this.moduleInstance = moduleInstance;
        this.parentComponent = parentComponent;
        this.lifecycleCache = new ListenerRegistry(4);
        this.eventDispatcher = new com.google.android.gms.internal.ads.t_2(4);
        this.contextProvider = new HelperContextFactory(moduleInstance);
        // Combines the module context, contextProvider and contextOptions. Both factoryProvider
        // and holderContextProvider build on this same scoped instance.
        this.contextHolder = ScopedProviders.of(
                new TripleFactory(dataComponent.context, this.contextProvider, appModule.contextOptions, 18));
        this.factoryProvider = ScopedProviders.of(new ModuleBoundFactory(lazyHolder, contextHolder));
        // Feeds keyProvider and serviceProvider, which both take it as a direct input.
        this.dataProvider = SingleSourceFactories.create(appModule.dataSource, 15);
        this.scopeProvider = ScopedProviders.of(new ScopeFactory(contextProvider, 16));
        // Depends on scopeProvider, which must therefore be assigned first. It feeds
        // configProvider and keyProvider in turn.
        this.cacheProvider = ScopedProviders.of(
                new TripleFactory(appModule.workerPool, scopeProvider, dataComponent.options, 5));
        this.configProvider = PairedSourceFactories.create(appModule.applicationContext, cacheProvider, 3);
        // This single shared instance is consumed only by keyProvider.
        SharedResource sharedResource = SharedResourceFactory.INSTANCE;
        this.keyProvider = ScopedProviders.of(
                new TripleFactory(cacheProvider, dataProvider, sharedResource, 3));
        // One of the hub providers: storeProvider, schedulerProvider, serviceTaskProvider,
        // serviceStepProvider and accountProvider all take it. Its inputs (data, config, key) must
        // all be built above.
        this.serviceProvider = ScopedProviders.of(
                new FiveArgFactory(
                        dataProvider,
                        configProvider,
                        appModule.clock,
                        keyProvider,
                        appModule.policy,
                        0));
        // One shared instance reused as an argument by many providers below, including store,
        // mapper, dispatcher, uploader, pager, view, validator and tracker.
        BackgroundResource background = BackgroundResourceFactory.INSTANCE;
        // The triple serviceProvider, background and scopeProvider is passed to
        // TripleSourceFactories four times: here with 6, and for schedulerProvider (4),
        // serviceTaskProvider (8) and serviceStepProvider (7). Only the trailing integer differs
        // between the calls.
        this.storeProvider = TripleSourceFactories.create(serviceProvider, background, scopeProvider, 6);
        // Starts a chain: repositoryProvider wraps parentComponent, pageProvider wraps it, and
        // resultProvider binds pageProvider to the local selector. repositoryProvider is also an
        // input to parserProvider and executorProvider.
        this.repositoryProvider = new SessionValueFactory(parentComponent);
        this.pageProvider = new SessionWrapperFactory(repositoryProvider);
        this.resultProvider = new ModuleBoundFactory(selector, pageProvider);

        // The adds below go into both lists in turn, but each list keeps only its own order. The
        // first list ends as factoryProvider, resultProvider. The second ends as
        // dataComponent.listEntries, dataComponent.listExtraEntries, storeProvider. Each final
        // size matches the capacity given here (2 and 3).
        List listEntries = new ArrayList<>(2);
        List listCollections = new ArrayList<>(3);
        listCollections.add(dataComponent.listEntries);
        listCollections.add(dataComponent.listExtraEntries);
        listEntries.add(factoryProvider);
        listCollections.add(storeProvider);
        listEntries.add(resultProvider);
        this.listProvider = new ProviderSetFactory(listEntries, listCollections);
        // Resolved by getTheme() and in build() as the theme, and wrapped again by
        // sessionValueProvider. The cast relies on listProvider having been assigned a
        // ProviderSetFactory just above.
        this.sessionProvider = SetSourceFactories.create((ProviderSetFactory) listProvider, 25);
        // Base of every clock-derived provider: timer, sorter, filter, clockTask, clockEvent,
        // clockValue and clockState each pair it with appModule.clock. build() also resolves it
        // directly.
        this.clockProvider = ScopedProviders.of(ClockFactory.INSTANCE);
        this.timerProvider = PairedSourceFactories.create(clockProvider, appModule.clock, 8);
        this.headerProvider = new HelperHeaderFactory(moduleInstance);
        this.requestProvider = new HelperRequestFactory(moduleInstance);
        // Its only consumer is clientProvider.
        this.tokenProvider = SwitchFactories.create(appModule.applicationContext, 26);
        this.authProvider = ScopedProviders.of(AuthFactory.INSTANCE);
        // Shared by networkProvider and accountProvider, so both receive the same scoped client
        // provider. tokenProvider and authProvider must exist before this line.
        this.clientProvider = ScopedProviders.of(
                new SevenArgFactory(
                        appModule.applicationContext,
                        appModule.tokenSource,
                        tokenProvider,
                        authProvider,
                        background,
                        appModule.tokenOptions,
                        appModule.mainExecutor,
                        0));
        // Takes requestProvider and clientProvider and is in turn the network input of
        // parserProvider.
        this.networkProvider = ScopedProviders.of(
                new SixArgFactory(
                        appModule.networkConfig,
                        appModule.networkState,
                        contextProvider,
                        requestProvider,
                        clientProvider,
                        dataComponent.hostInfo,
                        10));
        this.eventProvider = new SessionEventFactory(parentComponent);
        // Takes fifteen inputs, among them two distinct parserConfig sources:
        // dataComponent.parserConfig in the seventh slot and appModule.parserConfig in the
        // eleventh. Six providers build on it: mapper, view, parserTask, parserEvent, parserResult
        // and parserState.
        this.parserProvider = ScopedProviders.of(
                new ParserFactory(
                        appModule.applicationContext,
                        background,
                        appModule.clock,
                        appModule.mainExecutor,
                        headerProvider,
                        contextProvider,
                        dataComponent.parserConfig,
                        networkProvider,
                        eventProvider,
                        repositoryProvider,
                        appModule.parserConfig,
                        dataComponent.parserOptions,
                        appModule.parserExtras,
                        dataComponent.hostInfo,
                        dataComponent.parserExtras));
        // mapperProvider, loggerProvider and dispatcherProvider exist to be grouped into the
        // preferences set further down. loggerProvider is read only by dispatcherProvider.
        this.mapperProvider = new ExecutorBoundFactory(parserProvider, background, 3);
        this.loggerProvider = ScopedProviders.of(new TwoArgFactory(contextProvider, appModule.logOptions, 0));
        this.dispatcherProvider = new ExecutorTaskFactory(loggerProvider, background, 11);
        // fetcherProvider and loaderProvider share applicationContext, fetchConfig,
        // headerProvider, contextProvider and networkConfig. Only the fetcher takes fetchOptions,
        // and only the loader takes loadOptions and metrics.
        this.fetcherProvider = ScopedProviders.of(
                new SixArgFactory(
                        appModule.applicationContext,
                        appModule.fetchConfig,
                        appModule.fetchOptions,
                        headerProvider,
                        contextProvider,
                        appModule.networkConfig,
                        3));
        this.loaderProvider = ScopedProviders.of(
                new SevenArgFactory(
                        appModule.applicationContext,
                        appModule.fetchConfig,
                        headerProvider,
                        contextProvider,
                        appModule.networkConfig,
                        appModule.loadOptions,
                        dataComponent.metrics,
                        4));
        // The pair fetcherProvider and loaderProvider, with background, is passed to
        // TripleSourceFactories four times: uploader (16), fetchTask (15), fetchStep (14) and
        // fetchJob (13).
        this.uploaderProvider = TripleSourceFactories.create(fetcherProvider, background, loaderProvider, 16);
        this.sorterProvider = DualSourceFactories.create(clockProvider, appModule.clock, 6);
        this.filterProvider = PairedSourceFactories.create(clockProvider, appModule.clock, 10);

        // A one-plus-one set: filterProvider as the only entry, and dataComponent.filterEntries as
        // the only collection.
        List filterEntries = new ArrayList<>(1);
        List filterCollections = new ArrayList<>(1);
        filterCollections.add(dataComponent.filterEntries);
        filterEntries.add(filterProvider);
        this.filterSetProvider = new ProviderSetFactory(filterEntries, filterCollections);
        // filteredProvider feeds pagerProvider, which reaches consumers only through the locale
        // set below.
        this.filteredProvider = ScopedProviders.of(new TwoArgFactory(filterSetProvider, contextProvider, 7));
        this.pagerProvider = new ExecutorBoundFactory(filteredProvider, background, 1);
        this.viewProvider = new TwoArgFactory(parserProvider, background, 2);
        this.schedulerProvider = TripleSourceFactories.create(serviceProvider, background, scopeProvider, 4);
        // Feeds three session-bound providers: routerProvider, executorRelayProvider and
        // executorPipeProvider.
        this.executorProvider = ScopedProviders.of(
                new FiveArgFactory(
                        appModule.applicationContext,
                        repositoryProvider,
                        contextProvider,
                        appModule.workerPool,
                        dataComponent.locator,
                        2));
        this.routerProvider = new SessionQueueFactory(parentComponent, executorProvider, 1);

        // After the interleaved adds, the first list holds the two dataComponent locale entries,
        // then uploader, sorter, pager, view and router (seven in all). The second list holds the
        // two dataComponent collections, then schedulerProvider (three in all).
        List localeEntries = new ArrayList<>(7);
        List localeCollections = new ArrayList<>(3);
        localeEntries.add(dataComponent.localeEntries);
        localeEntries.add(dataComponent.localeExtraEntries);
        localeCollections.add(dataComponent.localeCollection);
        localeCollections.add(dataComponent.localeExtraCollection);
        localeEntries.add(uploaderProvider);
        localeEntries.add(sorterProvider);
        localeEntries.add(pagerProvider);
        localeEntries.add(viewProvider);
        localeCollections.add(schedulerProvider);
        localeEntries.add(routerProvider);
        this.localeSetProvider = new ProviderSetFactory(localeEntries, localeCollections);
        // Resolved by getLocale() and provideSettings(), and passed as the first input of
        // validatorProvider. Resolving the validator can therefore reach every provider in the
        // locale set.
        this.bundleProvider = SetSourceFactories.create((ProviderSetFactory) localeSetProvider, 24);
        this.stateProvider = new HelperStateFactory(moduleInstance);
        // Feeds observerProvider (preferences set), validatorPipeProvider (fetch set),
        // validatorStepProvider (state set) and validatorOutputProvider (output set). build() also
        // resolves it for its ValidationResult.
        this.validatorProvider = ScopedProviders.of(
                new FiveArgFactory(
                        bundleProvider,
                        contextProvider,
                        appModule.mainExecutor,
                        background,
                        stateProvider,
                        1));
        this.observerProvider = new SessionRelayFactory(parentComponent, validatorProvider, 2);
        // sessionContextProvider and sessionSourceProvider exist only as inputs to
        // sessionStateProvider. That provider in turn feeds sessionLinkProvider and build()'s
        // state listener.
        this.sessionContextProvider =
                new SessionContextFactory(parentComponent, appModule.applicationContext, dataComponent.environment);
        this.sessionSourceProvider = new SessionSourceFactory(parentComponent);
        this.sessionStateProvider = ScopedProviders.of(
                new FiveArgFactory(
                        sessionContextProvider,
                        appModule.applicationContext,
                        appModule.sessionOptions,
                        sessionSourceProvider,
                        dataComponent.locator,
                        3));
        this.sessionLinkProvider = new ModuleLinkFactory(parentComponent, sessionStateProvider, background);

        // After the adds, the first list holds the two dataComponent preference entries, then
        // timer, mapper, dispatcher and sessionLink (six in all). The second list holds the two
        // dataComponent collections, then observerProvider (three in all).
        List preferenceEntries = new ArrayList<>(6);
        List preferenceCollections = new ArrayList<>(3);
        preferenceEntries.add(dataComponent.preferenceEntries);
        preferenceCollections.add(dataComponent.preferenceCollection);
        preferenceCollections.add(dataComponent.preferenceExtraCollection);
        preferenceEntries.add(dataComponent.preferenceExtraEntries);
        preferenceEntries.add(timerProvider);
        preferenceEntries.add(mapperProvider);
        preferenceEntries.add(dispatcherProvider);
        preferenceCollections.add(observerProvider);
        preferenceEntries.add(sessionLinkProvider);
        this.preferencesSetProvider = new ProviderSetFactory(preferenceEntries, preferenceCollections);
        // Read in many places: preferenceValueProvider, preferenceTaskProvider, accountProvider,
        // storageProvider, provideSettings() and getPreferences().
        this.preferencesProvider = SetSourceFactories.create((ProviderSetFactory) preferencesSetProvider, 26);
        this.fetchTaskProvider = TripleSourceFactories.create(fetcherProvider, background, loaderProvider, 15);
        this.clockTaskProvider = DualSourceFactories.create(clockProvider, appModule.clock, 5);
        // Goes into the delegate set only through configTaskProvider, as a collection member
        // rather than an entry.
        this.configValueProvider =
                LinkedSourceFactories.create(appModule.configSource, dataComponent.environment, 3);
        this.configTaskProvider = ExecutorSourceFactories.create(configValueProvider, background, 6);
        this.parserTaskProvider = new TwoArgFactory(parserProvider, background, 1);

        // After the adds, the first list holds the two dataComponent delegate entries, then
        // fetchTask, clockTask and parserTask (five in all). The second list holds the two
        // dataComponent collections, then configTaskProvider (three in all).
        List delegateEntries = new ArrayList<>(5);
        List delegateCollections = new ArrayList<>(3);
        delegateEntries.add(dataComponent.delegateEntries);
        delegateEntries.add(dataComponent.delegateExtraEntries);
        delegateCollections.add(dataComponent.delegateCollection);
        delegateCollections.add(dataComponent.delegateExtraCollection);
        delegateEntries.add(fetchTaskProvider);
        delegateEntries.add(clockTaskProvider);
        delegateCollections.add(configTaskProvider);
        delegateEntries.add(parserTaskProvider);
        this.delegateSetProvider = new ProviderSetFactory(delegateEntries, delegateCollections);
        this.delegateProvider = SetSourceFactories.create((ProviderSetFactory) delegateSetProvider, 23);
        this.parserEventProvider = new ExecutorTaskFactory(parserProvider, background, 7);

        // The parser, context and clock event groups below share one pattern. Each puts a single
        // provider in the entry list and one dataComponent collection in the other, then wraps the
        // set with ListenerSetFactories.
        List parserEventEntries = new ArrayList<>(1);
        List parserEventCollections = new ArrayList<>(1);
        parserEventCollections.add(dataComponent.parserEventCollection);
        parserEventEntries.add(parserEventProvider);
        this.parserEventSetProvider = new ProviderSetFactory(parserEventEntries, parserEventCollections);
        this.parserListenersProvider = ListenerSetFactories.create((ProviderSetFactory) parserEventSetProvider, 7);
        // Wrapped in ScopedProviders before ExecutorTaskFactory takes it, unlike the
        // parserProvider and loggerProvider inputs of the other ExecutorTaskFactory calls, which
        // are also scoped.
        this.contextTaskProvider = ScopedProviders.of(new TwoArgFactory(contextProvider, appModule.networkState, 8));
        this.contextEventProvider = new ExecutorTaskFactory(contextTaskProvider, background, 5);

        List contextEventEntries = new ArrayList<>(1);
        List contextEventCollections = new ArrayList<>(1);
        contextEventCollections.add(dataComponent.contextEventCollection);
        contextEventEntries.add(contextEventProvider);
        this.contextEventSetProvider = new ProviderSetFactory(contextEventEntries, contextEventCollections);
        this.contextListenersProvider =
                ListenerSetFactories.create((ProviderSetFactory) contextEventSetProvider, 9);
        this.clockEventProvider = DualSourceFactories.create(clockProvider, appModule.clock, 7);

        List clockEventEntries = new ArrayList<>(1);
        List clockEventCollections = new ArrayList<>(1);
        clockEventCollections.add(dataComponent.clockEventCollection);
        clockEventEntries.add(clockEventProvider);
        this.clockEventSetProvider = new ProviderSetFactory(clockEventEntries, clockEventCollections);
        this.clockListenersProvider = ListenerSetFactories.create((ProviderSetFactory) clockEventSetProvider, 8);
        // Uses the same lazyHolder and contextHolder pair as factoryProvider, but through
        // LazyContextFactory.
        this.holderContextProvider = ScopedProviders.of(new LazyContextFactory(lazyHolder, contextHolder));
        this.parserResultProvider = new ExecutorBoundFactory(parserProvider, background, 4);
        this.executorRelayProvider = new SessionRelayFactory(parentComponent, executorProvider, 1);
        this.sessionModuleProvider =
                new ModuleContextFactory(
                        parentComponent,
                        dataComponent.context,
                        appModule.workerPool,
                        contextProvider,
                        dataComponent.environment);

        // After the adds, the first list holds the four dataComponent component entries, then
        // holderContext, parserResult, executorRelay and sessionModule (eight in all). The second
        // list holds the four dataComponent component collections.
        List componentEntries = new ArrayList<>(8);
        List componentCollections = new ArrayList<>(4);
        componentEntries.add(dataComponent.componentEntries);
        componentCollections.add(dataComponent.componentCollection);
        componentEntries.add(dataComponent.componentExtraEntries);
        componentEntries.add(dataComponent.componentMoreEntries);
        componentCollections.add(dataComponent.componentExtraCollection);
        componentCollections.add(dataComponent.componentMoreCollection);
        componentCollections.add(dataComponent.componentLastCollection);
        componentEntries.add(dataComponent.componentLastEntries);
        componentEntries.add(holderContextProvider);
        componentEntries.add(parserResultProvider);
        componentEntries.add(executorRelayProvider);
        componentEntries.add(sessionModuleProvider);
        this.componentSetProvider = new ProviderSetFactory(componentEntries, componentCollections);
        this.componentListenersProvider = SetSourceFactories.create((ProviderSetFactory) componentSetProvider, 27);
        // preferenceValueProvider is resolved directly in build(), and lazyValueProvider adds it
        // to the schema set through lazyHolder.
        this.preferenceValueProvider = SingleSourceFactories.create(preferencesProvider, 19);
        this.lazyValueProvider = new LazyValueFactory(lazyHolder, preferenceValueProvider);
        this.clockValueProvider = LinkedSourceFactories.create(clockProvider, appModule.clock, 5);
        this.serviceTaskProvider = TripleSourceFactories.create(serviceProvider, background, scopeProvider, 8);
        this.executorPipeProvider = new SessionPipeFactory(parentComponent, executorProvider, 2);

        // The first list ends as lazyValue, clockValue, executorPipe. The second ends as
        // dataComponent.schemaCollection, serviceTaskProvider.
        List schemaEntries = new ArrayList<>(3);
        List schemaCollections = new ArrayList<>(2);
        schemaCollections.add(dataComponent.schemaCollection);
        schemaEntries.add(lazyValueProvider);
        schemaEntries.add(clockValueProvider);
        schemaCollections.add(serviceTaskProvider);
        schemaEntries.add(executorPipeProvider);
        this.schemaSetProvider = new ProviderSetFactory(schemaEntries, schemaCollections);
        // schemaProvider feeds combinedSessionProvider, accountProvider, storageProvider,
        // getSchema() and provideSettings().
        this.schemaProvider = ListenerSetFactories.create((ProviderSetFactory) schemaSetProvider, 0);

        // Collections.emptyList() is immutable, so add() on it throws
        // UnsupportedOperationException. A member can be added to this group only after this
        // becomes a mutable list. The same applies to the empty lists used for fetchJob,
        // preferenceQueue and output.
        List statusEntries = Collections.emptyList();
        List statusCollections = new ArrayList<>(1);
        statusCollections.add(dataComponent.statusCollection);
        this.statusSetProvider = new ProviderSetFactory(statusEntries, statusCollections);
        this.statusProvider = ScopedProviders.of(new StatusFactory(statusSetProvider));
        this.fetchStepProvider = TripleSourceFactories.create(fetcherProvider, background, loaderProvider, 14);
        this.validatorPipeProvider = new SessionPipeFactory(parentComponent, validatorProvider, 1);

        List fetchEntries = new ArrayList<>(1);
        List fetchCollections = new ArrayList<>(1);
        fetchEntries.add(fetchStepProvider);
        fetchCollections.add(validatorPipeProvider);
        this.fetchSetProvider = new ProviderSetFactory(fetchEntries, fetchCollections);
        this.fetchListenersProvider = ListenerSetFactories.create((ProviderSetFactory) fetchSetProvider, 2);
        this.clockStateProvider = LinkedSourceFactories.create(clockProvider, appModule.clock, 4);
        this.parserStateProvider = new ExecutorTaskFactory(parserProvider, background, 6);
        this.validatorStepProvider = new SessionPipeFactory(parentComponent, validatorProvider, 0);
        // Feeds resourceQueueProvider and resourceRelayProvider. build() also resolves it for the
        // resource listener it adds to the session listeners.
        this.resourceProvider =
                DualSourceFactories.create(appModule.applicationContext, dataComponent.hostInfo, 26);
        this.resourceQueueProvider = new SessionQueueFactory(parentComponent, resourceProvider, 0);

        // The first list ends as clockState, parserState, resourceQueue. The second ends as
        // dataComponent.stateCollection, validatorStepProvider.
        List stateEntries = new ArrayList<>(3);
        List stateCollections = new ArrayList<>(2);
        stateCollections.add(dataComponent.stateCollection);
        stateEntries.add(clockStateProvider);
        stateEntries.add(parserStateProvider);
        stateCollections.add(validatorStepProvider);
        stateEntries.add(resourceQueueProvider);
        this.stateSetProvider = new ProviderSetFactory(stateEntries, stateCollections);
        // Takes the set directly, without going through SetSourceFactories or
        // ListenerSetFactories. Its only consumer is trackerProvider.
        this.stateListenersProvider = new StateListenersFactory(stateSetProvider);
        this.fetchJobProvider = TripleSourceFactories.create(fetcherProvider, background, loaderProvider, 13);

        // Only an entry is added here. The collection side is immutable and empty.
        List fetchJobEntries = new ArrayList<>(1);
        List fetchJobCollections = Collections.emptyList();
        fetchJobEntries.add(fetchJobProvider);
        this.fetchJobSetProvider = new ProviderSetFactory(fetchJobEntries, fetchJobCollections);
        // Combines the state listeners with the fetch job set. It is resolved by build(),
        // provideSettings(), and storageProvider through its inputs.
        this.trackerProvider = ScopedProviders.of(
                new FourArgFactory(
                        stateListenersProvider,
                        fetchJobSetProvider,
                        background,
                        appModule.mainExecutor,
                        6));
        // Wraps sessionProvider a second time, so the session callbacks are built on the same set
        // that getTheme() resolves.
        this.sessionValueProvider = SwitchFactories.create(sessionProvider, 13);
        this.sessionCallbackProvider = new CallbackFactory(sessionValueProvider, 11);
        this.resourceRelayProvider = new SessionRelayFactory(parentComponent, resourceProvider, 0);

        // In this group the callback provider sits in the collection list and the resource relay
        // in the entry list.
        List callbackEntries = new ArrayList<>(1);
        List callbackCollections = new ArrayList<>(1);
        callbackCollections.add(sessionCallbackProvider);
        callbackEntries.add(resourceRelayProvider);
        this.sessionCallbackSetProvider = new ProviderSetFactory(callbackEntries, callbackCollections);
        this.sessionCallbacksProvider =
                ListenerSetFactories.create((ProviderSetFactory) sessionCallbackSetProvider, 6);
        // Links the schema listeners with the session callbacks. It is resolved only by
        // getSession().
        this.combinedSessionProvider = LinkedSourceFactories.create(schemaProvider, sessionCallbacksProvider, 9);
        // Chain to catalogProvider: scoped preference task, session queue, one-entry set with no
        // collections, then ListenerSetFactories.
        this.preferenceTaskProvider = ScopedProviders.of(new TwoArgFactory(preferencesProvider, contextProvider, 11));
        this.preferenceQueueProvider = new SessionQueueFactory(parentComponent, preferenceTaskProvider, 2);

        List preferenceQueueEntries = new ArrayList<>(1);
        List preferenceQueueCollections = Collections.emptyList();
        preferenceQueueEntries.add(preferenceQueueProvider);
        this.preferenceQueueSetProvider =
                new ProviderSetFactory(preferenceQueueEntries, preferenceQueueCollections);
        this.catalogProvider = ListenerSetFactories.create((ProviderSetFactory) preferenceQueueSetProvider, 10);
        this.serviceStepProvider = TripleSourceFactories.create(serviceProvider, background, scopeProvider, 7);
        this.validatorOutputProvider = new SessionPipeFactory(parentComponent, validatorProvider, 3);

        // The set has no entries and three collection members: dataComponent.outputCollection,
        // serviceStepProvider and validatorOutputProvider.
        List outputEntries = Collections.emptyList();
        List outputCollections = new ArrayList<>(3);
        outputCollections.add(dataComponent.outputCollection);
        outputCollections.add(serviceStepProvider);
        outputCollections.add(validatorOutputProvider);
        this.outputSetProvider = new ProviderSetFactory(outputEntries, outputCollections);
        this.outputProvider = ScopedProviders.of(
                new TripleFactory(dataComponent.context, outputSetProvider, contextProvider, 19));
        // The same factory types as sessionModuleProvider and sessionLinkProvider, but built over
        // eventDispatcher and lifecycleCache instead of parentComponent, and wrapped in
        // ScopedProviders. Both feed accountProvider.
        this.dispatcherContextProvider = ScopedProviders.of(
                new ModuleContextFactory(
                        eventDispatcher,
                        dataComponent.context,
                        appModule.workerPool,
                        contextProvider,
                        appModule.dispatchOptions));
        this.cacheLinkProvider = ScopedProviders.of(
                new ModuleLinkFactory(lifecycleCache, dataComponent.context, dispatcherContextProvider));
        // Takes appModule.clock directly rather than a provider built in this constructor.
        this.serviceQueueProvider = new SessionQueueFactory(parentComponent, appModule.clock, 3);

        List serviceQueueEntries = new ArrayList<>(1);
        List serviceQueueCollections = new ArrayList<>(1);
        serviceQueueCollections.add(dataComponent.serviceQueueCollection);
        serviceQueueEntries.add(serviceQueueProvider);
        this.serviceQueueSetProvider = new ProviderSetFactory(serviceQueueEntries, serviceQueueCollections);
        this.serviceListenersProvider =
                ListenerSetFactories.create((ProviderSetFactory) serviceQueueSetProvider, 1);
        // All nineteen dependency arguments must be assigned above, because Java forbids passing
        // an unassigned final field by simple name.
        this.accountProvider = ScopedProviders.of(
                new AccountFactory(
                        delegateProvider,
                        preferencesProvider,
                        dataComponent.renderState,
                        schemaProvider,
                        dataComponent.hostEvents,
                        appModule.clock,
                        outputProvider,
                        serviceProvider,
                        cacheLinkProvider,
                        dispatcherContextProvider,
                        appModule.parserConfig,
                        serviceListenersProvider,
                        appModule.networkConfig,
                        appModule.networkState,
                        appModule.fetchOptions,
                        appModule.loadOptions,
                        clockListenersProvider,
                        clientProvider,
                        authProvider,
                        2));
        this.storageProvider = ScopedProviders.of(
                new StorageFactory(
                        delegateProvider,
                        clockListenersProvider,
                        bundleProvider,
                        preferencesProvider,
                        componentListenersProvider,
                        trackerProvider,
                        dataComponent.hostEvents,
                        statusProvider,
                        schemaProvider,
                        catalogProvider,
                        fetchListenersProvider,
                        1));
    }

    @Override
    public final LoadedComponent build() {
        // Each read of moduleInstance.third is checked separately. A null first or third field
        // makes requireNonNull throw NullPointerException with the given message before any
        // provider is resolved.
        PrimaryParams primaryParams = (PrimaryParams) this.moduleInstance.first;
        Objects.requireNonNull(primaryParams, "Cannot return null from a non-@Nullable @Provides method");
        TargetParams targetParams = (TargetParams) this.moduleInstance.third;
        Objects.requireNonNull(targetParams, "Cannot return null from a non-@Nullable @Provides method");
        // Provider resolution starts here: sessionProvider, then componentListenersProvider. Each
        // get() can reach everything its set groups were built from.
        ThemeState theme = (ThemeState) sessionProvider.get();
        ComponentListeners componentListeners = (ComponentListeners) componentListenersProvider.get();
        ModuleOptions moduleOptions = this.dataComponent.baseModule.moduleOptions;
        TargetParams requestTarget = (TargetParams) this.moduleInstance.third;
        Objects.requireNonNull(requestTarget, "Cannot return null from a non-@Nullable @Provides method");
        String second = (String) this.moduleInstance.second;
        RequestState requestState = (RequestState) this.dataComponent.requestState.get();
        AdConfig adConfig = this.moduleInstance.getAdConfig();
        String label = (String) this.dataComponent.label.get();
        // Combines the second non-null read of moduleInstance.third with the second field, the
        // resolved request state, the ad config and the label.
        RequestDetails requestDetails = new RequestDetails(requestTarget, second, requestState, adConfig, label);
        ClockState clockState = (ClockState) clockProvider.get();
        // The host listener set holds everything in dataComponent.baseModule.listeners, plus one
        // HostListener built from the resolved host state and TaskExecutors.DEFAULT.
        ReadOnlySetBuilder hostListenerBuilder = new ReadOnlySetBuilder(2);
        hostListenerBuilder.addAll(this.dataComponent.baseModule.listeners);
        HostState hostState = (HostState) this.dataComponent.hostState.get();
        TaskExecutor executor = TaskExecutors.DEFAULT;
        Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
        hostListenerBuilder.add(new HostListener(hostState, executor));
        ReadOnlySet hostListenerSet = hostListenerBuilder.build();
        HostListeners hostListeners = new HostListeners(hostListenerSet);
        ParserListeners parserListeners = (ParserListeners) parserListenersProvider.get();
        // Nine values are gathered for LoadParams: the params from moduleInstance, the resolved
        // theme and component listeners, module options, request details, clock state, and the
        // host and parser listener sets.
        LoadParams loadParams = new LoadParams(primaryParams, targetParams, theme, componentListeners,
                moduleOptions, requestDetails, clockState, hostListeners, parserListeners);
        Context context = (Context) this.dataComponent.context.get();
        ValueSource validatorSource = validatorProvider;
        SessionModule sessionModule = this.parentComponent;
        SessionEvents events = sessionModule.events;
        SessionSink sink = sessionModule.sink;
        ReadOnlySetBuilder sessionListenerBuilder = new ReadOnlySetBuilder(3);
        // Resolving the validator reaches bundleProvider and the whole locale set. Its result
        // decides which listeners parentComponent supplies.
        ValidationResult validationResult = (ValidationResult) validatorSource.get();
        // A null result makes requireNonNull throw. The set is then merged with two fixed
        // listeners built from the resolved session state and resource state.
        Set listeners = this.parentComponent.provideListeners(validationResult);
        Objects.requireNonNull(listeners, "Cannot return null from a non-@Nullable @Provides method");
        sessionListenerBuilder.addAll(listeners);
        sessionListenerBuilder.add(SessionModule.stateListener((SessionState) sessionStateProvider.get()));
        sessionListenerBuilder.add(SessionModule.resourceListener((ResourceState) resourceProvider.get()));
        ReadOnlySet sessionListenerSet = sessionListenerBuilder.build();
        SessionListeners sessionListeners = new SessionListeners(sessionListenerSet);
        Tracker tracker = (Tracker) trackerProvider.get();
        RenderState renderState = (RenderState) this.dataComponent.renderState.get();
        PreferenceValue preferenceValue = (PreferenceValue) preferenceValueProvider.get();
        // The third non-null read of moduleInstance.third. It is passed to LoadedComponent as its
        // own target argument, separate from the copy inside loadParams.
        TargetParams target = (TargetParams) this.moduleInstance.third;
        Objects.requireNonNull(target, "Cannot return null from a non-@Nullable @Provides method");
        // Resolved from appModule and dataComponent rather than from providers built in the
        // constructor.
        TaskScheduler scheduler = (TaskScheduler) appModule.taskScheduler.get();
        ComponentStore store = (ComponentStore) this.dataComponent.store.get();
        return new LoadedComponent(loadParams, context, events, sink, sessionListeners, tracker, renderState,
                preferenceValue, target, scheduler, store);
    }

    /**
     * Resolves the same eleven providers, in the same order, that storageProvider was built from.
     * Each argument's cast must match the value that provider supplies, or the call throws
     * ClassCastException.
     */
    @Override
    public final ComponentSettings provideSettings() {
        return new ComponentSettings(
                (Delegate) delegateProvider.get(),
                (ClockListeners) clockListenersProvider.get(),
                (LocaleListeners) bundleProvider.get(),
                (PreferenceListeners) preferencesProvider.get(),
                (ComponentListeners) componentListenersProvider.get(),
                (Tracker) trackerProvider.get(),
                (HostEvents) dataComponent.hostEvents.get(),
                (StatusListeners) statusProvider.get(),
                (SchemaListeners) schemaProvider.get(),
                (CatalogListeners) catalogProvider.get(),
                (FetchListeners) fetchListenersProvider.get());
    }

    /**
     * Each getter below resolves one provider on every call and casts the result. A provider wired
     * to a different value type fails with ClassCastException at that call, not in the
     * constructor.
     */
    @Override
    public final Delegate getDelegate() {
        return (Delegate) delegateProvider.get();
    }

    @Override
    public final LocaleListeners getLocale() {
        return (LocaleListeners) bundleProvider.get();
    }

    @Override
    public final ThemeState getTheme() {
        return (ThemeState) sessionProvider.get();
    }

    @Override
    public final PreferenceListeners getPreferences() {
        return (PreferenceListeners) preferencesProvider.get();
    }

    @Override
    public final SchemaListeners getSchema() {
        return (SchemaListeners) schemaProvider.get();
    }

    @Override
    public final CatalogListeners getCatalog() {
        return (CatalogListeners) catalogProvider.get();
    }

    /**
     * Resolves combinedSessionProvider, which links schemaProvider with sessionCallbacksProvider.
     */
    @Override
    public final SessionStatus getSession() {
        return (SessionStatus) combinedSessionProvider.get();
    }

    /**
     * The only reader of accountProvider.
     */
    @Override
    public final AccountState getAccount() {
        return (AccountState) accountProvider.get();
    }

    /**
     * Resolves the same graph of inputs that provideSettings() reads one by one.
     */
    @Override
    public final StorageState getStorage() {
        return (StorageState) storageProvider.get();
    }
}
