/*
 * Gathers the application's runtime dependencies into one AppDependencies object each time
 * provide() is called. Each input is read from its injected provider, and the shared handler and
 * work executor come from Schedulers. No result is cached here, so every call builds a new
 * AppDependencies; wrapping the factory in SingletonProvider would give one shared instance.
 */
package app.collect;

import android.app.Application;
import android.os.Handler;

import app.provision.NullChecks;

public final class AppProviderFactory implements TypedProvider {
  public final Provider application;
  public final Provider executor;
  public final Provider guard;
  public final Provider registry;
  public final Provider dispatcher;
  public final Provider holder;

  public AppProviderFactory(InstanceProvider application, Provider executor, Provider guard, HandleProvider registry, DelegatingProvider dispatcher, Provider holder) {
    this.application = application;
    this.executor = executor;
    this.guard = guard;
    this.registry = registry;
    this.dispatcher = dispatcher;
    this.holder = holder;
  }

  @Override
  public AppDependencies provide() {
    Application application = (Application) this.application.provide();
    Loader loader = (Loader) executor.provide();
    Handler handler = Schedulers.HANDLER;
    NullChecks.checkNotNull(handler);
    WorkExecutor workExecutor = Schedulers.EXECUTOR;
    NullChecks.checkNotNull(workExecutor);
    Navigator navigator = (Navigator) guard.provide();
    // The registry field is declared as Provider, but the constructor only accepts a
    // HandleProvider, so this cast holds and yields a typed NavigationHandle.
    NavigationHandle handle = ((HandleProvider) registry).provide();
    Dispatcher dispatcher = (Dispatcher) this.dispatcher.provide();
    AppStorage storage = (AppStorage) holder.provide();
    return new AppDependencies(application, loader, handler, workExecutor, navigator, handle, dispatcher, storage);
  }
}
