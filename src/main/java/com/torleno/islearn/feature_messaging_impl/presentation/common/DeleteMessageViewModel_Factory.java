/*
 * Dagger factory for DeleteMessageViewModel: each get() asks its provider for the delete-message
 * use case and builds a fresh view model with it. newInstance builds one from a use case the
 * caller passes.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.common;

import com.torleno.islearn.feature_messaging_impl.domain.useCase.DeleteMessageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteMessageViewModel_Factory implements Factory<DeleteMessageViewModel> {
  private final Provider<DeleteMessageUseCase> deleteMessageProvider;

  public DeleteMessageViewModel_Factory(Provider<DeleteMessageUseCase> deleteMessageProvider) {
    this.deleteMessageProvider = deleteMessageProvider;
  }

  @Override
  public DeleteMessageViewModel get() {
    // The use case is fetched on every call, so whether view models share it depends on its
    // provider.
    return newInstance(deleteMessageProvider.get());
  }

  public static DeleteMessageViewModel_Factory create(Provider<DeleteMessageUseCase> deleteMessageProvider) {
    return new DeleteMessageViewModel_Factory(deleteMessageProvider);
  }

  public static DeleteMessageViewModel newInstance(DeleteMessageUseCase deleteMessage) {
    return new DeleteMessageViewModel(deleteMessage);
  }
}
