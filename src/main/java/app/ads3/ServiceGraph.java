/*
 * Assembles a graph of Binding objects for an ad component from bindings exposed by the app module
 * and renderer component, plus the SDK helper, overlay module and event module passed in. The
 * constructor builds bindings in dependency order, so each one reads only fields or locals already
 * assigned. Listener bindings and renderer-provided listener sets are gathered into SetBinding
 * objects, and each set is turned into an event hub. A DelegateBinding lets bindings take the
 * renderer as input before it exists; it is set at the end. The public methods call get on the
 * hubs and cast the results.
 */
package app.ads3;

import common.AdFormatModule;
import factory.TripleBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every field is public, final and assigned once in the constructor; most hold Binding objects
 * whose values are fetched later through get.
 */
public final class ServiceGraph extends AdComponent {
    public final AppModule appModule;
    public final RendererComponent rendererComponent;
    public final AdFormatModule formatModule;
    /**
     * Wraps the SDK helper and is read by many bindings below, including config, aggregate,
     * request, device, open, rendering, event bus and the context selector.
     */
    public final Binding helperContextBinding;
    public final Binding configTripleBinding;
    public final Binding formatListenerBinding;
    public final Binding loadListenerSet;
    public final Binding loadEventHub;
    public final Binding timerBinding;
    public final Binding timerTaskBinding;
    public final Binding helperSettingsBinding;
    public final Binding helperTargetBinding;
    public final Binding contextOptionsBinding;
    public final Binding randomBinding;
    public final Binding compositeBinding;
    public final Binding aggregateBinding;
    public final Binding overlayFlagOn;
    public final Binding overlayFlagOff;
    /**
     * Shared by six listener paths through separate pair bindings: impression, click, ad event,
     * close, metadata and lifecycle.
     */
    public final Binding requestBinding;
    public final Binding requestListenerBinding;
    public final Binding deviceSignalBinding;
    public final Binding deviceListenerBinding;
    public final Binding impressionListenerSet;
    public final Binding impressionEventHub;
    public final Binding locationSignalBinding;
    public final Binding networkSignalBinding;
    public final Binding clickMergedBinding;
    public final Binding clickTimerBinding;
    public final Binding signalsSourceBinding;
    public final Binding signalsFilterBinding;
    public final Binding clickRequestBinding;
    public final Binding clickListenerSet;
    public final Binding clickEventHub;
    public final Binding adEventMergedBinding;
    public final Binding adEventTimerBinding;
    public final Binding appEventTimerBinding;
    public final Binding queueBinding;
    public final Binding queueListenerBinding;
    public final Binding appEventListenerSet;
    public final Binding appEventDispatchBinding;
    public final Binding appEventListenerBinding;
    public final Binding adEventRequestBinding;
    public final Binding adEventListenerSet;
    public final Binding adEventHub;
    public final Binding closeRequestBinding;
    public final Binding closeListenerSet;
    public final Binding closeEventHub;
    public final Binding openSignalBinding;
    public final Binding openListenerBinding;
    public final Binding openListenerSet;
    public final Binding openEventHub;
    public final Binding videoTimerBinding;
    public final Binding videoListenerSet;
    public final Binding videoEventHub;
    public final Binding metadataFormatBinding;
    public final Binding metadataRequestBinding;
    public final Binding metadataListenerSet;
    public final Binding metadataEventHub;
    public final Binding impressionAdapterBinding;
    public final Binding rewardFormatBinding;
    public final Binding rewardSourceBinding;
    public final Binding rewardListenerSet;
    public final Binding rewardEventHub;
    public final Binding overlayStateBinding;
    public final Binding overlayStateReference;
    public final Binding eventReporterBinding;
    public final Binding configurationListenerSet;
    public final Binding configurationEventHub;
    public final Binding stateMergedBinding;
    public final Binding stateListenerSet;
    public final Binding stateEventHub;
    public final Binding lifecycleSourceBinding;
    public final Binding lifecycleRequestBinding;
    public final Binding lifecycleListenerSet;
    public final Binding lifecycleSetBinding;
    public final Binding lifecycleMergedBinding;
    public final Binding lifecycleExtraSet;
    public final Binding lifecycleEventHub;
    public final Binding helperViewBinding;
    public final Binding renderingBinding;
    public final Binding rewardSet;
    public final Binding rewardSetHub;
    public final Binding adLoaderBinding;
    public final Binding eventSourceBinding;
    public final Binding eventTargetBinding;
    public final Binding eventQueueBinding;
    public final Binding eventBusBinding;
    public final Binding eventBusPairBinding;
    public final Binding contextSelectorBinding;
    public final Binding eventFlagOff;
    public final Binding eventFlagOn;
    public final Binding overlayWrapperBinding;
    public final Binding overlaySelectorBinding;
    public final Binding overlayManagerBinding;
    /**
     * Created empty and filled at the end of the constructor; getRendererHub reads the renderer
     * through it.
     */
    public final Binding rendererDelegate;
    public final Binding viewTripleBinding;
    public final Binding viewAltTripleBinding;
    public final Binding viewQuadBinding;
    public final Binding rendererDualBinding;
    public final Binding managerQuadBinding;
    public final Binding overlayViewBinding;

