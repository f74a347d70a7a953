/*
 * Builds a per-request object graph in one constructor pass, then hands out dispatchers, a session
 * and metrics objects through its getters. Shared services come from the parent component and
 * request-scoped inputs from the request component. Both are combined into providers held in final
 * fields. Each event kind (settings, analytics, lifecycle, click, app event, impression, load,
 * visibility, revenue, video, error, render, media, telemetry) gets a ListenerSetFactory built
 * from two provider lists, and a dispatcher provider is wrapped around it. Creation order follows
 * dependency order, because later factories take earlier providers as arguments. The getters only
 * call get() on these providers and cast the result; createSession also assembles a pipeline,
 * queue tracker and listener registry from several of them.
 */
package app.injection;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import defaults.Schedulers;
import scheduling.SchedulerFactories;
import util.Checks;

/**
 * Dependency graph for one request: wires the shared providers of the parent
 * components into the listener sets and dispatchers used by this request.
 */
public final class AppComponent extends BaseComponent {
    /**
     * Source of shared providers: the scheduled and background executors, app context, storage,
     * preferences, cache, request queue, event logger, config, device and version info.
     */
    public final AppComponentImpl parent;
    /**
     * Supplies the context, request info, layout and render config, and the request-level listener
     * sets that each ListenerSetFactory below merges in.
     */
    public final RequestComponent requestComponent;
    /**
     * Created once in the constructor and shared by listenerAdapter, adapterForwarder and the
     * visibility listener built on lifecycleAdapter.
     */
    public final ListenerModule listenerModule;
    public final RequestConfig requestConfig;
    public final ViewModule viewModule;
    public final ComponentOptions options;
    /**
     * Wraps requestConfig and is handed to most factories, so they all read the same request
     * configuration.
     */
    public final RequestConfigFactory requestConfigFactory;
    public final DependencyProvider adapter;
    public final DependencyProvider listenerAdapter;
    public final DependencyProvider timeSource;
    public final DependencyProvider requestId;
    public final DependencyProvider loader;
    public final DependencyProvider loaderState;
    public final DependencyProvider loaderTimer;
    public final DependencyProvider manager;
    public final DependencyProvider loadTask;
    public final DependencyProvider settingsDispatcher;
    public final DependencyProvider eventScheduler;
    public final DependencyProvider lifecycleScheduler;
    public final DependencyProvider signals;
    /**
     * Reaches the event sets through wrappers for lifecycle, analytics, click, load and error
     * events.
     */
    public final DependencyProvider controller;
    public final DependencyProvider loadStrategy;
    public final DependencyProvider fallbackStrategy;
    public final DependencyProvider strategyListener;
    public final DependencyProvider scheduledAnalyticsListener;
    public final DependencyProvider eventBridge;
    public final DependencyProvider eventForwarder;
    public final DependencyProvider managerAnalytics;
    public final DependencyProvider viewTracker;
    public final DependencyProvider analyticsDispatcher;
    /**
     * Feeds the snapshot listeners for lifecycle, video, error and impression events, and the view
     * listeners built in createSession.
     */
    public final DependencyProvider analyticsSnapshot;
    public final DependencyProvider overlayListener;
    public final DependencyProvider lifecycleDispatcher;
    public final DependencyProvider strategyClickListener;
    public final DependencyProvider scheduledClickListener;
    public final DependencyProvider clickDispatcher;
    public final DependencyProvider appEventSource;
    public final DependencyProvider appEventDispatcher;
    public final DependencyProvider scheduledImpressionListener;
    public final DependencyProvider impressionDispatcher;
    public final DependencyProvider adapterForwarder;
    public final DependencyProvider loadDispatcher;
    public final DependencyProvider lifecycleAdapter;
    public final DependencyProvider scheduledVisibilityListener;
    public final DependencyProvider visibilityDispatcher;
    public final DependencyProvider revenueDispatcher;
    public final DependencyProvider strategyVideoListener;
    public final DependencyProvider videoDispatcher;
    public final DependencyProvider scheduledErrorListener;
    /**
     * Used by the error set, by the telemetry render listener, and directly by createSession.
     */
    public final DependencyProvider renderState;
    public final DependencyProvider strategyErrorListener;
    public final DependencyProvider errorDispatcher;
    public final DependencyProvider managerRenderListener;
    public final DependencyProvider renderDispatcher;
    public final DependencyProvider viewBinder;
    public final DependencyProvider viewHost;
    public final DependencyProvider mediaDispatcher;
    /**
     * Built from the click, lifecycle, visibility, render, media and impression dispatchers, plus
     * manager, view host and view binder.
     */
    public final DependencyProvider recorder;
    public final DependencyProvider settingsListener;
    public final DependencyProvider telemetryEvents;
    public final DependencyProvider telemetryDispatcher;

