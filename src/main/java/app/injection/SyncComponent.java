/*
 * Wires a sync-scoped object graph. The constructor creates a ScopeRegistry and a RootCache over
 * the AppContext, then builds dozens of ValueSource providers, each passed through
 * CachingSource.wrap, from factories that combine providers of the parent AdLoaderComponent, the
 * AppComponentImpl config and providers assigned earlier in the same constructor. Aggregate nodes
 * are fed by SetSource, which takes one list of single-entry providers and one list of collection
 * providers. The simple getters call get() on one provider and cast the result, while
 * buildEventSink and createStateView pull several providers at call time and assemble a new object
 * from them.
 */
package app.injection;

import android.content.Context;

import bindings.StaticBindings;
import checks.Checks;
import defaults.DefaultBindings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class SyncComponent extends AbstractSyncComponent {
    public final AppComponentImpl config;
    public final AdLoaderComponent parentModule;
    /**
     * Created in the constructor and shared by ChainFactory, by the WatcherFactory behind
     * indexProvider and by ReporterEntryFactory, so those three nodes see the same registry
     * instance.
     */
    public final ScopeRegistry registry;
    public final AppContext appContext;
    public final ComponentHost host;
    /**
     * Built once from appContext and handed to many factories below, from SourceFactory through
     * VaultFactory, so they all share this one cache instance.
     */
    public final RootCache rootCache;
    /**
     * Each ValueSource field is assigned once in the constructor from CachingSource.wrap. The
     * order of these declarations does not matter, but the order of assignment in the constructor
     * does, because later factories receive earlier fields.
     */
    public final ValueSource sourceProvider;
    public final ValueSource chainedProvider;
    public final ValueSource queryProvider;
    public final ValueSource keyProvider;
    public final ValueSource decoderProvider;
    public final ValueSource loaderProvider;
    public final ValueSource schedulerProvider;
    public final ValueSource pipelineProvider;
    public final ValueSource dispatcherProvider;
    public final ValueSource clientProvider;
    public final ValueSource storeProvider;
    public final ValueSource resolverProvider;
    public final ValueSource queueProvider;
    public final ValueSource sessionProvider;
    public final ValueSource fetcherProvider;
    public final ValueSource cacheProvider;
    public final ValueSource routerProvider;
    public final ValueSource observerProvider;
    public final ValueSource mapperProvider;
    public final ValueSource watcherProvider;
    public final ValueSource builderProvider;
    public final ValueSource coordinatorProvider;
    public final ValueSource mediaProvider;
    public final ValueSource readerProvider;
    public final ValueSource writerProvider;
    public final ValueSource adapterProvider;
    public final ValueSource filterProvider;
    public final ValueSource validatorProvider;
    public final ValueSource handlerProvider;
    public final ValueSource emitterProvider;
    public final ValueSource listenerProvider;
    public final ValueSource notifierProvider;
    public final ValueSource tokenProvider;
    public final ValueSource indexProvider;
    public final ValueSource transformProvider;
    public final ValueSource reporterProvider;
    public final ValueSource limiterProvider;
    public final ValueSource sinkProvider;
    public final ValueSource serializerProvider;
    public final ValueSource parserProvider;
    public final ValueSource encoderProvider;
    public final ValueSource policyProvider;
    public final ValueSource scannerProvider;
    public final ValueSource timerProvider;
    public final ValueSource pollerProvider;
    public final ValueSource workerProvider;
    public final ValueSource packerProvider;
    public final ValueSource unpackerProvider;
    public final ValueSource renderProvider;
    public final ValueSource formatterProvider;
    public final ValueSource encryptorProvider;
    public final ValueSource hasherProvider;
    public final ValueSource compressorProvider;
    public final ValueSource vaultProvider;
    public final ValueSource keyStoreProvider;
    public final ValueSource signerProvider;
    public final ValueSource runtimeProvider;
    public final ValueSource statusProvider;

    /**
     * Wires every provider in dependency order: a provider is passed to a factory only after its
     * own field is assigned, so moving a statement above the ones it reads breaks the graph. The
     * constructor itself calls get() on no provider. It only links factories, so values are
     * produced later, when a getter or another provider asks for them.
     */
    public SyncComponent(AppComponentImpl config, AdLoaderComponent parentModule, AppContext appContext, ComponentHost host) {
        this.config = config;
        this.parentModule = parentModule;
        this.registry = new ScopeRegistry();
        LoaderModule loaderEntry = new LoaderModule();
        this.appContext = appContext;
        this.host = host;
        new PreloadMarker();
        new PreloadTrigger();
        // Created before sourceProvider, which is the first factory that takes it.
        this.rootCache = new RootCache(appContext);
        // Root of two chains: chainedProvider and indexProvider both take this provider together
        // with the registry.
        this.sourceProvider = CachingSource.wrap(new SourceFactory(parentModule.cookieProvider, this.rootCache, config.sourceSettings, 1));
        this.chainedProvider = CachingSource.wrap(new ChainFactory(this.registry, this.sourceProvider));
        this.queryProvider = CachingSource.wrap(new QueryFactory(config.queryInputProvider, 0));
        this.keyProvider = CachingSource.wrap(new KeySourceFactory(this.rootCache, 0));
        // Takes keyProvider, assigned just above, plus the parent's key source factory.
        // loaderProvider and schedulerProvider then build on this decoder.
        this.decoderProvider = CachingSource.wrap(new DecoderFactory(this.rootCache, config.handlerFactory, this.keyProvider, parentModule.keySourceFactory, 0));
        this.loaderProvider = CachingSource.wrap(new LoaderFactory(config.contextFactory, this.decoderProvider, 0));
        this.schedulerProvider = CachingSource.wrap(new SchedulerFactory(this.decoderProvider, this.queryProvider, DefaultBindings.defaultFactory, 0));
        // Joins the query, loader and scheduler providers with config time and storage. The
        // dispatcher, builder, sink, hasher and runtime providers all take this pipeline, so it
        // must be assigned before any of them.
        this.pipelineProvider = CachingSource.wrap(new PipelineFactory(this.queryProvider, this.loaderProvider, config.timeProvider, this.schedulerProvider, config.storageProvider, 0));
        this.dispatcherProvider = CachingSource.wrap(new DispatcherFactory(this.pipelineProvider, DirectExecutors.DIRECT, this.keyProvider, 0));
        // One HostEventFactory instance is shared by the wrapped events for loaderEntries, by
        // SessionFactory and by CoordinatorFactory. Local factories like this one are passed in
        // directly, without CachingSource.wrap.
        HostEventFactory hostEvents = new HostEventFactory(host);
        HostEventWrapper wrappedHostEvents = new HostEventWrapper(hostEvents);
        // Combines the LoaderModule created at the top of the constructor with the wrapped host
        // events, and becomes a single entry of the client set.
        EntryFactory loaderEntries = new EntryFactory(loaderEntry, wrappedHostEvents, 1);
        int setCapacity = SetSource.defaultCapacity;
        // Each set is built from single entries (first list) and whole collections (second list).
        List clientEntries = new ArrayList<>(2);
        // Each list capacity in this constructor matches the number of adds that follow, here two
        // entries and three collections. ArrayList grows past its capacity, so the number is only
        // a sizing hint when a contributor is added.
        List clientCollections = new ArrayList<>(3);
        clientCollections.add(parentModule.clientListenersProvider);
        clientCollections.add(parentModule.clientCallbacksProvider);
        clientEntries.add(this.chainedProvider);
        clientCollections.add(this.dispatcherProvider);
        clientEntries.add(loaderEntries);
        // The add calls are interleaved, but only the order within each list reaches SetSource.
        // The entries are chainedProvider then loaderEntries; the collections are client
        // listeners, client callbacks, then dispatcherProvider.
        SetSource clientSet = new SetSource(clientEntries, clientCollections);
        // clientProvider is read later by packerProvider, getPrimaryAdapters and buildEventSink.
        this.clientProvider = CachingSource.wrap(new ClientFactory(clientSet, 1));
        // Wraps the shared StaticBindings.storeFactory. The resolver, observer, mapper, validator,
        // notifier, limiter and scanner providers each take it, and buildEventSink reads it
        // directly.
        this.storeProvider = CachingSource.wrap(StaticBindings.storeFactory);
        this.resolverProvider = CachingSource.wrap(new ResolverFactory(this.storeProvider, config.timeProvider, 0));
        ContextSourceFactory contextSources = new ContextSourceFactory(appContext);
        ContextReaderFactory contextReaders = new ContextReaderFactory(appContext);
        // Built before sessionProvider, which takes it as an argument alongside parent and config
        // providers.
        this.queueProvider = CachingSource.wrap(new QueueFactory(config.eventQueueProvider, config.eventStoreProvider, this.rootCache, contextReaders, parentModule.configProvider));
        HostValueFactory hostValues = new HostValueFactory(host, 2);
        this.sessionProvider = CachingSource.wrap(new SessionFactory(config.contextFactory, DirectExecutors.DIRECT, config.timeProvider, config.statsProvider, contextSources, this.rootCache, parentModule.requestProvider, this.queueProvider, hostValues, hostEvents, config.flagsProvider, parentModule.sessionFlagsProvider, config.lifecycleFactory, parentModule.configProvider, 0));
        // sessionProvider feeds five local factories in this constructor: session entries,
        // listeners, callbacks, observer and scanner, each landing in a different set.
        SessionEntryFactory sessionEntries = new SessionEntryFactory(this.sessionProvider, 0);
        // fetcherProvider and cacheProvider go as a pair into the router, filter, encoder and
        // poller providers, so both must be assigned before those four.
        this.fetcherProvider = CachingSource.wrap(new FetcherFactory(config.contextFactory, config.cacheDirProvider, config.eventLogProvider, contextSources, this.rootCache, config.eventQueueProvider));
        this.cacheProvider = CachingSource.wrap(new CacheFactory(config.contextFactory, config.cacheDirProvider, contextSources, this.rootCache, config.eventQueueProvider, config.preferencesProvider, parentModule.metricsProvider, 1));
        this.routerProvider = CachingSource.wrap(new RouterFactory(this.fetcherProvider, DirectExecutors.DIRECT, this.cacheProvider, 0));
        this.observerProvider = CachingSource.wrap(new ObserverFactory(this.storeProvider, config.timeProvider));
        this.mapperProvider = CachingSource.wrap(new MapperFactory(this.storeProvider, config.timeProvider, 1));
        List watcherEntries = new ArrayList<>(1);
        List watcherCollections = new ArrayList<>(1);
        watcherCollections.add(parentModule.watcherEntriesProvider);
        watcherEntries.add(this.mapperProvider);
        // One entry, mapperProvider, plus the parent's watcher collection.
        SetSource watcherSet = new SetSource(watcherEntries, watcherCollections);
        this.watcherProvider = CachingSource.wrap(new WatcherFactory(watcherSet, this.rootCache, 0));
        WatcherEntryFactory watcherEntry = new WatcherEntryFactory(this.watcherProvider);
        SessionListenerFactory sessionListeners = new SessionListenerFactory(this.sessionProvider, DirectExecutors.DIRECT, 0);
        this.builderProvider = CachingSource.wrap(new BuilderFactory(this.pipelineProvider, DirectExecutors.DIRECT, this.keyProvider, 0));
        this.coordinatorProvider = CachingSource.wrap(new CoordinatorFactory(config.contextFactory, hostEvents, this.rootCache, config.handlerFactory, parentModule.eventWriterFactory));
        // A second MapperFactory constructor, taking the host and coordinatorProvider. This local
        // instance is a separate node from mapperProvider and becomes one of the media entries.
        MapperFactory coordinatorMapper = new MapperFactory(host, this.coordinatorProvider);
        List mediaEntries = new ArrayList<>(7);
        List mediaCollections = new ArrayList<>(3);
        mediaEntries.add(parentModule.mediaListenerProvider);
        mediaEntries.add(parentModule.mediaCallbackProvider);
        mediaCollections.add(parentModule.mediaListenerSetProvider);
        mediaCollections.add(parentModule.mediaCallbackSetProvider);
        mediaEntries.add(this.routerProvider);
        mediaEntries.add(this.observerProvider);
        mediaEntries.add(watcherEntry);
        mediaEntries.add(sessionListeners);
        mediaCollections.add(this.builderProvider);
        mediaEntries.add(coordinatorMapper);
        // Seven entries and three collections. mediaProvider is read by readerProvider,
        // statusProvider, getMediaRepository and createStateView, so readerProvider must come
        // after it.
        SetSource mediaSet = new SetSource(mediaEntries, mediaCollections);
        this.mediaProvider = CachingSource.wrap(new MediaFactory(mediaSet, 1));
        // readerProvider spreads into five places: the adapter collections through readerEntries,
        // the policy callback, a reader scanner, a reader notifier and the listener lookup in
        // buildEventSink.
        this.readerProvider = CachingSource.wrap(new ReaderFactory(this.mediaProvider, this.rootCache, config.statsProvider));
        EntryFactory readerEntries = new EntryFactory(host, this.readerProvider, 0);
        // Uses another PipelineFactory constructor. writerProvider is a separate node from
        // pipelineProvider, built from config and parent factories plus a HostWriterFactory.
        this.writerProvider = CachingSource.wrap(new PipelineFactory(new WriterInputFactory(config.contextFactory, parentModule.eventTypeFactory), config.contextFactory, config.displayProvider, new HostWriterFactory(host), parentModule.eventWriterFactory, 1));
        WriterEntryFactory writerEntry = new WriterEntryFactory(this.writerProvider);
        List adapterEntries = new ArrayList<>(5);
        List adapterCollections = new ArrayList<>(3);
        adapterEntries.add(parentModule.adapterListenerProvider);
        adapterCollections.add(parentModule.adapterListenerSetProvider);
        adapterCollections.add(parentModule.adapterCallbackSetProvider);
        adapterEntries.add(parentModule.adapterCallbackProvider);
        adapterEntries.add(this.resolverProvider);
        adapterEntries.add(sessionEntries);
        adapterCollections.add(readerEntries);
        adapterEntries.add(writerEntry);
        // Five entries and three collections. adapterProvider then feeds the reporter, formatter,
        // runtime and status providers, and it backs getResultSet.
        SetSource adapterSet = new SetSource(adapterEntries, adapterCollections);
        this.adapterProvider = CachingSource.wrap(new AdapterFactory(adapterSet, 0));
        this.filterProvider = CachingSource.wrap(new FilterFactory(this.fetcherProvider, this.cacheProvider));
        this.validatorProvider = CachingSource.wrap(new ValidatorFactory(this.storeProvider, config.timeProvider, 1));
        SessionCallbackFactory sessionCallbacks = new SessionCallbackFactory(this.sessionProvider, DirectExecutors.DIRECT, 0);
        List handlerEntries = new ArrayList<>(5);
        List handlerCollections = new ArrayList<>(2);
        handlerEntries.add(parentModule.handlerListenerProvider);
        handlerEntries.add(parentModule.handlerCallbackProvider);
        handlerCollections.add(parentModule.handlerListenerSetProvider);
        handlerCollections.add(parentModule.handlerCallbackSetProvider);
        handlerEntries.add(this.filterProvider);
        handlerEntries.add(this.validatorProvider);
        handlerEntries.add(sessionCallbacks);
        // Five entries, mixing parent listener and callback providers with the filter, validator
        // and session callbacks, plus two parent collections.
        SetSource handlerSet = new SetSource(handlerEntries, handlerCollections);
        // handlerProvider backs getSyncCoordinator and createStateView, and it is passed to the
        // runtime and status providers.
        this.handlerProvider = CachingSource.wrap(new HandlerSetFactory(handlerSet, 0));
        this.emitterProvider = CachingSource.wrap(new EmitterFactory(this.rootCache, config.eventStoreProvider));
        EmitterEntryFactory emitterEntry = new EmitterEntryFactory(this.emitterProvider, DirectExecutors.DIRECT, 0);
        List listenerEntries = new ArrayList<>(1);
        List listenerCollections = new ArrayList<>(1);
        listenerCollections.add(parentModule.listenerSetProvider);
        listenerEntries.add(emitterEntry);
        SetSource listenerSet = new SetSource(listenerEntries, listenerCollections);
        // KeySourceFactory here takes a SetSource instead of the rootCache that keyProvider uses,
        // so the two are distinct nodes.
        this.listenerProvider = CachingSource.wrap(new KeySourceFactory(listenerSet, 1));
        this.notifierProvider = CachingSource.wrap(new NotifierFactory(this.storeProvider, config.timeProvider, 0));
        List tokenEntries = new ArrayList<>(1);
        List tokenCollections = new ArrayList<>(1);
        tokenCollections.add(parentModule.tokenSetProvider);
        tokenEntries.add(this.notifierProvider);
        SetSource tokenSet = new SetSource(tokenEntries, tokenCollections);
        // notifierProvider is the only entry, alongside the parent's token collection.
        // tokenProvider goes into the runtime and status providers and into createStateView.
        this.tokenProvider = CachingSource.wrap(new TokenFactory(tokenSet, 1));
        // Another WatcherFactory constructor, over the registry and sourceProvider rather than a
        // SetSource. indexProvider becomes a transform entry.
        this.indexProvider = CachingSource.wrap(new WatcherFactory(this.registry, this.sourceProvider));
        SessionObserverFactory sessionObserver = new SessionObserverFactory(this.sessionProvider);
        CoordinatorEntryFactory coordinatorEntry = new CoordinatorEntryFactory(host, this.coordinatorProvider);
        HostTransformFactory hostTransform = new HostTransformFactory(host, parentModule.cookieProvider, config.handlerFactory, this.rootCache, parentModule.eventTypeFactory);
        List transformEntries = new ArrayList<>(8);
        List transformCollections = new ArrayList<>(3);
        transformEntries.add(parentModule.transformListenerProvider);
        transformEntries.add(parentModule.transformCallbackProvider);
        transformEntries.add(parentModule.transformObserverProvider);
        transformCollections.add(parentModule.transformListenerSetProvider);
        transformCollections.add(parentModule.transformCallbackSetProvider);
        transformCollections.add(parentModule.transformObserverSetProvider);
        transformEntries.add(parentModule.transformHookProvider);
        transformEntries.add(this.indexProvider);
        transformEntries.add(sessionObserver);
        transformEntries.add(coordinatorEntry);
        transformEntries.add(hostTransform);
        // Eight entries and three collections, the largest set here. transformProvider is read by
        // statusProvider, buildEventSink and createStateView.
        SetSource transformSet = new SetSource(transformEntries, transformCollections);
        this.transformProvider = CachingSource.wrap(new TransformFactory(transformSet, 0));
        this.reporterProvider = CachingSource.wrap(new ReporterFactory(this.adapterProvider, 1));
        // Needs reporterProvider, which depends on adapterProvider, so this entry can only be
        // built after the adapter set.
        ReporterEntryFactory reporterEntry = new ReporterEntryFactory(this.registry, this.reporterProvider, 0);
        this.limiterProvider = CachingSource.wrap(new LimiterFactory(this.storeProvider, config.timeProvider, 0));
        this.sinkProvider = CachingSource.wrap(new SinkFactory(this.pipelineProvider, DirectExecutors.DIRECT, this.keyProvider, 0));
        CoordinatorCallbackFactory coordinatorCallback = new CoordinatorCallbackFactory(host, this.coordinatorProvider, 1);
        List serializerEntries = new ArrayList<>(3);
        List serializerCollections = new ArrayList<>(2);
        serializerCollections.add(parentModule.serializerSetProvider);
        serializerEntries.add(reporterEntry);
        serializerEntries.add(this.limiterProvider);
        serializerCollections.add(this.sinkProvider);
        serializerEntries.add(coordinatorCallback);
        // Three entries and two collections. serializerProvider backs getAdapterSet and feeds the
        // render, runtime and status providers.
        SetSource serializerSet = new SetSource(serializerEntries, serializerCollections);
        this.serializerProvider = CachingSource.wrap(new SerializerFactory(serializerSet, 0));
        // Collections.emptyList is immutable, so adding a parser entry means replacing it with an
        // ArrayList. As written, the set draws only on the parent's parser collection.
        List parserEntries = Collections.emptyList();
        List parserCollections = new ArrayList<>(1);
        parserCollections.add(this.parentModule.parserSetProvider);
        SetSource parserSet = new SetSource(parserEntries, parserCollections);
        this.parserProvider = CachingSource.wrap(new ParserFactory(parserSet));
        this.encoderProvider = CachingSource.wrap(new EncoderFactory(this.fetcherProvider, this.cacheProvider));
        ReaderCallbackFactory readerCallback = new ReaderCallbackFactory(host, this.readerProvider, 1);
        List policyEntries = new ArrayList<>(1);
        List policyCollections = new ArrayList<>(1);
        policyEntries.add(this.encoderProvider);
        policyCollections.add(readerCallback);
        // encoderProvider is the single entry, and readerCallback is passed as a collection.
        SetSource policySet = new SetSource(policyEntries, policyCollections);
        this.policyProvider = CachingSource.wrap(new PolicyFactory(policySet, 0));
        this.scannerProvider = CachingSource.wrap(new ScannerFactory(this.storeProvider, config.timeProvider, 0));
        SessionScannerFactory sessionScanner = new SessionScannerFactory(this.sessionProvider, DirectExecutors.DIRECT, 0);
        ScannerFactory readerScanner = new ScannerFactory(host, this.readerProvider);
        this.timerProvider = CachingSource.wrap(new TimerFactory(config.contextFactory, parentModule.configProvider));
        ObserverFactory timerObserver = new ObserverFactory(host, this.timerProvider, 1);
        List scannerEntries = new ArrayList<>(3);
        List scannerCollections = new ArrayList<>(2);
        scannerCollections.add(this.parentModule.scannerSetProvider);
        scannerEntries.add(this.scannerProvider);
        scannerEntries.add(sessionScanner);
        scannerCollections.add(readerScanner);
        scannerEntries.add(timerObserver);
        SetSource scannerSet = new SetSource(scannerEntries, scannerCollections);
        // Left unwrapped and passed straight to WorkerFactory along with the poller set.
        ScannerSetFactory scannerSetFactory = new ScannerSetFactory(scannerSet);
        this.pollerProvider = CachingSource.wrap(new PollerFactory(this.fetcherProvider, DirectExecutors.DIRECT, this.cacheProvider, 0));
        List pollerEntries = new ArrayList<>(1);
        // No collection contributors, so pollerProvider is the poller set's only source.
        List pollerCollections = Collections.emptyList();
        pollerEntries.add(this.pollerProvider);
        SetSource pollerSet = new SetSource(pollerEntries, pollerCollections);
        this.workerProvider = CachingSource.wrap(new WorkerFactory(scannerSetFactory, pollerSet, config.statsProvider));
        this.packerProvider = CachingSource.wrap(new PackerFactory(this.clientProvider, 1));
        PackerEntryFactory packerEntry = new PackerEntryFactory(this.packerProvider, 2);
        TimerEntryFactory timerEntry = new TimerEntryFactory(host, this.timerProvider);
        List unpackerEntries = new ArrayList<>(1);
        List unpackerCollections = new ArrayList<>(1);
        unpackerCollections.add(packerEntry);
        unpackerEntries.add(timerEntry);
        SetSource unpackerSet = new SetSource(unpackerEntries, unpackerCollections);
        // HandlerSetFactory is reused for the unpacker set, with timerEntry as the entry and
        // packerEntry as the collection.
        this.unpackerProvider = CachingSource.wrap(new HandlerSetFactory(unpackerSet, 2));
        // Combines the serializer and unpacker providers; getNetworkClient returns this provider's
        // value.
        this.renderProvider = CachingSource.wrap(new RenderFactory(this.serializerProvider, this.unpackerProvider, 0));
        this.formatterProvider = CachingSource.wrap(new FormatterFactory(this.adapterProvider, this.rootCache));
        WatcherEntryFactory formatterEntry = new WatcherEntryFactory(host, this.formatterProvider, 2);
        List encryptorEntries = new ArrayList<>(1);
        // formatterEntry is the only contributor. encryptorProvider backs getSettingsStore,
        // statusProvider and createStateView.
        List encryptorCollections = Collections.emptyList();
        encryptorEntries.add(formatterEntry);
        SetSource encryptorSet = new SetSource(encryptorEntries, encryptorCollections);
        this.encryptorProvider = CachingSource.wrap(new EncryptorFactory(encryptorSet, 1));
        this.hasherProvider = CachingSource.wrap(new HasherFactory(this.pipelineProvider, DirectExecutors.DIRECT, this.keyProvider, 0));
        NotifierFactory readerNotifier = new NotifierFactory(host, this.readerProvider);
        // No single entries, and three collection providers: one from the parent, hasherProvider
        // and readerNotifier.
        List compressorEntries = Collections.emptyList();
        List compressorCollections = new ArrayList<>(3);
        compressorCollections.add(this.parentModule.compressorSetProvider);
        compressorCollections.add(this.hasherProvider);
        compressorCollections.add(readerNotifier);
        SetSource compressorSet = new SetSource(compressorEntries, compressorCollections);
        // A SinkFactory constructor taking the cookie provider, the compressor set and rootCache.
        // It is a separate node from sinkProvider.
        this.compressorProvider = CachingSource.wrap(new SinkFactory(this.parentModule.cookieProvider, compressorSet, this.rootCache, 2));
        this.vaultProvider = CachingSource.wrap(new VaultFactory(this.parentModule.cookieProvider, config.handlerFactory, this.rootCache, config.hostValueFactory));
        // keyStoreProvider takes vaultProvider, so the vault must be assigned first.
        this.keyStoreProvider = CachingSource.wrap(new KeyStoreFactory(this.parentModule.cookieProvider, this.vaultProvider));
        SignerEntryFactory signerEntry = new SignerEntryFactory(host, config.timeProvider);
        List signerEntries = new ArrayList<>(1);
        List signerCollections = new ArrayList<>(1);
        signerCollections.add(this.parentModule.signerSetProvider);
        signerEntries.add(signerEntry);
        SetSource signerSet = new SetSource(signerEntries, signerCollections);
        this.signerProvider = CachingSource.wrap(new HandlerSetFactory(signerSet, 1));
        // Reads seventeen providers, and every field among them is assigned above, which is why
        // runtimeProvider sits near the end.
        this.runtimeProvider = CachingSource.wrap(new RuntimeFactory(this.handlerProvider, this.adapterProvider, parentModule.eventsProvider, this.serializerProvider, parentModule.dispatchProvider, config.timeProvider, this.compressorProvider, this.pipelineProvider, this.keyStoreProvider, this.vaultProvider, config.flagsProvider, this.signerProvider, config.eventQueueProvider, config.eventStoreProvider, config.eventLogProvider, config.preferencesProvider, this.tokenProvider));
        // Takes the same eleven providers, in the same order, that createStateView reads.
        this.statusProvider = CachingSource.wrap(new StatusFactory(this.handlerProvider, this.tokenProvider, this.mediaProvider, this.adapterProvider, this.transformProvider, this.workerProvider, parentModule.dispatchProvider, this.parserProvider, this.serializerProvider, this.encryptorProvider, this.policyProvider));
    }

    /**
     * Returns the value of handlerProvider, the HandlerSetFactory node, cast to SyncCoordinator; a
     * value of any other type fails with ClassCastException.
     */
    @Override
    public final SyncCoordinator getSyncCoordinator() {
        return (SyncCoordinator) this.handlerProvider.get();
    }

    /**
     * Casts the value of the media set's node.
     */
    @Override
    public final MediaRepository getMediaRepository() {
        return (MediaRepository) this.mediaProvider.get();
    }

    /**
     * Backed by encryptorProvider, whose set holds formatterEntry alone.
     */
    @Override
    public final SettingsStore getSettingsStore() {
        return (SettingsStore) this.encryptorProvider.get();
    }

    /**
     * Backed by renderProvider, which combines the serializer and unpacker providers.
     */
    @Override
    public final NetworkClient getNetworkClient() {
        return (NetworkClient) this.renderProvider.get();
    }

    /**
     * Assembles a new EventSink on each call from a RequestBundle, bound timers and nine more
     * values. appContext.details is read three times, once for the bundle, once for RequestInfo
     * and once for the sink, and Checks.checkNotNull is applied to each read.
     */
    @Override
    public final EventSink buildEventSink() {
        // The request config and details come from the app context, not from a provider.
        RequestConfig requestConfig = (RequestConfig) this.appContext.requestConfig;
        Checks.checkNotNull(requestConfig);
        RequestDetails details = (RequestDetails) this.appContext.details;
        Checks.checkNotNull(details);
        PrimaryAdapters primaryAdapters = (PrimaryAdapters) this.clientProvider.get();
        TransformSet transforms = (TransformSet) this.transformProvider.get();
        // Read from a field of the parent's settings store rather than through a provider.
        RequestOptions options = this.parentModule.settingsStore.options;
        RequestDetails infoDetails = (RequestDetails) this.appContext.details;
        Checks.checkNotNull(infoDetails);
        String label = (String) this.appContext.label;
        Tracker tracker = (Tracker) this.parentModule.trackerProvider.get();
        RequestSummary summary = this.appContext.summary();
        String schedule = (String) this.parentModule.schedulerProvider.get();
        // Gathers the second details read, the label, the tracker, the context summary and the
        // parent's scheduler string.
        RequestInfo requestInfo = new RequestInfo(infoDetails, label, tracker, summary, schedule);
        StoreValue storeValue = (StoreValue) this.storeProvider.get();
        int entryCapacity = EntrySet.defaultCapacity;
        // The bindings start from the settings store's base entries, then add one RunnerBinding
        // that pairs the attribution with TaskRunners.primary, which is checked just before.
        EntrySetBuilder bindingsBuilder = new EntrySetBuilder(2);
        bindingsBuilder.addAll(this.parentModule.settingsStore.baseEntries);
        Attribution attribution = (Attribution) this.parentModule.attributionProvider.get();
        TaskService primaryRunner = TaskRunners.primary;
        Checks.checkNotNull(primaryRunner);
        bindingsBuilder.add(new RunnerBinding(attribution, primaryRunner));
        EntrySet bindings = bindingsBuilder.build();
        BoundEntries boundEntries = new BoundEntries(bindings);
        // Eight parts: request config, details, primary adapters, transforms, options, request
        // info, store value and bound entries.
        RequestBundle bundle = new RequestBundle(requestConfig, details, primaryAdapters, transforms, options, requestInfo, storeValue, boundEntries);
        // The parent's cookie provider yields the Android Context that is passed to EventSink.
        Context context = (Context) this.parentModule.cookieProvider.get();
        HostBase hostBase = this.host;
        HostInfo hostInfo = hostBase.info;
        HostModule hostModule = hostBase.module;
        Checks.checkNotNull(hostModule);
        // The timers start from the host's listener set for the current reader value, then add the
        // writer and timer values, both bound to TaskRunners.secondary.
        EntrySetBuilder timersBuilder = new EntrySetBuilder(3);
        Set listeners = this.host.listenersFor((ReaderValue) this.readerProvider.get());
        Checks.checkNotNull(listeners);
        timersBuilder.addAll(listeners);
        WriterValue writerValue = (WriterValue) this.writerProvider.get();
        TaskService secondaryRunner = TaskRunners.secondary;
        timersBuilder.add(new RunnerBinding(writerValue, secondaryRunner));
        TimerValue timerValue = (TimerValue) this.timerProvider.get();
        timersBuilder.add(new RunnerBinding(timerValue, secondaryRunner));
        EntrySet timers = timersBuilder.build();
        BoundTimers boundTimers = new BoundTimers(timers);
        WorkerSet workers = (WorkerSet) this.workerProvider.get();
        EventSet events = (EventSet) this.parentModule.eventsProvider.get();
        ReporterValue reporter = (ReporterValue) this.reporterProvider.get();
        RequestDetails sinkDetails = (RequestDetails) this.appContext.details;
        Checks.checkNotNull(sinkDetails);
        JobRunner jobRunner = (JobRunner) this.config.jobProvider.get();
        ThreadInfo threadInfo = (ThreadInfo) this.parentModule.threadProvider.get();
        // The third details read, the config's job runner and the parent's thread info complete
        // the eleven arguments.
        return new EventSink(bundle, context, hostInfo, hostModule, boundTimers, workers, events, reporter, sinkDetails, jobRunner, threadInfo);
    }

    /**
     * Returns the value of runtimeProvider, the node built from seventeen providers.
     */
    @Override
    public final RuntimeState getRuntimeState() {
        return (RuntimeState) this.runtimeProvider.get();
    }

    /**
     * Served by serializerProvider, the node over the serializer set.
     */
    public final AdapterSet getAdapterSet() {
        return (AdapterSet) serializerProvider.get();
    }

    /**
     * The same clientProvider value that buildEventSink uses for its primary adapters.
     */
    public final PrimaryAdapters getPrimaryAdapters() {
        return (PrimaryAdapters) clientProvider.get();
    }

    /**
     * Served by adapterProvider, the node over the adapter set.
     */
    public final SyncResultSet getResultSet() {
        return (SyncResultSet) adapterProvider.get();
    }

    /**
     * Served by statusProvider, which is built from eleven providers.
     */
    public final SyncHandler getSyncHandler() {
        return (SyncHandler) statusProvider.get();
    }

    /**
     * Calls get() on the same eleven providers that statusProvider's StatusFactory takes, in the
     * same order, and passes the eleven values to a new StateView on each call.
     */
    public final StateView createStateView() {
        SyncCoordinator coordinator = (SyncCoordinator) this.handlerProvider.get();
        TokenSet tokens = (TokenSet) this.tokenProvider.get();
        MediaRepository media = (MediaRepository) this.mediaProvider.get();
        SyncResultSet results = (SyncResultSet) this.adapterProvider.get();
        TransformSet transforms = (TransformSet) this.transformProvider.get();
        WorkerSet workers = (WorkerSet) this.workerProvider.get();
        DispatchSet dispatches = (DispatchSet) this.parentModule.dispatchProvider.get();
        ParserSet parsers = (ParserSet) this.parserProvider.get();
        AdapterSet adapters = (AdapterSet) this.serializerProvider.get();
        SettingsStore settings = (SettingsStore) this.encryptorProvider.get();
        PolicySet policies = (PolicySet) this.policyProvider.get();
        return new StateView(coordinator, tokens, media, results, transforms, workers, dispatches, parsers, adapters, settings, policies);
    }
}
