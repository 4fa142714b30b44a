/*
 * Builds a CourseInfoViewModelFactory from 22 injected dependencies, each held as a
 * javax.inject.Provider. The constructor and create() store the providers without resolving them.
 * get() resolves every provider and passes the results to newInstance, which calls the
 * CourseInfoViewModelFactory constructor with the same arguments in the same order. No result is
 * cached here, so each get() yields a new CourseInfoViewModelFactory, and the scoping of each
 * provider decides whether its collaborators are shared. The order of the 22 parameters must stay
 * identical across the constructor, get(), create(), newInstance() and the
 * CourseInfoViewModelFactory constructor.
 */
package com.torleno.islearn.feature_info_course.di;

import android.content.Context;

import com.torleno.islearn.corecontent.domain.CheckReviewAppOnCompletionUseCase;
import com.torleno.islearn.corecontent.domain.ContentCompletionObserver;
import com.torleno.islearn.corecontent.domain.IContentLauncher;
import com.torleno.islearn.corecontent.domain.ILaunchContentLegacyUseCase;
import com.torleno.islearn.corecontent.domain.ISyncContentUseCase;
import com.torleno.islearn.corecontent.domain.catalog.ICatalogRepository;
import com.torleno.islearn.corecontent.domain.content.IContentRepository;
import com.torleno.islearn.corecontent.domain.downloads.CancelDownloadContentUseCaseFactory;
import com.torleno.islearn.corecontent.domain.downloads.DeleteDownloadedContentUseCaseFactory;
import com.torleno.islearn.corecontent.domain.downloads.DownloadContentUseCaseFactory;
import com.torleno.islearn.corecontent.domain.homework.IAssignmentImprovementFeatureToggle;
import com.torleno.islearn.corecontent.domain.progress.IStatisticsRepository;
import com.torleno.islearn.corecontent.domain.unenroll.IIsSelfUnenrollEnabledUseCase;
import com.torleno.islearn.corecontent.domain.unenroll.IUnenrollCatalogContentUseCase;
import com.torleno.islearn.corecontentui.ui.contentItem.UIContentItemMapper;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_analytics_api.abTesting.IABExperimentsFeatureToggleProvider;
import com.torleno.islearn.feature_analytics_api.abTesting.IABTestingEventLogger;
import com.torleno.islearn.feature_info_course.navigation.ICourseInfoNavigator;
import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseInfoViewModelFactory_Factory implements Factory<CourseInfoViewModelFactory> {
  /**
   * The Context is passed straight through to the built factory, so whichever Context the bound
   * provider returns is the one the factory holds.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IContentRepository> contentRepositoryProvider;

  private final Provider<ICatalogRepository> catalogRepositoryProvider;

  private final Provider<IStatisticsRepository> statisticsRepositoryProvider;

  /**
   * The legacy launch use case sits in slot 5 and contentLauncherProvider in slot 22. Both reach
   * the constructor, each at its own position.
   */
  private final Provider<ILaunchContentLegacyUseCase> launchContentUseCaseProvider;

  private final Provider<ISyncContentUseCase> syncContentProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<CheckReviewAppOnCompletionUseCase> checkReviewAppOnCompletionProvider;

  /**
   * The three download-related slots (9 to 11) each have their own declared type, so swapping two
   * of them in a call is caught by the compiler rather than miswiring silently.
   */
  private final Provider<DownloadContentUseCaseFactory> downloadContentUseCaseFactoryProvider;

  private final Provider<CancelDownloadContentUseCaseFactory> cancelDownloadContentUseCaseFactoryProvider;

  private final Provider<DeleteDownloadedContentUseCaseFactory> deleteDownloadedContentUseCaseFactoryProvider;

  private final Provider<ICheckPrivacyPolicyUseCase> checkPrivacyPolicyUseCaseProvider;

  private final Provider<ICourseInfoNavigator> navigatorProvider;

  /**
   * This field holds a Provider<IUserProvider>. get() passes userProvider.get(), the IUserProvider
   * itself, not the provider.
   */
  private final Provider<IUserProvider> userProvider;

  private final Provider<IAssignmentImprovementFeatureToggle> improvementsFeatureToggleProvider;

  /**
   * The A/B testing event logger (slot 16) and the experiments toggle provider (slot 20) are
   * separate inputs and are resolved independently.
   */
  private final Provider<IABTestingEventLogger> aBTestingEventLoggerProvider;

  private final Provider<IUnenrollCatalogContentUseCase> unenrollContentProvider;

  private final Provider<IIsSelfUnenrollEnabledUseCase> isSelfUnenrollEnabledProvider;

  private final Provider<ContentCompletionObserver> contentCompletionObserverProvider;

  /**
   * Likewise a Provider of IABExperimentsFeatureToggleProvider: only the resolved object reaches
   * the constructor.
   */
  private final Provider<IABExperimentsFeatureToggleProvider> abExperimentsFeatureToggleProvider;

  /**
   * CourseInfoModule_UiContentItemMapperFactory in this package produces this same
   * UIContentItemMapper type. If it is bound here, each get() also calls the module again with the
   * current Context.
   */
  private final Provider<UIContentItemMapper> uiContentItemMapperProvider;

  private final Provider<IContentLauncher> contentLauncherProvider;

  /**
   * No argument is checked for null, so a null provider is stored and only surfaces as a
   * NullPointerException when get() calls it. Adding a dependency means adding a field, a
   * parameter here, in create() and in newInstance(), and a get() call, all at the same position.
   */
  public CourseInfoViewModelFactory_Factory(Provider<Context> contextProvider,
      Provider<IContentRepository> contentRepositoryProvider,
      Provider<ICatalogRepository> catalogRepositoryProvider,
      Provider<IStatisticsRepository> statisticsRepositoryProvider,
      Provider<ILaunchContentLegacyUseCase> launchContentUseCaseProvider,
      Provider<ISyncContentUseCase> syncContentProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<CheckReviewAppOnCompletionUseCase> checkReviewAppOnCompletionProvider,
      Provider<DownloadContentUseCaseFactory> downloadContentUseCaseFactoryProvider,
      Provider<CancelDownloadContentUseCaseFactory> cancelDownloadContentUseCaseFactoryProvider,
      Provider<DeleteDownloadedContentUseCaseFactory> deleteDownloadedContentUseCaseFactoryProvider,
      Provider<ICheckPrivacyPolicyUseCase> checkPrivacyPolicyUseCaseProvider,
      Provider<ICourseInfoNavigator> navigatorProvider, Provider<IUserProvider> userProvider,
      Provider<IAssignmentImprovementFeatureToggle> improvementsFeatureToggleProvider,
      Provider<IABTestingEventLogger> aBTestingEventLoggerProvider,
      Provider<IUnenrollCatalogContentUseCase> unenrollContentProvider,
      Provider<IIsSelfUnenrollEnabledUseCase> isSelfUnenrollEnabledProvider,
      Provider<ContentCompletionObserver> contentCompletionObserverProvider,
      Provider<IABExperimentsFeatureToggleProvider> abExperimentsFeatureToggleProvider,
      Provider<UIContentItemMapper> uiContentItemMapperProvider,
      Provider<IContentLauncher> contentLauncherProvider) {
    this.contextProvider = contextProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.statisticsRepositoryProvider = statisticsRepositoryProvider;
    this.launchContentUseCaseProvider = launchContentUseCaseProvider;
    this.syncContentProvider = syncContentProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.checkReviewAppOnCompletionProvider = checkReviewAppOnCompletionProvider;
    this.downloadContentUseCaseFactoryProvider = downloadContentUseCaseFactoryProvider;
    this.cancelDownloadContentUseCaseFactoryProvider = cancelDownloadContentUseCaseFactoryProvider;
    this.deleteDownloadedContentUseCaseFactoryProvider = deleteDownloadedContentUseCaseFactoryProvider;
    this.checkPrivacyPolicyUseCaseProvider = checkPrivacyPolicyUseCaseProvider;
    this.navigatorProvider = navigatorProvider;
    this.userProvider = userProvider;
    this.improvementsFeatureToggleProvider = improvementsFeatureToggleProvider;
    this.aBTestingEventLoggerProvider = aBTestingEventLoggerProvider;
    this.unenrollContentProvider = unenrollContentProvider;
    this.isSelfUnenrollEnabledProvider = isSelfUnenrollEnabledProvider;
    this.contentCompletionObserverProvider = contentCompletionObserverProvider;
    this.abExperimentsFeatureToggleProvider = abExperimentsFeatureToggleProvider;
    this.uiContentItemMapperProvider = uiContentItemMapperProvider;
    this.contentLauncherProvider = contentLauncherProvider;
  }

  /**
   * Providers are resolved strictly left to right, as Java evaluates arguments. An exception from
   * one provider therefore stops the later ones from being called, and no
   * CourseInfoViewModelFactory is built. Providers without their own scoping yield new objects on
   * every call, so two calls can return factories holding different repositories or loggers.
   */
  @Override
  public CourseInfoViewModelFactory get() {
    return newInstance(contextProvider.get(), contentRepositoryProvider.get(), catalogRepositoryProvider.get(), statisticsRepositoryProvider.get(), launchContentUseCaseProvider.get(), syncContentProvider.get(), analyticsLoggerProvider.get(), checkReviewAppOnCompletionProvider.get(), downloadContentUseCaseFactoryProvider.get(), cancelDownloadContentUseCaseFactoryProvider.get(), deleteDownloadedContentUseCaseFactoryProvider.get(), checkPrivacyPolicyUseCaseProvider.get(), navigatorProvider.get(), userProvider.get(), improvementsFeatureToggleProvider.get(), aBTestingEventLoggerProvider.get(), unenrollContentProvider.get(), isSelfUnenrollEnabledProvider.get(), contentCompletionObserverProvider.get(), abExperimentsFeatureToggleProvider.get(), uiContentItemMapperProvider.get(), contentLauncherProvider.get());
  }

  /**
   * Only wraps the providers, so setting up this factory does not create any of the 22 objects.
   * They are first requested when get() runs.
   */
  public static CourseInfoViewModelFactory_Factory create(Provider<Context> contextProvider,
      Provider<IContentRepository> contentRepositoryProvider,
      Provider<ICatalogRepository> catalogRepositoryProvider,
      Provider<IStatisticsRepository> statisticsRepositoryProvider,
      Provider<ILaunchContentLegacyUseCase> launchContentUseCaseProvider,
      Provider<ISyncContentUseCase> syncContentProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<CheckReviewAppOnCompletionUseCase> checkReviewAppOnCompletionProvider,
      Provider<DownloadContentUseCaseFactory> downloadContentUseCaseFactoryProvider,
      Provider<CancelDownloadContentUseCaseFactory> cancelDownloadContentUseCaseFactoryProvider,
      Provider<DeleteDownloadedContentUseCaseFactory> deleteDownloadedContentUseCaseFactoryProvider,
      Provider<ICheckPrivacyPolicyUseCase> checkPrivacyPolicyUseCaseProvider,
      Provider<ICourseInfoNavigator> navigatorProvider, Provider<IUserProvider> userProvider,
      Provider<IAssignmentImprovementFeatureToggle> improvementsFeatureToggleProvider,
      Provider<IABTestingEventLogger> aBTestingEventLoggerProvider,
      Provider<IUnenrollCatalogContentUseCase> unenrollContentProvider,
      Provider<IIsSelfUnenrollEnabledUseCase> isSelfUnenrollEnabledProvider,
      Provider<ContentCompletionObserver> contentCompletionObserverProvider,
      Provider<IABExperimentsFeatureToggleProvider> abExperimentsFeatureToggleProvider,
      Provider<UIContentItemMapper> uiContentItemMapperProvider,
      Provider<IContentLauncher> contentLauncherProvider) {
    return new CourseInfoViewModelFactory_Factory(contextProvider, contentRepositoryProvider, catalogRepositoryProvider, statisticsRepositoryProvider, launchContentUseCaseProvider, syncContentProvider, analyticsLoggerProvider, checkReviewAppOnCompletionProvider, downloadContentUseCaseFactoryProvider, cancelDownloadContentUseCaseFactoryProvider, deleteDownloadedContentUseCaseFactoryProvider, checkPrivacyPolicyUseCaseProvider, navigatorProvider, userProvider, improvementsFeatureToggleProvider, aBTestingEventLoggerProvider, unenrollContentProvider, isSelfUnenrollEnabledProvider, contentCompletionObserverProvider, abExperimentsFeatureToggleProvider, uiContentItemMapperProvider, contentLauncherProvider);
  }

  /**
   * Lets code that already holds the 22 objects build the factory directly without providers.
   * get() also goes through here, so the CourseInfoViewModelFactory constructor has a single call
   * site in this class.
   */
  public static CourseInfoViewModelFactory newInstance(Context context,
      IContentRepository contentRepository, ICatalogRepository catalogRepository,
      IStatisticsRepository statisticsRepository,
      ILaunchContentLegacyUseCase launchContentUseCase, ISyncContentUseCase syncContent,
      IAnalyticsLogger analyticsLogger,
      CheckReviewAppOnCompletionUseCase checkReviewAppOnCompletionUseCase,
      DownloadContentUseCaseFactory downloadContentUseCaseFactory,
      CancelDownloadContentUseCaseFactory cancelDownloadContentUseCaseFactory,
      DeleteDownloadedContentUseCaseFactory deleteDownloadedContentUseCaseFactory,
      ICheckPrivacyPolicyUseCase checkPrivacyPolicyUseCase, ICourseInfoNavigator navigator,
      IUserProvider userProvider, IAssignmentImprovementFeatureToggle improvementsFeatureToggle,
      IABTestingEventLogger aBTestingEventLogger, IUnenrollCatalogContentUseCase unenrollContent,
      IIsSelfUnenrollEnabledUseCase isSelfUnenrollEnabled,
      ContentCompletionObserver contentCompletionObserver,
      IABExperimentsFeatureToggleProvider abExperimentsFeatureToggleProvider,
      UIContentItemMapper uiContentItemMapper, IContentLauncher contentLauncher) {
    return new CourseInfoViewModelFactory(context, contentRepository, catalogRepository, statisticsRepository, launchContentUseCase, syncContent, analyticsLogger, checkReviewAppOnCompletionUseCase, downloadContentUseCaseFactory, cancelDownloadContentUseCaseFactory, deleteDownloadedContentUseCaseFactory, checkPrivacyPolicyUseCase, navigator, userProvider, improvementsFeatureToggle, aBTestingEventLogger, unenrollContent, isSelfUnenrollEnabled, contentCompletionObserver, abExperimentsFeatureToggleProvider, uiContentItemMapper, contentLauncher);
  }
}
