/*
 * Assembles the application's object graph for the auction layer and exposes a few entry points
 * over it. The constructor combines three sources of inputs: members of appComponent, its own
 * arguments, and locals shared across many bindings such as helper, moduleFactory and dispatcher.
 * From these it wires providers, keyed setter maps and two-list SetProviders, several of which
 * feed later aggregates: plugins feed componentFactory and bidManager, and registrySet feeds
 * adapterRegistry. Each binding is stored in a final field or kept as a local that is handed to
 * another binding. After construction the overrides read from these fields. newSession,
 * getCacheStore, getBidRegistry and getNetworkClient go through stored bindings, while getSettings
 * and getCurrentSession read scope and contextHolder afresh on each call.
 */
package app.injection;

import app.analytics.CrashlyticsHelper;
import app.checks.Checks;
import app.common.FormatDefaults;
import app.plugins.PluginDefaults;
import app.requests.RequestContext;
import app.requests.RequestDefaults;
import app.shared.MeasurementDefaults;
import app.signals.SignalDefaults;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * App-level component. The constructor builds every binding once, eagerly and in dependency order,
 * and the overrides hand objects out through those final fields.
 */
public final class AuctionComponent extends BaseComponent {
  /**
   * Field initializers run before the constructor body, so this is already set when the
   * constructor wraps it at the selfInstance step. Anything reached through it during construction
   * still sees every later field as null.
   */
  public final AuctionComponent selfComponent = this;

  /**
   * Source of most external inputs, read member by member throughout the constructor, and handed
   * unchanged to every SessionComponent that newSession creates.
   */
  public final AppComponentImpl appComponent;

  /**
   * Read again on each getCurrentSession call. The constructor argument it holds is also wrapped
   * by Helper, ContextFactory, ContextReader and BackgroundReader.
   */
  public final ContextHolder contextHolder;

  /**
   * Passed to many of the switches built at the end of the constructor, and read by getSettings on
   * every call.
   */
  public final Scope scope;

  public final Helper helper;

  /**
   * Built from appComponent.settings, not from scope.settings, so getNetworkClient and getSettings
   * draw on different sources.
   */
  public final Provider configProvider;

  public final Provider measurementProvider;

  public final Provider networkProvider;

  /**
   * Unlike most provider fields, stored without Caching.wrap; this exact EventFactory object is
   * later handed to CacheStoreSwitch.
   */
  public final EventFactory eventProvider;

  public final TimerHelper timerHelper;

  public final Provider idProvider;

  public final Provider requestProvider;

  public final Provider signalProvider;

  public final Provider rendererProvider;

  public final Provider adLoaderProvider;

  public final Provider bidderProvider;

  public final Provider sessionProvider;

  /**
   * A RequestSwitch over fillSet and sessionProvider; mediationProvider takes it as its third
   * argument.
   */
  public final Provider fillHolder;

  public final Provider mediationProvider;

  public final Provider clickProvider;

  public final Provider executorProvider;

  public final DeviceInfo deviceInfo;

  public final Provider cacheProvider;

  public final Provider httpProvider;

  public final Provider stateProvider;

  public final Provider optOutProvider;

  /**
   * Holds both keyed setter maps: the one-entry measurement map and the eight-entry settings map.
   */
  public final FlagSetters flagSetters;

  public final Provider consentProvider;

  public final Provider adRequestProvider;

  public final Provider tokenProvider;

  /**
   * Built as a CacheSwitch directly over tokenProvider, without Caching.wrap, and later placed
   * first in registryList.
   */
  public final CacheSwitch clockProvider;

  public final Provider urlProvider;

  public final Provider pingProvider;

  public final Provider trackerProvider;

  public final Provider viewProvider;

  public final Provider bannerProvider;

  public final LogHelper logHelper;

  public final Reporter reporter;

  public final Provider assetProvider;

  public final BatchProvider batchProvider;

  /**
   * One tracker instance shared by infoProvider, viewabilityUpload and bidManager, all built from
   * this same object.
   */
  public final ViewabilityTracker viewabilityTracker;

  public final Provider infoProvider;

  public final Provider remoteProvider;

  public final Provider sinkProvider;

  public final Provider storageProvider;

  /**
   * Built over storageProvider and shared by auctionFactory and metricProvider.
   */
  public final AuctionHelper auctionHelper;

  public final Provider storeProvider;

  public final Provider videoProvider;

  /**
   * Takes componentFactory and therefore the whole plugin set; adapterFactory is built from it.
   */
  public final BidManager bidManager;

  public final Provider adapterProvider;

  public final Provider workerProvider;

  /**
   * getBidRegistry reads from this provider, which is built over scope and the seven-entry
   * registrySet.
   */
  public final Provider adapterRegistry;

  public final Provider defaultSessionProvider;

  public final Provider metricProvider;

  public final Provider systemProvider;

  public final Provider transportProvider;

  public final Provider rendererMapProvider;

  public final Provider dataProvider;

  public final Provider moduleProvider;

  public final Provider loadProvider;

  public final Provider scheduler;

  public final Provider rewardProvider;

  public final Provider mediaProvider;

  public final Provider uploadProvider;

  /**
   * getCacheStore reads from this provider. It is assigned after every other binding it takes.
   */
  public final Provider cacheHolderProvider;

  /**
   * This field and all those declared after it are assigned in the final block of the constructor.
   * None of them is passed into another binding built there.
   */
  public final IdSwitch idSwitch;

  public final RenderSwitch renderSwitch;

  public final EventQueueSwitch eventQueueSwitch;

  public final ImpressionFactory impressionFactory;

  public final BeaconSwitch beaconSwitch;

  public final PingSwitch pingSwitch;

  public final Provider clickQueueProvider;

  public final HttpSwitch httpSwitch;

  public final RewardedSwitch rewardedSwitch;

  public final DataSwitch dataSwitch;

  public final Provider fetchProvider;

  public final HostSwitch hostSwitch;

  public final AdSwitch adSwitch;

  public final RuleSwitch ruleSwitch;

