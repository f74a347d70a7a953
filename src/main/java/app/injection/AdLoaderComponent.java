/*
 * Builds the ad loading object graph eagerly in one constructor, from a RootComponent parent plus
 * banner, loader, event, settings and context inputs. Most providers are wrapped in
 * SingletonSource and kept in fields. Others are grouped into ProviderSets of single and
 * collection providers, or into string-keyed ProviderMaps, and these go to larger factories. Data
 * flows from the request, cache, pipeline and mediator providers through the signal collector, the
 * ad controller, the bidder set and the renderer registry into adServiceProvider at the top. The
 * accessors at the bottom resolve fields on demand, and newSubcomponent passes this component to
 * each new AdSubcomponent.
 */
package app.injection;

import banner.BannerModule;
import checks.Checks;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import rendering.RenderProviders;
import scheduling.SchedulerProviders;
import shared.EventModule;
import shared.SharedProviders;
import signals.SignalProviders;

/**
 * Wires the ad loading graph from the root component's dependencies.
 */
public final class AdLoaderComponent extends AppComponentBase {

	/**
	 * This initializer runs before the constructor body, so selfValue can wrap this field. The
	 * component is handed out while storageProvider, analyticsProvider, rendererRegistryProvider,
	 * adServiceProvider and later fields are still unassigned, so nothing reached through it may
	 * read those fields during construction.
	 */
	public final AdLoaderComponent selfComponent = this;
	/**
	 * Kept so that newSubcomponent can pass the root on. The constructor reads the root's provider
	 * fields directly and also through RootComponent's static ...Of helpers.
	 */
	public final RootComponent parentModule;
	/**
	 * Passed to contextHolder, the cookie factory, ContextReader, ThreadReader and
	 * ApplicationReader. context() reads its context field on each call.
	 */
	public final AppContextModule appContext;
	/**
	 * Passed to eventProvider, attributionInput, bidderProvider, settingsReader and
	 * settingsTracker, and to most factories built after the ad service.
	 */
	public final SettingsStore settingsStore;
	/**
	 * Wraps appContext. It is the most widely shared input here and reaches more than twenty
	 * factories, from scopedProvider up to AdServiceFactory.
	 */
	public final ContextHolder contextHolder;
	/**
	 * Read by adRequestProvider, requestBuilder, appSignal, locationSignal and
	 * contextInstanceSignal. It is also the only single provider in scopedSet.
	 */
	public final ScopedFactory scopedProvider;
	public final InstanceSource configProvider;
	/**
	 * Read by adRequestProvider, trackerProvider, attributionProvider and clockMonitor.
	 */
	public final InstanceSource schedulerProvider;
	/**
	 * Read by requestBuilder, cacheProvider, imageProvider and sinkSignal, all of which are built
	 * below it.
	 */
	public final InstanceSource adRequestProvider;
	/**
	 * Not wrapped in SingletonSource. It is the first argument of AdServiceFactory and is read
	 * nowhere else.
	 */
	public final RequestBuilder requestBuilder;
	/**
	 * Shared by loaderProvider and controllerProvider.
	 */
	public final ViewFactory viewFactory;
	/**
	 * Read only by loaderProvider. ResponseFactory is built again later, with 0 and a listener
	 * set, for listenerSetProvider.
	 */
	public final ResponseFactory responseFactory;
	/**
	 * Read by loaderProvider, slotProvider, clockMonitor and controllerProvider.
	 */
	public final InstanceSource clockProvider;
	/**
	 * Read by stageLoader, networkProvider and analyticsProvider.
	 */
	public final InstanceSource loaderProvider;
	public final InstanceSource signalsProvider;
	public final InstanceSource rendererProvider;
	public final InstanceSource bannerFactoryProvider;
	public final InstanceSource cacheProvider;
	public final InstanceSource slotProvider;
	public final InstanceSource sessionProvider;
	public final InstanceSource pipelineProvider;
	public final InstanceSource loaderChainProvider;
	/**
	 * Read by rewardRequest, bidRequest and queryTask.
	 */
	public final InstanceSource idProvider;
	/**
	 * Shared by requestValidator and bidRequest.
	 */
	public final RequestFactory requestFactory;
	public final InstanceSource rewardProvider;
	/**
	 * Read by eventDispatchProvider, controllerProvider, the three adapter renderers, adLoader,
	 * cacheLoader, nativeLoader and AdServiceFactory.
	 */
	public final InstanceSource mediatorProvider;
	public final InstanceSource cookieProvider;
	/**
	 * Read only once, as the contentUrlOptedOutSetting entry of the settings map.
	 */
	public final InstanceSource optOutProvider;
	public final SettingsManager settingsManager;
	/**
	 * Read by eventProvider, adLoader and AdServiceFactory.
	 */
	public final InstanceSource trackerProvider;
	/**
	 * Read by sdkProvider and adLoader.
	 */
	public final InstanceSource eventProvider;
	/**
	 * Read by lazyFactory and sinkSignal.
	 */
	public final InstanceSource consentProvider;
	public final LazyFactory lazyFactory;
	/**
	 * Read by decoderProvider, eventLoggerProvider and measurementProvider. After the ad service
	 * it is also read by loaderFactoryProvider, keyProvider and debugNetworkProvider.
	 */
	public final InstanceSource networkProvider;
	public final InstanceSource decoderProvider;
	/**
	 * Read by downloadProvider, webViewProvider and imageTaskProvider, each of which also takes
	 * imageLoaderProvider and executor.
	 */
	public final InstanceSource imageProvider;
	public final InstanceSource imageLoaderProvider;
	public final InstanceSource downloadProvider;
	public final MemoryCacheFactory memoryCacheFactory;
	/**
	 * Read by attributionMonitor and attributionHook, both of which also take executor.
	 */
	public final InstanceSource attributionProvider;
	/**
	 * Read by cookieDispatch and controllerProvider.
	 */
	public final InstanceSource uiProvider;
	public final InstanceSource eventDispatchProvider;
	public final InstanceSource verifierProvider;
	/**
	 * Read by sinkReader, sinkSignal, bannerEvent and bannerMeasurement, and by four factories
	 * built after the ad service.
	 */
	public final InstanceSource eventSinkProvider;
	public final InstanceSource parserProvider;
	public final InstanceSource resolverProvider;
	public final AdController controllerProvider;
	/**
	 * Read by fetchProvider and, after the ad service, by bidTaskProvider.
	 */
	public final InstanceSource bidProvider;
	public final InstanceSource fetchProvider;
	/**
	 * Read by adLoader, and resolved and cast by bidder().
	 */
	public final InstanceSource bidderProvider;
	/**
	 * Passed only to sdkProvider, together with threadReader.
	 */
	public final InstanceSource threadProvider;
	/**
	 * Read only by adLoader.
	 */
	public final InstanceSource sdkProvider;
	/**
	 * Read only by analyticsProvider, which in turn feeds only firstPartyRenderer.
	 */
	public final InstanceSource storageProvider;
	public final InstanceSource analyticsProvider;
	/**
	 * Holds the map of four named renderers and is read only by adLoader.
	 */
	public final InstanceSource rendererRegistryProvider;
	public final InstanceSource eventLoggerProvider;
	public final InstanceSource interceptorProvider;
	public final InstanceSource measurementProvider;
	public final InstanceSource consentStateProvider;
	public final InstanceSource consentUpdaterProvider;
	public final InstanceSource webViewProvider;
	public final InstanceSource trackingProvider;
	public final InstanceSource adServiceProvider;
	public final ConfigLoaderFactory configLoaderProvider;
	public final BrowserSettingFactory gestureProvider;
	public final EventSenderFactory eventSenderProvider;
	public final PingFactory pingProvider;
	public final UrlFactory urlProvider;
	public final InstanceSource clockSourceProvider;
	public final TimerFactory timerProvider;
	public final EventLoggerFactory bannerProvider;
	public final InstanceSource loaderFactoryProvider;
	public final CacheStoreFactory cacheStoreProvider;
	public final FileFactory fileProvider;
	public final ScopeSignalFactory jsonProvider;
	public final DecoderFactory logProvider;
	public final InstanceSource keyProvider;
	public final MediatorFactory storageFactory;
	public final TokenFactory tokenProvider;
	public final ThrottleFactory throttleProvider;
	public final DebounceFactory debounceProvider;
	public final InstanceSource debugProvider;
	public final InstanceSource debugNetworkProvider;
	public final InstanceSource imageTaskProvider;
	public final DispatchTaskFactory dispatchProvider;
	public final BatteryFactory batteryProvider;
	public final NetworkStatusFactory networkStatusProvider;
	public final InstanceSource bidTaskProvider;
	public final InstanceSource listenerSetProvider;
	public final SettingFactory headerProvider;
	public final LocaleFactory localeProvider;
	public final PermissionFactory permissionProvider;
	public final InstanceSource appInfoProvider;
	public final PreferencesReaderFactory lifecycleProvider;

