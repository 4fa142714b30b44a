/*
 * Builds ContentListViewModel objects that combine one caller-supplied ContentListState with
 * eighteen injected dependencies. It does not implement Dagger's Factory, because get needs a
 * state argument that the graph cannot provide. IContentListViewModelFactory_Impl wraps an
 * instance of this class and forwards to get(state). The constructor stores the eighteen providers
 * without resolving them, and get resolves each one at call time. newInstance then passes the
 * state first and the dependencies after it in constructor order.
 */
package com.torleno.islearn.content_list_impl.presentation;

import com.torleno.islearn.content_list_impl.domain.IContentListInteractorFactory;
import com.torleno.islearn.content_list_impl.domain.IPulseBannerExperimentController;
import com.torleno.islearn.content_list_impl.domain.LogoutOnUnsupportedApiUseCase;
import com.torleno.islearn.content_list_impl.navigation.CatalogTabsNavigator;
import com.torleno.islearn.content_list_impl.navigation.IContentListNavigator;
import com.torleno.islearn.corecontent.domain.ContentCompletionObserver;
import com.torleno.islearn.corecontent.domain.ILaunchContentUseCase;
import com.torleno.islearn.corecontent.domain.content.ContentCount;
import com.torleno.islearn.corecontent.domain.content.IContentRepository;
import com.torleno.islearn.corecontent.repository.learningTrack.LearningTrackFeatureToggle;
import com.torleno.islearn.corecontent.utils.OpenLearningTrackInBrowserUseCase;
import com.torleno.islearn.corecontentui.ui.utils.StringPreparer;
import com.torleno.islearn.coreui.ui.view.AvatarView;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;
import com.torleno.islearn.feature_analytics_api.abTesting.IABExperimentsFeatureToggleProvider;
import com.torleno.islearn.feature_events_api.filters.IEventListFilterProvider;
import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase;

import javax.inject.Provider;

import kotlinx.coroutines.flow.Flow;

public final class ContentListViewModel_Factory {
  /**
   * The view model receives the interactor factory object itself, not a finished interactor.
   */
  private final Provider<IContentListInteractorFactory> contentListInteractorFactoryProvider;

  /**
   * The Flow object itself is injected rather than a current value, so each view model gets
   * whatever stream this provider returns.
   */
  private final Provider<Flow<AvatarView.State>> avatarFlowProvider;

  /**
   * Typed to the concrete CatalogTabsNavigator, separate from the IContentListNavigator held in
   * navigatorProvider; both are resolved and both reach the view model.
   */
  private final Provider<CatalogTabsNavigator> catalogTabsNavigatorProvider;

  /**
   * The second Flow dependency. Because Provider is invariant, its type argument differs from
   * avatarFlowProvider's, so the compiler rejects the two if they are swapped in create.
   */
  private final Provider<Flow<ContentCount>> contentCountFlowProvider;

  /**
   * This Provider, userProvider and abExperimentsFeatureToggleProvider each yield an object whose
   * type name itself ends in Provider, so get here returns an IEventListFilterProvider, not a
   * filter.
   */
  private final Provider<IEventListFilterProvider> eventListFilterProvider;

  private final Provider<IContentRepository> contentRepositoryProvider;

  /**
   * NewContentItemMapper_Factory asks for this same IPulseBannerExperimentController type; whether
   * both receive one shared object depends on how the type is bound.
   */
  private final Provider<IPulseBannerExperimentController> pulseBannerExperimentControllerProvider;

  private final Provider<IUserProvider> userProvider;

  private final Provider<StringPreparer> stringPreparerProvider;

  private final Provider<IContentListNavigator> navigatorProvider;

  private final Provider<ICheckPrivacyPolicyUseCase> checkPrivacyPolicyUseCaseProvider;

  private final Provider<LogoutOnUnsupportedApiUseCase> logoutOnUnsupportedApiProvider;

  private final Provider<OpenLearningTrackInBrowserUseCase> openLearningTrackInBrowserProvider;

  private final Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider;

  private final Provider<ILaunchContentUseCase> launchContentProvider;