    /**
     * The constructor never calls get() on any provider. It only links factories together, and
     * objects are requested later through the getters.
     */
    public AppComponent(AppComponentImpl parent, RequestComponent requestComponent, RequestConfig requestConfig,
            ViewModule viewModule, ComponentOptions options) {
        this.parent = parent;
        this.requestComponent = requestComponent;
        this.listenerModule = new ListenerModule();
        this.requestConfig = requestConfig;
        this.viewModule = viewModule;
        this.options = options;
        new ConfigModule();
        new TaskModule();
        // Every factory below that takes requestConfigFactory receives this same object.
        this.requestConfigFactory = new RequestConfigFactory(requestConfig);
        DependencyProvider context = requestComponent.context;
        RegistryFactory registryFactory = parent.registryFactory;
        this.adapter = Singletons.provider(new AdapterFactory(context, this.requestConfigFactory, registryFactory, 1));
        this.listenerAdapter = Singletons.provider(new ListenerAdapterFactory(this.listenerModule, this.adapter));
        DependencyProvider systemClock = parent.systemClock;
        // timeSource is built on the parent's systemClock, and loaderTimer and manager both depend
        // on it.
        this.timeSource = Singletons.provider(new TimeSourceFactory(systemClock, 0));
        this.requestId = Singletons.provider(new RequestFieldFactory(this.requestConfigFactory, 0));
        ExecutorFactory backgroundExecutor = parent.backgroundExecutor;
        StaticFactory backgroundFactory = BackgroundExecutors.FACTORY;
        // loader must exist before loaderState and loaderTimer, which are both built on it.
        this.loader = Singletons.provider(new LoaderFactory(this.requestConfigFactory, backgroundExecutor, this.requestId,
                backgroundFactory, 0));
        AppContextFactory appContext = parent.appContext;
        this.loaderState = Singletons.provider(new LoaderStateFactory(appContext, this.loader, 0));
        StaticFactory schedulerFactory = Schedulers.FACTORY;
        this.loaderTimer = Singletons.provider(new LoaderTimerFactory(this.loader, this.timeSource, schedulerFactory, 0));
        DependencyProvider managerExecutor = parent.scheduledExecutorProvider;
        DependencyProvider eventTracker = parent.eventTracker;
        DependencyProvider requestIdProvider = this.requestId;
        // manager needs timeSource, loaderState and loaderTimer, so all three are created first;
        // loadTask, managerAnalytics, managerRenderListener and recorder all build on manager.
        this.manager = Singletons.provider(new ManagerFactory(this.timeSource, this.loaderState, managerExecutor,
                this.loaderTimer, eventTracker, 0));
        DirectExecutorFactory directExecutor = DirectExecutors.DIRECT;
        this.loadTask = Singletons.provider(new LoadTaskFactory(this.manager, directExecutor, requestIdProvider, 0));
        int emptyCount = ListenerSetFactory.EMPTY_COUNT;
        // Each pair of list capacities in this constructor equals the number of add calls that
        // follow (here 1 and 3). The first list gets listenerAdapter; the second gets the two
        // request-level sets and loadTask.
        List settingsProviders = new ArrayList<>(1);
        List settingsSetProviders = new ArrayList<>(3);
        settingsSetProviders.add(requestComponent.settingsListeners);
        settingsSetProviders.add(requestComponent.settingsObservers);
        settingsProviders.add(this.listenerAdapter);
        settingsSetProviders.add(this.loadTask);
        ListenerSetFactory settingsBindings = new ListenerSetFactory(settingsProviders, settingsSetProviders);
        this.settingsDispatcher = Singletons.provider(new SettingsDispatcherFactory(settingsBindings, 1));
        // This single scheduler provider is reused by lifecycleScheduler, eventBridge and every
        // scheduled analytics, click, impression, visibility and error listener below.
        this.eventScheduler = Singletons.provider(SchedulerFactories.INSTANCE);
        DependencyProvider lifecycleExecutor = parent.scheduledExecutorProvider;
        this.lifecycleScheduler = Singletons.provider(new LifecycleSchedulerFactory(this.eventScheduler, lifecycleExecutor, 0));
        // requestTarget goes to controller, loadStrategy and fallbackStrategy; requestExtras goes
        // only to signals.
        RequestTargetFactory requestTarget = new RequestTargetFactory(requestConfig);
        RequestExtrasFactory requestExtras = new RequestExtrasFactory(requestConfig);
        DependencyProvider signalsStorage = parent.storage;
        DependencyProvider signalsPreferences = parent.preferences;
        DependencyProvider signalsRequestInfo = requestComponent.requestInfo;
        this.signals = Singletons.provider(new SignalsFactory(signalsStorage, signalsPreferences, this.requestConfigFactory,
                requestExtras, signalsRequestInfo));
        BindingFactory viewBinding = new BindingFactory(viewModule, 2);
        // The same viewState instance is passed to controller here and to viewTracker later,
        // through the controllerViewState alias.
        ViewStateFactory viewState = new ViewStateFactory(viewModule);
        AppContextFactory controllerContext = parent.appContext;
        DependencyProvider controllerExecutor = parent.scheduledExecutorProvider;
        DependencyProvider controllerConfig = parent.config;
        DependencyProvider layoutConfig = requestComponent.layoutConfig;
        DependencyProvider deviceInfo = parent.deviceInfoProvider;
        DependencyProvider managerProvider = this.manager;
        DependencyProvider renderConfig = requestComponent.renderConfig;
        DependencyProvider schedulerProvider = this.eventScheduler;
        SignalCollectorFactory signalCollector = parent.signalCollector;
        DependencyProvider controllerRequestInfo = requestComponent.requestInfo;
        DependencyProvider lifecycleSchedulerProvider = this.lifecycleScheduler;
        ViewStateFactory controllerViewState;
        // Receives both the component's config factories and the parent's shared services.
        // controllerViewState is assigned inside the argument list and reused by viewTracker.
        this.controller = Singletons.provider(new ControllerFactory(controllerContext, directExecutor, controllerExecutor,
                controllerConfig, requestTarget, this.requestConfigFactory, layoutConfig, this.signals, viewBinding,
                controllerViewState = viewState, deviceInfo, renderConfig, signalCollector, controllerRequestInfo, 0));
        // First of the controller wrappers; the analytics, click, load and error wrappers below
        // follow the same pattern.
        ControllerLifecycleFactory controllerLifecycle = new ControllerLifecycleFactory(this.controller, 0);
        AppContextFactory strategyContext = parent.appContext;
        DependencyProvider strategyCache = parent.cache;
        DependencyProvider strategyQueue = parent.requestQueue;
        DependencyProvider strategyStorage = parent.storage;
        this.loadStrategy = Singletons.provider(new LoadStrategyFactory(strategyContext, strategyCache, strategyQueue,
                requestTarget, this.requestConfigFactory, strategyStorage));
        AppContextFactory fallbackContext = parent.appContext;
        DependencyProvider fallbackCache = parent.cache;
        DependencyProvider fallbackStorage = parent.storage;
        DependencyProvider fallbackLogger = parent.eventLogger;
        DependencyProvider viewOptions = requestComponent.viewOptions;
        this.fallbackStrategy = Singletons.provider(new FallbackStrategyFactory(fallbackContext, fallbackCache, requestTarget,
                this.requestConfigFactory, fallbackStorage, fallbackLogger, viewOptions, 1));
        DirectExecutorFactory analyticsExecutor;
        // analyticsExecutor is assigned here and is the same DirectExecutors.DIRECT object passed
        // as directExecutor elsewhere. The listener pairs loadStrategy with fallbackStrategy.
        this.strategyListener = Singletons.provider(new StrategyListenerFactory(this.loadStrategy,
                analyticsExecutor = directExecutor, this.fallbackStrategy, 0));
        DependencyProvider analyticsListenerExecutor = parent.scheduledExecutorProvider;
        DependencyProvider scheduler;
        // scheduler becomes an alias of eventScheduler; eventBridge and the scheduled click and
        // impression listeners take it later.
        this.scheduledAnalyticsListener = Singletons.provider(new ScheduledListenerFactory(scheduler = schedulerProvider,
                analyticsListenerExecutor));
        DependencyProvider bridgeExecutor = parent.scheduledExecutorProvider;
        this.eventBridge = Singletons.provider(new BridgeFactory(scheduler, bridgeExecutor, 1));
        List forwarderProviders = new ArrayList<>(1);
        List forwarderSetProviders = new ArrayList<>(1);
        // The request's eventCallbacks and eventBridge are merged into eventForwarder, which
        // reaches the analytics set through forwarderListener.
        forwarderSetProviders.add(requestComponent.eventCallbacks);
        forwarderProviders.add(this.eventBridge);
        ListenerSetFactory forwarderBindings = new ListenerSetFactory(forwarderProviders, forwarderSetProviders);
        this.eventForwarder = Singletons.provider(new EventForwarderFactory(forwarderBindings, this.requestConfigFactory, 0));
        ForwarderListenerFactory forwarderListener = new ForwarderListenerFactory(this.eventForwarder);
        ControllerAnalyticsFactory controllerAnalytics = new ControllerAnalyticsFactory(this.controller, analyticsExecutor, 0);
        this.managerAnalytics = Singletons.provider(new ManagerAnalyticsFactory(managerProvider, analyticsExecutor,
                requestIdProvider, 0));
        AppContextFactory trackerContext = parent.appContext;
        ExecutorFactory trackerExecutor = parent.backgroundExecutor;
        ThreadExecutorFactory mainThreadExecutor = MainThread.EXECUTOR_FACTORY;
        DependencyProvider controllerProvider = this.controller;
        DependencyProvider loadStrategyProvider = this.loadStrategy;
        DependencyProvider managerAnalyticsProvider = this.managerAnalytics;
        DependencyProvider fallbackStrategyProvider = this.fallbackStrategy;
        // Shares the controller's view state and runs with the parent's background executor and
        // the main-thread executor factory. viewBridge, viewLoad and viewVisibility all build on
        // it.
        this.viewTracker = Singletons.provider(new ViewTrackerFactory(trackerContext, controllerViewState,
                this.requestConfigFactory, trackerExecutor, mainThreadExecutor));
        BridgeFactory viewBridge = new BridgeFactory(viewModule, this.viewTracker);
        // Analytics set: seven entries in the first list (two request sets and five local
        // listeners) and three in the second (two request sets plus managerAnalytics).
        List analyticsProviders = new ArrayList<>(7);
        List analyticsSetProviders = new ArrayList<>(3);
        analyticsProviders.add(requestComponent.analyticsListeners);
        analyticsProviders.add(requestComponent.analyticsObservers);
        analyticsSetProviders.add(requestComponent.analyticsCallbacks);
        analyticsSetProviders.add(requestComponent.analyticsHandlers);
        analyticsProviders.add(this.strategyListener);
        analyticsProviders.add(this.scheduledAnalyticsListener);
        analyticsProviders.add(forwarderListener);
        analyticsProviders.add(controllerAnalytics);
        analyticsSetProviders.add(managerAnalyticsProvider);
        analyticsProviders.add(viewBridge);
        ListenerSetFactory analyticsBindings = new ListenerSetFactory(analyticsProviders, analyticsSetProviders);
        this.analyticsDispatcher = Singletons.provider(new AnalyticsDispatcherFactory(analyticsBindings, 1));
        DependencyProvider snapshotConfig = parent.config;
        // Built on analyticsDispatcher, so it must be created after the analytics set above.
        this.analyticsSnapshot = Singletons.provider(new AnalyticsSnapshotFactory(this.analyticsDispatcher,
                this.requestConfigFactory, snapshotConfig));
        SnapshotListenerFactory snapshotListener = new SnapshotListenerFactory(viewModule, this.analyticsSnapshot, 0);
        AppContextFactory overlayContext = parent.appContext;
        BuildSettings buildSettings = requestComponent.buildSettings;
        BuildInfoFactory buildInfo = new BuildInfoFactory(overlayContext, buildSettings);
        ViewInfoFactory viewInfo = new ViewInfoFactory(viewModule);
        DependencyProvider versionInfo = parent.versionInfo;
        // The overlay provider combines build info, app context, version info and view info with
        // the main-thread executor factory. OverlayListenerFactory and createSession then read it.
        this.overlayListener = Singletons.provider(new ManagerFactory(buildInfo, overlayContext, versionInfo, viewInfo,
                mainThreadExecutor, 1));
        OverlayListenerFactory overlayListenerFactory = new OverlayListenerFactory(this.overlayListener);
        // Lifecycle set: the first list holds the request listeners, lifecycleScheduler,
        // controller and overlay wrappers; the second holds the request observers and callbacks
        // plus the snapshot listener.
        List lifecycleProviders = new ArrayList<>(4);
        List lifecycleSetProviders = new ArrayList<>(3);
        lifecycleProviders.add(requestComponent.lifecycleListeners);
        lifecycleSetProviders.add(requestComponent.lifecycleObservers);
        lifecycleSetProviders.add(requestComponent.lifecycleCallbacks);
        lifecycleProviders.add(lifecycleSchedulerProvider);
        lifecycleProviders.add(controllerLifecycle);
        lifecycleSetProviders.add(snapshotListener);
        lifecycleProviders.add(overlayListenerFactory);
        ListenerSetFactory lifecycleBindings = new ListenerSetFactory(lifecycleProviders, lifecycleSetProviders);
        DependencyProvider lifecycleDispatcherProvider;
        // The field and the local alias hold the same provider; the alias is what recorder
        // receives.
        this.lifecycleDispatcher = lifecycleDispatcherProvider = Singletons.provider(
                new LifecycleDispatcherFactory(lifecycleBindings, 0));
        DependencyProvider strategy;
        DependencyProvider fallback;
        // strategy and fallback are aliases of loadStrategy and fallbackStrategy, reused by the
        // video and error strategy listeners.
        this.strategyClickListener = Singletons.provider(new StrategyClickFactory(strategy = loadStrategyProvider,
                fallback = fallbackStrategyProvider));
        DependencyProvider clickExecutor = this.parent.scheduledExecutorProvider;
        DependencyProvider sharedScheduler;
        this.scheduledClickListener = Singletons.provider(new ScheduledClickFactory(sharedScheduler = scheduler,
                clickExecutor, 1));
        DependencyProvider sharedController;
        DirectExecutorFactory sharedDirectExecutor;
        ControllerClickFactory controllerClick = new ControllerClickFactory(sharedController = controllerProvider,
                sharedDirectExecutor = directExecutor, 0);
        // Click set: the request listeners and observers plus three local listeners go first; the
        // request callbacks and handlers go second.
        List clickProviders = new ArrayList<>(5);
        List clickSetProviders = new ArrayList<>(2);
        clickProviders.add(this.requestComponent.clickListeners);
        clickProviders.add(this.requestComponent.clickObservers);
        clickSetProviders.add(this.requestComponent.clickCallbacks);
        clickSetProviders.add(this.requestComponent.clickHandlers);
        clickProviders.add(this.strategyClickListener);
        clickProviders.add(this.scheduledClickListener);
        clickProviders.add(controllerClick);
        ListenerSetFactory clickBindings = new ListenerSetFactory(clickProviders, clickSetProviders);
        DependencyProvider clickDispatcherProvider;
        this.clickDispatcher = clickDispatcherProvider = Singletons.provider(new DispatcherFactory(clickBindings, 0));
        DependencyProvider appEventPreferences = this.parent.preferences;
        // The app-event source reads requestConfigFactory and the parent's preferences; only the
        // app-event listener below uses it.
        this.appEventSource = Singletons.provider(new AppEventSourceFactory(this.requestConfigFactory, appEventPreferences));
        AppEventListenerFactory appEventListener = new AppEventListenerFactory(this.appEventSource, sharedDirectExecutor, 0);
        List appEventProviders = new ArrayList<>(1);
        List appEventSetProviders = new ArrayList<>(1);
        appEventSetProviders.add(this.requestComponent.appEventListeners);
        appEventProviders.add(appEventListener);
        ListenerSetFactory appEventBindings = new ListenerSetFactory(appEventProviders, appEventSetProviders);
        this.appEventDispatcher = Singletons.provider(new RequestFieldFactory(appEventBindings, 1));
        DependencyProvider impressionExecutor = this.parent.scheduledExecutorProvider;
        this.scheduledImpressionListener = Singletons.provider(new ImpressionListenerFactory(sharedScheduler,
                impressionExecutor, 0));
        List impressionProviders = new ArrayList<>(1);
        List impressionSetProviders = new ArrayList<>(1);
        impressionSetProviders.add(this.requestComponent.impressionListeners);
        impressionProviders.add(this.scheduledImpressionListener);
        ListenerSetFactory impressionBindings = new ListenerSetFactory(impressionProviders, impressionSetProviders);
        DependencyProvider impressionDispatcherProvider;
        this.impressionDispatcher = impressionDispatcherProvider = Singletons.provider(
                new ImpressionDispatcherFactory(impressionBindings, 1));
        // Combines listenerModule with adapter; only the load set uses it.
        this.adapterForwarder = Singletons.provider(new EventForwarderFactory(this.listenerModule, this.adapter));
        ControllerLoadFactory controllerLoad = new ControllerLoadFactory(sharedController);
        ViewLoadFactory viewLoad = new ViewLoadFactory(viewModule, this.viewTracker);
        RequestComponent loadComponent = this.requestComponent;
        DependencyProvider loadContext = loadComponent.context;
        ExecutorFactory loadExecutor = this.parent.backgroundExecutor;
        BuildSettings loadBuildSettings = loadComponent.buildSettings;
        ViewModuleLoadFactory viewModuleLoad = new ViewModuleLoadFactory(viewModule, loadContext, loadExecutor,
                this.requestConfigFactory, loadBuildSettings);
        // Load set: the first list takes the four request-level load sets plus four local
        // listeners; the second takes the other three request sets.
        List loadProviders = new ArrayList<>(8);
        List loadSetProviders = new ArrayList<>(3);
        loadProviders.add(this.requestComponent.loadListeners);
        loadProviders.add(this.requestComponent.loadObservers);
        loadProviders.add(this.requestComponent.loadCallbacks);
        loadSetProviders.add(this.requestComponent.loadReceivers);
        loadSetProviders.add(this.requestComponent.loadWatchers);
        loadSetProviders.add(this.requestComponent.loadHooks);
        loadProviders.add(this.requestComponent.loadHandlers);
        loadProviders.add(this.adapterForwarder);
        loadProviders.add(controllerLoad);
        loadProviders.add(viewLoad);
        loadProviders.add(viewModuleLoad);
        ListenerSetFactory loadBindings = new ListenerSetFactory(loadProviders, loadSetProviders);
        this.loadDispatcher = Singletons.provider(new LoadDispatcherFactory(loadBindings, 0));
        // Wraps lifecycleDispatcher, so the visibility listener built from it links visibility
        // events back to the lifecycle dispatcher; lifecycleDispatcher must already exist.
        this.lifecycleAdapter = Singletons.provider(new LifecycleAdapterFactory(this.lifecycleDispatcher, 1));
        LifecycleVisibilityFactory lifecycleVisibility = new LifecycleVisibilityFactory(this.listenerModule,
                this.lifecycleAdapter, 0);
        DependencyProvider visibilityExecutor = this.parent.scheduledExecutorProvider;
        this.scheduledVisibilityListener = Singletons.provider(new ScheduledVisibilityFactory(this.eventScheduler,
                visibilityExecutor, 0));
        ViewVisibilityFactory viewVisibility = new ViewVisibilityFactory(viewModule, this.viewTracker, 1);
        List visibilityProviders = new ArrayList<>(3);
        List visibilitySetProviders = new ArrayList<>(1);
        visibilitySetProviders.add(this.requestComponent.visibilityListeners);
        visibilityProviders.add(lifecycleVisibility);
        visibilityProviders.add(this.scheduledVisibilityListener);
        visibilityProviders.add(viewVisibility);
        ListenerSetFactory visibilityBindings = new ListenerSetFactory(visibilityProviders, visibilitySetProviders);
        DependencyProvider visibilityDispatcherProvider;
        this.visibilityDispatcher = visibilityDispatcherProvider = Singletons.provider(
                new VisibilityDispatcherFactory(visibilityBindings, 0));
        // Collections.emptyList() is immutable, and add() on it throws
        // UnsupportedOperationException. Replace it with an ArrayList before adding a local
        // revenue listener.
        List revenueProviders = Collections.emptyList();
        List revenueSetProviders = new ArrayList<>(1);
        revenueSetProviders.add(this.requestComponent.revenueListeners);
        ListenerSetFactory revenueBindings = new ListenerSetFactory(revenueProviders, revenueSetProviders);
        this.revenueDispatcher = Singletons.provider(new RevenueDispatcherFactory(revenueBindings));
        // Reuses the strategy and fallback aliases, so video, click and analytics strategy
        // listeners all share one loadStrategy and fallbackStrategy.
        this.strategyVideoListener = Singletons.provider(new StrategyVideoFactory(strategy, fallback));
        SnapshotVideoFactory snapshotVideo = new SnapshotVideoFactory(viewModule, this.analyticsSnapshot, 1);
        List videoProviders = new ArrayList<>(1);
        List videoSetProviders = new ArrayList<>(1);
        videoProviders.add(this.strategyVideoListener);
        videoSetProviders.add(snapshotVideo);
        ListenerSetFactory videoBindings = new ListenerSetFactory(videoProviders, videoSetProviders);
        this.videoDispatcher = Singletons.provider(new VideoDispatcherFactory(videoBindings, 0));
        DependencyProvider errorExecutor = this.parent.scheduledExecutorProvider;
        this.scheduledErrorListener = Singletons.provider(new ErrorListenerFactory(this.eventScheduler, errorExecutor, 0));
        DirectExecutorFactory errorDirectExecutor;
        ControllerErrorFactory controllerError = new ControllerErrorFactory(controllerProvider,
                errorDirectExecutor = directExecutor, 0);
        ErrorListenerFactory snapshotError = new ErrorListenerFactory(viewModule, this.analyticsSnapshot);
        AppContextFactory renderContext = this.parent.appContext;
        DependencyProvider renderRequestInfo = this.requestComponent.requestInfo;
        this.renderState = Singletons.provider(new RenderStateFactory(renderContext, renderRequestInfo));
        ScheduledListenerFactory renderStateListener = new ScheduledListenerFactory(viewModule, this.renderState, 1);
        // Error set: the scheduled, controller and render-state listeners go first; the request
        // error listeners and snapshot error listener go second.
        List errorProviders = new ArrayList<>(3);
        List errorSetProviders = new ArrayList<>(2);
        errorSetProviders.add(this.requestComponent.errorListeners);
        errorProviders.add(this.scheduledErrorListener);
        errorProviders.add(controllerError);
        errorSetProviders.add(snapshotError);
        errorProviders.add(renderStateListener);
        ListenerSetFactory errorBindings = new ListenerSetFactory(errorProviders, errorSetProviders);
        // errorHandlers wraps the general error set, while the strategy error listener gets its
        // own set; errorDispatcher receives both plus the parent config.
        ErrorHandlerFactory errorHandlers = new ErrorHandlerFactory(errorBindings);
        this.strategyErrorListener = Singletons.provider(new StrategyErrorFactory(this.loadStrategy, errorDirectExecutor,
                fallback, 0));
        List strategyErrorProviders = new ArrayList<>(1);
        // Immutable empty list: the strategy error set has no request-level entries.
        List strategyErrorSetProviders = Collections.emptyList();
        strategyErrorProviders.add(this.strategyErrorListener);
        ListenerSetFactory strategyErrorBindings = new ListenerSetFactory(strategyErrorProviders,
                strategyErrorSetProviders);
        DependencyProvider errorConfig = this.parent.config;
        this.errorDispatcher = Singletons.provider(new ErrorDispatcherFactory(errorHandlers, strategyErrorBindings,
                errorConfig));
        this.managerRenderListener = Singletons.provider(new ManagerRenderFactory(this.manager, errorDirectExecutor,
                this.requestId, 0));
        ImpressionListenerFactory snapshotImpression = new ImpressionListenerFactory(viewModule, this.analyticsSnapshot);
        // Render set keeps its first list empty; the request render listeners,
        // managerRenderListener and snapshot impression listener all go in the second.
        List renderProviders = Collections.emptyList();
        List renderSetProviders = new ArrayList<>(3);
        renderSetProviders.add(this.requestComponent.renderListeners);
        renderSetProviders.add(this.managerRenderListener);
        renderSetProviders.add(snapshotImpression);
        ListenerSetFactory renderBindings = new ListenerSetFactory(renderProviders, renderSetProviders);
        DependencyProvider renderDispatcherContext = this.requestComponent.context;
        DependencyProvider renderDispatcherProvider;
        this.renderDispatcher = renderDispatcherProvider = Singletons.provider(new RenderDispatcherFactory(
                renderDispatcherContext, renderBindings, this.requestConfigFactory, 2));
        DependencyProvider binderContext = this.requestComponent.context;
        AppComponentImpl binderParent = this.parent;
        ExecutorFactory binderExecutor = binderParent.backgroundExecutor;
        BindingFactory deviceBinding = binderParent.deviceBinding;
        DependencyProvider viewBinderProvider;
        // Uses the parent's background executor and deviceBinding; viewHost is built on it, and
        // recorder receives both.
        this.viewBinder = viewBinderProvider = Singletons.provider(new ViewBinderFactory(binderContext, binderExecutor,
                this.requestConfigFactory, deviceBinding));
        DependencyProvider hostContext = this.requestComponent.context;
        DependencyProvider viewHostProvider;
        this.viewHost = viewHostProvider = Singletons.provider(new ViewHostFactory(hostContext, this.viewBinder));
        DependencyProvider mediaExecutor = this.parent.scheduledExecutorProvider;
        MediaListenerFactory mediaListener = new MediaListenerFactory(viewModule, mediaExecutor);
        List mediaProviders = new ArrayList<>(1);
        List mediaSetProviders = new ArrayList<>(1);
        mediaSetProviders.add(this.requestComponent.mediaListeners);
        mediaProviders.add(mediaListener);
        ListenerSetFactory mediaBindings = new ListenerSetFactory(mediaProviders, mediaSetProviders);
        DependencyProvider mediaDispatcherProvider;
        // The media dispatcher merges the request's media listeners with a listener built from
        // viewModule and the scheduled executor.
        this.mediaDispatcher = mediaDispatcherProvider = Singletons.provider(new DispatcherFactory(mediaBindings, 1));
        RequestComponent recorderComponent = this.requestComponent;
        DependencyProvider loadTracker = recorderComponent.loadTracker;
        DependencyProvider metadataDispatcher = recorderComponent.metadataDispatcher;
        AppComponentImpl recorderParent = this.parent;
        DependencyProvider recorderExecutor = recorderParent.scheduledExecutorProvider;
        DependencyProvider recorderDeviceInfo = recorderParent.deviceInfoProvider;
        DependencyProvider recorderStorage = recorderParent.storage;
        DependencyProvider recorderPreferences = recorderParent.preferences;
        DependencyProvider recorderQueue = recorderParent.requestQueue;
        DependencyProvider recorderLogger = recorderParent.eventLogger;
        // Arguments are passed by position, so their order must match RecorderFactory's
        // constructor. The aliases here are the same providers as the matching fields.
        this.recorder = Singletons.provider(new RecorderFactory(clickDispatcherProvider, lifecycleDispatcherProvider,
                loadTracker, visibilityDispatcherProvider, metadataDispatcher, recorderExecutor, renderDispatcherProvider,
                this.manager, viewHostProvider, viewBinderProvider, recorderDeviceInfo, mediaDispatcherProvider,
                recorderStorage, recorderPreferences, recorderQueue, recorderLogger, impressionDispatcherProvider));
        this.settingsListener = Singletons.provider(new SettingsListenerFactory(this.settingsDispatcher, 1));
        // With kind 2, ProviderSupplier calls settingsListener.get() and returns it as a
        // one-element set bound to ExecutorPool.BACKGROUND.
        ProviderSupplier settingsListenerSet = new ProviderSupplier(this.settingsListener, 2);
        RenderListenerFactory renderListener = new RenderListenerFactory(viewModule, this.renderState);
        List telemetryProviders = new ArrayList<>(1);
        List telemetrySetProviders = new ArrayList<>(1);
        telemetrySetProviders.add(settingsListenerSet);
        telemetryProviders.add(renderListener);
        ListenerSetFactory telemetryBindings = new ListenerSetFactory(telemetryProviders, telemetrySetProviders);
        this.telemetryEvents = Singletons.provider(new DispatcherFactory(telemetryBindings, 2));
        // Combines visibilityDispatcher with the telemetry events built from the settings listener
        // and render listener.
        this.telemetryDispatcher = Singletons.provider(new TelemetryDispatcherFactory(this.visibilityDispatcher,
                this.telemetryEvents, 0));
    }

