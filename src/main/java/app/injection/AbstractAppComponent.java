/*
 * Builds the process-wide component graph on first use and keeps it in a static field for every
 * later caller. create locks the class and returns the published instance if there is one.
 * Otherwise it builds the modules from the given context and version info, constructs
 * AppComponentImpl and runs a fixed series of SDK setup calls. When two flags allow it, create
 * also submits offline signal startup on the component's own scheduler, and only then publishes
 * the instance. The abstract getters are the graph's accessors, which subclasses implement.
 */
package app.injection;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.zzd;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.nonagon.signalgeneration.zzc;

import java.lang.ref.WeakReference;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

/**
 * Holds the single process-wide component that create builds and publishes.
 */
public abstract class AbstractAppComponent implements ComponentGraph {
    /**
     * create writes this field only inside its synchronized block, after setup is finished, so it
     * stays null until the first create that completes.
     */
    @Nullable
    @GuardedBy("AppComponent.class")
    public static AppComponentImpl appComponent;

    // Builds the shared component once and runs the one-time SDK setup.
    public static AppComponentImpl create(
            Context appContext, @Nullable AdapterCreator configProvider, int channelCode) {
        // A local copy, so the method returns the instance it read or built under the lock rather
        // than reading the field again.
        AppComponentImpl appComponent;
        // Created on every call, before the lock is taken, even when an instance already exists.
        // Only the build path uses it, by passing it to SignalModule.
        bootstrap.SeedModule seedModule = new bootstrap.SeedModule();
        // Construction and all SDK setup run under this lock, so concurrent callers wait and then
        // get the same instance, and setup runs once.
        synchronized (AbstractAppComponent.class) {
            appComponent = AbstractAppComponent.appComponent;
            if (appComponent == null) {
                // AdFlags is initialized before offlineSignals and skipOfflineSignals are read
                // further down.
                AdFlags.initialize(appContext);
                ClientSetup configBuilder = ClientSetup.forContext(appContext);
                // The version info is used three times: it is stored in contextModule, passed to
                // zzt.zzo().initialize and passed to OfflineSignalsContext.
                ClientVersion info = configBuilder.versionInfo(channelCode);
                configBuilder.setAdapterCreator(configProvider);
                ContextModule contextModule = new ContextModule();
                contextModule.versionInfo = info;
                contextModule.contextRef = new WeakReference(appContext);
                // Keeps the application context when one is available, and falls back to the given
                // context when getApplicationContext returns null.
                contextModule.appContext =
                        appContext.getApplicationContext() != null
                                ? appContext.getApplicationContext()
                                : appContext;
                AppModule contextHolder = new AppModule(contextModule);
                SignalModule signalHolder = new SignalModule(seedModule);
                CommonModule patchHolder = new CommonModule();
                extras.ExtrasModule patchHolderReal = new extras.ExtrasModule();
                DeviceModule builderHolder = new DeviceModule();
                appComponent = new AppComponentImpl(contextHolder, signalHolder, patchHolder, patchHolderReal, builderHolder);
                // These setup calls run after the component exists but before it is published.
                zzt.zzo().initialize(appContext, info);
                zzt.zzc().initialize(appContext);
                zzt.zzp().zzj(appContext);
                zzt.zzp().zzi(appContext);
                zzd.zza(appContext);
                zzt.zzb().register(appContext);
                zzt.zzv().zzb(appContext);
                StartupHooks.install(appContext);
                Flag signalsFlag = AdFlags.offlineSignals;
                // Offline signals start only when the first flag is on and the skip flag is off.
                if (((Boolean) zzba.zzc().getValue(signalsFlag)).booleanValue()) {
                    Flag pastFlag = AdFlags.skipOfflineSignals;
                    if (!((Boolean) zzba.zzc().getValue(pastFlag)).booleanValue()) {
                        // The database, settings helper and settings store are created only on
                        // this path, so if either flag blocks it, none of them is created.
                        SignalsDbHelper databaseHelper = new SignalsDbHelper(appContext);
                        SignalsDatabase databaseManager = new SignalsDatabase(databaseHelper);
                        OfflineSettingsHelper settingsHelper = new OfflineSettingsHelper(appContext);
                        // The executor is taken from the component that was just built. The cast
                        // throws ClassCastException if zzb() returns anything other than a
                        // SchedulingService.
                        SchedulingService executor = (SchedulingService) appComponent.listeningSchedulerProvider.zzb();
                        OfflineSettingsStore settingsManager = new OfflineSettingsStore(settingsHelper, executor);
                        zzt.zzp();
                        String randomId = UUID.randomUUID().toString();
                        RequestTracker authState = appComponent.getAuthState();
                        OfflineSignalsContext metadata = new OfflineSignalsContext(appContext, info, databaseManager, settingsManager, randomId, authState);
                        // This is read once and passed into the task as a primitive, so a later
                        // change to the setting does not reach a task that was already submitted.
                        boolean enabled = zzt.zzo().appSettings().zzP();
                        // A failure while submitting the startup task is only logged, so create
                        // still publishes the component.
                        try {
                            settingsManager.submit(new OfflineStartupTask(metadata, enabled));
                        } catch (Exception e) {
                            AdLogger.zzg("Error in offline signals database startup: " + e.getMessage());
                        }
                    }
                }
                // The component is published only after all setup. If an earlier step throws, the
                // field stays null and the next call starts over.
                AbstractAppComponent.appComponent = appComponent;
            }
        }
        // This is never null when the method returns normally: it is either the instance that was
        // already published or the one just built.
        return appComponent;
    }

    public abstract PrimaryComponent getPrimaryComponent();

    public abstract timekeeping.ClockComponent getClock();

    public abstract Executor getExecutor();

    public abstract NetworkComponent getNetwork();

    public abstract ScheduledExecutorService getScheduledExecutor();

    public abstract StorageComponent getStorage();

    public abstract ConfigComponent getConfig();

    public abstract SchedulersComponent getSchedulers();

    public abstract SignalsComponent getSignalsProvider();

    public abstract RequestFactory getRequestFactory();

    public abstract zzc getUtilScheduler();

    public abstract TimerComponent getTimer();

    public abstract SessionComponent getSession(SignalsRequest signalsRequest);

    public abstract UserState getUserState();

    public abstract AppState getAppState();

    /**
     * create also calls this during setup, to give OfflineSignalsContext its RequestTracker.
     */
    public abstract RequestTracker getAuthState();

    public abstract CacheState getCacheState();
}
