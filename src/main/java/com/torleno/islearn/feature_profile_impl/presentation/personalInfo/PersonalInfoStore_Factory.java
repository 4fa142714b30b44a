/*
 * Supplies PersonalInfoStore under the dagger.internal.Factory contract from providers of the
 * initial state, the executor and the reducer. get draws one value from each and passes them to
 * newInstance, so each call builds a store with its own executor instance. create only stores the
 * three providers.
 */
package com.torleno.islearn.feature_profile_impl.presentation.personalInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalInfoStore_Factory implements Factory<PersonalInfoStore> {
  private final Provider<PersonalInfoState> initialStateProvider;

  private final Provider<PersonalInfoExecutor> executorProvider;

  private final Provider<PersonalInfoReducer> reducerProvider;

  public PersonalInfoStore_Factory(Provider<PersonalInfoState> initialStateProvider, Provider<PersonalInfoExecutor> executorProvider, Provider<PersonalInfoReducer> reducerProvider) {
    this.initialStateProvider = initialStateProvider;
    this.executorProvider = executorProvider;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public PersonalInfoStore get() {
    // Order follows the store's constructor: initial state, then executor, then reducer.
    return newInstance(initialStateProvider.get(), executorProvider.get(), reducerProvider.get());
  }

  public static PersonalInfoStore_Factory create(Provider<PersonalInfoState> initialStateProvider, Provider<PersonalInfoExecutor> executorProvider, Provider<PersonalInfoReducer> reducerProvider) {
    return new PersonalInfoStore_Factory(initialStateProvider, executorProvider, reducerProvider);
  }

  public static PersonalInfoStore newInstance(PersonalInfoState initialState, PersonalInfoExecutor executor, PersonalInfoReducer reducer) {
    return new PersonalInfoStore(initialState, executor, reducer);
  }
}
