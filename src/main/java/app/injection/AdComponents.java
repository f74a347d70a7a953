/*
 * Builds the object graph for one ad. It combines providers from the app-level and base components
 * with the request config, clock and context passed in, wraps most built factories with
 * Memoizer.memoize and stores them in public fields. The constructor runs strictly top to bottom,
 * and each factory receives the providers it depends on as constructor arguments, so a provider
 * must be created before anything that takes it. Each event kind (clicks, impressions, loads,
 * lifecycle, visibility and the rest) is fanned out the same way: two lists go into a SetSource,
 * which an emitter factory wraps. The session provider closes a cycle through a DeferredSource
 * that getSession reads.
 */
package app.injection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All wiring happens in the constructor and every field is final, so the graph is fixed once the
 * constructor returns; only the delegate inside sessionSource is set after its dependents exist.
 */
public final class AdComponents extends AdComponentBase {
    public final AppComponentImpl appComponent;
    public final BaseComponent baseComponent;
    /**
     * A single RequestModule shared by the click handler, the module emitter and the impression
     * task binder; in this class it is only passed along as a dependency, never locked on.
     */
    public final RequestModule lock;
    public final AdClock clock;
    public final AdContext context;
    public final InstanceSource deviceInfoProvider;
    public final RequestConfigSource configAdapter;
    public final ContextAdapter contextAdapter;
    public final InstanceSource renderInputProvider;
    public final RenderSource renderAdapter;
    public final InstanceSource contextTaskProvider;
    public final InstanceSource requestBuilderProvider;
    public final InstanceSource requestTrackerProvider;
    public final InstanceSource responseParserProvider;
    public final InstanceSource adLoaderProvider;
    public final InstanceSource clickTrackerProvider;
    public final InstanceSource responseInfoProvider;
    public final InstanceSource clickHandlerProvider;
    public final InstanceSource clickEmitterProvider;
    public final InstanceSource timestampProvider;
    public final InstanceSource impressionTimerProvider;
    public final RequestParamsSource paramsAdapter;
    public final RequestExtrasSource extrasAdapter;
    public final InstanceSource requestValidatorProvider;
    public final InstanceSource adManagerProvider;
    public final InstanceSource impressionEmitterProvider;
    public final InstanceSource bannerRendererProvider;
    public final InstanceSource nativeRendererProvider;
    public final InstanceSource rendererSelectorProvider;
    public final InstanceSource loadTimerProvider;
    public final InstanceSource loadEmitterProvider;
    public final InstanceSource lifecycleTrackerProvider;
    public final InstanceSource lifecycleRelayProvider;
    public final InstanceSource contextTaskTimerProvider;
    public final InstanceSource visibilityTimerProvider;
    public final InstanceSource timerProvider;
    public final InstanceSource visibilityEmitterProvider;
    public final ClockAdapter clockAdapter;
    public final InstanceSource clockTimerProvider;
    public final InstanceSource lifecycleEmitterProvider;
    public final InstanceSource appEventSourceProvider;
    public final InstanceSource appEventEmitterProvider;
    public final InstanceSource rewardTimerProvider;
    public final InstanceSource rewardEmitterProvider;
    public final InstanceSource moduleEmitterProvider;
    public final InstanceSource adEventEmitterProvider;
    public final InstanceSource impressionForwarderProvider;
    public final InstanceSource failureTimerProvider;
    public final InstanceSource failureEmitterProvider;
    public final InstanceSource metadataEmitterProvider;
    public final InstanceSource videoTrackerProvider;
    public final InstanceSource videoEmitterProvider;
    public final InstanceSource muteTimerProvider;
    public final InstanceSource videoRelayProvider;
    public final InstanceSource muteControllerProvider;
    public final InstanceSource contextMuteProvider;
    public final InstanceSource shownTrackerProvider;
    public final InstanceSource shownEmitterProvider;
    public final InstanceSource renderPipelineProvider;
    public final InstanceSource executorTimerProvider;
    public final InstanceSource renderTimeoutProvider;
    public final InstanceSource rendererMonitorProvider;
    /**
     * Created before the session factory exists and handed to five session-scoped factories; its
     * delegate is filled in near the end of the constructor.
     */
    public final DeferredSource sessionSource;
    public final InstanceSource sessionStarterProvider;
    public final InstanceSource sessionReporterProvider;
    public final InstanceSource sessionRelayProvider;
    public final InstanceSource sessionTimerProvider;
    public final InstanceSource sessionRendererProvider;
    public final InstanceSource overlayControllerProvider;
    public final InstanceSource responseTimerProvider;
    public final InstanceSource responseTrackerProvider;
    public final InstanceSource rewardedControllerProvider;

