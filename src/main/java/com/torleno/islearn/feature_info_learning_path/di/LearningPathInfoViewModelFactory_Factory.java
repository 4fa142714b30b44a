/*
 * Builds LearningPathInfoViewModelFactory objects for Dagger out of twenty-six dependencies, each
 * held as a javax.inject Provider. The providers are stored once, through the constructor or the
 * static create method, and none of them is called until get() runs. Each get() asks every
 * provider for its value in a fixed order and passes the results to newInstance. newInstance then
 * calls the LearningPathInfoViewModelFactory constructor with those values in the same positions.
 * The final provider fields are the only state, so one instance can serve any number of get()
 * calls.
 */
package com.torleno.islearn.feature_info_learning_path.di;

import com.torleno.islearn.corecontent.domain.CheckReviewAppOnCompletionUseCase;
import com.torleno.islearn.corecontent.domain.ContentCompletionObserver;
import com.torleno.islearn.corecontent.domain.IContentLauncher;
import com.torleno.islearn.corecontent.domain.IErrorPresenter;
import com.torleno.islearn.corecontent.domain.ILaunchContentLegacyUseCase;
import com.torleno.islearn.corecontent.domain.content.IContentRepository;
import com.torleno.islearn.corecontent.domain.downloads.CancelDownloadContentUseCaseFactory;
import com.torleno.islearn.corecontent.domain.downloads.DeleteDownloadedContentUseCaseFactory;
import com.torleno.islearn.corecontent.domain.downloads.DownloadContentUseCaseFactory;
import com.torleno.islearn.corecontent.domain.unenroll.IUnenrollCatalogContentUseCase;
import com.torleno.islearn.corecontentui.ui.contentItem.UIContentItemMapper;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_analytics_api.abTesting.IABExperimentsFeatureToggleProvider;
import com.torleno.islearn.feature_course_reviews_api.ICourseCuratorStorage;
import com.torleno.islearn.feature_course_reviews_api.ICourseReviewRatingStateStorage;
import com.torleno.islearn.feature_info_learning_path.domain.GetLearningPathStructureUseCase;
import com.torleno.islearn.feature_info_learning_path.domain.ILearningPathInfoUseCaseFactory;
import com.torleno.islearn.feature_info_learning_path.navigation.ILearningPathNavigator;
import com.torleno.islearn.feature_info_learning_path.presentation.LearningPathStructureMapper;
import com.torleno.islearn.feature_info_learning_path.presentation.LearningPathViewStateProvider;
import com.torleno.islearn.feature_info_learning_path.presentation.mappers.LearningPathDetailsMapper;
import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase;
import com.torleno.islearn.feature_questions_answers_api.presentation.IQuestionsAnswersFragmentProvider;
import com.torleno.islearn.feature_review_app_api.IReviewAppDialogFeatureToggle;
import com.torleno.islearn.feature_review_app_api.IReviewAppViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory, which extends Provider, so the rest of the graph can ask it
 * for a LearningPathInfoViewModelFactory like any other binding. Nothing is cached here: every
 * get() ends in a new constructor call, so two calls yield two distinct objects.
 */
public final class LearningPathInfoViewModelFactory_Factory implements Factory<LearningPathInfoViewModelFactory> {
  /**
   * Outer Provider whose value is itself an IQuestionsAnswersFragmentProvider; get() unwraps only
   * this outer layer, so the view-model factory receives the IQuestionsAnswersFragmentProvider
   * object and not a Provider.
   */
  private final Provider<IQuestionsAnswersFragmentProvider> fragmentProvider;

  private final Provider<ILaunchContentLegacyUseCase> launchContentUseCaseProvider;

  private final Provider<IContentRepository> contentRepositoryProvider;

  /**
   * Resolves to the ILearningPathInfoUseCaseFactory object itself; what that factory later creates
   * is not touched here.
   */
  private final Provider<ILearningPathInfoUseCaseFactory> learningPathInfoUseCaseFactoryProvider;

  /**
   * The three download factory types, for starting, cancelling and deleting, are distinct and fill
   * three consecutive slots in the constructor call.
   */
  private final Provider<DownloadContentUseCaseFactory> downloadContentUseCaseFactoryProvider;

  private final Provider<CancelDownloadContentUseCaseFactory> cancelDownloadContentUseCaseFactoryProvider;

  private final Provider<DeleteDownloadedContentUseCaseFactory> deleteDownloadedContentUseCaseFactoryProvider;

  /**
   * Same IErrorPresenter interface that LearningPathModule_ToastErrorPresenterFactory in this
   * package returns.
   */
  private final Provider<IErrorPresenter> errorPresenterProvider;

  /**
   * Despite the Provider suffix on both the field and its element type, get() resolves it once to
   * a LearningPathViewStateProvider, which newInstance receives as the parameter viewState.
   */
  private final Provider<LearningPathViewStateProvider> viewStateProvider;