    @Override
    public final AnalyticsDispatcher getAnalytics() {
        // Returns whatever the analyticsDispatcher provider yields, cast to AnalyticsDispatcher.
        return (AnalyticsDispatcher) analyticsDispatcher.get();
    }

    @Override
    public final Session createSession() {
        // requestConfig.timer is read here for the pipeline and again for the queue tracker;
        // requestContext is likewise read twice.
        RequestTimer timer = (RequestTimer) this.requestConfig.timer;
        Checks.checkNotNull(timer);
        RequestContext requestContext = (RequestContext) this.requestConfig.requestContext;
        Checks.checkNotNull(requestContext);
        SettingsDispatcher settings = (SettingsDispatcher) settingsDispatcher.get();
        LoadDispatcher load = (LoadDispatcher) loadDispatcher.get();
        Tracker tracker = this.requestComponent.sharedModule.tracker;
        RequestContext summaryContext = (RequestContext) this.requestConfig.requestContext;
        Checks.checkNotNull(summaryContext);
        String requestKey = (String) this.requestConfig.requestKey;
        TokenStore tokenStore = (TokenStore) this.requestComponent.tokenStore.get();
        RequestOptions requestOptions = this.requestConfig.getOptions();
        String versionName = (String) this.requestComponent.versionName.get();
        // The summary combines the request context and key with the request component's token
        // store and version name, plus the config's options.
        RequestSummary summary = new RequestSummary(summaryContext, requestKey, tokenStore, requestOptions, versionName);
        EventScheduler scheduler = (EventScheduler) eventScheduler.get();
        int emptyCount = ImmutableListenerSet.EMPTY_COUNT;
        // Pipeline listeners are the shared module's eventListeners plus the click tracker bound
        // to ExecutorPool.MAIN.
        ImmutableListenerSetBuilder builder = new ImmutableListenerSetBuilder(2);
        builder.addAll(this.requestComponent.sharedModule.eventListeners);
        ClickTracker clickTracker = (ClickTracker) this.requestComponent.clickTracker.get();
        PooledExecutor mainExecutor = ExecutorPool.MAIN;
        Checks.checkNotNull(mainExecutor);
        builder.add(new ListenerBinding(clickTracker, mainExecutor));
        ImmutableListenerSet listeners = builder.build();
        ListenerGroup listenerGroup = new ListenerGroup(listeners);
        RequestPipeline pipeline = new RequestPipeline(timer, requestContext, settings, load, tracker, summary, scheduler,
                listenerGroup);
        Context context = (Context) this.requestComponent.context.get();
        ViewRenderer renderer = this.viewModule.renderer;
        int mode = this.options.mode;
        RequestQueue requestQueue = (RequestQueue) parent.requestQueue.get();
        RequestTimer queueTimer = (RequestTimer) this.requestConfig.timer;
        Checks.checkNotNull(queueTimer);
        EventLogger eventLogger = (EventLogger) parent.eventLogger.get();
        QueueTracker queueTracker = new QueueTracker(requestQueue, queueTimer, eventLogger);
        ViewConfig viewConfig = this.viewModule.viewConfig;
        Checks.checkNotNull(viewConfig);
        // View listeners are the set viewModule creates from the analytics snapshot, plus the
        // overlay and render-state listeners, both bound to ExecutorPool.BACKGROUND.
        ImmutableListenerSetBuilder viewBuilder = new ImmutableListenerSetBuilder(3);
        Set set = this.viewModule.createListeners((AnalyticsSnapshot) analyticsSnapshot.get());
        Checks.checkNotNull(set);
        viewBuilder.addAll(set);
        OverlayListener overlay = (OverlayListener) overlayListener.get();
        PooledExecutor backgroundExecutor = ExecutorPool.BACKGROUND;
        viewBuilder.add(new ListenerBinding(overlay, backgroundExecutor));
        RenderState render = (RenderState) renderState.get();
        viewBuilder.add(new ListenerBinding(render, backgroundExecutor));
        ImmutableListenerSet viewListeners = viewBuilder.build();
        ListenerRegistry registry = new ListenerRegistry(viewListeners);
        ErrorDispatcher errors = (ErrorDispatcher) errorDispatcher.get();
        // Positional arguments; the order must match Session's constructor.
        return new Session(pipeline, context, renderer, mode, queueTracker, viewConfig, registry, errors);
    }

