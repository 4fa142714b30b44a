/*
 * Supplies GetBirthdaysUseCase to the graph, built around the concrete BirthdaysStorage rather
 * than the IBirthdaysStorage interface.
 */
package com.torleno.islearn.feature_birthdays_impl.domain;

import com.torleno.islearn.feature_birthdays_impl.data.BirthdaysStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBirthdaysUseCase_Factory implements Factory<GetBirthdaysUseCase> {
  private final Provider<BirthdaysStorage> storageProvider;

  public GetBirthdaysUseCase_Factory(Provider<BirthdaysStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public GetBirthdaysUseCase get() {
    // The storage is resolved on each call and a new use case is built; newInstance is the only
    // path to the constructor.
    return newInstance(storageProvider.get());
  }

  public static GetBirthdaysUseCase_Factory create(Provider<BirthdaysStorage> storageProvider) {
    return new GetBirthdaysUseCase_Factory(storageProvider);
  }

  public static GetBirthdaysUseCase newInstance(BirthdaysStorage storage) {
    return new GetBirthdaysUseCase(storage);
  }
}
