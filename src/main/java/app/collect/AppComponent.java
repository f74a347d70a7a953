/*
 * Builds the application's dependency graph by hand in the constructor, wiring providers so that
 * each one pulls its inputs from providers already built. The application instance is wrapped
 * first, then storage, lock and service singletons are added, and a component provider is built
 * last; its result backs api(). Fields are final and assigned once. The order of construction
 * matters because a provider that takes inputs receives references to providers created before it.
 */
package app.collect;

import android.app.Application;


import app.binding.Binding;
import app.injection.Source;
import app.mapping.Mapper;

public final class AppComponent extends ComponentBase {
  public final AppComponent self = this;
  public final InstanceProvider application;
  public final Provider storage;
  public final Provider lock;
  public final Provider service;
  public final Provider navigator;
  public final HandleProvider handle;
  public final Provider appComponentProvider;

  public AppComponent(Application application) {

    // Rejects a null application before any provider is built, since many of the providers below
    // read it.
    if (application == null) {
      throw new NullPointerException("instance cannot be null");
    }
    this.application = new InstanceProvider(application);
    this.storage = SingletonProvider.of(new ContextProvider(this.application));
    this.lock = SingletonProvider.of(MiscUtil.LOCK);
    Binding binding = new Binding(this, 8);
    Source source = Sources.DEFAULT;
    this.service = SingletonProvider.of(new ServiceProvider(binding));
    ResourceProvider resourceProvider = new ResourceProvider(this.application);
    StorageProvider storageProvider = new StorageProvider(this.application, resourceProvider, storage);
    this.navigator = SingletonProvider.of(new Mapper(source, 10));
    this.handle = new HandleProvider(this.application, storage);
    NavigationProvider navigationProvider = new NavigationProvider(navigator, handle, storage);
    ContextFactory contextFactory = new ContextFactory(this.application, lock, storage, this.service, storageProvider, navigationProvider, navigator);
    // Built last because it needs storage, the context factory and the service singleton; api()
    // casts its cached result to AppApi.
    appComponentProvider = SingletonProvider.of(new ComponentProvider(storage, contextFactory, this.service));
  }

  @Override
  public AppApi api() {
    return (AppApi) appComponentProvider.provide();
  }

  @Override
  public AppService service() {
    return (AppService) this.service.provide();
  }
}