    @Override
    public final TelemetryDispatcher getTelemetry() {
        return (TelemetryDispatcher) telemetryDispatcher.get();
    }

    public final SettingsDispatcher getSettings() {
        // Same provider that createSession reads for its pipeline.
        return (SettingsDispatcher) settingsDispatcher.get();
    }

    public final Metrics createMetrics() {
        // Passes ten dispatchers in a fixed order; metadataDispatcher is the only one taken from
        // requestComponent rather than from this component.
        return new Metrics((ClickDispatcher) clickDispatcher.get(), (ImpressionDispatcher) impressionDispatcher.get(),
                (AnalyticsDispatcher) analyticsDispatcher.get(), (LifecycleDispatcher) lifecycleDispatcher.get(),
                (LoadDispatcher) loadDispatcher.get(), (MetadataDispatcher) requestComponent.metadataDispatcher.get(),
                (VisibilityDispatcher) visibilityDispatcher.get(), (RevenueDispatcher) revenueDispatcher.get(),
                (VideoDispatcher) videoDispatcher.get(), (ErrorDispatcher) errorDispatcher.get());
    }

    public final Reporter createReporter() {
        // Receives the same ten dispatcher providers as createMetrics, in the same order.
        return new Reporter((ClickDispatcher) clickDispatcher.get(), (ImpressionDispatcher) impressionDispatcher.get(),
                (AnalyticsDispatcher) analyticsDispatcher.get(), (LifecycleDispatcher) lifecycleDispatcher.get(),
                (LoadDispatcher) loadDispatcher.get(), (MetadataDispatcher) requestComponent.metadataDispatcher.get(),
                (VisibilityDispatcher) visibilityDispatcher.get(), (RevenueDispatcher) revenueDispatcher.get(),
                (VideoDispatcher) videoDispatcher.get(), (ErrorDispatcher) errorDispatcher.get());
    }

    public final Recorder getRecorder() {
        // Returns the recorder provider's value cast to Recorder.
        return (Recorder) recorder.get();
    }
}
