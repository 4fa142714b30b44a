/*
 * Dagger factory that makes a RefreshCommentsAction with the comments use case taken from its
 * provider. get() builds a new action on each call, create() wraps the provider, and newInstance()
 * calls the constructor.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation.action;

import com.torleno.islearn.feature_course_reviews_impl.domain.useCase.comment.GetCommentsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * It implements Factory because the action needs no per-call value, so the factory can serve
 * wherever a Provider<RefreshCommentsAction> is expected.
 */
public final class RefreshCommentsAction_Factory implements Factory<RefreshCommentsAction> {
  private final Provider<GetCommentsUseCase> getCommentsProvider;

  public RefreshCommentsAction_Factory(Provider<GetCommentsUseCase> getCommentsProvider) {
    this.getCommentsProvider = getCommentsProvider;
  }

  @Override
  public RefreshCommentsAction get() {
    return newInstance(getCommentsProvider.get());
  }

  public static RefreshCommentsAction_Factory create(Provider<GetCommentsUseCase> getCommentsProvider) {
    return new RefreshCommentsAction_Factory(getCommentsProvider);
  }

  public static RefreshCommentsAction newInstance(GetCommentsUseCase getComments) {
    return new RefreshCommentsAction(getComments);
  }
}
