/*
 * Dagger factory that builds a new EditCommentUseCase on every get, taking the comments gateway
 * from its provider at that moment.
 */
package com.torleno.islearn.feature_course_reviews_impl.domain.useCase.comment;

import com.torleno.islearn.feature_course_reviews_impl.domain.ICommentsGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditCommentUseCase_Factory implements Factory<EditCommentUseCase> {
  private final Provider<ICommentsGateway> gatewayProvider;

  public EditCommentUseCase_Factory(Provider<ICommentsGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public EditCommentUseCase get() {
    return newInstance(gatewayProvider.get());
  }

  public static EditCommentUseCase_Factory create(Provider<ICommentsGateway> gatewayProvider) {
    return new EditCommentUseCase_Factory(gatewayProvider);
  }

  /**
   * Static path for a component that already holds a gateway and needs no Provider.
   */
  public static EditCommentUseCase newInstance(ICommentsGateway gateway) {
    return new EditCommentUseCase(gateway);
  }
}
