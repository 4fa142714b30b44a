/*
 * Exposes the ContentCompletionObserver produced by CoreContentApiModule through the Factory
 * interface. get() forwards to the static helper, which calls the module and rejects a null
 * result.
 */
package com.torleno.islearn.corecontent.di;

import com.torleno.islearn.corecontent.domain.ContentCompletionObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreContentApiModule_ContentCompletionObserverFactory implements Factory<ContentCompletionObserver> {
  private final CoreContentApiModule module;

  public CoreContentApiModule_ContentCompletionObserverFactory(CoreContentApiModule module) {
    this.module = module;
  }

  @Override
  public ContentCompletionObserver get() {
    // The module method runs on each call, so repeated get() calls return whatever that method
    // returns each time.
    return contentCompletionObserver(module);
  }

  public static CoreContentApiModule_ContentCompletionObserverFactory create(
      CoreContentApiModule module) {
    return new CoreContentApiModule_ContentCompletionObserverFactory(module);
  }

  /**
   * The static form lets the module method be invoked without constructing a factory instance.
   */
  public static ContentCompletionObserver contentCompletionObserver(CoreContentApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.contentCompletionObserver());
  }
}
