/*
 * Builds LearnerViewModel objects by resolving nine dependencies from providers, including the
 * initial LearnerState, and passing them to the view model's constructor. Unlike the course,
 * learning-track and training factories, it takes no argument at get() time: the starting state
 * must itself come from the dependency graph, which is why this class can implement Dagger's
 * Factory. The constructor and create only store providers, so nothing is resolved until get()
 * runs, and each get() returns a new view model.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.learner;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learner.GetLearnerDetailsUseCase;
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learner.LearnerContentFilterSettingsInteractor;
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learner.LearnerMessagingFeatureToggle;
import com.torleno.islearn.feature_supervisor_dashboard_impl.navigation.IMyTeamNavigator;
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner.TabMapper;
import com.torleno.islearn.feature_terms_of_use_api.domain.IOpenComplaintCreationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnerViewModel_Factory implements Factory<LearnerViewModel> {
  /**
   * Supplies the view model's starting state; because it comes from a provider rather than from
   * the caller, whatever binding backs it decides which LearnerState a new view model starts from.
   */
  private final Provider<LearnerState> initialStateProvider;

  private final Provider<GetLearnerDetailsUseCase> getLearnerDetailsProvider;

  private final Provider<IOpenComplaintCreationUseCase> openComplaintCreationProvider;

  private final Provider<IMyTeamNavigator> navigatorProvider;

  private final Provider<LearnerMessagingFeatureToggle> messagingFeatureToggleProvider;

  private final Provider<LearnerContentFilterSettingsInteractor> learnerContentFilterSettingsInteractorProvider;

  private final Provider<LearnerItemsMapper> learnerItemsMapperProvider;

  /**
   * Holds a provider of IUserProvider; the field name drops the type's own Provider suffix, so
   * userProvider.get() yields an IUserProvider instance.
   */
  private final Provider<IUserProvider> userProvider;

  private final Provider<TabMapper> tabMapperProvider;

  /**
   * Only stores the nine providers; none is called here, so no dependency is created until get()
   * runs.
   */
  public LearnerViewModel_Factory(Provider<LearnerState> initialStateProvider,
      Provider<GetLearnerDetailsUseCase> getLearnerDetailsProvider,
      Provider<IOpenComplaintCreationUseCase> openComplaintCreationProvider,
      Provider<IMyTeamNavigator> navigatorProvider,
      Provider<LearnerMessagingFeatureToggle> messagingFeatureToggleProvider,
      Provider<LearnerContentFilterSettingsInteractor> learnerContentFilterSettingsInteractorProvider,
      Provider<LearnerItemsMapper> learnerItemsMapperProvider, Provider<IUserProvider> userProvider,
      Provider<TabMapper> tabMapperProvider) {
    this.initialStateProvider = initialStateProvider;
    this.getLearnerDetailsProvider = getLearnerDetailsProvider;
    this.openComplaintCreationProvider = openComplaintCreationProvider;
    this.navigatorProvider = navigatorProvider;
    this.messagingFeatureToggleProvider = messagingFeatureToggleProvider;
    this.learnerContentFilterSettingsInteractorProvider = learnerContentFilterSettingsInteractorProvider;
    this.learnerItemsMapperProvider = learnerItemsMapperProvider;
    this.userProvider = userProvider;
    this.tabMapperProvider = tabMapperProvider;
  }

  @Override
  public LearnerViewModel get() {
    // Calls the providers in field order and passes the results positionally, so this order must
    // match both newInstance and the LearnerViewModel constructor; if any provider throws, no view
    // model is built and the providers after it are not called.
    return newInstance(initialStateProvider.get(), getLearnerDetailsProvider.get(), openComplaintCreationProvider.get(), navigatorProvider.get(), messagingFeatureToggleProvider.get(), learnerContentFilterSettingsInteractorProvider.get(), learnerItemsMapperProvider.get(), userProvider.get(), tabMapperProvider.get());
  }

  public static LearnerViewModel_Factory create(Provider<LearnerState> initialStateProvider,
      Provider<GetLearnerDetailsUseCase> getLearnerDetailsProvider,
      Provider<IOpenComplaintCreationUseCase> openComplaintCreationProvider,
      Provider<IMyTeamNavigator> navigatorProvider,
      Provider<LearnerMessagingFeatureToggle> messagingFeatureToggleProvider,
      Provider<LearnerContentFilterSettingsInteractor> learnerContentFilterSettingsInteractorProvider,
      Provider<LearnerItemsMapper> learnerItemsMapperProvider, Provider<IUserProvider> userProvider,
      Provider<TabMapper> tabMapperProvider) {
    return new LearnerViewModel_Factory(initialStateProvider, getLearnerDetailsProvider, openComplaintCreationProvider, navigatorProvider, messagingFeatureToggleProvider, learnerContentFilterSettingsInteractorProvider, learnerItemsMapperProvider, userProvider, tabMapperProvider);
  }

  /**
   * Builds a view model from ready values without any providers; the parameter order mirrors get()
   * and the fields.
   */
  public static LearnerViewModel newInstance(LearnerState initialState,
      GetLearnerDetailsUseCase getLearnerDetails, IOpenComplaintCreationUseCase openComplaintCreation,
      IMyTeamNavigator navigator, LearnerMessagingFeatureToggle messagingFeatureToggle,
      LearnerContentFilterSettingsInteractor learnerContentFilterSettingsInteractor,
      LearnerItemsMapper learnerItemsMapper, IUserProvider userProvider, TabMapper tabMapper) {
    return new LearnerViewModel(initialState, getLearnerDetails, openComplaintCreation, navigator, messagingFeatureToggle, learnerContentFilterSettingsInteractor, learnerItemsMapper, userProvider, tabMapper);
  }
}