    /**
     * requestConfig is not kept as a field; it reaches the graph only through the adapters and
     * sources built from it: configAdapter, paramsAdapter, extrasAdapter and requestInfo.
     */
    public AdComponents(AppComponentImpl appComponent, BaseComponent baseComponent, AdRequestConfig requestConfig, AdClock clock, AdContext context) {
        this.appComponent = appComponent;
        this.baseComponent = baseComponent;
        lock = new RequestModule();
        this.clock = clock;
        this.context = context;
        // The request path is built in dependency order: device info and config, then render
        // input, the context task, the request builder, the tracker and parser that read the
        // builder, and finally the ad loader that takes all of them.
        deviceInfoProvider = Memoizer.memoize(new DeviceInfoFactory(appComponent.deviceInfoProvider, 0));
        configAdapter = new RequestConfigSource(requestConfig);
        contextAdapter = new ContextAdapter(context);
        renderInputProvider = Memoizer.memoize(new RenderInputFactory(configAdapter, contextAdapter));
        renderAdapter = new RenderSource(renderInputProvider);
        contextTaskProvider = Memoizer.memoize(new ContextTaskFactory(context, renderAdapter, 2));
        // Read from a static field rather than from appComponent, so every instance built at the
        // same time gets the same executor; it is reused for executorTimerProvider further down.
        SignalExecutor signalExecutor = SharedModules.requestModule.signalExecutor;
        requestBuilderProvider = Memoizer.memoize(new RequestBuilderFactory(configAdapter, appComponent.backgroundExecutor, contextTaskProvider, signalExecutor, 0));
        requestTrackerProvider = Memoizer.memoize(new RequestTrackerFactory(appComponent.contextProvider, requestBuilderProvider, 0));
        // Read from the GlobalState singleton once, at construction time, so a later replacement
        // of GlobalState.instance or its adConfig field is not seen by this graph.
        AdConfigSource adConfig = GlobalState.instance.adConfig;
        responseParserProvider = Memoizer.memoize(new ResponseParserFactory(requestBuilderProvider, deviceInfoProvider, adConfig, 0));
        adLoaderProvider = Memoizer.memoize(new AdLoaderFactory(deviceInfoProvider, requestTrackerProvider, appComponent.mainExecutorProvider, responseParserProvider, appComponent.scheduledExecutorProvider, 0));
        // One ClockSupplier constant is shared by the click, lifecycle, shown, load, mute, app
        // event, visibility and video relay factories and by the ad manager.
        ClockSupplier timeSource = DirectExecutors.DIRECT;
        clickTrackerProvider = Memoizer.memoize(new ClickTrackerFactory(adLoaderProvider, timeSource, contextTaskProvider, 0));
        responseInfoProvider = Memoizer.memoize(new ResponseInfoFactory(baseComponent.adResponseProvider, configAdapter, appComponent.versionInfo, 1));
        // Goes into the click set's first list, while the click tracker goes into the second list
        // together with the two base listener collections.
        clickHandlerProvider = Memoizer.memoize(new ClickHandlerFactory(lock, responseInfoProvider));
        int defaultCapacity = SetSource.defaultCapacity;
        // Each ArrayList here and below is created with the exact count of elements added to it;
        // ArrayList grows past its initial capacity, so the number is a sizing hint, not a limit.
        List clickSources = new ArrayList<>(1);
        List clickCollections = new ArrayList<>(3);
        clickCollections.add(baseComponent.internalClickListeners);
        clickCollections.add(baseComponent.externalClickListeners);
        clickCollections.add(clickTrackerProvider);
        clickSources.add(clickHandlerProvider);
        SetSource clickSet = new SetSource(clickSources, clickCollections);
        clickEmitterProvider = Memoizer.memoize(new ClickEmitterFactory(clickSet, 1));
        timestampProvider = Memoizer.memoize(SharedFactories.instance.timestampFactory);
        impressionTimerProvider = Memoizer.memoize(new ImpressionTimerFactory(timestampProvider, appComponent.mainExecutorProvider, 0));
        paramsAdapter = new RequestParamsSource(requestConfig);
        extrasAdapter = new RequestExtrasSource(requestConfig);
        requestValidatorProvider = Memoizer.memoize(new RequestValidatorFactory(appComponent.requestSettingsProvider, appComponent.consentProvider, configAdapter, extrasAdapter, baseComponent.adFormatProvider));
        // A fresh LoadStateHolder for each AdComponents, passed only to the ad manager.
        LoadStateHolder loadState = new LoadStateHolder();
        ServiceProvider clockService = new ServiceProvider(clock, 2);
        adManagerProvider = Memoizer.memoize(new AdManagerFactory(appComponent.contextProvider, timeSource, appComponent.mainExecutorProvider, appComponent.timeProvider, paramsAdapter, configAdapter, baseComponent.requestIdProvider, requestValidatorProvider, loadState, clockService, appComponent.eventLoggerProvider, baseComponent.adSizeProvider, appComponent.adUnitInfo, baseComponent.adFormatProvider, 0));
        // Not memoized or stored: it reaches callers only through the impression set, and it takes
        // the ad manager provider, so the ad manager must be built first.
        ImpressionRelayFactory impressionRelay = new ImpressionRelayFactory(adManagerProvider, 0);
        List impressionSources = new ArrayList<>(3);
        List impressionCollections = new ArrayList<>(2);
        impressionSources.add(baseComponent.internalImpressionListeners);
        impressionCollections.add(baseComponent.externalImpressionListeners);
        impressionCollections.add(baseComponent.trackingImpressionListeners);
        impressionSources.add(impressionTimerProvider);
        impressionSources.add(impressionRelay);
        SetSource impressionSet = new SetSource(impressionSources, impressionCollections);
        impressionEmitterProvider = Memoizer.memoize(new ImpressionEmitterFactory(impressionSet, 0));
        // The banner and native renderer providers are passed to the renderer selector, the
        // lifecycle relay, the video tracker and the video relay, so all four receive the same two
        // provider objects.
        bannerRendererProvider = Memoizer.memoize(new BannerRendererFactory(appComponent.contextProvider, appComponent.appSettingsProvider, appComponent.networkStateProvider, paramsAdapter, configAdapter, appComponent.requestSettingsProvider));
        nativeRendererProvider = Memoizer.memoize(new NativeRendererFactory(appComponent.contextProvider, appComponent.appSettingsProvider, paramsAdapter, configAdapter, appComponent.requestSettingsProvider, appComponent.locationProvider, baseComponent.adUnitIdProvider, 1));
        rendererSelectorProvider = Memoizer.memoize(new RendererSelectorFactory(bannerRendererProvider, nativeRendererProvider));
        loadTimerProvider = Memoizer.memoize(new LoadTimerFactory(timestampProvider, appComponent.mainExecutorProvider, 1));
        LoadRelayFactory loadRelay = new LoadRelayFactory(adManagerProvider, timeSource, 0);
        List loadSources = new ArrayList<>(5);
        List loadCollections = new ArrayList<>(2);
        loadSources.add(baseComponent.internalLoadListeners);
        loadSources.add(baseComponent.externalLoadListeners);
        loadCollections.add(baseComponent.trackingLoadListeners);
        loadCollections.add(baseComponent.reportingLoadListeners);
        // The load set has five entries in its first list (two base listener lists, the renderer
        // selector, the load timer and the load relay) and two base listener lists in its second.
        loadSources.add(rendererSelectorProvider);
        loadSources.add(loadTimerProvider);
        loadSources.add(loadRelay);
        SetSource loadSet = new SetSource(loadSources, loadCollections);
        loadEmitterProvider = Memoizer.memoize(new LoadEmitterFactory(loadSet, 0));
        lifecycleTrackerProvider = Memoizer.memoize(new LifecycleTrackerFactory(adLoaderProvider, timeSource, contextTaskProvider, 0));
        lifecycleRelayProvider = Memoizer.memoize(new LifecycleRelayFactory(bannerRendererProvider, timeSource, nativeRendererProvider, 0));
        // ContextTaskFactory is constructed here with the timestamp and main executor providers,
        // unlike contextTaskProvider, which was given the context and render adapter.
        contextTaskTimerProvider = Memoizer.memoize(new ContextTaskFactory(timestampProvider, appComponent.mainExecutorProvider));
        visibilityTimerProvider = Memoizer.memoize(new VisibilityTimerFactory(timestampProvider, appComponent.mainExecutorProvider, 1));
        timerProvider = Memoizer.memoize(SharedModules.timerModule.timerFactory);
        VisibilityRelayFactory visibilityRelay = new VisibilityRelayFactory(timerProvider, timeSource, 1);
        List visibilitySources = new ArrayList<>(2);
        List visibilityCollections = new ArrayList<>(1);
        visibilityCollections.add(baseComponent.visibilityListeners);
        visibilitySources.add(visibilityTimerProvider);
        visibilitySources.add(visibilityRelay);
        SetSource visibilitySet = new SetSource(visibilitySources, visibilityCollections);
        visibilityEmitterProvider = Memoizer.memoize(new VisibilityEmitterFactory(visibilitySet, configAdapter, 0));
        // Wraps the visibility emitter, which is why the whole visibility set is built before the
        // lifecycle set that lists this bridge.
        LifecycleBridge lifecycleBridge = new LifecycleBridge(visibilityEmitterProvider);
        LifecycleForwarderFactory lifecycleForwarder = new LifecycleForwarderFactory(adManagerProvider, timeSource, 0);
        clockAdapter = new ClockAdapter(clock);
        // VisibilityTimerFactory again, now given the clock adapter and render adapter; the result
        // is bound to the context by clockTaskBinder and reaches callers only through the
        // lifecycle set.
        clockTimerProvider = Memoizer.memoize(new VisibilityTimerFactory(clockAdapter, renderAdapter, 2));
        TaskBinderFactory clockTaskBinder = new TaskBinderFactory(context, clockTimerProvider, 1);
        // The lifecycle set is the largest fan-out: seven first-list entries, including the
        // bridge, forwarder and clock task binder, and three second-list entries, including the
        // lifecycle tracker.
        List lifecycleSources = new ArrayList<>(7);
        List lifecycleCollections = new ArrayList<>(3);
        lifecycleSources.add(baseComponent.internalLifecycleListeners);
        lifecycleSources.add(baseComponent.externalLifecycleListeners);
        lifecycleCollections.add(baseComponent.trackingLifecycleListeners);
        lifecycleCollections.add(baseComponent.reportingLifecycleListeners);
        lifecycleCollections.add(lifecycleTrackerProvider);
        lifecycleSources.add(lifecycleRelayProvider);
        lifecycleSources.add(contextTaskTimerProvider);
        lifecycleSources.add(lifecycleBridge);
        lifecycleSources.add(lifecycleForwarder);
        lifecycleSources.add(clockTaskBinder);
        SetSource lifecycleSet = new SetSource(lifecycleSources, lifecycleCollections);
        lifecycleEmitterProvider = Memoizer.memoize(new LifecycleEmitterFactory(lifecycleSet, 1));
        appEventSourceProvider = Memoizer.memoize(new AppEventSourceFactory(configAdapter, appComponent.consentProvider));
        AppEventRelayFactory appEventRelay = new AppEventRelayFactory(appEventSourceProvider, timeSource, 0);
        List appEventSources = new ArrayList<>(1);
        List appEventCollections = new ArrayList<>(1);
        appEventCollections.add(baseComponent.appEventListeners);
        appEventSources.add(appEventRelay);
        SetSource appEventSet = new SetSource(appEventSources, appEventCollections);
        appEventEmitterProvider = Memoizer.memoize(new AppEventEmitterFactory(appEventSet, 1));
        rewardTimerProvider = Memoizer.memoize(new RewardTimerFactory(timestampProvider, appComponent.mainExecutorProvider, 0));
        List rewardSources = new ArrayList<>(1);
        List rewardCollections = new ArrayList<>(1);
        rewardCollections.add(baseComponent.rewardListeners);
        rewardSources.add(rewardTimerProvider);
        SetSource rewardSet = new SetSource(rewardSources, rewardCollections);
        rewardEmitterProvider = Memoizer.memoize(new RewardEmitterFactory(rewardSet, 1));
        // Built from the same lock and response info as clickHandlerProvider but through
        // VisibilityEmitterFactory; it is one of the ad event set's first-list entries.
        moduleEmitterProvider = Memoizer.memoize(new VisibilityEmitterFactory(lock, responseInfoProvider));
        AdEventRelayFactory adEventRelay = new AdEventRelayFactory(adManagerProvider);
        List adEventSources = new ArrayList<>(6);
        List adEventCollections = new ArrayList<>(3);
        adEventSources.add(baseComponent.internalAdEventListeners);
        adEventSources.add(baseComponent.externalAdEventListeners);
        adEventSources.add(baseComponent.trackingAdEventListeners);
        adEventCollections.add(baseComponent.reportingAdEventListeners);
        adEventCollections.add(baseComponent.mediationAdEventListeners);
        adEventCollections.add(baseComponent.delegateAdEventListeners);
        adEventSources.add(baseComponent.debugAdEventListeners);
        adEventSources.add(moduleEmitterProvider);
        adEventSources.add(adEventRelay);
        SetSource adEventSet = new SetSource(adEventSources, adEventCollections);
        adEventEmitterProvider = Memoizer.memoize(new AdEventEmitterFactory(adEventSet, 0));
        // The failure set depends on the impression emitter through this forwarder and
        // impressionTaskBinder, so impressions must be wired before failures.
        impressionForwarderProvider = Memoizer.memoize(new ImpressionForwarderFactory(impressionEmitterProvider, 1));
        TaskBinderFactory impressionTaskBinder = new TaskBinderFactory(lock, impressionForwarderProvider, 0);
        failureTimerProvider = Memoizer.memoize(new FailureTimerFactory(timestampProvider, appComponent.mainExecutorProvider, 0));
        List failureSources = new ArrayList<>(2);
        List failureCollections = new ArrayList<>(1);
        failureCollections.add(baseComponent.failureListeners);
        failureSources.add(impressionTaskBinder);
        failureSources.add(failureTimerProvider);
        SetSource failureSet = new SetSource(failureSources, failureCollections);
        failureEmitterProvider = Memoizer.memoize(new FailureEmitterFactory(failureSet, 0));
        // Collections.emptyList is immutable, so adding a metadata source here would throw
        // UnsupportedOperationException; switch to an ArrayList first. The same holds for the
        // empty lists in the video, video relay and shown sets.
        List metadataSources = Collections.emptyList();
        List metadataCollections = new ArrayList<>(1);
        metadataCollections.add(baseComponent.metadataListeners);
        SetSource metadataSet = new SetSource(metadataSources, metadataCollections);
        metadataEmitterProvider = Memoizer.memoize(new MetadataEmitterFactory(metadataSet));
        videoTrackerProvider = Memoizer.memoize(new VideoTrackerFactory(bannerRendererProvider, nativeRendererProvider));
        List videoSources = new ArrayList<>(1);
        List videoCollections = Collections.emptyList();
        videoSources.add(videoTrackerProvider);
        SetSource videoSet = new SetSource(videoSources, videoCollections);
        videoEmitterProvider = Memoizer.memoize(new VideoEmitterFactory(videoSet, 0));
        muteTimerProvider = Memoizer.memoize(new MuteTimerFactory(timestampProvider, appComponent.mainExecutorProvider, 0));
        MuteRelayFactory muteRelay = new MuteRelayFactory(adManagerProvider, timeSource, 0);
        List muteSources = new ArrayList<>(2);
        List muteCollections = new ArrayList<>(1);
        muteCollections.add(baseComponent.muteListeners);
        muteSources.add(muteTimerProvider);
        muteSources.add(muteRelay);
        SetSource muteSet = new SetSource(muteSources, muteCollections);
        // Not memoized or stored in a field; it goes straight into the mute controller together
        // with the video relay set.
        MuteEmitterFactory muteEmitter = new MuteEmitterFactory(muteSet);
        videoRelayProvider = Memoizer.memoize(new VideoRelayFactory(bannerRendererProvider, timeSource, nativeRendererProvider, 0));
        List videoRelaySources = new ArrayList<>(1);
        List videoRelayCollections = Collections.emptyList();
        videoRelaySources.add(videoRelayProvider);
        SetSource videoRelaySet = new SetSource(videoRelaySources, videoRelayCollections);
        muteControllerProvider = Memoizer.memoize(new MuteControllerFactory(muteEmitter, videoRelaySet, appComponent.timeProvider));
        // Built from the same request config as the adapters; it feeds the adapter request and
        // three of the session factories.
        RequestInfoSource requestInfo = new RequestInfoSource(requestConfig);
        AdapterRequestFactory adapterRequest = new AdapterRequestFactory(configAdapter, requestInfo, baseComponent.requestTimingProvider, extrasAdapter, baseComponent.loadTimeoutProvider);
        List adapterSources = new ArrayList<>(1);
        List adapterCollections = new ArrayList<>(1);
        adapterCollections.add(baseComponent.adapterListeners);
        adapterSources.add(baseComponent.internalAdapterListeners);
        SetSource adapterSet = new SetSource(adapterSources, adapterCollections);
        AdapterEmitterFactory adapterEmitter = new AdapterEmitterFactory(adapterSet);
        // Gathers the click and ad event emitters, the timestamp provider and the adapter request
        // and emitter; in this class only the session factory uses it.
        AdapterLoaderFactory adapterLoader = new AdapterLoaderFactory(paramsAdapter, configAdapter, clickEmitterProvider, adEventEmitterProvider, baseComponent.adapterInfo, adapterRequest, timestampProvider, adapterEmitter);
        // One ContextBinder over the ad context is shared by the context mute provider, the render
        // pipeline, the renderer resolver and the renderer task binder.
        ContextBinder contextBinder = new ContextBinder(context);
        contextMuteProvider = Memoizer.memoize(new MuteRelayFactory(contextBinder, appComponent.scheduledExecutorProvider, 1));
        shownTrackerProvider = Memoizer.memoize(new ShownTrackerFactory(adLoaderProvider, timeSource, contextTaskProvider, 0));
        List shownSources = Collections.emptyList();
        List shownCollections = new ArrayList<>(2);
        shownCollections.add(baseComponent.shownListeners);
        shownCollections.add(shownTrackerProvider);
        SetSource shownSet = new SetSource(shownSources, shownCollections);
        shownEmitterProvider = Memoizer.memoize(new ShownEmitterFactory(baseComponent.adResponseProvider, shownSet, configAdapter, 2));
        // Takes the lifecycle, load, reward and shown emitters and the context mute provider, so
        // it has to come after all of them.
        renderPipelineProvider = Memoizer.memoize(new RenderPipelineFactory(baseComponent.adResponseProvider, baseComponent.renderingConfig, contextAdapter, contextBinder, clockAdapter, appComponent.eventLoggerProvider, lifecycleEmitterProvider, loadEmitterProvider, rewardEmitterProvider, configAdapter, appComponent.backgroundExecutor, baseComponent.adRequest, adLoaderProvider, contextMuteProvider, appComponent.scheduledExecutorProvider, shownEmitterProvider,
                appComponent.consentProvider, baseComponent.adFormatProvider));
        RenderPipelineSource renderPipeline = new RenderPipelineSource(renderPipelineProvider);
        // FailureTimerFactory reused with the background executor and the shared signal executor;
        // its provider feeds the render timeout, which both the renderer resolver and the response
        // tracker take.
        executorTimerProvider = Memoizer.memoize(new FailureTimerFactory(appComponent.backgroundExecutor, signalExecutor, 1));
        renderTimeoutProvider = Memoizer.memoize(new RenderTimeoutFactory(executorTimerProvider, appComponent.mainExecutorProvider, baseComponent.adResponseProvider, appComponent.scheduledExecutorProvider, 0));
        RendererResolver rendererResolver = new RendererResolver(baseComponent.rendererFactoryProvider, contextBinder, renderTimeoutProvider, renderPipeline);
        TaskBinderFactory rendererTaskBinder = new TaskBinderFactory(baseComponent.rendererFactoryProvider, contextBinder);
        RendererClockBinding rendererClock = new RendererClockBinding(clockAdapter);
        rendererMonitorProvider = Memoizer.memoize(new RendererMonitorFactory(rendererClock, 0));
        // Combines the renderer registry, resolver, task binder and monitor; the same selector
        // object is passed to sessionRendererProvider and to the session factory.
        RendererSelector rendererSelector = new RendererSelector(appComponent.rendererRegistry, baseComponent.adRequest, renderAdapter, clockAdapter, rendererResolver, rendererTaskBinder, appComponent.mainExecutorProvider, rendererMonitorProvider);
        // The session source is handed to its dependents first and wired to the session factory afterwards.
        sessionSource = new DeferredSource();
        // These five providers receive sessionSource before its delegate is set below, which is
        // what lets the session factory take them as inputs while they still refer to the session.
        sessionStarterProvider = Memoizer.memoize(new SessionStarterFactory(requestInfo, sessionSource, clockAdapter, 0));
        sessionReporterProvider = Memoizer.memoize(new SessionReporterFactory(requestInfo, sessionSource, clockAdapter, 0));
        sessionRelayProvider = Memoizer.memoize(new LifecycleRelayFactory(requestInfo, sessionSource, clockAdapter, 1));
        sessionTimerProvider = Memoizer.memoize(new MuteTimerFactory(sessionSource, clockAdapter, 1));
        sessionRendererProvider = Memoizer.memoize(new SessionRendererFactory(appComponent.contextProvider, clockAdapter, rendererSelector, sessionSource));
        SessionRequestSource sessionRequest = new SessionRequestSource(appComponent.contextProvider, baseComponent.adRequest);
        // Takes every session-scoped provider built just above; each of those holds sessionSource,
        // and the assignment below points sessionSource back at this provider.
        InstanceSource sessionProvider = Memoizer.memoize(new SessionFactory(adapterLoader, appComponent.mainExecutorProvider, clockAdapter, renderPipeline, rendererSelector, renderAdapter, baseComponent.renderingConfig, sessionStarterProvider, sessionReporterProvider, sessionRelayProvider, sessionTimerProvider, sessionRendererProvider, sessionRequest, appComponent.eventLoggerProvider, appComponent.backgroundExecutor, appComponent.contextProvider, rendererMonitorProvider, timerProvider,
                appComponent.webViewFactoryProvider));
        // Binding happens only once: a delegate that is already set throws IllegalStateException
        // instead of being silently replaced.
        if (sessionSource.delegate != null) {
            throw new IllegalStateException();
        }
        sessionSource.delegate = sessionProvider;
        // The overlay and rewarded controllers take the same load, impression and failure
        // emitters, app event handler and overlay listeners; overlay also takes config and extras,
        // while rewarded takes the reward emitter.
        overlayControllerProvider = Memoizer.memoize(new OverlayControllerFactory(loadEmitterProvider, impressionEmitterProvider, baseComponent.appEventHandlerProvider, failureEmitterProvider, baseComponent.overlayListenersProvider, configAdapter, extrasAdapter));
        responseTimerProvider = Memoizer.memoize(new ResponseTimerFactory(baseComponent.adResponseProvider, configAdapter, 1));
        responseTrackerProvider = Memoizer.memoize(new ResponseTrackerFactory(appComponent.mainExecutorProvider, renderTimeoutProvider, responseTimerProvider));
        rewardedControllerProvider = Memoizer.memoize(new RewardedControllerFactory(loadEmitterProvider, impressionEmitterProvider, baseComponent.appEventHandlerProvider, failureEmitterProvider, baseComponent.overlayListenersProvider, rewardEmitterProvider));
    }

    /**
     * Reads the deferred session source through zzb and casts the result to AdSession; the
     * delegate is set by the time the constructor returns normally, and a ClassCastException
     * follows if the value is of another type.
     */
    public final AdSession getSession() {
        return (AdSession) sessionSource.zzb();
    }
}
