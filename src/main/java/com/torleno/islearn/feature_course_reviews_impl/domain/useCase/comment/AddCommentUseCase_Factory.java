/*
 * Dagger factory that builds a new AddCommentUseCase on every get, taking the comments gateway
 * from its provider at that moment.
 */
package com.torleno.islearn.feature_course_reviews_impl.domain.useCase.comment;

import com.torleno.islearn.feature_course_reviews_impl.domain.ICommentsGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCommentUseCase_Factory implements Factory<AddCommentUseCase> {
  private final Provider<ICommentsGateway> gatewayProvider;

  public AddCommentUseCase_Factory(Provider<ICommentsGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public AddCommentUseCase get() {
    return newInstance(gatewayProvider.get());
  }

  public static AddCommentUseCase_Factory create(Provider<ICommentsGateway> gatewayProvider) {
    return new AddCommentUseCase_Factory(gatewayProvider);
  }

  /**
   * Static path for a component that already holds a gateway and needs no Provider.
   */
  public static AddCommentUseCase newInstance(ICommentsGateway gateway) {
    return new AddCommentUseCase(gateway);
  }
}
