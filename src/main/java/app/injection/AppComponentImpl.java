/*
 * Builds the application's dependency graph once, in the constructor, and then serves values and
 * subcomponents from it. The constructor turns its module arguments into bindings and wraps most
 * of them with SingletonProviders.cache. It feeds providers assigned earlier into the bindings
 * built later, so the assignments run in dependency order. Getters either read a provider through
 * zzb() and cast the result, or create a fresh subcomponent around this component on every call.
 * The static accessor methods hand out the provider and binding objects themselves, for other
 * classes in the package to resolve.
 */
package app.injection;

import com.google.android.gms.ads.nonagon.signalgeneration.zzad;
import com.google.android.gms.ads.nonagon.signalgeneration.zzc;
import com.google.android.gms.ads.nonagon.signalgeneration.zzd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class AppComponentImpl extends AbstractAppComponent {
    /**
     * Holds the same object as this; the subcomponents created by the getters receive it.
     */
    public final AppComponentImpl self = this;
    public final AppModule appModule;
    public final ValueProvider moduleProvider;
    public final ValueProvider signalProvider;
    public final ValueProvider timedProvider;
    public final ContextBinding contextBinding;
    public final ClientBinding clientBinding;
    public final ValueProvider requestProvider;
    public final ValueProvider baseSchedulerProvider;
    public final ValueProvider scheduledExecutorProvider;
    public final ValueProvider trackerProvider;
    public final ValueProvider mainExecutorProvider;
    public final ValueProvider listeningSchedulerProvider;
    public final ValueProvider configProvider;
    public final ValueProvider clockProvider;
    public final ValueProvider sessionProvider;
    public final ValueProvider userStateProvider;
    public final ValueProvider appStateProvider;
    public final ValueProvider storageProvider;
    public final ValueProvider networkProvider;
    public final ValueProvider signalsProvider;
    public final ValueProvider startupSignalsProvider;
    public final ValueProvider callbacksProvider;
    public final ValueProvider directProvider;
    public final ValueProvider adViewProvider;
    public final ValueProvider authProvider;
    public final ValueProvider requestCoreProvider;
    public final ValueProvider extrasProvider;
    public final ValueProvider timeProvider;
    public final ValueProvider contextPairProvider;
    public final ValueProvider contextRequestProvider;
    public final ValueProvider contextStatsProvider;
    public final ValueProvider requestClockProvider;
    public final ValueProvider requestOptionProvider;
    public final ValueProvider loaderProvider;
    public final ValueProvider adCoreProvider;
    /**
     * Wraps the component itself and is passed to signalGeneratorProvider and sessionModule. Those
     * two therefore reach this component before the constructor has finished assigning the fields
     * after them.
     */
    public final InstanceProvider lazyInit;
    public final ValueProvider appBindingProvider;
    public final ModuleBinding storageModule;
    public final ValueProvider contextTimeProvider;
    public final ValueProvider cacheContextProvider;
    public final ValueProvider networkTimeProvider;
    public final ValueProvider appStateCoreProvider;
    public final ValueProvider statusProvider;
    public final ValueProvider signalGeneratorProvider;
    public final ValueProvider utilSignalsProvider;
    public final ValueProvider offlineProvider;
    public final ValueProvider userSettingsProvider;
    public final ValueProvider resourceProvider;
    public final ResourceView resourceView;
    public final ValueProvider deviceValueProvider;
    public final ResourceAccess resourceAccess;
    public final ValueProvider fragmentDefaultsProvider;
    public final ValueProvider deviceSignalsProvider;
    public final ValueProvider extrasDefaultProvider;
    public final ValueProvider featuresProvider;
    public final ValueProvider deviceInfoProvider;
    public final ContextHandle featureFlagModule;
    public final ValueProvider seedDefaultProvider;
    public final SignalSeedBinding signalSeedBinding;
    public final ValueProvider queueProvider;
    public final ComponentHandle sessionModule;
    public final CacheHandle userModule;
    public final ValueProvider defaultOptionProvider;
    public final ComponentLink componentLink;
    public final ComponentBridge componentBridge;
    public final SharedBinding networkModule;
    public final ValueProvider commonProvider;
    public final SignalOptionBinding timerModule;
    public final SchedulerLink schedulerModule;
    public final ValueProvider listeningDefaultProvider;
    public final ValueProvider lifecycleProvider;
    public final ValueProvider contextValueProvider;
    public final ValueProvider alternateClockProvider;
    public final ValueProvider contextExtraProvider;

    // Read by the other component files under these names; this graph does not build them.
    public ValueProvider adIdProvider, adSwitch, adUnitInfo, appExecutorProvider,
            appSettingsProvider, applicationInstance, bufferProvider, buildInfo, cache,
            cacheDirProvider, cacheStore, clickSourceProvider, clockedInputProvider,
            collectorInputProvider, componentInputProvider, config, configInputProvider,
            consentProvider, contextConfig, contextFactory, contextInputProvider, contextProvider,
            contextSource, contextualInputProvider, deviceProvider, deviceStateProvider,
            diskProvider, dispatchProvider, displayProvider, downloadProvider, eventLogProvider,
            eventLogger, eventLoggerProvider, eventQueueProvider, eventStoreProvider, eventTracker,
            executor, executorInputProvider, experimentProvider, extraConfig, extraInputProvider,
            extraPluginProvider, extraSignalSource, flagProvider, flagsProvider, handlerConfig,
            handlerFactory, handlerSource, historyStore, hostValueFactory, inspectorProvider,
            jobProvider, keyConfig, lifecycleFactory, listenerProvider, localeProvider,
            locationConfig, locationProvider, logger, markerSwitch, measurementConfig,
            mediaSourceProvider, metricsSource, moduleSourceProvider, networkStateProvider,
            outputConfig, outputSource, pageModule, pairInputProvider, platformConfig,
            preferenceProvider, preferences, preferencesProvider, publisherProvider,
            queryInputProvider, queryProvider, renderPreferenceProvider, rendererRegistry,
            requestInfoProvider, requestQueue, requestSettingsProvider, requestSignalSource,
            requestStateProvider, scheduler, sdkProvider, serviceConfig, sessionInputProvider,
            settings, settingsExtraProvider, settingsInputProvider, settingsStore, sharedInstance,
            sharedState, sharedStateProvider, signalInputProvider, sourceSettings, stateProvider,
            statsProvider, storage, storeSourceProvider, systemClock, taskExecutorProvider,
            timeSourceProvider, trackingProvider, versionInfo, webProvider, webViewFactoryProvider;
    /**
     * These fields are never assigned in this class and stay null unless set from outside it.
     */
    public AgentDataProvider agentDataProvider;
    public AppContextFactory appContext;
    public AppDataProvider appDataProvider;
    public AppInfoProvider appInfoProvider;
    public AppState appState;
    public ExecutorFactory backgroundExecutor;
    public BindingFactory deviceBinding;
    public WrapperBinding moduleBinding;
    public NetHandler netHandler;
    public PackageDataProvider packageDataProvider;
    public RegistryFactory registryFactory;
    public SignalCache signalCache;
    public SignalCollectorFactory signalCollector;

    /**
     * Of the five module arguments, only the AppModule is kept in a field. The signal, common,
     * extras and device modules are used only while the constructor wires bindings.
     */
    public AppComponentImpl(AppModule contextModule, SignalModule signalModule, CommonModule commonModule, extras.ExtrasModule extrasModule, DeviceModule userAgentModule) {
        this.appModule = contextModule;
        // signalBinding is a local used only for signalProvider. The signal module is wrapped
        // again further down for storageModule, signalSeedBinding, networkModule and timerModule.
        SignalBinding signalBinding = new SignalBinding(signalModule, 0);
        // moduleProvider has to exist before signalProvider, the only binding here that reads it.
        this.moduleProvider = SingletonProviders.cache(new ModuleBinding(contextModule, 0));
        // Unlike most providers here, signalProvider goes through LazyProviders.lazy rather than
        // SingletonProviders.cache.
        this.signalProvider = LazyProviders.lazy(new PairBinding(signalBinding, this.moduleProvider, 0));
        // This one TimeSource instance is passed to many of the bindings below, from timedProvider
        // through signalGeneratorProvider.
        TimeSource timeSource = DirectExecutors.DIRECT;
        // timedProvider joins the time source with signalProvider and is in turn the first input
        // of requestProvider.
        this.timedProvider = SingletonProviders.cache(new TimedBinding(timeSource, this.signalProvider, 2));
        this.contextBinding = new ContextBinding(contextModule);
        this.clientBinding = new ClientBinding(contextModule);
        // clientContext combines the context and client bindings and feeds requestProvider,
        // clientValue and networkProvider.
        ClientContext clientContext = new ClientContext(this.contextBinding, this.clientBinding);
        CoreValue coreValue = CoreDefaults.shared;
        this.requestProvider = SingletonProviders.cache(new RequestBinding(this.timedProvider, clientContext));
        ClientValueBinding clientValue = new ClientValueBinding(coreValue, clientContext, 1);
        // The scheduled executor is derived from this base scheduler provider, so the base must be
        // created first.
        this.baseSchedulerProvider = SingletonProviders.cache(ThreadDefaults.factory);
        this.scheduledExecutorProvider = SingletonProviders.cache(new SchedulerBinding(this.baseSchedulerProvider, 3));
        // trackerProvider joins the request provider, clientValue and the scheduled executor.
        // getAuthState, startupSignalsProvider, appStateCoreProvider and offlineProvider all read
        // it.
        this.trackerProvider = SingletonProviders.cache(new TrackerBinding(this.requestProvider, clientValue, this.scheduledExecutorProvider, 1));
        this.mainExecutorProvider = SingletonProviders.cache(executors.ExecutorFactory.instance);
        this.listeningSchedulerProvider = SingletonProviders.cache(scheduling.ListeningSchedulerFactory.instance);
        // configProvider is the only binding built from the DeviceModule. The device value, device
        // signals, features and device info providers depend on it, as do schedulerModule and
        // getSignalsProvider.
        this.configProvider = SingletonProviders.cache(new DeviceBinding(userAgentModule, 2));
        // contextState is kept as a local and used by sessionProvider and adCoreProvider.
        ContextStateBinding contextState = new ContextStateBinding(this.contextBinding);
        this.clockProvider = SingletonProviders.cache(ClockDefaults.defaultFactory);
        // sessionProvider pairs the context state with the clock and is read by userStateProvider,
        // requestCoreProvider, adCoreProvider and queueProvider.
        this.sessionProvider = SingletonProviders.cache(new CombinedBinding(contextState, this.clockProvider, 1));
        this.userStateProvider = SingletonProviders.cache(new ContextualBinding(contextModule, this.sessionProvider, 0));
        this.appStateProvider = SingletonProviders.cache(new SharedBinding(timeSource, 2));
        // contextRef is a local used only by requestCoreProvider.
        ContextRefBinding contextRef = new ContextRefBinding(contextModule);
        this.storageProvider = SingletonProviders.cache(new StartupBinding(contextModule, 0));
        // networkProvider reuses the time source, signalProvider, clientContext and the shared
        // core value. signalsProvider, networkTimeProvider, zzad and zzd all read it.
        this.networkProvider = SingletonProviders.cache(new ClientTimedBinding(timeSource, this.signalProvider, clientContext, coreValue, 0));
        // Both startup providers share storageProvider: one pairs it with the network provider,
        // the other with the tracker.
        this.signalsProvider = SingletonProviders.cache(new StartupClientBinding(this.storageProvider, this.networkProvider));
        this.startupSignalsProvider = SingletonProviders.cache(new StartupTrackerBinding(this.storageProvider, this.trackerProvider));
        // callbacksProvider and adViewProvider are both wrapped with the time source and become
        // the two entries of the provider set below.
        this.callbacksProvider = SingletonProviders.cache(new TimedWrapperBinding(this.startupSignalsProvider, timeSource, 0));
        // directProvider wraps FutureUtils.directFactory and is read only by adViewProvider.
        this.directProvider = SingletonProviders.cache(FutureUtils.directFactory);
        this.adViewProvider = SingletonProviders.cache(new WrapperBinding(this.directProvider, timeSource, 0));
        int sizeHint = ProviderSetFactory.sizeHint;
        // The provider set is made from no individual providers and two collection providers,
        // callbacksProvider then adViewProvider. listenerSet wraps it and goes into
        // requestCoreProvider.
        List individual = Collections.emptyList();
        List collections = new ArrayList<>(2);
        collections.add(this.callbacksProvider);
        collections.add(this.adViewProvider);
        ProviderSetFactory providerSet = new ProviderSetFactory(individual, collections);
        ListenerSetFactory listenerSet = new ListenerSetFactory(providerSet);
        // authProvider is created before requestCoreProvider because that binding takes it as its
        // last argument. getCacheState, cacheContextProvider, adCoreProvider, userModule and
        // commonProvider read it as well.
        this.authProvider = SingletonProviders.cache(new CacheStateBinding(this.contextBinding, this.clientBinding, this.clockProvider));
        // requestCoreProvider takes nine inputs, among them the main executor, the scheduled
        // executor, the session, the signals and the listener set. requestClockProvider and
        // adCoreProvider are built on it.
        this.requestCoreProvider = SingletonProviders.cache(new RequestCoreBinding(this.mainExecutorProvider, this.contextBinding, contextRef, this.sessionProvider, this.scheduledExecutorProvider, this.signalsProvider, this.clientBinding, listenerSet, this.authProvider));
        // extrasProvider is the only binding made from the extras module instance.
        // extrasDefaultProvider uses a static factory of the ExtrasModule class instead.
        this.extrasProvider = SingletonProviders.cache(new ExtrasBinding(extrasModule, 3));
        this.timeProvider = SingletonProviders.cache(new TimeBinding(timeSource, 1));
        this.contextPairProvider = SingletonProviders.cache(new PairBinding(this.contextBinding, this.clientBinding, 3));
        this.contextRequestProvider = SingletonProviders.cache(new ContextRequestBinding(this.contextBinding, 0));
        this.contextStatsProvider = SingletonProviders.cache(new ContextStatsBinding(this.contextBinding, 1));
        // requestClockProvider depends on requestCoreProvider, so it can only be built after the
        // request core above.
        this.requestClockProvider = SingletonProviders.cache(new RequestClockBinding(this.requestCoreProvider, this.clockProvider, 2));
        RequestOption requestOption = defaults.DefaultFactories.requestOption;
        // requestOption comes from a shared default factory, not from any module passed to the
        // constructor.
        this.requestOptionProvider = SingletonProviders.cache(new RequestOptionBinding(this.contextBinding, this.contextPairProvider, requestOption, timeSource, 0));
        // loaderProvider gathers the context pair, request, stats, request-clock and
        // request-option providers plus both bindings. getRequestFactory returns its value cast to
        // RequestFactory.
        this.loaderProvider = SingletonProviders.cache(new RequestFactoryBinding(this.contextPairProvider, this.contextRequestProvider, this.contextStatsProvider, this.contextBinding, this.clientBinding, this.requestClockProvider, this.requestOptionProvider, 0));
        // packageBinding is used only by adCoreProvider.
        PackageBinding packageBinding = new PackageBinding(contextModule);
        // adCoreProvider joins twelve inputs, including the session, user-state, app-state,
        // request-core, extras, time and loader providers.
        this.adCoreProvider = SingletonProviders.cache(new AdCoreBinding(this.contextBinding, this.clientBinding, this.sessionProvider, this.userStateProvider, this.appStateProvider, this.requestCoreProvider, this.extrasProvider, this.timeProvider, this.loaderProvider, packageBinding, this.authProvider, contextState));
        this.lazyInit = InstanceProvider.of(this);
        this.appBindingProvider = SingletonProviders.cache(new AppBinding(contextModule, 0));
        this.storageModule = new ModuleBinding(signalModule, 1);
        // contextTimeProvider, cacheContextProvider and networkTimeProvider are prepared here
        // because appStateCoreProvider takes all three. offlineProvider reuses the first and the
        // last.
        this.contextTimeProvider = SingletonProviders.cache(new ContextTimeBinding(this.contextBinding, timeSource, 1));
        this.cacheContextProvider = SingletonProviders.cache(new CacheContextBinding(this.contextBinding, this.signalProvider, this.authProvider));
        this.networkTimeProvider = SingletonProviders.cache(new CombinedBinding(this.networkProvider, timeSource, 2));
        this.appStateCoreProvider = SingletonProviders.cache(new AppStateCoreBinding(this.contextBinding, this.mainExecutorProvider, this.appBindingProvider, this.clientBinding, this.storageModule, this.contextTimeProvider, this.cacheContextProvider, this.networkTimeProvider, this.trackerProvider));
        this.statusProvider = SingletonProviders.cache(new CombinedBinding(this.appStateCoreProvider, timeSource, 0));
        // zzad receives lazyInit plus the status, network and cache-context providers, so all of
        // those must be assigned before it.
        this.signalGeneratorProvider = SingletonProviders.cache(new zzad(this.lazyInit, this.contextBinding, this.appBindingProvider, this.statusProvider, timeSource, this.scheduledExecutorProvider, this.networkProvider, this.cacheContextProvider, this.clientBinding));
        // getUtilScheduler casts this provider's value to zzc.
        this.utilSignalsProvider = SingletonProviders.cache(new zzd(this.networkProvider));
        this.offlineProvider = SingletonProviders.cache(new OfflineBinding(this.contextBinding, this.contextTimeProvider, this.signalProvider, this.networkTimeProvider, this.trackerProvider));
        this.userSettingsProvider = SingletonProviders.cache(state.UserStateDefaults.factory);
        this.resourceProvider = SingletonProviders.cache(new AppResourceBinding(contextModule, 2));
        // resourceView and resourceAccess wrap the same resourceProvider; only resourceAccess has
        // a static accessor.
        this.resourceView = new ResourceView(this.resourceProvider);
        this.deviceValueProvider = SingletonProviders.cache(new DeviceValueBinding(this.configProvider, 1));
        this.resourceAccess = new ResourceAccess(this.resourceProvider);
        this.fragmentDefaultsProvider = SingletonProviders.cache(FragmentDefaults.PROVIDER);
        // contextSignals and contextFeatures are locals wrapping the context binding, and each is
        // combined with configProvider.
        ContextSignals contextSignals = new ContextSignals(this.contextBinding);
        this.deviceSignalsProvider = SingletonProviders.cache(new DeviceSignalsBinding(contextSignals, this.configProvider, 1));
        this.extrasDefaultProvider = SingletonProviders.cache(extras.ExtrasModule.defaultFactory);
        ContextFeatures contextFeatures = new ContextFeatures(this.contextBinding);
        this.featuresProvider = SingletonProviders.cache(new WrapperBinding(contextFeatures, this.configProvider, 2));
        this.deviceInfoProvider = SingletonProviders.cache(new DeviceInfoBinding(this.configProvider, 1));
        this.featureFlagModule = new ContextHandle(this.contextBinding);
        this.seedDefaultProvider = SingletonProviders.cache(bootstrap.SeedModule.sharedFactory);
        this.signalSeedBinding = new SignalSeedBinding(signalModule, 0);
        // queueProvider is built from the context module and sessionProvider, the same inputs as
        // userStateProvider but a different binding class.
        this.queueProvider = SingletonProviders.cache(new ContextualQueueBinding(contextModule, this.sessionProvider, 0));
        this.sessionModule = new ComponentHandle(this.lazyInit);
        this.userModule = new CacheHandle(this.contextBinding, this.authProvider);
        this.defaultOptionProvider = SingletonProviders.cache(defaults.DefaultFactories.optionFactory);
        // componentLink and componentBridge take the component directly rather than through
        // lazyInit.
        this.componentLink = new ComponentLink(this);
        this.componentBridge = new ComponentBridge(this);
        this.networkModule = new SharedBinding(signalModule, 0);
        // commonProvider is the only binding made from the CommonModule.
        this.commonProvider = SingletonProviders.cache(new CommonBinding(commonModule, this.contextBinding, this.clientBinding, this.authProvider));
        this.timerModule = new SignalOptionBinding(signalModule, 0);
        // schedulerModule pairs the scheduled executor with configProvider, the same two providers
        // that getSignalsProvider reads.
        this.schedulerModule = new SchedulerLink(this.scheduledExecutorProvider, this.configProvider);
        this.listeningDefaultProvider = SingletonProviders.cache(ListeningDefaults.factory);
        this.lifecycleProvider = SingletonProviders.cache(LifecycleDefaults.PROVIDER);
        this.contextValueProvider = SingletonProviders.cache(new ContextValueBinding(this.contextBinding, 0));
        this.alternateClockProvider = SingletonProviders.cache(ClockDefaults.alternateFactory);
        this.contextExtraProvider = SingletonProviders.cache(new ContextExtraBinding(this.contextBinding, 1));
    }

    @Override
    public final PrimaryComponent getPrimaryComponent() {
        // Returns a new PrimaryComponent on every call, so callers that need one shared instance
        // must keep it themselves.
        return new PrimaryComponent(this.self);
    }

    @Override
    public final timekeeping.ClockComponent getClock() {
        return new timekeeping.ClockComponent(this.self);
    }

    @Override
    public final Executor getExecutor() {
        // Casts the provider value to Executor; a value of another type fails here with
        // ClassCastException.
        return (Executor) this.mainExecutorProvider.zzb();
    }

    @Override
    public final NetworkComponent getNetwork() {
        return new NetworkComponent(this.self);
    }

    @Override
    public final ScheduledExecutorService getScheduledExecutor() {
        // getScheduledExecutor and getSignalsProvider read the same scheduledExecutorProvider.
        return (ScheduledExecutorService) this.scheduledExecutorProvider.zzb();
    }

    @Override
    public final StorageComponent getStorage() {
        return new StorageComponent(this.self);
    }

    @Override
    public final ConfigComponent getConfig() {
        return new ConfigComponent(this.self);
    }

    @Override
    public final SchedulersComponent getSchedulers() {
        return new SchedulersComponent(this.self);
    }

    @Override
    public final SignalsComponent getSignalsProvider() {
        // Resolves both inputs at call time and wraps them in a new SignalsComponent on each call.
        ScheduledExecutorService service = (ScheduledExecutorService) this.scheduledExecutorProvider.zzb();
        platform.ValueSource source = (platform.ValueSource) this.configProvider.zzb();
        return new SignalsComponent(service, source);
    }

    @Override
    public final RequestFactory getRequestFactory() {
        return (RequestFactory) this.loaderProvider.zzb();
    }

    @Override
    public final zzc getUtilScheduler() {
        return (zzc) this.utilSignalsProvider.zzb();
    }

    @Override
    public final SessionComponent getSession(SignalsRequest signalsRequest) {
        // Each request gets its own SessionComponent bound to this component.
        return new SessionComponent(this.self, signalsRequest);
    }

    @Override
    public final UserState getUserState() {
        // userSettingsProvider is built from a static factory rather than from any constructor
        // argument.
        return (UserState) this.userSettingsProvider.zzb();
    }

    @Override
    public final AppState getAppState() {
        // Reads statusProvider, the time-source wrapper around appStateCoreProvider.
        return (AppState) this.statusProvider.zzb();
    }

    @Override
    public final TimerComponent getTimer() {
        return new TimerComponent(this.self);
    }

    @Override
    public final RequestTracker getAuthState() {
        // AbstractAppComponent.create reads this while setting up offline signals, so trackerProvider
        // must be ready by then.
        return (RequestTracker) this.trackerProvider.zzb();
    }

    @Override
    public final CacheState getCacheState() {
        // authProvider's value is returned as CacheState; the same provider is exposed through
        // authProviderOf.
        return (CacheState) this.authProvider.zzb();
    }

    /**
     * The static accessors return the provider or binding object itself, not its value, leaving
     * resolution to the caller.
     */
    public static ValueProvider seedDefaultProviderOf(AppComponentImpl component) {
        return component.seedDefaultProvider;
    }

    public static ComponentBridge componentBridgeOf(AppComponentImpl component) {
        return component.componentBridge;
    }

    public static ComponentHandle sessionModuleOf(AppComponentImpl component) {
        return component.sessionModule;
    }

    public static ValueProvider storageProviderOf(AppComponentImpl component) {
        return component.storageProvider;
    }

    public static ClientBinding clientBindingOf(AppComponentImpl component) {
        return component.clientBinding;
    }

    public static ValueProvider cacheContextProviderOf(AppComponentImpl component) {
        return component.cacheContextProvider;
    }

    public static ComponentLink componentLinkOf(AppComponentImpl component) {
        return component.componentLink;
    }

    public static ModuleBinding storageModuleOf(AppComponentImpl component) {
        return component.storageModule;
    }

    public static ValueProvider defaultOptionProviderOf(AppComponentImpl component) {
        return component.defaultOptionProvider;
    }

    public static ValueProvider configProviderOf(AppComponentImpl component) {
        return component.configProvider;
    }

    public static ContextBinding contextBindingOf(AppComponentImpl component) {
        return component.contextBinding;
    }

    public static ValueProvider authProviderOf(AppComponentImpl component) {
        return component.authProvider;
    }

    public static SignalSeedBinding signalSeedBindingOf(AppComponentImpl component) {
        return component.signalSeedBinding;
    }

    public static ValueProvider appBindingProviderOf(AppComponentImpl component) {
        return component.appBindingProvider;
    }

    public static ValueProvider loaderProviderOf(AppComponentImpl component) {
        return component.loaderProvider;
    }

    public static CacheHandle userModuleOf(AppComponentImpl component) {
        return component.userModule;
    }

    public static ValueProvider fragmentDefaultsProviderOf(AppComponentImpl component) {
        return component.fragmentDefaultsProvider;
    }

    public static ValueProvider trackerProviderOf(AppComponentImpl component) {
        return component.trackerProvider;
    }

    public static ValueProvider queueProviderOf(AppComponentImpl component) {
        return component.queueProvider;
    }

    public static ValueProvider userStateProviderOf(AppComponentImpl component) {
        return component.userStateProvider;
    }

    public static ValueProvider deviceInfoProviderOf(AppComponentImpl component) {
        return component.deviceInfoProvider;
    }

    public static SchedulerLink schedulerModuleOf(AppComponentImpl component) {
        return component.schedulerModule;
    }

    public static ValueProvider scheduledExecutorProviderOf(AppComponentImpl component) {
        return component.scheduledExecutorProvider;
    }

    public static ValueProvider extrasProviderOf(AppComponentImpl component) {
        return component.extrasProvider;
    }

    public static ResourceAccess resourceAccessOf(AppComponentImpl component) {
        return component.resourceAccess;
    }

    public static ValueProvider requestCoreProviderOf(AppComponentImpl component) {
        return component.requestCoreProvider;
    }

    /**
     * Exposes the wrapper of this component that was built in the constructor.
     */
    public static InstanceProvider lazyInitOf(AppComponentImpl component) {
        return component.lazyInit;
    }

    public static ValueProvider featuresProviderOf(AppComponentImpl component) {
        return component.featuresProvider;
    }

    public static ValueProvider deviceSignalsProviderOf(AppComponentImpl component) {
        return component.deviceSignalsProvider;
    }

    public static ValueProvider mainExecutorProviderOf(AppComponentImpl component) {
        return component.mainExecutorProvider;
    }

    public static ValueProvider clockProviderOf(AppComponentImpl component) {
        return component.clockProvider;
    }

    public static ValueProvider networkTimeProviderOf(AppComponentImpl component) {
        return component.networkTimeProvider;
    }

    /**
     * Like the getters, these create a new subcomponent around this component on each call.
     */
    public final QueryComponent newQueryComponent() {
        return new QueryComponent(this.self);
    }

    public final SettingsComponent newSettingsComponent() {
        return new SettingsComponent(this.self);
    }
}