  /**
   * LearningTrackFeatureToggle and the A/B toggle provider below are also dependencies of
   * NewContentItemMapper.
   */
  private final Provider<LearningTrackFeatureToggle> learningTrackFeatureToggleProvider;

  private final Provider<IABExperimentsFeatureToggleProvider> abExperimentsFeatureToggleProvider;

  private final Provider<ContentCompletionObserver> contentCompletionObserverProvider;

  public ContentListViewModel_Factory(
      Provider<IContentListInteractorFactory> contentListInteractorFactoryProvider,
      Provider<Flow<AvatarView.State>> avatarFlowProvider,
      Provider<CatalogTabsNavigator> catalogTabsNavigatorProvider,
      Provider<Flow<ContentCount>> contentCountFlowProvider,
      Provider<IEventListFilterProvider> eventListFilterProvider,
      Provider<IContentRepository> contentRepositoryProvider,
      Provider<IPulseBannerExperimentController> pulseBannerExperimentControllerProvider,
      Provider<IUserProvider> userProvider, Provider<StringPreparer> stringPreparerProvider,
      Provider<IContentListNavigator> navigatorProvider,
      Provider<ICheckPrivacyPolicyUseCase> checkPrivacyPolicyUseCaseProvider,
      Provider<LogoutOnUnsupportedApiUseCase> logoutOnUnsupportedApiProvider,
      Provider<OpenLearningTrackInBrowserUseCase> openLearningTrackInBrowserProvider,
      Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider,
      Provider<ILaunchContentUseCase> launchContentProvider,
      Provider<LearningTrackFeatureToggle> learningTrackFeatureToggleProvider,
      Provider<IABExperimentsFeatureToggleProvider> abExperimentsFeatureToggleProvider,
      Provider<ContentCompletionObserver> contentCompletionObserverProvider) {
    this.contentListInteractorFactoryProvider = contentListInteractorFactoryProvider;
    this.avatarFlowProvider = avatarFlowProvider;
    this.catalogTabsNavigatorProvider = catalogTabsNavigatorProvider;
    this.contentCountFlowProvider = contentCountFlowProvider;
    this.eventListFilterProvider = eventListFilterProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.pulseBannerExperimentControllerProvider = pulseBannerExperimentControllerProvider;
    this.userProvider = userProvider;
    this.stringPreparerProvider = stringPreparerProvider;
    this.navigatorProvider = navigatorProvider;
    this.checkPrivacyPolicyUseCaseProvider = checkPrivacyPolicyUseCaseProvider;
    this.logoutOnUnsupportedApiProvider = logoutOnUnsupportedApiProvider;
    this.openLearningTrackInBrowserProvider = openLearningTrackInBrowserProvider;
    this.emptyListImageFeatureToggleProvider = emptyListImageFeatureToggleProvider;
    this.launchContentProvider = launchContentProvider;
    this.learningTrackFeatureToggleProvider = learningTrackFeatureToggleProvider;
    this.abExperimentsFeatureToggleProvider = abExperimentsFeatureToggleProvider;
    this.contentCompletionObserverProvider = contentCompletionObserverProvider;
  }

  /**
   * The state is the only value not taken from the graph. Each call resolves all eighteen
   * providers and builds a new view model, so two calls with the same state still yield two
   * distinct view models.
   */
  public ContentListViewModel get(ContentListState state) {
    return newInstance(state, contentListInteractorFactoryProvider.get(), avatarFlowProvider.get(), catalogTabsNavigatorProvider.get(), contentCountFlowProvider.get(), eventListFilterProvider.get(), contentRepositoryProvider.get(), pulseBannerExperimentControllerProvider.get(), userProvider.get(), stringPreparerProvider.get(), navigatorProvider.get(), checkPrivacyPolicyUseCaseProvider.get(), logoutOnUnsupportedApiProvider.get(), openLearningTrackInBrowserProvider.get(), emptyListImageFeatureToggleProvider.get(), launchContentProvider.get(), learningTrackFeatureToggleProvider.get(), abExperimentsFeatureToggleProvider.get(), contentCompletionObserverProvider.get());
  }

