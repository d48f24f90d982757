/*
 * Wires a graph of ValueProviders in its constructor from SDK, ad-component, activity and app
 * providers. Each field is assigned before any later field that takes it as input, ending with
 * componentFactory, which takes nine earlier providers, and dispatchProvider, a caching wrapper
 * around a SwitchingFactory built from componentFactory, the two activity providers and the app's
 * application provider. All fields are final, so the graph is fixed once the constructor returns.
 */
package app.ads3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ComponentModule {
    public final ValueProvider privacyLoader;
    public final ValueProvider privacyResolver;
    public final ValueProvider deviceSet;
    public final ValueProvider deviceSource;
    public final ValueProvider metadataSet;
    public final ValueProvider deviceFactory;
    public final ValueProvider metadataLoader;
    public final ValueProvider metadataSource;
    public final ValueProvider metadataResolver;
    public final ValueProvider identifierLoader;
    public final ValueProvider identifierSet;
    public final ValueProvider identifierProvider;
    public final ValueProvider signalSet;
    public final ValueProvider identifierFactory;
    public final ValueProvider componentFactory;
    public final ValueProvider signalLoader;
    public final ValueProvider signalsCache;
    public final ValueProvider dispatchProvider;

    public ComponentModule(AppModule appModule, AdComponent adComponent, SdkHelper sdkHelper, support.ActivityHelper activityHelper) {
        this.privacyLoader = new SdkConfigProvider(sdkHelper);
        this.privacyResolver = new SdkContextProvider(sdkHelper);
        int sizeHint = SetProvider.sizeHint;
        List emptyList = Collections.emptyList();
        // Both device providers go in SetProvider's second argument; its first is an empty list.
        ArrayList deviceProviders = new ArrayList<>(2);
        deviceProviders.add(adComponent.extraFactory);
        deviceProviders.add(adComponent.extraSource);
        this.deviceSet = new SetProvider(emptyList, deviceProviders);
        // The cast holds because deviceSet was just built as a SetProvider.
        this.deviceSource = ListenerSetFactory.create((SetProvider) this.deviceSet, 25);
        // Four adComponent providers go in each list, in the order added below.
        ArrayList metadataIndividual = new ArrayList<>(4);
        ArrayList metadataCollections = new ArrayList<>(4);
        metadataIndividual.add(adComponent.sourceProvider);
        metadataCollections.add(adComponent.loadProvider);
        metadataIndividual.add(adComponent.sourceFactory);
        metadataIndividual.add(adComponent.outputProvider);
        metadataCollections.add(adComponent.outputFactory);
        metadataCollections.add(adComponent.sourceWrapper);
        metadataCollections.add(adComponent.bufferTransformer);
        metadataIndividual.add(adComponent.layoutSource);
        this.metadataSet = new SetProvider(metadataIndividual, metadataCollections);
        // deviceFactory is built from metadataSet, not deviceSet.
        this.deviceFactory = ListenerSetFactory.create((SetProvider) this.metadataSet, 27);
        this.metadataLoader = new SdkOptionsProvider(sdkHelper);
        this.metadataSource = new SdkStateProvider(sdkHelper);
        ValueProvider clickSource = adComponent.clickSourceProvider;
        ValueProvider privacySource = adComponent.privacyProvider;
        // Must follow privacyResolver, metadataLoader and metadataSource, which it takes as
        // constructor arguments.
        this.metadataResolver = new MetadataResolverFactory(this.privacyResolver, this.metadataLoader, clickSource, this.metadataSource, privacySource);
        // CachingProvider.of wraps the shared IdentifierFactory instance; dispatchProvider is
        // wrapped the same way at the end.
        this.identifierLoader = CachingProvider.of(IdentifierFactory.INSTANCE);
        ArrayList identifierIndividual = new ArrayList<>(1);
        ArrayList identifierCollections = new ArrayList<>(1);
        identifierCollections.add(adComponent.identifierProvider);
        identifierIndividual.add(adComponent.identifierSource);
        this.identifierSet = new SetProvider(identifierIndividual, identifierCollections);
        this.identifierProvider = new IdentifierProviderFactory(this.identifierSet);
        List emptySignals = Collections.emptyList();
        ArrayList signalCollections = new ArrayList<>(1);
        signalCollections.add(adComponent.signalSourceProvider);
        this.signalSet = new SetProvider(emptySignals, signalCollections);
        // identifierFactory is built from signalSet, which has an empty first list and a single
        // provider in its second.
        this.identifierFactory = SignalSetFactory.create((SetProvider) this.signalSet, 7);
        ValueProvider resolver = adComponent.metadataResolver;
        // Takes nine providers in this order, every one assigned above.
        this.componentFactory = new ComponentFactory(this.privacyLoader, this.privacyResolver, this.deviceSource, this.deviceFactory, resolver, this.metadataResolver, this.identifierLoader, this.identifierProvider, this.identifierFactory);
        this.signalLoader = new ActivityLoaderFactory(activityHelper);
        this.signalsCache = new ActivityCacheFactory(activityHelper);
        ValueProvider applicationProvider = appModule.applicationProvider;
        // The only field that uses appModule.
        this.dispatchProvider = CachingProvider.of(new SwitchingFactory(this.componentFactory, this.signalLoader, this.signalsCache, applicationProvider, 3));
    }
}
