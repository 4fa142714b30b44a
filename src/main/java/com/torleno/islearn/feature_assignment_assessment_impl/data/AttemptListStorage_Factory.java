/*
 * Dagger factory that builds an AttemptListStorage around an AttemptsStorage. create only wraps
 * the provider. Each get() asks that provider for a storage and passes it to newInstance, which
 * calls the constructor directly; the factory keeps no instance of its own.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.data;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AttemptListStorage_Factory implements Factory<AttemptListStorage> {
  private final Provider<AttemptsStorage> attemptsStorageProvider;

  public AttemptListStorage_Factory(Provider<AttemptsStorage> attemptsStorageProvider) {
    this.attemptsStorageProvider = attemptsStorageProvider;
  }

  @Override
  public AttemptListStorage get() {
    return newInstance(attemptsStorageProvider.get());
  }

  public static AttemptListStorage_Factory create(Provider<AttemptsStorage> attemptsStorageProvider) {
    return new AttemptListStorage_Factory(attemptsStorageProvider);
  }

  public static AttemptListStorage newInstance(AttemptsStorage attemptsStorage) {
    return new AttemptListStorage(attemptsStorage);
  }
}
