/*
 * Builds AttachmentMapper instances from a single GetAttachmentsPreviewUrlUseCase, as a Dagger
 * Factory. The provider is stored at construction and only queried inside get, so the use case is
 * resolved at call time. Each get call returns a new mapper built by newInstance.
 */
package com.torleno.islearn.feature_assignment_impl.presentation;

import com.torleno.islearn.feature_assignment_impl.domain.usecase.GetAttachmentsPreviewUrlUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttachmentMapper_Factory implements Factory<AttachmentMapper> {
  private final Provider<GetAttachmentsPreviewUrlUseCase> getAttachmentsPreviewUrlProvider;

  public AttachmentMapper_Factory(
      Provider<GetAttachmentsPreviewUrlUseCase> getAttachmentsPreviewUrlProvider) {
    this.getAttachmentsPreviewUrlProvider = getAttachmentsPreviewUrlProvider;
  }

  @Override
  public AttachmentMapper get() {
    return newInstance(getAttachmentsPreviewUrlProvider.get());
  }

  public static AttachmentMapper_Factory create(
      Provider<GetAttachmentsPreviewUrlUseCase> getAttachmentsPreviewUrlProvider) {
    return new AttachmentMapper_Factory(getAttachmentsPreviewUrlProvider);
  }

  /**
   * Direct construction path for a caller that already holds the use case.
   */
  public static AttachmentMapper newInstance(
      GetAttachmentsPreviewUrlUseCase getAttachmentsPreviewUrl) {
    return new AttachmentMapper(getAttachmentsPreviewUrl);
  }
}