  private final Provider<GetLearningPathStructureUseCase> getLearningPathStructureProvider;

  /**
   * Resolved to an IUserProvider object that newInstance receives under the parameter name user.
   */
  private final Provider<IUserProvider> userProvider;

  private final Provider<ICheckPrivacyPolicyUseCase> checkPrivacyPolicyUseCaseProvider;

  private final Provider<ILearningPathNavigator> navigatorProvider;

  private final Provider<CheckReviewAppOnCompletionUseCase> checkReviewAppOnCompletionProvider;

  private final Provider<LearningPathStructureMapper> structureMapperProvider;

  /**
   * UIContentItemMapper is also the type returned by LearningPathModule_UiContentItemMapperFactory
   * in this package.
   */
  private final Provider<UIContentItemMapper> uiContentItemMapperProvider;

  private final Provider<ICourseCuratorStorage> courseCuratorStorageProvider;

  private final Provider<IReviewAppViewModel> reviewAppViewModelProvider;

  private final Provider<IUnenrollCatalogContentUseCase> unenrollContentProvider;

  private final Provider<LearningPathDetailsMapper> detailsMapperProvider;

  private final Provider<ContentCompletionObserver> contentCompletionObserverProvider;

  /**
   * Resolved to its IABExperimentsFeatureToggleProvider object on each get(); newInstance receives
   * it as abExperimentsFeatureToggle.
   */
  private final Provider<IABExperimentsFeatureToggleProvider> abExperimentsFeatureToggleProvider;

  private final Provider<IReviewAppDialogFeatureToggle> reviewAppDialogFeatureToggleProvider;

  /**
   * Element type is ICourseReviewRatingStateStorage, while the field and the newInstance parameter
   * are named courseReviewAvailabilityStorage; the declared type is what Dagger matches when it
   * supplies this Provider.
   */
  private final Provider<ICourseReviewRatingStateStorage> courseReviewAvailabilityStorageProvider;

  private final Provider<IContentLauncher> contentLauncherProvider;

