/*
 * Hands out the MVIKotlin StoreFactory returned by AppModule.storeFactory, calling the module on
 * every get. A null StoreFactory triggers NullPointerException.
 */
package com.torleno.islearn.di.modules;

import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_StoreFactoryFactory implements Factory<StoreFactory> {
  private final AppModule module;

  public AppModule_StoreFactoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public StoreFactory get() {
    return storeFactory(module);
  }

  public static AppModule_StoreFactoryFactory create(AppModule module) {
    return new AppModule_StoreFactoryFactory(module);
  }

  /**
   * Static path performing the identical null-checked call.
   */
  public static StoreFactory storeFactory(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.storeFactory());
  }
}
