/*
 * Builds and holds the object graph for ad loading and rendering, keeping each dependency as a
 * Provider field that is wired to the providers it needs by passing field references into
 * constructors and factories. initDependencies creates the base providers: context, settings
 * registries, task stages, request-setting dispatch, and device and adapter signals. The
 * constructor then builds on them the signal set, the loader chain, the renderer maps and router,
 * the render pipeline, the HTTP chain and finally the ad loader. Each provider captures the field
 * values current when it is created, so the order is fixed: appModule first, then
 * initDependencies, then the constructor's own assignments in sequence. The four overridden
 * methods expose the ad loader, the listener aggregate, and new ad and renderer subcomponents that
 * receive this component.
 */
package app.ads3;

import com.google.android.gms.internal.ads.j_2;
import com.google.android.gms.internal.ads.v_2;
import executor.ExecutorHolder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import time.TimeSource;

/**
 * Fields declared without final are the ones assigned in initDependencies, because Java only lets
 * final fields be assigned in a constructor or initializer; all final Provider fields are assigned
 * in the constructor body.
 */
public final class RendererComponent extends BaseRendererComponent {
    /**
     * Assigned first in initDependencies because many providers after it, in both methods, take it
     * as an input.
     */
    public Provider contextProvider;
    public Provider versionProvider;
    public Provider linkedContextProvider;
    public Provider adSettingsProvider;
    public Provider collectorProvider;
    public Provider hostContextProvider;
    public Provider registryProvider;
    public Provider routedRegistryProvider;
    public Provider signalsStageProvider;
    public Provider rendererStageProvider;
    /**
     * Maps v_2.SIGNALS and v_2.RENDERER to their stage providers; stageRunnerProvider is its only
     * reader.
     */
    public Provider stageMap;
    public Provider stageRunnerProvider;
    public Provider scheduledStageProvider;
    public Provider stageHandlerSet;
    public Provider stageConfigProvider;
    public Provider taskEntrySet;
    public Provider linkedRegistryProvider;
    public Provider taskRegistryProvider;
    public Provider combinedTaskProvider;
    public Provider environmentSettingsProvider;
    public Provider timedBinding8;
    public Provider poolProvider;
    public Provider sourceProvider;
    public Provider sourceMapperProvider;
    public Provider sourceFilterProvider;
    public Provider sourcePoolProvider;
    public Provider scheduledPoolProvider;
    public Provider taskSet;
    public Provider batchProvider;
    public Provider batchExecutorProvider;
    public Provider appMeasurementNpaProvider;
    public Provider inspectorServerDataProvider;
    /**
     * Holds the two setting names handled apart from requestSettingMap; both maps go to
     * settingDispatcherProvider.
     */
    public Provider primarySettingMap;
    public Provider boundContextProvider;
    public Provider cookieProvider;
    public Provider renderInBrowserProvider;
    public Provider contentUrlOptedOutProvider;
    public Provider contentVerticalOptedOutProvider;
    public Provider appMeasurementConsentConfigProvider;
    public Provider inspectorGestureProvider;
    public Provider testModeProvider;
    public Provider privacyPreservingApiConsentProvider;
    public Provider topicsClientProvider;
    public Provider topicsApiProvider;
    /**
     * Nine setting names mapped to their providers, in insertion order.
     */
    public Provider requestSettingMap;
    public Provider settingDispatcherProvider;
    public Provider environmentProvider;
    public Provider contextModuleProvider;
    public Provider adDependencyProvider;
    public Provider contextVersionProvider;
    public Provider timedVersionProvider;
    public Provider settingsInstance;
    public Provider registrySettingsProvider;
    public Provider scheduledSettingsProvider;
    public Provider joinedSettingsProvider;
    public Provider registryTimingProvider;
    public Provider combinedSettings26;
    public Provider timedBinding1;
    public Provider requestBinding5;
    public Provider counterProvider;
    public Provider scheduledCounterProvider;
    public Provider contextInfoProvider;
    public Provider contextInfoRegistryProvider;
    public Provider joinedBatchProvider;
    public Provider schedulerBinding4;
    public Provider scheduledClockProvider;
    public Provider contextRegistryProvider;
    public Provider adDependencyBinding;
    public Provider hostBinding;
    public Provider hostDerivedProvider;
    public Provider adapterSet;
    public Provider adapterDependencyProvider;
    public Provider versionConfigProvider;
    public Provider boundConfigProvider;
    public Provider contextConfigProvider;
    public Provider compositeConfigProvider;
    public Provider permissionProvider;
    public Provider configurationContextProvider;
    public Provider adapterSchedulerProvider;
    public Provider preferencesProvider;
    public Provider scheduledContextProvider;
    public Provider adapterBinding;
    public Provider contextSourceProvider;
    public Provider contextSourceBinding;
    public Provider applicationContextBinding;
    public Provider contextInfoBinding;
    public Provider settingsBinding;
    public Provider versionContextProvider;
    public Provider schedulerContextProvider;
    public Provider lifecycleProvider;
    public Provider scheduledLifecycleProvider;
    public Provider devicePropertiesProvider;
    public Provider schedulerApplicationProvider;
    public Provider schedulerBinding7;
    public Provider deviceInfoProvider;
    public Provider schedulerBinding6;
    public Provider renderInBrowserBinding;
    public Provider scheduledLocationProvider;
    public Provider preferencesLinkProvider;
    public Provider multiAdapterProvider;
    /**
     * Always the same object as this; the two subcomponent methods pass it as the parent.
     */
    public final RendererComponent component = this;
    /**
     * Read by initDependencies for every app-level dependency, so it must be set before that
     * method runs.
     */
    public final AppModule appModule;
    public final HostModule hostModule;
    public final Provider applicationSchedulerProvider;
    public final Provider tokenHolderInstance;
    public final Provider tokenBinding;
    public final Provider registryContextProvider;
    public final Provider trackerProvider;
    public final Provider requestCounterProvider;
    public final Provider signalRegistryProvider;
    public final Provider schedulerContextBinding;
    public final Provider contextLocationProvider;
    public final Provider activityProvider;
    public final Provider contextBinding;
    public final Provider executorContextProvider;
    public final Provider schedulerBinding2;
    public final Provider scheduledTopicsProvider;
    /**
     * Built from signalSetBuilder in the constructor; signalSetProvider is its only reader.
     */
    public final Provider signalSet;
    public final Provider signalSetProvider;
    public final Provider configurationCache;
    public final Provider configurationWrapper21;
    public final Provider configurationSet;
    public final Provider configurationSetProvider;
    public final Provider loaderProvider;
    public final Provider loaderWrapperProvider;
    public final Provider scheduledLoaderProvider;
    public final Provider mergedLoaderProvider;
    public final Provider listenerSet;
    public final Provider listenerAggregateProvider;
    public final Provider contextLoaderProvider;
    public final Provider counterHolder;
    public final Provider multiLoaderProvider;
    public final Provider hostModuleProvider;
    public final Provider contextOptionsProvider;
    public final Provider requestOptionsProvider;
    public final Provider recursiveRendererNativeProvider;
    public final Provider recursiveRendererMap;
    public final Provider componentInstance;
    public final Provider thirdPartyAdapterProvider;
    public final Provider thirdPartyRendererProvider;
    public final Provider rtbRendererProvider;
    public final Provider rtbAdapterProvider;
    public final Provider rtbRendererNativeProvider;
    public final Provider thirdPartyRendererMap;
    public final Provider contextSingleProvider;
    public final Provider singleConfigProvider;
    public final Provider loaderStateProvider;
    public final Provider nativeSettingsProvider;
    public final Provider nativeLoaderProvider;
    public final Provider emptyStateProvider;
    public final Provider multiStateProvider;
    public final Provider firstPartyAssetProvider;
    public final Provider firstPartyAssetLoaderProvider;
    public final Provider firstPartyBuilderProvider;
    public final Provider firstPartyRendererProvider;
    public final Provider firstPartyRendererMap;
    public final Provider rendererOptionsProvider;
    /**
     * Joins the three renderer maps; read by both displayProvider and renderPipelineProvider.
     */
    public final Provider rendererRouterProvider;
    public final Provider displayProvider;
    public final Provider renderPipelineProvider;
    public final Provider configSource1;
    public final Provider registrySettingsBinding13;
    public final Provider configSourceSet;
    public final Provider configSourceSetProvider;
    public final Provider emptyInstance;
    public final Provider appInfoProvider;
    public final Provider clientInfoProvider;
    public final Provider compositeInfoProvider;
    public final Provider requestInfoProvider;
    public final Provider contextLookupProvider;
    public final Provider attachmentProvider;
    public final Provider networkProvider;
    public final Provider networkMap;
    public final Provider configSink1;
    public final Provider registrySettingsMerge14;
    public final Provider executorSettingsProvider;
    public final Provider executorHolderProvider;
    public final Provider combinedSettings25;
    public final Provider timedBinding4;
    public final Provider requestBinding14;
    public final Provider counterBinding18;
    public final Provider deviceInfoClientProvider;
    public final Provider scheduledDeviceInfoProvider;
    public final Provider adListenerSet;
    public final Provider adListenerSetProvider;
    public final Provider adapterDispatcherProvider;
    public final Provider httpClientProvider;
    public final Provider httpRequestProvider;
    public final Provider httpResponseProvider;
    public final Provider httpCacheProvider;
    public final Provider httpNetworkRequestProvider;
    public final Provider httpCacheRequestProvider;
    public final Provider httpPipelineProvider;
    /**
     * The provider behind adLoader(); the last one in the constructor that other providers feed
     * into.
     */
    public final Provider adLoaderProvider;
    public final Provider timedBinding2;
    public final Provider requestBinding0;
    public final Provider configSink0;
    public final Provider timedBinding0;
    public final Provider requestBinding8;
    public final Provider contextAttributesProvider;
    public final Provider configListener0;
    public final Provider registrySettingsBinding12;
    public final Provider timedBinding6;
    public final Provider requestBinding4;
    public final Provider configSource0;
    public final Provider registrySettingsMerge13;
    public final Provider timedBinding7;
    public final Provider requestBinding7;
    public final Provider requestBinding13;
    public final Provider requestBinding17;
    public final Provider requestBinding19;
    public final Provider requestBinding16;
    public final Provider configListener1;
    public final Provider configurationWrapper20;
    public final Provider registrySettingsBinding15;
    public final Provider combinedSettings27;
    public final Provider timedBinding3;
    public final Provider requestBinding9;
    public final Provider requestBinding1;
    public final Provider scheduledLoaderBinding21;
    public final Provider timedBinding5;
    public final Provider requestBinding15;
    public final Provider timedRequestSet;
    public final Provider timedRequestSetProvider;
    public final Provider requestBinding2;
    public final Provider requestAttributesProvider;
    public final Provider requestBinding6;
    public final Provider requestExtrasProvider;
    public final Provider requestBinding10;
    public final Provider counterBinding17;
    public final Provider requestBinding18;
    public final Provider requestBinding11;
    public final Provider singleRequestSet;
    public final Provider singleRequestSetProvider;

