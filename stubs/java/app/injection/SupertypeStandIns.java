/* Stand-ins for the ads SDK's internal dependency graph that app/injection uses (not served by any registry here); a type only constructed and passed on takes what it is given. */
package app.injection;

class AbstractSyncComponent {
    AbstractSyncComponent(Object... a) { }
    public SyncCoordinator getSyncCoordinator() { return null; }
    public MediaRepository getMediaRepository() { return null; }
    public SettingsStore getSettingsStore() { return null; }
    public NetworkClient getNetworkClient() { return null; }
    public EventSink buildEventSink() { return null; }
    public RuntimeState getRuntimeState() { return null; }
}
class AdComponentBase { AdComponentBase(Object... a) { } }
interface AdEventListener {
    default void onResponse(ResponseData response) {  }
    default void onRequest(RequestData request) {  }
}
class AdsComponentBase {
    AdsComponentBase(Object... a) { }
    public AdSlotEvents adSlotEvents() { return null; }
    public AdRegistryEvents adRegistryEvents() { return null; }
    public ConsentEvents consentEvents() { return null; }
    public AdRequestBundle adRequestBundle() { return null; }
    public DispatcherEvents dispatcherEvents() { return null; }
}
class AppComponentBase {
    AppComponentBase(Object... a) { }
    public Bidder bidder() { return null; }
    public AdSubcomponent newSubcomponent(AdRequestKey key, SubcomponentCallback callback) { return null; }
    public AdService adService() { return null; }
    public Settings settings() { return null; }
    public AppContext context() { return null; }
    public AdConfig config() { return null; }
}
class BaseComponent {
    BaseComponent(Object... a) { }
    Object adFormatProvider;
    Object adRequest;
    Object adResponseProvider;
    Object adSizeProvider;
    Object adUnitIdProvider;
    Object adapterInfo;
    Object adapterListeners;
    Object appEventHandlerProvider;
    Object appEventListeners;
    Object debugAdEventListeners;
    Object delegateAdEventListeners;
    Object externalAdEventListeners;
    Object externalClickListeners;
    Object externalImpressionListeners;
    Object externalLifecycleListeners;
    Object externalLoadListeners;
    Object failureListeners;
    Object internalAdEventListeners;
    Object internalAdapterListeners;
    Object internalClickListeners;
    Object internalImpressionListeners;
    Object internalLifecycleListeners;
    Object internalLoadListeners;
    Object loadTimeoutProvider;
    Object mediationAdEventListeners;
    Object metadataListeners;
    Object muteListeners;
    Object overlayListenersProvider;
    Object rendererFactoryProvider;
    Object renderingConfig;
    Object reportingAdEventListeners;
    Object reportingLifecycleListeners;
    Object reportingLoadListeners;
    Object requestIdProvider;
    Object requestTimingProvider;
    Object rewardListeners;
    Object shownListeners;
    Object trackingAdEventListeners;
    Object trackingImpressionListeners;
    Object trackingLifecycleListeners;
    Object trackingLoadListeners;
    Object visibilityListeners;
    public AnalyticsDispatcher getAnalytics() { return null; }
    public Session createSession() { return null; }
    public TelemetryDispatcher getTelemetry() { return null; }
    public SessionComponent newSession(AdContext context, Auction auction) { return null; }
    public CacheStore getCacheStore() { return null; }
    public BidRegistry getBidRegistry() { return null; }
    public Object getSettings() { return null; }
    public Session getCurrentSession() { return null; }
    public NetworkClient getNetworkClient() { return null; }
}
class BaseMessage<M extends BaseMessage<M, B>, B extends MessageBuilder<M, B>> {
    BaseMessage(Object... a) { }
    static <T> T registerDefaultInstance(Object... a) { return null; }
    public Object dispatch(int method, BaseMessage message) { return null; }
}
interface ComponentGraph { }
interface ConfigUpdateListener { default void applyContentUrlOptOut(java.util.HashMap params) {  } }
interface DependencyFactory { default Object get() { return null; } }
interface EnumValueVerifier { default boolean isValid(int number) { return false; } }
class FullScreenCallbackStub {
    FullScreenCallbackStub(Object... a) { }
    public void zzb() {  }
    public void zzc() {  }
    public void zzd(com.google.android.gms.ads.internal.client.zze error) {  }
    public void zze() {  }
    public void zzf() {  }
}
interface HybridEncrypter { default byte[] encrypt(byte[] plaintext, byte[] contextInfo) throws java.security.GeneralSecurityException { return null; } }
interface InstanceFactory {
    default Object get() { return null; }
    default Object zzb() { return null; }
}
interface LimitSource {
    default PendingResult get() { return null; }
    default int getMaxLength() { return 0; }
}
interface MessageAccessor { }
interface MessageHandler { default void onEvent(Object source, java.util.Map params) {  } }
interface ParameterSource {
    default <T> T setParameters(Object... a) { return null; }
    default <T> T zzc(Object... a) { return null; }
    default void setParameters(StreamParameters size) {  }
    default StreamParameters zzc() { return null; }
    default long zza() { return 0; }
}
interface ParamsWriter { default void writeTo(Object target) {  } }
interface ProtoReadable { }
interface RawStringList extends java.util.List {
    default <T> T size(Object... a) { return null; }
    default <T> T zzf(Object... a) { return null; }
    default <T> T zzh(Object... a) { return null; }
    default RawStringList zze() { return null; }
    default Object zzf(int index) { return null; }
    default java.util.List zzh() { return null; }
    default void addBytes(ByteSequence bytes) {  }
}
interface ResultFunction { default Object apply(Object error) { return null; } }
interface SignalSource {
    default int zza() { return 0; }
    default PendingResult zzb() { return null; }
}
interface Transform { default Object apply(Object input) { return null; } }
