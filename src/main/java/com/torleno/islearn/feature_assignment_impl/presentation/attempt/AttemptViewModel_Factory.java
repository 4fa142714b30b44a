/*
 * Builds AttemptViewModel instances for the Dagger dependency graph by holding one javax.inject
 * Provider for each constructor argument and resolving them only when asked. The constructor and
 * the static create method just store the eleven providers, and nothing is resolved at that point.
 * Each call to get() pulls one value from every provider in parameter order and hands them to
 * newInstance, which calls the AttemptViewModel constructor directly, so every get() produces a
 * separate view model.
 */
package com.torleno.islearn.feature_assignment_impl.presentation.attempt;

import com.torleno.islearn.corecontent.domain.homework.IAttemptAttachmentsStorage;
import com.torleno.islearn.corecontent.domain.homework.IGalleryAttachmentsStorage;
import com.torleno.islearn.corefeature.interfaces.IFileOpener;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_assignment_impl.domain.usecase.DownloadAttachmentUseCase;
import com.torleno.islearn.feature_assignment_impl.domain.usecase.GetAttachmentsPreviewUrlUseCase;
import com.torleno.islearn.feature_assignment_impl.domain.usecase.OpenAttachmentUseCase;
import com.torleno.islearn.feature_assignment_impl.navigation.IAssignmentNavigator;
import com.torleno.islearn.feature_assignment_impl.presentation.AttachmentMapper;
import com.torleno.islearn.feature_assignment_impl.presentation.AttemptUiDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttemptViewModel_Factory implements Factory<AttemptViewModel> {
  /**
   * Supplies the AttemptState passed in as the view model's starting state; it is asked again on
   * every get(), so whether two view models share a state object depends on how AttemptState is
   * bound.
   */
  private final Provider<AttemptState> initialStateProvider;

  private final Provider<IUserProvider> userProvider;

  /**
   * Holds the provider for IAttemptAttachmentsStorage, while attachmentsStorageProvider holds the
   * one for IGalleryAttachmentsStorage; go by the types, not the field names, when wiring or
   * reordering these two.
   */
  private final Provider<IAttemptAttachmentsStorage> assignmentStorageProvider;

  private final Provider<IFileOpener> fileOpenerProvider;

  private final Provider<DownloadAttachmentUseCase> downloadAttachmentProvider;

  private final Provider<OpenAttachmentUseCase> openAttachmentProvider;

  private final Provider<AttachmentMapper> attachmentMapperProvider;

  private final Provider<IAssignmentNavigator> navigatorProvider;

  private final Provider<AttemptUiDataMapper> attemptUiDataMapperProvider;

  private final Provider<GetAttachmentsPreviewUrlUseCase> getAttachmentsPreviewUrlProvider;

  private final Provider<IGalleryAttachmentsStorage> attachmentsStorageProvider;

  /**
   * Stores each provider without calling it or checking it, so a null provider is only noticed
   * when get() dereferences it and throws NullPointerException.
   */
  public AttemptViewModel_Factory(Provider<AttemptState> initialStateProvider,
      Provider<IUserProvider> userProvider,
      Provider<IAttemptAttachmentsStorage> assignmentStorageProvider,
      Provider<IFileOpener> fileOpenerProvider,
      Provider<DownloadAttachmentUseCase> downloadAttachmentProvider,
      Provider<OpenAttachmentUseCase> openAttachmentProvider,
      Provider<AttachmentMapper> attachmentMapperProvider,
      Provider<IAssignmentNavigator> navigatorProvider,
      Provider<AttemptUiDataMapper> attemptUiDataMapperProvider,
      Provider<GetAttachmentsPreviewUrlUseCase> getAttachmentsPreviewUrlProvider,
      Provider<IGalleryAttachmentsStorage> attachmentsStorageProvider) {
    this.initialStateProvider = initialStateProvider;
    this.userProvider = userProvider;
    this.assignmentStorageProvider = assignmentStorageProvider;
    this.fileOpenerProvider = fileOpenerProvider;
    this.downloadAttachmentProvider = downloadAttachmentProvider;
    this.openAttachmentProvider = openAttachmentProvider;
    this.attachmentMapperProvider = attachmentMapperProvider;
    this.navigatorProvider = navigatorProvider;
    this.attemptUiDataMapperProvider = attemptUiDataMapperProvider;
    this.getAttachmentsPreviewUrlProvider = getAttachmentsPreviewUrlProvider;
    this.attachmentsStorageProvider = attachmentsStorageProvider;
  }

  @Override
  public AttemptViewModel get() {
    // Java evaluates these arguments left to right, so the providers are resolved in declaration
    // order; if one of them throws, the later ones are never called and no view model is created.
    return newInstance(initialStateProvider.get(), userProvider.get(), assignmentStorageProvider.get(), fileOpenerProvider.get(), downloadAttachmentProvider.get(), openAttachmentProvider.get(), attachmentMapperProvider.get(), navigatorProvider.get(), attemptUiDataMapperProvider.get(), getAttachmentsPreviewUrlProvider.get(), attachmentsStorageProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same eleven providers in the same order and
   * returning a factory that has resolved none of them yet.
   */
  public static AttemptViewModel_Factory create(
      Provider<AttemptState> initialStateProvider, Provider<IUserProvider> userProvider,
      Provider<IAttemptAttachmentsStorage> assignmentStorageProvider,
      Provider<IFileOpener> fileOpenerProvider,
      Provider<DownloadAttachmentUseCase> downloadAttachmentProvider,
      Provider<OpenAttachmentUseCase> openAttachmentProvider,
      Provider<AttachmentMapper> attachmentMapperProvider,
      Provider<IAssignmentNavigator> navigatorProvider,
      Provider<AttemptUiDataMapper> attemptUiDataMapperProvider,
      Provider<GetAttachmentsPreviewUrlUseCase> getAttachmentsPreviewUrlProvider,
      Provider<IGalleryAttachmentsStorage> attachmentsStorageProvider) {
    return new AttemptViewModel_Factory(initialStateProvider, userProvider, assignmentStorageProvider, fileOpenerProvider, downloadAttachmentProvider, openAttachmentProvider, attachmentMapperProvider, navigatorProvider, attemptUiDataMapperProvider, getAttachmentsPreviewUrlProvider, attachmentsStorageProvider);
  }

  /**
   * Builds the view model from values that are already resolved, bypassing the providers; the
   * parameter order must match the AttemptViewModel constructor slot by slot, because get() passes
   * its values through in exactly this sequence.
   */
  public static AttemptViewModel newInstance(AttemptState initialState, IUserProvider userProvider,
      IAttemptAttachmentsStorage assignmentStorage, IFileOpener fileOpener,
      DownloadAttachmentUseCase downloadAttachmentUseCase,
      OpenAttachmentUseCase openAttachmentUseCase, AttachmentMapper attachmentMapper,
      IAssignmentNavigator navigator, AttemptUiDataMapper attemptUiDataMapper,
      GetAttachmentsPreviewUrlUseCase getAttachmentsPreviewUrlUseCase,
      IGalleryAttachmentsStorage attachmentsStorage) {
    return new AttemptViewModel(initialState, userProvider, assignmentStorage, fileOpener, downloadAttachmentUseCase, openAttachmentUseCase, attachmentMapper, navigator, attemptUiDataMapper, getAttachmentsPreviewUrlUseCase, attachmentsStorage);
  }
}