  public final JobSwitch jobSwitch;

  public final UpdateFactory updateFactory;

  public final Provider fileProvider;

  public final Provider urlFileProvider;

  public final Provider timerProvider;

  public final JournalFactory journalFactory;

  public final CommandSwitch commandSwitch;

  public final RegionSwitch regionSwitch;

  public final Provider keepAliveProvider;

  public final ErrorSwitch errorSwitch;

  public final Provider exposureProvider;

  public final ProviderSwitch providerSwitch;

  public final PreferenceFactory preferenceFactory;

  public final MarkerSwitch markerSwitch;

  public final Provider showProvider;

  public final KeySwitch keySwitch;

  public final CookieSwitch cookieSwitch;

  /**
   * clock and playerConfig may be null; they reach dependents only through Instance.ofNullable.
   * Every other argument is used directly, and each final field is assigned exactly once here.
   */
  public AuctionComponent(AppComponentImpl appComponent, CrashlyticsHelper crashlytics,
      LoaderModule appInfo, RequestContext requestContext, Scope scope,
      ContextHolder contextHolder, ClockSource clock, PlayerConfig playerConfig) {
    // Order matters throughout. A field read through this before its assignment is still null, so
    // each provider must be built after everything it takes. For example, helper and
    // measurementProvider come before networkProvider, and stateProvider comes before the cookie
    // setter that takes it.
    this.appComponent = appComponent;
    this.contextHolder = contextHolder;
    this.scope = scope;
    // A single Helper over contextHolder is shared by every dependent built in this constructor.
    this.helper = new Helper(contextHolder);
    // The trailing 1 is passed as given. ProviderSwitch is also built below with 0 (npaSetter) and
    // 2 (providerSwitch) over different sources.
    this.configProvider = Caching.wrap(new ProviderSwitch(appComponent.settings, 1));
    // A shared singleton. The same wrapped provider later feeds networkProvider, consentProvider,
    // assetProvider and idBatch.
    this.measurementProvider = Caching.wrap(MeasurementDefaults.INSTANCE);
    // One moduleFactory is shared by networkProvider, eventProvider, the module set,
    // adOptionsFactory, timingSwitch and gestureFactory.
    ModuleFactory moduleFactory = ModuleDefaults.INSTANCE;
    // Reads helper and measurementProvider, so both assignments above must stay before it.
    // eventProvider, bidderProvider, trackerProvider and auctionFactory later take this provider.
    this.networkProvider = Caching.wrap(new NetworkFactory(
        appComponent.executor,
        appComponent.platformConfig,
        this.helper,
        this.measurementProvider,
        moduleFactory));
    // One dispatcher reference is shared by every switch and factory below that takes it.
    // Replacing it here changes all of them at once.
    DispatcherFactory dispatcher = DirectExecutors.DIRECT;
    // Takes configProvider and networkProvider, which are both already assigned here; moving this
    // call above either one would pass a null.
    this.eventProvider = new EventFactory(
        appComponent.applicationInstance,
        appComponent.contextConfig,
        appComponent.handlerConfig,
        this.helper,
        moduleFactory,
        this.configProvider,
        this.networkProvider);
    // This TimerHelper is passed on to requestProvider and, much later, to bidManager.
    this.timerHelper = new TimerHelper(appComponent.contextConfig);
    this.idProvider = Caching.wrap(IdFactory.INSTANCE);
    // Needs timerHelper and idProvider from the two lines above. The result feeds
    // signalSourceFactory, urlProvider and transportProvider.
    this.requestProvider = Caching.wrap(new RequestFactory(
        appComponent.contextConfig,
        this.timerHelper,
        appComponent.handlerConfig,
        FormatDefaults.INSTANCE,
        this.idProvider));
    this.signalProvider = Caching.wrap(SignalDefaults.INSTANCE);
    this.rendererProvider = Caching.wrap(RendererDefaults.INSTANCE);
    int mapMarker = MapProvider.marker;
    // The two providers registered next must be assigned before these puts, or the map stores
    // nulls under their keys.
    MapProviderBuilder signalMap = new MapProviderBuilder(2);
    // Two entries, matching the capacity of 2 given above.
    signalMap.put(SignalKind.SIGNALS, this.signalProvider);
    signalMap.put(SignalKind.RENDERER, this.rendererProvider);
    MapProvider signalSources = signalMap.build();
    // Pairs requestProvider with the two-entry signal map. The pair is reached only through
    // adLoaderProvider.
    SignalSourceFactory signalSourceFactory =
        new SignalSourceFactory(this.requestProvider, signalSources);
    // This provider is later the first entry in httpCollections, so the http set depends on the
    // signal chain built here.
    this.adLoaderProvider = Caching.wrap(new RequestSwitch(dispatcher, signalSourceFactory, 1));
    int setMarker = SetProvider.marker;
    List pingList = new ArrayList<>(2);
    // Collections.emptyList() is immutable, and adding to it throws UnsupportedOperationException.
    // A new entry for this second list needs a real ArrayList in its place.
    List pingCollections = Collections.emptyList();
    pingList.add(PingDefaults.INSTANCE);
    pingList.add(PluginDefaults.INSTANCE);
    // The first list holds PingDefaults then PluginDefaults in that order. The second is the empty
    // immutable list from above.
    SetProvider pingSet = new SetProvider(pingList, pingCollections);
    // bidderProvider joins networkProvider with the ping set; mediationProvider takes it next.
    this.bidderProvider = Caching.wrap(new BidderFactory(
        this.networkProvider, pingSet, appComponent.mainExecutorProvider));
    // Sized for one entry, RequestDefaults.FILL, paired with an empty immutable second list.
    List fillList = new ArrayList<>(1);
    List fillCollections = Collections.emptyList();
    fillList.add(RequestDefaults.FILL);
    SetProvider fillSet = new SetProvider(fillList, fillCollections);
    // Assigned between fillSet and fillHolder because fillHolder takes it.
    this.sessionProvider = Caching.wrap(new SessionSwitch(this.idProvider, 1));
    this.fillHolder = Caching.wrap(new RequestSwitch(fillSet, this.sessionProvider, 3));
    // Needs bidderProvider and fillHolder, and becomes the first entry of httpList.
    this.mediationProvider = Caching.wrap(
        new MediationFactory(this.bidderProvider, dispatcher, this.fillHolder, 1));
    // The click provider is shared widely: requestSink, logHelper, clickHistory, idSwitch,
    // impressionFactory, httpSwitch, hostSwitch, journalFactory and interstitialSwitch all take
    // this one object.
    this.clickProvider = Caching.wrap(new RequestSwitch(
        appComponent.clickSourceProvider, appComponent.applicationInstance, 2));
    // Not stored in a field; it reaches the graph only as the second entry of httpCollections.
    SinkSwitch requestSink = new SinkSwitch(requestContext, this.clickProvider);
    this.executorProvider = Caching.wrap(ExecutorDefaults.INSTANCE);
    // Start of a chain: localeFactory feeds deviceInfo, deviceInfo feeds versionFactory,
    // versionFactory feeds cacheDataFactory, and cacheDataFactory feeds cacheProvider. Each step
    // needs the previous one.
    LocaleFactory localeFactory = new LocaleFactory(appComponent.contextConfig);
    // Also kept as a field because adapterFactory takes the same DeviceInfo near the end of the
    // constructor.
    this.deviceInfo = new DeviceInfo(localeFactory, appComponent.localeProvider);
    VersionFactory versionFactory = new VersionFactory(this.deviceInfo, appComponent.buildInfo);
    CacheDataFactory cacheDataFactory =
        new CacheDataFactory(this.executorProvider, versionFactory);
    // cacheProvider ends up as the second entry of httpList below.
    this.cacheProvider = Caching.wrap(new CacheSwitch(cacheDataFactory, 1));
    // The adds below alternate between the lists, but each list keeps its own order: httpList ends
    // as mediationProvider then cacheProvider, and httpCollections ends as adLoaderProvider then
    // requestSink. Both are pre-sized to exactly two.
    List httpList = new ArrayList<>(2);
    List httpCollections = new ArrayList<>(2);
    httpCollections.add(this.adLoaderProvider);
    httpList.add(this.mediationProvider);
    httpCollections.add(requestSink);
    httpList.add(this.cacheProvider);
    // httpSet joins the two pre-sized lists filled above. The provider built from it therefore
    // depends on mediation, cache, ad loading and the request sink.
    SetProvider httpSet = new SetProvider(httpList, httpCollections);
    ExchangeFactory exchangeFactory = new ExchangeFactory(httpSet);
    // httpProvider is later taken by remoteProvider, bidManager, dispatchFactory, tapFactory,
    // activityFactory and cacheHolderProvider, so it must precede all of them.
    this.httpProvider = Caching.wrap(
        new HttpSwitch(dispatcher, appComponent.appExecutorProvider, exchangeFactory, 1));
    // Setters looked up by name.
    ProviderSwitch npaSetter = new ProviderSwitch(appComponent.measurementConfig, 0);
    // Sized for its single entry. The key string is the name the setter is found under, so
    // renaming it changes lookups.
    MapProviderBuilder measurementMap = new MapProviderBuilder(1);
    measurementMap.put("setAppMeasurementNPA", npaSetter);
    MapProvider measurementSetters = measurementMap.build();
    // Built from the contextHolder argument and contextConfig. Many later bindings take it,
    // including cookieSetter, viewabilityTracker, infoProvider, remoteProvider, transportProvider,
    // appOpenRenderer, metricProvider and windowFactory.
    this.stateProvider =
        Caching.wrap(new ContextFactory(contextHolder, appComponent.contextConfig));
    // Must follow stateProvider, since this setter is built from it and would otherwise receive
    // null.
    CookieSwitch cookieSetter = new CookieSwitch(this.stateProvider, 0);
    RenderSwitch renderInBrowserSetter =
        new RenderSwitch(appComponent.renderPreferenceProvider, 1);
    // optOutProvider and verticalOptOutSetter are both built from appComponent.buildInfo with 0.
    this.optOutProvider = Caching.wrap(new OptOutSwitch(appComponent.buildInfo, 0));
    VerticalSwitch verticalOptOutSetter = new VerticalSwitch(appComponent.buildInfo, 0);
    ConsentConfigSwitch consentConfigSetter =
        new ConsentConfigSwitch(appComponent.contextConfig, 0);
    // This setter and the two after it are all built over appComponent.inspectorProvider, each
    // with a different switch class.
    InspectorSwitch inspectorGestureSetter =
        new InspectorSwitch(appComponent.inspectorProvider, 0);
    SessionSwitch testModeSetter = new SessionSwitch(appComponent.inspectorProvider, 0);
    PolicySwitch policyViolationsSetter = new PolicySwitch(appComponent.inspectorProvider, 0);
    // Eight entries are put below; keep the size and the puts in step. optOutProvider is both
    // stored here and kept as its own field.
    MapProviderBuilder settingMap = new MapProviderBuilder(8);
    settingMap.put("setCookie", cookieSetter);
    settingMap.put("setRenderInBrowser", renderInBrowserSetter);
    settingMap.put("contentUrlOptedOutSetting", this.optOutProvider);
    settingMap.put("contentVerticalOptedOutSetting", verticalOptOutSetter);
    settingMap.put("setAppMeasurementConsentConfig", consentConfigSetter);
    settingMap.put("setInspectorGesture", inspectorGestureSetter);
    settingMap.put("setTestMode", testModeSetter);
    settingMap.put("setPolicyViolations", policyViolationsSetter);
    MapProvider settingSetters = settingMap.build();
    // The measurement setters (one entry) and the other setters (eight) go in as separate maps.
    this.flagSetters = new FlagSetters(measurementSetters, settingSetters);
    // Combines four appComponent providers; adRequestProvider is its only consumer in this
    // constructor.
    AdRequestInfoFactory adRequestInfo = new AdRequestInfoFactory(
        appComponent.requestInfoProvider,
        appComponent.adIdProvider,
        appComponent.queryProvider,
        appComponent.timeSourceProvider);
    // Built over measurementProvider. Taken by adRequestProvider, dispatchFactory and
    // cacheHolderProvider.
    this.consentProvider = Caching.wrap(new ConsentSwitch(this.measurementProvider, 0));
    // The scope argument is passed here directly, alongside the consent provider just assigned.
    this.adRequestProvider = Caching.wrap(new AdRequestFactory(
        scope,
        appComponent.mainExecutorProvider,
        adRequestInfo,
        this.consentProvider,
        appComponent.publisherProvider));
    // tokenProvider is also taken by auctionFactory, so the same token source backs both
    // clockProvider and the auction plugin.
    this.tokenProvider = Caching.wrap(
        new TokenSwitch(appComponent.contextConfig, appComponent.platformConfig, 2));
    this.clockProvider = new CacheSwitch(this.tokenProvider);
    // clock may be null. The same clockInstance feeds both urlProvider and clockTask.
    Instance clockInstance = Instance.ofNullable(clock);
    // Needs requestProvider and the nullable clock. pingProvider, dataProvider, loadProvider,
    // clickQueueProvider, fetchProvider and urlFileProvider are all built from it.
    this.urlProvider = Caching.wrap(new UrlSwitch(this.requestProvider, clockInstance, 1));
    this.pingProvider = Caching.wrap(new PingSwitch(this.urlProvider, 0));
    // Along with viewProvider, this provider feeds bannerProvider, mediaProvider and
    // timerProvider.
    this.trackerProvider = Caching.wrap(
        new TrackerSwitch(this.networkProvider, appComponent.executor, 2));
    // Uses the same HttpSwitch class as httpProvider, but over sessionProvider, a time source and
    // platformConfig with 0, so the two are separate bindings.
    this.viewProvider = Caching.wrap(new HttpSwitch(
        this.sessionProvider,
        appComponent.timeSourceProvider,
        appComponent.platformConfig, 0));
    // trackerProvider and viewProvider must already exist here. mediaProvider and timerProvider
    // below take the same three arguments.
    this.bannerProvider = Caching.wrap(
        new BannerSwitch(this.trackerProvider, dispatcher, this.viewProvider, 1));
    // Kept as fields because both are later placed in registryCollections.
    this.logHelper = new LogHelper(requestContext, this.clickProvider);
    this.reporter = new Reporter(scope, 1);
    // Reaches inspectorProvider through this.appComponent, which is the same object as the
    // appComponent argument. batchProvider and assetObserver take the result.
    this.assetProvider = Caching.wrap(new AssetFactory(
        this.appComponent.inspectorProvider, this.helper, this.measurementProvider));
    // Left unwrapped like the other BatchProvider instances, and placed fourth in registryList.
    this.batchProvider = new BatchProvider(this.assetProvider, dispatcher, 1);
    this.viewabilityTracker = new ViewabilityTracker(this.stateProvider);
    this.infoProvider = Caching.wrap(
        new InfoSwitch(this.stateProvider, this.viewabilityTracker, 1));
    // Needs httpProvider and stateProvider; bidManager takes this provider.
    this.remoteProvider = Caching.wrap(
        new RemoteSwitch(this.httpProvider, this.stateProvider, 2));
    VersionSwitch versionSwitch = new VersionSwitch(dispatcher, 1);
    // versionSwitch reaches the graph only through resultSwitch. resultSwitch is the one group
    // passed to addAll in the plugin builder.
    ResultSwitch resultSwitch =
        new ResultSwitch(versionSwitch, this.appComponent.appExecutorProvider, 2);
    this.sinkProvider = Caching.wrap(new SinkSwitch(
        this.appComponent.mainExecutorProvider,
        this.appComponent.platformConfig,
        this.helper, 1));
    // Built over sinkProvider, which must precede it. storageReport, storageLoad,
    // eventQueueSwitch, pingSwitch, dataSwitch and fileProvider all take this provider.
    this.storageProvider = Caching.wrap(
        new RequestSwitch(this.appComponent.mainExecutorProvider, this.sinkProvider, 0));
    this.auctionHelper = new AuctionHelper(this.storageProvider);
    // Combines auctionHelper, storageProvider, tokenProvider and networkProvider; it is the first
    // single entry added to the plugin builder.
    AuctionFactory auctionFactory = new AuctionFactory(
        this.auctionHelper,
        this.appComponent.trackingProvider,
        this.storageProvider,
        this.tokenProvider,
        this.helper,
        this.networkProvider, 0);
    ListenerFactory listenerFactory = new ListenerFactory(
        this.appComponent.listenerProvider,
        this.helper,
        this.appComponent.contextConfig,
        this.appComponent.experimentProvider);
    BridgeSwitch bridgeSwitch =
        new BridgeSwitch(this.appComponent.mainExecutorProvider, this.helper, 0);
    List moduleList = new ArrayList<>(1);
    List moduleCollections = Collections.emptyList();
    moduleList.add(moduleFactory);
    // moduleSet holds the shared moduleFactory. The same set is given to both moduleStore and
    // moduleRules.
    SetProvider moduleSet = new SetProvider(moduleList, moduleCollections);
    StoreSwitch moduleStore =
        new StoreSwitch(dispatcher, this.appComponent.contextConfig, moduleSet, 2);
    UsageFactory usageFactory = new UsageFactory(
        this.appComponent.queueProvider,
        this.appComponent.bufferProvider,
        this.appComponent.diskProvider);
    PayloadSwitch payloadSwitch = new PayloadSwitch(this.stateProvider, dispatcher, 1);
    RuleSwitch moduleRules = new RuleSwitch(moduleSet, 2);
    ContextReader contextReader = new ContextReader(contextHolder);
    InfoSwitch contextInfo = new InfoSwitch(dispatcher, contextReader, 3);
    MonitorFactory monitorFactory = new MonitorFactory(this.appComponent.contextConfig);
    UploadSwitch viewabilityUpload =
        new UploadSwitch(this.viewabilityTracker, this.infoProvider, 3);
    // Uses the same clockInstance as urlProvider, so an absent clock reaches both as the same
    // empty Instance.
    TaskSwitch clockTask = new TaskSwitch(clockInstance, 4);
    LayoutSwitch layoutSwitch = new LayoutSwitch(
        dispatcher,
        this.helper,
        this.appComponent.handlerConfig,
        this.appComponent.platformConfig, 1);
    NotificationSwitch notificationSwitch =
        new NotificationSwitch(dispatcher, this.appComponent.contextConfig, 0);
    // StoreSwitch is built here with a different argument order than moduleStore. storeBatch takes
    // this provider next.
    this.storeProvider = Caching.wrap(new StoreSwitch(
        this.appComponent.storeSourceProvider,
        this.appComponent.contextConfig, dispatcher, 1));
    BatchProvider storeBatch = new BatchProvider(this.storeProvider, dispatcher, 2);
    ModeSwitch modeSwitch = new ModeSwitch(
        dispatcher,
        this.appComponent.contextConfig,
        this.appComponent.handlerConfig, 0);
    ResourceSwitch resourceSwitch =
        new ResourceSwitch(dispatcher, this.appComponent.contextConfig, 1);
    TaskSwitch dispatchTask = new TaskSwitch(dispatcher, 3);
    HostSwitch cacheDirHost = new HostSwitch(
        this.appComponent.cacheDirProvider, dispatcher, this.appComponent.contextConfig, 1);
    ConsentSwitch dispatchConsent = new ConsentSwitch(dispatcher, 1);
    UrlSwitch renderPreferenceUrl =
        new UrlSwitch(dispatcher, this.appComponent.renderPreferenceProvider, 3);
    RequestSwitch experimentRequest =
        new RequestSwitch(dispatcher, this.appComponent.experimentProvider, 4);
    // Takes appComponent.queueProvider; adOptionsFactory is its only consumer here.
    this.videoProvider = Caching.wrap(new VideoSwitch(this.appComponent.queueProvider, 1));
    AdOptionsFactory adOptionsFactory = new AdOptionsFactory(
        this.appComponent.appExecutorProvider,
        moduleFactory,
        this.appComponent.sdkProvider,
        this.stateProvider,
        this.helper,
        this.videoProvider,
        this.appComponent.queueProvider,
        this.appComponent.deviceStateProvider);
    UrlSwitch contextUrl = new UrlSwitch(dispatcher, this.appComponent.contextConfig, 4);
    // playerConfig may be null, so playerValue can receive an empty Instance.
    Instance playerInstance = Instance.ofNullable(playerConfig);
    ValueSwitch playerValue = new ValueSwitch(playerInstance, 1);
    // This BatchProvider pairs idProvider with measurementProvider instead of a dispatcher, unlike
    // the two other BatchProvider instances.
    BatchProvider idBatch = new BatchProvider(this.idProvider, this.measurementProvider, 3);
    TimingSwitch timingSwitch = new TimingSwitch(
        dispatcher, this.appComponent.downloadProvider, this.helper, moduleFactory, 2);
    RequestSwitch inspectorRequest =
        new RequestSwitch(dispatcher, this.appComponent.inspectorProvider, 5);
    GestureFactory gestureFactory = new GestureFactory(
        this.appComponent.appExecutorProvider,
        moduleFactory,
        this.stateProvider,
        this.helper,
        this.appComponent.applicationInstance);
    FetchSwitch helperFetch = new FetchSwitch(dispatcher, this.helper, 1);
    QueueSwitch queueSwitch = new QueueSwitch(
        this.appComponent.contextConfig,
        this.appComponent.experimentProvider,
        this.appComponent.appExecutorProvider,
        dispatcher, 1);
    WebSwitch webSwitch =
        new WebSwitch(dispatcher, this.helper, this.appComponent.webProvider, 1);
    ValueSwitch contextValue = new ValueSwitch(this.appComponent.contextConfig, 0);
    AttributeSwitch attributeSwitch =
        new AttributeSwitch(this.appComponent.contextConfig, dispatcher, this.helper, 2);
    // Sized as 35 single entries and 1 group. The adds below are exactly 35, and addAll is called
    // once. Change these numbers together with the calls.
    SetProviderBuilder pluginBuilder = new SetProviderBuilder(35, 1);
    pluginBuilder.addAll(resultSwitch);
    pluginBuilder.add(auctionFactory);
    pluginBuilder.add(listenerFactory);
    pluginBuilder.add(bridgeSwitch);
    pluginBuilder.add(moduleStore);
    pluginBuilder.add(usageFactory);
    pluginBuilder.add(payloadSwitch);
    pluginBuilder.add(moduleRules);
    pluginBuilder.add(contextInfo);
    pluginBuilder.add(monitorFactory);
    pluginBuilder.add(viewabilityUpload);
    pluginBuilder.add(clockTask);
    pluginBuilder.add(layoutSwitch);
    pluginBuilder.add(notificationSwitch);
    pluginBuilder.add(storeBatch);
    pluginBuilder.add(modeSwitch);
    pluginBuilder.add(this.appComponent.listenerProvider);
    pluginBuilder.add(resourceSwitch);
    pluginBuilder.add(this.appComponent.extraPluginProvider);
    pluginBuilder.add(dispatchTask);
    pluginBuilder.add(cacheDirHost);
    pluginBuilder.add(dispatchConsent);
    pluginBuilder.add(renderPreferenceUrl);
    pluginBuilder.add(experimentRequest);
    pluginBuilder.add(adOptionsFactory);
    pluginBuilder.add(contextUrl);
    pluginBuilder.add(playerValue);
    pluginBuilder.add(idBatch);
    pluginBuilder.add(timingSwitch);
    pluginBuilder.add(inspectorRequest);
    pluginBuilder.add(gestureFactory);
    pluginBuilder.add(helperFetch);
    pluginBuilder.add(queueSwitch);
    pluginBuilder.add(webSwitch);
    pluginBuilder.add(contextValue);
    pluginBuilder.add(attributeSwitch);
    SetProvider plugins = pluginBuilder.build();
    // Bundles the built plugin set with configProvider and two appComponent values. Only
    // bidManager takes it.
    ComponentFactory componentFactory = new ComponentFactory(
        this.appComponent.contextConfig,
        plugins,
        this.configProvider,
        this.appComponent.queryProvider);
    // bidManager needs componentFactory and, through it, every plugin above. adapterFactory needs
    // bidManager, so adapterProvider, workerProvider and keepAliveProvider must all come after
    // this line.
    this.bidManager = new BidManager(
        this.httpProvider,
        this.appComponent.handlerConfig,
        this.viewabilityTracker,
        this.timerHelper,
        this.infoProvider,
        this.remoteProvider,
        this.appComponent.buildInfo,
        this.idProvider,
        componentFactory,
        this.helper);
    // Takes bidManager, so it must follow that assignment. The UrlSwitch built from it becomes
    // adapterProvider.
    AdapterFactory adapterFactory = new AdapterFactory(
        this.appComponent.contextConfig,
        this.bidManager,
        this.executorProvider,
        this.deviceInfo,
        this.appComponent.buildInfo);
    this.adapterProvider =
        Caching.wrap(new UrlSwitch(adapterFactory, this.appComponent.buildInfo, 2));
    // workerProvider is the last entry of registryList, so adapterRegistry depends on bidManager
    // through this chain.
    this.workerProvider = Caching.wrap(new WorkerSwitch(this.adapterProvider, dispatcher, 1));
    // Pre-sized to the final counts: five single entries (clockProvider, pingProvider,
    // bannerProvider, batchProvider, workerProvider) and two in registryCollections (logHelper,
    // reporter).
    List registryList = new ArrayList<>(5);
    List registryCollections = new ArrayList<>(2);
    registryList.add(this.clockProvider);
    registryList.add(this.pingProvider);
    registryList.add(this.bannerProvider);
    registryCollections.add(this.logHelper);
    registryCollections.add(this.reporter);
    registryList.add(this.batchProvider);
    registryList.add(this.workerProvider);
    SetProvider registrySet = new SetProvider(registryList, registryCollections);
    // Assembled from scope and the set just built; getBidRegistry later casts what this provider
    // yields.
    this.adapterRegistry = Caching.wrap(new RegistrySwitch(scope, registrySet, 0));
    // Reads the contextHolder argument. metricProvider is its only consumer.
    BackgroundReader backgroundReader = new BackgroundReader(contextHolder);
    this.defaultSessionProvider = Caching.wrap(RequestDefaults.SESSION);
    // Takes adRequestProvider, auctionHelper and stateProvider, among others, so all three must
    // already be assigned.
    this.metricProvider = Caching.wrap(new MetricFactory(
        this.adRequestProvider,
        this.appComponent.handlerConfig,
        this.auctionHelper,
        this.appComponent.trackingProvider,
        this.stateProvider,
        backgroundReader,
        this.defaultSessionProvider,
        this.appComponent.mainExecutorProvider,
        this.appComponent.storeSourceProvider));
    // Instance.of rather than ofNullable, because selfComponent is never null here.
    // appOpenRenderer holds this reference while the fields below it are still unassigned.
    Instance selfInstance = Instance.of(this.selfComponent);
    // Uses appComponent.adSwitch, a member of the app component, not this.adSwitch, which is still
    // unassigned at this point.
    this.systemProvider = Caching.wrap(new SystemSwitch(
        this.appComponent.contextConfig,
        this.appComponent.appExecutorProvider,
        this.appComponent.adSwitch,
        this.configProvider, 0));
    KeySwitch serviceKeys = new KeySwitch(this.appComponent.serviceConfig, 0);
    // Likewise takes appComponent.markerSwitch rather than this class's markerSwitch field, which
    // is assigned only at the end.
    this.transportProvider = Caching.wrap(new TransportFactory(
        this.stateProvider,
        this.appComponent.storeSourceProvider,
        this.systemProvider,
        this.appComponent.handlerConfig,
        this.appComponent.markerSwitch,
        this.requestProvider,
        serviceKeys));
    // Receives selfInstance together with transportProvider. It is registered as the one renderer
    // entry below.
    FirstPartyRendererFactory appOpenRenderer = new FirstPartyRendererFactory(
        selfInstance,
        this.stateProvider,
        this.appComponent.moduleSourceProvider,
        this.transportProvider);
    MapProviderBuilder rendererMap = new MapProviderBuilder(1);
    // The only renderer entry, registered under this string key; the map is sized for one.
    rendererMap.put("FirstPartyRendererAppOpen", appOpenRenderer);
    MapProvider renderers = rendererMap.build();
    this.rendererMapProvider = Caching.wrap(new InspectorSwitch(renderers, 1));
    // Gathers many bindings built so far, such as adapterRegistry, metricProvider and
    // rendererMapProvider. Its only consumer is cacheHolderProvider.
    DispatchFactory dispatchFactory = new DispatchFactory(
        this.appComponent.contextConfig,
        this.httpProvider,
        this.adRequestProvider,
        this.adapterRegistry,
        this.metricProvider,
        this.appComponent.publisherProvider,
        this.rendererMapProvider,
        this.appComponent.appExecutorProvider,
        this.consentProvider,
        this.configProvider);
    // The crashlytics argument is used here and in storageLoad, eventQueueSwitch and dataSwitch.
    ReportSwitch storageReport = new ReportSwitch(crashlytics, this.storageProvider);
    this.dataProvider = Caching.wrap(new DataSwitch(this.urlProvider, dispatcher, 1));
    List moduleSwitchList = new ArrayList<>(2);
    List moduleSwitchCollections = Collections.emptyList();
    moduleSwitchList.add(storageReport);
    moduleSwitchList.add(this.dataProvider);
    SetProvider moduleSwitchSet = new SetProvider(moduleSwitchList, moduleSwitchCollections);
    // Built over storageReport and dataProvider, in that list order; cacheHolderProvider takes it.
    this.moduleProvider = Caching.wrap(new InspectorSwitch(moduleSwitchSet, 2));
    // Always empty. CacheStoreSwitch receives it in the slot where an Instance is expected.
    Instance emptyInstance = Instance.ofNullable(null);
    QueryFactory queryFactory = new QueryFactory(this.appComponent.contextConfig);
    DecoderFactory decoderFactory = new DecoderFactory(this.appComponent.locationConfig);
    // queryBuilder is shared by encoderFactory and sizeFactory. decoderFactory is shared by this
    // builder and webViewFactory.
    QueryBuilderFactory queryBuilder = new QueryBuilderFactory(
        this.appComponent.contextConfig,
        this.appComponent.moduleSourceProvider,
        this.appComponent.keyConfig,
        decoderFactory,
        this.appComponent.mediaSourceProvider,
        this.appComponent.settings);
    EncoderFactory encoderFactory = new EncoderFactory(
        queryFactory,
        queryBuilder,
        this.appComponent.settings,
        this.appComponent.contextConfig,
        this.appComponent.handlerConfig);
    WindowFactory windowFactory = new WindowFactory(this.stateProvider);
    SizeFactory sizeFactory = new SizeFactory(windowFactory, queryBuilder);
    EngineFactory engineFactory = new EngineFactory(
        this.appComponent.contextConfig,
        this.helper,
        sizeFactory,
        this.appComponent.appExecutorProvider,
        this.executorProvider,
        this.configProvider);
    // The engine set holds engineFactory alone; widgetFactory takes it.
    ProviderSetBuilder engineSetBuilder = new ProviderSetBuilder();
    engineSetBuilder.add(engineFactory);
    ProviderSet engineSet = engineSetBuilder.build();
    // Both this and loadProvider are LoadSwitch instances, but built from different sources, and
    // both land in loaderList.
    LoadSwitch storageLoad = new LoadSwitch(crashlytics, this.storageProvider);
    this.loadProvider = Caching.wrap(new LoadSwitch(this.urlProvider, dispatcher, 2));
    this.scheduler = Caching.wrap(new SchedulerFactory(
        this.appComponent.contextConfig,
        this.helper,
        this.appComponent.handlerConfig,
        this.appComponent.buildInfo,
        this.appComponent.bufferProvider,
        this.appComponent.settings));
    // The appInfo argument is used only here, joined with the scheduler assigned just above.
    this.rewardProvider = Caching.wrap(new RewardSwitch(appInfo, this.scheduler));
    // Takes the same three arguments as bannerProvider and timerProvider, in the same order.
    this.mediaProvider = Caching.wrap(
        new StoreSwitch(this.trackerProvider, dispatcher, this.viewProvider, 0));
    HistorySwitch clickHistory = new HistorySwitch(requestContext, this.clickProvider);
    ConsentSwitch scopeConsent = new ConsentSwitch(scope, 2);
    ObserverSwitch assetObserver = new ObserverSwitch(this.assetProvider, dispatcher, 3);
    TransferFactory transferFactory = new TransferFactory(
        this.appComponent.contextConfig, this.appComponent.cacheDirProvider);
    // Last of the six loaders. Its transferFactory takes appComponent.cacheDirProvider, as
    // cacheDirHost does.
    this.uploadProvider = Caching.wrap(new UploadSwitch(transferFactory, dispatcher, 2));
    // Six loaders and two entries in loaderCollections, matching the interleaved adds below.
    List loaderList = new ArrayList<>(6);
    List loaderCollections = new ArrayList<>(2);
    loaderList.add(storageLoad);
    loaderList.add(this.loadProvider);
    loaderList.add(this.rewardProvider);
    loaderList.add(this.mediaProvider);
    loaderCollections.add(clickHistory);
    loaderCollections.add(scopeConsent);
    loaderList.add(assetObserver);
    loaderList.add(this.uploadProvider);
    SetProvider loaderSet = new SetProvider(loaderList, loaderCollections);
    // The loader set flows into receiverFactory and then widgetFactory, which cacheHolderProvider
    // takes.
    ReceiverFactory receiverFactory = new ReceiverFactory(loaderSet);
    WidgetFactory widgetFactory = new WidgetFactory(engineSet, receiverFactory);
    CallbackFactory callbackFactory = new CallbackFactory(
        this.appComponent.contextConfig, this.appComponent.appExecutorProvider);
    OverlayFactory overlayFactory = new OverlayFactory(callbackFactory);
    // Chain callbackFactory, overlayFactory, tapFactory; the tap factory also takes httpProvider.
    TapFactory tapFactory = new TapFactory(overlayFactory, this.httpProvider);
    ActionFactory actionFactory = new ActionFactory(
        this.appComponent.contextConfig, this.appComponent.appExecutorProvider);
    WebViewFactory webViewFactory = new WebViewFactory(
        this.appComponent.contextConfig,
        this.appComponent.extraConfig,
        this.appComponent.outputConfig,
        decoderFactory);
    InteractionFactory interactionFactory =
        new InteractionFactory(actionFactory, webViewFactory);
    // Built from interactionFactory, which wraps actionFactory and webViewFactory; it is the last
    // factory handed to CacheStoreSwitch.
    ActivityFactory activityFactory = new ActivityFactory(
        interactionFactory,
        this.httpProvider,
        this.helper,
        this.appComponent.handlerConfig,
        this.appComponent.settings,
        this.configProvider,
        this.appComponent.contextConfig);
    // Built near the end because it takes eventProvider, flagSetters, dispatchFactory,
    // moduleProvider, bidManager and the widget, tap and activity factories, all assigned above.
    // getCacheStore reads from it.
    this.cacheHolderProvider = Caching.wrap(new CacheStoreSwitch(
        this.eventProvider,
        this.helper,
        this.httpProvider,
        this.flagSetters,
        dispatchFactory,
        this.moduleProvider,
        emptyInstance,
        encoderFactory,
        this.bidManager,
        dispatcher,
        widgetFactory,
        this.consentProvider,
        tapFactory,
        activityFactory, 1));
    // From here to the end each field is assigned directly from constructor arguments or bindings
    // built above. None of these lines depends on another line in this block.
    this.idSwitch = new IdSwitch(requestContext, this.clickProvider, 2);
    this.renderSwitch = new RenderSwitch(scope, 2);
    this.eventQueueSwitch = new EventQueueSwitch(crashlytics, this.storageProvider, 1);
    this.impressionFactory = new ImpressionFactory(this.clickProvider);
    this.beaconSwitch = new BeaconSwitch(scope, 1);
    this.pingSwitch = new PingSwitch(this.storageProvider);
    // Built over urlProvider, like fetchProvider and urlFileProvider below.
    this.clickQueueProvider = Caching.wrap(new ClickQueueSwitch(this.urlProvider, 0));
    this.httpSwitch = new HttpSwitch(requestContext, this.clickProvider);
    this.rewardedSwitch = new RewardedSwitch(scope, 0);
    this.dataSwitch = new DataSwitch(crashlytics, this.storageProvider);
    this.fetchProvider = Caching.wrap(new FetchSwitch(this.urlProvider, dispatcher, 0));
    this.hostSwitch = new HostSwitch(requestContext, this.clickProvider);
    this.adSwitch = new AdSwitch(scope, 1);
    this.ruleSwitch = new RuleSwitch(scope, 3);
    this.jobSwitch = new JobSwitch(scope, 1);
    this.updateFactory = new UpdateFactory(scope);
    this.fileProvider = Caching.wrap(new FileSwitch(this.storageProvider));
    this.urlFileProvider = Caching.wrap(new FileSwitch(this.urlProvider, 0));
    this.timerProvider = Caching.wrap(
        new TimerSwitch(this.trackerProvider, dispatcher, this.viewProvider, 0));
    this.journalFactory = new JournalFactory(this.clickProvider);
    this.commandSwitch = new CommandSwitch(scope, 1);
    this.regionSwitch = new RegionSwitch(scope, 1);
    // Takes adapterProvider, so it must follow the adapter chain built after bidManager.
    this.keepAliveProvider =
        Caching.wrap(new KeepAliveSwitch(this.adapterProvider, dispatcher, 2));
    this.errorSwitch = new ErrorSwitch(scope, 2);
    InterstitialSwitch interstitialSwitch =
        new InterstitialSwitch(requestContext, this.clickProvider);
    // tuningFactory and interstitialSwitch become the two entries of exposureCollections below.
    TuningFactory tuningFactory = new TuningFactory(scope);
    // Here the single-entry list is the empty immutable one, so both contributions go into
    // exposureCollections. The same holds for showList below.
    List exposureList = Collections.emptyList();
    List exposureCollections = new ArrayList<>(2);
    exposureCollections.add(interstitialSwitch);
    exposureCollections.add(tuningFactory);
    SetProvider exposureSet = new SetProvider(exposureList, exposureCollections);
    this.exposureProvider = Caching.wrap(new ExposureSwitch(exposureSet, 0));
    this.providerSwitch = new ProviderSwitch(scope, 2);
    this.preferenceFactory = new PreferenceFactory();
    this.markerSwitch = new MarkerSwitch(scope, 2);
    ShowSwitch showSwitch = new ShowSwitch(scope, 0);
    List showList = Collections.emptyList();
    List showCollections = new ArrayList<>(1);
    showCollections.add(showSwitch);
    SetProvider showSet = new SetProvider(showList, showCollections);
    // CookieSwitch is used a third time here, over showSet. The other two instances are the setter
    // over stateProvider and the cookieSwitch field over scope.
    this.showProvider = Caching.wrap(new CookieSwitch(showSet, 2));
    this.keySwitch = new KeySwitch(scope, 2);
    this.cookieSwitch = new CookieSwitch(scope, 3);
  }

