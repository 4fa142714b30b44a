/*
 * Supplies SessionCountProducer to Dagger: get pulls a gateway and a coroutine scope from their
 * providers and passes them to the constructor, while the static create and newInstance build the
 * factory or the producer directly.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.domain.sessionCount;

import com.torleno.islearn.feature_on_the_job_training_impl.data.OnTheJobTrainingGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SessionCountProducer_Factory implements Factory<SessionCountProducer> {
  private final Provider<OnTheJobTrainingGateway> gatewayProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public SessionCountProducer_Factory(Provider<OnTheJobTrainingGateway> gatewayProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    this.gatewayProvider = gatewayProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public SessionCountProducer get() {
    // Each call builds a new producer whose count starts at 0; this factory keeps no instance of
    // its own.
    return newInstance(gatewayProvider.get(), coroutineScopeProvider.get());
  }

  public static SessionCountProducer_Factory create(Provider<OnTheJobTrainingGateway> gatewayProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    return new SessionCountProducer_Factory(gatewayProvider, coroutineScopeProvider);
  }

  public static SessionCountProducer newInstance(OnTheJobTrainingGateway gateway, CoroutineScope coroutineScope) {
    return new SessionCountProducer(gateway, coroutineScope);
  }
}
