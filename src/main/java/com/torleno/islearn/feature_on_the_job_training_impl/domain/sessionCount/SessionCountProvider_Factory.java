/*
 * Lets Dagger build SessionCountProvider from providers of the producer, the user provider and the
 * foreground flow. get reads all three on each call and hands them to the constructor, create
 * wraps the providers in a factory, and newInstance takes ready objects.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.domain.sessionCount;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import java.lang.Boolean;

import javax.inject.Provider;

import kotlinx.coroutines.flow.Flow;

public final class SessionCountProvider_Factory implements Factory<SessionCountProvider> {
  private final Provider<SessionCountProducer> producerProvider;

  private final Provider<IUserProvider> userProviderProvider;

  /**
   * Requested as a plain Flow<Boolean> with no qualifier, so whichever Flow<Boolean> the component
   * binds is what the badge treats as the foreground state.
   */
  private final Provider<Flow<Boolean>> foregroundFlowProvider;

  public SessionCountProvider_Factory(Provider<SessionCountProducer> producerProvider, Provider<IUserProvider> userProviderProvider, Provider<Flow<Boolean>> foregroundFlowProvider) {
    this.producerProvider = producerProvider;
    this.userProviderProvider = userProviderProvider;
    this.foregroundFlowProvider = foregroundFlowProvider;
  }

  @Override
  public SessionCountProvider get() {
    return newInstance(producerProvider.get(), userProviderProvider.get(), foregroundFlowProvider.get());
  }

  public static SessionCountProvider_Factory create(Provider<SessionCountProducer> producerProvider, Provider<IUserProvider> userProviderProvider, Provider<Flow<Boolean>> foregroundFlowProvider) {
    return new SessionCountProvider_Factory(producerProvider, userProviderProvider, foregroundFlowProvider);
  }

  public static SessionCountProvider newInstance(SessionCountProducer producer, IUserProvider userProvider, Flow<Boolean> foregroundFlow) {
    return new SessionCountProvider(producer, userProvider, foregroundFlow);
  }
}
