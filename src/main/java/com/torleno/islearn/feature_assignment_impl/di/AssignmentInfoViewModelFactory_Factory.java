/*
 * Supplies AssignmentInfoViewModelFactory instances from 23 dependency providers. The constructor
 * and the static create only store the providers, and nothing is resolved until get. get asks
 * every provider for a value and passes them all to newInstance. newInstance is the single place
 * that calls the AssignmentInfoViewModelFactory constructor, so get, create and the constructor
 * must keep the same parameter sequence. Each get call yields a fresh factory object, and whether
 * its dependencies are shared between calls depends only on how each provider is scoped.
 */
package com.torleno.islearn.feature_assignment_impl.di;

import android.content.Context;

import com.torleno.islearn.corecontent.domain.ILaunchContentLegacyUseCase;
import com.torleno.islearn.corecontent.domain.OpenContentUseCase;
import com.torleno.islearn.corecontent.domain.downloads.CancelDownloadContentUseCaseFactory;
import com.torleno.islearn.corecontent.domain.downloads.DeleteDownloadedContentUseCaseFactory;
import com.torleno.islearn.corecontent.domain.downloads.DownloadContentUseCaseFactory;
import com.torleno.islearn.corecontent.domain.homework.IGalleryAttachmentsStorage;
import com.torleno.islearn.corecontent.domain.homework.ILocalAssignmentStorage;
import com.torleno.islearn.corecontent.domain.unenroll.IIsSelfUnenrollEnabledUseCase;
import com.torleno.islearn.corecontent.domain.unenroll.IUnenrollCatalogContentUseCase;
import com.torleno.islearn.corecontentui.ui.contentItem.UIContentItemMapper;
import com.torleno.islearn.corefeature.interfaces.IFileOpener;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_assignment_impl.data.AssignmentImprovementFeatureToggle;
import com.torleno.islearn.feature_assignment_impl.domain.AssignmentObservable;
import com.torleno.islearn.feature_assignment_impl.domain.usecase.DownloadAttachmentUseCase;
import com.torleno.islearn.feature_assignment_impl.domain.usecase.GetAttachmentsPreviewUrlUseCase;
import com.torleno.islearn.feature_assignment_impl.domain.usecase.OpenAttachmentUseCase;
import com.torleno.islearn.feature_assignment_impl.navigation.IAssignmentNavigator;
import com.torleno.islearn.feature_assignment_impl.presentation.AttachmentMapper;
import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Factory, which extends javax.inject.Provider, so an instance can be handed wherever a
 * Provider<AssignmentInfoViewModelFactory> is expected.
 */
public final class AssignmentInfoViewModelFactory_Factory implements Factory<AssignmentInfoViewModelFactory> {
  /**
   * The Context is resolved on every get call and reaches the view model factory as its first
   * constructor argument.
   */
  private final Provider<Context> contextProvider;

  /**
   * This provider and the next two return factory types, not use case instances; they are passed
   * on unchanged as the second to fourth arguments.
   */
  private final Provider<DownloadContentUseCaseFactory> downloadContentUseCaseFactoryProvider;

  private final Provider<DeleteDownloadedContentUseCaseFactory> deleteDownloadedContentUseCaseFactoryProvider;

  private final Provider<CancelDownloadContentUseCaseFactory> cancelDownloadContentUseCaseFactoryProvider;

  /**
   * The same toggle type is also read by the attempt state factories in this package, each through
   * its own Provider<AssignmentImprovementFeatureToggle>.
   */
  private final Provider<AssignmentImprovementFeatureToggle> improvementFeatureToggleProvider;

  private final Provider<AssignmentObservable> assignmentObservableProvider;

  private final Provider<IAssignmentNavigator> navigatorProvider;

  private final Provider<ICheckPrivacyPolicyUseCase> checkPrivacyPolicyUseCaseProvider;

