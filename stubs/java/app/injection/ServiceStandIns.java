/* Stand-ins for the ads SDK's internal dependency graph that app/injection uses (not served by any registry here); a type only constructed and passed on takes what it is given. */
package app.injection;

class AdEventType {
    AdEventType(Object... a) { }
    static Object APP_OPEN;
    int value;
}
class AdRuntime {
    AdRuntime(Object... a) { }
    Object config;
    Object label;
    Object state;
    <T> T snapshot(Object... a) { return null; }
}
class AdWrapperModule {
    AdWrapperModule(Object... a) { }
    WrapperConfig config;
    WrapperInfo info;
    <T> T listenersFor(Object... a) { return null; }
}
class AeadCipher {
    AeadCipher(Object... a) { }
    <T> T encrypt(Object... a) { return null; }
}
class AppContext {
    AppContext(Object... a) { }
    Object details;
    Object label;
    Object requestConfig;
    <T> T summary(Object... a) { return null; }
}
class AppContextModule {
    AppContextModule(Object... a) { }
    AppContext context;
}
class AudioEventDispatcher {
    AudioEventDispatcher(Object... a) { }
    AudioEventListener listener;
}
class AudioSignalSource {
    AudioSignalSource(Object... a) { }
    Context context;
}
class Base64HashWriter {
    Base64HashWriter(Object... a) { }
    Object outputStream;
    <T> T toString(Object... a) { return null; }
}
class BundleSignal implements ParamsWriter {
    final android.os.Bundle bundle;
    final int kind;
    BundleSignal(android.os.Bundle bundle, int kind) { this.bundle = bundle; this.kind = kind; }
    @Override
    public void writeTo(Object target) { ((android.os.Bundle) target).putAll(bundle); }
}
class BundleSignalSource {
    BundleSignalSource(Object... a) { }
    android.os.Bundle bundle;
}
class CacheGmsClient {
    CacheGmsClient(Object... a) { }
    Object getService() throws android.os.DeadObjectException { return null; }
}
class CacheServiceClient {
    CacheServiceClient(Object... a) { }
    CacheGmsClient gmsClient;
    Object lock;
    Object service;
    static <T> T onServiceDead(Object... a) { return null; }
}
class ClientSetup {
    ClientSetup(Object... a) { }
    static <T> T forContext(Object... a) { return null; }
    <T> T setAdapterCreator(Object... a) { return null; }
    <T> T versionInfo(Object... a) { return null; }
}
class Component {
    Component(Object... a) { }
    java.util.concurrent.Executor getExecutor(Object... a) { return null; }
}
class ComponentHost extends HostBase {
    ComponentHost(Object... a) { }
    <T> T listenersFor(Object... a) { return null; }
}
class ComponentOptions {
    ComponentOptions(Object... a) { }
    int mode;
}
class ContentSignal {
    ContentSignal(Object... a) { }
    String altSignature;
    Object lock;
    int position;
    boolean positionOnly;
    int positionWeight;
    int score;
    String signature;
    int textLength;
    int textWeight;
    <T> T equals(Object... a) { return null; }
}
class Context {
    Context(Object... a) { }
    <T> T getSystemService(Object... a) { return null; }
}
class ContextHolder {
    ContextHolder(Object... a) { }
    Session session;
}
class ContextModule {
    ContextModule(Object... a) { }
    Object appContext;
    Object contextRef;
    Object contextSource;
    Object versionInfo;
}
class ContextProvider {
    ContextProvider(Object... a) { }
    <T> T getContext(Object... a) { return null; }
}
class DeferredSource {
    DeferredSource(Object... a) { }
    Object delegate;
    <T> T zzb(Object... a) { return null; }
}
class DemPrimitive {
    DemPrimitive(Object... a) { }
    Object aead;
    Object deterministicAead;
}
interface DependencyProvider { default <T> T get(Object... a) { return null; } }
class DeterministicAeadCipher {
    DeterministicAeadCipher(Object... a) { }
    <T> T encryptDeterministically(Object... a) { return null; }
}
class DispatchTaskFactory {
    DispatchTaskFactory(Object... a) { }
    <T> T get(Object... a) { return null; }
}
class EntrySetBuilder {
    EntrySetBuilder(Object... a) { }
    <T> T add(Object... a) { return null; }
    <T> T addAll(Object... a) { return null; }
    <T> T build(Object... a) { return null; }
}
class EventDispatcher {
    EventDispatcher(Object... a) { }
    Executor executor;
    static boolean shouldHandle(Object... a) { return false; }
}
class Executor {
    Executor(Object... a) { }
    <T> T execute(Object... a) { return null; }
}
class FixedSetBuilder {
    FixedSetBuilder(Object... a) { }
    <T> T add(Object... a) { return null; }
    <T> T addAll(Object... a) { return null; }
    <T> T build(Object... a) { return null; }
}
class HashDigester {
    HashDigester(Object... a) { }
    <T> T digest(Object... a) { return null; }
}
class HashEntry {
    HashEntry(Object... a) { }
    Object text;
}
class HostBase {
    HostBase(Object... a) { }
    HostInfo info;
    HostModule module;
}
class ImmutableBytes {
    ImmutableBytes(Object... a) { }
    byte[] bytes;
    static <T> T concat(Object... a) { return null; }
    static <T> T copyFrom(Object... a) { return null; }
}
class ImmutableListenerSetBuilder {
    ImmutableListenerSetBuilder(Object... a) { }
    <T> T add(Object... a) { return null; }
    <T> T addAll(Object... a) { return null; }
    <T> T build(Object... a) { return null; }
}
interface InstanceProvider {
    static <T> T of(Object... a) { return null; }
    default <T> T zzb(Object... a) { return null; }
}
interface InstanceSource {
    default <T> T get(Object... a) { return null; }
    default <T> T zzb(Object... a) { return null; }
}
class JsonConfigSignalSource {
    JsonConfigSignalSource(Object... a) { }
    Object requestData;
    static <T> T buildBundle(Object... a) { return null; }
}
class ListenerHolder {
    ListenerHolder(Object... a) { }
    Object listener;
}
class ListenerMap {
    int size;
    private final java.util.ArrayList<Object> keys = new java.util.ArrayList<>();
    private final java.util.ArrayList<Object> values = new java.util.ArrayList<>();
    boolean isEmpty() { return size == 0; }
    Object keyAt(int index) { return keys.get(index); }
    Object valueAt(int index) { return values.get(index); }
    void put(Object key, Object value) {
        int index = keys.indexOf(key);
        if (index >= 0) { values.set(index, value); return; }
        keys.add(key); values.add(value); size++;
    }
}
class ListenerRegistry {
    ListenerRegistry(Object... a) { }
    Object appInstallListener;
    Object bannerListener;
    ListenerMap clickListeners;
    Object contentListener;
    Object otherFormatListener;
    ListenerMap templateListeners;
    Object unifiedListener;
    <T> T getClass(Object... a) { return null; }
}
class ListenerSnapshot {
    ListenerSnapshot(Object... a) { }
    Object appInstallListener;
    Object contentListener;
    Object otherFormatListener;
    ListenerMap templateListeners;
    Object unifiedListener;
}
class LoadFailureListener {
    LoadFailureListener(Object... a) { }
    <T> T onAdFailedToLoad(Object... a) { return null; }
}
class LoadFailureSource {
    LoadFailureSource(Object... a) { }
    LoadState loadState;
}
class LoadState {
    LoadState(Object... a) { }
    LoadFailureListener failureListener;
}
class MapProviderBuilder {
    MapProviderBuilder(Object... a) { }
    <T> T build(Object... a) { return null; }
    <T> T put(Object... a) { return null; }
}
interface MapSource extends ValueSource { default <T> T get(Object... a) { return null; } }
class OfflineSettingsStore {
    OfflineSettingsStore(Object... a) { }
    <T> T submit(Object... a) { return null; }
}
class OrderedEvent {
    OrderedEvent(Object... a) { }
    int priority;
    long sequence;
}
class ParentComponentImpl {
    ParentComponentImpl(Object... a) { }
    Object adPipelineExtraListener;
    Object adPipelineExtraListeners;
    Object adPipelineListener;
    Object adPipelineListeners;
    Object adRegistryExtraListener;
    Object adRegistryExtraListeners;
    Object adRegistryListener;
    Object adRegistryListeners;
    Object adSlotExtraListener;
    Object adSlotExtraListeners;
    Object adSlotListener;
    Object adSlotListeners;
    ValueProvider bufferSource;
    Object clickListeners;
    Object configEndListener;
    Object configEndListeners;
    Object configErrorListener;
    Object configListener;
    Object configListeners;
    ValueProvider configSource;
    Object configStartListener;
    Object configStartListeners;
    Object consentListeners;
    Object consentPipelineListeners;
    ValueProvider contextProvider;
    Object eventHandlerListeners;
    ValueProvider eventSource;
    ValueProvider labelSource;
    ValueProvider listenerSource;
    Object logListeners;
    Object metricsListeners;
    ValueProvider outputSource;
    ValueProvider parentEvents;
    RequestDataModule requestData;
    ValueProvider routerConfig;
    ValueProvider routerState;
    Object sessionBuilderListeners;
    Object sessionExtraListeners;
    Object sessionListeners;
    Object sessionStoreListeners;
    ParentSettings settings;
}
class PlaybackAnalytics {
    PlaybackAnalytics(Object... a) { }
    <T> T readingPeriodEventTime(Object... a) { return null; }
    <T> T sendEvent(Object... a) { return null; }
}
class PlaybackPlayer {
    PlaybackPlayer(Object... a) { }
    PlaybackAnalytics analytics;
}
class PlayerComponentListener {
    PlayerComponentListener(Object... a) { }
    PlaybackPlayer player;
}
interface Provider { default <T> T get(Object... a) { return null; } }
class ProviderGroupBuilder {
    ProviderGroupBuilder(Object... a) { }
    <T> T add(Object... a) { return null; }
    <T> T build(Object... a) { return null; }
}
class ProviderMapBuilder {
    ProviderMapBuilder(Object... a) { }
    <T> T build(Object... a) { return null; }
    <T> T put(Object... a) { return null; }
    <T> T putProvider(Object... a) { return null; }
}
class ProviderSetBuilder {
    ProviderSetBuilder(Object... a) { }
    <T> T add(Object... a) { return null; }
    <T> T addCollectionProvider(Object... a) { return null; }
    <T> T addProvider(Object... a) { return null; }
    <T> T build(Object... a) { return null; }
}
class RawStringArrayList {
    RawStringArrayList(Object... a) { }
    <T> T get(Object... a) { return null; }
}
class RecipientKem {
    RecipientKem(Object... a) { }
    Object publicKey;
}
class RequestComponent {
    RequestComponent(Object... a) { }
    Object analyticsCallbacks;
    Object analyticsHandlers;
    Object analyticsListeners;
    Object analyticsObservers;
    Object appEventListeners;
    BuildSettings buildSettings;
    Object clickCallbacks;
    Object clickHandlers;
    Object clickListeners;
    Object clickObservers;
    ValueProvider clickTracker;
    ValueProvider context;
    Object errorListeners;
    Object eventCallbacks;
    Object impressionListeners;
    ValueProvider layoutConfig;
    Object lifecycleCallbacks;
    Object lifecycleListeners;
    Object lifecycleObservers;
    Object loadCallbacks;
    Object loadHandlers;
    Object loadHooks;
    Object loadListeners;
    Object loadObservers;
    Object loadReceivers;
    ValueProvider loadTracker;
    Object loadWatchers;
    Object mediaListeners;
    ValueProvider metadataDispatcher;
    ValueProvider renderConfig;
    Object renderListeners;
    ValueProvider requestInfo;
    Object revenueListeners;
    Object settingsListeners;
    Object settingsObservers;
    SharedModule sharedModule;
    ValueProvider tokenStore;
    ValueProvider versionName;
    ValueProvider viewOptions;
    Object visibilityListeners;
}
class RequestConfig {
    RequestConfig(Object... a) { }
    Object adManagerViewOptions;
    Object adSettings;
    Object adSize;
    Object adTypes;
    Object adUnitId;
    Object customOptions;
    Object manualImpressionsEnabled;
    Object nativeOptions;
    Object publisherListener;
    Object publisherViewOptions;
    Object requestContext;
    Object requestKey;
    Object templateIds;
    Object timer;
    Object videoOptions;
    <T> T getOptions(Object... a) { return null; }
}
class RequestDataModule {
    RequestDataModule(Object... a) { }
    Object baseListeners;
    RequestInfo requestInfo;
}
class RequestRunner {
    RequestRunner(Object... a) { }
    Component component;
}
class RootComponent {
    RootComponent(Object... a) { }
    Object adapterRegistryProvider;
    Object alarmProvider;
    Object applicationModule;
    Object browserProvider;
    Object cacheManagerProvider;
    Object clockModule;
    Object contextInstance;
    Object contextModule;
    Object debugSettingsProvider;
    Object deviceInfoProvider;
    Object diskProvider;
    Object displayProvider;
    Object eventBusProvider;
    Object executorModule;
    Object executorProvider;
    Object flagsProvider;
    Object httpClientProvider;
    Object locationProvider;
    Object loggerProvider;
    Object measurementModule;
    Object networkMonitorProvider;
    Object preferencesProvider;
    Object randomProvider;
    Object reporterProvider;
    Object scheduledExecutorProvider;
    Object sensorProvider;
    Object settingsProvider;
    Object sharedPrefsProvider;
    Object threadPoolProvider;
    Object uiExecutorProvider;
    Object versionProvider;
    static <T> T adapterRegistryOf(Object... a) { return null; }
    static <T> T alarmSourceOf(Object... a) { return null; }
    static <T> T appSignalsOf(Object... a) { return null; }
    static <T> T applicationModuleOf(Object... a) { return null; }
    static <T> T clockSourceOf(Object... a) { return null; }
    static <T> T contextInstanceOf(Object... a) { return null; }
    static <T> T contextModuleOf(Object... a) { return null; }
    static <T> T deviceSignalsOf(Object... a) { return null; }
    static <T> T eventBusOf(Object... a) { return null; }
    static <T> T executorModuleOf(Object... a) { return null; }
    static <T> T fileFactoryOf(Object... a) { return null; }
    static <T> T historySourceOf(Object... a) { return null; }
    static <T> T keyModuleOf(Object... a) { return null; }
    static <T> T layoutModuleOf(Object... a) { return null; }
    static <T> T listenerSourceOf(Object... a) { return null; }
    static <T> T mediationAdapterSourceOf(Object... a) { return null; }
    static <T> T nativeSourceOf(Object... a) { return null; }
    static <T> T permissionFactoryOf(Object... a) { return null; }
    static <T> T preferencesModuleOf(Object... a) { return null; }
    static <T> T requestModuleOf(Object... a) { return null; }
    static <T> T rtbAdapterSourceOf(Object... a) { return null; }
    static <T> T settingsOf(Object... a) { return null; }
    static <T> T timeSourceOf(Object... a) { return null; }
    static <T> T trackerSourceOf(Object... a) { return null; }
    static <T> T uiThreadOf(Object... a) { return null; }
    static <T> T viewModuleOf(Object... a) { return null; }
    static <T> T webViewFactoryOf(Object... a) { return null; }
}
class Scope {
    Scope(Object... a) { }
    Settings settings;
}
class SetProviderBuilder {
    SetProviderBuilder(Object... a) { }
    <T> T add(Object... a) { return null; }
    <T> T addAll(Object... a) { return null; }
    <T> T build(Object... a) { return null; }
}
class SettingsStore {
    SettingsStore(Object... a) { }
    Object baseEntries;
    RequestOptions options;
    Settings settings;
}
class SharedModule {
    SharedModule(Object... a) { }
    Object eventListeners;
    Tracker tracker;
}
class SignalModule {
    SignalModule(Object... a) { }
    SignalConfig config;
}
class StandaloneParameterSource {
    StandaloneParameterSource(Object... a) { }
    StreamParameters parameters;
    <T> T setParameters(Object... a) { return null; }
}
class StatusNotifier {
    StatusNotifier(Object... a) { }
    <T> T notifyStatus(Object... a) { return null; }
}
class SymmetricDemHelper {
    SymmetricDemHelper(Object... a) { }
    BaseMessage aeadKeyTemplate;
    int cipherKeySize;
    CipherMacKey cipherMacKeyTemplate;
    BaseMessage deterministicKeyTemplate;
    String keyTypeUrl;
    int symmetricKeySize;
}
class TokenErrorReporter {
    TokenErrorReporter(Object... a) { }
    <T> T report(Object... a) { return null; }
}
class TrustlessTokenSource {
    TrustlessTokenSource(Object... a) { }
    TokenErrorReporter errorReporter;
}
class ValueHolder {
    ValueHolder(Object... a) { }
    Object value;
}
interface ValueProvider extends DependencyProvider, InstanceProvider, InstanceSource, ValueSource, Provider {
    default <T> T get(Object... a) { return null; }
    default <T> T zzb(Object... a) { return null; }
}
interface ValueSource {
    static <T> T of(Object... a) { return null; }
    static <T> T ofNullable(Object... a) { return null; }
    default <T> T get(Object... a) { return null; }
}
class VideoCommandSource {
    VideoCommandSource(Object... a) { }
    VideoCommandTarget target;
}
class VideoCommandTarget {
    VideoCommandTarget(Object... a) { }
    <T> T dispatchEvent(Object... a) { return null; }
}
class ViewModule {
    ViewModule(Object... a) { }
    ViewRenderer renderer;
    ViewConfig viewConfig;
    <T> T createListeners(Object... a) { return null; }
}