    /**
     * time_source reaches only timedVersionProvider, through initDependencies, while time_source2
     * feeds every TimedProvider. ad_dependency ends up in adDependencyBinding and ad_dependency2
     * in adDependencyProvider. executor_holder is read only by executorHolderProvider in the
     * constructor body.
     */
    public RendererComponent(
        AppModule app_module,
        AdDependency ad_dependency,
        HostModule host_module,
        ConfigHolder config_holder,
        TimeSource time_source,
        ExecutorHolder executor_holder,
        TimeSource time_source2,
        RequestModule request_module,
        ContextModule context_module,
        AdDependency ad_dependency2,
        AdRequest ad_request,
        SettingsSource settings_source,
        TokenHolder token_holder) {

        // Must precede the initDependencies call: that method reads this.appModule, so calling it
        // first would throw NullPointerException at the first appModule access.
        this.appModule = app_module;
        this.hostModule = host_module;

        // Assigns every non-final provider field. The constructor lines below read those fields,
        // so they would pass null if this call came later.
        initDependencies(
            ad_dependency,
            host_module,
            config_holder,
            time_source,
            executor_holder,
            time_source2,
            request_module,
            context_module,
            ad_dependency2,
            null,
            settings_source,
            token_holder
        );

        // A local alias used throughout the constructor; initDependencies reads
        // SdkHelperScheduler.INSTANCE directly instead, so both refer to the same static field.
        Scheduler scheduler = SdkHelperScheduler.INSTANCE;
        // The thirteen providers built from here to scheduledTopicsProvider, except
        // tokenHolderInstance, are the same thirteen appended straight to the builder's list
        // below, in the same order.
        applicationSchedulerProvider = new BcProvider(scheduler, app_module.applicationContext, 26);
        // Wraps the token holder as an instance provider; tokenBinding on the next line is its
        // only reader.
        tokenHolderInstance = InstanceFactory.createNullable(token_holder);
        tokenBinding = new OProvider(tokenHolderInstance, 3);
        registryContextProvider = new BcProvider(registryProvider, linkedContextProvider, 25);
        trackerProvider = new BnProvider(scheduler, app_module.adTracker, contextProvider, DefaultAdapters.INSTANCE, 22);
        requestCounterProvider = new RProvider(scheduler, app_module.requestCounter, 27);
        // boundContextProvider and contextProvider come from initDependencies; this is one of the
        // few signal entries that needs both.
        signalRegistryProvider = new OmProvider(scheduler, app_module.clock, DefaultAdapters.INSTANCE, boundContextProvider, contextProvider, app_module.signalRegistry, 7);
        schedulerContextBinding = new TProvider(scheduler, contextProvider, 24);
        contextLocationProvider = new BnProvider(app_module.applicationContext, app_module.locationProvider, app_module.clock, scheduler, 21);
        activityProvider = new ItProvider(scheduler, contextProvider, app_module.activityTracker, 9);
        contextBinding = new OProvider(app_module.applicationContext, 0);
        executorContextProvider = new BnProvider(app_module.applicationContext, scheduler, contextProvider, app_module.executorService, 25);
        schedulerBinding2 = new OProvider(scheduler, 2);
        // topicsClientProvider is also wrapped by topicsApiProvider in initDependencies, so both
        // paths reach the same topics client provider.
        scheduledTopicsProvider = new OmProvider(app_module.scheduledExecutor, app_module.applicationContext, scheduler, app_module.clock, topicsClientProvider, contextProvider, 8);

        // The first group is registered through the builder, the second directly in its provider list.
        j_2 signalSetBuilder = new j_2(39, 1);
        // scheduledClockProvider is the only entry passed through j; the twenty-six entries after
        // it go through o. Keep each provider on the same method when reordering.
        signalSetBuilder.j(scheduledClockProvider);
        signalSetBuilder.o(contextRegistryProvider);
        signalSetBuilder.o(adapterDependencyProvider);
        signalSetBuilder.o(compositeConfigProvider);
        signalSetBuilder.o(permissionProvider);
        signalSetBuilder.o(configurationContextProvider);
        signalSetBuilder.o(adapterSchedulerProvider);
        signalSetBuilder.o(preferencesProvider);
        signalSetBuilder.o(scheduledContextProvider);
        signalSetBuilder.o(adapterBinding);
        signalSetBuilder.o(contextSourceBinding);
        signalSetBuilder.o(applicationContextBinding);
        signalSetBuilder.o(contextInfoBinding);
        signalSetBuilder.o(settingsBinding);
        signalSetBuilder.o(versionContextProvider);
        signalSetBuilder.o(schedulerContextProvider);
        signalSetBuilder.o(scheduledLifecycleProvider);
        signalSetBuilder.o(devicePropertiesProvider);
        // permissionChecker and webViewFactory, two lines below, come straight from the app module
        // rather than from providers built in this component.
        signalSetBuilder.o(app_module.permissionChecker);
        signalSetBuilder.o(schedulerApplicationProvider);
        signalSetBuilder.o(app_module.webViewFactory);
        signalSetBuilder.o(schedulerBinding7);
        signalSetBuilder.o(deviceInfoProvider);
        signalSetBuilder.o(schedulerBinding6);
        signalSetBuilder.o(renderInBrowserBinding);
        signalSetBuilder.o(scheduledLocationProvider);
        signalSetBuilder.o(multiAdapterProvider);
        ((List) signalSetBuilder.i).add(applicationSchedulerProvider);
        ((List) signalSetBuilder.i).add(tokenBinding);
        ((List) signalSetBuilder.i).add(registryContextProvider);
        ((List) signalSetBuilder.i).add(trackerProvider);
        ((List) signalSetBuilder.i).add(requestCounterProvider);
        ((List) signalSetBuilder.i).add(signalRegistryProvider);
        ((List) signalSetBuilder.i).add(schedulerContextBinding);
        ((List) signalSetBuilder.i).add(contextLocationProvider);
        ((List) signalSetBuilder.i).add(activityProvider);
        ((List) signalSetBuilder.i).add(contextBinding);
        ((List) signalSetBuilder.i).add(executorContextProvider);
        ((List) signalSetBuilder.i).add(schedulerBinding2);
        ((List) signalSetBuilder.i).add(scheduledTopicsProvider);
        // Taken after all forty registrations: one j, twenty-six o calls and thirteen direct list
        // adds.
        signalSet = signalSetBuilder.s();

        // Combines the signal set with the application context, scheduler, version provider and
        // connectivity manager; loaderProvider is its only consumer.
        signalSetProvider = new SignalSetFactory(app_module.applicationContext, scheduler, signalSet, versionProvider, app_module.connectivityManager);
        // A single wrapped instance, so configurationWrapper21 here and configurationWrapper20
        // further down both read through the same DoubleCheck provider.
        configurationCache = DoubleCheck.provider(
            new BnProvider(
                app_module.configuration,
                app_module.requestHistory,
                contextProvider,
                linkedContextProvider,
                5
            )
        );
        configurationWrapper21 = WrapFactory.create(configurationCache, 21);
        // Each double-brace initializer creates an anonymous ArrayList subclass whose adds run
        // immediately and read the field values current at that moment. Because the class is
        // created in an instance context, it also keeps a reference to this component. Here the
        // first list is empty and the second holds one entry, matching its capacity of 1.
        configurationSet = new SetFactory(
            Collections.emptyList(),
            new ArrayList<Object>(1) {{
                add(configurationWrapper21);
            }}
        );
        // The cast is needed because the field is declared as Provider; it holds the SetFactory
        // built just above.
        configurationSetProvider = SetBindingFactory.create((SetFactory) configurationSet, 5);
        // Not wrapped, so loaderWrapperProvider and, later, adLoaderProvider hold this same
        // LoaderFactory object. Every argument other than signalSetProvider and
        // configurationSetProvider comes from initDependencies or the app module.
        loaderProvider = new LoaderFactory(
            batchExecutorProvider,
            app_module.executorService,
            contextInfoProvider,
            hostContextProvider,
            LoaderDefaults.INSTANCE,
            contextInfoRegistryProvider,
            joinedBatchProvider,
            app_module.scheduledExecutor,
            registryProvider,
            signalSetProvider,
            contextProvider,
            configurationSetProvider
        );
        // sourceMapperProvider and poolProvider are the same instances that feed the source pool
        // chain in initDependencies.
        loaderWrapperProvider = new LoaderWrapperFactory(
            app_module.applicationContext,
            loaderProvider,
            poolProvider,
            sourceMapperProvider,
            app_module.scheduledExecutor
        );
        // Wrapped once; mergedLoaderProvider and scheduledLoaderBinding21 both build on this
        // wrapper.
        scheduledLoaderProvider = DoubleCheck.provider(
            new BcProvider(loaderWrapperProvider, app_module.scheduledExecutor, 20)
        );
        // The only constructor-built entry in listenerSet, so it must be assigned before that set
        // is created.
        mergedLoaderProvider = MergeFactory.create(scheduledLoaderProvider, scheduler, 19);

        // Five providers go in the first list and two in the second, matching capacities 5 and 2.
        // Six of the seven were assigned in initDependencies.
        listenerSet = new SetFactory(
            new ArrayList<Object>(5) {{
                add(timedVersionProvider);
                add(scheduledSettingsProvider);
                add(combinedSettings26);
                add(scheduledCounterProvider);
                add(mergedLoaderProvider);
            }},
            new ArrayList<Object>(2) {{
                add(timedBinding1);
                add(requestBinding5);
            }}
        );

        // The request module combines listenerSet into the aggregate returned by
        // listenerAggregate(); renderPipelineProvider receives the same wrapper.
        listenerAggregateProvider = DoubleCheck.provider(
            new ModuleProvider(request_module, listenerSet)
        );

        // Feeds multiLoaderProvider along with counterHolder, so both are built just before it.
        contextLoaderProvider = new ContextLoaderFactory(context_module);
        counterHolder = DoubleCheck.provider(CounterDefaults.INSTANCE);

        // displayProvider and renderPipelineProvider both take this wrapper, so they share what it
        // provides. MultiProvider is also used for multiStateProvider and multiAdapterProvider
        // with different inputs.
        multiLoaderProvider = DoubleCheck.provider(
            new MultiProvider(
                adDependencyProvider,
                app_module.executorService,
                contextConfigProvider,
                app_module.userAgent,
                boundContextProvider,
                contextLoaderProvider,
                counterHolder,
                app_module.configuration,
                app_module.appLifecycle,
                3
            )
        );

        // These three option providers are each passed to both recursiveRendererNativeProvider and
        // rendererOptionsProvider, in a different argument position each time. Check the
        // OmProvider argument order before moving them.
        hostModuleProvider = new HostModuleFactory(hostModule);
        contextOptionsProvider = new ContextOptionsFactory(context_module);
        requestOptionsProvider = new RequestOptionsFactory(request_module);

        // Registered under RecursiveRendererNative in recursiveRendererMap, its only reader.
        recursiveRendererNativeProvider = new OmProvider(
            app_module.signalRegistry,
            hostModuleProvider,
            contextOptionsProvider,
            requestOptionsProvider,
            adDependencyProvider,
            contextModuleProvider,
            4
        );

        // Renderer providers keyed by renderer name.
        recursiveRendererMap = new MapProviderFactory(
            new LinkedHashMap<String, Provider>(IntCapacity.forSize(1)) {{
                put("RecursiveRendererNative", recursiveRendererNativeProvider);
            }}
        );

        // Wraps this component while the constructor is still running. Fields assigned after this
        // line stay null until the constructor finishes, so the providers holding it see them only
        // later.
        componentInstance = InstanceFactory.create(this);

        // Differs from rtbAdapterProvider only in its third argument (adapterFactory rather than
        // executorService) and its trailing value. Both take boundContextProvider and
        // componentInstance.
        thirdPartyAdapterProvider = new ItProvider(boundContextProvider, componentInstance, app_module.adapterFactory, 5);

        // Shares batchExecutorProvider and thirdPartyRegistry with rtbRendererNativeProvider; the
        // two selectors differ only in the last two arguments.
        thirdPartyRendererProvider = new RendererSelectorFactory(
            batchExecutorProvider,
            app_module.thirdPartyRegistry,
            app_module.rtbAdapterRegistry,
            thirdPartyAdapterProvider
        );

        // preferencesLinkProvider was built in initDependencies from the same sharedPreferences
        // that is passed here directly.
        rtbRendererProvider = new RtbRendererFactory(
            preferencesLinkProvider,
            app_module.sharedPreferences
        );

        rtbAdapterProvider = new ItProvider(
            boundContextProvider,
            componentInstance,
            app_module.executorService,
            6
        );

        // Receives the RTB renderer and adapter providers built just above, where the third-party
        // selector receives the RTB adapter registry and the third-party adapter.
        rtbRendererNativeProvider = new RendererSelectorFactory(
            batchExecutorProvider,
            app_module.thirdPartyRegistry,
            rtbRendererProvider,
            rtbAdapterProvider
        );

        // LinkedHashMap iterates in put order, so this map yields ThirdPartyRenderer before
        // RtbRendererNative.
        thirdPartyRendererMap = new MapProviderFactory(
            new LinkedHashMap<String, Provider>(IntCapacity.forSize(2)) {{
                put("ThirdPartyRenderer", thirdPartyRendererProvider);
                put("RtbRendererNative", rtbRendererNativeProvider);
            }}
        );

        // Read only by singleConfigProvider, which in turn is read only by
        // firstPartyAssetProvider.
        contextSingleProvider = SingleCheck.provider(
            new common.IndexedProvider(app_module.applicationContext, 3)
        );

        singleConfigProvider = SingleCheck.provider(
            new internal.TripleProvider(
                contextSingleProvider,
                app_module.configuration,
                scheduler,
                20
            )
        );

        // nativeLoaderProvider is its only consumer.
        loaderStateProvider = DoubleCheck.provider(
            new BnProvider(
                app_module.applicationContext,
                app_module.clock,
                app_module.adLoadTracker,
                versionProvider,
                0
            )
        );

        // Wraps nativeAdSettings for nativeLoaderProvider, while rendererOptionsProvider takes
        // app_module.nativeAdSettings directly.
        nativeSettingsProvider = new common.IndexedProvider(app_module.nativeAdSettings, 22);

        // multiStateProvider and firstPartyAssetProvider both take this wrapper, so they share
        // what it provides.
        nativeLoaderProvider = DoubleCheck.provider(
            new NativeLoaderFactory(
                NativeLoaderDefaults.INSTANCE,
                boundContextProvider,
                app_module.appLifecycle,
                loaderStateProvider,
                app_module.executorService,
                app_module.eventLogger,
                routedRegistryProvider,
                nativeSettingsProvider,
                app_module.adLoaderSettings,
                app_module.metricsReporter,
                1
            )
        );

        // Shared by multiStateProvider, firstPartyAssetProvider and firstPartyRendererProvider
        // through this one wrapper.
        emptyStateProvider = DoubleCheck.provider(EmptyStateDefaults.INSTANCE);

        multiStateProvider = DoubleCheck.provider(
            new MultiProvider(
                contextProvider,
                app_module.adapterFactory,
                nativeLoaderProvider,
                boundContextProvider,
                app_module.connectivityManager,
                app_module.mainThreadExecutor,
                app_module.cacheManager,
                app_module.crashReporter,
                emptyStateProvider,
                0
            )
        );

        // Takes eighteen inputs. Besides multiStateProvider and nativeLoaderProvider, it also
        // receives directly several inputs those two already get: connectivity manager,
        // main-thread executor, cache manager, crash reporter and empty state.
        firstPartyAssetProvider = new FirstPartyAssetFactory(
            boundContextProvider,
            singleConfigProvider,
            app_module.appLifecycle,
            app_module.executorService,
            app_module.eventLogger,
            routedRegistryProvider,
            scheduler,
            contextProvider,
            multiStateProvider,
            nativeLoaderProvider,
            app_module.clock,
            app_module.connectivityManager,
            app_module.mainThreadExecutor,
            app_module.cacheManager,
            app_module.crashReporter,
            emptyStateProvider,
            app_module.adLoaderSettings,
            app_module.metricsReporter
        );

        // Chain of three: the asset provider feeds the asset loader, then the builder takes both,
        // and firstPartyRendererProvider takes the builder.
        firstPartyAssetLoaderProvider = new FirstPartyAssetLoaderFactory(scheduler, firstPartyAssetProvider);
        firstPartyBuilderProvider = new FirstPartyBuilderFactory(scheduler, firstPartyAssetProvider, firstPartyAssetLoaderProvider);
        // RoutedProvider is used four times in this component with different argument lists: for
        // adSettingsProvider, routedRegistryProvider, this provider and rendererRouterProvider.
        firstPartyRendererProvider = new RoutedProvider(
            componentInstance,
            scheduler,
            firstPartyBuilderProvider,
            app_module.rendererRegistry,
            emptyStateProvider,
            10
        );

        firstPartyRendererMap = new MapProviderFactory(
            new LinkedHashMap<String, Provider>(IntCapacity.forSize(1)) {{
                put("FirstPartyRenderer", firstPartyRendererProvider);
            }}
        );

        // Same OmProvider inputs as recursiveRendererNativeProvider but in another order, plus
        // nativeAdSettings and minus contextModuleProvider.
        rendererOptionsProvider = DoubleCheck.provider(
            new OmProvider(
                app_module.signalRegistry,
                contextOptionsProvider,
                requestOptionsProvider,
                hostModuleProvider,
                app_module.nativeAdSettings,
                adDependencyProvider,
                0
            )
        );

        // Arguments run recursive map, third-party map, first-party map, options, then host
        // binding. hostBinding was assigned in initDependencies.
        rendererRouterProvider = DoubleCheck.provider(
            new RoutedProvider(
                recursiveRendererMap,
                thirdPartyRendererMap,
                firstPartyRendererMap,
                rendererOptionsProvider,
                hostBinding,
                4
            )
        );

        // renderPipelineProvider is its only consumer, and it also receives rendererRouterProvider
        // and multiLoaderProvider directly.
        displayProvider = new DisplayFactory(
            scheduler,
            app_module.clock,
            rendererRouterProvider,
            adDependencyProvider,
            multiLoaderProvider
        );

        // Passed only to adLoaderProvider, so every provider listed here must already be assigned
        // when adLoaderProvider is built.
        renderPipelineProvider = new RenderPipelineFactory(
            app_module.applicationContext,
            batchExecutorProvider,
            adDependencyProvider,
            listenerAggregateProvider,
            multiLoaderProvider,
            app_module.cacheManager,
            rendererRouterProvider,
            scheduler,
            app_module.clock,
            contextModuleProvider,
            versionProvider,
            displayProvider
        );

        // config_holder reaches the graph only through ConfigSourceProvider, ConfigSinkProvider
        // and ConfigListenerProvider, each paired with boundConfigProvider and a trailing 0 or 1.
        configSource1 = new ConfigSourceProvider(config_holder, boundConfigProvider, 1);
        registrySettingsBinding13 = DoubleCheck.provider(
            new TProvider(registrySettingsProvider, scheduler, 13)
        );

        // The reverse of configurationSet: two entries in the first list and an empty second list.
        configSourceSet = new SetFactory(
            new ArrayList<Object>(2) {{
                add(configSource1);
                add(registrySettingsBinding13);
            }},
            Collections.emptyList()
        );

        // adLoaderProvider is its only consumer.
        configSourceSetProvider = SetBindingFactory.create((SetFactory) configSourceSet, 4);
        // Holds null; it fills the AdLoaderFactory argument slot between configSourceSetProvider
        // and requestInfoProvider.
        emptyInstance = InstanceFactory.createNullable(null);
        appInfoProvider = new AppInfoFactory(app_module.applicationContext);
        // Also read by httpNetworkRequestProvider, so both request paths use the same client info
        // provider.
        clientInfoProvider = new ClientInfoFactory(app_module.clientInfo);
        // compositeInfoProvider feeds both requestInfoProvider and attachmentProvider.
        // CompositeProvider is also used for compositeConfigProvider with another set of inputs.
        compositeInfoProvider = new CompositeProvider(
            app_module.applicationContext,
            scheduler,
            InfoDefaults.INSTANCE,
            app_module.buildInfo,
            clientInfoProvider,
            app_module.sdkInfo,
            InfoFormatDefaults.INSTANCE,
            app_module.versionInfo,
            1
        );

        requestInfoProvider = new RequestInfoFactory(
            scheduler,
            appInfoProvider,
            compositeInfoProvider,
            app_module.versionInfo,
            app_module.applicationContext,
            app_module.executorService
        );

        contextLookupProvider = new ContextLookupFactory(boundContextProvider);
        // HttpDefaults.INSTANCE is also the first argument of httpRequestProvider and
        // httpCacheRequestProvider.
        attachmentProvider = new AttachmentFactory(HttpDefaults.INSTANCE, scheduler, contextLookupProvider, compositeInfoProvider);

        // NetworkRequestFactory is built twice: here with the attachment and pool providers, and
        // as httpNetworkRequestProvider with HTTP settings and info defaults.
        networkProvider = new NetworkRequestFactory(
            app_module.applicationContext,
            contextProvider,
            attachmentProvider,
            scheduler,
            app_module.clock,
            poolProvider,
            versionProvider,
            2
        );

        // A single "Network" entry; adapterDispatcherProvider is the only reader.
        networkMap = new MapFactory(
            new LinkedHashMap<String, Provider>(IntCapacity.forSize(1)) {{
                put("Network", networkProvider);
            }}
        );

        configSink1 = new ConfigSinkProvider(config_holder, boundConfigProvider, 1);
        registrySettingsMerge14 = MergeFactory.create(registrySettingsProvider, scheduler, 14);
        executorSettingsProvider = DoubleCheck.provider(
            new OmProvider(
                app_module.applicationContext,
                contextProvider,
                app_module.executorService,
                app_module.scheduledExecutor,
                app_module.sessionTracker,
                app_module.versionInfo,
                1
            )
        );

        // The only place executor_holder is used; it combines the holder with
        // executorSettingsProvider.
        executorHolderProvider = DoubleCheck.provider(new ModuleProvider(executor_holder, executorSettingsProvider));
        combinedSettings25 = CombineFactory.create(joinedSettingsProvider, scheduler, registryTimingProvider, 25);
        // TimedProvider appears nine times across the component with trailing values 0 through 8.
        // Every instance takes time_source2, environmentSettingsProvider and the scheduler, and
        // nothing else differs.
        timedBinding4 = new TimedProvider(time_source2, environmentSettingsProvider, scheduler, 4);
        // RequestBindingProvider appears eighteen times, all on request_module, differing only in
        // the trailing value.
        requestBinding14 = new RequestBindingProvider(request_module, 14);
        counterBinding18 = new RProvider(counterProvider, scheduler, 18);

        deviceInfoClientProvider = new DeviceInfoFactory(app_module.applicationContext, app_module.deviceInfo);
        scheduledDeviceInfoProvider = DoubleCheck.provider(
            new TProvider(deviceInfoClientProvider, scheduler, 19)
        );

        // Six entries in the first list and two in the second, matching capacities 6 and 2.
        // configSink1 is the variant with trailing value 1 on the ConfigSinkProvider.
        adListenerSet = new SetFactory(
            new ArrayList<Object>(6) {{
                add(configSink1);
                add(registrySettingsMerge14);
                add(executorHolderProvider);
                add(combinedSettings25);
                add(counterBinding18);
                add(scheduledDeviceInfoProvider);
            }},
            new ArrayList<Object>(2) {{
                add(timedBinding4);
                add(requestBinding14);
            }}
        );

        // Read by both adapterDispatcherProvider and httpPipelineProvider, so both see the same
        // listener set provider.
        adListenerSetProvider = new ListenerSetFactory(adListenerSet);
        adapterDispatcherProvider = new AdapterDispatcherFactory(networkMap, scheduler, adListenerSetProvider);
        // Start of the HTTP chain. The client leads to the request, then to the response along
        // with batchExecutorProvider. Separately, the cache and network request lead to the cache
        // request and then to the pipeline. adLoaderProvider takes both the response and the
        // pipeline.
        httpClientProvider = new HttpClientFactory(
            app_module.applicationContext,
            app_module.clock
        );
        httpRequestProvider = new HttpRequestFactory(
            HttpDefaults.INSTANCE,
            scheduler,
            httpClientProvider
        );

        httpResponseProvider = new HttpResponseFactory(
            scheduler,
            httpRequestProvider,
            batchExecutorProvider
        );

        httpCacheProvider = new HttpCacheFactory(
            app_module.applicationContext,
            app_module.clock
        );
        httpNetworkRequestProvider = new NetworkRequestFactory(
            app_module.applicationContext,
            app_module.httpSettings,
            app_module.httpDefaults,
            InfoFormatDefaults.INSTANCE,
            clientInfoProvider,
            scheduler,
            InfoDefaults.INSTANCE,
            3
        );
        // Combines httpCacheProvider and httpNetworkRequestProvider, so both must be built first.
        httpCacheRequestProvider = new HttpCacheRequestFactory(HttpDefaults.INSTANCE, scheduler, httpCacheProvider, httpNetworkRequestProvider);

        httpPipelineProvider = new HttpPipelineFactory(
            adListenerSetProvider,
            httpCacheRequestProvider,
            batchExecutorProvider,
            contextProvider,
            app_module.executorService,
            app_module.versionInfo,
            versionProvider,
            app_module.applicationContext,
            scheduler
        );

        // Fourteen inputs. collectorProvider, contextProvider, batchExecutorProvider,
        // settingDispatcherProvider and contextModuleProvider come from initDependencies; the rest
        // are built earlier in this constructor.
        adLoaderProvider = DoubleCheck.provider(
            new AdLoaderFactory(
                collectorProvider,
                contextProvider,
                batchExecutorProvider,
                settingDispatcherProvider,
                renderPipelineProvider,
                configSourceSetProvider,
                emptyInstance,
                requestInfoProvider,
                loaderProvider,
                scheduler,
                adapterDispatcherProvider,
                contextModuleProvider,
                httpResponseProvider,
                httpPipelineProvider
            )
        );

        // Nothing from here to the end of the constructor is passed to adLoaderProvider or any
        // provider built before it; these are only exposed through public fields. Within this
        // block, timedBinding5 and requestBinding15 must stay above timedRequestSet, and
        // requestBinding11 above singleRequestSet.
        timedBinding2 = new TimedProvider(time_source2, environmentSettingsProvider, scheduler, 2);
        requestBinding0 = new RequestBindingProvider(request_module, 0);
        // configSink0 is not wrapped, unlike configListener1 below, which is wrapped with
        // DoubleCheck.provider.
        configSink0 = new ConfigSinkProvider(config_holder, boundConfigProvider, 0);
        timedBinding0 = new TimedProvider(time_source2, environmentSettingsProvider, scheduler, 0);
        requestBinding8 = new RequestBindingProvider(request_module, 8);
        contextAttributesProvider = new ContextAttributesFactory(context_module);
        configListener0 = new ConfigListenerProvider(config_holder, boundConfigProvider, 0);
        registrySettingsBinding12 = DoubleCheck.provider(
            new TProvider(registrySettingsProvider, scheduler, 12)
        );

        timedBinding6 = new TimedProvider(time_source2, environmentSettingsProvider, scheduler, 6);
        requestBinding4 = new RequestBindingProvider(request_module, 4);

        configSource0 = new ConfigSourceProvider(config_holder, boundConfigProvider, 0);
        // registrySettingsProvider is wrapped here with MergeFactory and elsewhere with TProvider,
        // RProvider and a second MergeFactory, each with its own trailing value.
        registrySettingsMerge13 = MergeFactory.create(registrySettingsProvider, scheduler, 13);

        timedBinding7 = new TimedProvider(time_source2, environmentSettingsProvider, scheduler, 7);
        requestBinding7 = new RequestBindingProvider(request_module, 7);

        requestBinding13 = new RequestBindingProvider(request_module, 13);
        requestBinding17 = new RequestBindingProvider(request_module, 17);
        requestBinding19 = new RequestBindingProvider(request_module, 19);
        requestBinding16 = new RequestBindingProvider(request_module, 16);

        configListener1 = DoubleCheck.provider(
            new ConfigListenerProvider(config_holder, boundConfigProvider, 1)
        );

        // Shares configurationCache with configurationWrapper21, but only configurationWrapper21
        // is placed in configurationSet.
        configurationWrapper20 = WrapFactory.create(configurationCache, 20);

        registrySettingsBinding15 = DoubleCheck.provider(
            new RProvider(registrySettingsProvider, scheduler, 15)
        );

        // The third CombineFactory over joinedSettingsProvider and registryTimingProvider, next to
        // combinedSettings25 and combinedSettings26.
        combinedSettings27 = CombineFactory.create(joinedSettingsProvider, scheduler, registryTimingProvider, 27);
        timedBinding3 = new TimedProvider(time_source2, environmentSettingsProvider, scheduler, 3);
        requestBinding9 = new RequestBindingProvider(request_module, 9);
        requestBinding1 = new RequestBindingProvider(request_module, 1);

        // Builds on the same scheduledLoaderProvider wrapper that mergedLoaderProvider uses.
        scheduledLoaderBinding21 = DoubleCheck.provider(
            new TProvider(scheduledLoaderProvider, scheduler, 21)
        );

        timedBinding5 = new TimedProvider(time_source2, environmentSettingsProvider, scheduler, 5);
        requestBinding15 = new RequestBindingProvider(request_module, 15);

        // Empty first list; the two entries go in the second list, matching capacity 2.
        timedRequestSet = new SetFactory(
            Collections.emptyList(),
            new ArrayList<Object>(2) {{
                add(timedBinding5);
                add(requestBinding15);
            }}
        );

        // The same cast pattern as configurationSetProvider, with its own trailing value.
        timedRequestSetProvider = SetBindingFactory.create((SetFactory) timedRequestSet, 3);
        requestBinding2 = new RequestBindingProvider(request_module, 2);
        requestAttributesProvider = new RequestAttributesFactory(request_module);
        requestBinding6 = new RequestBindingProvider(request_module, 6);
        requestExtrasProvider = new RequestExtrasFactory(request_module);
        requestBinding10 = new RequestBindingProvider(request_module, 10);
        // counterBinding18 wraps the same counterProvider and scheduler with RProvider instead of
        // TProvider.
        counterBinding17 = new TProvider(counterProvider, scheduler, 17);
        requestBinding18 = new RequestBindingProvider(request_module, 18);
        requestBinding11 = new RequestBindingProvider(request_module, 11);

        // One entry in the second list and an empty first list.
        singleRequestSet = new SetFactory(
            Collections.emptyList(),
            new ArrayList<Object>(1) {{
                add(requestBinding11);
            }}
        );

        // Wrapped with SetWrapFactory, whereas the other two single-purpose sets use
        // SetBindingFactory.
        singleRequestSetProvider = SetWrapFactory.create((SetFactory) singleRequestSet, 28);
    }

