/*
 * Creates AttemptEditorViewModel instances for the Dagger graph from thirteen javax.inject
 * Providers, one for each constructor argument. Construction and the static create method only
 * record the providers. Each get() call resolves all thirteen in parameter order and passes the
 * results to newInstance, which invokes the AttemptEditorViewModel constructor, so every call
 * yields a new editor view model with its own AttemptEditorState taken from the state provider.
 */
package com.torleno.islearn.feature_assignment_impl.presentation.attemptEditor;

import com.torleno.islearn.corecontent.domain.content.IContentRepository;
import com.torleno.islearn.corecontent.domain.homework.IEditAttemptAttachmentStorage;
import com.torleno.islearn.corecontent.domain.homework.IGalleryAttachmentsStorage;
import com.torleno.islearn.corecontent.domain.homework.ILocalAttemptDraftStorage;
import com.torleno.islearn.corefeature.interfaces.IFileOpener;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_analytics_api.abTesting.IABTestingEventLogger;
import com.torleno.islearn.feature_assignment_impl.domain.usecase.GetAttachmentsPreviewUrlUseCase;
import com.torleno.islearn.feature_assignment_impl.domain.usecase.OpenAttachmentUseCase;
import com.torleno.islearn.feature_assignment_impl.domain.usecase.SendAttemptUseCase;
import com.torleno.islearn.feature_assignment_impl.navigation.IAssignmentNavigator;
import com.torleno.islearn.feature_assignment_impl.presentation.AttachmentMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttemptEditorViewModel_Factory implements Factory<AttemptEditorViewModel> {
  /**
   * Asked on every get() for the editor's starting state; whether separate editors share that
   * object is decided by the binding, not here.
   */
  private final Provider<AttemptEditorState> initialStateProvider;

  private final Provider<IFileOpener> fileOpenerProvider;

  private final Provider<IContentRepository> contentRepositoryProvider;

  /**
   * Despite the field name, this provider yields IEditAttemptAttachmentStorage, which is a
   * different type from the IGalleryAttachmentsStorage behind attachmentsStorageProvider and the
   * ILocalAttemptDraftStorage behind draftStorageProvider.
   */
  private final Provider<IEditAttemptAttachmentStorage> assignmentStorageProvider;

  private final Provider<ILocalAttemptDraftStorage> draftStorageProvider;

  private final Provider<OpenAttachmentUseCase> openAttachmentProvider;

  private final Provider<SendAttemptUseCase> sendAttemptProvider;

  /**
   * Two separate logger providers are kept: this one for IAnalyticsLogger and
   * aBTestingEventLoggerProvider for IABTestingEventLogger, and each fills its own constructor
   * slot.
   */
  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<AttachmentMapper> attachmentMapperProvider;

  private final Provider<IAssignmentNavigator> navigatorProvider;

  private final Provider<IABTestingEventLogger> aBTestingEventLoggerProvider;

  private final Provider<GetAttachmentsPreviewUrlUseCase> getAttachmentsPreviewUrlProvider;

  private final Provider<IGalleryAttachmentsStorage> attachmentsStorageProvider;

  /**
   * Only assigns the thirteen providers, with no calls and no null checks; a missing provider
   * surfaces as a NullPointerException on the first get().
   */
  public AttemptEditorViewModel_Factory(Provider<AttemptEditorState> initialStateProvider,
      Provider<IFileOpener> fileOpenerProvider,
      Provider<IContentRepository> contentRepositoryProvider,
      Provider<IEditAttemptAttachmentStorage> assignmentStorageProvider,
      Provider<ILocalAttemptDraftStorage> draftStorageProvider,
      Provider<OpenAttachmentUseCase> openAttachmentProvider,
      Provider<SendAttemptUseCase> sendAttemptProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<AttachmentMapper> attachmentMapperProvider,
      Provider<IAssignmentNavigator> navigatorProvider,
      Provider<IABTestingEventLogger> aBTestingEventLoggerProvider,
      Provider<GetAttachmentsPreviewUrlUseCase> getAttachmentsPreviewUrlProvider,
      Provider<IGalleryAttachmentsStorage> attachmentsStorageProvider) {
    this.initialStateProvider = initialStateProvider;
    this.fileOpenerProvider = fileOpenerProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.assignmentStorageProvider = assignmentStorageProvider;
    this.draftStorageProvider = draftStorageProvider;
    this.openAttachmentProvider = openAttachmentProvider;
    this.sendAttemptProvider = sendAttemptProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.attachmentMapperProvider = attachmentMapperProvider;
    this.navigatorProvider = navigatorProvider;
    this.aBTestingEventLoggerProvider = aBTestingEventLoggerProvider;
    this.getAttachmentsPreviewUrlProvider = getAttachmentsPreviewUrlProvider;
    this.attachmentsStorageProvider = attachmentsStorageProvider;
  }

  @Override
  public AttemptEditorViewModel get() {
    // Arguments are evaluated left to right, so the providers are called in declaration order,
    // from the initial state first to the gallery storage last; an exception from any provider
    // stops the sequence before the view model constructor runs.
    return newInstance(initialStateProvider.get(), fileOpenerProvider.get(), contentRepositoryProvider.get(), assignmentStorageProvider.get(), draftStorageProvider.get(), openAttachmentProvider.get(), sendAttemptProvider.get(), analyticsLoggerProvider.get(), attachmentMapperProvider.get(), navigatorProvider.get(), aBTestingEventLoggerProvider.get(), getAttachmentsPreviewUrlProvider.get(), attachmentsStorageProvider.get());
  }

  /**
   * Static counterpart of the constructor that takes the same thirteen providers in the same order
   * and defers all resolution to get().
   */
  public static AttemptEditorViewModel_Factory create(
      Provider<AttemptEditorState> initialStateProvider, Provider<IFileOpener> fileOpenerProvider,
      Provider<IContentRepository> contentRepositoryProvider,
      Provider<IEditAttemptAttachmentStorage> assignmentStorageProvider,
      Provider<ILocalAttemptDraftStorage> draftStorageProvider,
      Provider<OpenAttachmentUseCase> openAttachmentProvider,
      Provider<SendAttemptUseCase> sendAttemptProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<AttachmentMapper> attachmentMapperProvider,
      Provider<IAssignmentNavigator> navigatorProvider,
      Provider<IABTestingEventLogger> aBTestingEventLoggerProvider,
      Provider<GetAttachmentsPreviewUrlUseCase> getAttachmentsPreviewUrlProvider,
      Provider<IGalleryAttachmentsStorage> attachmentsStorageProvider) {
    return new AttemptEditorViewModel_Factory(initialStateProvider, fileOpenerProvider, contentRepositoryProvider, assignmentStorageProvider, draftStorageProvider, openAttachmentProvider, sendAttemptProvider, analyticsLoggerProvider, attachmentMapperProvider, navigatorProvider, aBTestingEventLoggerProvider, getAttachmentsPreviewUrlProvider, attachmentsStorageProvider);
  }

  /**
   * Constructs the editor view model straight from resolved values, without touching any provider;
   * keep this parameter list aligned position by position with the AttemptEditorViewModel
   * constructor and with the argument order in get(), since values are forwarded purely by
   * position.
   */
  public static AttemptEditorViewModel newInstance(AttemptEditorState initialState,
      IFileOpener fileOpener, IContentRepository contentRepository,
      IEditAttemptAttachmentStorage assignmentStorage, ILocalAttemptDraftStorage draftStorage,
      OpenAttachmentUseCase openAttachmentUseCase, SendAttemptUseCase sendAttemptUseCase,
      IAnalyticsLogger analyticsLogger, AttachmentMapper attachmentMapper, IAssignmentNavigator navigator,
      IABTestingEventLogger aBTestingEventLogger,
      GetAttachmentsPreviewUrlUseCase getAttachmentsPreviewUrlUseCase,
      IGalleryAttachmentsStorage attachmentsStorage) {
    return new AttemptEditorViewModel(initialState, fileOpener, contentRepository, assignmentStorage, draftStorage, openAttachmentUseCase, sendAttemptUseCase, analyticsLogger, attachmentMapper, navigator, aBTestingEventLogger, getAttachmentsPreviewUrlUseCase, attachmentsStorage);
  }
}