    /**
     * app and net are also kept as fields; the SDK helper, overlay module and event module, named
     * context, controller and eventbus, reach the graph only through the bindings built from them
     * and are not stored as fields.
     */
    public ServiceGraph(AppModule app, RendererComponent net, SdkHelper context, OverlayModule controller, EventModule eventbus) {
        this.appModule = app;
        this.rendererComponent = net;
        // One module instance shared by the load listener, metadata format and reward format
        // bindings.
        this.formatModule = new AdFormatModule(5);
        this.helperContextBinding = new HelperContextBinding(context);
        // Combines the renderer's ad config, the helper context and the app's SDK settings; the
        // load and metadata format bindings both read it, so it must exist before them.
        this.configTripleBinding = CachedBinding.wrap(new TripleBinding(net.adConfigBinding, this.helperContextBinding, app.sdkSettingsBinding, 18));
        this.formatListenerBinding = CachedBinding.wrap(new PairedBinding(this.formatModule, this.configTripleBinding));
        int baseSize = SetBinding.baseSize;
        // Each SetBinding takes two lists: single listener bindings and bindings of whole listener
        // sets. The initial capacities match the counts added, here one own listener and the
        // renderer's two load sets.
        ArrayList loadListeners = new ArrayList<>(1);
        ArrayList loadListenerSets = new ArrayList<>(2);
        loadListenerSets.add(net.loadListenerSetBinding);
        loadListenerSets.add(net.loadExtraSetBinding);
        loadListeners.add(this.formatListenerBinding);
        this.loadListenerSet = new SetBinding(loadListeners, loadListenerSets);
        // ProviderFactory puts a SetHubBinding over the set inside CachedBinding; the resulting
        // hub goes to the ad loader and to getLoadEventHub.
        this.loadEventHub = ProviderFactory.create((SetBinding) this.loadListenerSet, 25);
        // One timer binding feeds the timer task, listener and source bindings on the impression,
        // click, ad event, app event, video, reward and lifecycle paths, and the ad loader.
        this.timerBinding = CachedBinding.wrap(TimerBinding.INSTANCE);
        this.timerTaskBinding = TaskBindings.create(this.timerBinding, app.backgroundExecutorBinding, 8);
        this.helperSettingsBinding = new HelperSettingsBinding(context);
        this.helperTargetBinding = new HelperTargetBinding(context);
        this.contextOptionsBinding = ContextBindings.create(app.contextBinding, 26);
        this.randomBinding = CachedBinding.wrap(RandomBinding.INSTANCE);
        // This background executor is passed as a plain object, not a binding, to the composite,
        // request, pair and merged bindings, the lifecycle QuadBinding and the overlay manager.
        TaskExecutor executor = TaskExecutors.background;
        this.compositeBinding = CachedBinding.wrap(new CompositeBinding(app.contextBinding, app.clockBinding, this.contextOptionsBinding, this.randomBinding, executor, app.scheduledExecutorBinding, app.versionBinding, 0));
        this.aggregateBinding = CachedBinding.wrap(new AggregateBinding(app.packageInfoBinding, app.packageNameBinding, this.helperContextBinding, this.helperTargetBinding, this.compositeBinding, net.adRequestBinding, 10));
        // Two flag bindings on the same overlay module that differ only in the 1 or 0 argument;
        // the request binding takes both.
        this.overlayFlagOn = new OverlayFlagBinding(controller, 1);
        this.overlayFlagOff = new OverlayFlagBinding(controller, 0);
        // Built from fifteen inputs and wrapped once, so the pair bindings listed on the field all
        // reference this one wrapped instance.
        this.requestBinding = CachedBinding.wrap(new RequestBinding(app.contextBinding, executor, app.backgroundExecutorBinding, app.versionBinding, this.helperSettingsBinding, this.helperContextBinding, net.sessionBinding, this.aggregateBinding, this.overlayFlagOn, this.overlayFlagOff, app.preferencesBinding, net.trackerBinding, app.storageBinding, net.adRequestBinding, net.rendererConfigBinding));
        this.requestListenerBinding = new ListenerPairBinding(this.requestBinding, executor, 3);
        this.deviceSignalBinding = CachedBinding.wrap(new DualBinding(this.helperContextBinding, app.deviceBinding, 0));
        this.deviceListenerBinding = new ExecutorPairBinding(this.deviceSignalBinding, executor, 11);
        // The impression set gathers four listeners, namely the renderer's impression listener,
        // the timer task, the request listener and the device listener, plus two renderer sets.
        ArrayList impressionListeners = new ArrayList<>(4);
        ArrayList impressionListenerSets = new ArrayList<>(2);
        impressionListeners.add(net.impressionListenerBinding);
        impressionListenerSets.add(net.impressionListenerSetBinding);
        impressionListenerSets.add(net.impressionExtraSetBinding);
        impressionListeners.add(this.timerTaskBinding);
        impressionListeners.add(this.requestListenerBinding);
        impressionListeners.add(this.deviceListenerBinding);
        this.impressionListenerSet = new SetBinding(impressionListeners, impressionListenerSets);
        // This hub also feeds impressionAdapterBinding, so the reward path further down depends on
        // it and must be built after it.
        this.impressionEventHub = ProviderFactory.create((SetBinding) this.impressionListenerSet, 26);
        // The location and network signal bindings are built once and reused by four
        // MergedBindings.create calls, for click, ad event, state and lifecycle, with trailing
        // arguments 15, 16, 14 and 13.
        this.locationSignalBinding = CachedBinding.wrap(new AggregateBinding(app.contextBinding, app.locationBinding, app.displayBinding, this.helperSettingsBinding, this.helperContextBinding, app.packageInfoBinding, 3));
        this.networkSignalBinding = CachedBinding.wrap(new CompositeBinding(app.contextBinding, app.locationBinding, this.helperSettingsBinding, this.helperContextBinding, app.packageInfoBinding, app.networkBinding, net.adUnitBinding, 4));
        this.clickMergedBinding = MergedBindings.create(this.locationSignalBinding, executor, this.networkSignalBinding, 15);
        this.clickTimerBinding = ListenerBindings.create(this.timerBinding, app.backgroundExecutorBinding, 5);
        // The signals source takes the renderer's UI executor binding and the filter takes the
        // background executor; the filtered binding is added to the click set's list of sets, not
        // its listeners.
        this.signalsSourceBinding = SourceBindings.create(app.signalsBinding, net.uiExecutorBinding, 3);
        this.signalsFilterBinding = FilteredBindings.create(this.signalsSourceBinding, executor, 6);
        this.clickRequestBinding = new DualBinding(this.requestBinding, executor, 1);
        // After the adds, the click set holds five listeners (two renderer bindings, merged
        // signals, timer, request) and three sets (two renderer sets plus the signals filter).
        ArrayList clickListeners = new ArrayList<>(5);
        ArrayList clickListenerSets = new ArrayList<>(3);
        clickListeners.add(net.clickListenerBinding);
        clickListeners.add(net.clickExtraBinding);
        clickListenerSets.add(net.clickListenerSetBinding);
        clickListenerSets.add(net.clickExtraSetBinding);
        clickListeners.add(this.clickMergedBinding);
        clickListeners.add(this.clickTimerBinding);
        clickListenerSets.add(this.signalsFilterBinding);
        clickListeners.add(this.clickRequestBinding);
        this.clickListenerSet = new SetBinding(clickListeners, clickListenerSets);
        this.clickEventHub = ProviderFactory.create((SetBinding) this.clickListenerSet, 23);
        this.adEventMergedBinding = MergedBindings.create(this.locationSignalBinding, executor, this.networkSignalBinding, 16);
        this.adEventTimerBinding = ListenerBindings.create(this.timerBinding, app.backgroundExecutorBinding, 6);
        this.appEventTimerBinding = TaskBindings.create(this.timerBinding, app.backgroundExecutorBinding, 10);
        this.queueBinding = CachedBinding.wrap(QueueBinding.INSTANCE);
        this.queueListenerBinding = new ExecutorPairBinding(this.queueBinding, executor, 13);
        // The app event set gets no hub of its own: it feeds appEventDispatchBinding, whose
        // listener pair becomes one member of the ad event set.
        ArrayList appEventListeners = new ArrayList<>(2);
        ArrayList appEventListenerSets = new ArrayList<>(1);
        appEventListenerSets.add(net.appEventSetBinding);
        appEventListeners.add(this.appEventTimerBinding);
        appEventListeners.add(this.queueListenerBinding);
        this.appEventListenerSet = new SetBinding(appEventListeners, appEventListenerSets);
        this.appEventDispatchBinding = CachedBinding.wrap(new DualBinding(this.appEventListenerSet, this.helperContextBinding, 7));
        this.appEventListenerBinding = new ListenerPairBinding(this.appEventDispatchBinding, executor, 1);
        this.adEventRequestBinding = new DualBinding(this.requestBinding, executor, 2);
        // Six listeners after the adds: two renderer bindings, merged signals, timer, the app
        // event listener pair and the request pair, with two renderer sets.
        ArrayList adEventListeners = new ArrayList<>(6);
        ArrayList adEventListenerSets = new ArrayList<>(2);
        adEventListeners.add(net.adEventListenerBinding);
        adEventListeners.add(net.adEventExtraBinding);
        adEventListenerSets.add(net.adEventListenerSetBinding);
        adEventListenerSets.add(net.adEventExtraSetBinding);
        adEventListeners.add(this.adEventMergedBinding);
        adEventListeners.add(this.adEventTimerBinding);
        adEventListeners.add(this.appEventListenerBinding);
        adEventListeners.add(this.adEventRequestBinding);
        this.adEventListenerSet = new SetBinding(adEventListeners, adEventListenerSets);
        this.adEventHub = ProviderFactory.create((SetBinding) this.adEventListenerSet, 24);
        // Close, open, video, reward and state hubs come from SetHubBindings.create, while load,
        // impression, click, ad event and metadata hubs come from ProviderFactory.create.
        this.closeRequestBinding = new ExecutorPairBinding(this.requestBinding, executor, 7);
        ArrayList closeListeners = new ArrayList<>(1);
        ArrayList closeListenerSets = new ArrayList<>(1);
        closeListenerSets.add(net.closeListenerSetBinding);
        closeListeners.add(this.closeRequestBinding);
        this.closeListenerSet = new SetBinding(closeListeners, closeListenerSets);
        // The close hub is handed to the ad loader further down.
        this.closeEventHub = SetHubBindings.create((SetBinding) this.closeListenerSet, 7);
        this.openSignalBinding = CachedBinding.wrap(new DualBinding(this.helperContextBinding, app.packageNameBinding, 8));
        this.openListenerBinding = new ExecutorPairBinding(this.openSignalBinding, executor, 5);
        ArrayList openListeners = new ArrayList<>(1);
        ArrayList openListenerSets = new ArrayList<>(1);
        openListenerSets.add(net.openListenerSetBinding);
        openListeners.add(this.openListenerBinding);
        this.openListenerSet = new SetBinding(openListeners, openListenerSets);
        this.openEventHub = SetHubBindings.create((SetBinding) this.openListenerSet, 9);
        this.videoTimerBinding = ListenerBindings.create(this.timerBinding, app.backgroundExecutorBinding, 7);
        ArrayList videoListeners = new ArrayList<>(1);
        ArrayList videoListenerSets = new ArrayList<>(1);
        videoListenerSets.add(net.videoListenerSetBinding);
        videoListeners.add(this.videoTimerBinding);
        this.videoListenerSet = new SetBinding(videoListeners, videoListenerSets);
        this.videoEventHub = SetHubBindings.create((SetBinding) this.videoListenerSet, 8);
        // Reads the same format module and config triple as the load listener binding.
        this.metadataFormatBinding = CachedBinding.wrap(new FormatBinding(this.formatModule, this.configTripleBinding));
        this.metadataRequestBinding = new ListenerPairBinding(this.requestBinding, executor, 4);
        // The adds interleave, but the lists end as six listeners (renderer listener, tracker,
        // reporter, logger, format, request) and four renderer sets (listener, tracker, reporter,
        // logger).
        ArrayList metadataListeners = new ArrayList<>(6);
        ArrayList metadataListenerSets = new ArrayList<>(4);
        metadataListeners.add(net.metadataListenerBinding);
        metadataListenerSets.add(net.metadataListenerSetBinding);
        metadataListeners.add(net.metadataTrackerBinding);
        metadataListeners.add(net.metadataReporterBinding);
        metadataListenerSets.add(net.metadataTrackerSetBinding);
        metadataListenerSets.add(net.metadataReporterSetBinding);
        metadataListenerSets.add(net.metadataLoggerSetBinding);
        metadataListeners.add(net.metadataLoggerBinding);
        metadataListeners.add(this.metadataFormatBinding);
        metadataListeners.add(this.metadataRequestBinding);
        this.metadataListenerSet = new SetBinding(metadataListeners, metadataListenerSets);
        this.metadataEventHub = ProviderFactory.create((SetBinding) this.metadataListenerSet, 27);
        // The reward format binding takes the format module and this adapter over the impression
        // hub.
        this.impressionAdapterBinding = AdapterBindings.create(this.impressionEventHub, 19);
        this.rewardFormatBinding = new FormatAdapterBinding(this.formatModule, this.impressionAdapterBinding);
        this.rewardSourceBinding = SourceBindings.create(this.timerBinding, app.backgroundExecutorBinding, 5);
        ArrayList rewardListeners = new ArrayList<>(2);
        ArrayList rewardListenerSets = new ArrayList<>(1);
        rewardListenerSets.add(net.rewardListenerSetBinding);
        rewardListeners.add(this.rewardFormatBinding);
        rewardListeners.add(this.rewardSourceBinding);
        this.rewardListenerSet = new SetBinding(rewardListeners, rewardListenerSets);
        this.rewardEventHub = SetHubBindings.create((SetBinding) this.rewardListenerSet, 0);
        // Kept as a typed local as well as a field so the renderer binding at the end can receive
        // it directly.
        OverlayStateBinding overlayState = new OverlayStateBinding(controller);
        this.overlayStateBinding = overlayState;
        // The wrapped reference, not the raw state, goes to the event reporter, which is the one
        // own listener of the configuration set.
        this.overlayStateReference = new WrappedBinding(this.overlayStateBinding);
        this.eventReporterBinding = new EventReporterBinding(eventbus, this.overlayStateReference, app.backgroundExecutorBinding);
        ArrayList configurationListeners = new ArrayList<>(1);
        ArrayList configurationListenerSets = new ArrayList<>(1);
        configurationListenerSets.add(net.configurationListenerSetBinding);
        configurationListeners.add(this.eventReporterBinding);
        this.configurationListenerSet = new SetBinding(configurationListeners, configurationListenerSets);
        // Unlike the SetHubBindings and ProviderFactory hubs, the configuration set becomes a hub
        // through ConfigurationHubBinding inside CachedBinding.
        this.configurationEventHub = CachedBinding.wrap(new ConfigurationHubBinding(this.configurationListenerSet));
        this.stateMergedBinding = MergedBindings.create(this.locationSignalBinding, executor, this.networkSignalBinding, 14);
        ArrayList stateListeners = new ArrayList<>(1);
        // The state set has one merged listener and no member sets, so an empty list is passed.
        List stateListenerSets = Collections.emptyList();
        stateListeners.add(this.stateMergedBinding);
        this.stateListenerSet = new SetBinding(stateListeners, stateListenerSets);
        this.stateEventHub = SetHubBindings.create((SetBinding) this.stateListenerSet, 2);
        this.lifecycleSourceBinding = SourceBindings.create(this.timerBinding, app.backgroundExecutorBinding, 4);
        this.lifecycleRequestBinding = new ExecutorPairBinding(this.requestBinding, executor, 6);
        ArrayList lifecycleListeners = new ArrayList<>(2);
        ArrayList lifecycleListenerSets = new ArrayList<>(1);
        lifecycleListenerSets.add(net.lifecycleListenerSetBinding);
        lifecycleListeners.add(this.lifecycleSourceBinding);
        lifecycleListeners.add(this.lifecycleRequestBinding);
        this.lifecycleListenerSet = new SetBinding(lifecycleListeners, lifecycleListenerSets);
        // Lifecycle uses two sets: this one (source, request pair and a renderer set) goes through
        // LifecycleSetBinding, and a second holds only the merged signals.
        this.lifecycleSetBinding = new LifecycleSetBinding(this.lifecycleListenerSet);
        this.lifecycleMergedBinding = MergedBindings.create(this.locationSignalBinding, executor, this.networkSignalBinding, 13);
        ArrayList lifecycleExtras = new ArrayList<>(1);
        List lifecycleExtraSets = Collections.emptyList();
        lifecycleExtras.add(this.lifecycleMergedBinding);
        this.lifecycleExtraSet = new SetBinding(lifecycleExtras, lifecycleExtraSets);
        // QuadBinding joins both lifecycle sets with the background executor and the app version
        // to form the lifecycle hub.
        this.lifecycleEventHub = CachedBinding.wrap(new QuadBinding(this.lifecycleSetBinding, this.lifecycleExtraSet, executor, app.versionBinding, 6));
        this.helperViewBinding = new HelperViewBinding(context);
        // Combines helper context, view and target with the renderer's view config and layout; the
        // ad loader takes it as an input.
        this.renderingBinding = new RenderingBinding(this.helperContextBinding, this.helperViewBinding, net.viewConfigBinding, this.helperTargetBinding, net.layoutBinding);
        ArrayList rewards = new ArrayList<>(1);
        ArrayList rewardSets = new ArrayList<>(1);
        rewardSets.add(net.rewardCollectionBinding);
        rewards.add(net.rewardItemBinding);
        // Separate from rewardListenerSet: one renderer reward item and one renderer reward
        // collection, wrapped by RewardSetBinding for the ad loader.
        this.rewardSet = new SetBinding(rewards, rewardSets);
        this.rewardSetHub = new RewardSetBinding(this.rewardSet);
        // The ad loader draws on the load, metadata and close hubs, the reward set hub, rendering,
        // timer and renderer loader config; the local is passed to the renderer binding at the
        // end.
        AdLoaderBinding adLoader = new AdLoaderBinding(this.helperSettingsBinding, this.helperContextBinding, this.loadEventHub, this.metadataEventHub, net.loaderConfigBinding, this.renderingBinding, this.timerBinding, this.rewardSetHub, this.closeEventHub);
        this.adLoaderBinding = adLoader;
        this.eventSourceBinding = new EventSourceBinding(eventbus);
        this.eventTargetBinding = new EventTargetBinding(eventbus);
        this.eventQueueBinding = new EventQueueBinding(eventbus);
        // The event bus reads the ad event, click and video hubs along with the event module's
        // source, target and queue bindings, so those hubs must be built first.
        this.eventBusBinding = CachedBinding.wrap(new EventBusBinding(this.eventSourceBinding, this.eventTargetBinding, this.eventQueueBinding, this.adEventHub, this.clickEventHub, this.videoEventHub, net.adConfigBinding, this.helperContextBinding, app.handlerBinding, net.uiExecutorBinding, 0));
        // Pairs the event module with the event bus; the renderer binding takes this pair
        // directly.
        PairedBinding eventBusPair = new PairedBinding(eventbus, this.eventBusBinding);
        this.eventBusPairBinding = eventBusPair;
        this.contextSelectorBinding = CachedBinding.wrap(new SelectorBinding(this.helperContextBinding, 16));
        // Off and on event flags, like the overlay flags, differ only in the trailing 0 or 1, and
        // both go to the overlay manager.
        this.eventFlagOff = new EventFlagBinding(eventbus, 0);
        this.eventFlagOn = new EventFlagBinding(eventbus, 1);
        this.overlayWrapperBinding = new OverlayStateWrapper(this.overlayStateBinding);
        // Selects over the overlay state wrapper; the overlay manager and the renderer binding
        // both take it.
        this.overlaySelectorBinding = CachedBinding.wrap(new SelectorBinding(this.overlayWrapperBinding, 15));
        OverlayManagerBinding overlayManager = new OverlayManagerBinding(app.clockBinding, net.uiExecutorBinding, this.contextSelectorBinding, this.overlayStateBinding, this.eventFlagOff, this.eventFlagOn, app.backgroundExecutorBinding, executor, this.overlaySelectorBinding);
        this.overlayManagerBinding = overlayManager;
        // Created before the bindings that need the renderer so they can take it as an input now;
        // setDelegate fills it once the renderer binding exists, closing the cycle in which the
        // renderer also takes those bindings.
        this.rendererDelegate = new DelegateBinding();
        // Same three inputs as the next binding, differing only in the trailing 23 and 22.
        this.viewTripleBinding = CachedBinding.wrap(new TripleBinding(this.helperViewBinding, this.rendererDelegate, this.overlayStateBinding, 23));
        this.viewAltTripleBinding = CachedBinding.wrap(new TripleBinding(this.helperViewBinding, this.rendererDelegate, this.overlayStateBinding, 22));
        this.viewQuadBinding = CachedBinding.wrap(new QuadBinding(this.helperViewBinding, this.rendererDelegate, this.overlayStateBinding, app.displayBinding, 12));
        this.rendererDualBinding = CachedBinding.wrap(new DualBinding(this.rendererDelegate, this.overlayStateBinding, 10));
        // The one binding here besides the renderer that combines the overlay manager with the
        // renderer delegate.
        this.managerQuadBinding = CachedBinding.wrap(new QuadBinding(app.contextBinding, this.overlayStateBinding, this.overlayManagerBinding, this.rendererDelegate, 11));
        // Built from the overlay module, context and UI executor binding; passed as a typed local
        // to the renderer binding.
        OverlayViewBinding overlayView = new OverlayViewBinding(controller, app.contextBinding, net.uiExecutorBinding);
        this.overlayViewBinding = overlayView;
        // The renderer binding is created last because it depends on most of the graph above.
        DelegateBinding.setDelegate(this.rendererDelegate,
                CachedBinding.wrap(new RendererBinding(adLoader, app.backgroundExecutorBinding, overlayState, eventBusPair, overlayManager,
                this.contextSelectorBinding, net.rendererSettingsBinding, this.viewTripleBinding, this.viewAltTripleBinding,
                this.viewQuadBinding, this.rendererDualBinding, this.managerQuadBinding, overlayView, app.preferencesBinding,
                app.handlerBinding, app.contextBinding, this.overlaySelectorBinding, this.queueBinding, app.policyBinding, 1)));
    }

