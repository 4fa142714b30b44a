/*
 * Hands Dagger a BirthdaysStore built from an initial state, the executor and the reducer. The
 * constructor and create only keep the three providers. get() resolves them on every call and
 * passes them to newInstance, which calls the store's constructor.
 */
package com.torleno.islearn.feature_birthdays_impl.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BirthdaysStore_Factory implements Factory<BirthdaysStore> {
  private final Provider<BirthdaysState> initialStateProvider;

  private final Provider<BirthdaysExecutor> executorProvider;

  private final Provider<BirthdaysReducer> reducerProvider;

  public BirthdaysStore_Factory(Provider<BirthdaysState> initialStateProvider, Provider<BirthdaysExecutor> executorProvider, Provider<BirthdaysReducer> reducerProvider) {
    this.initialStateProvider = initialStateProvider;
    this.executorProvider = executorProvider;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public BirthdaysStore get() {
    // The initial state is fetched here, when the store is built, so each store starts from
    // whatever that provider returns at that moment.
    return newInstance(initialStateProvider.get(), executorProvider.get(), reducerProvider.get());
  }

  public static BirthdaysStore_Factory create(Provider<BirthdaysState> initialStateProvider, Provider<BirthdaysExecutor> executorProvider, Provider<BirthdaysReducer> reducerProvider) {
    return new BirthdaysStore_Factory(initialStateProvider, executorProvider, reducerProvider);
  }

  public static BirthdaysStore newInstance(BirthdaysState initialState, BirthdaysExecutor executor, BirthdaysReducer reducer) {
    return new BirthdaysStore(initialState, executor, reducer);
  }
}