	// Read by SyncComponent under these names; this graph does not build them.
	public InstanceSource adapterCallbackProvider, adapterCallbackSetProvider,
			adapterListenerProvider, adapterListenerSetProvider, clientCallbacksProvider,
			clientListenersProvider, compressorSetProvider, eventTypeFactory, eventWriterFactory,
			eventsProvider, handlerCallbackProvider, handlerCallbackSetProvider,
			handlerListenerProvider, handlerListenerSetProvider, keySourceFactory,
			mediaCallbackProvider, mediaCallbackSetProvider, mediaListenerProvider,
			mediaListenerSetProvider, metricsProvider, parserSetProvider, requestProvider,
			scannerSetProvider, serializerSetProvider, sessionFlagsProvider, signerSetProvider,
			tokenSetProvider, transformCallbackProvider, transformCallbackSetProvider,
			transformHookProvider, transformListenerProvider, transformListenerSetProvider,
			transformObserverProvider, transformObserverSetProvider, watcherEntriesProvider;
	/**
	 * Declared apart from the other built fields but still final; it is the last field the
	 * constructor assigns.
	 */
	public final CookieSettingFactory cryptoProvider;

	/**
	 * Builds the whole graph eagerly and in dependency order. Every provider handed to a factory
	 * is created on an earlier line of this constructor, so a line can only move if its inputs
	 * stay above it. parentModule is dereferenced straight away and must not be null. consentInput
	 * and installInput may be null and go through ValueSource.ofNullable.
	 */
	public AdLoaderComponent(
		RootComponent parentModule,
		BannerModule bannerModule,
		LoaderModule loaderModule,
		EventModule eventModule,
		SettingsStore settingsStore,
		AppContextModule appContext,
		ConsentInput consentInput,
		InstallInput installInput
	) {
		// this.parentModule is read further down, by eventSinkProvider and by every RootComponent
		// ...Of call, so it must be assigned before them.
		this.parentModule = parentModule;
		this.appContext = appContext;
		this.settingsStore = settingsStore;

		// Built first and from appContext alone, because scopedProvider on the next line and many
		// later factories take it.
		this.contextHolder = new ContextHolder(appContext);
		// Several factory classes are built more than once here, each time with different inputs
		// and a different trailing integer. TaskFactory, for example, appears with 0 through 5.
		// When copying or moving a line, keep each integer with the inputs written beside it.
		this.scopedProvider = new ScopedFactory(this.contextHolder, 2);
		// Backs config(). This same wrapper object is also read by requestBuilder, the signal
		// collector, storage, the ad loader, the query task and the native loader.
		this.configProvider = SingletonSource.wrap(new SettingFactory(parentModule.settingsProvider, 1));
		this.schedulerProvider = SingletonSource.wrap(SchedulerProviders.scheduler);
		// Reads schedulerProvider and scopedProvider, so both must be assigned above this line.
		this.adRequestProvider = SingletonSource.wrap(new AdRequestFactory(parentModule.executorProvider, parentModule.clockModule, this.contextHolder, this.schedulerProvider, this.scopedProvider));
		// This one executor is passed to most task, signal, hook and renderer factories below, so
		// replacing it here affects all of them at once.
		TaskExecutor executor = DirectExecutors.DIRECT;
		// Receives configProvider and adRequestProvider as sources rather than resolved values,
		// along with three root modules.
		this.requestBuilder = new RequestBuilder(parentModule.contextInstance, parentModule.contextModule, parentModule.executorModule, this.contextHolder, this.scopedProvider, this.configProvider, this.adRequestProvider);
		this.viewFactory = new ViewFactory(parentModule.contextModule);
		this.responseFactory = new ResponseFactory(this.contextHolder, 2);
		this.clockProvider = SingletonSource.wrap(ClockProviders.clock);
		// Needs viewFactory, responseFactory and clockProvider, which are all created just above.
		this.loaderProvider = SingletonSource.wrap(new LoaderFactory(parentModule.contextModule, this.viewFactory, parentModule.executorModule, this.responseFactory, this.clockProvider));
		// signalsProvider and rendererProvider are read only as the two entries of the stage map
		// below.
		this.signalsProvider = SingletonSource.wrap(SignalProviders.signalsSource);
		this.rendererProvider = SingletonSource.wrap(RendererProviders.renderer);
		// The capacity of 2 matches the two stages put below, and the map is keyed by
		// PipelineStage.
		ProviderMapBuilder stageBuilder = new ProviderMapBuilder(2);
		stageBuilder.put(PipelineStage.SIGNALS, this.signalsProvider);
		stageBuilder.put(PipelineStage.RENDERER, this.rendererProvider);
		ProviderMap stages = stageBuilder.build();
		// stageLoader combines loaderProvider with the stage map and is read only by
		// bannerFactoryProvider.
		StageLoaderFactory stageLoader = new StageLoaderFactory(this.loaderProvider, stages);
		// bannerFactoryProvider is contributed to the mediator set as a collection provider, not
		// as a single one.
		this.bannerFactoryProvider = SingletonSource.wrap(new TaskFactory(executor, stageLoader, 1));

		// Sized for the two listeners added below. The collection list is Collections.emptyList(),
		// which rejects add, so contributing a whole collection here needs a mutable list instead.
		List cacheListeners = new ArrayList<>(2);
		List cacheListenerCollections = Collections.emptyList();
		// The default listener is added before the render listener, and ProviderSet receives the
		// list in that order.
		cacheListeners.add(ListenerProviders.defaultListener);
		cacheListeners.add(RenderProviders.listener);
		ProviderSet cacheListenerSet = new ProviderSet(cacheListeners, cacheListenerCollections);
		// Read only by pipelineProvider. It also takes the root UI executor.
		this.cacheProvider = SingletonSource.wrap(new CacheFactory(this.adRequestProvider, cacheListenerSet, parentModule.uiExecutorProvider));
		// Same shape as the cache listeners: one single listener and an immutable empty collection
		// list.
		List sessionListeners = new ArrayList<>(1);
		List sessionListenerCollections = Collections.emptyList();
		sessionListeners.add(SharedProviders.requestSignals);
		ProviderSet sessionListenerSet = new ProviderSet(sessionListeners, sessionListenerCollections);
		// slotProvider has to exist before sessionProvider, which takes it together with
		// sessionListenerSet.
		this.slotProvider = SingletonSource.wrap(new SlotFactory(this.clockProvider, 1));
		this.sessionProvider = SingletonSource.wrap(new TaskFactory(sessionListenerSet, this.slotProvider, 3));
		// Combines cacheProvider, the shared executor and sessionProvider. It is read only as a
		// single provider of the mediator set.
		this.pipelineProvider = SingletonSource.wrap(new PipelineFactory(this.cacheProvider, executor, this.sessionProvider, 1));
		// loaderChainProvider is read by many factories built later, including loaderChainTask,
		// memoryCacheFactory, eventHook, configLoaderProvider and several hook and listener
		// factories.
		this.loaderChainProvider = SingletonSource.wrap(new TaskFactory(parentModule.preferencesProvider, parentModule.contextInstance, 2));
		// Used only as a collection provider of the mediator set. EventTaskFactory is built again,
		// with other inputs, for verifierProvider.
		EventTaskFactory loaderChainTask = new EventTaskFactory(eventModule, this.loaderChainProvider);
		this.idProvider = SingletonSource.wrap(IdProviders.id);
		// From here to rewardProvider the factories form a chain: localRequestFactory feeds
		// requestFactory, which feeds requestValidator, then rewardRequest, then the wrapped
		// LazyFactory.
		LocalRequestFactory localRequestFactory = new LocalRequestFactory(parentModule.contextModule);
		this.requestFactory = new RequestFactory(localRequestFactory, parentModule.randomProvider);
		RequestValidatorFactory requestValidator = new RequestValidatorFactory(this.requestFactory, parentModule.applicationModule);
		RewardRequestFactory rewardRequest = new RewardRequestFactory(this.idProvider, requestValidator);
		// This LazyFactory is built with 1 and wrapped. lazyFactory below is built from
		// consentProvider, takes no integer and is left unwrapped.
		this.rewardProvider = SingletonSource.wrap(new LazyFactory(rewardRequest, 1));

		// The two lists are filled in interleaved order. Only the order inside each list counts:
		// single providers are pipelineProvider then rewardProvider, and collection providers are
		// bannerFactoryProvider then loaderChainTask.
		List mediatorProviders = new ArrayList<>(2);
		List mediatorCollections = new ArrayList<>(2);
		mediatorCollections.add(this.bannerFactoryProvider);
		mediatorProviders.add(this.pipelineProvider);
		mediatorCollections.add(loaderChainTask);
		mediatorProviders.add(this.rewardProvider);
		ProviderSet mediatorSet = new ProviderSet(mediatorProviders, mediatorCollections);
		// Holds the finished mediator set and feeds only mediatorProvider.
		MediatorInputs mediatorInputs = new MediatorInputs(mediatorSet);
		// Built only once all four mediator entries exist. Nearly every stage after this one reads
		// it.
		this.mediatorProvider = SingletonSource.wrap(new MediatorFactory(executor, parentModule.scheduledExecutorProvider, mediatorInputs, 1));

		// The measurement setting goes into its own one-entry map, and SettingsManager receives it
		// separately from the eight handlers below.
		SettingFactory measurementNpa = new SettingFactory(parentModule.measurementModule, 0);
		ProviderMapBuilder measurementSettingsBuilder = new ProviderMapBuilder(1);
		measurementSettingsBuilder.put("setAppMeasurementNPA", measurementNpa);
		ProviderMap measurementSettings = measurementSettingsBuilder.build();
		// cookieProvider is created before its first reader on the next line. It is later read by
		// the UI, dispatch, signal, SDK, renderer, analytics and query factories.
		this.cookieProvider = SingletonSource.wrap(new CookieFactory(appContext, parentModule.contextModule));
		// Reads cookieProvider and becomes the setCookie handler.
		CookieSettingFactory cookieSetting = new CookieSettingFactory(this.cookieProvider, 0);
		BrowserSettingFactory browserSetting = new BrowserSettingFactory(parentModule.browserProvider, 1);
		// The only one of the eight handlers kept in a field; the other seven stay local to the
		// constructor.
		this.optOutProvider = SingletonSource.wrap(new OptOutFactory(parentModule.applicationModule, 0));
		VerticalOptOutFactory verticalOptOut = new VerticalOptOutFactory(parentModule.applicationModule, 0);
		ConsentConfigFactory consentConfig = new ConsentConfigFactory(parentModule.contextModule, 0);
		// inspectorGesture, testMode and policyViolations all read the root debugSettingsProvider,
		// each through a different factory class with 0.
		GestureFactory inspectorGesture = new GestureFactory(parentModule.debugSettingsProvider, 0);
		SlotFactory testMode = new SlotFactory(parentModule.debugSettingsProvider, 0);
		PolicyFactory policyViolations = new PolicyFactory(parentModule.debugSettingsProvider, 0);
		// The capacity of 8 matches the eight puts. Keys are plain strings, so a misspelt or
		// duplicate key is not caught at compile time.
		ProviderMapBuilder settingsBuilder = new ProviderMapBuilder(8);
		settingsBuilder.put("setCookie", cookieSetting);
		settingsBuilder.put("setRenderInBrowser", browserSetting);
		settingsBuilder.put("contentUrlOptedOutSetting", this.optOutProvider);
		settingsBuilder.put("contentVerticalOptedOutSetting", verticalOptOut);
		settingsBuilder.put("setAppMeasurementConsentConfig", consentConfig);
		settingsBuilder.put("setInspectorGesture", inspectorGesture);
		settingsBuilder.put("setTestMode", testMode);
		settingsBuilder.put("setPolicyViolations", policyViolations);
		ProviderMap settingHandlers = settingsBuilder.build();
		// The measurement map is the first argument and the eight handlers are the second. Both
		// are ProviderMaps, so swapping them would still compile.
		this.settingsManager = new SettingsManager(measurementSettings, settingHandlers);

		// Bundles four root providers and feeds only eventProvider.
		TrackerInputs trackerInputs = new TrackerInputs(parentModule.httpClientProvider, parentModule.sharedPrefsProvider, parentModule.adapterRegistryProvider, parentModule.loggerProvider);
		// TrackerFactory with 0 over schedulerProvider. trackerSignal uses the same class with 1
		// and settingsTracker with 2.
		this.trackerProvider = SingletonSource.wrap(new TrackerFactory(this.schedulerProvider, 0));
		this.eventProvider = SingletonSource.wrap(new EventFactory(settingsStore, parentModule.uiExecutorProvider, trackerInputs, this.trackerProvider, parentModule.reporterProvider));
		// ConsentFactory with 2, built from the root context module and clock module.
		this.consentProvider = SingletonSource.wrap(new ConsentFactory(parentModule.contextModule, parentModule.clockModule, 2));
		// Unlike the consentProvider it reads, this is not wrapped in SingletonSource, and it is
		// added directly to the bidder set.
		this.lazyFactory = new LazyFactory(this.consentProvider);
		// consentInput may be null. This one ValueSource is shared by networkProvider and
		// consentSignal, so both hold the same value.
		ValueSource consentValue = ValueSource.ofNullable(consentInput);
		// Takes loaderProvider and the shared consentValue. NetworkFactory is built three more
		// times with other inputs: browserSignal with 3, contextModuleSignal with 4 and
		// bidProvider with 2.
		this.networkProvider = SingletonSource.wrap(new NetworkFactory(this.loaderProvider, consentValue, 1));
		this.decoderProvider = SingletonSource.wrap(new DecoderFactory(this.networkProvider, 0));
		// ImageFactory with 2, over adRequestProvider and the root executor provider.
		this.imageProvider = SingletonSource.wrap(new ImageFactory(this.adRequestProvider, parentModule.executorProvider, 2));
		// MediatorFactory with 0, over slotProvider, the root logger and the root clock.
		// mediatorProvider uses the same class with 1 and different inputs.
		this.imageLoaderProvider = SingletonSource.wrap(new MediatorFactory(this.slotProvider, parentModule.loggerProvider, parentModule.clockModule, 0));
		// Combines imageProvider and imageLoaderProvider with executor. It is read only as a
		// single provider of the bidder set.
		this.downloadProvider = SingletonSource.wrap(new DownloadFactory(this.imageProvider, executor, this.imageLoaderProvider, 1));
		// Contributed to the bidder set as a collection provider.
		this.memoryCacheFactory = new MemoryCacheFactory(eventModule, this.loaderChainProvider);
		// Reads only settingsStore and joins the bidder set as a collection provider.
		AttributionInputFactory attributionInput = new AttributionInputFactory(settingsStore, 1);
		this.attributionProvider = SingletonSource.wrap(new AttributionFactory(parentModule.debugSettingsProvider, this.contextHolder, this.schedulerProvider));
		// A single provider of the bidder set. MonitorFactory is also built with 2 for
		// parserMonitor and with 3 for clockMonitor.
		MonitorFactory attributionMonitor = new MonitorFactory(this.attributionProvider, executor, 1);
		// cookieReader is shared by uiProvider, cookieDispatch and the ad controller.
		CookieReader cookieReader = new CookieReader(this.cookieProvider);
		// UiFactory with 1. contextSignal uses the same class with 3 and other inputs.
		this.uiProvider = SingletonSource.wrap(new UiFactory(this.cookieProvider, cookieReader, 1));
		// Read only by controllerProvider.
		this.eventDispatchProvider = SingletonSource.wrap(new DispatchFactory(this.mediatorProvider, this.cookieProvider, 2));
		// verifierInput feeds verifier, the only collection provider added to the signal set.
		VerifierInputFactory verifierInput = new VerifierInputFactory(executor, 1);
		VerifierFactory verifier = new VerifierFactory(verifierInput, parentModule.scheduledExecutorProvider, 2);
		// eventSinkProvider reads verifierProvider, and sinkReader reads eventSinkProvider, so
		// these three lines must keep this order. sinkReader is reused by sinkSignal and
		// sdkProvider.
		this.verifierProvider = SingletonSource.wrap(new EventTaskFactory(parentModule.uiExecutorProvider, parentModule.clockModule, this.contextHolder, 1));
		this.eventSinkProvider = SingletonSource.wrap(new TaskFactory(this.parentModule.uiExecutorProvider, this.verifierProvider, 0));
		SinkReader sinkReader = new SinkReader(this.eventSinkProvider);

		// Every signal factory from here to audioSignal is local and is added exactly once to
		// signalBuilder below; none of them is read anywhere else.
		SinkSignalFactory sinkSignal = new SinkSignalFactory(sinkReader, parentModule.threadPoolProvider, this.eventSinkProvider, this.consentProvider, this.contextHolder, this.adRequestProvider, 0);
		StorageSignalFactory storageSignal = new StorageSignalFactory(parentModule.diskProvider, this.contextHolder, parentModule.contextModule, parentModule.alarmProvider);
		UiSignalFactory uiSignal = new UiSignalFactory(parentModule.uiExecutorProvider, this.contextHolder, 0);
		// scopedSet is shared by scopedSignal and scopeSignal. Its collection list is immutable,
		// as with the cache listeners.
		List scopedProviders = new ArrayList<>(1);
		List scopedCollections = Collections.emptyList();
		scopedProviders.add(this.scopedProvider);
		ProviderSet scopedSet = new ProviderSet(scopedProviders, scopedCollections);
		// scopedSignal (ScopedSignalFactory with 2) and scopeSignal (ScopeSignalFactory with 2)
		// are different classes built on the same scopedSet.
		ScopedSignalFactory scopedSignal = new ScopedSignalFactory(executor, parentModule.contextModule, scopedSet, 2);
		NetworkSignalFactory networkSignal = new NetworkSignalFactory(parentModule.networkMonitorProvider, parentModule.cacheManagerProvider, parentModule.flagsProvider);
		CookieSignalFactory cookieSignal = new CookieSignalFactory(this.cookieProvider, executor, 1);
		ScopeSignalFactory scopeSignal = new ScopeSignalFactory(scopedSet, 2);
		// Wraps appContext and is read only by contextSignal.
		ContextReader contextReader = new ContextReader(appContext);
		UiFactory contextSignal = new UiFactory(executor, contextReader, 3);
		DeviceSignalFactory deviceSignal = new DeviceSignalFactory(parentModule.contextModule);
		CookieDispatchFactory cookieDispatch = new CookieDispatchFactory(cookieReader, this.uiProvider, 3);
		// InstanceSignalFactory with 4 over consentValue. executorInstanceSignal below uses 3 over
		// executor.
		InstanceSignalFactory consentSignal = new InstanceSignalFactory(consentValue, 4);
		ExecutorSignalFactory executorSignal = new ExecutorSignalFactory(executor, this.contextHolder, parentModule.executorModule, parentModule.clockModule, 1);
		LocaleSignalFactory localeSignal = new LocaleSignalFactory(executor, parentModule.contextModule, 0);
		// Kept in a field even though only parserMonitor reads it. This is ScopedSignalFactory
		// with 1; scopedSignal uses 2 and webViewProvider uses 0.
		this.parserProvider = SingletonSource.wrap(new ScopedSignalFactory(parentModule.sensorProvider, parentModule.contextModule, executor, 1));
		MonitorFactory parserMonitor = new MonitorFactory(this.parserProvider, executor, 2);
		MemorySignalFactory memorySignal = new MemorySignalFactory(executor, parentModule.contextModule, parentModule.executorModule, 0);
		ResourceSignalFactory resourceSignal = new ResourceSignalFactory(executor, parentModule.contextModule, 1);
		InstanceSignalFactory executorInstanceSignal = new InstanceSignalFactory(executor, 3);
		CacheStoreFactory displaySignal = new CacheStoreFactory(parentModule.displayProvider, executor, parentModule.contextModule, 1);
		TrackerFactory trackerSignal = new TrackerFactory(executor, 1);
		// browserSignal is NetworkFactory with 3, and contextModuleSignal below is NetworkFactory
		// with 4. Both take executor first.
		NetworkFactory browserSignal = new NetworkFactory(executor, parentModule.browserProvider, 3);
		TaskFactory alarmSignal = new TaskFactory(executor, parentModule.alarmProvider, 4);
		// Built inside the signal block because appSignal reads it here, and resolverReader reads
		// it again further down.
		this.resolverProvider = SingletonSource.wrap(new ResolverFactory(parentModule.networkMonitorProvider, 1));
		// Takes eight inputs, among them resolverProvider from the line above and cookieProvider.
		AppSignalFactory appSignal = new AppSignalFactory(parentModule.scheduledExecutorProvider, this.scopedProvider, parentModule.versionProvider, this.cookieProvider, this.contextHolder, this.resolverProvider, parentModule.networkMonitorProvider, parentModule.deviceInfoProvider);
		NetworkFactory contextModuleSignal = new NetworkFactory(executor, parentModule.contextModule, 4);
		// installInput may be null, so it goes through ofNullable in the same way as consentInput.
		// installSignal is its only reader.
		ValueSource installValue = ValueSource.ofNullable(installInput);
		InstallSignalFactory installSignal = new InstallSignalFactory(installValue, 1);
		// The only signal input built from both clockProvider and schedulerProvider.
		MonitorFactory clockMonitor = new MonitorFactory(this.clockProvider, this.schedulerProvider, 3);
		LocationSignalFactory locationSignal = new LocationSignalFactory(executor, parentModule.locationProvider, this.contextHolder, this.scopedProvider, 2);
		// The fourth reader of the root debugSettingsProvider. This is TaskFactory with 5, the
		// highest TaskFactory integer.
		TaskFactory debugSignal = new TaskFactory(executor, parentModule.debugSettingsProvider, 5);
		ContextSignalFactory contextInstanceSignal = new ContextSignalFactory(parentModule.scheduledExecutorProvider, this.scopedProvider, this.cookieProvider, this.contextHolder, parentModule.contextInstance);
		TimedSignalFactory timedSignal = new TimedSignalFactory(executor, this.contextHolder, 1);
		TimerSignalFactory timerSignal = new TimerSignalFactory(parentModule.contextModule, parentModule.alarmProvider, parentModule.scheduledExecutorProvider, executor, 1);
		CompositeFactory eventBusSignal = new CompositeFactory(executor, this.contextHolder, parentModule.eventBusProvider, 1);
		// InstallSignalFactory with 0 over the root context module. installSignal above uses 1
		// over installValue.
		InstallSignalFactory contextSettingSignal = new InstallSignalFactory(parentModule.contextModule, 0);
		ContextModule audioContext = RootComponent.contextModuleOf(parentModule);
		AudioSignalFactory audioSignal = new AudioSignalFactory(audioContext, executor, this.contextHolder, 2);

		// The sizes match the calls below: 35 single providers and 1 collection provider, which is
		// the verifier. Update both numbers when adding or removing an entry.
		ProviderSetBuilder signalBuilder = ProviderSet.builder(35, 1);
		signalBuilder.addCollectionProvider(verifier);
		signalBuilder.addProvider(sinkSignal);
		signalBuilder.addProvider(storageSignal);
		signalBuilder.addProvider(uiSignal);
		signalBuilder.addProvider(scopedSignal);
		signalBuilder.addProvider(networkSignal);
		signalBuilder.addProvider(cookieSignal);
		signalBuilder.addProvider(scopeSignal);
		signalBuilder.addProvider(contextSignal);
		signalBuilder.addProvider(deviceSignal);
		signalBuilder.addProvider(cookieDispatch);
		signalBuilder.addProvider(consentSignal);
		signalBuilder.addProvider(executorSignal);
		signalBuilder.addProvider(localeSignal);
		signalBuilder.addProvider(parserMonitor);
		signalBuilder.addProvider(memorySignal);
		// Two of the providers in this set come from the root component, here and at appSignalsOf
		// below.
		signalBuilder.addProvider(RootComponent.deviceSignalsOf(this.parentModule));
		signalBuilder.addProvider(resourceSignal);
		signalBuilder.addProvider(RootComponent.appSignalsOf(this.parentModule));
		signalBuilder.addProvider(executorInstanceSignal);
		signalBuilder.addProvider(displaySignal);
		signalBuilder.addProvider(trackerSignal);
		signalBuilder.addProvider(browserSignal);
		signalBuilder.addProvider(alarmSignal);
		signalBuilder.addProvider(appSignal);
		signalBuilder.addProvider(contextModuleSignal);
		signalBuilder.addProvider(installSignal);
		signalBuilder.addProvider(clockMonitor);
		signalBuilder.addProvider(locationSignal);
		signalBuilder.addProvider(debugSignal);
		signalBuilder.addProvider(contextInstanceSignal);
		signalBuilder.addProvider(timedSignal);
		signalBuilder.addProvider(timerSignal);
		signalBuilder.addProvider(eventBusSignal);
		signalBuilder.addProvider(contextSettingSignal);
		signalBuilder.addProvider(audioSignal);
		// Read only by signalCollector.
		ProviderSet signals = signalBuilder.build();
		ContextModule collectorContext = RootComponent.contextModuleOf(this.parentModule);
		InstanceSource collectorSettings = RootComponent.settingsOf(this.parentModule);
		// signalCollector takes the finished signal set and is consumed only by
		// controllerProvider.
		SignalCollector signalCollector = new SignalCollector(collectorContext, signals, this.configProvider, collectorSettings);
		ExecutorModule controllerExecutor = RootComponent.executorModuleOf(this.parentModule);
		ApplicationModule controllerApplication = RootComponent.applicationModuleOf(this.parentModule);
		// A plain AdController that is not wrapped in SingletonSource. bidRequest and the ad
		// service both receive this same instance.
		this.controllerProvider = new AdController(this.mediatorProvider, controllerExecutor, cookieReader, this.viewFactory, this.uiProvider, this.eventDispatchProvider, controllerApplication, this.clockProvider, signalCollector, this.contextHolder);
		ContextModule bidContext = RootComponent.contextModuleOf(this.parentModule);
		ApplicationModule bidApplication = RootComponent.applicationModuleOf(this.parentModule);
		// Reads controllerProvider, so the controller has to be built first. It shares idProvider
		// and requestFactory with the reward chain.
		BidRequestFactory bidRequest = new BidRequestFactory(bidContext, this.controllerProvider, this.idProvider, this.requestFactory, bidApplication);
		ApplicationModule bidNetworkApplication = RootComponent.applicationModuleOf(this.parentModule);
		// NetworkFactory with 2, over bidRequest and the root application module.
		this.bidProvider = SingletonSource.wrap(new NetworkFactory(bidRequest, bidNetworkApplication, 2));
		// The last single provider added to the bidder set.
		this.fetchProvider = SingletonSource.wrap(new FetchFactory(this.bidProvider, executor, 1));
		// 5 single providers (lazyFactory, decoder, download, attribution monitor, fetch) and 2
		// collection providers (memory cache, attribution input). Keep the counts in step with the
		// calls.
		ProviderSetBuilder bidderBuilder = ProviderSet.builder(5, 2);
		bidderBuilder.addProvider(this.lazyFactory);
		bidderBuilder.addProvider(this.decoderProvider);
		bidderBuilder.addProvider(this.downloadProvider);
		bidderBuilder.addCollectionProvider(this.memoryCacheFactory);
		bidderBuilder.addCollectionProvider(attributionInput);
		bidderBuilder.addProvider(attributionMonitor);
		bidderBuilder.addProvider(this.fetchProvider);
		ProviderSet bidders = bidderBuilder.build();
		// BidderFactory with 0, over settingsStore and the bidder set. Its result is the value
		// bidder() casts.
		this.bidderProvider = SingletonSource.wrap(new BidderFactory(settingsStore, bidders, 0));

		// Wraps appContext and is passed only to sdkProvider.
		ThreadReader threadReader = new ThreadReader(appContext);
		this.threadProvider = SingletonSource.wrap(SharedProviders.renderTracker);
		ExecutorModule sdkExecutor = RootComponent.executorModuleOf(this.parentModule);
		InstanceSource sdkTime = RootComponent.timeSourceOf(this.parentModule);
		InstanceSource sdkTracker = RootComponent.trackerSourceOf(this.parentModule);
		InstanceSource sdkListener = RootComponent.listenerSourceOf(this.parentModule);
		// Of the nine inputs, four are fresh RootComponent reads. The other five come from this
		// component: eventProvider, sinkReader, cookieProvider, threadReader and threadProvider.
		this.sdkProvider = SingletonSource.wrap(new SdkFactory(this.eventProvider, sdkExecutor, sinkReader, sdkTime, this.cookieProvider, threadReader, this.threadProvider, sdkTracker, sdkListener));

		// ValueSource.of rather than ofNullable, because selfComponent is this and never null. The
		// four renderer inputs below share this one value.
		ValueSource selfValue = ValueSource.of(this.selfComponent);
		InstanceSource rtbUiThread = RootComponent.uiThreadOf(this.parentModule);
		// RendererPairFactory with 3 builds the RTB renderer's input from cookieProvider, the root
		// UI thread and selfValue.
		RendererPairFactory rtbRendererInput = new RendererPairFactory(this.cookieProvider, rtbUiThread, selfValue, 3);
		InstanceSource rtbRegistry = RootComponent.adapterRegistryOf(this.parentModule);
		InstanceSource rtbAdapters = RootComponent.rtbAdapterSourceOf(this.parentModule);
		// The RTB and mediation renderers are both AdapterRendererFactory over mediatorProvider
		// and an adapter registry. They differ only in their adapter source and their input
		// factory.
		AdapterRendererFactory rtbRenderer = new AdapterRendererFactory(this.mediatorProvider, rtbRegistry, rtbAdapters, rtbRendererInput);
		InstanceSource mediationUiThread = RootComponent.uiThreadOf(this.parentModule);
		MediationRendererFactory mediationRendererInput = new MediationRendererFactory(this.cookieProvider, mediationUiThread, selfValue);
		InstanceSource mediationRegistry = RootComponent.adapterRegistryOf(this.parentModule);
		InstanceSource mediationAdapters = RootComponent.mediationAdapterSourceOf(this.parentModule);
		AdapterRendererFactory mediationRenderer = new AdapterRendererFactory(this.mediatorProvider, mediationRegistry, mediationAdapters, mediationRendererInput);
		// Combines the RTB and mediation renderers into the single entry registered as
		// ThirdPartyRenderer.
		RendererPairFactory thirdPartyRenderer = new RendererPairFactory(rtbRenderer, mediationRenderer, this.contextHolder, 1);
		RtbRendererFactory rewardedRendererInput = new RtbRendererFactory(this.cookieProvider, selfValue);
		ResolverReader resolverReader = new ResolverReader(this.resolverProvider);
		InstanceSource rewardedRegistry = RootComponent.adapterRegistryOf(this.parentModule);
		// The only renderer that takes resolverReader, which reads the resolverProvider built in
		// the signal block.
		RewardedRendererFactory rewardedRenderer = new RewardedRendererFactory(this.mediatorProvider, rewardedRegistry, rewardedRendererInput, resolverReader);
		ContextModule storageContext = RootComponent.contextModuleOf(this.parentModule);
		InstanceSource storageEventBus = RootComponent.eventBusOf(this.parentModule);
		FileFactory storageFiles = RootComponent.fileFactoryOf(this.parentModule);
		// Read only by analyticsProvider a few lines below. StoreFactory with 0 also takes
		// configProvider and three root inputs.
		this.storageProvider = SingletonSource.wrap(new StoreFactory(storageContext, storageEventBus, storageFiles, this.configProvider, 0));
		PreferencesModule preferencesModule = RootComponent.preferencesModuleOf(this.parentModule);
		PreferencesReaderFactory preferencesReader = new PreferencesReaderFactory(preferencesModule, 0);
		InstanceSource analyticsListener = RootComponent.listenerSourceOf(this.parentModule);
		ExecutorModule analyticsExecutor = RootComponent.executorModuleOf(this.parentModule);
		PermissionFactory analyticsPermissions = RootComponent.permissionFactoryOf(this.parentModule);
		this.analyticsProvider = SingletonSource.wrap(new AnalyticsFactory(this.cookieProvider, analyticsListener, this.storageProvider, analyticsExecutor, analyticsPermissions, this.loaderProvider, preferencesReader));
		ExecutorModule firstPartyExecutor = RootComponent.executorModuleOf(this.parentModule);
		InstanceSource firstPartyUiThread = RootComponent.uiThreadOf(this.parentModule);
		TaskDispatcher dispatcher = DispatcherProviders.direct;
		// The only renderer that takes analyticsProvider and the direct dispatcher.
		FirstPartyRendererFactory firstPartyRenderer = new FirstPartyRendererFactory(this.cookieProvider, firstPartyExecutor, this.contextHolder, firstPartyUiThread, selfValue, this.analyticsProvider, dispatcher, 0);
		ApplicationReader applicationReader = new ApplicationReader(appContext);
		SettingsReader settingsReader = new SettingsReader(settingsStore);
		ValueSource contextInstanceValue = RootComponent.contextInstanceOf(this.parentModule);
		// CompositeFactory with 0, over the root context instance, applicationReader and
		// settingsReader. eventBusSignal uses the same class with 1.
		CompositeFactory recursiveRenderer = new CompositeFactory(contextInstanceValue, applicationReader, settingsReader, 0);
		// The capacity of 4 matches the four named renderers. Renaming a key changes the name its
		// provider is stored under, and the compiler does not check it.
		ProviderMapBuilder rendererBuilder = ProviderMap.builder(4);
		rendererBuilder.putProvider("ThirdPartyRenderer", thirdPartyRenderer);
		rendererBuilder.putProvider("RtbRendererRewarded", rewardedRenderer);
		rendererBuilder.putProvider("FirstPartyRenderer", firstPartyRenderer);
		rendererBuilder.putProvider("RecursiveRenderer", recursiveRenderer);
		ProviderMap renderers = rendererBuilder.build();
		// GestureFactory with 1 over the renderer map. inspectorGesture uses 0 and
		// interceptorProvider uses 2.
		this.rendererRegistryProvider = SingletonSource.wrap(new GestureFactory(renderers, 1));

		ContextModule loaderContext = RootComponent.contextModuleOf(this.parentModule);
		InstanceSource loaderWebViews = RootComponent.webViewFactoryOf(this.parentModule);
		InstanceSource loaderEventBus = RootComponent.eventBusOf(this.parentModule);
		// A local that goes only to AdServiceFactory. It pulls together the mediator, event,
		// bidder, SDK, renderer registry and tracker providers.
		AdLoaderFactory adLoader = new AdLoaderFactory(loaderContext, this.mediatorProvider, this.eventProvider, this.bidderProvider, this.sdkProvider, loaderWebViews, this.rendererRegistryProvider, loaderEventBus, this.trackerProvider, this.configProvider);
		// bannerEvent and eventLoggerProvider are the interceptor set's only two members.
		BannerEventFactory bannerEvent = new BannerEventFactory(bannerModule, this.eventSinkProvider);
		this.eventLoggerProvider = SingletonSource.wrap(new EventLoggerFactory(this.networkProvider, executor, 1));
		// Two single providers and no collection providers.
		ProviderSetBuilder interceptorBuilder = ProviderSet.builder(2, 0);
		interceptorBuilder.addProvider(bannerEvent);
		interceptorBuilder.addProvider(this.eventLoggerProvider);
		ProviderSet interceptors = interceptorBuilder.build();
		this.interceptorProvider = SingletonSource.wrap(new GestureFactory(interceptors, 2));
		// adServiceProvider always receives a ValueSource built from null in this argument
		// position.
		ValueSource emptyValue = ValueSource.ofNullable(null);

		ContextModule queryContext = RootComponent.contextModuleOf(this.parentModule);
		// Feeds only queryExecutor.
		QueryFactory queryFactory = new QueryFactory(queryContext);
		RequestModule requestModule = RootComponent.requestModuleOf(this.parentModule);
		// Shared by queryBuilder and viewQuery.
		RequestConfigFactory requestConfig = new RequestConfigFactory(requestModule);
		ContextModule queryBuilderContext = RootComponent.contextModuleOf(this.parentModule);
		InstanceSource queryUiThread = RootComponent.uiThreadOf(this.parentModule);
		KeyModule keyModule = RootComponent.keyModuleOf(this.parentModule);
		InstanceSource nativeSource = RootComponent.nativeSourceOf(this.parentModule);
		InstanceSource queryBuilderClock = RootComponent.clockSourceOf(this.parentModule);
		// queryBuilder is shared by queryExecutor and cookieQuery.
		QueryBuilderFactory queryBuilder = new QueryBuilderFactory(queryBuilderContext, queryUiThread, keyModule, requestConfig, nativeSource, queryBuilderClock);
		InstanceSource queryExecutorClock = RootComponent.clockSourceOf(this.parentModule);
		ContextModule queryExecutorContext = RootComponent.contextModuleOf(this.parentModule);
		ExecutorModule queryExecutorModule = RootComponent.executorModuleOf(this.parentModule);
		// Passed straight to AdServiceFactory as one of its arguments.
		QueryExecutorFactory queryExecutor = new QueryExecutorFactory(queryFactory, queryBuilder, queryExecutorClock, queryExecutorContext, queryExecutorModule);
		CookieQueryReader cookieQueryReader = new CookieQueryReader(this.cookieProvider);
		CookieQueryFactory cookieQuery = new CookieQueryFactory(cookieQueryReader, queryBuilder);
		ContextModule queryTaskContext = RootComponent.contextModuleOf(this.parentModule);
		InstanceSource queryTaskEventBus = RootComponent.eventBusOf(this.parentModule);
		// The only member of queryTasks. It combines cookieQuery with idProvider and
		// configProvider.
		QueryTaskFactory queryTask = new QueryTaskFactory(queryTaskContext, this.contextHolder, cookieQuery, queryTaskEventBus, this.idProvider, this.configProvider);
		ProviderGroupBuilder queryTaskBuilder = ProviderGroup.builder();
		queryTaskBuilder.add(queryTask);
		ProviderGroup queryTasks = queryTaskBuilder.build();
		// bannerMeasurement and measurementProvider share the MeasurementFactory class but take
		// different inputs; only measurementProvider is wrapped and kept in a field.
		MeasurementFactory bannerMeasurement = new MeasurementFactory(bannerModule, this.eventSinkProvider);
		this.measurementProvider = SingletonSource.wrap(new MeasurementFactory(this.networkProvider, executor, 2));
		ContextModule consentContext = RootComponent.contextModuleOf(this.parentModule);
		ExecutorModule consentExecutor = RootComponent.executorModuleOf(this.parentModule);
		ApplicationModule consentApplication = RootComponent.applicationModuleOf(this.parentModule);
		InstanceSource consentHistory = RootComponent.historySourceOf(this.parentModule);
		InstanceSource consentClock = RootComponent.clockSourceOf(this.parentModule);
		this.consentStateProvider = SingletonSource.wrap(new ConsentStateFactory(consentContext, this.contextHolder, consentExecutor, consentApplication, consentHistory, consentClock));
		// The only place where the loaderModule constructor argument is used. consentStateProvider
		// from the line above feeds only this provider.
		this.consentUpdaterProvider = SingletonSource.wrap(new ConsentUpdaterFactory(loaderModule, this.consentStateProvider));
		// ScopedSignalFactory with 0, over imageProvider, executor and imageLoaderProvider.
		// imageTaskProvider later takes the same three inputs through ImageTaskFactory.
		this.webViewProvider = SingletonSource.wrap(new ScopedSignalFactory(this.imageProvider, executor, this.imageLoaderProvider, 0));
		// One of the hook set's two collection providers. Like the other eventModule-based
		// factories, it reads loaderChainProvider.
		EventHookFactory eventHook = new EventHookFactory(eventModule, this.loaderChainProvider);
		TrackerFactory settingsTracker = new TrackerFactory(settingsStore, 2);
		AttributionHookFactory attributionHook = new AttributionHookFactory(this.attributionProvider, executor, 3);
		ContextModule trackingContext = RootComponent.contextModuleOf(this.parentModule);
		InstanceSource trackingAlarm = RootComponent.alarmSourceOf(this.parentModule);
		TrackingInputFactory trackingInput = new TrackingInputFactory(trackingContext, trackingAlarm);
		// CookieDispatchFactory with 2 over trackingInput. cookieDispatch in the signal set uses
		// 3.
		this.trackingProvider = SingletonSource.wrap(new CookieDispatchFactory(trackingInput, executor, 2));
		// 6 single providers and 2 collection providers (eventHook and settingsTracker). Both
		// counts must follow any change to the calls below.
		ProviderSetBuilder hookBuilder = ProviderSet.builder(6, 2);
		hookBuilder.addProvider(bannerMeasurement);
		hookBuilder.addProvider(this.measurementProvider);
		hookBuilder.addProvider(this.consentUpdaterProvider);
		hookBuilder.addProvider(this.webViewProvider);
		hookBuilder.addCollectionProvider(eventHook);
		hookBuilder.addCollectionProvider(settingsTracker);
		hookBuilder.addProvider(attributionHook);
		hookBuilder.addProvider(this.trackingProvider);
		ProviderSet hooks = hookBuilder.build();
		// Wraps the finished hook set and is read only by queryPipeline, together with queryTasks.
		HookSet hookSet = new HookSet(hooks);
		QueryPipelineFactory queryPipeline = new QueryPipelineFactory(queryTasks, hookSet);
		ContextModule cacheQueryContext = RootComponent.contextModuleOf(this.parentModule);
		InstanceSource cacheQueryEventBus = RootComponent.eventBusOf(this.parentModule);
		CacheQueryFactory cacheQuery = new CacheQueryFactory(cacheQueryContext, cacheQueryEventBus);
		CacheQueryReader cacheQueryReader = new CacheQueryReader(cacheQuery);
		// Joins cacheQueryReader with mediatorProvider and goes straight to AdServiceFactory.
		CacheLoaderFactory cacheLoader = new CacheLoaderFactory(cacheQueryReader, this.mediatorProvider);
		ContextModule adQueryContext = RootComponent.contextModuleOf(this.parentModule);
		InstanceSource adQueryEventBus = RootComponent.eventBusOf(this.parentModule);
		AdQueryFactory adQuery = new AdQueryFactory(adQueryContext, adQueryEventBus);
		ContextModule viewQueryContext = RootComponent.contextModuleOf(this.parentModule);
		LayoutModule layoutModule = RootComponent.layoutModuleOf(this.parentModule);
		ViewModule viewModule = RootComponent.viewModuleOf(this.parentModule);
		ViewQueryFactory viewQuery = new ViewQueryFactory(viewQueryContext, layoutModule, viewModule, requestConfig);
		// Combines adQuery and viewQuery and is read only by nativeLoader.
		QueryPairFactory queryPair = new QueryPairFactory(adQuery, viewQuery);
		ExecutorModule nativeExecutor = RootComponent.executorModuleOf(this.parentModule);
		InstanceSource nativeClock = RootComponent.clockSourceOf(this.parentModule);
		ContextModule nativeContext = RootComponent.contextModuleOf(this.parentModule);
		// The last local built before the ad service.
		NativeLoaderFactory nativeLoader = new NativeLoaderFactory(queryPair, this.mediatorProvider, this.contextHolder, nativeExecutor, nativeClock, this.configProvider, nativeContext);
		// The top of the graph, returned by adService(). Nearly every provider above feeds it,
		// either directly or through adLoader, queryPipeline, cacheLoader and nativeLoader. The
		// arguments are positional and several share the type InstanceSource, so swapping two of
		// them would still compile.
		this.adServiceProvider = SingletonSource.wrap(new AdServiceFactory(this.requestBuilder, this.contextHolder, this.mediatorProvider, this.settingsManager, adLoader, this.interceptorProvider, emptyValue, queryExecutor, this.controllerProvider, executor, queryPipeline, this.trackerProvider, cacheLoader, nativeLoader, 1));

		// Fields from here on are built after the ad service and feed nothing above. Within this
		// block, only clockSourceProvider is read again, by timerProvider.
		this.configLoaderProvider = new ConfigLoaderFactory(eventModule, this.loaderChainProvider, 2);
		// BrowserSettingFactory with 2 over settingsStore. browserSetting in the settings map uses
		// 1 over the root browser provider.
		this.gestureProvider = new BrowserSettingFactory(settingsStore, 2);
		this.eventSenderProvider = new EventSenderFactory(bannerModule, this.eventSinkProvider, 1);
		this.pingProvider = new PingFactory(this.loaderChainProvider);
		this.urlProvider = new UrlFactory(settingsStore, 1);
		this.clockSourceProvider = SingletonSource.wrap(TimeProviders.clockSource);
		this.timerProvider = new TimerFactory(this.clockSourceProvider);
		this.bannerProvider = new EventLoggerFactory(bannerModule, this.eventSinkProvider);
		// TimedSignalFactory with 0. timedSignal in the signal set uses 1.
		this.loaderFactoryProvider = SingletonSource.wrap(new TimedSignalFactory(this.networkProvider, executor, 0));
		this.cacheStoreProvider = new CacheStoreFactory(eventModule, this.loaderChainProvider);
		this.fileProvider = new FileFactory(settingsStore, 1);
		this.jsonProvider = new ScopeSignalFactory(settingsStore, 3);
		this.logProvider = new DecoderFactory(this.eventSinkProvider);
		this.keyProvider = SingletonSource.wrap(new KeyFactory(this.networkProvider, 0));
		this.storageFactory = new MediatorFactory(eventModule, this.loaderChainProvider);
		this.tokenProvider = new TokenFactory(settingsStore, 0);
		this.throttleProvider = new ThrottleFactory(settingsStore, 1);
		this.debounceProvider = new DebounceFactory(settingsStore);
		this.debugProvider = SingletonSource.wrap(new DebugFactory(this.eventSinkProvider));
		this.debugNetworkProvider = SingletonSource.wrap(new DebugFactory(this.networkProvider, 0));
		// Takes the same imageProvider, executor and imageLoaderProvider trio as downloadProvider
		// and webViewProvider.
		this.imageTaskProvider = SingletonSource.wrap(new ImageTaskFactory(this.imageProvider, executor, this.imageLoaderProvider, 0));
		this.dispatchProvider = new DispatchTaskFactory(this.loaderChainProvider);
		this.batteryProvider = new BatteryFactory(settingsStore, 1);
		this.networkStatusProvider = new NetworkStatusFactory(settingsStore, 1);
		// The second reader of bidProvider, after fetchProvider.
		this.bidTaskProvider = SingletonSource.wrap(new BidTaskFactory(this.bidProvider, executor, 2));
		ListenerHookFactory listenerHook = new ListenerHookFactory(eventModule, this.loaderChainProvider);
		SettingsHookFactory settingsHook = new SettingsHookFactory(settingsStore);
		// No single providers and two collection providers.
		ProviderSetBuilder listenerBuilder = ProviderSet.builder(0, 2);
		listenerBuilder.addCollectionProvider(listenerHook);
		listenerBuilder.addCollectionProvider(settingsHook);
		ProviderSet listeners = listenerBuilder.build();
		// ResponseFactory with 0 over the listener set. responseFactory near the top uses 2 over
		// contextHolder.
		this.listenerSetProvider = SingletonSource.wrap(new ResponseFactory(listeners, 0));
		this.headerProvider = new SettingFactory(settingsStore, 2);
		this.localeProvider = new LocaleFactory();
		this.permissionProvider = new PermissionFactory(settingsStore, 2);
		AppInfoHookFactory appInfoHook = new AppInfoHookFactory(settingsStore, 0);
		// No single providers and one collection provider.
		ProviderSetBuilder appInfoBuilder = ProviderSet.builder(0, 1);
		appInfoBuilder.addCollectionProvider(appInfoHook);
		ProviderSet appInfoHooks = appInfoBuilder.build();
		// CookieSettingFactory with 2 over a set with one member. cookieSetting uses the same
		// class with 0 and cryptoProvider with 3.
		this.appInfoProvider = SingletonSource.wrap(new CookieSettingFactory(appInfoHooks, 2));
		this.lifecycleProvider = new PreferencesReaderFactory(settingsStore, 2);
		this.cryptoProvider = new CookieSettingFactory(settingsStore, 3);
	}

	@Override
	public final Bidder bidder() {
		// The cast throws ClassCastException if bidderProvider yields anything other than a
		// Bidder. The same applies to adService() and config().
		return (Bidder) bidderProvider.get();
	}

	@Override
	public final AdSubcomponent newSubcomponent(AdRequestKey key, SubcomponentCallback callback) {
		// Constructs a new AdSubcomponent on every call and passes the root and this component
		// through. Nothing is cached here.
		return new AdSubcomponent(parentModule, selfComponent, key, callback);
	}

	@Override
	public final AdService adService() {
		// Reads adServiceProvider when called; the graph behind it was already built in full by
		// the constructor.
		return (AdService) this.adServiceProvider.get();
	}

	@Override
	public final Settings settings() {
		// Read directly from the store on each call, not through a provider.
		return settingsStore.settings;
	}

	@Override
	public final AppContext context() {
		// The only accessor here that passes its result through Checks.notNull before returning
		// it.
		AppContext context = appContext.context;
		Checks.notNull(context);
		return context;
	}

	@Override
	public final AdConfig config() {
		return (AdConfig) configProvider.get();
	}
}
