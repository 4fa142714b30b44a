/*
 * Dagger factory for EmployeeAppraisalViewModel. It keeps a provider for each of the six
 * constructor arguments: user provider, appraisal repository, navigator, analytics logger, empty
 * list image toggle and initial state. It passes their values to the constructor in that order.
 */
package ispring.islearn.feature_employee_appraisal_impl.presentation.appraisal;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;

import dagger.internal.Factory;

import ispring.islearn.feature_employee_appraisal_impl.data.repository.appraisal.EmployeeAppraisalRepository;
import ispring.islearn.feature_employee_appraisal_impl.navigation.IEmployeeAppraisalNavigator;
import ispring.islearn.feature_employee_appraisal_impl.presentation.appraisal.state.EmployeeAppraisalState;

import javax.inject.Provider;

public final class EmployeeAppraisalViewModel_Factory implements Factory<EmployeeAppraisalViewModel> {
  private final Provider<IUserProvider> userProvider;

  private final Provider<EmployeeAppraisalRepository> repositoryProvider;

  private final Provider<IEmployeeAppraisalNavigator> navigatorProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider;

  /**
   * The state the view model starts from, taken from its provider again on each get.
   */
  private final Provider<EmployeeAppraisalState> initStateProvider;

  /**
   * Stores the providers as given; they are read only in get.
   */
  public EmployeeAppraisalViewModel_Factory(Provider<IUserProvider> userProvider, Provider<EmployeeAppraisalRepository> repositoryProvider, Provider<IEmployeeAppraisalNavigator> navigatorProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider, Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider, Provider<EmployeeAppraisalState> initStateProvider) {
    this.userProvider = userProvider;
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.emptyListImageFeatureToggleProvider = emptyListImageFeatureToggleProvider;
    this.initStateProvider = initStateProvider;
  }

  @Override
  public EmployeeAppraisalViewModel get() {
    // Reads all six providers at the moment of the call and builds a new view model from them.
    // Nothing here keeps the result, so each call gives a different instance.
    return newInstance(userProvider.get(), repositoryProvider.get(), navigatorProvider.get(), analyticsLoggerProvider.get(), emptyListImageFeatureToggleProvider.get(), initStateProvider.get());
  }

  /**
   * Only stores the providers; none of them is read until get.
   */
  public static EmployeeAppraisalViewModel_Factory create(Provider<IUserProvider> userProvider, Provider<EmployeeAppraisalRepository> repositoryProvider, Provider<IEmployeeAppraisalNavigator> navigatorProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider, Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider, Provider<EmployeeAppraisalState> initStateProvider) {
    return new EmployeeAppraisalViewModel_Factory(userProvider, repositoryProvider, navigatorProvider, analyticsLoggerProvider, emptyListImageFeatureToggleProvider, initStateProvider);
  }

  /**
   * Builds the view model from ready values. get calls it with the six provider values, so the
   * argument order here must match the constructor's.
   */
  public static EmployeeAppraisalViewModel newInstance(IUserProvider userProvider, EmployeeAppraisalRepository repository, IEmployeeAppraisalNavigator navigator, IAnalyticsLogger analyticsLogger, IEmptyListImageFeatureToggle emptyListImageFeatureToggle, EmployeeAppraisalState initState) {
    return new EmployeeAppraisalViewModel(userProvider, repository, navigator, analyticsLogger, emptyListImageFeatureToggle, initState);
  }
}
