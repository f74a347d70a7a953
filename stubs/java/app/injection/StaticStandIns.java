/* Stand-ins for the ads SDK's internal dependency graph that app/injection uses (not served by any registry here); a type only constructed and passed on takes what it is given. */
package app.injection;

class AdExecutors {
    AdExecutors(Object... a) { }
    static TaskExecutor uiExecutor;
    static TaskExecutor workerExecutor;
}
class AdFlags {
    AdFlags(Object... a) { }
    static Flag SIGNAL_JSON_CONFIG;
    static AdFlag activityTrackerTimeout;
    static Flag offlineSignals;
    static Flag skipOfflineSignals;
    static <T> T initialize(Object... a) { return null; }
}
class AdLog {
    AdLog(Object... a) { }
    static <T> T zze(Object... a) { return null; }
}
class AdLogger {
    AdLogger(Object... a) { }
    static <T> T zzf(Object... a) { return null; }
    static <T> T zzg(Object... a) { return null; }
    static <T> T zzh(Object... a) { return null; }
    static <T> T zzj(Object... a) { return null; }
}
class AeadKey extends BaseMessage {
    AeadKey(Object... a) { }
    static <T> T newBuilder(Object... a) { return null; }
    static <T> T setKeyValue(Object... a) { return null; }
}
class AeadKeyTypes {
    AeadKeyTypes(Object... a) { }
    static Object CIPHER_MAC_TYPE_URL;
    static Object SINGLE_KEY_TYPE_URL;
}
class BackgroundExecutors {
    BackgroundExecutors(Object... a) { }
    static StaticFactory FACTORY;
}
class BaseSignalSourceFactory {
    BaseSignalSourceFactory(Object... a) { }
    static Object INSTANCE;
}
class BundleOptionDefaults {
    BundleOptionDefaults(Object... a) { }
    static BundleOptions standard;
}
class ByteArrays {
    ByteArrays(Object... a) { }
    static <T> T concat(Object... a) { return null; }
}
class ByteSequence {
    ByteSequence(Object... a) { }
    static <T> T copyOf(Object... a) { return null; }
    static <T> T copyOfRange(Object... a) { return null; }
}
class CachedProvider {
    CachedProvider(Object... a) { }
    static <T> T of(Object... a) { return null; }
}
class Caching {
    Caching(Object... a) { }
    static <T> T wrap(Object... a) { return null; }
}
class CachingSource {
    CachingSource(Object... a) { }
    static <T> T wrap(Object... a) { return null; }
}
class ChunkLimitTask {
    ChunkLimitTask(Object... a) { }
    static Object instance;
}
class CipherKey extends BaseMessage {
    CipherKey(Object... a) { }
    static <T> T newBuilder(Object... a) { return null; }
    static <T> T setKeyValue(Object... a) { return null; }
}
class CipherMacKey extends BaseMessage {
    CipherMacKey(Object... a) { }
    static <T> T newBuilder(Object... a) { return null; }
    static <T> T setCipherKey(Object... a) { return null; }
    static <T> T setMacKey(Object... a) { return null; }
    static <T> T setVersion(Object... a) { return null; }
    <T> T getCipherKey(Object... a) { return null; }
    <T> T getMacKey(Object... a) { return null; }
    <T> T getVersion(Object... a) { return null; }
}
class ClockDefaults {
    ClockDefaults(Object... a) { }
    static Object alternateFactory;
    static Object defaultFactory;
}
class ClockProviders {
    ClockProviders(Object... a) { }
    static Object clock;
}
class CommonModule {
    CommonModule(Object... a) { }
    static <T> T checkState(Object... a) { return null; }
}
class CoreDefaults {
    CoreDefaults(Object... a) { }
    static CoreValue shared;
}
class DefaultListProto {
    DefaultListProto(Object... a) { }
    static <T> T defaultInstance(Object... a) { return null; }
}
class DeterministicAeadKey extends BaseMessage {
    DeterministicAeadKey(Object... a) { }
    static <T> T newBuilder(Object... a) { return null; }
    static <T> T setKeyValue(Object... a) { return null; }
}
class DeterministicAeadKeyTypes {
    DeterministicAeadKeyTypes(Object... a) { }
    static Object TYPE_URL;
}
class DispatcherProviders {
    DispatcherProviders(Object... a) { }
    static TaskDispatcher direct;
}
class EllipticCurveUtil {
    EllipticCurveUtil(Object... a) { }
    static <T> T checkPointOnCurve(Object... a) { return null; }
    static <T> T computeSharedSecret(Object... a) { return null; }
    static <T> T encodePoint(Object... a) { return null; }
    static <T> T generateKeyPair(Object... a) { return null; }
}
class EmptyListProto {
    EmptyListProto(Object... a) { }
    static <T> T defaultInstance(Object... a) { return null; }
}
class EmptySignalTask {
    EmptySignalTask(Object... a) { }
    static Object instance;
}
class EntrySet {
    EntrySet(Object... a) { }
    static int defaultCapacity;
}
class EventMetadata {
    EventMetadata(Object... a) { }
    static <T> T getDefaultInstance(Object... a) { return null; }
}
class EventTypeVerifier {
    EventTypeVerifier(Object... a) { }
    static Object INSTANCE;
}
class ExecutorDefaults {
    ExecutorDefaults(Object... a) { }
    static Object INSTANCE;
}
class ExecutorPool {
    ExecutorPool(Object... a) { }
    static PooledExecutor BACKGROUND;
    static PooledExecutor MAIN;
}
class FixedSet {
    FixedSet(Object... a) { }
    static int sizeHint;
}
class Flags {
    Flags(Object... a) { }
    static Flag detailedVolumeSignals;
}
class FutureUtils {
    FutureUtils(Object... a) { }
    static Object directFactory;
    static <T> T completed(Object... a) { return null; }
}
class IdFactory {
    IdFactory(Object... a) { }
    static Object INSTANCE;
}
class IdProviders {
    IdProviders(Object... a) { }
    static Object id;
}
class ImmutableListenerSet {
    ImmutableListenerSet(Object... a) { }
    static int EMPTY_COUNT;
}
class Instance {
    Instance(Object... a) { }
    static <T> T of(Object... a) { return null; }
    static <T> T ofNullable(Object... a) { return null; }
}
class LazyProviders {
    LazyProviders(Object... a) { }
    static <T> T lazy(Object... a) { return null; }
}
class ListMessage {
    ListMessage(Object... a) { }
    static <T> T getDefaultInstance(Object... a) { return null; }
}
class ListenerProviders {
    ListenerProviders(Object... a) { }
    static Object defaultListener;
}
class ListenerSetFactory {
    ListenerSetFactory(Object... a) { }
    static int EMPTY_COUNT;
}
class ListeningDefaults {
    ListeningDefaults(Object... a) { }
    static Object factory;
}
class MacKey extends BaseMessage {
    MacKey(Object... a) { }
    static <T> T newBuilder(Object... a) { return null; }
    static <T> T setKeyValue(Object... a) { return null; }
}
class MainThread {
    MainThread(Object... a) { }
    static ThreadExecutorFactory EXECUTOR_FACTORY;
}
class MapProvider {
    MapProvider(Object... a) { }
    static int defaultCapacity;
    static int marker;
}
class Memoizer {
    Memoizer(Object... a) { }
    static <T> T memoize(Object... a) { return null; }
}
class ModuleDefaults {
    ModuleDefaults(Object... a) { }
    static ModuleFactory INSTANCE;
}
class MutableProtoList {
    MutableProtoList(Object... a) { }
    static ProtoList EMPTY;
}
class PingDefaults {
    PingDefaults(Object... a) { }
    static Object INSTANCE;
}
class PipelineStage {
    PipelineStage(Object... a) { }
    static Object RENDERER;
    static Object SIGNALS;
}
class PlatformInfo {
    PlatformInfo(Object... a) { }
    static int sdkInt;
}
class PrimitiveRegistry {
    PrimitiveRegistry(Object... a) { }
    static <T> T getPrimitive(Object... a) { return null; }
}
class ProviderCache {
    ProviderCache(Object... a) { }
    static <T> T memoize(Object... a) { return null; }
}
class ProviderGroup {
    ProviderGroup(Object... a) { }
    static <T> T builder(Object... a) { return null; }
}
class ProviderMap {
    ProviderMap(Object... a) { }
    static <T> T builder(Object... a) { return null; }
}
class ProviderSet {
    ProviderSet(Object... a) { }
    static int sizeHint;
    static <T> T builder(Object... a) { return null; }
}
class ProviderSetFactory {
    ProviderSetFactory(Object... a) { }
    static int sizeHint;
}
class RendererDefaults {
    RendererDefaults(Object... a) { }
    static Object INSTANCE;
}
class RendererFactory {
    RendererFactory(Object... a) { }
    static Object INSTANCE;
}
class RendererProviders {
    RendererProviders(Object... a) { }
    static Object renderer;
}
class SetProvider {
    SetProvider(Object... a) { }
    static int defaultCapacity;
    static int marker;
}
class SetSource {
    SetSource(Object... a) { }
    static int defaultCapacity;
}
class SharedClients {
    SharedClients(Object... a) { }
    static SharedClients forContext(Object... a) { return new SharedClients(); }
    <T> T obtain(Object... a) { return null; }
}
class ShingleHashing {
    ShingleHashing(Object... a) { }
    static <T> T hashTokens(Object... a) { return null; }
    static <T> T joinTokens(Object... a) { return null; }
    static <T> T offer(Object... a) { return null; }
    static long power(Object... a) { return 0; }
}
class SignalKind {
    SignalKind(Object... a) { }
    static Object RENDERER;
    static Object SIGNALS;
}
class SignalTypes {
    SignalTypes(Object... a) { }
    static Object TRANSFORM_FACTORY;
    static int fromNumber(Object... a) { return 0; }
}
class SingletonProviders {
    SingletonProviders(Object... a) { }
    static <T> T cache(Object... a) { return null; }
}
class SingletonSource {
    SingletonSource(Object... a) { }
    static <T> T wrap(Object... a) { return null; }
}
class Singletons {
    Singletons(Object... a) { }
    static <T> T provider(Object... a) { return null; }
}
class StartupHooks {
    StartupHooks(Object... a) { }
    static <T> T install(Object... a) { return null; }
}
class TaskRunners {
    TaskRunners(Object... a) { }
    static TaskService primary;
    static TaskService secondary;
}
class TextTokens {
    TextTokens(Object... a) { }
    static long hash(Object... a) { return 0; }
    static <T> T tokenize(Object... a) { return null; }
}
class ThreadDefaults {
    ThreadDefaults(Object... a) { }
    static Object factory;
}
class TimeFactory {
    TimeFactory(Object... a) { }
    static Object INSTANCE;
}
class TimeProviders {
    TimeProviders(Object... a) { }
    static Object clockSource;
}