  /**
   * Last constructor slot. A new dependency added to the view-model factory must be placed in the
   * matching position in every method of this class.
   */
  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  /**
   * Only stores the providers; none is called here, so constructing this object creates no
   * dependency. A null Provider is not rejected at this point and would surface as a
   * NullPointerException on the first get().
   */
  public LearningPathInfoViewModelFactory_Factory(
      Provider<IQuestionsAnswersFragmentProvider> fragmentProvider,
      Provider<ILaunchContentLegacyUseCase> launchContentUseCaseProvider,
      Provider<IContentRepository> contentRepositoryProvider,
      Provider<ILearningPathInfoUseCaseFactory> learningPathInfoUseCaseFactoryProvider,
      Provider<DownloadContentUseCaseFactory> downloadContentUseCaseFactoryProvider,
      Provider<CancelDownloadContentUseCaseFactory> cancelDownloadContentUseCaseFactoryProvider,
      Provider<DeleteDownloadedContentUseCaseFactory> deleteDownloadedContentUseCaseFactoryProvider,
      Provider<IErrorPresenter> errorPresenterProvider,
      Provider<LearningPathViewStateProvider> viewStateProvider,
      Provider<GetLearningPathStructureUseCase> getLearningPathStructureProvider,
      Provider<IUserProvider> userProvider,
      Provider<ICheckPrivacyPolicyUseCase> checkPrivacyPolicyUseCaseProvider,
      Provider<ILearningPathNavigator> navigatorProvider,
      Provider<CheckReviewAppOnCompletionUseCase> checkReviewAppOnCompletionProvider,
      Provider<LearningPathStructureMapper> structureMapperProvider,
      Provider<UIContentItemMapper> uiContentItemMapperProvider,
      Provider<ICourseCuratorStorage> courseCuratorStorageProvider,
      Provider<IReviewAppViewModel> reviewAppViewModelProvider,
      Provider<IUnenrollCatalogContentUseCase> unenrollContentProvider,
      Provider<LearningPathDetailsMapper> detailsMapperProvider,
      Provider<ContentCompletionObserver> contentCompletionObserverProvider,
      Provider<IABExperimentsFeatureToggleProvider> abExperimentsFeatureToggleProvider,
      Provider<IReviewAppDialogFeatureToggle> reviewAppDialogFeatureToggleProvider,
      Provider<ICourseReviewRatingStateStorage> courseReviewAvailabilityStorageProvider,
      Provider<IContentLauncher> contentLauncherProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    // Assignments keep the constructor's parameter order, which is also the order get() reads the
    // fields in.
    this.fragmentProvider = fragmentProvider;
    this.launchContentUseCaseProvider = launchContentUseCaseProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.learningPathInfoUseCaseFactoryProvider = learningPathInfoUseCaseFactoryProvider;
    this.downloadContentUseCaseFactoryProvider = downloadContentUseCaseFactoryProvider;
    this.cancelDownloadContentUseCaseFactoryProvider = cancelDownloadContentUseCaseFactoryProvider;
    this.deleteDownloadedContentUseCaseFactoryProvider = deleteDownloadedContentUseCaseFactoryProvider;
    this.errorPresenterProvider = errorPresenterProvider;
    this.viewStateProvider = viewStateProvider;
    this.getLearningPathStructureProvider = getLearningPathStructureProvider;
    this.userProvider = userProvider;
    this.checkPrivacyPolicyUseCaseProvider = checkPrivacyPolicyUseCaseProvider;
    this.navigatorProvider = navigatorProvider;
    this.checkReviewAppOnCompletionProvider = checkReviewAppOnCompletionProvider;
    this.structureMapperProvider = structureMapperProvider;
    this.uiContentItemMapperProvider = uiContentItemMapperProvider;
    this.courseCuratorStorageProvider = courseCuratorStorageProvider;
    this.reviewAppViewModelProvider = reviewAppViewModelProvider;
    this.unenrollContentProvider = unenrollContentProvider;
    this.detailsMapperProvider = detailsMapperProvider;
    this.contentCompletionObserverProvider = contentCompletionObserverProvider;
    this.abExperimentsFeatureToggleProvider = abExperimentsFeatureToggleProvider;
    this.reviewAppDialogFeatureToggleProvider = reviewAppDialogFeatureToggleProvider;
    this.courseReviewAvailabilityStorageProvider = courseReviewAvailabilityStorageProvider;
    this.contentLauncherProvider = contentLauncherProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  /**
   * Produces a fresh LearningPathInfoViewModelFactory from the current values of all twenty-six
   * providers.
   */
  @Override
  public LearningPathInfoViewModelFactory get() {
    // Java evaluates the arguments left to right, so the providers are queried in field order
    // before newInstance runs. If any get() throws, no object is built, and the values already
    // produced by the providers to its left are dropped. Returned values are passed on without a
    // null check, unlike the LearningPathModule factories in this package, which route their
    // results through Preconditions.checkNotNullFromProvides.
    return newInstance(fragmentProvider.get(), launchContentUseCaseProvider.get(), contentRepositoryProvider.get(), learningPathInfoUseCaseFactoryProvider.get(), downloadContentUseCaseFactoryProvider.get(), cancelDownloadContentUseCaseFactoryProvider.get(), deleteDownloadedContentUseCaseFactoryProvider.get(), errorPresenterProvider.get(), viewStateProvider.get(), getLearningPathStructureProvider.get(), userProvider.get(), checkPrivacyPolicyUseCaseProvider.get(), navigatorProvider.get(), checkReviewAppOnCompletionProvider.get(), structureMapperProvider.get(), uiContentItemMapperProvider.get(), courseCuratorStorageProvider.get(), reviewAppViewModelProvider.get(), unenrollContentProvider.get(), detailsMapperProvider.get(), contentCompletionObserverProvider.get(), abExperimentsFeatureToggleProvider.get(), reviewAppDialogFeatureToggleProvider.get(), courseReviewAvailabilityStorageProvider.get(), contentLauncherProvider.get(), analyticsLoggerProvider.get());
  }

  /**
   * Static alternative to the constructor that takes the same twenty-six providers in the same
   * order and only forwards them; like the constructor, it calls none of them.
   */
  public static LearningPathInfoViewModelFactory_Factory create(
      Provider<IQuestionsAnswersFragmentProvider> fragmentProvider,
      Provider<ILaunchContentLegacyUseCase> launchContentUseCaseProvider,
      Provider<IContentRepository> contentRepositoryProvider,
      Provider<ILearningPathInfoUseCaseFactory> learningPathInfoUseCaseFactoryProvider,
      Provider<DownloadContentUseCaseFactory> downloadContentUseCaseFactoryProvider,
      Provider<CancelDownloadContentUseCaseFactory> cancelDownloadContentUseCaseFactoryProvider,
      Provider<DeleteDownloadedContentUseCaseFactory> deleteDownloadedContentUseCaseFactoryProvider,
      Provider<IErrorPresenter> errorPresenterProvider,
      Provider<LearningPathViewStateProvider> viewStateProvider,
      Provider<GetLearningPathStructureUseCase> getLearningPathStructureProvider,
      Provider<IUserProvider> userProvider,
      Provider<ICheckPrivacyPolicyUseCase> checkPrivacyPolicyUseCaseProvider,
      Provider<ILearningPathNavigator> navigatorProvider,
      Provider<CheckReviewAppOnCompletionUseCase> checkReviewAppOnCompletionProvider,
      Provider<LearningPathStructureMapper> structureMapperProvider,
      Provider<UIContentItemMapper> uiContentItemMapperProvider,
      Provider<ICourseCuratorStorage> courseCuratorStorageProvider,
      Provider<IReviewAppViewModel> reviewAppViewModelProvider,
      Provider<IUnenrollCatalogContentUseCase> unenrollContentProvider,
      Provider<LearningPathDetailsMapper> detailsMapperProvider,
      Provider<ContentCompletionObserver> contentCompletionObserverProvider,
      Provider<IABExperimentsFeatureToggleProvider> abExperimentsFeatureToggleProvider,
      Provider<IReviewAppDialogFeatureToggle> reviewAppDialogFeatureToggleProvider,
      Provider<ICourseReviewRatingStateStorage> courseReviewAvailabilityStorageProvider,
      Provider<IContentLauncher> contentLauncherProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    // Argument order must match the constructor's parameter list exactly. Each parameter has a
    // different declared type, so a mismatch can be spotted by comparing the two type lists side
    // by side.
    return new LearningPathInfoViewModelFactory_Factory(fragmentProvider, launchContentUseCaseProvider, contentRepositoryProvider, learningPathInfoUseCaseFactoryProvider, downloadContentUseCaseFactoryProvider, cancelDownloadContentUseCaseFactoryProvider, deleteDownloadedContentUseCaseFactoryProvider, errorPresenterProvider, viewStateProvider, getLearningPathStructureProvider, userProvider, checkPrivacyPolicyUseCaseProvider, navigatorProvider, checkReviewAppOnCompletionProvider, structureMapperProvider, uiContentItemMapperProvider, courseCuratorStorageProvider, reviewAppViewModelProvider, unenrollContentProvider, detailsMapperProvider, contentCompletionObserverProvider, abExperimentsFeatureToggleProvider, reviewAppDialogFeatureToggleProvider, courseReviewAvailabilityStorageProvider, contentLauncherProvider, analyticsLoggerProvider);
  }

  /**
   * Builds a LearningPathInfoViewModelFactory from dependencies that are already resolved, with no
   * Provider involved. get() relies on it, so it is the only place in this class where that
   * constructor is called.
   */
  public static LearningPathInfoViewModelFactory newInstance(
      IQuestionsAnswersFragmentProvider fragmentProvider,
      ILaunchContentLegacyUseCase launchContentUseCase, IContentRepository contentRepository,
      ILearningPathInfoUseCaseFactory learningPathInfoUseCaseFactory,
      DownloadContentUseCaseFactory downloadContentUseCaseFactory,
      CancelDownloadContentUseCaseFactory cancelDownloadContentUseCaseFactory,
      DeleteDownloadedContentUseCaseFactory deleteDownloadedContentUseCaseFactory,
      IErrorPresenter errorPresenter, LearningPathViewStateProvider viewState,
      GetLearningPathStructureUseCase getLearningPathStructureUseCase, IUserProvider user,
      ICheckPrivacyPolicyUseCase checkPrivacyPolicyUseCase, ILearningPathNavigator navigator,
      CheckReviewAppOnCompletionUseCase checkReviewAppOnCompletionUseCase,
      LearningPathStructureMapper structureMapper, UIContentItemMapper uiContentItemMapper,
      ICourseCuratorStorage courseCuratorStorage, IReviewAppViewModel reviewAppViewModel,
      IUnenrollCatalogContentUseCase unenrollContentUseCase, LearningPathDetailsMapper detailsMapper,
      ContentCompletionObserver contentCompletionObserver,
      IABExperimentsFeatureToggleProvider abExperimentsFeatureToggle,
      IReviewAppDialogFeatureToggle reviewAppDialogFeatureToggle,
      ICourseReviewRatingStateStorage courseReviewAvailabilityStorage,
      IContentLauncher contentLauncher, IAnalyticsLogger analyticsLogger) {
    // Passes each argument to the same position in the LearningPathInfoViewModelFactory
    // constructor. Any change to that constructor's parameters must be repeated here, in get(), in
    // create, and in this class's constructor and fields, or the positions fall out of step.
    return new LearningPathInfoViewModelFactory(fragmentProvider, launchContentUseCase, contentRepository, learningPathInfoUseCaseFactory, downloadContentUseCaseFactory, cancelDownloadContentUseCaseFactory, deleteDownloadedContentUseCaseFactory, errorPresenter, viewState, getLearningPathStructureUseCase, user, checkPrivacyPolicyUseCase, navigator, checkReviewAppOnCompletionUseCase, structureMapper, uiContentItemMapper, courseCuratorStorage, reviewAppViewModel, unenrollContentUseCase, detailsMapper, contentCompletionObserver, abExperimentsFeatureToggle, reviewAppDialogFeatureToggle, courseReviewAvailabilityStorage, contentLauncher, analyticsLogger);
  }
}
