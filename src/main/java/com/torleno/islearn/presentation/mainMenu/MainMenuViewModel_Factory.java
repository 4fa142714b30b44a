/*
 * Supplies MainMenuViewModel objects for Dagger from fifteen dependencies. They cover menu items
 * and fragments, news, statistics, coroutine context, navigation, privacy policy, training
 * refresh, feature control, app review, password reset errors and feature updates. The constructor
 * stores one provider per dependency. get resolves every provider on each call and hands the
 * values to newInstance, which calls the view model's constructor with the same fifteen arguments
 * in the same order. create mirrors the constructor as a static method. Nothing is cached here, so
 * each get returns a distinct view model.
 */
package com.torleno.islearn.presentation.mainMenu;

import com.torleno.islearn.analytics.MenuItemEventHandler;
import com.torleno.islearn.corecontent.domain.progress.IStatisticsRepository;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.domain.MainMenuItemsProvider;
import com.torleno.islearn.domain.UpdateFeaturesUseCase;
import com.torleno.islearn.feature_events_impl.repository.training.ITrainingsRefreshProducerUserHandler;
import com.torleno.islearn.feature_news_and_banners_impl.domain.IUnreadNewsRepository;
import com.torleno.islearn.feature_password_reset_api.IPasswordResetLinkErrorObservable;
import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase;
import com.torleno.islearn.feature_review_app_api.IReviewAppViewModel;
import com.torleno.islearn.feature_review_app_impl.ReviewAppFeatureEventProvider;
import com.torleno.islearn.navigation.IMainMenuNavigator;
import com.torleno.islearn.ui.MainMenuFragmentFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainMenuViewModel_Factory implements Factory<MainMenuViewModel> {
  /**
   * Provider fields are final and set once. Their declaration order matches the parameter order of
   * create, the constructor, get and newInstance, and that alignment is what places each value in
   * its intended constructor slot.
   */
  private final Provider<MainMenuItemsProvider> mainMenuItemsProvider;

  private final Provider<MainMenuFragmentFactory> fragmentFactoryProvider;

  private final Provider<IUnreadNewsRepository> unreadNewsProvider;

  private final Provider<IStatisticsRepository> statisticsRepositoryProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<MenuItemEventHandler> eventHandlerProvider;

  /**
   * The view model receives two navigation collaborators: this IMainMenuNavigator goes in as the
   * seventh argument and the MainMenuItemNavigator as the eighth.
   */
  private final Provider<IMainMenuNavigator> navigatorProvider;

  private final Provider<MainMenuItemNavigator> mainMenuItemNavigatorProvider;

  private final Provider<ICheckPrivacyPolicyUseCase> checkPrivacyPolicyProvider;

  private final Provider<ITrainingsRefreshProducerUserHandler> trainingsUserEventHandlerProvider;

  /**
   * When this provider is a MainMenuFeatureController_Factory, each get here builds a fresh
   * controller, which in turn resolves seven further providers.
   */
  private final Provider<MainMenuFeatureController> featureControllerProvider;

  private final Provider<IReviewAppViewModel> reviewAppViewModelProvider;

  /**
   * ReviewAppFeatureEventProvider is requested both here and by MainMenuFeatureController. Whether
   * both receive the same object depends on how that type is scoped, not on this factory.
   */
  private final Provider<ReviewAppFeatureEventProvider> reviewAppFeatureEventProviderProvider;

  private final Provider<IPasswordResetLinkErrorObservable> resetLinkErrorObservableProvider;

  private final Provider<UpdateFeaturesUseCase> updateFeaturesProvider;

  public MainMenuViewModel_Factory(Provider<MainMenuItemsProvider> mainMenuItemsProvider,
      Provider<MainMenuFragmentFactory> fragmentFactoryProvider,
      Provider<IUnreadNewsRepository> unreadNewsProvider,
      Provider<IStatisticsRepository> statisticsRepositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<MenuItemEventHandler> eventHandlerProvider,
      Provider<IMainMenuNavigator> navigatorProvider,
      Provider<MainMenuItemNavigator> mainMenuItemNavigatorProvider,
      Provider<ICheckPrivacyPolicyUseCase> checkPrivacyPolicyProvider,
      Provider<ITrainingsRefreshProducerUserHandler> trainingsUserEventHandlerProvider,
      Provider<MainMenuFeatureController> featureControllerProvider,
      Provider<IReviewAppViewModel> reviewAppViewModelProvider,
      Provider<ReviewAppFeatureEventProvider> reviewAppFeatureEventProviderProvider,
      Provider<IPasswordResetLinkErrorObservable> resetLinkErrorObservableProvider,
      Provider<UpdateFeaturesUseCase> updateFeaturesProvider) {
    // The fifteen providers are stored without resolving any of them, so constructing the factory
    // does no work on the dependencies themselves.
    this.mainMenuItemsProvider = mainMenuItemsProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
    this.unreadNewsProvider = unreadNewsProvider;
    this.statisticsRepositoryProvider = statisticsRepositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.eventHandlerProvider = eventHandlerProvider;
    this.navigatorProvider = navigatorProvider;
    this.mainMenuItemNavigatorProvider = mainMenuItemNavigatorProvider;
    this.checkPrivacyPolicyProvider = checkPrivacyPolicyProvider;
    this.trainingsUserEventHandlerProvider = trainingsUserEventHandlerProvider;
    this.featureControllerProvider = featureControllerProvider;
    this.reviewAppViewModelProvider = reviewAppViewModelProvider;
    this.reviewAppFeatureEventProviderProvider = reviewAppFeatureEventProviderProvider;
    this.resetLinkErrorObservableProvider = resetLinkErrorObservableProvider;
    this.updateFeaturesProvider = updateFeaturesProvider;
  }

  @Override
  public MainMenuViewModel get() {
    // All fifteen providers are called in declaration order before the constructor runs. A failure
    // in any one aborts construction and skips the providers after it. Each call returns a new
    // MainMenuViewModel, so any sharing of the view model must be arranged by the caller.
    return newInstance(mainMenuItemsProvider.get(), fragmentFactoryProvider.get(), unreadNewsProvider.get(), statisticsRepositoryProvider.get(), coroutineContextProvider.get(), eventHandlerProvider.get(), navigatorProvider.get(), mainMenuItemNavigatorProvider.get(), checkPrivacyPolicyProvider.get(), trainingsUserEventHandlerProvider.get(), featureControllerProvider.get(), reviewAppViewModelProvider.get(), reviewAppFeatureEventProviderProvider.get(), resetLinkErrorObservableProvider.get(), updateFeaturesProvider.get());
  }

  public static MainMenuViewModel_Factory create(
      Provider<MainMenuItemsProvider> mainMenuItemsProvider,
      Provider<MainMenuFragmentFactory> fragmentFactoryProvider,
      Provider<IUnreadNewsRepository> unreadNewsProvider,
      Provider<IStatisticsRepository> statisticsRepositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<MenuItemEventHandler> eventHandlerProvider,
      Provider<IMainMenuNavigator> navigatorProvider,
      Provider<MainMenuItemNavigator> mainMenuItemNavigatorProvider,
      Provider<ICheckPrivacyPolicyUseCase> checkPrivacyPolicyProvider,
      Provider<ITrainingsRefreshProducerUserHandler> trainingsUserEventHandlerProvider,
      Provider<MainMenuFeatureController> featureControllerProvider,
      Provider<IReviewAppViewModel> reviewAppViewModelProvider,
      Provider<ReviewAppFeatureEventProvider> reviewAppFeatureEventProviderProvider,
      Provider<IPasswordResetLinkErrorObservable> resetLinkErrorObservableProvider,
      Provider<UpdateFeaturesUseCase> updateFeaturesProvider) {
    // This static wrapper around the constructor takes the same fifteen parameters in the same
    // order. It performs no checks, so a null provider fails only when get calls it.
    return new MainMenuViewModel_Factory(mainMenuItemsProvider, fragmentFactoryProvider, unreadNewsProvider, statisticsRepositoryProvider, coroutineContextProvider, eventHandlerProvider, navigatorProvider, mainMenuItemNavigatorProvider, checkPrivacyPolicyProvider, trainingsUserEventHandlerProvider, featureControllerProvider, reviewAppViewModelProvider, reviewAppFeatureEventProviderProvider, resetLinkErrorObservableProvider, updateFeaturesProvider);
  }

  public static MainMenuViewModel newInstance(MainMenuItemsProvider mainMenuItemsProvider,
      MainMenuFragmentFactory fragmentFactory, IUnreadNewsRepository unreadNewsRepository,
      IStatisticsRepository statisticsRepository,
      CoroutineContextProvider coroutineContextProvider, MenuItemEventHandler eventHandler,
      IMainMenuNavigator mainMenuNavigator, MainMenuItemNavigator mainMenuItemNavigator,
      ICheckPrivacyPolicyUseCase checkPrivacyPolicyUseCase,
      ITrainingsRefreshProducerUserHandler trainingsUserEventHandler,
      MainMenuFeatureController featureController, IReviewAppViewModel reviewAppViewModel,
      ReviewAppFeatureEventProvider reviewAppFeatureEventProvider,
      IPasswordResetLinkErrorObservable resetLinkErrorObservable,
      UpdateFeaturesUseCase updateFeaturesUseCase) {
    // Builds the view model directly from resolved values. Some parameter names differ from the
    // field names, for example unreadNewsRepository against unreadNewsProvider, but only position
    // matters when the arguments are forwarded.
    return new MainMenuViewModel(mainMenuItemsProvider, fragmentFactory, unreadNewsRepository, statisticsRepository, coroutineContextProvider, eventHandler, mainMenuNavigator, mainMenuItemNavigator, checkPrivacyPolicyUseCase, trainingsUserEventHandler, featureController, reviewAppViewModel, reviewAppFeatureEventProvider, resetLinkErrorObservable, updateFeaturesUseCase);
  }
}