  /**
   * selfComponent is the same object as this, set by its field initializer. Every session
   * therefore shares one AuctionComponent.
   */
  @Override
  public final SessionComponent newSession(AdContext context, Auction auction) {
    // Each call makes a new SessionComponent. The session receives this component and appComponent
    // together with its own context and auction.
    return new SessionComponent(appComponent, selfComponent, context, auction);
  }

  /**
   * The provider is reached on every call. What comes back depends on the CacheStoreSwitch that
   * was built once in the constructor.
   */
  @Override
  public final CacheStore getCacheStore() {
    // The cast assumes the provider yields a CacheStore; any other type fails here with
    // ClassCastException.
    return (CacheStore) cacheHolderProvider.get();
  }

  /**
   * Reads the adapterRegistry provider built from scope and registrySet.
   */
  @Override
  public final BidRegistry getBidRegistry() {
    // The cast assumes adapterRegistry yields a BidRegistry; any other type fails here with
    // ClassCastException.
    return (BidRegistry) adapterRegistry.get();
  }

  @Override
  public final Settings getSettings() {
    // Read from scope on every call, so a replaced settings reference is seen without rebuilding
    // the component.
    return scope.settings;
  }

  /**
   * No caching of the session here. Each call observes the holder's field at that moment, and a
   * null value is passed to Checks.notNull.
   */
  @Override
  public final Session getCurrentSession() {
    // Read on every call, so a session set on contextHolder after construction is returned.
    // Checks.notNull is applied before it goes out.
    Session session = contextHolder.session;
    Checks.notNull(session);
    return session;
  }

  /**
   * Reads the provider built first in the constructor, independent of the getSettings path.
   */
  @Override
  public final NetworkClient getNetworkClient() {
    // configProvider is built from appComponent.settings. Its result is cast to NetworkClient, so
    // any other type fails here with ClassCastException.
    return (NetworkClient) configProvider.get();
  }
}
