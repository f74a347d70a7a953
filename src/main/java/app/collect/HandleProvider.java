/*
 * Builds a new NavigationHandle on every call from the application, the app storage and the shared
 * work executor in Schedulers. The application and storage come from providers given at
 * construction, so whether those two are shared depends on how those providers cache.
 */
package app.collect;

import android.app.Application;

import app.provision.NullChecks;

public final class HandleProvider implements TypedProvider {
  public final Provider application;
  public final Provider storage;

  public HandleProvider(InstanceProvider application, Provider storage) {
    this.application = application;
    this.storage = storage;
  }

  @Override
  public NavigationHandle provide() {
    Application application = (Application) this.application.provide();
    AppStorage storage = (AppStorage) this.storage.provide();
    WorkExecutor executor = Schedulers.EXECUTOR;
    NullChecks.checkNotNull(executor);
    return new NavigationHandle(application, storage, executor);
  }
}