  /**
   * Yields the legacy launch use case, passed as launchContentUseCase, while openContentProvider
   * below yields a separate OpenContentUseCase; both reach the factory.
   */
  private final Provider<ILaunchContentLegacyUseCase> launchContentUseCaseProvider;

  private final Provider<OpenAttachmentUseCase> openAttachmentProvider;

  private final Provider<DownloadAttachmentUseCase> downloadAttachmentProvider;

  /**
   * Despite its name, this field is the Provider wrapper: get() on it returns the
   * CoroutineContextProvider, which AssignmentModule_CoroutineContextProviderFactory can supply.
   */
  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<IFileOpener> fileOpenerProvider;

  private final Provider<AttachmentMapper> attachmentMapperProvider;

  private final Provider<OpenContentUseCase> openContentProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  /**
   * AssignmentModule_UiContentItemMapperFactory is one source of this type. That factory builds
   * the mapper from Resources, which AssignmentModule_ResourcesFactory in turn builds from a
   * Context.
   */
  private final Provider<UIContentItemMapper> uiContentItemMapperProvider;

  /**
   * This field is the Provider wrapper around IUserProvider; its get() returns the IUserProvider
   * object, not a user.
   */
  private final Provider<IUserProvider> userProvider;

  private final Provider<IUnenrollCatalogContentUseCase> unenrollContentProvider;

  /**
   * Supplies IIsSelfUnenrollEnabledUseCase next to the unenroll use case above; the two arrive as
   * the nineteenth and twentieth arguments.
   */
  private final Provider<IIsSelfUnenrollEnabledUseCase> isSelfUnenrollEnabledProvider;

  private final Provider<GetAttachmentsPreviewUrlUseCase> getAttachmentsPreviewUrlProvider;

  /**
   * The two storage providers differ in type: this one yields IGalleryAttachmentsStorage, the next
   * one ILocalAssignmentStorage. They are the last two arguments, in that order.
   */
  private final Provider<IGalleryAttachmentsStorage> attachmentsStorageProvider;

  private final Provider<ILocalAssignmentStorage> assignmentStorageProvider;

  /**
   * Only stores references and calls no provider. Construction therefore works before the
   * dependencies can be built, and a failing dependency surfaces at get instead.
   */
  public AssignmentInfoViewModelFactory_Factory(Provider<Context> contextProvider,
      Provider<DownloadContentUseCaseFactory> downloadContentUseCaseFactoryProvider,
      Provider<DeleteDownloadedContentUseCaseFactory> deleteDownloadedContentUseCaseFactoryProvider,
      Provider<CancelDownloadContentUseCaseFactory> cancelDownloadContentUseCaseFactoryProvider,
      Provider<AssignmentImprovementFeatureToggle> improvementFeatureToggleProvider,
      Provider<AssignmentObservable> assignmentObservableProvider,
      Provider<IAssignmentNavigator> navigatorProvider,
      Provider<ICheckPrivacyPolicyUseCase> checkPrivacyPolicyUseCaseProvider,
      Provider<ILaunchContentLegacyUseCase> launchContentUseCaseProvider,
      Provider<OpenAttachmentUseCase> openAttachmentProvider,
      Provider<DownloadAttachmentUseCase> downloadAttachmentProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<IFileOpener> fileOpenerProvider, Provider<AttachmentMapper> attachmentMapperProvider,
      Provider<OpenContentUseCase> openContentProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<UIContentItemMapper> uiContentItemMapperProvider,
      Provider<IUserProvider> userProvider,
      Provider<IUnenrollCatalogContentUseCase> unenrollContentProvider,
      Provider<IIsSelfUnenrollEnabledUseCase> isSelfUnenrollEnabledProvider,
      Provider<GetAttachmentsPreviewUrlUseCase> getAttachmentsPreviewUrlProvider,
      Provider<IGalleryAttachmentsStorage> attachmentsStorageProvider,
      Provider<ILocalAssignmentStorage> assignmentStorageProvider) {
    // The order of these assignments has no effect on behavior; only the argument order in get
    // matters.
    this.contextProvider = contextProvider;
    this.downloadContentUseCaseFactoryProvider = downloadContentUseCaseFactoryProvider;
    this.deleteDownloadedContentUseCaseFactoryProvider = deleteDownloadedContentUseCaseFactoryProvider;
    this.cancelDownloadContentUseCaseFactoryProvider = cancelDownloadContentUseCaseFactoryProvider;
    this.improvementFeatureToggleProvider = improvementFeatureToggleProvider;
    this.assignmentObservableProvider = assignmentObservableProvider;
    this.navigatorProvider = navigatorProvider;
    this.checkPrivacyPolicyUseCaseProvider = checkPrivacyPolicyUseCaseProvider;
    this.launchContentUseCaseProvider = launchContentUseCaseProvider;
    this.openAttachmentProvider = openAttachmentProvider;
    this.downloadAttachmentProvider = downloadAttachmentProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.fileOpenerProvider = fileOpenerProvider;
    this.attachmentMapperProvider = attachmentMapperProvider;
    this.openContentProvider = openContentProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.uiContentItemMapperProvider = uiContentItemMapperProvider;
    this.userProvider = userProvider;
    this.unenrollContentProvider = unenrollContentProvider;
    this.isSelfUnenrollEnabledProvider = isSelfUnenrollEnabledProvider;
    this.getAttachmentsPreviewUrlProvider = getAttachmentsPreviewUrlProvider;
    this.attachmentsStorageProvider = attachmentsStorageProvider;
    this.assignmentStorageProvider = assignmentStorageProvider;
  }

