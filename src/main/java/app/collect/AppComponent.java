package app.collect;

import android.app.Application;


import app.binding.Binding;
import app.injection.Source;
import app.mapping.Mapper;

public final class AppComponent extends ComponentBase {
  public final AppComponent self = this;
  public final InstanceProvider application;
  public final Provider event;
  public final Provider handler;
  public final Provider executor;
  public final Provider executor2;
  public final HandleProvider handle;
  public final Provider appComponentProvider;

  public AppComponent(Application application) {

    // Rejects a null application before any provider wraps it.
    if (application == null) {
      throw new NullPointerException("instance cannot be null");
    }
    this.application = (new InstanceProvider(application));
    // Providers wrapped by SingletonProvider.of hand out one shared instance, while unwrapped ones
    // may create a new object on every call.
    this.event = ((SingletonProvider.of(new ContextProvider(this.application))));
    this.handler = ((SingletonProvider.of(MiscUtil.LOCK)));
    Binding binding = new Binding(this, 8);
    Source source = Sources.DEFAULT;
    this.executor = ((SingletonProvider.of(new ServiceProvider(binding))));
    ResourceProvider schedulerProvider = new ResourceProvider(this.application);
    StorageProvider resourceProvider = new StorageProvider(this.application, schedulerProvider, event);
    this.executor2 = ((SingletonProvider.of(new Mapper(source, 10))));
    // handle is not wrapped, so each provide call builds a new NavigationHandle.
    this.handle =
        (new HandleProvider(this.application, event));
    // Final fields read before they are assigned are null, so these constructions must keep their
    // order.
    NavigationProvider guard = new NavigationProvider(executor2, handle, event);
    ContextFactory contextProvider = new ContextFactory(this.application, handler, event, this.executor, resourceProvider, guard, executor2);
    appComponentProvider = ((SingletonProvider.of(new ComponentProvider(event, contextProvider, this.executor))));
  }

  @Override
  public AppApi api() {
    return ((AppApi) appComponentProvider.provide());
  }

  @Override
  public AppService service() {
    return ((AppService) executor.provide());
  }
}