    @Override
    public final ListenerBundle buildListenerBundle() {
        // Each call runs get on ten bindings and casts the results; the app event hub comes from
        // the renderer component, not from this graph's app event set.
        return new ListenerBundle((ClickEventHub) clickEventHub.get(), (VideoEventHub) videoEventHub.get(),
                (AdEventHub) adEventHub.get(), (ImpressionEventHub) impressionEventHub.get(),
                (MetadataEventHub) metadataEventHub.get(), (AppEventHub) rendererComponent.appEventHubBinding.get(),
                (RewardEventHub) rewardEventHub.get(), (ConfigurationEventHub) configurationEventHub.get(),
                (StateEventHub) stateEventHub.get(), (LifecycleEventHub) lifecycleEventHub.get());
    }

    @Override
    public final ListenerSnapshot buildListenerSnapshot() {
        // Same ten arguments in the same order as buildListenerBundle; only the result type
        // differs.
        return new ListenerSnapshot((ClickEventHub) clickEventHub.get(), (VideoEventHub) videoEventHub.get(),
                (AdEventHub) adEventHub.get(), (ImpressionEventHub) impressionEventHub.get(),
                (MetadataEventHub) metadataEventHub.get(), (AppEventHub) rendererComponent.appEventHubBinding.get(),
                (RewardEventHub) rewardEventHub.get(), (ConfigurationEventHub) configurationEventHub.get(),
                (StateEventHub) stateEventHub.get(), (LifecycleEventHub) lifecycleEventHub.get());
    }

    @Override
    public final LoadEventHub getLoadEventHub() {
        // The load hub is not part of the bundle or snapshot; callers get it here.
        return (LoadEventHub) loadEventHub.get();
    }

    @Override
    public final RendererHub getRendererHub() {
        // Goes through the delegate, which the constructor sets before returning.
        return (RendererHub) rendererDelegate.get();
    }
}
