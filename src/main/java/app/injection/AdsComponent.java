/*
 * Builds and holds a dependency graph of InstanceProviders, then hands out the objects they
 * resolve. The constructor creates each provider from factories that take earlier providers, the
 * parent component's and app module's providers, the runtime and the wrapper, and wraps most of
 * them with CachedProvider.of. Groups of single providers and provider sets are merged through
 * ProviderSet into listener collections that other factories consume. The accessors call zzb() on
 * stored providers and cast the result. adRequestBundle also gathers runtime values, executors and
 * listener sets into one AdRequestBundle.
 */
package app.injection;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class AdsComponent extends AdsComponentBase {
    /**
     * Source of config, state, label and snapshot read directly in adRequestBundle, and passed to
     * RequestFactory and to the runtime config and state factories in the constructor.
     */
    public final AdRuntime runtime;
    /**
     * Supplies info, config and listenersFor in adRequestBundle, and is passed into many of the
     * bindings built in the constructor.
     */
    public final AdWrapperModule wrapper;
    public final ParentComponentImpl parentComponent;
    public final AppComponentImpl module;
    /**
     * Built once from runtime and shared by most factories below, so all of them receive the same
     * RequestFactory instance.
     */
    public final RequestFactory requestFactory;

    /**
     * Each provider field is assigned once in the constructor. A later factory that reads this.x
     * before x is assigned receives null, so assignment order must follow the dependencies.
     */
    public final InstanceProvider eventRouter;
    public final InstanceProvider adSlotProvider;
    public final InstanceProvider adStore;
    public final InstanceProvider adSession;
    public final InstanceProvider adRegistry;
    public final InstanceProvider clickPipeline;
    public final InstanceProvider componentOutput;
    public final InstanceProvider eventHandler;
    public final InstanceProvider adTracker;
    public final InstanceProvider logPipeline;
    public final InstanceProvider pageCache;
    public final InstanceProvider adLoader;
    public final InstanceProvider adPipeline;
    public final InstanceProvider eventDispatcher;
    public final InstanceProvider eventFilter;
    public final InstanceProvider getRequestConfig;
    public final InstanceProvider getMetrics;
    public final InstanceProvider pageRelay;
    public final InstanceProvider eventQueue;
    public final InstanceProvider consentLoader;
    public final InstanceProvider reportSink;
    public final InstanceProvider configLoader;
    public final InstanceProvider sessionTimer;
    public final InstanceProvider adRequestBuilder;
    public final InstanceProvider dispatcherPipeline;
    public final InstanceProvider pageLoader;
    public final InstanceProvider sessionTracker;
    public final InstanceProvider clickStore;
    public final InstanceProvider dispatcherStore;
    public final InstanceProvider sessionProvider;
    public final InstanceProvider reportPager;
    public final InstanceProvider dispatcherProvider;
    public final InstanceProvider reportProvider;
    public final InstanceProvider metricsStore;
    public final InstanceProvider pageSink;
    public final InstanceProvider pageSource;
    public final InstanceProvider logSink;
    public final InstanceProvider clickHandler;
    public final InstanceProvider sessionBuilder;
    public final InstanceProvider configStore;
    public final InstanceProvider configWatcher;
    public final InstanceProvider adRenderer;
    public final InstanceProvider logProvider;
    public final InstanceProvider consentProvider;
    public final InstanceProvider clock;
    public final InstanceProvider logStore;
    public final InstanceProvider eventListener;
    public final InstanceProvider eventBuffer;
    public final InstanceProvider configProvider;
    public final InstanceProvider sessionStore;
    public final InstanceProvider clickProvider;
    public final InstanceProvider consentStore;
    public final InstanceProvider consentPipeline;
    public final InstanceProvider createBundleA;
    public final InstanceProvider createBundleB;
    /**
     * Shared by pageLoader, configLoader and registryConfig, so it is created before any of them.
     */
    public final InstanceRegistry registry;

    public AdsComponent(AppComponentImpl module, ParentComponentImpl parentComponent, AdRuntime runtime, AdWrapperModule wrapper) {
        this.module = module;
        this.parentComponent = parentComponent;

        this.registry = new InstanceRegistry();
        // Kept local; its only use is the first WrapperSupplier, which joins the session provider
        // list.
        LoaderModule loaderModule = new LoaderModule();

        this.runtime = runtime;
        this.wrapper = wrapper;

        new EventModule();
        new ClientModule();

        this.requestFactory = new RequestFactory(runtime);

        InstanceProvider parentContext = parentComponent.contextProvider;
        NetworkModule networkModule = module.networkModule;
        // pageCache comes first because pageLoader and configLoader both take it.
        this.pageCache = CachedProvider.of(new PageCacheFactory(parentContext, this.requestFactory, networkModule, 1));

        this.pageLoader = CachedProvider.of(new PageLoaderFactory(this.registry, this.pageCache));

        InstanceProvider pageModule = module.pageModule;
        this.clock = CachedProvider.of(new ClockFactory(pageModule, 0));

        // This one config provider is reused by createBundleA, pageSink, adLoader, pageRelay and
        // logProvider.
        this.getRequestConfig = CachedProvider.of(new ConfigBindingFactory(this.requestFactory, 0));

        NetHandler netHandler = module.netHandler;
        BundleOptions bundleOptions = BundleOptionDefaults.standard;
        // createBundleA feeds both createBundleB and getMetrics, so it must be assigned before
        // either of them.
        this.createBundleA = CachedProvider.of(new BundleFactory(this.requestFactory, netHandler, this.getRequestConfig, bundleOptions, 0));

        SignalCache signalCache = module.signalCache;
        this.createBundleB = CachedProvider.of(new BundleWrapperFactory(signalCache, this.createBundleA, 0));

        MetricsSink metricsSink = shared.SharedInstances.metricsSink;
        this.getMetrics = CachedProvider.of(new MetricsFactory(this.createBundleA, this.clock, metricsSink, 0));

        InstanceProvider metricsSource = module.metricsSource;
        InstanceProvider outputSource = module.outputSource;
        // pageSource combines the clock, createBundleB and getMetrics with two module sources.
        // pageSink, adLoader, pageRelay and logProvider are each built from it with the same
        // taskRunner and request config, and componentOutput takes it directly.
        this.pageSource = CachedProvider.of(new SourceFactory(this.clock, this.createBundleB, metricsSource, this.getMetrics, outputSource, 0));

        // This same DIRECT runner is reused by pageSink, eventRouter, eventFilter, the router
        // bindings, adLoader, consentListener, pageRelay, clickHandler and logProvider.
        TaskService taskRunner = DirectExecutors.DIRECT;
        InstanceProvider requestConfig;
        // The assignment inside the call keeps getRequestConfig in requestConfig, which adLoader
        // reuses further down.
        this.pageSink = CachedProvider.of(new PageSinkFactory(this.pageSource, taskRunner, requestConfig = this.getRequestConfig, 0));

        // One WrapperHolder is shared by wrapperListener, eventRouter and adRequestBuilder.
        WrapperHolder wrapperHolder = new WrapperHolder(wrapper);
        WrapperListener wrapperListener = new WrapperListener(wrapperHolder);
        WrapperSupplier wrapperSupplier = new WrapperSupplier(loaderModule, wrapperListener, 1);

        // Each ProviderSet takes the single sessionProviders first, then the sessionProviders of whole sets.
        int listSize = ProviderSet.sizeHint;
        // Capacities match the adds that follow: two single providers (pageLoader,
        // wrapperSupplier) and three sets (the two parent listener sets and pageSink). Adding more
        // only grows the lists.
        List sessionProviders = new ArrayList<>(2);
        List sessionProviderSets = new ArrayList<>(3);
        sessionProviderSets.add(parentComponent.sessionListeners);
        sessionProviderSets.add(parentComponent.sessionExtraListeners);
        sessionProviders.add(this.pageLoader);
        sessionProviderSets.add(this.pageSink);
        sessionProviders.add(wrapperSupplier);
        ProviderSet sessionSource = new ProviderSet(sessionProviders, sessionProviderSets);
        // sessionProvider is read by sessionListeners(), by adRequestBundle and by
        // dispatcherProvider.
        this.sessionProvider = CachedProvider.of(new SessionListenersFactory(sessionSource, 1));

        this.reportProvider = CachedProvider.of(defaults.DefaultFactories.reportFactory);

        InstanceProvider metricsModuleSource = module.metricsSource;
        // reportPager is kept in the local pager and later joins the ad pipeline's single
        // providers.
        this.reportPager = CachedProvider.of(new ReportPagerFactory(this.reportProvider, metricsModuleSource, 0));

        // Both factories are passed on without CachedProvider.of. runtimeState goes only to
        // reportSink; runtimeConfig goes to eventRouter, eventQueue and eventBuffer.
        RuntimeConfigFactory runtimeConfig = new RuntimeConfigFactory(runtime);
        RuntimeStateFactory runtimeState = new RuntimeStateFactory(runtime);
        InstanceProvider settingsStore = module.settingsStore;
        InstanceProvider cacheStore = module.cacheStore;
        InstanceProvider eventSource = parentComponent.eventSource;
        InstanceProvider pager = this.reportPager;
        this.reportSink = CachedProvider.of(new ReportSinkFactory(settingsStore, cacheStore, this.requestFactory, runtimeState, eventSource));

        WrapperBinding wrapperBinding = new WrapperBinding(wrapper, 2);
        SignalCache routerSignals = module.signalCache;
        InstanceProvider routerMetrics = module.metricsSource;
        InstanceProvider scheduler = module.scheduler;
        InstanceProvider routerConfig = parentComponent.routerConfig;
        InstanceProvider deviceInfo = module.deviceInfoProvider;
        InstanceProvider routerState = parentComponent.routerState;
        // reportValues aliases reportProvider and is shared by eventListener, eventHandler,
        // adTracker, consentLoader and configWatcher; clickProvider reads reportProvider directly.
        InstanceProvider reportValues = this.reportProvider;
        AppState appState = module.appState;
        InstanceProvider routerEvents = parentComponent.eventSource;
        // eventRouter takes reportSink, so it must follow it. Five bindings below wrap it:
        // routerListener, routerNotifier, routerTracker, routerObserver and routerClick, each
        // joining a different provider list.
        this.eventRouter = CachedProvider.of(new EventRouterFactory(routerSignals, taskRunner, routerMetrics, scheduler, runtimeConfig, this.requestFactory, routerConfig, this.reportSink, wrapperBinding, wrapperHolder, deviceInfo, routerState, appState, routerEvents, 0));

        RouterListenerBinding routerListener = new RouterListenerBinding(this.eventRouter, 0);
        SignalCache queueSignals = module.signalCache;
        InstanceProvider handlerSource = module.handlerSource;
        InstanceProvider historyStore = module.historyStore;
        InstanceProvider queueSettings = module.settingsStore;
        this.eventQueue = CachedProvider.of(new EventQueueFactory(queueSignals, handlerSource, historyStore, runtimeConfig, this.requestFactory, queueSettings));

        SignalCache bufferSignals = module.signalCache;
        InstanceProvider bufferHandlers = module.handlerSource;
        InstanceProvider bufferSettings = module.settingsStore;
        InstanceProvider logger = module.logger;
        InstanceProvider bufferSource = parentComponent.bufferSource;
        this.eventBuffer = CachedProvider.of(new EventBufferFactory(bufferSignals, bufferHandlers, runtimeConfig, this.requestFactory, bufferSettings, logger, bufferSource, 1));

        // eventQueue and eventBuffer are passed as a pair to four providers: eventFilter,
        // adRenderer, sessionTimer and clickHandler.
        this.eventFilter = CachedProvider.of(new EventFilterFactory(this.eventQueue, taskRunner, this.eventBuffer, 0));

        InstanceProvider listenerMetrics = module.metricsSource;
        this.eventListener = CachedProvider.of(new ListenerBindingFactory(reportValues, listenerMetrics));

        InstanceProvider handlerMetrics = module.metricsSource;
        // The same class is built again below from wrapper and adRequestBuilder for the ad
        // registry list, so the arguments, not the class, tell the two bindings apart.
        this.eventHandler = CachedProvider.of(new HandlerBindingFactory(reportValues, handlerMetrics, 1));

        // One single provider (eventHandler) plus the parent's eventHandlerListeners set feed
        // eventDispatcher.
        List eventProviders = new ArrayList<>(1);
        List eventProviderSets = new ArrayList<>(1);
        eventProviderSets.add(parentComponent.eventHandlerListeners);
        eventProviders.add(this.eventHandler);
        ProviderSet eventSet = new ProviderSet(eventProviders, eventProviderSets);
        this.eventDispatcher = CachedProvider.of(new DispatcherFactory(eventSet, this.requestFactory, 0));

        DispatcherListenerBinding dispatcherListener = new DispatcherListenerBinding(this.eventDispatcher);

        RouterNotifierBinding routerNotifier = new RouterNotifierBinding(this.eventRouter, taskRunner, 0);

        this.adLoader = CachedProvider.of(new AdLoaderFactory(this.pageSource, taskRunner, requestConfig, 0));

        SignalCache builderSignals = module.signalCache;
        NetHandler builderHandler = module.netHandler;
        TaskScheduler taskScheduler = FragmentDefaults.SCHEDULER;
        // adRequestBuilder is wrapped together with the wrapper three times:
        // builderHandlerBinding, builderHook and builderInit, which join the ad registry, config
        // and session store lists.
        this.adRequestBuilder = CachedProvider.of(new AdRequestBuilderFactory(builderSignals, wrapperHolder, this.requestFactory, builderHandler, taskScheduler));

        HandlerBindingFactory builderHandlerBinding = new HandlerBindingFactory(wrapper, this.adRequestBuilder);

        // Seven single providers and three sets, matching the capacities. adLoader goes into the
        // set list, while the two parent listeners and five local bindings are singles.
        List adProviders = new ArrayList<>(7);
        List adProviderSets = new ArrayList<>(3);
        adProviders.add(parentComponent.adRegistryListener);
        adProviders.add(parentComponent.adRegistryExtraListener);
        adProviderSets.add(parentComponent.adRegistryListeners);
        adProviderSets.add(parentComponent.adRegistryExtraListeners);
        adProviders.add(this.eventFilter);
        adProviders.add(this.eventListener);
        adProviders.add(dispatcherListener);
        adProviders.add(routerNotifier);
        adProviderSets.add(this.adLoader);
        adProviders.add(builderHandlerBinding);
        ProviderSet adSource = new ProviderSet(adProviders, adProviderSets);
        this.adRegistry = CachedProvider.of(new AdRegistryFactory(adSource, 1));

        InstanceProvider sessionScheduler = module.scheduler;
        // adSession depends on adRegistry and is itself read by sessionSupplier, clickSession,
        // sessionWrapper, sessionLoader and the listenersFor call in adRequestBundle.
        this.adSession = CachedProvider.of(new AdSessionFactory(this.adRegistry, this.requestFactory, sessionScheduler));

        // sessionSupplier is added to the ad pipeline as a set, not as a single provider.
        WrapperSupplier sessionSupplier = new WrapperSupplier(wrapper, this.adSession, 0);
        SignalCache storeSignals = module.signalCache;
        ParentSettings settings = parentComponent.settings;
        SignalSettingsBinding signalSettings = new SignalSettingsBinding(storeSignals, settings);
        WrapperHook wrapperHook = new WrapperHook(wrapper);
        InstanceProvider contextSource = module.contextSource;
        // SourceFactory is reused here with a different argument list and trailing 1.
        // adRequestBundle casts its result to AdStoreListener, and adStoreListener wraps it for
        // the ad pipeline.
        this.adStore = CachedProvider.of(new SourceFactory(signalSettings, storeSignals, contextSource, wrapperHook, taskScheduler, 1));

        AdStoreListenerBinding adStoreListener = new AdStoreListenerBinding(this.adStore);

        // Five singles (two parent listeners, pager, routerListener, adStoreListener) and three
        // sets (two parent sets and sessionSupplier).
        List adPipelineProviders = new ArrayList<>(5);
        List adPipelineProviderSets = new ArrayList<>(3);
        adPipelineProviders.add(parentComponent.adPipelineListener);
        adPipelineProviderSets.add(parentComponent.adPipelineListeners);
        adPipelineProviderSets.add(parentComponent.adPipelineExtraListeners);
        adPipelineProviders.add(parentComponent.adPipelineExtraListener);
        adPipelineProviders.add(pager);
        adPipelineProviders.add(routerListener);
        adPipelineProviderSets.add(sessionSupplier);
        adPipelineProviders.add(adStoreListener);
        ProviderSet adPipelineSource = new ProviderSet(adPipelineProviders, adPipelineProviderSets);
        // adPipeline feeds configStore, componentOutput, adEventHub and adEventRelay.
        this.adPipeline = CachedProvider.of(new AdPipelineFactory(adPipelineSource, 0));

        this.adRenderer = CachedProvider.of(new AdRendererFactory(this.eventQueue, this.eventBuffer));

        InstanceProvider trackerMetrics = this.module.metricsSource;
        this.adTracker = CachedProvider.of(new AdTrackerFactory(reportValues, trackerMetrics, 1));

        RouterTrackerBinding routerTracker = new RouterTrackerBinding(this.eventRouter, taskRunner, 0);

        // Five singles (two parent slot listeners, adRenderer, adTracker, routerTracker) and the
        // two parent slot sets.
        List slotProviders = new ArrayList<>(5);
        List slotProviderSets = new ArrayList<>(2);
        slotProviders.add(this.parentComponent.adSlotListener);
        slotProviders.add(this.parentComponent.adSlotExtraListener);
        slotProviderSets.add(this.parentComponent.adSlotListeners);
        slotProviderSets.add(this.parentComponent.adSlotExtraListeners);
        slotProviders.add(this.adRenderer);
        slotProviders.add(this.adTracker);
        slotProviders.add(routerTracker);
        ProviderSet slotSource = new ProviderSet(slotProviders, slotProviderSets);
        // EmitterFactory is also used for dispatcherStore with 2 and for metricsStore with 1, each
        // time over a different ProviderSet.
        this.adSlotProvider = CachedProvider.of(new EmitterFactory(slotSource, 0));

        InstanceProvider consentCache = this.module.cacheStore;
        this.consentProvider = CachedProvider.of(new ConsentProviderFactory(this.requestFactory, consentCache));

        // consentListener pairs consentProvider with the direct runner and is the only single
        // provider in the consent set.
        ConsentListenerBinding consentListener = new ConsentListenerBinding(this.consentProvider, taskRunner, 0);
        List consentProviders = new ArrayList<>(1);
        List consentProviderSets = new ArrayList<>(1);
        consentProviderSets.add(this.parentComponent.consentListeners);
        consentProviders.add(consentListener);
        ProviderSet consentSource = new ProviderSet(consentProviders, consentProviderSets);
        // ConfigBindingFactory also builds getRequestConfig, there from requestFactory with 0;
        // here it takes a ProviderSet with 1. consentEvents() reads this provider.
        this.consentStore = CachedProvider.of(new ConfigBindingFactory(consentSource, 1));

        InstanceProvider consentMetrics = this.module.metricsSource;
        this.consentLoader = CachedProvider.of(new LoaderBindingFactory(reportValues, consentMetrics, 0));

        List consentPipelineProviders = new ArrayList<>(1);
        List consentPipelineProviderSets = new ArrayList<>(1);
        consentPipelineProviderSets.add(this.parentComponent.consentPipelineListeners);
        consentPipelineProviders.add(this.consentLoader);
        ProviderSet consentPipelineSource = new ProviderSet(consentPipelineProviders, consentPipelineProviderSets);
        // consentPipeline combines consentLoader with the parent's consentPipelineListeners, and
        // is read by componentOutput, adEventHub and adEventRelay.
        this.consentPipeline = CachedProvider.of(new ConsentPipelineFactory(consentPipelineSource, 1));

        // DispatcherFactory also builds eventDispatcher from eventSet and requestFactory; here it
        // takes registry and pageCache instead.
        this.configLoader = CachedProvider.of(new DispatcherFactory(this.registry, this.pageCache));

        RouterObserverBinding routerObserver = new RouterObserverBinding(this.eventRouter);
        BuilderHookBinding builderHook = new BuilderHookBinding(wrapper, this.adRequestBuilder);
        ParentComponentImpl configParent = this.parentComponent;
        InstanceProvider configContext = configParent.contextProvider;
        NetHandler configHandler = this.module.netHandler;
        ParentSettings configSettings = configParent.settings;
        WrapperConfigBinding wrapperConfigBinding = new WrapperConfigBinding(wrapper, configContext, configHandler, this.requestFactory, configSettings);

        // Eight singles (four parent config listeners, configLoader, routerObserver, builderHook,
        // wrapperConfigBinding) and three parent sets.
        List configProviders = new ArrayList<>(8);
        List configProviderSets = new ArrayList<>(3);
        configProviders.add(this.parentComponent.configListener);
        configProviders.add(this.parentComponent.configStartListener);
        configProviders.add(this.parentComponent.configEndListener);
        configProviderSets.add(this.parentComponent.configListeners);
        configProviderSets.add(this.parentComponent.configStartListeners);
        configProviderSets.add(this.parentComponent.configEndListeners);
        configProviders.add(this.parentComponent.configErrorListener);
        configProviders.add(this.configLoader);
        configProviders.add(routerObserver);
        configProviders.add(builderHook);
        configProviders.add(wrapperConfigBinding);
        ProviderSet configSource = new ProviderSet(configProviders, configProviderSets);
        this.configProvider = CachedProvider.of(new ConfigProviderFactory(configSource, 0));

        // configStore is built from adPipeline; registryConfig wraps it for the session store
        // list, and adRequestBundle reads it as ConfigStoreEvents.
        this.configStore = CachedProvider.of(new ConfigStoreFactory(this.adPipeline, 1));

        RegistryConfigBinding registryConfig = new RegistryConfigBinding(this.registry, this.configStore, 0);
        InstanceProvider watcherMetrics = this.module.metricsSource;
        this.configWatcher = CachedProvider.of(new ConfigWatcherFactory(reportValues, watcherMetrics, 0));

        this.pageRelay = CachedProvider.of(new RelayFactory(this.pageSource, taskRunner, this.getRequestConfig, 0));
        BuilderInitBinding builderInit = new BuilderInitBinding(wrapper, this.adRequestBuilder, 1);
        // Three singles (registryConfig, configWatcher, builderInit) and two sets (the parent's
        // sessionStoreListeners and pageRelay).
        List sessionStoreProviders = new ArrayList<>(3);
        List sessionStoreProviderSets = new ArrayList<>(2);
        sessionStoreProviderSets.add(this.parentComponent.sessionStoreListeners);
        sessionStoreProviders.add(registryConfig);
        sessionStoreProviders.add(this.configWatcher);
        sessionStoreProviderSets.add(this.pageRelay);
        sessionStoreProviders.add(builderInit);
        ProviderSet sessionStoreSource = new ProviderSet(sessionStoreProviders, sessionStoreProviderSets);
        // sessionStore is read by dispatcherPipeline, componentOutput, sessionEvents(), adEventHub
        // and adEventRelay.
        this.sessionStore = CachedProvider.of(new SessionStoreFactory(sessionStoreSource, 0));

        // Collections.emptyList() is immutable, so this set carries only the parent's
        // sessionBuilderListeners and cannot take singles added later.
        List builderProviders = Collections.emptyList();
        List builderProviderSets = new ArrayList<>(1);
        builderProviderSets.add(this.parentComponent.sessionBuilderListeners);
        ProviderSet builderSource = new ProviderSet(builderProviders, builderProviderSets);
        this.sessionBuilder = CachedProvider.of(new SessionBuilderFactory(builderSource));

        this.sessionTimer = CachedProvider.of(new SessionTimerFactory(this.eventQueue, this.eventBuffer));

        SessionWrapperBinding sessionWrapper = new SessionWrapperBinding(wrapper, this.adSession, 1);
        List trackerProviders = new ArrayList<>(1);
        List trackerProviderSets = new ArrayList<>(1);
        trackerProviders.add(this.sessionTimer);
        trackerProviderSets.add(sessionWrapper);
        ProviderSet trackerSource = new ProviderSet(trackerProviders, trackerProviderSets);
        // sessionTracker merges sessionTimer as a single with sessionWrapper as a set.
        this.sessionTracker = CachedProvider.of(new SessionTrackerFactory(trackerSource, 0));

        InstanceProvider clickMetrics = this.module.metricsSource;
        this.clickProvider = CachedProvider.of(new ClickBindingFactory(this.reportProvider, clickMetrics, 0));

        RouterClickBinding routerClick = new RouterClickBinding(this.eventRouter, taskRunner, 0);
        ClickBindingFactory clickSession = new ClickBindingFactory(wrapper, this.adSession);
        SignalCache clickSignals = this.module.signalCache;
        InstanceProvider clickEventSource = this.parentComponent.eventSource;
        // clickStore feeds clickStoreListener here, clickStoreBinding for the dispatcher set, and
        // the ClickStoreListener pair in adRequestBundle.
        this.clickStore = CachedProvider.of(new ClickStoreFactory(clickSignals, clickEventSource));

        ListenerBindingFactory clickStoreListener = new ListenerBindingFactory(wrapper, this.clickStore, 1);
        List clickProviders = new ArrayList<>(3);
        List clickProviderSets = new ArrayList<>(2);
        clickProviderSets.add(this.parentComponent.clickListeners);
        // Three singles (clickProvider, routerClick, clickStoreListener) and two sets (the
        // parent's clickListeners and clickSession).
        clickProviders.add(this.clickProvider);
        clickProviders.add(routerClick);
        clickProviderSets.add(clickSession);
        clickProviders.add(clickStoreListener);
        ProviderSet clickSource = new ProviderSet(clickProviders, clickProviderSets);
        // clickSet is not wrapped in CachedProvider.of; it goes straight into ClickPipelineFactory
        // with the list that holds clickHandler.
        ClickSetFactory clickSet = new ClickSetFactory(clickSource);
        this.clickHandler = CachedProvider.of(new ClickHandlerFactory(this.eventQueue, taskRunner, this.eventBuffer, 0));

        List clickPipelineProviders = new ArrayList<>(1);
        // Immutable empty set list: the click pipeline list holds clickHandler as its only single
        // provider.
        List clickPipelineProviderSets = Collections.emptyList();
        clickPipelineProviders.add(this.clickHandler);
        ProviderSet clickPipelineSource = new ProviderSet(clickPipelineProviders, clickPipelineProviderSets);
        InstanceProvider clickScheduler = this.module.scheduler;
        this.clickPipeline = CachedProvider.of(new ClickPipelineFactory(clickSet, clickPipelineSource, clickScheduler));

        // dispatcherProvider builds on sessionProvider, and dispatcherListenerFactory (with 2)
        // wraps it as the set in dispatcherStore.
        this.dispatcherProvider = CachedProvider.of(new DispatcherProviderFactory(this.sessionProvider, 1));

        DispatcherListenerFactory dispatcherListenerFactory = new DispatcherListenerFactory(this.dispatcherProvider, 2);
        ClickStoreBinding clickStoreBinding = new ClickStoreBinding(wrapper, this.clickStore);
        List dispatcherProviders = new ArrayList<>(1);
        List dispatcherProviderSets = new ArrayList<>(1);
        dispatcherProviderSets.add(dispatcherListenerFactory);
        dispatcherProviders.add(clickStoreBinding);
        ProviderSet dispatcherSource = new ProviderSet(dispatcherProviders, dispatcherProviderSets);
        this.dispatcherStore = CachedProvider.of(new EmitterFactory(dispatcherSource, 2));

        // dispatcherPipeline combines sessionStore and dispatcherStore and is what
        // dispatcherEvents() returns.
        this.dispatcherPipeline = CachedProvider.of(new DispatcherPipelineFactory(this.sessionStore, this.dispatcherStore, 0));

        this.logProvider = CachedProvider.of(new LogProviderFactory(this.pageSource, taskRunner, this.getRequestConfig, 0));
        LoaderBindingFactory sessionLoader = new LoaderBindingFactory(wrapper, this.adSession);

        // No singles, and three sets: the parent's logListeners, logProvider and sessionLoader.
        List logProviders = Collections.emptyList();
        List logProviderSets = new ArrayList<>(3);
        logProviderSets.add(this.parentComponent.logListeners);
        logProviderSets.add(this.logProvider);
        logProviderSets.add(sessionLoader);
        ProviderSet logSource = new ProviderSet(logProviders, logProviderSets);
        InstanceProvider logContext = this.parentComponent.contextProvider;
        // RelayFactory also builds pageRelay, from pageSource, taskRunner and request config with
        // 0; here it takes context, logSource and requestFactory with 2.
        this.logSink = CachedProvider.of(new RelayFactory(logContext, logSource, this.requestFactory, 2));

        InstanceProvider storeContext = this.parentComponent.contextProvider;
        AppComponentImpl storeModule = this.module;
        NetHandler storeHandler = storeModule.netHandler;
        WrapperBinding moduleBinding = storeModule.moduleBinding;
        // logStore must precede logPipeline, which takes it, and both go into componentOutput.
        this.logStore = CachedProvider.of(new LogStoreFactory(storeContext, storeHandler, this.requestFactory, moduleBinding));

        InstanceProvider pipelineContext = this.parentComponent.contextProvider;
        this.logPipeline = CachedProvider.of(new LogPipelineFactory(pipelineContext, this.logStore));

        InstanceProvider bindingMetrics = this.module.metricsSource;
        MetricsBinding metricsBinding = new MetricsBinding(wrapper, bindingMetrics);
        List metricsStoreProviders = new ArrayList<>(1);
        List metricsStoreProviderSets = new ArrayList<>(1);
        metricsStoreProviderSets.add(this.parentComponent.metricsListeners);
        metricsStoreProviders.add(metricsBinding);
        ProviderSet metricsStoreSource = new ProviderSet(metricsStoreProviders, metricsStoreProviderSets);
        // metricsStore merges metricsBinding with the parent's metricsListeners.
        this.metricsStore = CachedProvider.of(new EmitterFactory(metricsStoreSource, 1));

        ParentComponentImpl outputParent = this.parentComponent;
        InstanceProvider parentOutput = outputParent.outputSource;
        InstanceProvider parentEvents = outputParent.parentEvents;
        AppComponentImpl outputModule = this.module;
        InstanceProvider outputMetrics = outputModule.metricsSource;
        InstanceProvider outputDevice = outputModule.deviceInfoProvider;
        InstanceProvider outputSettings = outputModule.settingsStore;
        InstanceProvider outputCache = outputModule.cacheStore;
        InstanceProvider outputHistory = outputModule.historyStore;
        InstanceProvider outputLogger = outputModule.logger;
        // Built last because it reads seventeen providers, among them adSlotProvider, adPipeline,
        // sessionStore, logSink, pageSource, logPipeline, logStore, metricsStore and
        // consentPipeline, all assigned above.
        this.componentOutput = CachedProvider.of(new ComponentOutputFactory(this.adSlotProvider, this.adPipeline, parentOutput, this.sessionStore, parentEvents, outputMetrics, this.logSink, this.pageSource, this.logPipeline, this.logStore, outputDevice, this.metricsStore, outputSettings, outputCache, outputHistory, outputLogger, this.consentPipeline));
    }

    /**
     * Each accessor resolves its provider at call time and casts; if a factory yields another
     * type, the cast throws ClassCastException here.
     */
    @Override
    public final AdSlotEvents adSlotEvents() {
        return (AdSlotEvents) this.adSlotProvider.zzb();
    }

    @Override
    public final AdRegistryEvents adRegistryEvents() {
        return (AdRegistryEvents) this.adRegistry.zzb();
    }

    @Override
    public final ConsentEvents consentEvents() {
        return (ConsentEvents) this.consentStore.zzb();
    }

    /**
     * Assembles the request bundle from resolved sessionProviders. config, state, the UI executor, the
     * session listener set and wrapper config must be non-null.
     */
    @Override
    public final AdRequestBundle adRequestBundle() {
        // runtime.state is read twice: state goes into AdRequestCore and contextState into
        // RequestContext, and each read is checked.
        RuntimeConfig config = (RuntimeConfig) this.runtime.config;
        checks.NullChecks.checkNotNull(config);

        RuntimeState state = (RuntimeState) this.runtime.state;
        checks.NullChecks.checkNotNull(state);

        SessionListeners sessionListeners = (SessionListeners) this.sessionProvider.zzb();
        ConfigEvents configEvents = (ConfigEvents) this.configProvider.zzb();
        // requestInfo comes from the parent's requestData without a null check.
        RequestInfo requestInfo = this.parentComponent.requestData.requestInfo;

        RuntimeState contextState = (RuntimeState) this.runtime.state;
        checks.NullChecks.checkNotNull(contextState);

        String label = (String) this.runtime.label;
        ParentConfig parentConfig = (ParentConfig) this.parentComponent.configSource.zzb();
        RuntimeSnapshot snapshot = this.runtime.snapshot();
        String parentLabel = (String) this.parentComponent.labelSource.zzb();
        RequestContext requestContext = new RequestContext(contextState, label, parentConfig, snapshot, parentLabel);

        ReportEvents reportEvents = (ReportEvents) this.reportProvider.zzb();

        int setSizeHint = FixedSet.sizeHint;
        // Parent listeners: the parent's baseListeners first, then parentListener paired with the
        // UI executor.
        FixedSetBuilder parentBuilder = new FixedSetBuilder(2);
        parentBuilder.addAll(this.parentComponent.requestData.baseListeners);

        ParentListener parentListener = (ParentListener) this.parentComponent.listenerSource.zzb();
        TaskExecutor uiExecutor = AdExecutors.uiExecutor;
        checks.NullChecks.checkNotNull(uiExecutor);
        parentBuilder.add(new ListenerExecutorPair(parentListener, uiExecutor));
        FixedSet parentListeners = parentBuilder.build();
        ParentListenerSet parentListenerSet = new ParentListenerSet(parentListeners);

        AdRequestCore core = new AdRequestCore(config, state, sessionListeners, configEvents, requestInfo, requestContext, reportEvents, parentListenerSet);

        Context context = (Context) this.parentComponent.contextProvider.zzb();
        WrapperInfo info = this.wrapper.info;
        // Session listeners: those the wrapper returns for the resolved AdSessionEvents, then the
        // store and click listeners, each paired with workerExecutor.
        FixedSetBuilder sessionSetBuilder = new FixedSetBuilder(3);

        // Resolving adSession also resolves adRegistry, since adSession's factory takes it.
        Set set = this.wrapper.listenersFor((AdSessionEvents) this.adSession.zzb());
        checks.NullChecks.checkNotNull(set);
        sessionSetBuilder.addAll(set);

        AdStoreListener storeListener = (AdStoreListener) this.adStore.zzb();
        TaskExecutor workerExecutor = AdExecutors.workerExecutor;
        sessionSetBuilder.add(new ListenerExecutorPair(storeListener, workerExecutor));

        ClickStoreListener clickListener = (ClickStoreListener) this.clickStore.zzb();
        sessionSetBuilder.add(new ListenerExecutorPair(clickListener, workerExecutor));
        FixedSet sessionListenerSet = sessionSetBuilder.build();
        AdSessionListenerSet adSessionListeners = new AdSessionListenerSet(sessionListenerSet);

        WrapperConfig wrapperConfig = this.wrapper.config;
        checks.NullChecks.checkNotNull(wrapperConfig);

        ConfigStoreEvents configStoreEvents = (ConfigStoreEvents) this.configStore.zzb();
        SharedAppState sharedState = (SharedAppState) this.module.sharedState.zzb();
        ClickEvents clickEvents = (ClickEvents) this.clickPipeline.zzb();
        // Argument order must match the AdRequestBundle constructor: core, context, info, session
        // listeners, wrapper config, config store events, shared state, click events.
        return new AdRequestBundle(core, context, info, adSessionListeners, wrapperConfig, configStoreEvents, sharedState, clickEvents);
    }

    @Override
    public final DispatcherEvents dispatcherEvents() {
        return (DispatcherEvents) this.dispatcherPipeline.zzb();
    }

    public final SessionEvents sessionEvents() {
        return (SessionEvents) this.sessionStore.zzb();
    }

    public final SessionListeners sessionListeners() {
        return (SessionListeners) this.sessionProvider.zzb();
    }

    /**
     * adEventHub and adEventRelay take the same ten resolved values in the same order; a change to
     * one argument list must be mirrored in the other.
     */
    public final AdEventHub adEventHub() {
        return new AdEventHub(
                (AdSlotEvents) this.adSlotProvider.zzb(),
                (ConsentPipelineEvents) this.consentPipeline.zzb(),
                (AdRegistryEvents) this.adRegistry.zzb(),
                (AdPipelineEvents) this.adPipeline.zzb(),
                (ConfigEvents) this.configProvider.zzb(),
                (ParentEvents) this.parentComponent.parentEvents.zzb(),
                (SessionEvents) this.sessionStore.zzb(),
                (SessionBuilderEvents) this.sessionBuilder.zzb(),
                (SessionTrackerEvents) this.sessionTracker.zzb(),
                (ClickEvents) this.clickPipeline.zzb()
        );
    }

    public final AdEventRelay adEventRelay() {
        return new AdEventRelay(
                (AdSlotEvents) this.adSlotProvider.zzb(),
                (ConsentPipelineEvents) this.consentPipeline.zzb(),
                (AdRegistryEvents) this.adRegistry.zzb(),
                (AdPipelineEvents) this.adPipeline.zzb(),
                (ConfigEvents) this.configProvider.zzb(),
                (ParentEvents) this.parentComponent.parentEvents.zzb(),
                (SessionEvents) this.sessionStore.zzb(),
                (SessionBuilderEvents) this.sessionBuilder.zzb(),
                (SessionTrackerEvents) this.sessionTracker.zzb(),
                (ClickEvents) this.clickPipeline.zzb()
        );
    }

    /**
     * Returns the object resolved from the provider built last in the constructor.
     */
    public final ComponentOutput componentOutput() {
        return (ComponentOutput) this.componentOutput.zzb();
    }
}
