/*
 * Dagger factory that builds a new DeleteCommentUseCase on every get, taking the comments gateway
 * from its provider at that call.
 */
package com.torleno.islearn.feature_course_reviews_impl.domain.useCase.comment;

import com.torleno.islearn.feature_course_reviews_impl.domain.ICommentsGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteCommentUseCase_Factory implements Factory<DeleteCommentUseCase> {
  private final Provider<ICommentsGateway> gatewayProvider;

  public DeleteCommentUseCase_Factory(Provider<ICommentsGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public DeleteCommentUseCase get() {
    return newInstance(gatewayProvider.get());
  }

  public static DeleteCommentUseCase_Factory create(Provider<ICommentsGateway> gatewayProvider) {
    return new DeleteCommentUseCase_Factory(gatewayProvider);
  }

  /**
   * Static path for a component that already holds the gateway itself.
   */
  public static DeleteCommentUseCase newInstance(ICommentsGateway gateway) {
    return new DeleteCommentUseCase(gateway);
  }
}