  /**
   * Calls get on every provider exactly once, left to right in parameter order, then builds a new
   * factory. If any provider throws, the later providers are not called and no factory is made.
   */
  @Override
  public AssignmentInfoViewModelFactory get() {
    return newInstance(contextProvider.get(), downloadContentUseCaseFactoryProvider.get(), deleteDownloadedContentUseCaseFactoryProvider.get(), cancelDownloadContentUseCaseFactoryProvider.get(), improvementFeatureToggleProvider.get(), assignmentObservableProvider.get(), navigatorProvider.get(), checkPrivacyPolicyUseCaseProvider.get(), launchContentUseCaseProvider.get(), openAttachmentProvider.get(), downloadAttachmentProvider.get(), coroutineContextProvider.get(), fileOpenerProvider.get(), attachmentMapperProvider.get(), openContentProvider.get(), analyticsLoggerProvider.get(), uiContentItemMapperProvider.get(), userProvider.get(), unenrollContentProvider.get(), isSelfUnenrollEnabledProvider.get(), getAttachmentsPreviewUrlProvider.get(), attachmentsStorageProvider.get(), assignmentStorageProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same 23 providers in the same order; it adds
   * no checks or caching.
   */
  public static AssignmentInfoViewModelFactory_Factory create(Provider<Context> contextProvider,
      Provider<DownloadContentUseCaseFactory> downloadContentUseCaseFactoryProvider,
      Provider<DeleteDownloadedContentUseCaseFactory> deleteDownloadedContentUseCaseFactoryProvider,
      Provider<CancelDownloadContentUseCaseFactory> cancelDownloadContentUseCaseFactoryProvider,
      Provider<AssignmentImprovementFeatureToggle> improvementFeatureToggleProvider,
      Provider<AssignmentObservable> assignmentObservableProvider,
      Provider<IAssignmentNavigator> navigatorProvider,
      Provider<ICheckPrivacyPolicyUseCase> checkPrivacyPolicyUseCaseProvider,
      Provider<ILaunchContentLegacyUseCase> launchContentUseCaseProvider,
      Provider<OpenAttachmentUseCase> openAttachmentProvider,
      Provider<DownloadAttachmentUseCase> downloadAttachmentProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<IFileOpener> fileOpenerProvider, Provider<AttachmentMapper> attachmentMapperProvider,
      Provider<OpenContentUseCase> openContentProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<UIContentItemMapper> uiContentItemMapperProvider,
      Provider<IUserProvider> userProvider,
      Provider<IUnenrollCatalogContentUseCase> unenrollContentProvider,
      Provider<IIsSelfUnenrollEnabledUseCase> isSelfUnenrollEnabledProvider,
      Provider<GetAttachmentsPreviewUrlUseCase> getAttachmentsPreviewUrlProvider,
      Provider<IGalleryAttachmentsStorage> attachmentsStorageProvider,
      Provider<ILocalAssignmentStorage> assignmentStorageProvider) {
    return new AssignmentInfoViewModelFactory_Factory(contextProvider, downloadContentUseCaseFactoryProvider, deleteDownloadedContentUseCaseFactoryProvider, cancelDownloadContentUseCaseFactoryProvider, improvementFeatureToggleProvider, assignmentObservableProvider, navigatorProvider, checkPrivacyPolicyUseCaseProvider, launchContentUseCaseProvider, openAttachmentProvider, downloadAttachmentProvider, coroutineContextProvider, fileOpenerProvider, attachmentMapperProvider, openContentProvider, analyticsLoggerProvider, uiContentItemMapperProvider, userProvider, unenrollContentProvider, isSelfUnenrollEnabledProvider, getAttachmentsPreviewUrlProvider, attachmentsStorageProvider, assignmentStorageProvider);
  }

  /**
   * Builds the factory from values already resolved, skipping the providers, for callers that hold
   * the dependencies themselves. The arguments are forwarded in their given order with no null
   * checks.
   */
  public static AssignmentInfoViewModelFactory newInstance(Context context,
      DownloadContentUseCaseFactory downloadContentUseCaseFactory,
      DeleteDownloadedContentUseCaseFactory deleteDownloadedContentUseCaseFactory,
      CancelDownloadContentUseCaseFactory cancelDownloadContentUseCaseFactory,
      AssignmentImprovementFeatureToggle improvementFeatureToggle,
      AssignmentObservable assignmentObservable, IAssignmentNavigator navigator,
      ICheckPrivacyPolicyUseCase checkPrivacyPolicyUseCase,
      ILaunchContentLegacyUseCase launchContentUseCase,
      OpenAttachmentUseCase openAttachmentUseCase, DownloadAttachmentUseCase downloadAttachmentUseCase,
      CoroutineContextProvider coroutineContextProvider, IFileOpener fileOpener,
      AttachmentMapper attachmentMapper, OpenContentUseCase openContentUseCase,
      IAnalyticsLogger analyticsLogger, UIContentItemMapper uiContentItemMapper,
      IUserProvider userProvider, IUnenrollCatalogContentUseCase unenrollCatalogContentUseCase,
      IIsSelfUnenrollEnabledUseCase isSelfUnenrollEnabledUseCase,
      GetAttachmentsPreviewUrlUseCase getAttachmentsPreviewUrlUseCase,
      IGalleryAttachmentsStorage attachmentsStorage, ILocalAssignmentStorage assignmentStorage) {
    // The parameter order here is the order of the AssignmentInfoViewModelFactory constructor.
    // Adding or moving a dependency means changing the fields, the constructor, get, create and
    // this call together.
    return new AssignmentInfoViewModelFactory(context, downloadContentUseCaseFactory, deleteDownloadedContentUseCaseFactory, cancelDownloadContentUseCaseFactory, improvementFeatureToggle, assignmentObservable, navigator, checkPrivacyPolicyUseCase, launchContentUseCase, openAttachmentUseCase, downloadAttachmentUseCase, coroutineContextProvider, fileOpener, attachmentMapper, openContentUseCase, analyticsLogger, uiContentItemMapper, userProvider, unenrollCatalogContentUseCase, isSelfUnenrollEnabledUseCase, getAttachmentsPreviewUrlUseCase, attachmentsStorage, assignmentStorage);
  }
}
