/*
 * Assembles a PublicProfileStore from its starting PublicProfileState, a PublicProfileExecutor, a
 * PublicProfileReducer and the org chart event bus. The four providers are fixed when the factory
 * is created, and each get resolves them all and builds a new store through newInstance.
 */
package com.torleno.islearn.feature_public_profile_impl.presentation.profile;

import com.torleno.islearn.feature_org_chart_api.IOrgChartEventBus;
import com.torleno.islearn.feature_public_profile_impl.presentation.profile.state.PublicProfileState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublicProfileStore_Factory implements Factory<PublicProfileStore> {
  /**
   * Supplies the state the store begins with; it is asked once per store.
   */
  private final Provider<PublicProfileState> initialStateProvider;

  private final Provider<PublicProfileExecutor> executorProvider;

  private final Provider<PublicProfileReducer> reducerProvider;

  private final Provider<IOrgChartEventBus> eventBusProvider;

  public PublicProfileStore_Factory(Provider<PublicProfileState> initialStateProvider, Provider<PublicProfileExecutor> executorProvider, Provider<PublicProfileReducer> reducerProvider, Provider<IOrgChartEventBus> eventBusProvider) {
    this.initialStateProvider = initialStateProvider;
    this.executorProvider = executorProvider;
    this.reducerProvider = reducerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public PublicProfileStore get() {
    // Resolution order is state, executor, reducer, event bus, each once per get; a second get
    // resolves all four again for a second store.
    return newInstance(initialStateProvider.get(), executorProvider.get(), reducerProvider.get(), eventBusProvider.get());
  }

  public static PublicProfileStore_Factory create(Provider<PublicProfileState> initialStateProvider, Provider<PublicProfileExecutor> executorProvider, Provider<PublicProfileReducer> reducerProvider, Provider<IOrgChartEventBus> eventBusProvider) {
    return new PublicProfileStore_Factory(initialStateProvider, executorProvider, reducerProvider, eventBusProvider);
  }

  /**
   * Skips the providers and passes ready values straight to the store constructor in the same
   * order.
   */
  public static PublicProfileStore newInstance(PublicProfileState initialState, PublicProfileExecutor executor, PublicProfileReducer reducer, IOrgChartEventBus eventBus) {
    return new PublicProfileStore(initialState, executor, reducer, eventBus);
  }
}
