/*
 * Creates StoreHolderFactory objects for Dagger from providers of the MVIKotlin StoreFactory, the
 * VideoPlayerExecutor, the user provider and an Android Context. Each get() asks all four
 * providers for values and passes them on through newInstance. create wraps providers in a
 * factory, and newInstance builds directly from values the caller already has.
 */
package com.torleno.islearn.feature_video_player_impl.di;

import android.content.Context;

import com.arkivanov.mvikotlin.core.store.StoreFactory;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_video_player_impl.presentation.VideoPlayerExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StoreHolderFactory_Factory implements Factory<StoreHolderFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  // Asked again on every get(); if its binding builds a new executor each time, as the component
  // does, each holder factory gets its own executor.
  private final Provider<VideoPlayerExecutor> executorProvider;

  private final Provider<IUserProvider> userProvider;

  private final Provider<Context> contextProvider;

  public StoreHolderFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<VideoPlayerExecutor> executorProvider, Provider<IUserProvider> userProvider,
      Provider<Context> contextProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.executorProvider = executorProvider;
    this.userProvider = userProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public StoreHolderFactory get() {
    // Arguments follow the constructor's order: store factory, executor, user provider, context.
    return newInstance(storeFactoryProvider.get(), executorProvider.get(), userProvider.get(), contextProvider.get());
  }

  public static StoreHolderFactory_Factory create(Provider<StoreFactory> storeFactoryProvider,
      Provider<VideoPlayerExecutor> executorProvider, Provider<IUserProvider> userProvider,
      Provider<Context> contextProvider) {
    return new StoreHolderFactory_Factory(storeFactoryProvider, executorProvider, userProvider, contextProvider);
  }

  public static StoreHolderFactory newInstance(StoreFactory storeFactory,
      VideoPlayerExecutor executor, IUserProvider userProvider, Context context) {
    // No null checks here; a null argument goes straight to the constructor.
    return new StoreHolderFactory(storeFactory, executor, userProvider, context);
  }
}
