/*
 * Obtains a Flow<Boolean> from AppModule.foregroundFlow, passing in the
 * LearnApplicationLifecycleObserver taken from its Provider. get resolves the observer and calls
 * the module on every invocation, so the returned Flow object is only shared if the module returns
 * a shared one. A null Flow is rejected with NullPointerException.
 */
package com.torleno.islearn.di.modules;

import com.torleno.islearn.app.LearnApplicationLifecycleObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.flow.Flow;

public final class AppModule_ForegroundFlowFactory implements Factory<Flow<Boolean>> {
  private final AppModule module;

  /**
   * Resolved within get; the observer instance handed to the module depends on how this Provider
   * is scoped.
   */
  private final Provider<LearnApplicationLifecycleObserver> appLifecycleObserverProvider;

  public AppModule_ForegroundFlowFactory(AppModule module,
      Provider<LearnApplicationLifecycleObserver> appLifecycleObserverProvider) {
    this.module = module;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
  }

  @Override
  public Flow<Boolean> get() {
    return foregroundFlow(module, appLifecycleObserverProvider.get());
  }

  public static AppModule_ForegroundFlowFactory create(AppModule module,
      Provider<LearnApplicationLifecycleObserver> appLifecycleObserverProvider) {
    return new AppModule_ForegroundFlowFactory(module, appLifecycleObserverProvider);
  }

  /**
   * Static path for callers that already hold the observer.
   */
  public static Flow<Boolean> foregroundFlow(AppModule instance,
      LearnApplicationLifecycleObserver appLifecycleObserver) {
    return Preconditions.checkNotNullFromProvides(instance.foregroundFlow(appLifecycleObserver));
  }
}
