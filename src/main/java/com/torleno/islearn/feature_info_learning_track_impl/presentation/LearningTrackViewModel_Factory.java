/*
 * Builds LearningTrackViewModel objects from eleven dependencies. These include the initial screen
 * state, the user source, the learning-track service, error strings and error text, the mapper,
 * the navigator, an assignment-improvement feature toggle, the assign use case and two
 * self-unenroll use cases. The constructor and create store the providers. get() resolves all
 * eleven and passes them to newInstance, so the mapper and assign use case built by their own
 * factories can arrive here through the matching providers.
 */
package com.torleno.islearn.feature_info_learning_track_impl.presentation;

import com.torleno.islearn.corecontent.domain.homework.IAssignmentImprovementFeatureToggle;
import com.torleno.islearn.corecontent.domain.learningTrack.ILearningTrackService;
import com.torleno.islearn.corecontent.domain.unenroll.IIsSelfUnenrollEnabledUseCase;
import com.torleno.islearn.corecontent.domain.unenroll.IUnenrollCatalogContentUseCase;
import com.torleno.islearn.corefeature.error.ErrorStrings;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_info_learning_track_impl.domain.AssignLearningTrackUseCase;
import com.torleno.islearn.feature_info_learning_track_impl.navigation.ILearningTrackNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearningTrackViewModel_Factory implements Factory<LearningTrackViewModel> {
  /**
   * The starting state also comes from the graph. Each view model starts from whatever
   * LearningTrackState this provider returns at the moment get() runs.
   */
  private final Provider<LearningTrackState> initialStateProvider;

  private final Provider<IUserProvider> userProvider;

  /**
   * Typed by the ILearningTrackService interface, so LearningTrackService_Factory or any other
   * binding of that interface can supply it.
   */
  private final Provider<ILearningTrackService> serviceProvider;

  private final Provider<ErrorStrings> errorStringsProvider;

  private final Provider<LearningTrackMapper> learningTrackMapperProvider;

  /**
   * Holds a Provider of IErrorTextProvider, which is separate from errorStringsProvider; the view
   * model receives both an ErrorStrings and an IErrorTextProvider.
   */
  private final Provider<IErrorTextProvider> errorTextProvider;

  private final Provider<ILearningTrackNavigator> navigatorProvider;

  private final Provider<IAssignmentImprovementFeatureToggle> improvementFeatureToggleProvider;

  /**
   * Typed by the concrete AssignLearningTrackUseCase rather than an interface, so only that class,
   * for example from AssignLearningTrackUseCase_Factory, can fill this slot.
   */
  private final Provider<AssignLearningTrackUseCase> assignLearningTrackProvider;

  /**
   * Supplies the use case that reports whether self-unenroll is enabled. unenrollContentProvider
   * supplies the use case that performs the unenroll.
   */
  private final Provider<IIsSelfUnenrollEnabledUseCase> isSelfUnenrollEnabledProvider;

  private final Provider<IUnenrollCatalogContentUseCase> unenrollContentProvider;

  public LearningTrackViewModel_Factory(Provider<LearningTrackState> initialStateProvider,
      Provider<IUserProvider> userProvider, Provider<ILearningTrackService> serviceProvider,
      Provider<ErrorStrings> errorStringsProvider,
      Provider<LearningTrackMapper> learningTrackMapperProvider,
      Provider<IErrorTextProvider> errorTextProvider,
      Provider<ILearningTrackNavigator> navigatorProvider,
      Provider<IAssignmentImprovementFeatureToggle> improvementFeatureToggleProvider,
      Provider<AssignLearningTrackUseCase> assignLearningTrackProvider,
      Provider<IIsSelfUnenrollEnabledUseCase> isSelfUnenrollEnabledProvider,
      Provider<IUnenrollCatalogContentUseCase> unenrollContentProvider) {
    this.initialStateProvider = initialStateProvider;
    this.userProvider = userProvider;
    this.serviceProvider = serviceProvider;
    this.errorStringsProvider = errorStringsProvider;
    this.learningTrackMapperProvider = learningTrackMapperProvider;
    this.errorTextProvider = errorTextProvider;
    this.navigatorProvider = navigatorProvider;
    this.improvementFeatureToggleProvider = improvementFeatureToggleProvider;
    this.assignLearningTrackProvider = assignLearningTrackProvider;
    this.isSelfUnenrollEnabledProvider = isSelfUnenrollEnabledProvider;
    this.unenrollContentProvider = unenrollContentProvider;
  }

  @Override
  public LearningTrackViewModel get() {
    // Each call resolves all eleven providers left to right in constructor order and creates a new
    // view model. Dependencies are shared between view models only if their providers return
    // shared objects.
    return newInstance(initialStateProvider.get(), userProvider.get(), serviceProvider.get(), errorStringsProvider.get(), learningTrackMapperProvider.get(), errorTextProvider.get(), navigatorProvider.get(), improvementFeatureToggleProvider.get(), assignLearningTrackProvider.get(), isSelfUnenrollEnabledProvider.get(), unenrollContentProvider.get());
  }

  public static LearningTrackViewModel_Factory create(
      Provider<LearningTrackState> initialStateProvider, Provider<IUserProvider> userProvider,
      Provider<ILearningTrackService> serviceProvider,
      Provider<ErrorStrings> errorStringsProvider,
      Provider<LearningTrackMapper> learningTrackMapperProvider,
      Provider<IErrorTextProvider> errorTextProvider,
      Provider<ILearningTrackNavigator> navigatorProvider,
      Provider<IAssignmentImprovementFeatureToggle> improvementFeatureToggleProvider,
      Provider<AssignLearningTrackUseCase> assignLearningTrackProvider,
      Provider<IIsSelfUnenrollEnabledUseCase> isSelfUnenrollEnabledProvider,
      Provider<IUnenrollCatalogContentUseCase> unenrollContentProvider) {
    // Same as the public constructor: it captures the eleven providers without resolving them.
    return new LearningTrackViewModel_Factory(initialStateProvider, userProvider, serviceProvider, errorStringsProvider, learningTrackMapperProvider, errorTextProvider, navigatorProvider, improvementFeatureToggleProvider, assignLearningTrackProvider, isSelfUnenrollEnabledProvider, unenrollContentProvider);
  }

  /**
   * Its userProvider parameter is an IUserProvider instance, not a Provider wrapper like the field
   * of the same name. Arguments reach the constructor by position, so this order must match it.
   */
  public static LearningTrackViewModel newInstance(LearningTrackState initialState,
      IUserProvider userProvider, ILearningTrackService service, ErrorStrings errorStrings,
      LearningTrackMapper learningTrackMapper, IErrorTextProvider errorTextProvider,
      ILearningTrackNavigator navigator,
      IAssignmentImprovementFeatureToggle improvementFeatureToggle,
      AssignLearningTrackUseCase assignLearningTrack,
      IIsSelfUnenrollEnabledUseCase isSelfUnenrollEnabled,
      IUnenrollCatalogContentUseCase unenrollContent) {
    return new LearningTrackViewModel(initialState, userProvider, service, errorStrings, learningTrackMapper, errorTextProvider, navigator, improvementFeatureToggle, assignLearningTrack, isSelfUnenrollEnabled, unenrollContent);
  }
}