    /**
     * Reads this.appModule throughout, so it depends on appModule being set first. Of its
     * parameters, it uses ad_dependency, host_module, time_source, time_source2, request_module,
     * context_module, ad_dependency2 and settings_source. Statements run in dependency order: each
     * provider is created after every field it reads.
     */
    public final void initDependencies(
            AdDependency ad_dependency,
            HostModule host_module,
            ConfigHolder config_holder,
            TimeSource time_source,
            ExecutorHolder executor_holder,
            TimeSource time_source2,
            RequestModule request_module,
            ContextModule context_module,
            AdDependency ad_dependency2,
            AdRequest ad_request,
            SettingsSource settings_source,
            TokenHolder token_holder) {

        contextProvider = new ContextFactory(context_module);
        // Used by collectorProvider here and, in the constructor, by signalSetProvider,
        // loaderStateProvider, renderPipelineProvider, networkProvider and httpPipelineProvider.
        versionProvider = util.ProviderSwitch.create(appModule.versionInfo, 18);
        linkedContextProvider = LinkFactory.create(contextProvider, 24);
        // Read by collectorProvider, stageConfigProvider, joinedSettingsProvider and
        // compositeConfigProvider, which all come later in this method.
        adSettingsProvider = DoubleCheck.provider(new RoutedProvider(appModule.adSettings, appModule.appVersion, contextProvider, linkedContextProvider, DefaultAdapters.INSTANCE, 6));
        collectorProvider = new CollectorFactory(appModule.signalRegistry, appModule.applicationContext, appModule.executorService, contextProvider, SdkHelperScheduler.INSTANCE, DefaultAdapters.INSTANCE, versionProvider, adSettingsProvider);
        hostContextProvider = new HostContextFactory(appModule.applicationContext);
        // Shared through one wrapper by routedRegistryProvider, linkedRegistryProvider and, in the
        // constructor, registryContextProvider and loaderProvider.
        registryProvider = DoubleCheck.provider(RegistryDefaults.INSTANCE);
        // Feeds stageRunnerProvider and registrySettingsProvider here, and nativeLoaderProvider
        // and firstPartyAssetProvider in the constructor.
        routedRegistryProvider = DoubleCheck.provider(new RoutedProvider(appModule.applicationContext, hostContextProvider, appModule.executorService, RoutingDefaults.INSTANCE, registryProvider, 5));
        signalsStageProvider = DoubleCheck.provider(SignalsStageFactory.INSTANCE);
        rendererStageProvider = DoubleCheck.provider(RendererStageFactory.INSTANCE);

        // Objects.requireNonNull throws NullPointerException with the message "provider" if either
        // stage field were still unassigned. The two stage lines above must therefore stay before
        // this map.
        stageMap = new MapProviderFactory(
            new LinkedHashMap<v_2, Provider>(IntCapacity.forSize(2)) {{
                put(
                    v_2.SIGNALS,
                    Objects.requireNonNull(signalsStageProvider, "provider")
                );
                put(
                    v_2.RENDERER,
                    Objects.requireNonNull(rendererStageProvider, "provider")
                );
            }}
        );

        stageRunnerProvider = new StageRunnerFactory(routedRegistryProvider, stageMap);
        scheduledStageProvider = DoubleCheck.provider(new TProvider(SdkHelperScheduler.INSTANCE, stageRunnerProvider, 14));

        // Two handler singletons in the first list and an empty second list; stageConfigProvider
        // is the only reader.
        stageHandlerSet = new SetFactory(
            new ArrayList<Object>(2) {{
                add(PrimaryStageHandler.INSTANCE);
                add(SecondaryStageHandler.INSTANCE);
            }},
            Collections.emptyList()
        );

        // Combines adSettingsProvider, the handler set and the app configuration;
        // combinedTaskProvider is its only reader.
        stageConfigProvider = DoubleCheck.provider(new internal.TripleProvider(adSettingsProvider, stageHandlerSet, appModule.configuration, 29));

        taskEntrySet = new SetFactory(
            new ArrayList<Object>(1) {{
                add(TaskEntryDefaults.INSTANCE);
            }},
            Collections.emptyList()
        );

        linkedRegistryProvider = LinkFactory.create(registryProvider, 25);
        taskRegistryProvider = PairFactory.create(taskEntrySet, linkedRegistryProvider, 21);
        // One of the two first-list entries of taskSet; it uses the same scheduler singleton as
        // the constructor.
        combinedTaskProvider = CombineFactory.create(stageConfigProvider, SdkHelperScheduler.INSTANCE, taskRegistryProvider, 28);
        // Shared by all nine TimedProvider instances.
        environmentSettingsProvider = PairFactory.create(appModule.sdkEnvironment, appModule.signalRegistry, 17);
        timedBinding8 = new TimedProvider(time_source2, environmentSettingsProvider, SdkHelperScheduler.INSTANCE, 8);
        // Read by sourcePoolProvider here and by loaderWrapperProvider and networkProvider in the
        // constructor.
        poolProvider = DoubleCheck.provider(PoolDefaults.INSTANCE);
        sourceProvider = new SourceFactory(appModule.applicationContext);
        // The source chain runs from SourceFactory to mapper (with packageInfo), then filter (with
        // the scheduled executor), then pool (with poolProvider), and ends in
        // scheduledPoolProvider.
        sourceMapperProvider = new SourceMapperFactory(sourceProvider, appModule.packageInfo);
        sourceFilterProvider = new SourceFilterFactory(sourceMapperProvider, appModule.scheduledExecutor);
        sourcePoolProvider = new SourcePoolFactory(poolProvider, sourceFilterProvider);
        scheduledPoolProvider = DoubleCheck.provider(new RProvider(sourcePoolProvider, SdkHelperScheduler.INSTANCE, 22));

        // combinedTaskProvider and scheduledPoolProvider go in the first list;
        // scheduledStageProvider and timedBinding8 go in the second.
        taskSet = new SetFactory(
            new ArrayList<Object>(2) {{
                add(combinedTaskProvider);
                add(scheduledPoolProvider);
            }},
            new ArrayList<Object>(2) {{
                add(scheduledStageProvider);
                add(timedBinding8);
            }}
        );

        batchProvider = new BatchFactory(taskSet);
        // Read by more consumers than most providers here: joinedBatchProvider, loaderProvider,
        // both renderer selectors, renderPipelineProvider, httpResponseProvider,
        // httpPipelineProvider and adLoaderProvider.
        batchExecutorProvider = DoubleCheck.provider(new ItProvider(SdkHelperScheduler.INSTANCE, appModule.clock, batchProvider, 17));
        appMeasurementNpaProvider = new common.IndexedProvider(appModule.appMeasurementSetting, 12);
        inspectorServerDataProvider = new common.IndexedProvider(appModule.requestCounter, 9);

        // Two names in insertion order; each value is checked with requireNonNull like the stage
        // map.
        primarySettingMap = new MapProviderFactory(
            new LinkedHashMap<Object, Provider>(IntCapacity.forSize(2)) {{
                put(
                    "setAppMeasurementNPA",
                    Objects.requireNonNull(appMeasurementNpaProvider, "provider")
                );
                put(
                    "setInspectorServerData",
                    Objects.requireNonNull(inspectorServerDataProvider, "provider")
                );
            }}
        );

        // Assigned this late, so every provider that reads boundContextProvider, starting with
        // cookieProvider, must come after this line.
        boundContextProvider = DoubleCheck.provider(new ContextBoundFactory(context_module, appModule.applicationContext));
        cookieProvider = new common.IndexedProvider(boundContextProvider, 13);
        renderInBrowserProvider = new common.IndexedProvider(appModule.renderInBrowserSetting, 11);
        contentUrlOptedOutProvider = WrapFactory.create(appModule.scheduledExecutor, 5);
        contentVerticalOptedOutProvider = new common.IndexedProvider(appModule.scheduledExecutor, 6);
        appMeasurementConsentConfigProvider = new common.IndexedProvider(appModule.applicationContext, 10);
        inspectorGestureProvider = new common.IndexedProvider(appModule.requestCounter, 7);
        testModeProvider = new common.IndexedProvider(appModule.requestCounter, 14);
        // The only SingleCheck provider in initDependencies.
        privacyPreservingApiConsentProvider = SingleCheck.provider(PrivacyConsentDefaults.INSTANCE);
        topicsClientProvider = new TopicsClientFactory(appModule.applicationContext);
        topicsApiProvider = new common.IndexedProvider(topicsClientProvider, 8);

        // Nine entries, matching IntCapacity.forSize(9); iteration follows put order, from
        // setCookie to invokeGetTopicsApiWithRecordObservation.
        requestSettingMap = new MapProviderFactory(
            new LinkedHashMap<Object, Provider>(IntCapacity.forSize(9)) {{
                put(
                    "setCookie",
                    Objects.requireNonNull(cookieProvider, "provider")
                );
                put(
                    "setRenderInBrowser",
                    Objects.requireNonNull(renderInBrowserProvider, "provider")
                );
                put(
                    "contentUrlOptedOutSetting",
                    Objects.requireNonNull(contentUrlOptedOutProvider, "provider")
                );
                put(
                    "contentVerticalOptedOutSetting",
                    Objects.requireNonNull(contentVerticalOptedOutProvider, "provider")
                );
                put(
                    "setAppMeasurementConsentConfig",
                    Objects.requireNonNull(appMeasurementConsentConfigProvider, "provider")
                );
                put(
                    "setInspectorGesture",
                    Objects.requireNonNull(inspectorGestureProvider, "provider")
                );
                put(
                    "setTestMode",
                    Objects.requireNonNull(testModeProvider, "provider")
                );
                put(
                    "setPrivacyPreservingApiConsent",
                    Objects.requireNonNull(privacyPreservingApiConsentProvider, "provider")
                );
                put(
                    "invokeGetTopicsApiWithRecordObservation",
                    Objects.requireNonNull(topicsApiProvider, "provider")
                );
            }}
        );

        // Takes both setting maps; adLoaderProvider is its only consumer.
        settingDispatcherProvider = new SettingDispatcherFactory(primarySettingMap, requestSettingMap);
        environmentProvider = new EnvironmentFactory(appModule.networkInfo, appModule.networkMonitor, appModule.connectivityManager, appModule.mainThreadExecutor);
        // Shared through one wrapper by adDependencyProvider, recursiveRendererNativeProvider,
        // renderPipelineProvider and adLoaderProvider.
        contextModuleProvider = DoubleCheck.provider(new ModuleProvider(context_module, linkedContextProvider));
        // Built from ad_dependency2 and environmentProvider, with contextModuleProvider passed as
        // well; those providers are assigned on the preceding lines.
        adDependencyProvider = DoubleCheck.provider(new AdDependencyFactory(ad_dependency2, appModule.configuration, environmentProvider, contextModuleProvider, appModule.cacheManager));
        // Read by timedVersionProvider on the next line and by compositeConfigProvider below.
        contextVersionProvider = PairFactory.create(appModule.applicationContext, appModule.appVersion, 29);
        timedVersionProvider = new ModuleProvider(time_source, contextVersionProvider);
        // Read by registrySettingsProvider and settingsBinding, both of which use this one
        // instance provider.
        settingsInstance = InstanceFactory.createNullable(settings_source);
        // The base for scheduledSettingsProvider and for the registry-setting wrappers built in
        // the constructor.
        registrySettingsProvider = DoubleCheck.provider(new RProvider(routedRegistryProvider, settingsInstance, 16));
        scheduledSettingsProvider = DoubleCheck.provider(new RProvider(registrySettingsProvider, SdkHelperScheduler.INSTANCE, 14));
        joinedSettingsProvider = JoinFactory.create(adSettingsProvider, appModule.adSettings, 15);
        // Shared by combinedSettings25, 26 and 27 as their third input.
        registryTimingProvider = DoubleCheck.provider(new ItProvider(linkedRegistryProvider, appModule.mainThreadExecutor, appModule.appVersion, 2));
        combinedSettings26 = CombineFactory.create(joinedSettingsProvider, SdkHelperScheduler.INSTANCE, registryTimingProvider, 26);
        timedBinding1 = new TimedProvider(time_source2, environmentSettingsProvider, SdkHelperScheduler.INSTANCE, 1);
        requestBinding5 = new RequestBindingProvider(request_module, 5);
        // Wrapped once; scheduledCounterProvider, counterBinding17 and counterBinding18 all build
        // on it.
        counterProvider = DoubleCheck.provider(new ItProvider(appModule.requestCounter, contextProvider, linkedContextProvider, 0));
        scheduledCounterProvider = new BcProvider(counterProvider, SdkHelperScheduler.INSTANCE, 17);
        contextInfoProvider = new ContextInfoFactory(boundContextProvider);
        contextInfoRegistryProvider = DoubleCheck.provider(new RProvider(boundContextProvider, contextInfoProvider, 20));
        // Needs batchExecutorProvider, so it must stay after the batch executor line above.
        joinedBatchProvider = JoinFactory.create(batchExecutorProvider, boundContextProvider, 18);
        schedulerBinding4 = new OProvider(SdkHelperScheduler.INSTANCE, 4);
        // Becomes the first builder entry in the constructor, the one registered through j.
        scheduledClockProvider = new TProvider(schedulerBinding4, appModule.clock, 23);
        contextRegistryProvider = new BnProvider(SdkHelperScheduler.INSTANCE, contextProvider, contextInfoRegistryProvider, appModule.scheduledExecutor, 24);
        adDependencyBinding = new AdDependencyBinding(ad_dependency);
        hostBinding = new HostBinding(host_module);
        hostDerivedProvider = new HostDerivedProvider(hostBinding, 14);

        // DefaultAdapters in the first list and hostDerivedProvider in the second.
        // adapterDependencyProvider, adapterSchedulerProvider and adapterBinding all read it.
        adapterSet = new SetFactory(
            new ArrayList<Object>(1) {{
                add(DefaultAdapters.INSTANCE);
            }},
            new ArrayList<Object>(1) {{
                add(hostDerivedProvider);
            }}
        );

        adapterDependencyProvider = new BnProvider(SdkHelperScheduler.INSTANCE, adDependencyBinding, boundContextProvider, adapterSet, 23);
        // The config chain runs from this wrapper to boundConfigProvider and then to
        // contextConfigProvider. boundConfigProvider is also paired with config_holder in every
        // config source, sink and listener.
        versionConfigProvider = DoubleCheck.provider(new internal.TripleProvider(appModule.configuration, appModule.appVersion, contextProvider, 12));
        boundConfigProvider = BindFactory.create(appModule.configuration, versionConfigProvider, 2);
        contextConfigProvider = new ContextPairFactory(context_module, boundConfigProvider);

        // Registered in the signal builder; it gathers the user agent, request history and the
        // settings and version providers built earlier.
        compositeConfigProvider = new CompositeProvider(
            appModule.applicationContext,
            contextConfigProvider,
            appModule.userAgent,
            boundConfigProvider,
            contextVersionProvider,
            contextProvider,
            adSettingsProvider,
            appModule.requestHistory,
            5
        );

        // Every provider from here to the end is registered with signalSetBuilder in the
        // constructor, with three exceptions. lifecycleProvider and contextSourceProvider only
        // feed the wrapper built right after them. preferencesLinkProvider feeds
        // multiAdapterProvider and rtbRendererProvider.
        permissionProvider = new BnProvider(appModule.permissionChecker, contextProvider, appModule.applicationContext, appModule.locationProvider, 18);
        configurationContextProvider = new RProvider(appModule.configuration, contextProvider, 24);
        adapterSchedulerProvider = new ItProvider(SdkHelperScheduler.INSTANCE, appModule.applicationContext, adapterSet, 10);
        preferencesProvider = new BnProvider(SdkHelperScheduler.INSTANCE, appModule.sharedPreferences, appModule.sessionTracker, appModule.audioManager, 19);
        scheduledContextProvider = new BcProvider(boundContextProvider, SdkHelperScheduler.INSTANCE, 24);
        adapterBinding = new OProvider(adapterSet, 1);
        contextSourceProvider = new ContextSourceFactory(context_module);
        contextSourceBinding = new OProvider(contextSourceProvider, 9);
        applicationContextBinding = new RProvider(appModule.applicationContext, SdkHelperScheduler.INSTANCE, 26);
        contextInfoBinding = new ItProvider(contextInfoProvider, contextInfoRegistryProvider, appModule.applicationContext, 11);
        settingsBinding = new OProvider(settingsInstance, 10);
        versionContextProvider = new BnProvider(SdkHelperScheduler.INSTANCE, contextProvider, appModule.executorService, appModule.appVersion, 20);
        schedulerContextProvider = new BcProvider(SdkHelperScheduler.INSTANCE, appModule.applicationContext, 22);
        // The only wrapped provider in this group; scheduledLifecycleProvider is its sole reader.
        lifecycleProvider = DoubleCheck.provider(new ItProvider(appModule.appLifecycle, appModule.applicationContext, SdkHelperScheduler.INSTANCE, 1));
        scheduledLifecycleProvider = new BcProvider(lifecycleProvider, SdkHelperScheduler.INSTANCE, 21);
        devicePropertiesProvider = new BnProvider(SdkHelperScheduler.INSTANCE, appModule.applicationContext, appModule.executorService, appModule.deviceProperties, 26);
        schedulerApplicationProvider = new RProvider(SdkHelperScheduler.INSTANCE, appModule.applicationContext, 28);
        schedulerBinding7 = new OProvider(SdkHelperScheduler.INSTANCE, 7);
        deviceInfoProvider = new ItProvider(appModule.deviceInfo, SdkHelperScheduler.INSTANCE, appModule.applicationContext, 12);
        schedulerBinding6 = new OProvider(SdkHelperScheduler.INSTANCE, 6);
        renderInBrowserBinding = new OProvider(appModule.renderInBrowserSetting, 8);
        scheduledLocationProvider = new TProvider(SdkHelperScheduler.INSTANCE, appModule.locationProvider, 22);
        preferencesLinkProvider = LinkFactory.create(appModule.sharedPreferences, 27);
        // Takes ten inputs, including preferencesLinkProvider from the line above, so it must come
        // last.
        multiAdapterProvider = new MultiProvider(SdkHelperScheduler.INSTANCE, appModule.clock, DefaultAdapters.INSTANCE, appModule.appSettings, boundContextProvider, contextProvider, preferencesLinkProvider, appModule.sharedPreferences, appModule.storageManager, 2);
    }

    /**
     * Every call goes through the DoubleCheck wrapper. The cast throws ClassCastException if that
     * provider yields something other than an AdLoader.
     */
    @Override
    public final AdLoader adLoader() {
        return (AdLoader) this.adLoaderProvider.get();
    }

    /**
     * Same pattern as adLoader(): one provider read, cast to ListenerAggregate.
     */
    @Override
    public final ListenerAggregate listenerAggregate() {
        return (ListenerAggregate) this.listenerAggregateProvider.get();
    }

    /**
     * Builds a new subcomponent on each call without caching, passing appModule, this component
     * and the caller's arguments unchanged.
     */
    @Override
    public final AdSubcomponent adSubcomponent(RequestContext requestContext, AdConfig adConfig, j_2 builder) {
        return new AdSubcomponentImpl(this.appModule, this.component, requestContext, adConfig, builder);
    }

    /**
     * Like adSubcomponent, it returns a new instance on every call, with RendererParams in place
     * of the builder argument.
     */
    @Override
    public final RendererSubcomponent rendererSubcomponent(RequestContext requestContext, AdConfig adConfig, RendererParams rendererParams) {
        return new RendererSubcomponentImpl(this.appModule, this.component, requestContext, adConfig, rendererParams);
    }
}