  /**
   * Forwards positionally to the constructor. Every parameter is a Provider with a different type
   * argument, so a misordered argument fails to compile instead of miswiring.
   */
  public static ContentListViewModel_Factory create(
      Provider<IContentListInteractorFactory> contentListInteractorFactoryProvider,
      Provider<Flow<AvatarView.State>> avatarFlowProvider,
      Provider<CatalogTabsNavigator> catalogTabsNavigatorProvider,
      Provider<Flow<ContentCount>> contentCountFlowProvider,
      Provider<IEventListFilterProvider> eventListFilterProvider,
      Provider<IContentRepository> contentRepositoryProvider,
      Provider<IPulseBannerExperimentController> pulseBannerExperimentControllerProvider,
      Provider<IUserProvider> userProvider, Provider<StringPreparer> stringPreparerProvider,
      Provider<IContentListNavigator> navigatorProvider,
      Provider<ICheckPrivacyPolicyUseCase> checkPrivacyPolicyUseCaseProvider,
      Provider<LogoutOnUnsupportedApiUseCase> logoutOnUnsupportedApiProvider,
      Provider<OpenLearningTrackInBrowserUseCase> openLearningTrackInBrowserProvider,
      Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider,
      Provider<ILaunchContentUseCase> launchContentProvider,
      Provider<LearningTrackFeatureToggle> learningTrackFeatureToggleProvider,
      Provider<IABExperimentsFeatureToggleProvider> abExperimentsFeatureToggleProvider,
      Provider<ContentCompletionObserver> contentCompletionObserverProvider) {
    return new ContentListViewModel_Factory(contentListInteractorFactoryProvider, avatarFlowProvider, catalogTabsNavigatorProvider, contentCountFlowProvider, eventListFilterProvider, contentRepositoryProvider, pulseBannerExperimentControllerProvider, userProvider, stringPreparerProvider, navigatorProvider, checkPrivacyPolicyUseCaseProvider, logoutOnUnsupportedApiProvider, openLearningTrackInBrowserProvider, emptyListImageFeatureToggleProvider, launchContentProvider, learningTrackFeatureToggleProvider, abExperimentsFeatureToggleProvider, contentCompletionObserverProvider);
  }

  /**
   * Builds a view model straight from values, with no providers involved; get ends up here, so
   * this is the only call to ContentListViewModel's constructor in this class.
   */
  public static ContentListViewModel newInstance(ContentListState state,
      IContentListInteractorFactory contentListInteractorFactory, Flow<AvatarView.State> avatarFlow,
      CatalogTabsNavigator catalogTabsNavigator, Flow<ContentCount> contentCountFlow,
      IEventListFilterProvider eventListFilterProvider, IContentRepository contentRepository,
      IPulseBannerExperimentController pulseBannerExperimentController, IUserProvider userProvider,
      StringPreparer stringPreparer, IContentListNavigator navigator,
      ICheckPrivacyPolicyUseCase checkPrivacyPolicyUseCase,
      LogoutOnUnsupportedApiUseCase logoutOnUnsupportedApiUseCase,
      OpenLearningTrackInBrowserUseCase openLearningTrackInBrowserUseCase,
      IEmptyListImageFeatureToggle emptyListImageFeatureToggle,
      ILaunchContentUseCase launchContentUseCase,
      LearningTrackFeatureToggle learningTrackFeatureToggle,
      IABExperimentsFeatureToggleProvider abExperimentsFeatureToggleProvider,
      ContentCompletionObserver contentCompletionObserver) {
    // The state goes first, then the eighteen dependencies in field order. Any change to the view
    // model's constructor has to be reflected here, in get, in create and in this class's
    // constructor.
    return new ContentListViewModel(state, contentListInteractorFactory, avatarFlow, catalogTabsNavigator, contentCountFlow, eventListFilterProvider, contentRepository, pulseBannerExperimentController, userProvider, stringPreparer, navigator, checkPrivacyPolicyUseCase, logoutOnUnsupportedApiUseCase, openLearningTrackInBrowserUseCase, emptyListImageFeatureToggle, launchContentUseCase, learningTrackFeatureToggle, abExperimentsFeatureToggleProvider, contentCompletionObserver);
  }
}
