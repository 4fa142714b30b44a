/*
 * Builds SessionRequestStorage for Dagger from an ObjectBox BoxStore provider and a
 * SessionRequestMapper provider. get takes a value from each on every call and passes them to
 * newInstance, which calls the constructor; create only keeps the providers.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.data.sessionView;

import com.torleno.islearn.feature_on_the_job_training_impl.domain.SessionRequestMapper;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class SessionRequestStorage_Factory implements Factory<SessionRequestStorage> {
  private final Provider<BoxStore> boxStoreProvider;

  private final Provider<SessionRequestMapper> mapperProvider;

  public SessionRequestStorage_Factory(Provider<BoxStore> boxStoreProvider, Provider<SessionRequestMapper> mapperProvider) {
    this.boxStoreProvider = boxStoreProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public SessionRequestStorage get() {
    // No instance is cached here, so each get yields a new storage over whatever BoxStore the
    // provider returns.
    return newInstance(boxStoreProvider.get(), mapperProvider.get());
  }

  public static SessionRequestStorage_Factory create(Provider<BoxStore> boxStoreProvider, Provider<SessionRequestMapper> mapperProvider) {
    return new SessionRequestStorage_Factory(boxStoreProvider, mapperProvider);
  }

  public static SessionRequestStorage newInstance(BoxStore boxStore, SessionRequestMapper mapper) {
    return new SessionRequestStorage(boxStore, mapper);
  }
}
